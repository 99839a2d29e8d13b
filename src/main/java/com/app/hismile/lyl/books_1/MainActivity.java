/*
 * Makes a new MySurfaceView the activity's whole content, and that view then does all the drawing
 * and touch handling.
 */
package com.app.hismile.lyl.books_1;

import android.app.Activity;
import android.os.Bundle;

/**
 * Launcher activity: shows the book full screen.
 */
public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new MySurfaceView(this));
	}
}
