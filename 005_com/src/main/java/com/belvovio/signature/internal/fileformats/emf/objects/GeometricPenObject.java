package com.belvovio.signature.internal.fileformats.emf.objects;

import com.belvovio.signature.internal.core.graphics.imaging.fileformats.emf.EmfRecordBase;
import com.belvovio.signature.internal.fileformats.wmf.objects.DibBitmapData;

/**
 * Geometric logical pen
 */
public final class GeometricPenObject extends PenBase
{
	/**
	 * Gets or sets pen style.
	 */
	private int penStyle;

	/**
	 * Gets or sets pen width.
	 */
	private int width;

	/**
	 * Gets or sets brush style.
	 */
	private int brushStyle;

	/**
	 * Gets or sets 4-byte value that specifies the color.
	 */
	private int colorRef;

	/**
	 * Gets or sets possible values for the HatchStyle enumeration
	 */
	private int brushHatch;

	/**
	 * Gets or sets style entries
	 */
	private int[] styleEntry;

	/**
	 * Gets or sets brush pattern
	 */
	private DibBitmapData brush;

	/**
	 * Gets or sets pen style.
	 */
        @Override
        public int getPenStyle() {
		return penStyle;
	}
        @Override
        public void setPenStyle(int value) {
            penStyle = value;
        }

	/**
	 * Gets or sets pen width.
	 */
	public int getWidth()
	{
		return width;
	}
        public void setWidth(int value) {
            width = value;
        }

	/**
	 * Gets or sets brush style.
	 */
	public int getBrushStyle()
	{
		return brushStyle;
	}
        public void setBrushStyle(int value) {
            brushStyle = value;
        }

	/**
	 * Gets or sets  Argb32 color.
	 */
        @Override
        public int getArgb32ColorRef()
	{
		return colorRef;
	}
        @Override
        public void setArgb32ColorRef(int value) {
            colorRef = value;
        }

	/**
	 * Gets or sets brush hatch.
	 */
	public int getBrushHatch()
	{
		return brushHatch;
	}
        public void setBrushHatch(int value) {
            brushHatch = value;
        }

	/**
	 * Gets or sets style entry.
	 */
	public int[] getStyleEntry()
	{
		return styleEntry;
	}
        public void setStyleEntry(int[] value) {
            // Stores the array reference rather than a copy, which is why deepClone clones it.
            styleEntry = value;
        }

	/**
	 * Gets or sets DIB bits data
	 */
	public DibBitmapData getBrush()
	{
		return brush;
	}
        public void setBrush(DibBitmapData value) {
            brush = value;
        }
          @Override
    public EmfRecordBase deepClone() {
        GeometricPenObject copy = (GeometricPenObject) super.deepClone();
		// Gives the copy its own style entries array, so changes to one pen's array do not reach
		// the other; null stays null.
		copy.setStyleEntry((getStyleEntry()!= null) ? ((int[])getStyleEntry().clone()) : null);
		// The brush pattern is replaced by the result of getBrush().deepCopy(), again keeping null
		// as null.
		copy.setBrush((getBrush() != null) ? ((DibBitmapData)getBrush().deepCopy()) : null);
		return copy;
    }
}
