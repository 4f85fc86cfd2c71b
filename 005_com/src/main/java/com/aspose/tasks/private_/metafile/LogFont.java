/*
 * Holds the fields of a font description and moves them to and from byte arrays in two fixed
 * layouts. The wide form is 92 bytes, with 32-bit numeric fields and a 32-slot face name of two
 * bytes per character. The narrow form is 50 bytes, with 16-bit numeric fields and a 32-byte face
 * name. Reads return the number of bytes consumed and writes return the offset just past what they
 * wrote, so callers can chain records. The face name is held in faceName, or, when a narrow read
 * meets a byte of 128 or above, as raw bytes in faceBytes; the writers, equals and hashCode all
 * consult both.
 */
package com.aspose.tasks.private_.metafile;

import com.aspose.tasks.private_.io.BinaryIO;
import java.awt.Font;
import java.util.Arrays;

public class LogFont {
    int height; /// height of font 
    int width; /// average character width 
    int escapement; /// angle of escapement
    int orientation; /// base-line orientation angle 
    int weight; /// font weight 
    byte italic; /// italic attribute flag 
    byte underline; /// underline attribute flag 
    byte strikeOut; /// strikeout attribute flag 
    byte charSet; /// character set identifier 
    byte outPrecision; /// output precision 
    byte clipPrecision; /// clipping precision 
    byte quality; /// output quality 
    byte pitchAndFamily; /// pitch and family 
    String faceName; /// typeface name 
    /**
     * Raw face name bytes, set only by readNarrow when the name holds a byte of 128 or above.
     * writeNarrow prefers them over faceName, while writeWide uses them only when faceName is
     * null.
     */
    byte[] faceBytes;

    public LogFont() {
    }

    /**
     * Builds a description from an AWT Font. The point size is stored negated, so a 12-point font
     * gives height -12. Bold maps to weight 700 and anything else to 0, italic maps to flag 1, and
     * every other numeric field is 0.
     */
    public LogFont(Font font) {
        height = -font.getSize();
        width = 0;
        escapement = 0;
        orientation = 0;
        weight = ((font.getStyle() & Font.BOLD) != 0) ? 700 : 0;
        italic = ((font.getStyle() & Font.ITALIC) != 0) ? (byte) 1 : (byte) 0;
        underline = 0;
        strikeOut = 0;
        charSet = 0;
        outPrecision = 0;
        clipPrecision = 0;
        quality = 0;
        pitchAndFamily = 0;
        faceName = font.getFamily();
        faceBytes = null;
    }

    /**
     * Reads the wide-character form.
     */
    int readWide(byte[] pb, int p) {
        // Reads five 32-bit fields, eight single-byte flags and 32 two-byte characters, so it
        // always consumes 92 bytes, the same count getWideSize reports; pb must hold that many
        // bytes from p.
        final int start = p;

        height = BinaryIO.readInt(pb, p);
        p += 4;
        width = BinaryIO.readInt(pb, p);
        p += 4;
        escapement = BinaryIO.readInt(pb, p);
        p += 4;
        orientation = BinaryIO.readInt(pb, p);
        p += 4;
        weight = BinaryIO.readInt(pb, p);
        p += 4;
        italic = pb[p++];
        underline = pb[p++];
        strikeOut = pb[p++];
        charSet = pb[p++];
        outPrecision = pb[p++];
        clipPrecision = pb[p++];
        quality = pb[p++];
        pitchAndFamily = pb[p++];
        // The name ends at the first NUL among the 32 characters, and with no NUL all 32 are kept;
        // slots holding 'A','r','i','a','l',0,... give the name "Arial".
        int faceNameLen = 32;
        char[] faceName = new char[32];
        for (int i = 0; i < 32; i++, p += 2) {
            faceName[i] = BinaryIO.readChar(pb, p);
        }

        for (int i = 0; i < 32; i++) {
            if (faceName[i] == '\0') {
                faceNameLen = i;
                break;
            }
        }

        if (faceNameLen < 32) {
            char[] facename = new char[faceNameLen];

            for (int i = 0; i < faceNameLen; i++) {
                facename[i] = faceName[i];
            }
            faceName = facename;
        }
        this.faceName = new String(faceName);
        return p - start;
    }

