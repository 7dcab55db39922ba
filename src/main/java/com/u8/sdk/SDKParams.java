/*
 * getBoolean is true only for the text "true" in any letter case, so a missing key or any other
 * text gives false.
 */
package com.u8.sdk;

import java.util.Properties;

/**
 * The SDK's settings, read from assets/developer_config.properties.
 */
public class SDKParams {

	private Properties configs;

	public SDKParams(Properties configs) {
		this.configs = configs;
	}

	public String getString(String key) {
		return configs.getProperty(key);
	}

	public boolean getBoolean(String key) {
		return Boolean.parseBoolean(configs.getProperty(key));
	}
}
