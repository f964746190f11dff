package com.ixdelin.Runningzombies.egame;

import android.content.Context;
import android.util.Log;

import com.JiFei.Ed_Sdk;
import com.LCSDK.TelephoneUtils;
import com.secneo.mmb.Helper;
import com.unicom.shield.UnicomApplicationWrapper;

public class StartApplication extends UnicomApplicationWrapper {
	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		// Runs after super.attachBaseContext, so the base context is already attached.
		Helper.install(this);
	}
	
	@Override
	public void onCreate() {
		// The parent onCreate runs only for provider type 2; other types skip it entirely.
		if(TelephoneUtils.getProvidersType(this) == 2){
			super.onCreate();
		}
		
		Log.i("",  "apple-进入StartApplication:onCreate函数");
		System.loadLibrary("gugame166");
		Log.i("",  "apple-StartApplication:onCreate1");
		if(TelephoneUtils.getProvidersType(this) == 1){
			// This extra library loads only for provider type 1, after gugame166 and before the
			// SDK hook.
			System.loadLibrary("megjb");
		}
		Ed_Sdk.onAppCreate(this);
		Log.i("",  "apple-StartApplication:onCreate函数结束");
	}
}
