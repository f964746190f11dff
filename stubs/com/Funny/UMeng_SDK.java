/*
 * Stand-in for the analytics SDK: plain.
 */
package com.Funny;

import android.app.Activity;

public class UMeng_SDK {
	public static void init(Activity activity) {
		System.out.println("UMeng_SDK init");
	}

	public static void OnPause(Activity activity) {
		System.out.println("UMeng_SDK OnPause");
	}

	public static void OnResume(Activity activity) {
		System.out.println("UMeng_SDK OnResume");
	}
}
