/*
 * Stand-in for the billing SDK's server switches (the server is not rebuilt): plain static values.
 */
package com.JiFei;

public class ServiceControler {
	public static int k1;
	public static int d1;
	public static int d2;
	public static int v1;
	public static int g1;
}
