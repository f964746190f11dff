/*
 * Stand-in for the payment SDK's set-up call (billing is not rebuilt here).
 */
package com.Funny;

import android.app.Activity;

import com.Unity.IAP.IPurchase;

public class PaymentCtl {
	public static void initFunction(Activity activity, IPurchase purchase) {
		System.out.println("PaymentCtl initFunction");
	}
}
