/*
 * Carries one boolean option that the translator hands to the metafile renderer.
 */
package com.belvovio.signature.internal.c.a.s.i.shapes;

public class TranslationOptions {
	private boolean flag;

	public final boolean getFlag() {
		return flag;
	}

	public final void setFlag(boolean value) {
		flag = value;
	}
}
