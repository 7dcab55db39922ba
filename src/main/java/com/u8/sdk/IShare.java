/*
 * A plugin that receives the ShareParams of one share to carry out.
 */
package com.u8.sdk;

public interface IShare extends IPlugin {
	void share(ShareParams params);
}
