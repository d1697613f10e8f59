/*
 * Stand-in for ksoap2's SoapEnvelope, which no registry here serves: only the members the app
 * calls. This stand-in speaks SOAP 1.2 alone.
 */
package org.ksoap2;

public class SoapEnvelope {
	public static final int VER12 = 120;
	public static final String ENV = "http://www.w3.org/2003/05/soap-envelope";

	/** The parsed response body, set by the transport's call. */
	public Object bodyIn;
	/** The request body to send. */
	public Object bodyOut;

	public SoapEnvelope(int version) {
	}
}
