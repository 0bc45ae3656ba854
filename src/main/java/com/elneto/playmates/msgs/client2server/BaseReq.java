/*
 * Common base type, with no fields, that the request messages extend.
 */
package com.elneto.playmates.msgs.client2server;

public class BaseReq {
}
