/*
 * Fans a storage-processing event out to every handler in the outer object's invocation list, in
 * iteration order, with the same sender and arguments.
 */
package com.aspose.email;

import java.util.Iterator;

class StorageProcessingEventMulticaster extends StorageProcessingEventHandler {

		final PersonalStorage$3 outer;

		StorageProcessingEventMulticaster(PersonalStorage$3 outer) {
			super();
			this.outer = outer;
		}

		@Override
		public void invoke(Object sender, StorageProcessingEventArgs args) {
			Iterator iterator = outer.invocationList.iterator();
			while (iterator.hasNext()) {
				StorageProcessingEventHandler eventHandler = (StorageProcessingEventHandler) iterator.next();
				// An exception from one handler stops delivery to the remaining handlers.
				eventHandler.invoke(sender, args);
			}
		}
	}
