/*
 * Stand-in for the X8 server, the game's SDK server, which cannot be had here: a small HTTP server
 * on this machine (the JDK's own) with the two endpoints the app calls. The login endpoint gives
 * each new sdkUserID the next user ID and every login a fresh token; the order endpoint gives
 * each order a new number. A request that lacks what an endpoint needs gets state 0.
 */
package x8server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public class X8Server {

	private final HttpServer server;
	private final Map<String, Integer> userIds = new HashMap<String, Integer>();
	private final Map<String, Map<String, String>> lastForms = new HashMap<String, Map<String, String>>();
	private final AtomicLong orderSeq = new AtomicLong(System.currentTimeMillis());

	private X8Server(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/user/login.do", exchange -> answer(exchange, this::login));
		server.createContext("/pay/client/genoid.do", exchange -> answer(exchange, this::order));
		server.start();
	}

	public static X8Server start(int port) throws IOException {
		return new X8Server(port);
	}

	public void stop() {
		server.stop(0);
	}

	/**
	 * The last form posted to the path, or null.
	 */
	public synchronized Map<String, String> lastForm(String path) {
		return lastForms.get(path);
	}

	private synchronized JSONObject login(Map<String, String> form) throws JSONException {
		if (form.get("sign") == null || form.get("extension") == null) {
			return null;
		}
		JSONObject login = new JSONObject(form.get("extension"));
		String sdkUserID = login.optString("sdkUserID");
		if (sdkUserID.isEmpty()) {
			return null;
		}
		Integer userID = userIds.get(sdkUserID);
		if (userID == null) {
			userID = userIds.size() + 1;
			userIds.put(sdkUserID, userID);
		}
		return new JSONObject().put("userID", userID).put("sdkUserID", sdkUserID)
				.put("username", "x8_" + userID).put("sdkUsername", login.optString("sdkUsername", sdkUserID))
				.put("token", UUID.randomUUID().toString().replace("-", ""));
	}

	private JSONObject order(Map<String, String> form) throws JSONException {
		for (String needed : new String[]{"user_id", "goods_id", "total_fee", "sign"}) {
			if (form.get(needed) == null || form.get(needed).isEmpty()) {
				return null;
			}
		}
		return new JSONObject().put("order_no", String.valueOf(orderSeq.incrementAndGet()))
				.put("extension", form.containsKey("extension") ? form.get("extension") : "");
	}

	private interface Endpoint {
		JSONObject handle(Map<String, String> form) throws JSONException;
	}

	private void answer(HttpExchange exchange, Endpoint endpoint) throws IOException {
		Map<String, String> form = parseForm(exchange.getRequestBody());
		synchronized (this) {
			lastForms.put(exchange.getHttpContext().getPath(), form);
		}
		String body;
		try {
			JSONObject data = endpoint.handle(form);
			body = data == null ? "{\"state\":0}" : new JSONObject().put("state", 1).put("data", data).toString();
		} catch (JSONException e) {
			body = "{\"state\":0}";
		}
		System.out.println("X8 server: " + exchange.getRequestURI() + " " + form + " -> " + body);
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(200, bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}

	private static Map<String, String> parseForm(InputStream in) throws IOException {
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		in.transferTo(buffer);
		Map<String, String> form = new HashMap<String, String>();
		for (String pair : buffer.toString(StandardCharsets.UTF_8).split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		return form;
	}
}
