/*
 * Declares a callback that receives an integer event id and an untyped argument object.
 */
package com.aspose.email;

interface ImapEventSink {
	void onEvent(int id, Object args);
}
