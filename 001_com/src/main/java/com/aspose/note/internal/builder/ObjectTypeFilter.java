/*
 * Predicate that findRootId in DocumentBuilder uses to pick root-type objects, matching offset
 * 393227 or 393223.
 */
package com.aspose.note.internal.builder;

import com.aspose.note.internal.CollectionHelper;
import com.aspose.note.internal.common.Predicate;
import com.aspose.note.internal.objects.ObjectCollection;
import com.aspose.note.internal.objects.ObjectDescriptor;

class ObjectTypeFilter extends Predicate<ObjectDescriptor> {
	/**
	 * Holds the function that created the filter; matching looks only at the offset.
	 */
	final CollectionHelper.UnaryFunction<ObjectCollection, Iterable<ObjectDescriptor>> enclosing;
	ObjectTypeFilter(CollectionHelper.UnaryFunction<ObjectCollection, Iterable<ObjectDescriptor>> function) {
		super();
		this.enclosing = function;
	}
	@Override
	public boolean matches(ObjectDescriptor object) {
		return object.getOffset() == 393227L ||
				object.getOffset() == 393223L;
	}
}
