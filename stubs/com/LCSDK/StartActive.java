/*
 * Stand-in for the carrier SDK's activity page: plain.
 */
package com.LCSDK;

import android.app.Activity;

public class StartActive {
	public static void start(Activity activity) {
		System.out.println("StartActive start");
	}
}
