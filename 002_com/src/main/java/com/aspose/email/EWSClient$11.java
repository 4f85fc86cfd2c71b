/*
 * Event bound to one EWSClient; constructing it sets that client's
 * OutboxFolderServerNotificationsDelegate to a NotificationForwarder11 built from this event.
 */
package com.aspose.email;

import com.aspose.email.system.Event;
import com.aspose.email.system.EventHandler;

class EWSClient$11 extends Event<EventHandler<ServerNotificationEventArgs>>
{
	final EWSClient client;

	EWSClient$11(EWSClient client)
	{
		super();
		this.client = client;
		this.client.OutboxFolderServerNotificationsDelegate = new NotificationForwarder11(this);
	}
}
