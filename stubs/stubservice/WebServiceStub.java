/*
 * Stand-in for the app's two SOAP web services, message_service.asmx and ad_service.asmx, which
 * cannot be had here. A small HTTP server on 127.0.0.1: messages kept in memory, ads read from
 * ads.json beside this file, and the ads' placeholder image served by GET. The app reaches it
 * through the JVM's proxy setting (-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT), so the
 * service URLs in WebServiceHelper stay as they are.
 */
package stubservice;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

public class WebServiceStub {
	/** How many of a board's latest messages getMessagesByBoardIDTop returns. */
	public static final int TOP_COUNT = 20;
	private static final String ENV = "http://www.w3.org/2003/05/soap-envelope";
	private static final String NAMESPACE = "http://service.example/";

	private final HttpServer server;
	private final List<JSONObject> messages = new ArrayList<JSONObject>();
	private final JSONObject ads;
	/** The host named by the latest service request. */
	public volatile String lastHost;

	/** Starts listening on 127.0.0.1 at the port, 0 for any free one. */
	public WebServiceStub(int port) throws IOException {
		ads = JSON.parseObject(new String(resource("ads.json"), StandardCharsets.UTF_8));
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		// Through a proxy the request URI is absolute; its path is what counts.
		String path = exchange.getRequestURI().getPath();
		try {
			if ("GET".equals(exchange.getRequestMethod()) && path.endsWith(".png")) {
				send(exchange, 200, "image/png", resource("ad.png"));
			} else if (path.endsWith("/message_service.asmx") || path.endsWith("/ad_service.asmx")) {
				lastHost = exchange.getRequestHeaders().getFirst("Host");
				DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
				factory.setNamespaceAware(true);
				Document request = factory.newDocumentBuilder().parse(exchange.getRequestBody());
				Element method = firstElement(request.getElementsByTagNameNS(ENV, "Body").item(0).getFirstChild());
				Map<String, String> params = new LinkedHashMap<String, String>();
				for (Element e = firstElement(method.getFirstChild()); e != null; e = firstElement(e.getNextSibling())) {
					params.put(e.getLocalName(), e.getTextContent());
				}
				String name = method.getLocalName();
				String result = path.endsWith("/ad_service.asmx") ? adService(name, params)
						: messageService(name, params);
				send(exchange, 200, "application/soap+xml; charset=utf-8", envelope(name, result));
			} else {
				send(exchange, 404, "text/plain", new byte[0]);
			}
		} catch (Exception e) {
			send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		}
	}

	private synchronized String messageService(String method, Map<String, String> params) {
		switch (method) {
		case "addMessage":
			JSONObject message = JSON.parseObject(params.get("jsonStr"));
			message.put("messageID", messages.size() + 1);
			messages.add(message);
			return "操作成功";
		case "getMessageByMessageID":
			int id = Integer.parseInt(params.get("messageID"));
			return id >= 1 && id <= messages.size() ? messages.get(id - 1).toJSONString() : null;
		case "getMessagesByBoardIDTop":
			JSONArray board = new JSONArray();
			for (JSONObject m : messages) {
				if (String.valueOf(m.get("boardID")).equals(params.get("boardID"))) {
					board.add(m);
				}
			}
			return JSON.toJSONString(board.subList(Math.max(0, board.size() - TOP_COUNT), board.size()));
		case "getMessagesBySearch":
			JSONArray found = new JSONArray();
			for (JSONObject m : messages) {
				if (m.getString("content").contains(params.get("contentlike"))) {
					found.add(m);
				}
			}
			return found.toJSONString();
		default:
			throw new IllegalArgumentException("no method " + method);
		}
	}

	private String adService(String method, Map<String, String> params) {
		if (!"getAdByAdID".equals(method)) {
			throw new IllegalArgumentException("no method " + method);
		}
		JSONObject ad = ads.getJSONObject(params.get("adID"));
		return ad == null ? null : ad.toJSONString();
	}

	/** The SOAP 1.2 answer; a null result leaves the Result element out. */
	private static byte[] envelope(String method, String result) {
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>")
				.append("<soap:Envelope xmlns:soap=\"").append(ENV).append("\"><soap:Body>")
				.append('<').append(method).append("Response xmlns=\"").append(NAMESPACE).append("\">");
		if (result != null) {
			xml.append('<').append(method).append("Result>")
					.append(result.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"))
					.append("</").append(method).append("Result>");
		}
		xml.append("</").append(method).append("Response></soap:Body></soap:Envelope>");
		return xml.toString().getBytes(StandardCharsets.UTF_8);
	}

	private static Element firstElement(Node node) {
		while (node != null && node.getNodeType() != Node.ELEMENT_NODE) {
			node = node.getNextSibling();
		}
		return (Element) node;
	}

	private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private static byte[] resource(String name) throws IOException {
		try (InputStream in = WebServiceStub.class.getResourceAsStream(name)) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			in.transferTo(out);
			return out.toByteArray();
		}
	}

	/** Runs the stand-in from the command line: the port is the first argument, 8080 if none. */
	public static void main(String[] args) throws IOException {
		WebServiceStub stub = new WebServiceStub(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("message_service.asmx and ad_service.asmx on 127.0.0.1:" + stub.getPort());
	}
}
