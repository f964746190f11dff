/*
 * Stand-in for the ad and exit plug-in that PluginBridge loads by the name in PluginConfig. The ads
 * are plain; the exit dialog and the install view are real.
 */
package com.cymetix.plugin;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import java.io.File;

public class AdPlugin {
	private static AlertDialog exitDialog;

	static void displayPopUp(Activity activity) {
		System.out.println("AdPlugin displayPopUp");
	}

	static void displayBanner(Activity activity, int value) {
		System.out.println("AdPlugin displayBanner " + value);
	}

	/** The confirm button calls listener; cancel only closes the dialog. */
	static void displayExit(Activity activity, View.OnClickListener listener) {
		exitDialog = new AlertDialog.Builder(activity).setTitle("Exit").setMessage("Quit the game?")
				.setPositiveButton("Quit", null).setNegativeButton("Cancel", null).show();
		exitDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(listener);
		System.out.println("AdPlugin displayExit: exit dialog shown");
	}

	static void sysDownloadReceiver(Context context, long downloadId) {
		System.out.println("AdPlugin sysDownloadReceiver " + downloadId);
	}

	static void sysDownloadApkInstall(Context context, String path) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/** A shortcut click carries extras; without them there is nothing to handle. */
	static Boolean shortCutClick(Context context, Bundle bundle) {
		return bundle != null && !bundle.isEmpty();
	}

	static void onCreate(Context context) {
		System.out.println("AdPlugin onCreate");
	}

	static void onStartCommand(Intent intent, int flags, int startId) {
		System.out.println("AdPlugin onStartCommand");
	}

	static void onDestroy() {
		System.out.println("AdPlugin onDestroy");
	}

	static void closeAll() {
		if (exitDialog != null) {
			exitDialog.dismiss();
		}
	}
}
