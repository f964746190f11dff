package com.cymetix.sdk.utils;

public class L {
	
	private static final String TAG = "@@";
	
	/**
	 * Starts at -1, below every threshold, so no two-argument overload passes its check until this
	 * is raised. v needs a value above 5.
	 */
	public static int LOG_LEVEL = -1;
	
	private static int ERROR = 1;
	
	private static int WARN = 2;
	
	private static int INFO = 3;
	
	private static int DEBUG = 4;
	
	private static int VERBOSE = 5;
	
	/**
	 * The one-argument overloads do nothing with their message.
	 */
	public static void d(String msg){
	}
	public static void d(String tag, String msg){
		if (LOG_LEVEL > DEBUG) {
			new StringBuilder(TAG + "_").append(tag);
		}
	}
	
	public static void e(String msg){
	}
	public static void e(String tag, String msg){
		if (LOG_LEVEL > ERROR) {
			new StringBuilder(TAG + "_").append(tag);
		}
	}
	
	public static void i(String msg){
	}
	public static void i(String tag, String msg){
		if (LOG_LEVEL > INFO) {
			new StringBuilder(TAG + "_").append(tag);
		}
	}
	
	public static void v(String msg){
	}
	public static void v(String tag, String msg){
		if (LOG_LEVEL > VERBOSE) {
			new StringBuilder(TAG + "_").append(tag);
		}
	}
	
	public static void w(String msg){
	}
	public static void w(String tag, String msg){
		if (LOG_LEVEL > WARN) {
			new StringBuilder(TAG + "_").append(tag);
		}
	}
	
}
