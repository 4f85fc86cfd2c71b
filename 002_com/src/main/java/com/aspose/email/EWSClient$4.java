/*
 * Event bound to one EWSClient; constructing it sets that client's
 * CalendarFolderServerNotificationsDelegate to a NotificationForwarder4 built from this event.
 */
package com.aspose.email;

import com.aspose.email.system.Event;
import com.aspose.email.system.EventHandler;

class EWSClient$4 extends Event<EventHandler<ServerNotificationEventArgs>>
{
	final EWSClient client;

	EWSClient$4(EWSClient client)
	{
		super();
		this.client = client;
		this.client.CalendarFolderServerNotificationsDelegate = new NotificationForwarder4(this);
	}
}
