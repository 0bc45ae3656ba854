/*
 * Runs a KryoNet server on TCP port 54555 holding each game's players in memory, keyed by phone
 * digits. Login remembers the connection's game and asks unknown phones to register, known ones to
 * upload contacts; an uploaded contact list comes back filtered to contacts registered in that
 * game.
 */
package com.elneto.playmates.server;

import com.esotericsoftware.kryonet.Connection;
import com.esotericsoftware.kryonet.Listener;
import com.esotericsoftware.kryonet.Server;
import com.elneto.playmates.client.RegisterBinary;
import com.elneto.playmates.msgs.client2server.ContactInfo;
import com.elneto.playmates.msgs.client2server.LoginReq;
import com.elneto.playmates.msgs.client2server.RegisterReq;
import com.elneto.playmates.msgs.client2server.UploadContactsReq;
import com.elneto.playmates.msgs.response.FriendsInGameResp;
import com.elneto.playmates.msgs.response.InstructionResp;
import com.elneto.playmates.msgs.response.PlaymateInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the game's playmates server, which this project does not hold.
 * A plain KryoNet server on TCP port 54555 that keeps each game's players in memory.
 */
public class PlaymatesServerStub {

	/** game id -> (phone digits -> player name) */
	private static final Map<String, Map<String, String>> players = new ConcurrentHashMap<String, Map<String, String>>();
	private static final Map<Connection, String> gameOfConnection = new HashMap<Connection, String>();

	public static void main(String[] args) throws IOException {
		start();
		System.out.println("PlaymatesServerStub: listening on TCP port 54555");
	}

	public static Server start() throws IOException {
		Server server = new Server();
		RegisterBinary.registerModelClasses(server.getKryo());
		server.addListener(new Listener() {
			public void connected(Connection connection) {
				connection.sendTCP(new InstructionResp(InstructionResp.STATUS_CONNECTED));
			}

			public void received(Connection connection, Object object) {
				String game = gameOfConnection.get(connection);
				if (object instanceof LoginReq) {
					LoginReq req = (LoginReq) object;
					gameOfConnection.put(connection, req.getGameid());
					boolean known = getPlayerName(req.getGameid(), req.getMobileid()) != null;
					connection.sendTCP(new InstructionResp(known ? InstructionResp.INSTR_UPLOAD_CONTACTS : InstructionResp.INSTR_REGISTER));
				} else if (object instanceof RegisterReq) {
					RegisterReq req = (RegisterReq) object;
					addPlayer(game, req.getPhone(), req.getName());
					connection.sendTCP(new InstructionResp(InstructionResp.INSTR_UPLOAD_CONTACTS));
				} else if (object instanceof UploadContactsReq) {
					ArrayList<PlaymateInfo> friends = new ArrayList<PlaymateInfo>();
					for (ContactInfo contact : ((UploadContactsReq) object).getListContacts()) {
						if (getPlayerName(game, contact.getPhone()) != null) {
							friends.add(new PlaymateInfo(contact.getPhone(), contact.getName()));
						}
					}
					connection.sendTCP(new FriendsInGameResp(friends));
				}
			}
		});
		server.bind(54555);
		server.start();
		return server;
	}

	public static void addPlayer(String game, String phone, String name) {
		players.computeIfAbsent(game, g -> new ConcurrentHashMap<String, String>()).put(digits(phone), name);
	}

	public static String getPlayerName(String game, String phone) {
		Map<String, String> gamePlayers = players.get(game);
		return gamePlayers == null ? null : gamePlayers.get(digits(phone));
	}

	private static String digits(String phone) {
		return phone == null ? "" : phone.replaceAll("\\D", "");
	}
}
