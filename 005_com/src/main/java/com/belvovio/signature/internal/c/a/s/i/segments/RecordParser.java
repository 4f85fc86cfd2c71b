/*
 * Empty abstract base that every parser in this package extends.
 */
package com.belvovio.signature.internal.c.a.s.i.segments;

public abstract class RecordParser {
}
