/*
 * Empty abstract class with no members, usable only as a base type.
 */
package com.belvovio.signature.internal.c.a.s.i.core;

public abstract class AbstractMetafile
{
}
