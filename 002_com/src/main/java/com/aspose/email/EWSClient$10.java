/*
 * Event bound to one EWSClient; constructing it sets that client's
 * NotesFolderServerNotificationsDelegate to a NotificationForwarder10 built from this event.
 */
package com.aspose.email;

import com.aspose.email.system.Event;
import com.aspose.email.system.EventHandler;

class EWSClient$10 extends Event<EventHandler<ServerNotificationEventArgs>>
{
	final EWSClient client;

	EWSClient$10(EWSClient client)
	{
		super();
		this.client = client;
		this.client.NotesFolderServerNotificationsDelegate = new NotificationForwarder10(this);
	}
}
