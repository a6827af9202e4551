/*
 * Blocking HTTP calls, plus checks of the connectivity state and a debug flag. request encodes the
 * non-null parameters as form text and sends it in the query for GET or in the body otherwise. It
 * returns the body of a 200 answer, and turns any other status or an I/O failure into a
 * WelvarenException.
 */
package com.welvaren.sdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.welvaren.net.WelvarenException;
import com.welvaren.net.WelvarenParameters;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

public class NetUtil {
	/** Blocking HTTP request; parameters go in the query for GET, else in a form body. */
	public static String request(Context context, String url, String method, WelvarenParameters params,
			WelvarenParameters headers) throws WelvarenException {
		try {
			// Example: id=7, name=null and q="a b" give id=7&q=a+b; only values are encoded, not
			// keys.
			StringBuilder form = new StringBuilder();
			if (params != null)
				for (Map.Entry<String, String> e : params.entrySet())
					if (e.getValue() != null)
						form.append(form.length() == 0 ? "" : "&").append(e.getKey()).append('=')
								.append(URLEncoder.encode(e.getValue(), "UTF-8"));
			boolean get = "GET".equals(method);
			HttpURLConnection conn = (HttpURLConnection) new URL(get && form.length() > 0 ? url + "?" + form : url)
					.openConnection();
			conn.setRequestMethod(method);
			if (headers != null)
				for (Map.Entry<String, String> e : headers.entrySet())
					conn.setRequestProperty(e.getKey(), e.getValue());
			// A non-GET request always writes a body, which is empty if no parameter had a value.
			if (!get) {
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				conn.getOutputStream().write(form.toString().getBytes("UTF-8"));
			}
			int status = conn.getResponseCode();
			// Only 200 is accepted, so a 201 or 204 also throws, carrying that status.
			if (status != HttpURLConnection.HTTP_OK)
				throw new WelvarenException("HTTP " + status, status);
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			for (int n; (n = in.read(buf)) > 0;)
				out.write(buf, 0, n);
			in.close();
			return out.toString("UTF-8");
		} catch (java.io.IOException e) {
			// I/O failures carry status 0 from the one-argument constructor.
			throw new WelvarenException(e.toString());
		}
	}

	/** Whether the network is up; with wifiOnly, only a Wi-Fi connection counts. */
	public static boolean isConnected(Context context, boolean wifiOnly) {
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
		// No active network gives false, and with wifiOnly a mobile connection also gives false.
		return info != null && info.isConnected() && (!wifiOnly || info.getType() == ConnectivityManager.TYPE_WIFI);
	}

	/** The debug flag, switched by the hidden check of the login page. */
	public static boolean isDebug(Context context) {
		// Reads false until the preference has been written.
		return context.getSharedPreferences("welvaren_sdk", Context.MODE_PRIVATE).getBoolean("debug", false);
	}
}
