/*
 * Event handler that relays each invocation to every handler in its owner's invocation list,
 * passing the same sender and arguments through unchanged.
 */
package com.aspose.email;

import com.aspose.email.system.EventArgs;
import com.aspose.email.system.EventHandler;

class ImapCommandEventForwarder extends EventHandler {
	/**
	 * Constructor.
	 *
	 * @param owner The owner object.
	 */
	ImapCommandEventForwarder (ICommand$1 owner) {
		this.owner = owner;
	}

	@Override
	public void invoke (Object sender, EventArgs e) {
		// Handlers run in list order on the calling thread, and one that throws stops the rest.
		for (EventHandler handler : owner.invocationList)
			handler.invoke (sender, e);
	}

	/**
	 * The owner object.
	 */
	final ICommand$1 owner;
}
