package com.belvovio.signature.internal.fileformats.emf.objects;

import com.belvovio.signature.internal.core.graphics.imaging.fileformats.emf.EmfRecordBase;
import com.belvovio.signature.internal.drawing.Point2;

/**
 * External logical pen
 */
public final class ExtPenObject extends PenBase
{
	/**
	 * Gets or sets pen style.
	 */
	private int penStyle;

	/**
	 * Style info
	 */
	private Point2 styleInfo = new Point2();

	/**
	 * Color ref
	 */
	private int colorRef;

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

     public Point2 getStyleInfo() {
            return styleInfo;
        }
        public void copyStyleInfoTo(Point2 styleInfo) {
		    // The argument is the source: its values go into this pen's styleInfo, and the field
		    // is not reassigned.
		    styleInfo.copyTo(this.styleInfo);
		}

        @Override
        public int getArgb32ColorRef() {
            return colorRef;
        }
        @Override
        public void setArgb32ColorRef(int value) {
            colorRef = value;
        }
         @Override
    public EmfRecordBase deepClone() {
        // styleInfo is copied here so the clone does not share it with this pen.
        ExtPenObject clone = (ExtPenObject) super.deepClone();
        clone.styleInfo = new Point2();
        this.styleInfo.copyTo(clone.styleInfo);
        return clone;
    }
}
