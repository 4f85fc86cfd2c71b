/*
 * Predicate used by DocumentBuilder.linkOrphans, matching only offset 393227, a narrower test than
 * ObjectTypeFilter.
 */
package com.aspose.note.internal.builder;

import com.aspose.note.internal.CollectionHelper;
import com.aspose.note.internal.common.Predicate;
import com.aspose.note.internal.objects.ObjectCollection;
import com.aspose.note.internal.objects.ObjectDescriptor;

class RevisionTypeFilter extends Predicate<ObjectDescriptor> {
	/**
	 * Holds the creating function; matching looks only at the offset.
	 */
	final CollectionHelper.UnaryFunction<ObjectCollection, Iterable<ObjectDescriptor>> enclosing;
	RevisionTypeFilter(CollectionHelper.UnaryFunction<ObjectCollection, Iterable<ObjectDescriptor>> function) {
		super();
		this.enclosing = function;
	}
	@Override
	public boolean matches(ObjectDescriptor entry) {
		return entry.getOffset() == 393227L;
	}
}
