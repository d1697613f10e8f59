/*
 * Stand-in for ksoap2's HttpTransportSE, which no registry here serves: POSTs the envelope as
 * SOAP 1.2 over HTTP and parses the answer; a failed connection or HTTP status throws IOException.
 */
package org.ksoap2.transport;

import org.ksoap2.serialization.SoapSerializationEnvelope;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpTransportSE {
	/** Kept for the callers; this stand-in keeps no copy of the traffic. */
	public boolean debug;
	private final String url;
	private final int timeout;

	public HttpTransportSE(String url, int timeout) {
		this.url = url;
		this.timeout = timeout;
	}

	public void call(String soapAction, SoapSerializationEnvelope envelope) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			conn.setConnectTimeout(timeout);
			conn.setReadTimeout(timeout);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type",
					"application/soap+xml; charset=utf-8; action=\"" + soapAction + "\"");
			try (OutputStream out = conn.getOutputStream()) {
				envelope.write(out);
			}
			int status = conn.getResponseCode();
			if (status != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + status + " from " + url);
			}
			try (InputStream in = conn.getInputStream()) {
				envelope.parse(in);
			}
		} finally {
			conn.disconnect();
		}
	}
}
