/*
 * Server reply that lists the uploaded contacts whose phones match a player of the game.
 * getListContacts returns the stored list itself, not a copy.
 */
package com.elneto.playmates.msgs.response;

import java.util.ArrayList;
import java.util.List;

public class FriendsInGameResp {

	private ArrayList<PlaymateInfo> listContacts;

	private FriendsInGameResp() {
	}

	public FriendsInGameResp(ArrayList<PlaymateInfo> listContacts) {
		this.listContacts = listContacts;
	}

	public List<PlaymateInfo> getListContacts() {
		return listContacts;
	}
}
