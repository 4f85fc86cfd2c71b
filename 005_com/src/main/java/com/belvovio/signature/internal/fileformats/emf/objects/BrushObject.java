package com.belvovio.signature.internal.fileformats.emf.objects;

import com.belvovio.signature.internal.core.graphics.imaging.fileformats.emf.EmfRecordBase;

/**
 * Holds brush style, colour and hatch as plain ints, stored without checks.
 */
public final class BrushObject extends EmfObject
{
	/**
	 * Gets or sets Brush style.
	 */
	private int brushStyle;

	/**
	 * Color ref
	 */
	private int argb32ColorRef;

	/**
	 * Gets or sets Brush hatch
	 */
	private int brushHatch;

	/**
	 * Gets Brush style.
	 */
	public int getBrushStyle()
	{
		return brushStyle;
	}
        public void setBrushStyle(int value) {
            brushStyle = value;
        }
	/**
	 * Gets  Argb32 color.
	 */
	public int getArgb32ColorRef()
	{
		return argb32ColorRef;
	}
        public void setArgb32ColorRef(int value) {
            argb32ColorRef = value;
        }

	/**
	 * Gets Brush hatch.
	 */
	public int getBrushHatch()
	{
		return brushHatch;
	}
        public void setBrushHatch(int value) {
            brushHatch = value;
        }
	 @Override
    public EmfRecordBase deepClone() {
        // The cast requires super.deepClone to return a BrushObject, otherwise it throws
        // ClassCastException. All fields are ints, so nothing needs extra copying.
        return (BrushObject) super.deepClone();
    }
}
