/*
 * Request message that adds no fields to BaseReq.
 */
package com.elneto.playmates.msgs.client2server;

public class PlayerExitReq extends BaseReq {
}
