/*
 * Hosts an HTML5 game in a WebView and bridges it to the U8 SDK in both directions. onCreate sets
 * up an orientation listener and loads the asset config, then builds the WebView, which serves
 * some requests from bundled assets and sends special URL schemes to other apps. Page JavaScript
 * calls the methods exposed under the name "x8shell" to log in, pay, share or report role data,
 * and most of these are handed to the SDK on the main thread. SDK results come back through the
 * listener callbacks, which call named JavaScript functions with a JSON string once the page has
 * finished loading. The single eager instance holds the activity and WebView, so onCreate must run
 * before the other lifecycle methods.
 */
package com.talnerix.app.x8.h5shell.proxy;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.hardware.SensorManager;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.util.Log;
import android.view.OrientationEventListener;
import android.view.ViewGroup.LayoutParams;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.talnerix.app.x8.h5shell.constant.ShellConfig;
import com.talnerix.app.x8.h5shell.util.ShellUtils;
import com.talnerix.app.x8.h5shell.util.XMimeType;
import com.u8.sdk.PayParams;
import com.u8.sdk.ShareParams;
import com.u8.sdk.U8SDK;
import com.u8.sdk.UserExtraData;
import com.u8.sdk.plugin.U8Pay;
import com.u8.sdk.plugin.U8Share;
import com.u8.sdk.plugin.U8User;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.json.JSONObject;

public class GameProxy implements GameProxySdkListener {
	private static String gameUrl;
	private Activity main;
	/**
	 * Created when the class loads; getInstance always returns this one object.
	 */
	private static GameProxy instance = new GameProxy();
	private WebView mwebView;
	/**
	 * Last init payload from the SDK, kept so onPageFinished can deliver it if it arrived before
	 * the page could run JavaScript.
	 */
	private static String initData;
	private AlertDialog alertDialog;
	private ProgressDialog progressBar;
	/**
	 * Set true by onPageFinished and reset by onCreate; while it is false, callJS drops every
	 * call.
	 */
	private static boolean pageFinish = false;
	private OrientationEventListener orientationListener;

	private GameProxy() {
	}

