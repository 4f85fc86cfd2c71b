/*
 * Holds one logical-font definition read from a metafile record and turns it into TextMetrics
 * through the composite font source. Either readFromStream (16-bit fields) or readFromReader
 * (32-bit fields plus id) fills the fields. Both then run adjustFaceName, which may rescale the
 * height. createFont later combines the face name, the size from getSize and the style bits from
 * computeFlags. The character set read here also picks the encoding for the 16-bit face name.
 */
package com.belvovio.signature.internal.metafile.records2;

import com.belvovio.signature.internal.encoding.Encoding;
import com.belvovio.signature.internal.font.CompositeFontSource;
import com.belvovio.signature.internal.core.api.shared.imaging.helpers.TypeHelper;
import com.belvovio.signature.internal.c.a.s.i.matrix.TextMetrics;
import com.belvovio.signature.internal.c.a.s.i.common.EncodingTables;
import com.belvovio.signature.internal.c.a.s.i.common.SymbolFontHelper;
import com.belvovio.signature.internal.core.api.shared.ms.System.MathUtils;
import com.belvovio.signature.internal.core.api.shared.ms.System.StringUtils;

public class FontRecord implements GdiObject {
    private int id;
    private int flags;
    private int height;
    private int lineSpacing;
    private int weight;
    private boolean italic;
    private boolean bold;
    private boolean underline;
    private int charSet;
    private String faceName;

    public FontRecord() {
        height = 0;
        lineSpacing = 0;
        weight = 0;

        flags = 0;
        italic = false;
        bold = false;
        underline = false;
        faceName = "Microsoft Sans Serif";
    }

    /**
     * Reads the 16-bit layout, with several fields read and discarded. charSet must be read before
     * the face name, because getCharset uses it to decode the name's 32 bytes, which are cut at
     * the first zero byte.
     */
    public final void readFromStream(StreamRecordReader r) {
        height = r.readInt16();
        r.readInt16();
        lineSpacing = r.readInt16();
        r.readInt16();
        weight = r.readInt16();
        italic = r.readBoolean();
        bold = r.readBoolean();
        underline = r.readBoolean();
        // Masking keeps the charset code in 0..255 even when the byte is negative.
        charSet = r.readByte() & 0xff;
        r.readByte();
        r.readByte();
        r.readByte();
        r.readByte();
        faceName = SymbolFontHelper.mapFontAlias(r.readString(32, getCharset()));
        adjustFaceName();
    }

    /**
     * Reads the 32-bit layout, which starts with the object id. The face name is 32 UTF-16
     * characters, cut at the first zero character.
     */
    public final void readFromReader(RecordReader r) {
        id = r.readInt32();
        height = r.readInt32();
        r.readInt32();
        lineSpacing = r.readInt32();
        r.readInt32();
        weight = r.readInt32();
        italic = r.readBoolean();
        bold = r.readBoolean();
        underline = r.readBoolean();
        charSet = r.readByte() & 0xff;
        r.readByte();
        r.readByte();
        r.readByte();
        r.readByte();
        faceName = SymbolFontHelper.mapFontAlias(r.readUnicodeString(32));
        adjustFaceName();
    }

    public final TextMetrics createFont() {
        return CompositeFontSource.getInstance().createFontWithFallback(faceName, getSize(), this.computeFlags(), "Microsoft Sans Serif");
    }

    /**
     * Converts the charset code to a code page and passes 1252 as the lookup's default argument.
     */
    public final Encoding getCharset() {
        return Encoding.getEncoding(EncodingTables.getCodePage(getCharSetCode(), 1252));
    }

    /**
     * Caches its result in flags, so once any bit is set later field changes are ignored. With no
     * style at all the result stays 0 and is rebuilt on every call. Example: weight 700 plus
     * italic gives 1 | 2 = 3.
     */
    private int computeFlags() {
        if (this.flags != 0) {
            return this.flags;
        }

        // A weight of 700 or more sets bit 1 on its own, whatever the bold field holds. bold
        // separately sets bit 4.
        if (this.weight >= 700) {
            this.flags |= 1;
        }
        if (this.italic) {
            this.flags |= 2;
        }
        if (this.bold) {
            this.flags |= 4;
        }
        if (this.underline) {
            this.flags |= 8;
        }

        return this.flags;
    }

    /**
     * Uses the magnitude of the height, so -16 and 16 both give 16. A zero height falls back to
     * 12.
     */
    private float getSize() {
        if (this.height != 0) {
            return MathUtils.abs(this.height);
        }

        return 12.0f;
    }

    @Override
    public final int getType() {
        return 6;
    }

    @Override
    public final int getId() {
        return id;
    }

    @Override
    public final void setId(int value) {
        id = value;
    }

    public final float getWeightValue() {
        return lineSpacing / 10.0f;
    }

    public final String getFaceName() {
        return faceName;
    }

    public final void setFaceName(String value) {
        faceName = value;
    }

    public final int getCharSetCode() {
        return charSet;
    }

    /**
     * For names starting with "@", scales the height by 0.8 and rounds to even, so 20 becomes 16.
     * The face name is then cut with substring.
     */
    private void adjustFaceName() {
        if (StringUtils.startsWith(faceName, "@")) {
            height = TypeHelper.castValue(MathUtils.roundToEven(height * 0.8), 14);
            faceName = StringUtils.substring(faceName, 1, faceName.length() - 1);
        }
    }
}
