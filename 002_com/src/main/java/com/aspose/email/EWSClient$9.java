/*
 * Event bound to one EWSClient; constructing it sets that client's
 * JournalFolderServerNotificationsDelegate to a NotificationForwarder9 built from this event.
 */
package com.aspose.email;

import com.aspose.email.system.Event;
import com.aspose.email.system.EventHandler;

class EWSClient$9 extends Event<EventHandler<ServerNotificationEventArgs>>
{
	final EWSClient client;

	EWSClient$9(EWSClient client)
	{
		super();
		this.client = client;
		this.client.JournalFolderServerNotificationsDelegate = new NotificationForwarder9(this);
	}
}
