/*
 * Minimal forward-only hasNext/next contract over untyped objects.
 */
package com.belvovio.signature.internal.core.api.shared.impl.enumeration;

public interface ObjectEnumerator
{
	boolean hasNext();

	Object next();
}
