/*
 * Event bound to one EWSClient; constructing it sets that client's
 * InboxFolderServerNotificationsDelegate to a NotificationForwarder8 built from this event.
 */
package com.aspose.email;

import com.aspose.email.system.Event;
import com.aspose.email.system.EventHandler;

class EWSClient$8 extends Event<EventHandler<ServerNotificationEventArgs>>
{
	final EWSClient client;

	EWSClient$8(EWSClient client)
	{
		super();
		this.client = client;
		this.client.InboxFolderServerNotificationsDelegate = new NotificationForwarder8(this);
	}
}
