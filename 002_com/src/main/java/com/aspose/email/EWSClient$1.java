/*
 * Event bound to one EWSClient; constructing it sets that client's
 * RootFolderServerNotificationsDelegate to a NotificationForwarder1 built from this event.
 */
package com.aspose.email;

import com.aspose.email.system.Event;
import com.aspose.email.system.EventHandler;

class EWSClient$1 extends Event<EventHandler<ServerNotificationEventArgs>>
{
	final EWSClient client;

	EWSClient$1(EWSClient client)
	{
		super();
		this.client = client;
		this.client.RootFolderServerNotificationsDelegate = new NotificationForwarder1(this);
	}
}
