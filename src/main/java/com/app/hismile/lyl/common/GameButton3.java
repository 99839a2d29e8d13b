/*
 * Numbered button with its own lock and pressed flags, but its normal, selected and lock bitmaps
 * are static and so shared by every instance. Each constructor call replaces those shared bitmaps
 * for all buttons, and pressCheck tests against the shared selected image at this button's
 * position. The class draws nothing itself; number, ifLock and isPress are only stored and
 * returned.
 */
package com.app.hismile.lyl.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.SurfaceView;

public class GameButton3 {

	// 要绘制的按钮的选中与未选中时的图片,以及未解锁时的样子
	private static Bitmap imageNormal, imageSelected, imageLock;

	// 按钮的x,y位置
	private int buttonX, buttonY;
	
	// 按钮显示的数字
	private int number;
	
	// 该按钮是否被按下
	private boolean isPress;

	// 该按钮是否上锁
	private boolean ifLock;
	
	// 初始化按钮
	public GameButton3(SurfaceView gameSurfaceView, int idNormal, int idSelected, int idLock,
			int number) {

		// These writes go to the static fields, so the most recently built button decides the
		// images every instance uses.
		GameButton3.imageNormal = BitmapFactory.decodeResource(gameSurfaceView
				.getResources(), idNormal);
		GameButton3.imageSelected = BitmapFactory.decodeResource(gameSurfaceView
				.getResources(), idSelected);
		GameButton3.imageLock = BitmapFactory.decodeResource(gameSurfaceView
				.getResources(), idLock);
		this.number = number;
		this.isPress = false;
	}

	public GameButton3(Bitmap imageNormal, Bitmap imageSelected,
			Bitmap imageLock, int number) {

		GameButton3.imageNormal = imageNormal;
		GameButton3.imageSelected = imageSelected;
		GameButton3.imageLock = imageLock;
		this.number = number;
		this.isPress = false;
	}

	// 用来判断该按钮是否被按下
	public boolean pressCheck(float pointX, float pointY) {
		boolean ret = false;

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
		// The bitmaps are shared, so recycling them through one button recycles them for every
		// instance.
		Common.bitmapRecycle(imageNormal);
		Common.bitmapRecycle(imageSelected);
		Common.bitmapRecycle(imageLock);

	}

	public Bitmap getImageNormal() {
		return imageNormal;
	}

	public void setImageNormal(Bitmap imageNormal) {
		// Assigning through this setter changes the image for all instances.
		GameButton3.imageNormal = imageNormal;
	}

	public Bitmap getImageSelected() {
		return imageSelected;
	}

	public void setImageSelected(Bitmap imageSelected) {
		GameButton3.imageSelected = imageSelected;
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

	public int getButtonY() {
		return buttonY;
	}

	public void setButtonY(int buttonY) {
		this.buttonY = buttonY;
	}

	public int getNumber() {
		return number;
	}

	public void setNumber(int number) {
		this.number = number;
	}

	public boolean isIfLock() {
		return ifLock;
	}

	public void setIfLock(boolean ifLock) {
		this.ifLock = ifLock;
	}

}
