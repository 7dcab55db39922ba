/*
 * Sends blocking HTTP GET or POST requests and returns the body as one string, or null on any
 * failure. The Map overload encodes its parameters with urlParamsFormat first, and both short
 * overloads use 10 s connect and 20 s read timeouts. When X8Utils.getIpByDomain returns an IP for
 * the host, the request goes to that IP with the original name in the Host header.
 */
package com.talnerix.app.collector.util;

import android.text.TextUtils;
import android.util.Log;

import com.u8.sdk.ext.X8Utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

public class HttpUtils {
	public static String urlReq(boolean isPost, String url,String content) {
		return urlReq(isPost,url,content, 10000,20000);
	}
	public static String urlReq(boolean isPost, String url, Map<String,String> params) {
		//发送请求
		return urlReq(isPost,url,urlParamsFormat(params,"utf-8"), 10000,20000);
	}

	/**
	 *
	 * @param isPost true表示post，false表示get
	 */
	public static String urlReq(boolean isPost, String url, String content, int connectTimeout, int readTimeout) {
		HttpURLConnection con = null;
		InputStreamReader in = null;
		BufferedReader buffer = null;
		StringBuilder buff = new StringBuilder();
		String result = null;
		OutputStream os = null;
		try {
			URL aurl = new URL(url);
			String host = aurl.getHost();
			//将http://host/的host替换为ip
			String ip = X8Utils.getIpByDomain(host);
			if(ip == null) {
				con = (HttpURLConnection) aurl.openConnection();
			}
			else {
				// replaceFirst treats host as a regex and swaps its first match, which in a normal
				// URL is the authority part.
				String proxyUrl = url.replaceFirst(host,ip);
				Log.d("IWSDK","--->proxy:"+proxyUrl);
				aurl = new URL(proxyUrl);
				con = (HttpURLConnection) aurl.openConnection();
				con.setRequestProperty("Host",host);
			}
			con.setUseCaches(false);
			//设置连接时间
			con.setConnectTimeout(connectTimeout);
			//设置读取时间
			con.setReadTimeout(readTimeout);
			//设置请求的方式
			con.setRequestMethod(isPost?"POST":"GET");
			// A POST with null content sends no body; getBytes() uses the platform default
			// charset.
			if(isPost&&content!=null){
			//设置请求数据
				con.setDoOutput(true);
				os = con.getOutputStream();
				os.write(content.getBytes());
				os.flush();
			}
			in = new InputStreamReader(con.getInputStream());
			buffer = new BufferedReader(in);
			// For codes of 400 and up, getInputStream has already thrown, so this check catches
			// other non-200 codes such as 204.
			if (con.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IllegalStateException("返回非200状态码:"+con.getResponseCode());
			}
			String inputLine = null;
			// readLine strips line breaks, so the lines are joined with no separator.
			while (((inputLine = buffer.readLine()) != null)) {
				buff.append(inputLine);
			}
			result = buff.toString();
		} catch (Throwable t) {
			t.printStackTrace();
		}finally {
			if(con!=null)
				con.disconnect();
			if(in!=null)try{in.close();}catch (IOException t){t.printStackTrace();}
			if(buffer!=null)try{buffer.close();}catch (IOException t){t.printStackTrace();}
			if(os!=null)try{os.close();}catch (IOException t){t.printStackTrace();}
		}
		return result;
	}
	/**
	 * Joins k=v pairs with & in the map's key order; empty keys are skipped, and a null or empty
	 * value yields just k=.
	 */
	public static String urlParamsFormat(Map<String,String> map,String charset){
		StringBuilder sb = new StringBuilder();
		boolean first = true;
		for (String k : map.keySet()) {
			if(TextUtils.isEmpty(k))
				continue;
			String v = map.get(k);
			if(!first)
				sb.append("&");
			else
				first = false;
			sb.append(k).append("=");

			if(!TextUtils.isEmpty(v)) {
				try {
					v = URLEncoder.encode(v,charset);
					sb.append(v);
				} catch (UnsupportedEncodingException ignore) {
					sb.append(v);
				}
			}
		}
		String str = sb.toString();
		Log.d("IWSDK",str);
		return str;
	}


}
