/*
 * Event bound to one EWSClient; constructing it sets that client's
 * DeletedItemsFolderServerNotificationsDelegate to a NotificationForwarder6 built from this event.
 */
package com.aspose.email;

import com.aspose.email.system.Event;
import com.aspose.email.system.EventHandler;

class EWSClient$6 extends Event<EventHandler<ServerNotificationEventArgs>>
{
	final EWSClient client;

	EWSClient$6(EWSClient client)
	{
		super();
		this.client = client;
		this.client.DeletedItemsFolderServerNotificationsDelegate = new NotificationForwarder6(this);
	}
}
