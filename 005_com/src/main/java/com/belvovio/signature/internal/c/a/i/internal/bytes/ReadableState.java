/*
 * Marks an image data source type without adding members.
 */
package com.belvovio.signature.internal.c.a.i.internal.bytes;

import com.belvovio.signature.internal.drawing.ImageDataSource;

public interface ReadableState extends ImageDataSource {
}
