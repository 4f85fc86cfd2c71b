package com.belvovio.signature.internal.c.a.i.internal.bytes;

/**
 Base class for copying implementation.
 */
public abstract class CopyBase<T> extends TypedResource<T>
{
    // <summary>
    // Copies content to the target object.
    // </summary>
    // <param name="target">The target object.</param>
    public abstract void copyTo(T target);

    // <summary>
    // Copies content to the target object by delegating to copyTo.
    // </summary>
    // <param name="target">The target object.</param>
    public void cloneTo(T target)
    {
        // Subclasses define copy semantics only in copyTo.
        copyTo(target);
    }
}
