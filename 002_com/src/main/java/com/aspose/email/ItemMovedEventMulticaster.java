/*
 * Fans a moved-item event out to every handler in the outer object's invocation list, in iteration
 * order, passing each the same sender and arguments.
 */
package com.aspose.email;

import java.util.Iterator;

class ItemMovedEventMulticaster extends ItemMovedEventHandler {

		final PersonalStorage$1 outer;

		ItemMovedEventMulticaster(PersonalStorage$1 outer) {
			super();
			this.outer = outer;
		}

		@Override
		public void invoke(Object sender, ItemMovedEventArgs args) {
			Iterator iterator = outer.invocationList.iterator();
			while (iterator.hasNext()) {
				ItemMovedEventHandler eventHandler = (ItemMovedEventHandler) iterator.next();
				// An exception from one handler stops delivery to the handlers after it.
				eventHandler.invoke(sender, args);
			}
		}
	}
