/*
 * Stand-in for the billing SDK's application hook: plain.
 */
package com.JiFei;

import android.app.Application;

public class Ed_Sdk {
	public static void onAppCreate(Application application) {
		System.out.println("Ed_Sdk onAppCreate");
	}
}
