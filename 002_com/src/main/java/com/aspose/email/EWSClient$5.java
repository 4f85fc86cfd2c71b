/*
 * Event bound to one EWSClient; constructing it sets that client's
 * ContactsFolderServerNotificationsDelegate to a NotificationForwarder5 built from this event.
 */
package com.aspose.email;

import com.aspose.email.system.Event;
import com.aspose.email.system.EventHandler;

class EWSClient$5 extends Event<EventHandler<ServerNotificationEventArgs>>
{
	final EWSClient client;

	EWSClient$5(EWSClient client)
	{
		super();
		this.client = client;
		this.client.ContactsFolderServerNotificationsDelegate = new NotificationForwarder5(this);
	}
}
