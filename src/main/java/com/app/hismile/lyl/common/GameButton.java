/*
 * Button with a normal and a selected bitmap plus an optional label bitmap centred on top. draw
 * picks the image by the pressed flag, which callers set with setPress, and can also draw under a
 * temporary canvas scale. pressCheck uses the selected image's size as the hit box at the unscaled
 * position, and recycleAllbitmap frees all three images.
 */
package com.app.hismile.lyl.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.SurfaceView;

public class GameButton {

	// 要绘制的按钮的选中与未选中时的图片
	private Bitmap imageNormal, imageSelected, imageText;

	// 按钮的x,y位置
	private int buttonX, buttonY;

	// 该按钮是否被按下
	private boolean isPress;

	// 初始化按钮
	public GameButton(SurfaceView gameSurfaceView, int idNormal,
			int idSelected, int idText) {

		this.imageNormal = BitmapFactory.decodeResource(gameSurfaceView
				.getResources(), idNormal);
		this.imageSelected = BitmapFactory.decodeResource(gameSurfaceView
				.getResources(), idSelected);
		this.imageText = BitmapFactory.decodeResource(gameSurfaceView
				.getResources(), idText);
		this.isPress = false;
	}
	
	/**
	 * Without a label id, imageText stays null and both draw methods skip the label.
	 */
	public GameButton(SurfaceView gameSurfaceView, int idNormal,
			int idSelected) {

		this.imageNormal = BitmapFactory.decodeResource(gameSurfaceView
				.getResources(), idNormal);
		this.imageSelected = BitmapFactory.decodeResource(gameSurfaceView
				.getResources(), idSelected);
		this.isPress = false;
	}
	
	public GameButton(Bitmap imageNormal,Bitmap imageSelected,Bitmap imageText) {

		this.imageNormal = imageNormal;
		this.imageSelected = imageSelected;
		this.imageText = imageText;
		this.isPress = false;
	}

	// 按钮的绘制
	public void draw(Canvas canvas, Paint paint) {

		if (isPress) {
			// 画选中时的图
			canvas.drawBitmap(imageSelected, buttonX, buttonY, paint);
		} else {
			// 画未选中时的图
			canvas.drawBitmap(imageNormal, buttonX, buttonY, paint);

		}

		// The label is centred on the selected image: for a 200 by 80 button at x 10 and a 100 by
		// 20 label, its x is 10+100-50 = 60 and its y offset is 40-10 = 30.
		if(imageText!=null){
			canvas.drawBitmap(imageText, 
					buttonX + imageSelected.getWidth() / 2 - imageText.getWidth() / 2,
					buttonY + imageSelected.getHeight() / 2 - imageText.getHeight() / 2, paint);
		}

	}

	// 按钮的绘制
	public void draw(Canvas canvas, Paint paint,float scaleW,float scaleH) {
		// save and restore keep the scale to this button alone; the scale multiplies the stored
		// position too, so with scaleW 2 a button at x 100 is drawn at 200.
		canvas.save();
		canvas.scale(scaleW, scaleH);

		if (isPress) {
			// 画选中时的图
			canvas.drawBitmap(imageSelected, buttonX, buttonY, paint);
		} else {
			// 画未选中时的图
			canvas.drawBitmap(imageNormal, buttonX, buttonY, paint);

		}

		if(imageText!=null){
			canvas.drawBitmap(imageText, 
					buttonX + imageSelected.getWidth() / 2 - imageText.getWidth() / 2,
					buttonY + imageSelected.getHeight() / 2 - imageText.getHeight() / 2, paint);
		}
		
		canvas.restore();
	}
	
	// 用来判断该按钮是否被按下
	public boolean pressCheck(float pointX, float pointY) {
		boolean ret = false;

		// This ignores any scale given to draw and tests the unscaled rectangle of imageSelected.
		if (Common.touchCheck(buttonX, buttonY, imageSelected, pointX, pointY)) {
			ret = true;
		}

		return ret;
	}

	// 释放该按钮的所有内存
	public void recycleAllbitmap() {
		// bitmapRecycle skips a null label, so this also works for buttons built without one.
		Common.bitmapRecycle(imageNormal);
		Common.bitmapRecycle(imageSelected);
		Common.bitmapRecycle(imageText);

	}

	public Bitmap getImageNormal() {
		return imageNormal;
	}

	public void setImageNormal(Bitmap imageNormal) {
		this.imageNormal = imageNormal;
	}

	public Bitmap getImageSelected() {
		return imageSelected;
	}

	public void setImageSelected(Bitmap imageSelected) {
		this.imageSelected = imageSelected;
	}

	public boolean isPress() {
		return isPress;
	}

	public void setPress(boolean isPress) {
		this.isPress = isPress;
	}

	public Bitmap getImageText() {
		return imageText;
	}

	public void setImageText(Bitmap imageText) {
		this.imageText = imageText;
	}

	public int getButtonX() {
		return buttonX;
	}

	public void setButtonX(int buttonX) {
		this.buttonX = buttonX;
	}

	public int getButtonY() {
		return buttonY;
	}

	public void setButtonY(int buttonY) {
		this.buttonY = buttonY;
	}
	
}
