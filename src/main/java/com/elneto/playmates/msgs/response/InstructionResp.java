/*
 * Server message that carries one int code from the constants below. The stub sends
 * STATUS_CONNECTED on every new connection, and then INSTR_REGISTER or INSTR_UPLOAD_CONTACTS after
 * a login or a registration.
 */
package com.elneto.playmates.msgs.response;

public class InstructionResp {

	public static final int STATUS_CONNECTED = 1;
	public static final int INSTR_LOGIN = 2;
	public static final int INSTR_REGISTER = 3;
	public static final int INSTR_UPLOAD_CONTACTS = 4;

	private int instruction;

	private InstructionResp() {
	}

	public InstructionResp(int instruction) {
		this.instruction = instruction;
	}

	public int getInstruction() {
		return instruction;
	}
}
