/*
 * Stand-in for the TalkingData game analytics SDK, which cannot be had here: it keeps each account
 * it is told of, by id, and logs every change instead of reporting it.
 */
package com.tendcloud.tenddata;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class TDGAAccount {

	public enum AccountType {
		REGISTERED
	}

	private static final Map<String, TDGAAccount> ACCOUNTS = new HashMap<String, TDGAAccount>();

	private final String accountId;
	private String accountName;
	private String gameServer;
	private AccountType accountType;
	private int level;

	private TDGAAccount(String accountId) {
		this.accountId = accountId;
	}

	/**
	 * @return the account kept for the id, made at its first use
	 */
	public static synchronized TDGAAccount setAccount(String accountId) {
		TDGAAccount account = ACCOUNTS.get(accountId);
		if (account == null) {
			account = new TDGAAccount(accountId);
			ACCOUNTS.put(accountId, account);
		}
		account.log();
		return account;
	}

	public void setAccountName(String accountName) {
		this.accountName = accountName;
		log();
	}

	public void setGameServer(String gameServer) {
		this.gameServer = gameServer;
		log();
	}

	public void setAccountType(AccountType accountType) {
		this.accountType = accountType;
		log();
	}

	public void setLevel(int level) {
		this.level = level;
		log();
	}

	private void log() {
		Log.i("TalkingData", toString());
	}

	@Override
	public String toString() {
		return "account " + accountId + ": name=" + accountName + ", server=" + gameServer + ", type="
				+ accountType + ", level=" + level;
	}
}
