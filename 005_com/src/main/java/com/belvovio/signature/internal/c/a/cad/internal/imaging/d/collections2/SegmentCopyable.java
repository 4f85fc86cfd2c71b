package com.belvovio.signature.internal.c.a.cad.internal.imaging.d.collections2;

/**
 * Marker subtype of ArrayCopyable that declares no members of its own.
 */
public interface SegmentCopyable extends ArrayCopyable {
}
