/*
 * Single-image button: both draw methods always show imageNormal, and isPress, changed by
 * pressAction or setPress, does not affect drawing. pressCheck hit-tests the image's own size at
 * the stored, unscaled position.
 */
package com.app.hismile.lyl.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.SurfaceView;

public class GameButton4 {

	// 要绘制的按钮的图片
	private Bitmap imageNormal;

	// 按钮的x,y位置
	private int buttonX, buttonY;

	// 该按钮是否被按下
	private boolean isPress;

	// 初始化按钮
	public GameButton4(SurfaceView gameSurfaceView, int idNormal) {

		this.imageNormal = BitmapFactory.decodeResource(gameSurfaceView
				.getResources(), idNormal);
		this.isPress = false;
	}
	
	
	/**
	 * Position stays at 0,0 until the setters are called.
	 */
	public GameButton4(Bitmap imageNormal) {

		this.imageNormal = imageNormal;
		this.isPress = false;
	}

	// 按钮的绘制
	public void draw(Canvas canvas, Paint paint) {
		// 画未选中时的图
		canvas.drawBitmap(imageNormal, buttonX, buttonY, paint);
	}

	// 按钮的绘制
	public void draw(Canvas canvas, Paint paint,float scaleW,float scaleH) {
		// The scale also multiplies buttonX and buttonY, so with scaleW 0.5 a button at x 200
		// lands at 100; restore undoes the scale for later drawing.
		canvas.save();
		canvas.scale(scaleW, scaleH);
		// 画未选中时的图
		canvas.drawBitmap(imageNormal, buttonX, buttonY, paint);
		canvas.restore();
	}

	// 用来判断该按钮是否被按下
	public boolean pressCheck(float pointX, float pointY) {
		boolean ret = false;

		// The hit box ignores the scale given to draw.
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

	public int getButtonX() {
		return buttonX;
	}

	public void setButtonX(int buttonX) {
		this.buttonX = buttonX;
	}

	public void setButtonX(float buttonX) {
		// The cast truncates toward zero, so 7.8 becomes 7.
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
