package com.cymetix.sdk;

import android.app.Activity;
import android.view.View;

import com.cymetix.sdk.bridge.PluginBridge;

public class GuDaConnect {
	
	/**
	 * Shows the plugin's exit dialog; its confirm button calls listener.
	 */
	public static void displayExit(final Activity activity, final View.OnClickListener listener) {
		PluginBridge.getInstance().setContext(activity);
		PluginBridge.getInstance().showExit(activity, listener);
	}
}
