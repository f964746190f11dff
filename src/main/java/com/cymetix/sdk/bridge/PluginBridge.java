package com.cymetix.sdk.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cymetix.sdk.PluginConfig;
import com.cymetix.sdk.utils.L;
import com.cymetix.sdk.utils.ReflectiveInvoker;

/**
 * 插件功能桥接
 * 非线程安全
 */
public class PluginBridge {
	
	/**
	 * Every plugin call below loads the plugin class through this context's class loader, so
	 * setContext must run first. Until then each call fails with a NullPointerException inside its
	 * try block, and that failure is only logged.
	 */
	private Context context;
	
	private static PluginBridge instance;
	
	private PluginBridge() {}
	
	public static PluginBridge getInstance() {
		if (instance == null) {
			synchronized (PluginBridge.class) {
				instance = new PluginBridge();
			}
		}
		return instance;
	}
	
	/**
	 * Class.forName never returns null, so this returns false only when loading throws. It uses
	 * this class's own loader, not the context's loader that the invoke methods use.
	 */
	public static boolean isPluginAvailable() {
		try {
			if (Class.forName(PluginConfig.pluginClassName) != null) {
				return true;
			}
		} catch (Throwable e) {
			
		}
		return false;
	}
	
	public final void showPopUp(final Activity activity) {
		L.v(PluginConfig.pluginClassName + ".displayPopUp");
		try {
			// The lookup matches exact parameter types, so the plugin must have a static
			// displayPopUp(Activity). Any failure, including a missing class or method, is caught
			// and the popup is skipped.
			ReflectiveInvoker.invokeStatic(context.getClassLoader(), PluginConfig.pluginClassName, "displayPopUp", new Class[] { Activity.class }, new Object[] { activity });
		} catch (Throwable e) {
			L.e(PluginConfig.pluginClassName + ".displayPopUp执行失败");
		}
	}
	
	public final void showBanner(final Activity activity, final int value) {
		L.v(PluginConfig.pluginClassName + ".displayBanner");
		try {
			ReflectiveInvoker.invokeStatic(context.getClassLoader(), PluginConfig.pluginClassName, "displayBanner", new Class[] { Activity.class, int.class }, new Object[] { activity, value });
		} catch (Throwable e) {
			L.e(PluginConfig.pluginClassName + ".displayBanner执行失败");
		}
	}
	
	public final void showExit(final Activity activity, final View.OnClickListener listener) {
		L.v(PluginConfig.pluginClassName + ".displayExit");
		try {
			ReflectiveInvoker.invokeStatic(context.getClassLoader(), PluginConfig.pluginClassName, "displayExit", new Class[] { Activity.class, View.OnClickListener.class }, new Object[] { activity, listener });
		} catch (Throwable e) {
			L.e(PluginConfig.pluginClassName + ".displayExit执行失败");
		}
	}
	
	public final void setContext(Context context) {
		this.context = context;
	}
	
	public final void registerDownloadReceiver(Context context, long downloadId) {
		L.v(PluginConfig.pluginClassName + ".sysDownloadReceiver");
		try {
			// The class loader comes from the stored context. The context argument is only passed
			// on to the plugin.
			ReflectiveInvoker.invokeStatic(this.context.getClassLoader(), PluginConfig.pluginClassName, "sysDownloadReceiver", new Class[] { Context.class, long.class }, new Object[] { context, downloadId });
		} catch (Throwable e) {
			L.e(PluginConfig.pluginClassName + ".sysDownloadReceiver执行失败");
		}
	}
	
	public final void installDownloadedApk(Context context, String path) {
		L.v(PluginConfig.pluginClassName + ".sysDownloadApkInstall");
		try {
			ReflectiveInvoker.invokeStatic(this.context.getClassLoader(), PluginConfig.pluginClassName, "sysDownloadApkInstall", new Class[] { Context.class, String.class }, new Object[] { context, path });
		} catch (Throwable e) {
			L.e(PluginConfig.pluginClassName + ".sysDownloadApkInstall执行失败");
		}
	}
	
	public final boolean handleShortCutClick(Context context, Bundle bundle) {
		L.v(PluginConfig.pluginClassName + ".shortCutClick");
		boolean result;
		try {
			// A null or non-Boolean result fails the cast or the unboxing. That failure is caught,
			// so the method returns false.
			result = (Boolean) ReflectiveInvoker.invokeStatic(this.context.getClassLoader(), PluginConfig.pluginClassName, "shortCutClick", new Class[] { Context.class, Bundle.class }, new Object[] { context, bundle });
		} catch (Throwable e) {
			L.e(PluginConfig.pluginClassName + ".shortCutClick执行失败");
			result = false;
		}
		return result;
	}
	
	public final void notifyCreate() {
		L.v(PluginConfig.pluginClassName + ".onCreate");
		try {
			ReflectiveInvoker.invokeStatic(context.getClassLoader(), PluginConfig.pluginClassName, "onCreate", new Class[] { Context.class }, new Object[] { context });
		} catch (Throwable e) {
			L.e(PluginConfig.pluginClassName + ".onCreate执行失败");
		}
	}

	public final void notifyStartCommand() {
		L.v(PluginConfig.pluginClassName + ".onStartCommand");
		try {
			// No real Intent is forwarded: the plugin receives null and zero for both ints.
			ReflectiveInvoker.invokeStatic(context.getClassLoader(), PluginConfig.pluginClassName, "onStartCommand", new Class[] { Intent.class, int.class, int.class }, new Object[] { null, 0, 0 });
		} catch (Throwable e) {
			L.e(PluginConfig.pluginClassName + ".onStartCommand执行失败");
		}
	}
	
	public final void notifyDestroy() {
		L.v(PluginConfig.pluginClassName + ".onDestroy");
		try {
			ReflectiveInvoker.invokeStatic(context.getClassLoader(), PluginConfig.pluginClassName, "onDestroy", new Class[] { }, new Object[] {  });
		} catch (Throwable e) {
			L.e(PluginConfig.pluginClassName + ".onDestroy执行失败");
		}
	}
	
	public final void closeAll() {
		L.v(PluginConfig.pluginClassName + ".closeAll");
		try {
			ReflectiveInvoker.invokeStatic(context.getClassLoader(), PluginConfig.pluginClassName, "closeAll", new Class[] { }, new Object[] { });
		} catch (Throwable e) {
			L.e(PluginConfig.pluginClassName + ".closeAll执行失败");
		}
	}
}
