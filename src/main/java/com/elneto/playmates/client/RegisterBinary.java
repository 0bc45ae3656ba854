/*
 * Gives each message class, plus ArrayList, a Kryo registration id, counting up from 51 in the
 * order listed.
 */
package com.elneto.playmates.client;

import com.esotericsoftware.kryo.Kryo;
import com.elneto.playmates.msgs.client2server.BaseReq;
import com.elneto.playmates.msgs.client2server.ContactInfo;
import com.elneto.playmates.msgs.client2server.LoginReq;
import com.elneto.playmates.msgs.client2server.PlayerExitReq;
import com.elneto.playmates.msgs.client2server.RegisterReq;
import com.elneto.playmates.msgs.client2server.UploadContactsReq;
import com.elneto.playmates.msgs.response.FriendChangeResp;
import com.elneto.playmates.msgs.response.FriendsInGameResp;
import com.elneto.playmates.msgs.response.FriendsPlayingResp;
import com.elneto.playmates.msgs.response.InstructionResp;
import com.elneto.playmates.msgs.response.PlaymateInfo;

import java.util.ArrayList;

public class RegisterBinary {

	

	public static void registerModelClasses(Kryo kryo)
	{
		// Each id follows the class's position: BaseReq gets 51, RegisterReq 56, InstructionResp
		// 59 and ArrayList 62. Kryo decodes by id, so the peer must register the same classes in
		// the same order. Inserting or moving a line shifts every id after it.
		int iRegisterIndex = 51;
		//Requests
		kryo.register(BaseReq.class, iRegisterIndex++);
		kryo.register(ContactInfo.class, iRegisterIndex++);
		kryo.register(LoginReq.class, iRegisterIndex++);
        kryo.register(PlayerExitReq.class, iRegisterIndex++);
        kryo.register(UploadContactsReq.class, iRegisterIndex++);
        kryo.register(RegisterReq.class, iRegisterIndex++);
       
        
        //Response
        kryo.register(FriendChangeResp.class, iRegisterIndex++);
        kryo.register(FriendsPlayingResp.class, iRegisterIndex++);
        kryo.register(InstructionResp.class, iRegisterIndex++);
        kryo.register(PlaymateInfo.class, iRegisterIndex++);
        kryo.register(FriendsInGameResp.class, iRegisterIndex++);
        // Registered so that ArrayList instances inside messages are written by id.
        kryo.register(ArrayList.class, iRegisterIndex++);
    }
}
