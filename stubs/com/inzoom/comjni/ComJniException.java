/*
 * Stand-in for com.inzoom.comjni.ComJniException of the COM bridge to Excel and Word (host
 * programs not on this machine): a failed call through the bridge.
 */
package com.inzoom.comjni;

public class ComJniException extends Exception {
	public ComJniException(String message) {
		super(message);
	}
}
