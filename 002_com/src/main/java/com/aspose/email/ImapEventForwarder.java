/*
 * Event handler that relays each invocation to every handler in the owning event's invocation
 * list, with the same sender and arguments; ImapIdleCommand keeps one as its responseHandler.
 */
package com.aspose.email;

import com.aspose.email.system.Event;
import com.aspose.email.system.EventArgs;
import com.aspose.email.system.EventHandler;

class ImapEventForwarder extends EventHandler {
	/**
	 * Constructor.
	 *
	 * @param owner The owner object.
	 */
	ImapEventForwarder (Event<EventHandler> owner) {
		this.owner = owner;
	}

	@Override
	public void invoke (Object sender, EventArgs e) {
		// The list is read at each invocation, so handlers added to the event after this forwarder
		// was built are still reached.
		for (EventHandler handler : owner.invocationList)
			handler.invoke (sender, e);
	}

	/**
	 * The owner object.
	 */
	final Event<EventHandler> owner;
}
