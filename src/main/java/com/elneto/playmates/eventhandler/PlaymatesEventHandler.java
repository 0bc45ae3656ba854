/*
 * Reacts to messages arriving on the KryoNet client and drives the login, registration and contact
 * upload steps, opening activities when the user must act. The connection seen with a connected or
 * login instruction is kept in _connection. uploadContacts, register and handleFriendsInGameResp
 * later use it, so that instruction must arrive first. login reads the game id and phone number
 * from Connector. A FriendsInGameResp ends the flow: it records the count, closes the connection
 * and shows CountOfFriendsInGame.
 */
package com.elneto.playmates.eventhandler;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.esotericsoftware.kryonet.Client;
import com.esotericsoftware.kryonet.Connection;
import com.esotericsoftware.kryonet.Listener;
import com.elneto.activities.CountOfFriendsInGame;
import com.elneto.activities.SmsVerificationActivity;
import com.elneto.activities.UploadContactsActivity;
import com.elneto.gabbarteenpatti.R;
import com.elneto.playmates.client.Connector;
import com.elneto.playmates.msgs.client2server.ContactInfo;
import com.elneto.playmates.msgs.client2server.LoginReq;
import com.elneto.playmates.msgs.client2server.RegisterReq;
import com.elneto.playmates.msgs.client2server.UploadContactsReq;
import com.elneto.playmates.msgs.response.FriendsInGameResp;
import com.elneto.playmates.msgs.response.InstructionResp;
import com.elneto.playmates.msgs.response.PlaymateInfo;
import com.elneto.utils.Contact;

import java.util.List;

public class PlaymatesEventHandler{

        private String phoneNumber;
        private String name ;
        private Context appContext;
        private SharedPreferences sharedPreference;
        private int userCount;
        private List<Contact> allmyfriends;
        private Connection _connection ;
        
        public String getName() {
			return name;
		}


		public void setName(String name) {
			this.name = name;
		}


		public String getPhoneNumber() {
			return phoneNumber;
		}


		public void setPhoneNumber(String phoneNumber) {
			this.phoneNumber = phoneNumber;
		}
		
		
		/**
		 * contactList is stored as given, and Connector passes null here.
		 */
		public PlaymatesEventHandler(Context appContext , List<Contact> contactList ) 
        {
        	this.appContext = appContext;
        	this.allmyfriends = contactList;
        
        }
		
		public PlaymatesEventHandler() 
        {
        	
        }
        

		/**
		 * Must be called before the client connects, as KryoClient does, so the listener sees the
		 * first instruction the server sends. KryoNet calls received on the client's update
		 * thread, not the UI thread.
		 */
		public void handleServerEvents(Client client) 
        {
        	client.addListener(new Listener()
            { 
                public void received(Connection connection, Object object) 
                {
                	if(object instanceof InstructionResp)
                	{
						InstructionResp resp = (InstructionResp) object;
						if(resp.getInstruction() == InstructionResp.STATUS_CONNECTED || resp.getInstruction() == InstructionResp.INSTR_LOGIN)
						{
						    // Kept so later sends, such as uploadContacts and register, can reach
						    // the server without a connection argument.
						    _connection = connection;
						    login(connection);
						}
						
					
						// This test runs apart from the login test above, so the register and
						// upload branches are checked for every InstructionResp.
						if(resp.getInstruction() == InstructionResp.INSTR_REGISTER)
						{
							handleRegisterReq(connection);
						}
						
						 else if(resp.getInstruction() == InstructionResp.INSTR_UPLOAD_CONTACTS ) 
				         {
				        	 handleUploadContactsReq(connection);
				        	 
				         }
					}
                	
		         	else if(object instanceof FriendsInGameResp)
		         	{
			         		handleFriendsInGameResp((FriendsInGameResp)object);
		         	}
                }
                
				
            });
        }
		
		/**
		 * Called from the KryoClient thread after a failed connect. A Toast must be shown from the
		 * main looper, so the work is posted there.
		 */
		public void handleConnectFailure()
		{
			new Handler(Looper.getMainLooper()).post(new Runnable()
			{
				public void run()
				{
					Toast.makeText(appContext, R.string.server_unreachable, Toast.LENGTH_SHORT).show();
				}
			});
		}

		private void handleFriendsInGameResp(FriendsInGameResp resp) 
		{
		
			System.out.println("in disconnection :::");
        	List<PlaymateInfo> info = resp.getListContacts();
        	// For example, three PlaymateInfo entries set userCount to 3, which getUserCount then
        	// reports.
        	setUserCount(info.size());
        	for(PlaymateInfo obj : info)
        	{
        		System.out.println("Phoene number ::: "+
        				obj.getPhone()+"::NAme ::: "+obj.getName());
        	}
        	
        	// Closes the connection stored at login, since this method receives no connection with
        	// the message.
        	_connection.close();
        	Intent intent = new Intent(appContext,CountOfFriendsInGame.class);
        	appContext.startActivity(intent);
        	
		}

		public void handleUploadContactsReq(Connection connection)
        {
        	Intent intent = new Intent(appContext, UploadContactsActivity.class);
        	appContext.startActivity(intent);
        	
        }
        
        public void uploadContacts(List<ContactInfo> contacts)
        {
        	
        	UploadContactsReq req = new UploadContactsReq();  
        	req.setListContacts(contacts);
        	
        	System.out.println("Player:UploadContacts");
            
        	_connection.sendTCP(req);
        	
        } 

        
        public void register(String nam,String phNum, Context smsVerifyContext)
        {
        	phoneNumber = phNum;
        	name = nam;
        	// Later activities in this class are started from this context instead of the one
        	// given to the constructor.
        	appContext = smsVerifyContext;
        	RegisterReq req = new RegisterReq(phNum, name, "");
        	System.out.println("_connection :::::::::::::"+_connection);
        	_connection.sendTCP(req);
        		
        }

        private void handleRegisterReq(Connection connection)
        {
        	  System.out.println("Player:register:::::"+phoneNumber);
        	  // The number is present once register or setPhoneNumber has run. In that case the
        	  // request is resent with the stored name; otherwise SmsVerificationActivity opens to
        	  // collect the details.
        	  if(null != phoneNumber)
        	  {
        		  RegisterReq req = new RegisterReq(phoneNumber, name, "");  
               connection.sendTCP(req); 
        	  }
        	else
        	{
        		
        		Intent intent = new Intent(appContext, SmsVerificationActivity.class);
            	appContext.startActivity(intent); 
        	}
        	
        }
        
        protected void login(Connection connection)
        {	

            LoginReq lreq = new LoginReq();
            lreq.setMobileid(Connector.getPhnum());
            lreq.setGameid(Connector.getGameid());
            lreq.setDeviceType("android");
            System.out.println("Player:login");

            // Sent on the connection that delivered the instruction, which is also the one just
            // stored in _connection.
            connection.sendTCP(lreq);
        }

        public void registerSharedPrefrence(SharedPreferences sharedPref)
        {
        	 sharedPreference =  sharedPref;
        }


		public int getUserCount() {
			return userCount;
		}


		public void setUserCount(int userCount) {
			this.userCount = userCount;
		}

}
