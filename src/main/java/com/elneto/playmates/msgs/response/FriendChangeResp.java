/*
 * Response message type with no fields or methods.
 */
package com.elneto.playmates.msgs.response;

public class FriendChangeResp {
}
