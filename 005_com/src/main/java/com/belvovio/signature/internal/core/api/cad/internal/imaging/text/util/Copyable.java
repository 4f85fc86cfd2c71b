/*
 * Abstract base for objects that copy themselves, either into a given destination or into a new
 * instance.
 */
package com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util;

import com.belvovio.signature.internal.core.api.cad.internal.imaging.lang.ObfuscationAttribute;

@ObfuscationAttribute
public abstract class Copyable<T> implements Cloneable
{
    public abstract void CloneTo(T destination);

    public abstract T Clone();
}
