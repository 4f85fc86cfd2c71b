/*
 * Empty abstract base for the readers in this package; each reader declares its own build method.
 */
package com.belvovio.signature.internal.c.a.s.i.readers2;

public abstract class RecordReader
{
}
