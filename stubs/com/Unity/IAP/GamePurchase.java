/*
 * Stand-in for the carrier billing SDK's purchase manager (billing is not rebuilt here). Every order
 * is answered unpaid: onBillingFinish gets RESULT_UNPAID, a pay code made from the order type and a
 * new trade id.
 */
package com.Unity.IAP;

import android.app.Activity;

import java.util.UUID;

public class GamePurchase {
	public static final int RESULT_UNPAID = -1;

	private static final GamePurchase instance = new GamePurchase();

	private Activity context;

	private IPurchase purchase;

	public static GamePurchase Instance() {
		return instance;
	}

	public void RegisterContext(Activity context) {
		this.context = context;
	}

	public void Init(IPurchase purchase) {
		this.purchase = purchase;
		purchase.OnInitFinish(context != null ? 1 : 0);
	}

	public void order(int orderType) {
		purchase.onBillingFinish(RESULT_UNPAID, String.format("%03d", orderType), UUID.randomUUID().toString());
	}

	public void onPause() {
		System.out.println("GamePurchase onPause");
	}

	public void onResume() {
		System.out.println("GamePurchase onResume");
	}

	public void onDestroy() {
		System.out.println("GamePurchase onDestroy");
		context = null;
	}
}