    /**
     * Gets the wide size.
     */
    int getWideSize() {
        // Five 4-byte ints, eight flag bytes counted as 7 + 1, and 32 two-byte characters: 20 + 8
        // + 64 = 92.
        return 4 * 5 + 7 + 1 + 2 * 32;
    }

    /**
     * Writes the wide-character form.
     */
    int writeWide(byte[] pb, int p) {
        BinaryIO.writeInt(pb, p, height);
        p += 4;
        BinaryIO.writeInt(pb, p, width);
        p += 4;
        BinaryIO.writeInt(pb, p, escapement);
        p += 4;
        BinaryIO.writeInt(pb, p, orientation);
        p += 4;
        BinaryIO.writeInt(pb, p, weight);
        p += 4;
        pb[p++] = italic;
        pb[p++] = underline;
        pb[p++] = strikeOut;
        pb[p++] = charSet;
        pb[p++] = outPrecision;
        pb[p++] = clipPrecision;
        pb[p++] = quality;
        pb[p++] = pitchAndFamily;
        // When the name came in as raw bytes, ISO-8859-1 maps each byte to the char with the same
        // code in 0..255, so every byte value survives.
        String name = faceName != null ? faceName : new String(faceBytes, java.nio.charset.StandardCharsets.ISO_8859_1);
        // Names longer than 32 characters are cut to 32, and a name of exactly 32 gets no
        // terminating zero.
        int cnt = name.length() < 32 ? name.length() : 32;
        for (int i = 0; i < cnt; i++, p += 2) {
            BinaryIO.writeChar(pb, p, name.charAt(i));
        }
        if (cnt < 32) {
            // for complete zero-fill
            java.util.Arrays.fill(pb, p, p + (32 - cnt) * 2, (byte) 0);
        }
        // p has already moved by cnt * 2, so adding the padding lands 92 bytes past the record
        // start; for "Arial" that is 10 name bytes followed by 54 zero bytes.
        return p + (32 - cnt) * 2;
    }

    /**
     * Reads the narrow (single-byte) form.
     */
    public int readNarrow(byte[] pb, int p) {
        final int start = p;

        // The narrow form uses 16-bit fields, and each readShort result is widened into its int
        // field.
        height = BinaryIO.readShort(pb, p);
        p += 2;
        width = BinaryIO.readShort(pb, p);
        p += 2;
        // One 16-bit value fills both escapement and orientation, and the offset then moves 4
        // bytes, past both 16-bit slots.
        escapement = orientation = BinaryIO.readShort(pb, p);
        p += 4;
        weight = BinaryIO.readShort(pb, p);
        p += 2;
        italic = pb[p++];
        underline = pb[p++];
        strikeOut = pb[p++];
        charSet = pb[p++];
        outPrecision = pb[p++];
        clipPrecision = pb[p++];
        quality = pb[p++];
        pitchAndFamily = pb[p++];
        char[] faceName = new char[32];
        // t marks where the 32-byte name area begins; the raw-byte copy and the return value are
        // measured from t, not from the scan position p.
        int t = p;
        for (int i = 0; i < 32; i++) {
            if (pb[p] < 0) {
                // non-ASCII byte: the name is kept as raw bytes
                faceName = null;
                break;
            }

            faceName[i] = (char) pb[p++];
            // The scan stops on a zero byte. The slots after it are still zero from allocation,
            // which the length search below relies on.
            if (faceName[i] == 0) {
                break;
            }
        }
        if (faceName != null) {
            int faceNameLen = 32;
            for (int i = 0; i < 32; i++) {
                if (faceName[i] == '\0') {
                    faceNameLen = i;
                    break;
                }
            }

            if (faceNameLen < 32) {
                char[] facename = new char[faceNameLen];

                for (int i = 0; i < faceNameLen; i++) {
                    facename[i] = faceName[i];
                }
                faceName = facename;
            }

            this.faceName = new String(faceName);
        } else {
            // just save name string as it
            // NOTE: string is considered as null-terminated string
            int len = 0;
            // The raw name length is the count of bytes before the first zero, at most 32.
            for (int i = 0; i < 32; i++) {
                if (pb[t + i] == 0) {
                    break;
                }
                len++;
            }
            faceBytes = new byte[len];
            for (int i = 0; i < faceBytes.length; i++) {
                faceBytes[i] = pb[t + i];
            }
        }
        // Always returns 50: 18 bytes for the fixed fields and 32 for the name area, whatever the
        // length of the name.
        return t + 32 - start;
    }

