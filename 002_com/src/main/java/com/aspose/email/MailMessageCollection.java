package com.aspose.email;

import com.aspose.email.system.collections.objectmodel.Collection;

/**
 * Stores a collection of {@link MailMessage} objects, and allows them to be added or removed to the collection.
 */
public class MailMessageCollection extends Collection<MailMessage> {
	private final Object lock = new Object();

	/** Adds all items from another message collection into this collection. */
    final void addAllFrom(MailMessageCollection collection) {
        Preconditions.requireNonNull(collection, StringDecoder.decode(new byte[]{}));
		for (MailMessage message : collection) {
            addItem(message);
        }
    }

	/**
	 * Gets an object which can be used to synchronize collection operations.
	 */
	@Override
	public Object getSyncRoot() {
    return lock;
}
}
