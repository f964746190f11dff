/*
 * Stand-in for the app protection SDK's installer: plain, nothing to unpack here.
 */
package com.secneo.mmb;

import android.app.Application;

public class Helper {
	public static void install(Application application) {
		System.out.println("Helper install");
	}
}
