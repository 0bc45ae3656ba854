/*
 * Registration message with phone, name and email. The server stub stores the name under the
 * phone's digits, for the game that the connection's earlier login named.
 */
package com.elneto.playmates.msgs.client2server;

public class RegisterReq extends BaseReq {

	private String phone;
	private String name;
	private String email;

	private RegisterReq() {
	}

	public RegisterReq(String phone, String name, String email) {
		this.phone = phone;
		this.name = name;
		this.email = email;
	}

	public String getPhone() {
		return phone;
	}

	public String getName() {
		return name;
	}
}
