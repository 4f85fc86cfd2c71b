/*
 * Abstract origin of font data: subclasses open a ByteStream of the font bytes and report whether
 * the source exists.
 */
package com.belvovio.signature.internal.c.a.i.internal.fontprovider;

import com.belvovio.signature.internal.system.io.ByteStream;

public abstract class FontSource {
	/**
	 * Opens stream containing font data.
	 * 
	 * @return stream reperesenting the font
	 */
	public abstract ByteStream openStream();

	/**
	 * Checks if the font source exists.
	 * 
	 * @return True if the font source exists, false otherwise.
	 */
	public abstract boolean exists();
}
