package com.cymetix.sdk;

public class PluginConfig {
	
	/**
	 * The plugin class that PluginBridge loads through the context's class loader.
	 */
	public static String pluginClassName = "com.cymetix.plugin.AdPlugin";
}
