/*
 * Stand-in for the carrier's protection wrapper application: a plain Application.
 */
package com.unicom.shield;

import android.app.Application;

public class UnicomApplicationWrapper extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		System.out.println("UnicomApplicationWrapper onCreate");
	}
}
