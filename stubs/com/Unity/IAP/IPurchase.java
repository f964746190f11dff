/*
 * Stand-in for the carrier billing SDK's callback interface (billing is not rebuilt here).
 */
package com.Unity.IAP;

public interface IPurchase {
	void OnInitFinish(int isInited);

	void onBillingFinish(int result, String payCode, String tradeId);
}
