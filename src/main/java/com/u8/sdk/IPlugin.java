/*
 * Base of the pay, share and user plugin interfaces, each asked whether a named method is
 * supported.
 */
package com.u8.sdk;

public interface IPlugin {
	boolean isSupportMethod(String methodName);
}
