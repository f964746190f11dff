/*
 * Checks PluginBridge against the class named by PluginConfig.pluginClassName. With AdPlugin
 * present, availability, shortcut handling and APK install all reach it. With a name that loads
 * nothing, each call gives false or starts no activity, and nothing is thrown. Both tests use the
 * process-wide PluginBridge singleton, so each one sets its context again through bridge().
 */
package com.cymetix.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.cymetix.sdk.PluginConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PluginBridgeTest {
	private final Application app = RuntimeEnvironment.getApplication();

	private final Bundle shortcut = new Bundle();

	private PluginBridge bridge() {
		// The bundle must be non-empty, because AdPlugin.shortCutClick answers true only when the
		// bundle carries extras.
		shortcut.putString("shortcut", "game");
		PluginBridge bridge = PluginBridge.getInstance();
		bridge.setContext(app);
		return bridge;
	}

	@Test
	public void callsReachThePlugin() {
		PluginBridge bridge = bridge();
		assertTrue(PluginBridge.isPluginAvailable());
		assertTrue(bridge.handleShortCutClick(app, shortcut));
		bridge.installDownloadedApk(app, "/sdcard/game.apk");
		Intent install = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("file:///sdcard/game.apk", install.getDataString());
		assertEquals("application/vnd.android.package-archive", install.getType());
	}

	@Test
	public void absentPluginFailsQuietly() {
		String plugin = PluginConfig.pluginClassName;
		// The field is static and process-wide, so the finally block puts the real name back for
		// whatever test runs next.
		PluginConfig.pluginClassName = "com.cymetix.plugin.Absent";
		try {
			PluginBridge bridge = bridge();
			assertFalse(PluginBridge.isPluginAvailable());
			assertFalse(bridge.handleShortCutClick(app, shortcut));
			bridge.installDownloadedApk(app, "/sdcard/game.apk");
			assertNull(shadowOf(app).getNextStartedActivity());
		} finally {
			PluginConfig.pluginClassName = plugin;
		}
	}
}
