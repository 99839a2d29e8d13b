package com.app.hismile.lyl.common;

/**
 * 全局配置：屏幕尺寸、缩放比例和游戏状态
 */
public class GameConfig {

	// 屏幕的宽和高(像素)
	public static int screenW, screenH;

	// 屏幕密度,设计单位到像素的比例
	public static float scaleD;

	// 绘制时的缩放和平移
	public static float scaleW, scaleH, scaleTopX, scaleTopY, translateY;

	// 0 为看书,其他值为答题
	public static int gameState = 0;

}
