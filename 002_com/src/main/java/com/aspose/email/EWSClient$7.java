/*
 * Event bound to one EWSClient; constructing it sets that client's
 * DraftsFolderServerNotificationsDelegate to a NotificationForwarder7 built from this event.
 */
package com.aspose.email;

import com.aspose.email.system.Event;
import com.aspose.email.system.EventHandler;

class EWSClient$7 extends Event<EventHandler<ServerNotificationEventArgs>>
{
	final EWSClient client;

	EWSClient$7(EWSClient client)
	{
		super();
		this.client = client;
		this.client.DraftsFolderServerNotificationsDelegate = new NotificationForwarder7(this);
	}
}
