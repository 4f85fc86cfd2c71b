/*
 * Hands out int ids that are unique within one allocator by recording each id in a set.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Guid;
import com.belvovio.signature.internal.pdf.IntSet;

final class ShapeIdAllocator {
	private IntSet usedIds = new IntSet();

	ShapeIdAllocator() {
	}

	/**
	 * If the preferred id is already taken, random ids are tried recursively until the set accepts
	 * one.
	 */
	final int nextUnique(int preferredId) {
		int result = preferredId;
		if (!this.usedIds.add(preferredId)) {
			result = this.nextUnique(randomId());
		}
		return result;
	}

	final int generateId() {
		return this.nextUnique(randomId());
	}

	static int randomId() {
		return Math.abs(Guid.newGuid().hashCode());
	}
}
