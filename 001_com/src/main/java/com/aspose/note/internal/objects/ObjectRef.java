/*
 * Immutable holder for a single object target, set once by the constructor.
 */
package com.aspose.note.internal.objects;

import com.aspose.note.internal.records.ObjectTarget;

public class ObjectRef {
	private final ObjectTarget target;
	public final ObjectTarget getTarget() {
		return target;
	}


	public ObjectRef(ObjectTarget target) {
		this.target = target;
	}
}
