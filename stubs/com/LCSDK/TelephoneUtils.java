/*
 * Stand-in for the carrier SDK's SIM helper: the carrier from the SIM's operator code.
 */
package com.LCSDK;

import android.content.Context;
import android.telephony.TelephonyManager;

public class TelephoneUtils {
	/** 1 China Mobile, 2 China Unicom, 3 China Telecom, 0 unknown or no SIM. */
	public static int getProvidersType(Context context) {
		String operator = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSimOperator();
		if (operator == null) {
			return 0;
		}
		switch (operator) {
		case "46000": case "46002": case "46007":
			return 1;
		case "46001": case "46006":
			return 2;
		case "46003": case "46005": case "46011":
			return 3;
		default:
			return 0;
		}
	}
}
