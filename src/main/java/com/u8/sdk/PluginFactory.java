package com.u8.sdk;

import android.app.Activity;

import com.u8.sdk.log.Log;

import java.io.InputStream;
import java.util.Properties;

/**
 * Makes the plugin configured for a type in assets/plugin_config.properties (type=class name),
 * with the Activity that U8SDK was given.
 */
public class PluginFactory {

	private static PluginFactory instance;

	private PluginFactory() {

	}

	public static PluginFactory getInstance() {
		if (instance == null) {
			instance = new PluginFactory();
		}
		return instance;
	}

	/**
	 * @return the plugin, or null where none is configured for the type
	 */
	public Object initPlugin(int type) {
		try {
			Properties plugins = new Properties();
			InputStream is = U8SDK.getInstance().getApplication().getAssets().open("plugin_config.properties");
			try {
				plugins.load(is);
			} finally {
				is.close();
			}
			String name = plugins.getProperty(String.valueOf(type));
			if (name == null) {
				return null;
			}
			Log.d("U8SDK", "init plugin " + type + ": " + name);
			return Class.forName(name).getDeclaredConstructor(Activity.class)
					.newInstance(U8SDK.getInstance().getContext());
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
