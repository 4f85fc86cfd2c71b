/*
 * Abstract base whose subclasses must each produce a copy of themselves.
 */
package com.belvovio.signature.internal.fields;

abstract class Duplicable
{
    abstract Duplicable copy();
}
