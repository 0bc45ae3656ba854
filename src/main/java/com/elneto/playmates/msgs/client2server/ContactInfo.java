/*
 * One contact's name and phone from the device; the server stub matches contacts to players by the
 * phone's digits only.
 */
package com.elneto.playmates.msgs.client2server;

public class ContactInfo {

	private String name;
	private String phone;

	private ContactInfo() {
	}

	public ContactInfo(String name, String phone) {
		this.name = name;
		this.phone = phone;
	}

	public String getName() {
		return name;
	}

	public String getPhone() {
		return phone;
	}
}