	/**
	 * Builds a modal dialog whose single "返回" button only closes it; while an earlier dialog is
	 * still showing, a new message is dropped rather than stacked.
	 */
	private void alertMsg(int code, String msg, String title) {
		if (alertDialog == null || !alertDialog.isShowing()) {
			alertDialog = new AlertDialog.Builder(main).setTitle(title)
					.setIcon(android.R.drawable.ic_dialog_info)
					.setMessage(msg).setCancelable(false)
					.setPositiveButton("返回", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
						}
					}).show();
		}
	}

	/**
	 * 调用JS
	 */
	private String callJS(String method, String arg) {
		// Calls made before the page finishes are logged and lost, not queued; only the init
		// payload is replayed later through initData.
		if (!pageFinish) {// 页面还未加载完整,暂不允许执行JS
			Log.i(ShellConfig.TAG, "页面未加载,忽略处理:" + method + ",数据=" + arg);
		} else {
			StringBuilder linkJsFunction = new StringBuilder();
			linkJsFunction.append("javascript:");
			linkJsFunction.append(method);
			// A null arg produces method(); otherwise the arg becomes a single-quoted JS string.
			// Backslashes are doubled first so the backslashes added for quotes and line breaks
			// are not doubled again, so the arg it's becomes method('it\'s').
			if (arg == null) {
				linkJsFunction.append("()");
			} else {
				// 转义为JS单引号字符串
				String escaped = arg.replace("\\", "\\\\").replace("'", "\\'")
						.replace("\n", "\\n").replace("\r", "\\r");
				linkJsFunction.append("('").append(escaped).append("')");
			}
			final String js = linkJsFunction.toString();
			// The script is posted to the WebView's thread because callers, such as the JavaScript
			// bridge methods, may run off it.
			mwebView.post(new Runnable() {
				@SuppressLint("NewApi")
				@Override
				public void run() {
					Log.d(ShellConfig.TAG, "to exceute js->" + js);
					// Below API 18 the javascript: URL is loaded directly; from 18 on
					// evaluateJavascript runs it and the returned value is ignored.
					if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
						mwebView.loadUrl(js);
					} else {
						mwebView.evaluateJavascript(js, new ValueCallback<String>() {
							@Override
							public void onReceiveValue(String value) {
							}
						});
					}
				}
			});
		}

		// Always returns null; the script runs later and its result never reaches the caller.
		return null;
	}

	/**
	 * Reads GAME_SERVER_URL from the SDK metadata once, URL-decodes it as UTF-8 and caches it in
	 * the static field; if UTF-8 is unsupported the raw value is kept.
	 */
	private String getGameUrl() {
		if (gameUrl == null) {
			String ret = U8SDK.getInstance().getMetaData()
					.getString("GAME_SERVER_URL");
			try {
				gameUrl = URLDecoder.decode(ret, "utf-8");
			} catch (UnsupportedEncodingException e) {
				gameUrl = ret;
			}
		}
		return gameUrl;
	}

	public static GameProxy getInstance() {
		return instance;
	}

	/**
	 * Opens the URL with an ACTION_VIEW intent; if no installed activity can handle it, a long
	 * toast names the app label and no exception reaches the caller.
	 */
	private void handleJumpApp(String url, String app, boolean cntl) {
		try {
			main.startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse(url)));
		} catch (ActivityNotFoundException anfe) {
			// 无法跳转
			Toast.makeText(main, "忽略唤醒,找不到App:" + app,
					Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * 初始化资源配置信息
	 */
	private void initAssetsConfig() {
		// Any exception from loading the asset config is dropped, so startup goes on to build the
		// WebView.
		try {
			ShellUtils.loadAssetsConfig();
		} catch (Exception e) {
		}
	}

	@SuppressLint({ "JavascriptInterface", "SetJavaScriptEnabled" })
	private void initWebView(String url) {
		Log.d(ShellConfig.TAG, "-----url:" + url);
		mwebView = new WebView(main.getApplicationContext());
		WebSettings wSet = mwebView.getSettings();
		wSet.setJavaScriptEnabled(true);
		wSet.setDomStorageEnabled(true);

		wSet.setUseWideViewPort(true);
		wSet.setLoadWithOverviewMode(true);

		wSet.setSupportZoom(true);
		wSet.setBuiltInZoomControls(true);
		wSet.setDisplayZoomControls(false);

		wSet.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		wSet.supportMultipleWindows();
		wSet.setCacheMode(WebSettings.LOAD_DEFAULT);
		wSet.setAllowFileAccess(true);
		wSet.setNeedInitialFocus(true);
		wSet.setJavaScriptCanOpenWindowsAutomatically(true);
		wSet.setLoadsImagesAutomatically(true);

		// Exposes this object to page scripts as window.x8shell, so every @JavascriptInterface
		// method below can be called from loaded pages.
		mwebView.addJavascriptInterface(this, "x8shell");
		// The progress dialog is created before the clients are installed because
		// onProgressChanged and onReceivedError use it.
		progressBar = ProgressDialog.show(main, "", "加载中...");
		mwebView.setWebChromeClient(new WebChromeClient() {
			@Override
			public boolean onConsoleMessage(
					ConsoleMessage consoleMsg) {
				Log.d(ShellConfig.TAG, "onConsoleMsg,msg="
						+ consoleMsg.message()
						+ ",level="
						+ consoleMsg.messageLevel().toString());
				return super.onConsoleMessage(consoleMsg);
			}

			// Shows the page's alert in a native dialog that can't be cancelled; returning true
			// tells the WebView the alert is handled, and result.confirm() on the button lets the
			// script continue.
			@Override
			public boolean onJsAlert(WebView view, String url, String message,
					final JsResult result) {
				Log.d(ShellConfig.TAG, "onJsAlert,msg=" + message + ",url=" + url);
				AlertDialog.Builder builder = new AlertDialog.Builder(main);
				builder.setTitle("消息");
				builder.setMessage(message);
				builder.setPositiveButton("关闭", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// 确定按钮回调
						result.confirm();
					}
				});

				builder.setCancelable(false);
				builder.create().show();

				return true;
			}

			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				progressBar.setMessage("加载中..." + newProgress + "%");
				progressBar.setProgress(newProgress);
				// Dismissed at 100 percent; onReceivedError also dismisses it when loading fails
				// first.
				if (newProgress >= 100) {
					progressBar.dismiss();
				}
			}
		});
		mwebView.setWebViewClient(new WebViewClient() {
			@Override
			public void onLoadResource(WebView view, String url) {
				super.onLoadResource(view, url);
				Log.d(ShellConfig.TAG, "onLoadResource:" + url);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				Log.d(ShellConfig.TAG, "onPageFinished...");
				// onPageFinished runs for each load, including about:blank after an error, so the
				// init payload is sent again to every finished page.
				pageFinish = true;
				if (initData != null) {
					callJS(ShellConfig.GC_ON_INIT, initData);
				}
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				Log.d(ShellConfig.TAG, "onPageStarted...");
			}

			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				Log.d(ShellConfig.TAG, "onReceivedError:code=" + errorCode
						+ ",description=" + description + ",failingUrl="
						+ failingUrl);
				// The failed page is replaced with about:blank and a dialog shows the failing URL
				// and description.
				progressBar.dismiss();
				view.stopLoading();
				view.loadUrl("about:blank");
				alertMsg(errorCode, "抱歉！网络访问" + failingUrl + "时异常:"
						+ description, "网络异常");
			}

			@Override
			public void onReceivedSslError(WebView view,
					SslErrorHandler handler, SslError error) {
				// Reject pages with invalid certificates
				handler.cancel();
			}

			// Every request is first offered to loadLocalResource; a null response lets the
			// WebView fetch it from the network.
			@Override
			public WebResourceResponse shouldInterceptRequest(
					WebView view, String url) {
				return loadLocalResource(view, url);
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				boolean ret = true;
				if (url.startsWith("weixin:")) {
					handleJumpApp(url, "微信", true);
				} else if (url.startsWith("alipays:")) {
					handleJumpApp(url, "支付宝", false);
				} else if (url.startsWith("https://")) {
					ret = super.shouldOverrideUrlLoading(view, url);
				} else {
					if (url.endsWith("500.html")) {
						view.stopLoading();
						view.loadUrl("about:blank");
						alertMsg(500, "抱歉！服务器繁忙,请您稍后重试。", "异常");
					} else if (url.endsWith("404.html")) {
						view.stopLoading();
						view.loadUrl("about:blank");
						alertMsg(404, "抱歉！资源未找到。", "异常");
					} else if (url.startsWith("http://")) {
						// 明文页面交给系统浏览器, 不在带x8shell接口的WebView中打开
						handleJumpApp(url, "浏览器", false);
						return true;
					} else {
						view.loadUrl(url);
						return true;
					}
					// Only the 500 and 404 branches reach here; they return false after already
					// loading about:blank.
					ret = false;
				}
				return ret;
			}
		});

		// Starts loading, then makes the WebView the activity's whole content at full window size.
		mwebView.loadUrl(url);
		main.setContentView(mwebView);
		main.getWindow().setLayout(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
	}

	/**
	 * The fixed return value picks the portrait branch of the orientation listener built in
	 * onCreate.
	 */
	private boolean isPortrait() {
		return true;
	}

	private WebResourceResponse loadLocalResource(
			WebView view, String url) {
		WebResourceResponse resource = null;
		Log.d(ShellConfig.TAG,
				"ready to load resource from assets :"
						+ Build.VERSION.SDK_INT);
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				Uri uri = Uri.parse(url);
				String path = uri.getPath();
				int ind = path.indexOf("/res");
				if (ind != -1) {
					path = path.substring(ind);
				}
				String query = uri.getQuery();
				if (query != null) {
					Log.d(ShellConfig.TAG, query + ":忽略内存读取:" + path);
					return null;
				}
				//该资源是否配置有
				if(ShellUtils.containsAssets(path)){
					String assetPath = "bindres" + path;
					InputStream is = main.getAssets().open(assetPath);//有效加载资源
					String type = XMimeType.getMIMEType(assetPath);
					if(type != null){
						// The opened stream is handed to the response for the WebView to read, so
						// it stays open here.
						resource = new WebResourceResponse(
							type, "UTF-8", is);
						Log.d(ShellConfig.TAG, type + ":load resource from assets:"
							+ path); 
					}else{
						// The stream is closed when no MIME type matches, since no response will
						// take it.
						is.close();
						Log.d(ShellConfig.TAG,"->无法匹配mtype:" + path);
					}
				}
			}
		} catch (FileNotFoundException e) {
			resource = null;
		} catch (Throwable e) {
			resource = null;
		}
		return resource;
	}

	/**
	 * Parses the role data JSON. dataType, roleID, roleName and roleLevel are required: a missing
	 * one makes get* throw and null is returned. Every other field falls back to the opt* defaults
	 * of 0 or an empty string.
	 */
	private UserExtraData parseGameData(String gameData) {
		UserExtraData data = new UserExtraData();
		try {
			JSONObject jo = new JSONObject(gameData);
			data.setDataType(jo.getInt("dataType"));
			data.setRoleID(jo.getString("roleID"));
			data.setRoleName(jo.getString("roleName"));
			data.setRoleLevel(jo.getString("roleLevel"));
			data.setServerID(jo.optInt("serverID")); // 可选属性
			data.setServerName(jo.optString("serverName")); // 所在服务器名称
			data.setMoneyNum(jo.optInt("moneyNum")); // 当前角色的虚拟币数量
			data.setRoleCreateTime(jo.optLong("roleCreateTime")); // 角色创建时间
			data.setRoleLevelUpTime(jo.optLong("roleLevelUpTime")); // 角色升级时间
			data.setVip(jo.optString("vip")); // vip等级
			data.setDataModifyTime(jo.optLong("dataModifyTime"));// 数据更新时间
			data.setItemID(jo.optString("itemID"));
			data.setItemNum(jo.optInt("itemNum"));
			data.setMoneyType(jo.optInt("moneyType"));
			data.setRolePreLevel(jo.optString("rolePreLevel"));
			data.setCustomType(jo.optString("customType"));
			data.setCustomData(jo.optString("customData"));
		} catch (Exception e) {
			// 格式错误
			e.printStackTrace();
			return null;
		}
		return data;
	}

	/**
	 * Fields read with get* are required; if any is missing or has the wrong type, or the text
	 * isn't JSON, the method returns null and pay reports failure. Ratio is fixed at 0 and the
	 * notify URL is empty.
	 */
	private PayParams parsePayParams(String orderInfo) {
		PayParams payParams = new PayParams();
		try {
			JSONObject jo = new JSONObject(orderInfo);
			payParams.setProductId(jo.getString("productId")); // 商品ID, 必选
			payParams.setProductName(jo.getString("productName")); // 商品名称，必选
			payParams.setProductDesc(jo.getString("productDesc")); // 商品描述， 必选
			payParams.setPrice(jo.getInt("price")); // 价格, 必选
			payParams.setOrderID(jo.getString("orderID")); // 订单ID
			payParams.setRatio(0);
			payParams.setServerId(jo.getString("serverID")); // 服务器ID，必选
			payParams.setServerName(jo.getString("serverName")); // 服务器名称，必选
			payParams.setRoleId(jo.getString("roleID")); // 玩家的角色ID，必选
			payParams.setRoleName(jo.getString("roleName")); // 玩家角色名称，必选
			payParams.setPayNotifyUrl(""); // 支付结果回调地址，选填
			payParams.setExtension(jo.getString("extension")); // 透传参数
			payParams.setBuyNum(jo.optInt("buyNum"));
			payParams.setCoinNum(jo.optInt("coinNum"));
			payParams.setRoleLevel(jo.optInt("roleLevel"));
			payParams.setVip(jo.optString("vip"));
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return payParams;
	}

	/**
	 * Unlike the other parsers this never returns null. Every field uses an opt* reader, so only a
	 * JSON syntax error can throw, and then the params come back with no fields set.
	 */
	private ShareParams parseShareParams(String share) {
		ShareParams sharedParams = new ShareParams();
		try {
			JSONObject jo = new JSONObject(share);
			sharedParams.setTitle(jo.optString("title")); // 标题
			sharedParams.setTitleUrl(jo.optString("titleUrl")); // QZone主页
			sharedParams.setUrl(jo.optString("url")); // 网址链接
			sharedParams.setContent(jo.optString("content")); // 内容
			sharedParams.setComment(jo.optString("comment")); // 内容评论
			sharedParams.setDialogMode(jo.optBoolean("dialogMode"));// 是否窗口分享
			sharedParams.setImgUrl(jo.optString("imgUrl")); // 缩略图
			sharedParams.setNotifyIcon(jo.optInt("notifyIcon")); // 通知中展示图标
			sharedParams.setNotifyIconText(jo.optString("notifyIconText"));// 通知中展示文本
			sharedParams.setSourceName(jo.optString("sourceName"));
			sharedParams.setSourceUrl(jo.optString("sourceUrl"));
		} catch (Exception e) {
			// 格式错误
			e.printStackTrace();
		}
		return sharedParams;
	}

	@Override
	public void OnInitSuc(String jsondata) {
		Log.d(ShellConfig.TAG, ">OnInitSuc>" + jsondata);
		// Stored before calling so onPageFinished can replay the payload if the page is not ready
		// yet.
		initData = jsondata;
		callJS(ShellConfig.GC_ON_INIT, jsondata);
	}

	@Override
	public void OnLoginSuc(String jsondata) {
		callJS(ShellConfig.GC_ON_LOGIN, jsondata);
	}

	@Override
	public void OnLogout() {
		callJS(ShellConfig.GC_ON_LOGOUT, null);
	}

	@Override
	public void OnPayCancel() {
		// Pay results share one JS callback with a state code: 1 success, 0 failure, 2 cancelled.
		callJS(ShellConfig.GC_ON_PAY, "{\"state\":2}");// 取消支付
	}

	@Override
	public void OnPayFail() {
		callJS(ShellConfig.GC_ON_PAY, "{\"state\":0}");// 支付失败
	}

	@Override
	public void OnPaySuc() {
		callJS(ShellConfig.GC_ON_PAY, "{\"state\":1}");// 支付成功
	}

	@Override
	public void OnSwitchLogin() {
		callJS(ShellConfig.GC_ON_SWITCH_LOGIN, null);
	}

	/*
	 * 以下为JavaScript调用支付SDK相关模块
	 */
	@JavascriptInterface
	public void login() {
		Log.d(ShellConfig.TAG, "jsback-login");
		// JavaScript interface methods run on a WebView background thread, so each SDK call is
		// posted to the main thread.
		U8SDK.getInstance().runOnMainThread(new Runnable() {

			@Override
			public void run() {
				U8User.getInstance().login();
			}
		});
	}

	@JavascriptInterface
	public void logout() {
		Log.d(ShellConfig.TAG, "jsback-logout");
		U8SDK.getInstance().runOnMainThread(new Runnable() {

			@Override
			public void run() {
				U8User.getInstance().logout();
			}
		});
	}

	@JavascriptInterface
	public void pay(String params) {
		Log.d(ShellConfig.TAG, "jsback-pay:" + params);
		// A null result means the order JSON failed to parse; the page then gets failure state 0
		// and the SDK is not called.
		final PayParams payParams = parsePayParams(params);
		if (payParams == null) {
			OnPayFail();
			return;
		}
		U8SDK.getInstance().runOnMainThread(new Runnable() {

			@Override
			public void run() {
				U8Pay.getInstance().pay(payParams);
			}
		});
	}

	@JavascriptInterface
	public void share(String params) {
		Log.d(ShellConfig.TAG, "called share;data=" + params);
		final ShareParams shareParams = parseShareParams(params);
		U8SDK.getInstance().runOnMainThread(new Runnable() {

			@Override
			public void run() {
				U8Share.getInstance().share(shareParams);
			}
		});
	}

	@JavascriptInterface
	public void showAccountCenter() {
		Log.d(ShellConfig.TAG, "jsback-showAccountCenter");
		U8SDK.getInstance().runOnMainThread(new Runnable() {

			@Override
			public void run() {
				U8User.getInstance().showAccountCenter();
			}
		});
	}

	@JavascriptInterface
	public void submitGameData(String gameData) {
		Log.d(ShellConfig.TAG, "jsback-submitGameData:" + gameData);
		// Unlike the other bridge methods, this SDK call runs on the calling bridge thread; data
		// that fails to parse is dropped without any callback.
		final UserExtraData data = parseGameData(gameData);
		if (data != null) {
			U8User.getInstance().submitExtraData(data);
		}
	}

	@JavascriptInterface
	public void switchLogin() {
		Log.d(ShellConfig.TAG, "jsback-switchLogin");
		U8SDK.getInstance().runOnMainThread(new Runnable() {

			@Override
			public void run() {
				U8User.getInstance().switchLogin();
			}
		});
	}

	// 以下为SDK生命周期
	public void onCreate(Activity activity) {
		// Reset so that callJS ignores calls until the new page finishes loading.
		pageFinish = false;
		main = activity;
		final boolean portrait = isPortrait();
		orientationListener = new OrientationEventListener(activity,
				SensorManager.SENSOR_DELAY_NORMAL) {
			private int curOrientation = -1;

			@Override
			public void onOrientationChanged(int orientation) {
				if (orientation != OrientationEventListener.ORIENTATION_UNKNOWN) {
					// 取整到最近的90度
					int round = orientation + 45;
					// Rounds to the nearest quarter turn: 130 gives 175/90*90 = 90, and 350 gives
					// 395/90*90 = 360, which % 360 folds to 0.
					round = round / 90 * 90 % 360;
					// The requested orientation changes only when the rounded angle changes, not
					// on every sensor reading.
					if (curOrientation != round) {
						curOrientation = round;
						// Portrait mode reacts only to 0 and 180, landscape only to 90 and 270;
						// other angles leave the requested orientation as it is.
						if (portrait) {
							if (curOrientation == 0) {
								main.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
							} else if (curOrientation == 90) {
							} else if (curOrientation == 180) {
								main.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
							} else {
							}
						} else {
							if (curOrientation == 0) {
							} else if (curOrientation == 90) {
								main.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
							} else if (curOrientation == 180) {
							} else {
								main.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
							}
						}
					}
				}
			}
		};
		initAssetsConfig();
		initWebView(getGameUrl());
	}

	public void onPause() {
		// Stops sensor updates while paused, and onResume enables them again; both need the
		// listener that onCreate creates.
		orientationListener.disable();
	}

	public void onStart() {

	}

	public void onResume() {
		orientationListener.enable();
	}

	public void onDestroy() {
		// Child views are removed first, then the WebView is destroyed; it can't be used after
		// this call.
		mwebView.removeAllViews();
		mwebView.destroy();
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {

	}

	public void onNewIntent() {

	}

	public void onStop() {

	}

	public void onRestart() {

	}
}
