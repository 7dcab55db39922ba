package com.u8.sdk.impl;

import android.content.Intent;

import com.u8.sdk.IShare;
import com.u8.sdk.ShareParams;
import com.u8.sdk.U8SDK;

/**
 * The share U8Share takes where no channel share plugin is configured: Android's own share sheet.
 */
public class SimpleDefaultShare implements IShare {

	@Override
	public boolean isSupportMethod(String methodName) {
		return false;
	}

	@Override
	public void share(ShareParams params) {
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_SUBJECT, params.getTitle());
		send.putExtra(Intent.EXTRA_TEXT, params.getContent() + " " + params.getUrl());
		U8SDK.getInstance().getContext().startActivity(Intent.createChooser(send, params.getTitle()));
	}
}
