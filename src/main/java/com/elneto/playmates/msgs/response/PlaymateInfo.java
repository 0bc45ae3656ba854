/*
 * Phone and name of an uploaded contact who is a player. The constructor takes the phone first,
 * the reverse of ContactInfo's constructor.
 */
package com.elneto.playmates.msgs.response;

public class PlaymateInfo {

	private String phone;
	private String name;

	private PlaymateInfo() {
	}

	public PlaymateInfo(String phone, String name) {
		this.phone = phone;
		this.name = name;
	}

	public String getPhone() {
		return phone;
	}

	public String getName() {
		return name;
	}
}
