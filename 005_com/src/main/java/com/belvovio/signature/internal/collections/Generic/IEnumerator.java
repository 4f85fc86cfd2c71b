/*
 * Joins the shared enumerator interface with Disposable and redeclares next to return T.
 */
package com.belvovio.signature.internal.collections.Generic;

public interface IEnumerator<T> extends com.belvovio.signature.internal.core.adapted.shared.collections.IEnumerator<T>,
		com.belvovio.signature.internal.core.adapted.shared.ms.System.Disposable
{
	@Override
	T next();
}
