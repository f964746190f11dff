/*
 * Stand-in for the carrier SDK's activity switches. Its server is not rebuilt: the switches are
 * the static text huoDong, "web,inside".
 */
package com.LCSDK;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiManager;

public class Ed_ShowActive {
	public static String huoDong = "0,0";

	public static String showHuoDong(Activity activity) {
		return huoDong;
	}

	public static String getMacAddress(Activity activity) {
		return ((WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getMacAddress();
	}
}
