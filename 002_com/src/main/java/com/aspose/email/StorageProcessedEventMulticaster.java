/*
 * Fans a storage-processed event out to every handler in the outer object's invocation list, in
 * iteration order, with the same sender and arguments.
 */
package com.aspose.email;

import java.util.Iterator;

class StorageProcessedEventMulticaster extends StorageProcessedEventHandler {

		final PersonalStorage$2 outer;

		StorageProcessedEventMulticaster(PersonalStorage$2 outer) {
			super();
			this.outer = outer;
		}

		@Override
		public void invoke(Object sender, StorageProcessedEventArgs args) {
			Iterator iterator = outer.invocationList.iterator();
			while (iterator.hasNext()) {
				StorageProcessedEventHandler eventHandler = (StorageProcessedEventHandler) iterator.next();
				// An exception from one handler stops delivery to the rest.
				eventHandler.invoke(sender, args);
			}
		}
	}
