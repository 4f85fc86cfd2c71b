/*
 * Common abstract parent of the GIF block readers; adds no members.
 */
package com.belvovio.signature.internal.c.a.i.internal.gifblocks;

import com.belvovio.signature.internal.imaging.engine.core.fileformats.gif.GifFormatHandler;

public abstract class BaseBlockReader implements GifFormatHandler {
}
