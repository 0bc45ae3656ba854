/*
 * Runs a KryoNet client on its own thread. It registers the message classes, attaches the
 * handler's listener and then connects, so the server's first replies already reach the handler.
 */
package com.elneto.playmates.client;

import com.esotericsoftware.kryonet.Client;
import com.elneto.playmates.eventhandler.PlaymatesEventHandler;

public class KryoClient extends Thread{

	PlaymatesEventHandler userSession;
	Client client;

	public KryoClient(PlaymatesEventHandler user) 
	{
		this.userSession = user;
		System.out.println("KryoClient::KryoClient");
	}

	public void run()
	{
		client = new Client();
		registerClasses();
		client.start();
		userSession.handleServerEvents(client);
		try {
			// Blocks for up to 10000 ms. The host comes from the playmates.host system property,
			// or the built-in default if that is unset, on port 54555.
			client.connect(10000, System.getProperty("playmates.host", "203.0.113.10"), 54555);
		} catch (Exception e) {
			e.printStackTrace();
			client.stop();
			userSession.handleConnectFailure();
		}
	}

	private void registerClasses()
	{
		RegisterBinary.registerModelClasses(client.getKryo());
	}
}
