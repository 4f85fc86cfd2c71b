/*
 * Event bound to one EWSClient; constructing it sets that client's
 * SentItemsFolderServerNotificationsDelegate to a NotificationForwarder2 built from this event.
 */
package com.aspose.email;

import com.aspose.email.system.Event;
import com.aspose.email.system.EventHandler;

class EWSClient$2 extends Event<EventHandler<ServerNotificationEventArgs>>
{
	final EWSClient client;

	EWSClient$2(EWSClient client)
	{
		super();
		this.client = client;
		this.client.SentItemsFolderServerNotificationsDelegate = new NotificationForwarder2(this);
	}
}
