package com.belvovio.signature.internal.fileformats.emf.objects;

/**
 * Pen base object.
 */
public abstract class PenBase extends EmfObject
{
	/**
	 * Gets or sets pen style.
	 */
	public abstract int getPenStyle();

	/**
	 * Lets either pen kind be read for style and colour without knowing its concrete type.
	 */
	public abstract void setPenStyle(int value);

	/**
	 * Gets or sets argb colorref.
	 */
	public abstract int getArgb32ColorRef();

	public abstract void setArgb32ColorRef(int value);
}
