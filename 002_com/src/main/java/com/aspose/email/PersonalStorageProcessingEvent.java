/*
 * Constructing this event installs a multicaster over it as the storage's
 * storageProcessingHandler, invoked by raiseStorageProcessing before merging or cloning.
 */
package com.aspose.email;

import com.aspose.email.system.Event;

class PersonalStorageProcessingEvent extends Event<StorageProcessingEventHandler>
{
	private final PersonalStorage outer;

	PersonalStorageProcessingEvent(PersonalStorage outer)
	{
		this.outer = outer;
		outer.storageProcessingHandler = new StorageProcessingEventMulticaster(this);
	}
}
