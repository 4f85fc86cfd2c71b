package com.belvovio.signature.internal.ms.core.emf;

import java.awt.Font;

/**
 Defines the logical attributes of a font.

 */
public class LogFont {
    /**
     The height, in logical units, of the font's character cell or character.
     */
    int height;
    /**
     The average width, in logical units, of characters in the requested font.
     */
    int width;
    /**
     The angle, in tenths of degrees, between the escapement vector and the x-axis of the device.
     */
    int escapement;
    /**
     The angle, in tenths of degrees, between each character's baseline and the x-axis of the device.
     */
    int orientation;
    /**
     The weight of the font in the range 0 through 1000.
     */
    int weight;
    /**
     The italic attribute of the font.
     */
    byte italic;
    /**
     An underline attribute of the font.
     */
    byte underline;
    /**
     A strikeout attribute of the font.
     */
    byte strikeOut;
    /**
     The character set of the font.
     */
    byte charSet;
    /**
     The output precision of the font.
     */
    byte outPrecision;
    /**
     The clipping precision of the font.
     */
    byte clipPrecision;
    /**
     The output quality of the font.
     */
    byte quality;
    /**
     Additional pitch and family attributes.
     */
    byte pitchAndFamily;
    /**
     * When rawFaceName is set, write() copies it instead of faceName.
     */
    String faceName;
    byte[] rawFaceName;

    LogFont() {
    }

    /**
     Gets a LogFont definition for the specified font.
     @param font - The font to get the LogFont definition for.
     @return LogFont structure.
     */
    public LogFont(Font font) {
        /* negate to convert from points to EMF units*/
        this.height = -(int)font.getSize();
        // Only size, bold, italic and family name come from the Font, and every other field is
        // zero. Bold maps to weight 700, otherwise weight is 0.
        this.width = 0;
        this.escapement = 0;
        this.orientation = 0;
        /* non-zero for bold*/
        this.weight = ((font.getStyle() & Font.BOLD) != 0) ? 700 : 0;
        this.italic = ((font.getStyle() & Font.ITALIC) != 0) ? (byte)1 : (byte)0;
        this.underline = 0;
        this.strikeOut = 0;
        this.charSet = 0;
        this.outPrecision = 0;
        this.clipPrecision = 0;
        this.quality = 0;
        this.pitchAndFamily = 0;
        // The family name is stored, not the face name of the Font.
        this.faceName = font.getFamily();
        this.rawFaceName = null;
    }

    /**
     Gets the size of LOGFONT record in bytes.
     @return Size of LOGFONT record in bytes.
     */
    int getDataSize() {
        return 5 * 2 + 8 + 32; // 5 words, 8 bytes, LF_FACESIZE
    }

    /**
     Writes LOGFONT record into array of bytes and returns offset after the end of it.
     @param buff An array of bytes to write the font in.
     @param offset Offset in an array of bytes.
     @return Offset in the array of bytes after the LOGFONT record.
     */
    int write(byte[] buff, int offset) {
        // Each numeric field keeps only its low 16 bits; a height of -12 is written as 0xFFF4.
        BinaryWriter.putWORD(buff, offset, (short)height);
        offset += 2;

        /* width*/
        BinaryWriter.putWORD(buff, offset, (short)width);
        offset += 2;

        /* escapement*/
        BinaryWriter.putWORD(buff, offset, (short)escapement);
        offset += 2;

        /* orientation*/
        BinaryWriter.putWORD(buff, offset, (short)orientation);
        offset += 2;

        /* weight*/
        BinaryWriter.putWORD(buff, offset, (short)weight);
        offset += 2;

        /* italic*/
        /* underline*/
        /* strikeout*/
        /* charset*/
        /* out_precision*/
        /* clip_precision*/
        /* quality*/
        /* pitch_and_family*/
        buff[offset++] = italic;
        buff[offset++] = underline;
        buff[offset++] = strikeOut;
        buff[offset++] = charSet;
        buff[offset++] = outPrecision;
        buff[offset++] = clipPrecision;
        buff[offset++] = quality;
        buff[offset++] = pitchAndFamily;

        /* name*/
        int i = offset;
        // Raw bytes are copied exactly as they are, up to 32 of them.
        if (rawFaceName != null) {
            System.arraycopy(rawFaceName, 0, buff, offset, Math.min(rawFaceName.length, 32));
        }
        else {
            int j;
            for (j = 0; j < faceName.length() && j < 32; j++) {
                // Each char keeps only its low 8 bits, so names outside Latin-1 change.
                buff[offset + j] = (byte)faceName.charAt(j);
            }
            // One zero terminator is added when the name is shorter than 32. The remaining bytes
            // of the field keep whatever buff already held.
            if (j < 32) {
                buff[offset + j++] = 0;
            }
        }

        // The return is always 32 bytes past the name start, whatever the name length.
        return i + 32; // LF_FACESIZE.
    }

    /**
     Determines whether the specified Object is equal to the current Object.
     @param obj The Object to compare with the current Object.
     @return true if the specified object is equal to the current object, otherwise false.
     */
    @Override
    public boolean equals(Object obj) {
        // instanceof already excludes null.
        if ((obj != null) && (obj instanceof LogFont)) {
            LogFont other = (LogFont)obj;

            if (this.height != other.height || this.width != other.width || this.escapement != other.escapement
                    || this.orientation != other.orientation || this.weight != other.weight
                    || this.italic != other.italic || this.underline != other.underline
                    || this.strikeOut != other.strikeOut || this.charSet != other.charSet
                    || this.outPrecision != other.outPrecision || this.clipPrecision != other.clipPrecision
                    || this.quality != other.quality || this.pitchAndFamily != other.pitchAndFamily) return false;

            // Face names compare null-aware: two nulls are equal, while a null and a non-null are
            // not.
            if (this.faceName != other.faceName && (this.faceName == null || other.faceName == null
                    || !this.faceName.equals(other.faceName))) return false;

            // Raw names compare byte by byte. The same array, or both null, counts as equal.
            if (this.rawFaceName != other.rawFaceName) {
                if ((this.rawFaceName == null) || (other.rawFaceName == null)
                        || (this.rawFaceName.length != other.rawFaceName.length)) return false;

                for (int i = 0; i < this.rawFaceName.length; i++)
                    if (this.rawFaceName[i] != other.rawFaceName[i]) return false;
            }

            return true;
        }

        return false;
    }

    /**
     Serves as a hash function for a LogFont object.
     @return A hash code for the current LogFont.
     */
    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal fonts get equal hashes. int overflow wraps
        // silently.
        int result = ((((((((((((((height * 11 + width) * 13 + escapement) * 17 + orientation) * 19 + weight) * 23
                + italic) * 29 + underline) * 31 + strikeOut) * 39 + charSet) * 41 + outPrecision) * 43
                + clipPrecision) * 53 + quality) * 11 + pitchAndFamily)));

        if (faceName != null) {
            result = result * 11 + faceName.hashCode();
        }

        if (rawFaceName != null) {
            for (int i = 0; i < rawFaceName.length; i++)
                result = result * 31 + (int)rawFaceName[i];
        }

        return result;
    }
}
