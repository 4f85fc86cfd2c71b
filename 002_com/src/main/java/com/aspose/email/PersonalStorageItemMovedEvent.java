/*
 * Constructing this event installs a multicaster over it as the storage's itemMovedHandler, which
 * raiseItemMoved then invokes.
 */
package com.aspose.email;

import com.aspose.email.system.Event;

class PersonalStorageItemMovedEvent extends Event<ItemMovedEventHandler>
{
	private final PersonalStorage outer;

	PersonalStorageItemMovedEvent(PersonalStorage outer)
	{
		this.outer = outer;
		outer.itemMovedHandler = new ItemMovedEventMulticaster(this);
	}
}
