/*
 * Contact upload message. setListContacts copies the given list into a new ArrayList, so later
 * changes to the caller's list do not reach the message, and a null list throws.
 */
package com.elneto.playmates.msgs.client2server;

import java.util.ArrayList;
import java.util.List;

public class UploadContactsReq extends BaseReq {

	private ArrayList<ContactInfo> listContacts;

	public List<ContactInfo> getListContacts() {
		return listContacts;
	}

	public void setListContacts(List<ContactInfo> listContacts) {
		this.listContacts = new ArrayList<ContactInfo>(listContacts);
	}
}
