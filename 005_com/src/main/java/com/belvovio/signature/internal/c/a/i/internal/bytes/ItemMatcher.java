/*
 * Abstract Delegate whose matches returns whether a value of type T passes the subclass's test.
 */
package com.belvovio.signature.internal.c.a.i.internal.bytes;

import com.belvovio.signature.internal.runtime.system.Delegate;

// <summary>
// Virtual predicate
// </summary>
public abstract class ItemMatcher<T> extends Delegate
{
    public abstract boolean matches(T value);
}