    public int getNarrowSize() {
        // Five 2-byte fields plus eight flag bytes make 18, and the name area adds 32.
        return 18 + 32;
    }

    public int writeNarrow(byte[] pb, int p) {
        BinaryIO.writeShort(pb, p, (short) height);
        p += 2;
        BinaryIO.writeShort(pb, p, (short) width);
        p += 2;
        BinaryIO.writeShort(pb, p, (short) escapement);
        p += 2;
        BinaryIO.writeShort(pb, p, (short) orientation);
        p += 2;
        BinaryIO.writeShort(pb, p, (short) weight);
        p += 2;
        pb[p++] = italic;
        pb[p++] = underline;
        pb[p++] = strikeOut;
        pb[p++] = charSet;
        pb[p++] = outPrecision;
        pb[p++] = clipPrecision;
        pb[p++] = quality;
        pb[p++] = pitchAndFamily;
        int start = p;
        // Raw bytes saved by readNarrow take priority over faceName; readNarrow never keeps more
        // than 32 of them.
        if (faceBytes != null) {
            System.arraycopy(faceBytes, 0, pb, p, faceBytes.length);
        } else {
            int i;
            // Each character is narrowed to its low 8 bits, and a zero byte follows the name only
            // when it is shorter than 32.
            for (i = 0; i < faceName.length() && i < 32; i++) {
                pb[p + i] = (byte) faceName.charAt(i);
            }
            if (i < 32) {
                pb[p + i++] = 0;
            }
        }
        // The result is always 32 bytes past the name area start, which is 50 past the record
        // start.
        return p + 32;
    }

    @Override
    public boolean equals(Object obj) {
        // Two descriptions are equal only when every numeric field matches and the face names and
        // raw face bytes also match, each pair being either both null or equal in content.
        if (obj == null || !(obj instanceof LogFont)) {
            return false;
        }

        final LogFont lf = (LogFont) obj;

        if (height != lf.height
                || width != lf.width
                || escapement != lf.escapement
                || orientation != lf.orientation
                || weight != lf.weight
                || italic != lf.italic
                || underline != lf.underline
                || strikeOut != lf.strikeOut
                || charSet != lf.charSet
                || outPrecision != lf.outPrecision
                || clipPrecision != lf.clipPrecision
                || quality != lf.quality
                || pitchAndFamily != lf.pitchAndFamily) {
            return false;
        }
        if (faceName != lf.faceName) {
            if (faceName == null || lf.faceName == null || !faceName.equals(lf.faceName)) {
                return false;
            }
        }
        if (faceBytes != lf.faceBytes) {
            if (faceBytes == null || lf.faceBytes == null || faceBytes.length != lf.faceBytes.length) {
                return false;
            }
            for (int i = 0; i < faceBytes.length; i++) {
                if (faceBytes[i] != lf.faceBytes[i]) {
                    return false;
                }
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Mixes the same fields that equals compares, so equal objects get equal hashes; a null
        // faceName or faceBytes adds nothing to the hash.
        int hash = height;
        hash = hash * 11 + width;
        hash = hash * 13 + escapement;
        hash = hash * 17 + orientation;
        hash = hash * 19 + weight;
        hash = hash * 23 + italic;
        hash = hash * 29 + underline;
        hash = hash * 31 + strikeOut;
        hash = hash * 39 + charSet;
        hash = hash * 41 + outPrecision;
        hash = hash * 43 + clipPrecision;
        hash = hash * 53 + quality;
        hash = hash * 11 + pitchAndFamily;

        if (faceName != null) {
            hash = hash * 11 + faceName.hashCode();
        }
        if (faceBytes != null) {
            for (int i = 0; i < faceBytes.length; i++) {
                hash = hash * 31 + (int) faceBytes[i];
            }
        }

        return hash;
    }
}
