/*
 * HTTP GET and POST helpers built on HttpURLConnection that return the whole response body as one
 * string, or null on failure. Both encode the parameter map as UTF-8 form data through
 * urlParamsFormat and look up X8Utils.getIpByDomain. When the host has a mapped IP, the host in
 * the URL is replaced by that IP and the original name is sent in the Host header. Response lines
 * are joined without their line breaks.
 */
package com.u8.sdk.utils;

import android.util.Log;

import com.u8.sdk.ext.X8Utils;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

public class U8HttpUtils {

	private static final String NAME_VALUE_SEPARATOR = "=";
	private static final String PARAMETER_SEPARATOR = "&";

	public static String httpGet(String requestURL, Map<String, String> params) {
		String result = null;
		URL connectURL;
		HttpURLConnection httpConn = null;
		InputStreamReader in = null;
		try {
			String paramsFormat = "";
			if (params != null) {
				paramsFormat = urlParamsFormat(params, "UTF-8");
			}

			String fullUrl = requestURL + "?" + paramsFormat;
			Log.d("U8SDK", "fullUrl is " + fullUrl);

			connectURL = new URL(fullUrl);

			// The host is read before substitution so it can be sent in the Host header.
			String host = connectURL.getHost();
			String ip = X8Utils.getIpByDomain(host);
			if (ip == null) {
				httpConn = (HttpURLConnection) connectURL.openConnection();
			} else {
				// 通过IP直连, 并在Host头中保留原域名
				fullUrl = fullUrl.replaceFirst(host, ip);
				Log.d("U8SDK", "--->proxy:" + fullUrl);

				connectURL = new URL(fullUrl);
				httpConn = (HttpURLConnection) connectURL.openConnection();
				httpConn.setRequestProperty("Host", host);
			}
			Log.d("U8SDK", "open connection success");
			in = new InputStreamReader(httpConn.getInputStream());
			BufferedReader bufferedReader = new BufferedReader(in);
			StringBuffer strBuffer = new StringBuffer();
			String line = null;
			while ((line = bufferedReader.readLine()) != null) {
				// readLine strips line terminators, so a body with several lines comes back as one
				// line.
				strBuffer.append(line);
			}
			result = strBuffer.toString();
		} catch (Exception e) {
			e.printStackTrace();
			result = null;
		} finally {
			// The connection is disconnected and the reader closed after both success and failure.
			if (httpConn != null) {
				httpConn.disconnect();
			}
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return result;
	}

	public static String httpPost(String requestURL, Map<String, String> params) {

		String result = null;
		URL connectURL;
		HttpURLConnection httpConn = null;
		InputStreamReader in = null;
		String host = null;
		try {
			// Starting empty means a null or empty map sends a body of zero length.
			String sendData = "";
			if (params != null) {
				String paramsFormat = urlParamsFormat(params, "UTF-8");
				if (paramsFormat != null && paramsFormat.length() > 0) {
					sendData += paramsFormat;
				}
			}

			connectURL = new URL(requestURL);
			Log.d("U8SDK", "url start " + connectURL);

			host = connectURL.getHost();
			// Same IP substitution as in httpGet, applied to the bare URL because the parameters
			// go in the body.
			String ip = X8Utils.getIpByDomain(host);
			if (ip == null) {
				httpConn = (HttpURLConnection) connectURL.openConnection();
			} else {
				// 通过IP直连, 并在Host头中保留原域名
				String url = requestURL.replaceFirst(host, ip);
				Log.d("U8SDK", "--->proxy:" + url);

				connectURL = new URL(url);
				httpConn = (HttpURLConnection) connectURL.openConnection();
				httpConn.setRequestProperty("Host", host);
			}
			Log.d("U8SDK", "open connection success");

			httpConn.setDoInput(true);
			httpConn.setDoOutput(true);
			// Method and headers must be set before getOutputStream opens the connection.
			httpConn.setRequestMethod("POST");
			httpConn.setRequestProperty("Content-Type",
					"application/x-www-form-urlencoded");
			httpConn.setRequestProperty("Charset", "utf-8");

			DataOutputStream out = new DataOutputStream(
					httpConn.getOutputStream());
			// writeBytes keeps only the low byte of each char, which loses nothing here because
			// URLEncoder output consists of ASCII characters only.
			out.writeBytes(sendData);
			out.flush();
			out.close();

			in = new InputStreamReader(httpConn.getInputStream());
			BufferedReader bufferedReader = new BufferedReader(in);
			StringBuffer strBuffer = new StringBuffer();
			String line = null;
			while ((line = bufferedReader.readLine()) != null) {
				strBuffer.append(line);
			}
			result = strBuffer.toString();
		} catch (Exception e) {

			// result stays null on failure because it is assigned only after the whole body has
			// been read.
			e.printStackTrace();

		} finally {
			if (httpConn != null) {
				httpConn.disconnect();
			}
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return result;
	}

	/**
	 * 生成Url参数串
	 * 
	 * @param params
	 * @param charset
	 * @return
	 * @throws UnsupportedEncodingException
	 */
	public static String urlParamsFormat(Map<String, String> params,
			String charset) throws UnsupportedEncodingException {
		StringBuilder sb = new StringBuilder();
		// Pairs come out in the map's key iteration order, so a HashMap gives no fixed order.
		for (String key : params.keySet()) {
			String name = URLEncoder.encode(key, charset);
			// A null value becomes empty but its key is still sent; for example {a=null} gives
			// "a=", and "x y" is encoded as "x+y".
			String value = URLEncoder.encode(params.get(key) == null ? "" : params.get(key), charset);
			if (sb.length() > 0) {
				sb.append(PARAMETER_SEPARATOR);
			}
			sb.append(name).append(NAME_VALUE_SEPARATOR).append(value);
		}

		return sb.toString();
	}
}
