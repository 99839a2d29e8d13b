/*
 * Lazily builds one shared holder for the loading dot bitmap: the first call decodes it with that
 * view's resources, and every later call returns the same object and ignores its argument.
 */
package com.app.hismile.lyl.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.SurfaceView;

import your.app.hismile.lyl.dogbook.R;

public class BitmapFactoryLYL {

	public Bitmap dot;
	
	private static BitmapFactoryLYL bitmapFactoryLYL;

	private BitmapFactoryLYL(SurfaceView gameSurfaceView) {
		
		dot = BitmapFactory.decodeResource(gameSurfaceView.getResources(),
				R.drawable.dot);

		
	}

	/** 单例模式的体现 , 别人调用的时候都是同一个位图工厂*/
	public static BitmapFactoryLYL getBitmapFactoryLYL(SurfaceView gameSurfaceView) {
		if (null == bitmapFactoryLYL) {
			// 解码用到gameSurfaceView.getResources();,所以要传入一个gameSurfaceView
			bitmapFactoryLYL = new BitmapFactoryLYL(gameSurfaceView);
		}
		return bitmapFactoryLYL;
	}
	
}
