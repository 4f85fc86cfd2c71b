/*
 * Per-level list override holding shading, border, paragraph and font formats. copyOverride clones
 * the object, then gives the copy its own copy of each non-null nested format and of the
 * extensions. The border, paragraph and font getters create their object on first access, so they
 * never return null, while shading may stay null.
 */
package com.belvovio.signature.internal.fields;

final class ListLevelOverride extends ExtensionListHolder implements Cloneable
{
	private DataLabel shading;
	private int index;
	private Marker borderFormat;
	private StyleSet2 paragraphFormat;
	private TextFormat fontFormat;

	final ListLevelOverride copyOverride()
	{
		// clone copies references only, so the steps below replace each shared nested object.
		ListLevelOverride override = (ListLevelOverride)this.memberwiseClone();

		if (this.paragraphFormat != null)
		{
			override.paragraphFormat = this.paragraphFormat.deepCopy();
		}

		if (this.shading != null)
		{
			override.shading = this.shading.deepCopy();
		}

		if (this.borderFormat != null)
		{
			override.borderFormat = this.borderFormat.copy();
		}

		if (this.fontFormat != null)
		{
			override.fontFormat = this.fontFormat.copy();
		}

		override.copyExtensions(getExtensionsCopy());
		return override;
	}

	final DataLabel getShading() { return shading; }
	final void setShading(DataLabel value) { shading = value; } 

	final int getIndex() { return index; }
	/**
	 * index is the key under which OverrideCollection stores this override.
	 */
	final void setIndex(int value) { index = value; } 

	final Marker getBorderFormat() {
		if (this.borderFormat == null)
		{
			this.borderFormat = new Marker();
		}

		return this.borderFormat;
	}

	final StyleSet2 getParagraphFormat() {
		if (this.paragraphFormat == null)
		{
			this.paragraphFormat = new StyleSet2();
		}

		return this.paragraphFormat;
	}

	final TextFormat getFontFormat() {
		if (this.fontFormat == null)
		{
			this.fontFormat = new TextFormat();
		}

		return this.fontFormat;
	}

	private Object memberwiseClone()
	{
		try
		{
			return this.clone();
		}
		catch (CloneNotSupportedException e)
		{
			throw new IllegalStateException(e);
		}
	}
}
