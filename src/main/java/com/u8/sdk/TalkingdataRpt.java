/*
 * Analytics plugin that forwards U8 reporting calls to the TalkingdataSDK singleton: the
 * constructor initializes that singleton with the activity and U8SDK params, and each overridden
 * report logs and then delegates.
 */
package com.u8.sdk;

import android.app.Activity;

import com.u8.sdk.utils.Arrays;

public class TalkingdataRpt extends IAnalyticsForInnerAdapter{

	/**
	 * Names that isSupportMethod answers true for; any other name, including setPurchase and
	 * setLogin, gets false.
	 */
	private String[] supportedMethods = new String[]{
		"submitExtraData"
			
	};
	
	private Activity context;
	
	/**
	 * Building this object initializes TalkingdataSDK, so U8SDK's params must already be loaded
	 * when it is constructed.
	 */
	public TalkingdataRpt(Activity context){
		this.context = context;
		TalkingdataSDK.getInstance().initSDK(this.context, U8SDK.getInstance().getSDKParams());
		TalkingdataSDK.getInstance().mLog("tkRpt init...");
	}
	

	@Override
	public boolean isSupportMethod(String methodName) {
		TalkingdataSDK.getInstance().mLog("tkPpt isSupportMethod...");
		return Arrays.contain(supportedMethods,methodName);
	}

	@Override
	public void submitExtraData(UserExtraData extraData) {
		TalkingdataSDK.getInstance().mLog("tkPpt submitExtraData...");
		TalkingdataSDK.getInstance().submitExtraData(extraData, context);
	}

	@Override
	public void setPurchase(PayParams payParams, boolean isSuccess) {
		TalkingdataSDK.getInstance().mLog("tkPpt setPurchase...");
		// A successful purchase reports charge success by order ID; any other outcome reports a
		// charge request with the order details.
		if(isSuccess){
			TalkingdataSDK.getInstance().setOnChargeSuccess(payParams);
		}else{
			TalkingdataSDK.getInstance().setOnChargeRequest(payParams);
		}
	}

	@Override
	public void setLogin(String userid) {
		TalkingdataSDK.getInstance().mLog("tkPpt setLogin...");
		TalkingdataSDK.getInstance().setLogin(userid);
	}
	
}
