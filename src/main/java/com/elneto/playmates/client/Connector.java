/*
 * Keeps one shared Connector whose game id and phone number feed the login request. Each
 * getInstance call builds a new event handler and starts a network thread for it.
 */
package com.elneto.playmates.client;

import android.content.Context;

import com.elneto.playmates.eventhandler.PlaymatesEventHandler;

public class Connector {

	private String game_id;
	private String ph_num;
	private PlaymatesEventHandler _pmUser = null;
	private static Connector _instance;

	public Connector() {

	}

	
	/**
	 * getInstance must have run first, because these read the shared instance.
	 */
	public static String getGameid() {
		return _instance.game_id;
	}

	public static void setGameid(String gameid) {
		_instance.game_id = gameid;
	}

	public static String getPhnum() {
		return _instance.ph_num;
	}

	public static void setPhnum(String phnum) {
		_instance.ph_num = phnum;
	}


	/**
	 * The id and number are stored only on the first call. Every call, including later ones,
	 * replaces the handler and starts another KryoClient thread.
	 */
	@SuppressWarnings("static-access")
	public static Connector getInstance(Context appContext,String gameid, String phnum) 
	{
		if(_instance == null)
		{

			_instance = new Connector();
			_instance.game_id = gameid;
			_instance.ph_num = phnum;

		}
		_instance._pmUser = new PlaymatesEventHandler(appContext,null);
		new KryoClient(_instance._pmUser).start();
		return _instance;
	}
	
	public static PlaymatesEventHandler getPlayMateUser()
	{
	  return _instance._pmUser;	
	}

}
