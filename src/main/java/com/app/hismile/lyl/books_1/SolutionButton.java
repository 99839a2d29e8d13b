/*
 * Single-bitmap button that keeps a screen position, an index and a name, and draws itself faint
 * while its pressed flag is set. Callers hit-test a touch with pressCheck and change the flag with
 * pressAction, setPress or setPress2, then call draw each frame. The hit box is the current
 * image's size at the stored position, so it follows any image swapped in by replaceImg.
 */
package com.app.hismile.lyl.books_1;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.SurfaceView;

import com.app.hismile.lyl.common.Common;

public class SolutionButton {

	// 要绘制的按钮,通常包括图标和说明文字
	private Bitmap imageNormal;

	// 按钮的x,y位置
	private int buttonX, buttonY;
	// 按钮的索引值，代表第几个按钮
	private int index;

	// 存放按钮的名称
	private String name;

	// 该按钮是否被按下
	private boolean isPress;

	/**
	 * Keeps the image that replaceImg swapped out; the reference stays here after that bitmap has
	 * been recycled.
	 */
	private Bitmap oldImage;

	// 初始化按钮
	public SolutionButton(SurfaceView gameSurfaceView, int idNormal,
			int buttonX, int buttonY, int index) {

		this.imageNormal = BitmapFactory.decodeResource(gameSurfaceView
				.getResources(), idNormal);
		this.isPress = false;
		this.buttonX = buttonX;
		this.buttonY = buttonY;
		this.index = index;
	}
	
	
	/**
	 * Built from a ready bitmap, the button starts at position 0,0 with index 0 and no name until
	 * the setters are called.
	 */
	public SolutionButton(Bitmap imageNormal) {

		this.imageNormal = imageNormal;
		this.isPress = false;
	}

	// 按钮的绘制
	public void draw(Canvas canvas, Paint paint) {
		if (isPress) {
			// Alpha 50 out of 255 makes the pressed image faint; a fresh Paint is used so the
			// caller's paint is not changed.
			Paint p = new Paint();
			p.setAlpha(50);
			// 按下时以半透明绘制
			canvas.drawBitmap(imageNormal, buttonX, buttonY, p);
		} else {
			// 画未选中时的图
			canvas.drawBitmap(imageNormal, buttonX, buttonY, paint);

		}

	}

	// 用来判断该按钮是否被按下
	public boolean pressCheck(float pointX, float pointY) {
		boolean ret = false;

		if (Common.touchCheck(buttonX, buttonY, imageNormal, pointX, pointY)) {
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

	}

	public Bitmap getImageNormal() {
		return imageNormal;
	}

	public void setImageNormal(Bitmap imageNormal) {
		this.imageNormal = imageNormal;
	}

	public boolean isPress() {
		return isPress;
	}

	public void setPress(boolean isPress) {
		this.isPress = isPress;
	}

	/**
	 * 替换该按钮的图片，并回收老图片的内存
	 * 
	 * @param img
	 */
	public void replaceImg(Bitmap img) {
		
		oldImage = imageNormal;
		imageNormal = img;
		
		// Recycling happens after the swap, so imageNormal already points at the new bitmap; a
		// null old image is skipped.
		if(oldImage != null)
			Common.bitmapRecycle(oldImage);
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
		// The cast truncates toward zero, so 12.9 becomes 12.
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

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}
	
	
}
