/*
 * Login message with a mobile id, a game id and a device type. The server stub remembers the game
 * id for the connection and looks the mobile id up under it to choose between asking for
 * registration and asking for the contact upload.
 */
package com.elneto.playmates.msgs.client2server;

public class LoginReq extends BaseReq {

	private String mobileid;
	private String gameid;
	private String deviceType;

	public String getMobileid() {
		return mobileid;
	}

	public void setMobileid(String mobileid) {
		this.mobileid = mobileid;
	}

	public String getGameid() {
		return gameid;
	}

	public void setGameid(String gameid) {
		this.gameid = gameid;
	}

	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}
}
