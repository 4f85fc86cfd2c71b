/*
 * Event bound to one EWSClient; constructing it sets that client's
 * TasksFolderServerNotificationsDelegate to a NotificationForwarder3 built from this event.
 */
package com.aspose.email;

import com.aspose.email.system.Event;
import com.aspose.email.system.EventHandler;

class EWSClient$3 extends Event<EventHandler<ServerNotificationEventArgs>>
{
	final EWSClient client;

	EWSClient$3(EWSClient client)
	{
		super();
		this.client = client;
		this.client.TasksFolderServerNotificationsDelegate = new NotificationForwarder3(this);
	}
}
