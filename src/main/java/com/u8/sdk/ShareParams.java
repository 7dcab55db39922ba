/*
 * Holds the texts, links and display options of one share. Only title, url and content have
 * getters, and SimpleDefaultShare reads those three; the other fields can be set but not read back
 * through this class.
 */
package com.u8.sdk;

/**
 * What the page shares; the share plugin reads it.
 */
public class ShareParams {

	private String title;
	private String titleUrl;
	private String url;
	/**
	 * SimpleDefaultShare joins content and url with one space, so a null content or url appears in
	 * the shared text as the word "null".
	 */
	private String content;
	private String comment;
	private boolean dialogMode;
	private String imgUrl;
	private int notifyIcon;
	private String notifyIconText;
	private String sourceName;
	private String sourceUrl;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTitleUrl(String titleUrl) {
		this.titleUrl = titleUrl;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public void setDialogMode(boolean dialogMode) {
		this.dialogMode = dialogMode;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public void setNotifyIcon(int notifyIcon) {
		this.notifyIcon = notifyIcon;
	}

	public void setNotifyIconText(String notifyIconText) {
		this.notifyIconText = notifyIconText;
	}

	public void setSourceName(String sourceName) {
		this.sourceName = sourceName;
	}

	public void setSourceUrl(String sourceUrl) {
		this.sourceUrl = sourceUrl;
	}
}
