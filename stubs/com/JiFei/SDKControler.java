/*
 * Stand-in for the billing SDK's start call: plain (its server is not rebuilt).
 */
package com.JiFei;

public class SDKControler {
	public static void onCreate() {
		System.out.println("SDKControler onCreate");
	}
}
