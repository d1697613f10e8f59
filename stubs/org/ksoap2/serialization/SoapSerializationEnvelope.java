/*
 * Stand-in for ksoap2's SoapSerializationEnvelope, which no registry here serves: writes bodyOut
 * as a SOAP 1.2 request and reads a response's Body into bodyIn.
 */
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

public class SoapSerializationEnvelope extends SoapEnvelope {
	/** Kept for the callers; the parameters are written unqualified in the method's namespace either way. */
	public boolean dotNet;

	public SoapSerializationEnvelope(int version) {
		super(version);
	}

	public void setOutputSoapObject(Object soapObject) {
		bodyOut = soapObject;
	}

	/** Writes bodyOut as Envelope/Body/method, one child element a parameter. */
	public void write(OutputStream out) throws IOException {
		try {
			SoapObject rpc = (SoapObject) bodyOut;
			Document doc = newBuilder().newDocument();
			Element envelope = doc.createElementNS(ENV, "soap12:Envelope");
			Element body = doc.createElementNS(ENV, "soap12:Body");
			Element method = doc.createElementNS(rpc.namespace, rpc.name);
			for (PropertyInfo p : rpc.properties) {
				Element param = doc.createElementNS(rpc.namespace, p.name);
				param.setTextContent(String.valueOf(p.value));
				method.appendChild(param);
			}
			doc.appendChild(envelope).appendChild(body).appendChild(method);
			TransformerFactory.newInstance().newTransformer()
					.transform(new DOMSource(doc), new StreamResult(out));
		} catch (Exception e) {
			throw new IOException("cannot write the SOAP request", e);
		}
	}

	/** Reads the Body's first element into bodyIn, its child elements as text properties. */
	public void parse(InputStream in) throws IOException {
		Element response;
		try {
			Document doc = newBuilder().parse(in);
			Node body = doc.getElementsByTagNameNS(ENV, "Body").item(0);
			response = firstElement(body.getFirstChild());
		} catch (Exception e) {
			throw new IOException("not a SOAP response", e);
		}
		if ("Fault".equals(response.getLocalName())) {
			throw new IOException("SOAP fault: " + response.getTextContent());
		}
		SoapObject result = new SoapObject(response.getNamespaceURI(), response.getLocalName());
		for (Element e = firstElement(response.getFirstChild()); e != null; e = firstElement(e.getNextSibling())) {
			PropertyInfo p = new PropertyInfo();
			p.setName(e.getLocalName());
			p.setValue(e.getTextContent());
			result.addProperty(p);
		}
		bodyIn = result;
	}

	private static DocumentBuilder newBuilder() throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		return factory.newDocumentBuilder();
	}

	private static Element firstElement(Node node) {
		while (node != null && node.getNodeType() != Node.ELEMENT_NODE) {
			node = node.getNextSibling();
		}
		return (Element) node;
	}
}
