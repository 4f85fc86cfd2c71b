/*
 * Extends IEnumerable with a method returning this package's generic IEnumerator.
 */
package com.belvovio.signature.internal.collections.Generic;

public interface GenericSource<T> extends com.belvovio.signature.internal.ported.base.runtime.collections.IEnumerable<T> {
	IEnumerator<T> getGenericEnumerator();
}
