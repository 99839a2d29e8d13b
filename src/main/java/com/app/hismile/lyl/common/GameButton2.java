/*
 * Two-image button whose pressed flag chooses between the normal and selected bitmap when drawn;
 * pressAction toggles the flag, while setPress and setPress2 set it. Position comes from the
 * resource constructor or the setters, and pressCheck tests touches against the selected image's
 * size at that unscaled position.
 */
package com.app.hismile.lyl.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.SurfaceView;

public class GameButton2 {

	// 要绘制的按钮的选中与未选中时的图片
	private Bitmap imageNormal, imageSelected;

	// 按钮的x,y位置
	private int buttonX, buttonY;

	// 该按钮是否被按下
	private boolean isPress;

	// 初始化按钮
	public GameButton2(SurfaceView gameSurfaceView, int idNormal,
			int idSelected, int buttonX, int buttonY) {

		this.imageNormal = BitmapFactory.decodeResource(gameSurfaceView
				.getResources(), idNormal);
		this.imageSelected = BitmapFactory.decodeResource(gameSurfaceView
				.getResources(), idSelected);
		this.isPress = false;
		this.buttonX = buttonX;
		this.buttonY = buttonY;
	}
	
	
	/**
	 * This constructor leaves the button at 0,0 until setButtonX and setButtonY are called.
	 */
	public GameButton2(Bitmap imageNormal,Bitmap imageSelected) {

		this.imageNormal =imageNormal;
		this.imageSelected = imageSelected;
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

	}
	
	// 按钮的绘制
	public void draw(Canvas canvas, Paint paint, float scaleW, float scaleH) {
		// The saved canvas state is restored at the end so the scale, which also multiplies
		// buttonX and buttonY, does not carry into later drawing.
		canvas.save();
		canvas.scale(scaleW, scaleH);
		if (isPress) {
			// 画选中时的图
			canvas.drawBitmap(imageSelected, buttonX, buttonY, paint);
		} else {
			// 画未选中时的图
			canvas.drawBitmap(imageNormal, buttonX, buttonY, paint);

		}

		canvas.restore();
	}

	// 用来判断该按钮是否被按下
	public boolean pressCheck(float pointX, float pointY) {
		boolean ret = false;

		// Any scale passed to draw is not applied here, so the rectangle tested is the unscaled
		// one.
		if (Common.touchCheck(buttonX, buttonY, imageSelected, pointX, pointY)) {
			ret = true;
		}

		return ret;
	}

	// 将按钮的按下状态取反
	public void pressAction() {
		isPress = !isPress;
	}

	// 释放该按钮的所有内存
	public void recycleAllbitmap() {
		Common.bitmapRecycle(imageNormal);
		Common.bitmapRecycle(imageSelected);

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


	public void setPress2(boolean isPress) {
		this.isPress = isPress;
		
	}

	public int getButtonX() {
		return buttonX;
	}

	public void setButtonX(int buttonX) {
		this.buttonX = buttonX;
	}

	public void setButtonX(float buttonX) {
		// The cast truncates toward zero, so -0.5 becomes 0.
		this.buttonX = (int)buttonX;
	}

	public int getButtonY() {
		return buttonY;
	}

	public void setButtonY(int buttonY) {
		this.buttonY = buttonY;
	}
	
	public void setButtonY(float buttonY) {
		this.buttonY = (int)buttonY;
	}
}
