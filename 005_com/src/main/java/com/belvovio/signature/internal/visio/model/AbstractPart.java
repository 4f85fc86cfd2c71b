/*
 * Cloneable base whose subclasses must each supply their own PathNode handle.
 */
package com.belvovio.signature.internal.visio.model;

public abstract class AbstractPart implements Cloneable
{
    abstract PathNode getPartHandle();
}
