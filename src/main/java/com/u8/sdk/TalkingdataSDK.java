/*
 * Lazily created singleton around TalkingData game analytics: parseSDKParams reads debugMode,
 * tdAppId and tdChannelID from the SDK params, and initSDK goes on only when tdAppId is present,
 * registering a lifecycle callback that just logs on resume and pause. Account, item and
 * virtual-currency events then go to TDGAAccount, TDGAItem and TDGAVirtualCurrency, and debugMode
 * controls whether mLog writes anything.
 */
package com.u8.sdk;

import android.app.Activity;
import android.util.Log;

import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TDGAItem;
import com.tendcloud.tenddata.TDGAVirtualCurrency;

public class TalkingdataSDK {
	
	private static TalkingdataSDK instance;
	private static String TAG = "U8SDK-talkingdata";
	
	/**
	 * Starts as true, so mLog writes output until parseSDKParams overwrites it from the debugMode
	 * param.
	 */
	private boolean debugMode = true;
    private String tdAppId;
    private String tdChannelID;
    
	private TalkingdataSDK() {

	}

	public static TalkingdataSDK getInstance() {
		if (instance == null) {
			instance = new TalkingdataSDK();
		}
		return instance;
	}

    private boolean parseSDKParams(SDKParams params){
    	debugMode = params.getBoolean("debugMode");
    	tdAppId = params.getString("tdAppId");
    	tdChannelID = params.getString("tdChannelID");
    	
    	// Only a missing tdAppId stops initialization; tdChannelID appears in the log message but
    	// is never checked.
    	if(tdAppId == null ){
    		Log.e(TAG,
    				"配置缺失;" + tdAppId + "," + tdChannelID);
    		return false;
    	}
    	return true;
    }

	public void initSDK(Activity context, SDKParams params) {
    	
		if(parseSDKParams(params)){
			initSDK(context);
		}
	}
	
	public void initSDK(Activity context){
		
		mLog("initSDK start...");
		
		U8SDK.getInstance().setActivityCallback(new ActivityCallbackAdapter(){

			@Override
			public void onResume() {
				mLog("onResume end...");
			}

			@Override
			public void onPause() {
				mLog("onPause end...");
			}
			
		});

		mLog("initSDK end...");

	}

	public void submitExtraData(UserExtraData extraData,Activity context) {
		
		mLog("to submit user extdata...");

        // The account is keyed by role ID and gets a name and server before the data type picks
        // any further fields.
        TDGAAccount account = TDGAAccount.setAccount(extraData.getRoleID());
		account.setAccountName(extraData.getRoleName());
		account.setGameServer(extraData.getServerName());
		
		switch(extraData.getDataType()){
			case 2:
				account.setAccountType(TDGAAccount.AccountType.REGISTERED);
				break;
				
			case 3:
			case 4:
				// A role level that cannot be parsed, such as "abc" or null, leaves the level at 0
				// instead of throwing.
				int level=0;
				try{
					level = Integer.parseInt(extraData.getRoleLevel());
				}catch(Exception e){
					
				}
				account.setLevel(level);
				break;
				
			case 11:
				// Purchases are reported at price 0.0; data types other than 2, 3, 4, 11, 12 and
				// 14 only set the account's name and server.
				TDGAItem.onPurchase(extraData.getItemID(),extraData.getItemNum(),0.0);
				break;
				
			case 12:
			case 14:
				TDGAItem.onUse(extraData.getItemID(), extraData.getItemNum());
				break;
		}
		
	}

	public void setOnChargeRequest(PayParams payParams){
    	
    	mLog("setChargeRequest...");
		
		// The price is passed as both the real and the virtual currency amount, in CNY, with a
		// fixed payment type string.
		TDGAVirtualCurrency.onChargeRequest(payParams.getOrderID(), 
				payParams.getProductId(),
				payParams.getPrice(),
				"CNY",
				payParams.getPrice(),
				"无");
	}
    
	public void setOnChargeSuccess(PayParams payParams){
    	mLog("setChargeSuccess...");
		
		// Only the order ID is sent here, so it must match the order ID passed to onChargeRequest
		// for the same purchase.
		TDGAVirtualCurrency.onChargeSuccess(payParams.getOrderID());
	}
	
	public void setLogin(String userid){
		mLog("to account login...");
		TDGAAccount.setAccount(userid);
	}

	
	public void mLog(String msg){
		if(debugMode){
			Log.d(TAG, msg);
		}
	}
	
}
