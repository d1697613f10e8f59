/*
 * Checks the message DAL's service calls against WebServiceStub, whose lastHost records which
 * service host each request named. A call that fails to connect should return
 * RETURN_INTERNET_ERROR, store 2 under SERVICE_URL and send later calls to the second host. A
 * message ID the service does not have should give null.
 */
package com.evredex.msgboard.dal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.evredex.msgboard.ServiceTestBase;
import com.evredex.msgboard.common.GlobelSystem;
import com.evredex.msgboard.model.MyMessage;

import org.junit.Test;

import java.net.ServerSocket;

public class WebServiceHelperTest extends ServiceTestBase {

	/** Points the proxy at a port where nothing listens. */
	private static void serviceUnreachable() throws Exception {
		// The socket closes on leaving the try block, so the port it was given has nothing
		// listening on it.
		try (ServerSocket socket = new ServerSocket(0)) {
			System.setProperty("http.proxyPort", String.valueOf(socket.getLocalPort()));
		}
	}

	@Test
	public void unreachableServiceSwitchesToTheSecondUrlAndRemembersIt() throws Exception {
		MessageWebDAL dal = new MessageWebDAL(app);
		assertNotNull(dal.getMessagesByBoardIDTop(1));
		if (service.lastHost.equals("service-b.example")) {
			// An earlier test in this JVM left the helper on the second URL: fail once to go back.
			serviceUnreachable();
			dal.getMessagesByBoardIDTop(1);
			System.setProperty("http.proxyPort", String.valueOf(service.getPort()));
			dal.getMessagesByBoardIDTop(1);
		}
		assertEquals("service-a.example", service.lastHost);

		serviceUnreachable();
		// The empty message never reaches a server, because nothing listens on the proxy port.
		assertEquals(GlobelSystem.RETURN_INTERNET_ERROR, dal.addMessage(new MyMessage()));
		assertEquals(2, new SPHelper(app).getValueInt("SERVICE_URL"));

		System.setProperty("http.proxyPort", String.valueOf(service.getPort()));
		assertNotNull(dal.getMessagesByBoardIDTop(1));
		// The stored choice holds after the service is reachable again: this request names the
		// second host.
		assertEquals("service-b.example", service.lastHost);
	}

	@Test
	public void unknownMessageIdGivesNull() {
		// No message has been posted yet, so the service answers ID 99 with no Result element.
		assertNull(new MessageWebDAL(app).getMessageByMessageID(99));
	}
}
