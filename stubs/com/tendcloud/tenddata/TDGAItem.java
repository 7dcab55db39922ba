/*
 * Stand-in for the TalkingData game analytics SDK: keeps the count of each item bought and used,
 * and logs it.
 */
package com.tendcloud.tenddata;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class TDGAItem {

	private static final Map<String, Integer> PURCHASED = new HashMap<String, Integer>();
	private static final Map<String, Integer> USED = new HashMap<String, Integer>();

	public static synchronized void onPurchase(String item, int itemNumber, double priceInVirtualCurrency) {
		PURCHASED.merge(item, itemNumber, Integer::sum);
		Log.i("TalkingData", "item " + item + " bought: " + itemNumber + " at " + priceInVirtualCurrency
				+ ", " + PURCHASED.get(item) + " in all");
	}

	public static synchronized void onUse(String item, int itemNumber) {
		USED.merge(item, itemNumber, Integer::sum);
		Log.i("TalkingData", "item " + item + " used: " + itemNumber + ", " + USED.get(item) + " in all");
	}
}
