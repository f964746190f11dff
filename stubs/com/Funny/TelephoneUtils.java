/*
 * Stand-in for the payment SDK's phone helper: device ids from TelephonyManager, the channel from
 * the application's meta-data.
 */
package com.Funny;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

public class TelephoneUtils {
	private static TelephonyManager telephony(Activity activity) {
		return (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
	}

	public static String getIMEI(Activity activity) {
		return telephony(activity).getDeviceId();
	}

	public static String getIMSI(Activity activity) {
		return telephony(activity).getSubscriberId();
	}

	public static String getChannelID(Activity activity, String key) throws PackageManager.NameNotFoundException {
		return String.valueOf(activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA).metaData.get(key));
	}
}
