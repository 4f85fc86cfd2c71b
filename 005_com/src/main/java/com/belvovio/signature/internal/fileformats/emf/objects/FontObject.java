package com.belvovio.signature.internal.fileformats.emf.objects;

import com.belvovio.signature.internal.core.graphics.imaging.fileformats.emf.EmfRecordBase;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.fileformats.wmf.objects.CharSetValue;

/**
 * Byte fields hold signed Java bytes, so stored values above 127 read back negative; for example,
 * 0xFF reads back as -1.
 */
public class FontObject extends EmfObject
{
	/**
	 * Gets or sets font height.
	 */
	private int height;

	/**
	 * Gets or sets font width.
	 */
	private int width;

	/**
	 * Gets or sets escapement value.
	 */
	private int escapement;

	/**
	 * Gets or sets orientation.
	 */
	private int orientation;

	/**
	 * Gets or sets weight.
	 */
	private int weight;

	/**
	 * Gets or sets italic.
	 */
	private byte italic;

	/**
	 * Gets or sets underline.
	 */
	private byte underline;

	/**
	 * Gets or sets strike out.
	 */
	private byte strikeout;

	/**
	 * Gets or sets char set.
	 */
	private byte charSet;

	/**
	 * Gets or sets out precision.
	 */
	private byte outPrecision;

	/**
	 * Gets or sets clip precision.
	 */
	private byte clipPrecision;

	/**
	 * Gets or sets font quality.
	 */
	private byte quality;

	/**
	 * Gets or sets font data.
	 */
	private CharSetValue fontData = new CharSetValue();

	/**
	 * Gets or sets face name string.
	 */
	private String facename = StringHelper.emptyString;

    public int getHeight() {
        return height;
    }
        public void setHeight(int value) {
        	// A height of 0 is replaced by 12, so getHeight never returns 0. Negative values are
        	// kept as given.
        	if (value != 0)		// 0--use default height
				height = value;
			else
				height = 12;
        }

        public int getWidth() {
            return width;
        }
        public void setWidth(int value) {
            width = value;
        }

        public int getEscapement() {
            return escapement;
        }
        public void setEscapement(int value) {
            escapement = value;
        }

        public int getOrientation() {
            return orientation;
        }
        public void setOrientation(int value) {
            orientation = value;
        }

        public int getWeight() {
            return weight;
        }
        public void setWeight(int value) {
            weight = value;
        }

        public byte getItalic() {
           return italic;
        }
        public void setItalic(byte value) {
           italic = value;
        }

        public byte getUnderline() {
            return underline;
        }
        public void setUnderline(byte value) {
            underline = value;
        }

         public byte getStrikeout() {
            return strikeout;
        }
         public void setStrikeout(byte value) {
            strikeout = value;
        }

         /// <summary>
		/// Gets or sets <see cref="CharSet" />.
		/// </summary>
		public byte getCharSet() {
			return charSet;
		}
		public void setCharSet(byte value) {
            charSet = value;
        }
                /// <summary>
		/// Gets or sets out precision value.
		/// </summary>
        public byte getOutPrecision() {
            return outPrecision;
        }
        public void setOutPrecision(byte value) {
            outPrecision = value;
        }

        /// <summary>
		/// Gets or sets clip precision value.
		/// </summary>
        public byte getClipPrecision() {
            return clipPrecision;
        }
        public void setClipPrecision(byte value) {
            clipPrecision = value;
        }

         /// <summary>
		/// Gets or sets font quality value.
		/// </summary>
         public byte getQuality() {
            return quality;
        }
         public void setQuality(byte value) {
            quality = value;
        }

        /// <summary>
        /// Gets font data
        /// </summary>
         public CharSetValue getFontData() {
            return fontData;
        }
         /**
          * The argument is the source: its values are copied into this font's fontData, and the
          * field itself is not reassigned.
          */
         public void copyFontDataTo(CharSetValue fontData) {
		    fontData.copyTo(this.fontData);
		}
        /// <summary>
        /// Gets face name string.
        /// </summary>

        public String getFacename() {
            // Starts as StringHelper.emptyString; setFacename stores any value, including null,
            // unchecked.
            return facename;
        }
        public void setFacename(String value) {
            facename = value;
        }
           @Override
    public EmfRecordBase deepClone() {
        // fontData is copied here so the clone does not share it with this font.
        FontObject clone = (FontObject) super.deepClone();
        clone.fontData = new CharSetValue();
        this.fontData.copyTo(clone.fontData);
        return clone;
    }
}
