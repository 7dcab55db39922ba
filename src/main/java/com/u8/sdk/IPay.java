/*
 * A plugin that receives one filled PayParams order to pay.
 */
package com.u8.sdk;

public interface IPay extends IPlugin {
	void pay(PayParams data);
}
