/*
 * Holds a single private enabled flag that starts true.
 */
package com.belvovio.signature.internal.c.a.s.i.imagecache;

public final class PathFlags {
    private boolean enabled = true;
}
