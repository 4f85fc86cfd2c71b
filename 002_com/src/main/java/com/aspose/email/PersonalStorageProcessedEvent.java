/*
 * Constructing this event installs a multicaster over it as the storage's storageProcessedHandler,
 * which raiseStorageProcessed invokes after merging.
 */
package com.aspose.email;

import com.aspose.email.system.Event;

class PersonalStorageProcessedEvent extends Event<StorageProcessedEventHandler>
{
	private final PersonalStorage outer;

	PersonalStorageProcessedEvent(PersonalStorage outer)
	{
		this.outer = outer;
		outer.storageProcessedHandler = new StorageProcessedEventMulticaster(this);
	}
}
