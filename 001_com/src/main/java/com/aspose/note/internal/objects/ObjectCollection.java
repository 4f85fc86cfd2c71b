/*
 * Collects object descriptors and object links in two growable lists. New items are appended
 * through addDescriptor and addLink. Readers only receive read-only views of the lists, so the
 * lists cannot be changed through the getters.
 */
package com.aspose.note.internal.objects;

import com.aspose.note.system.collections.Generic.List;
import com.aspose.note.system.collections.ObjectModel.ReadOnlyCollection;

public class ObjectCollection {
	private final List<ObjectDescriptor> descriptors;
	public final ReadOnlyCollection<ObjectDescriptor> getDescriptors() {
		return descriptors.asReadOnly();
	}

	private final List<ObjectLink> links;
	public final ReadOnlyCollection<ObjectLink> getLinks() {
		return links.asReadOnly();
	}

	public final void addDescriptor(ObjectDescriptor value) {
		descriptors.addItem(value);
	}

	public final void addLink(ObjectLink value) {
		links.addItem(value);
	}


	public ObjectCollection() {
		this.descriptors = new List<ObjectDescriptor>();
		this.links = new List<ObjectLink>();
	}
}
