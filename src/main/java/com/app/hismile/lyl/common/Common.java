/*
 * Static helpers shared by the buttons: rectangle hit tests, bitmap recycling, decode options and
 * the animated loading dots.
 */
package com.app.hismile.lyl.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.SurfaceView;

/**
 * 通用类
 */
public class Common {


	/**通用的点击监测方法
	 * @param minX 需要检测的框的最小X值
	 * @param minY 需要检测的框的最小Y值
	 * @param maxX 需要检测的框的最大X值
	 * @param maxY 需要检测的框的最大Y值
	 * @param pressX 各种动作的X值
	 * @param pressY 各种动作的Y值
	 * @return 是否在框内
	 */
	public static boolean touchCheck(int minX, int minY, int maxX, int maxY, int pressX , int pressY) {
		boolean ret = false;

		// Both bounds are strict, so a touch exactly on an edge misses: with minX 0 and maxX 100,
		// a pressX of 100 returns false.
		if (pressX > minX && pressX < maxX) {
			if (pressY > minY && pressY < maxY) {
				ret = true;
			}
		}

		return ret;
	}



	/**通用的点击监测方法(给图片用)
	 * @param x 图片左上角的X值
	 * @param y 图片左上角的Y值
	 * @param bitmap 用来确定检测框大小的图片
	 * @param pressX 各种动作的X值
	 * @param pressY 各种动作的Y值
	 * @return 是否在框内
	 */
	public static boolean touchCheck(float x, float y, Bitmap bitmap, float pressX , float pressY) {
		boolean ret = false;

		// The box is the bitmap's size placed at x,y; for x 10 and width 50, pressX must lie
		// strictly between 10 and 60.
		if (pressX > x && pressX < (x+bitmap.getWidth())) {
			if (pressY > y && pressY < (y+bitmap.getHeight())) {
				ret = true;
			}
		}

		return ret;
	}

	/**回收位图资源并回收内存*/
	public static void bitmapRecycle( Bitmap bitmap){
		// Null and already recycled bitmaps are skipped, so calling this twice on one bitmap is
		// harmless; System.gc only asks the runtime to collect.
		if(bitmap!=null&&!bitmap.isRecycled()){
			bitmap.recycle();
		}
		System.gc();
	}


	public static BitmapFactory.Options setOptsInSampleSize(int sampleSize){
		BitmapFactory.Options opts = new BitmapFactory.Options();
		// A sample size of 2 decodes at half the width and height, a quarter of the pixels.
		opts.inSampleSize=sampleSize;
		return opts;
	}

	/**显示加载时确定的点点数量*/
	public static void showLoading(Canvas canvas, Paint paint, SurfaceView gameSurfaceView, int countTime){

		// countTime/10 advances every ten ticks and %4 cycles through zero to three dots, so
		// countTime 25 gives 2 and two dots. A negative countTime gives a negative remainder that
		// no case matches, so nothing is drawn.
		switch((countTime/10)%4){

			case 1:
				canvas.drawBitmap(
						BitmapFactoryLYL.getBitmapFactoryLYL(gameSurfaceView).dot, GameConfig.scaleD
								* 480 * 534 / 854, GameConfig.scaleD * 854 * 300
								/ 480, paint);

				break;

			case 2:
				canvas.drawBitmap(
						BitmapFactoryLYL.getBitmapFactoryLYL(gameSurfaceView).dot, GameConfig.scaleD
								* 480 * 534 / 854, GameConfig.scaleD * 854 * 300
								/ 480, paint);
				// All dots share one y, and each extra dot uses the next x factor, 534, 571 then
				// 608, so they form a row.
				canvas.drawBitmap(
						BitmapFactoryLYL.getBitmapFactoryLYL(gameSurfaceView).dot, GameConfig.scaleD
								* 480 * 571 / 854, GameConfig.scaleD * 854 * 300
								/ 480, paint);

				break;
			case 3:
				canvas.drawBitmap(
						BitmapFactoryLYL.getBitmapFactoryLYL(gameSurfaceView).dot, GameConfig.scaleD
								* 480 * 534 / 854, GameConfig.scaleD * 854 * 300
								/ 480, paint);
				canvas.drawBitmap(
						BitmapFactoryLYL.getBitmapFactoryLYL(gameSurfaceView).dot, GameConfig.scaleD
								* 480 * 571 / 854, GameConfig.scaleD * 854 * 300
								/ 480, paint);
				canvas.drawBitmap(
						BitmapFactoryLYL.getBitmapFactoryLYL(gameSurfaceView).dot, GameConfig.scaleD
								* 480 * 608 / 854, GameConfig.scaleD * 854 * 300
								/ 480, paint);

				break;
			case 0:

				break;
		}

	}

}
