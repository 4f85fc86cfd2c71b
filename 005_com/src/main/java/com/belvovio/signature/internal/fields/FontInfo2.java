/*
 * Holds one font entry's metadata (pitch, family, type, charset, panose, signature, names)
 * together with optional font data blocks kept in a FontTable2 and looked up by block type and
 * charset. mergeFrom fills this entry's unset fields from another entry and merges that entry's
 * blocks into its own, while deepClone copies the arrays and blocks so a clone shares neither with
 * the source. The charset is kept either as a numeric id or as a name, and setting one clears the
 * other. Block lookups try type 1 first and fall back to type 0.
 */
package com.belvovio.signature.internal.fields;

import java.util.ArrayList;
import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.CharsetMap;
import com.belvovio.signature.internal.pdf.FontDescriptor;
import com.belvovio.signature.internal.pdf.FontInfo;
import com.belvovio.signature.internal.pdf.FontKey;
import com.belvovio.signature.internal.pdf.FontSignatureData;
import com.belvovio.signature.internal.pdf.PageSource;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;
import com.belvovio.signature.internal.pdf.UnicodeRanges;

public class FontInfo2 implements Cloneable {
    private int pitch;
    private boolean trueType = true;
    private int family;
    private int fontType;
    /**
     * -1 means no numeric charset is set; hasCharset tests for it, and getCharset then resolves
     * the id from charsetName instead.
     */
    private int charset = -1;
    private String charsetName;
    private byte[] panose;
    private byte[] fontSignature;
    private String name = "";
    private String altName = "";
    private FontTable2 dataBlocks;

    FontInfo2() {
    }

    FontInfo2(String name) {
        this.setName(name);
    }

    final void setName(String value) {
        if (value == null) {
            throw new NullPointerException("name");
        }

        StringHelper.validateName(value);
        this.name = value;
    }

    /**
     * memberwiseClone copies fields shallowly, so the data table and both byte arrays are replaced
     * with copies; otherwise edits to the clone's blocks or arrays would also change this entry.
     */
    final FontInfo2 deepClone() {
        FontInfo2 o;

        o = (FontInfo2) this.memberwiseClone();
        if (this.dataBlocks != null) {
            o.dataBlocks = this.dataBlocks.copy();
        }
        if (this.panose != null) {
            o.panose = this.panose.clone();
        }
        if (this.fontSignature != null) {
            o.fontSignature = this.fontSignature.clone();
        }

        return o;
    }

    /**
     * Only fields still at their unset value are taken from other: pitch, family and fontType at
     * 0, an empty altName, and a null panose or fontSignature. For trueType the result is true
     * only when both entries are true.
     */
    final void mergeFrom(FontInfo2 other) {
        FontInfo2 obj1 = this;
        FontInfo2 obj2 = other;

        StringHelper2.equalsIgnoreCase(obj1.name, obj2.name);

        if (obj1.pitch == 0) {
            obj1.pitch = obj2.pitch;
        }
        if ("".equals(obj1.altName)) {
            obj1.altName = obj2.altName;
        }
        if (obj1.family == 0) {
            obj1.family = obj2.family;
        }
        if (obj1.fontType == 0) {
            obj1.fontType = obj2.fontType;
        }
        if (obj1.trueType) {
            obj1.trueType = obj2.trueType;
        }
        // The charset is taken from other only when this entry has neither a nonzero numeric id
        // nor a charset name. The id and the name are copied together so the two stay consistent.
        if ((!obj1.hasCharset() || obj1.charset == 0) && !StringHelper2.hasText(obj1.charsetName)) {
            obj1.charset = obj2.charset;
            obj1.charsetName = obj2.charsetName;
        }
        // The arrays are assigned by reference, so after a merge this entry and other share the
        // same panose or signature array.
        if (obj1.panose == null) {
            obj1.panose = obj2.panose;
        }
        if (obj1.fontSignature == null) {
            obj1.fontSignature = obj2.fontSignature;
        }

        // Both entries' charsets are marked as code pages in the signature, so the merged
        // signature also covers the charset brought in from other.
        FontCodePageMap fsb = new FontCodePageMap(obj1.fontSignature);
        fsb.markCodePage(obj2.getCharset());
        fsb.markCodePage(obj1.charset);
        obj1.fontSignature = fsb.getData();

        // Blocks are merged only when other has a table; this entry's table is created on demand.
        if (other.dataBlocks == null) {
            return;
        }

        if (this.dataBlocks == null) {
            this.dataBlocks = new FontTable2();
        }
        this.dataBlocks.mergeFrom(other.dataBlocks);
    }

    private FontEntry[] getDataBlocks(int type) {
        if (this.dataBlocks == null) {
            return null;
        }

        return this.dataBlocks.getRow(type);
    }

    /**
     * The type 1 entry for the charset is tried first, then the type 0 entry. An entry whose data
     * is null is skipped, and null is returned when neither type has data.
     */
    final FontEntry getDataBlock(int charset) {
        FontEntry fde;
        if (this.dataBlocks == null) {
            return null;
        }
        fde = this.dataBlocks.getFont(1, charset);
        if (fde != null && fde.getData() != null) {
            return fde;
        }
        fde = this.dataBlocks.getFont(0, charset);
        return (fde != null && fde.getData() != null) ? fde : null;
    }

    final void addBlockData(byte[] data, int type, int charset, boolean compressed) {
        if (this.dataBlocks == null) {
            this.dataBlocks = new FontTable2();
        }
        this.dataBlocks.putFont(new FontEntry(data, type, charset, compressed));
    }

    /**
     * The whole font file is read into memory and stored as an uncompressed type 1 block, with the
     * charset slot taken from the font's style. The finally block closes the stream even when
     * reading fails.
     */
    final void embedFontStream(FontInfo font) throws Exception {
        PageSource stream = font.getFontFile().openStream();
        try {
            byte[] data = Adapters.readAll(stream);
            addBlockData(data, 1, FontStyleMap.fromStyle(font.getStyle()), false);
        } finally {
            if (stream != null) {
                stream.close();
            }
        }
    }

    final void addDataBlock(FontEntry block) {
        if (this.dataBlocks == null) {
            this.dataBlocks = new FontTable2();
        }
        this.dataBlocks.putFont(block);
    }

    /**
     * Splits altName on commas, trims spaces from each piece and drops empty pieces; for example
     * "Arial, , Helvetica " gives [Arial, Helvetica].
     */
    final ArrayList getAltNameList() {
        ArrayList result;
        result = new ArrayList();

        for (String name : StringHelper.splitBy(this.altName, ',')) {
            String altName = StringHelper.trimChar(name, ' ');

            if (StringHelper2.hasText(altName)) {
                Adapters.addItem(result, altName);
            }
        }

        return result;
    }

    /**
     * Returns the whole row of type 1 blocks if it has any non-null entry, otherwise the type 0
     * row, otherwise null; the returned row may still contain null entries.
     */
    final FontEntry[] getPreferredBlocks() {
        FontEntry[] result;

        if (hasNonNullBlocks(1)) {
            result = getDataBlocks(1);
        } else if (hasNonNullBlocks(0)) {
            result = getDataBlocks(0);
        } else {
            result = null;
        }

        return result;
    }

    final boolean hasDataBlocks() {
        return hasNonNullBlocks(1) || hasNonNullBlocks(0);
    }

    /**
     * True when the row has at least one non-null entry. Unlike getDataBlock, this does not check
     * whether an entry's data is null.
     */
    private boolean hasNonNullBlocks(int type) {
        int count;

        count = 0;

        FontEntry[] blocks = getDataBlocks(type);
        if (blocks != null) {
            for (FontEntry block : blocks) {
                if (block != null) {
                    count++;
                }
            }
        }

        return count != 0;
    }

    final boolean hasDataBlock(int charset) {
        return getDataBlock(charset) != null;
    }

    final void clearDataBlocks() {
        this.dataBlocks = null;
    }

    public int getPitch() {
        return pitch;
    }

    public void setPitch(int value) {
        pitch = value;
    }

    public boolean isTrueType() {
        return trueType;
    }

    public void isTrueType(boolean value) {
        trueType = value;
    }

    public int getFamily() {
        return family;
    }

    public void setFamily(int value) {
        family = value;
    }

    final int getFontType() {
        return fontType;
    }

    final void setFontType(int value) {
        fontType = value;
    }

    /**
     * Gets the numeric charset ID from a font entry
     */
    public int getCharset() {
        // Uses the numeric id when one is set, then a lookup by charset name and font name; it
        // returns 0 when the lookup also gives -1.
        int mapped;

        if (hasCharset())
            return charset;

        if ((mapped = CharsetMap.lookupCharset(charsetName, name)) != -1)
            return mapped;

        return 0;
    }

    /**
     * Sets the numeric charset ID from a font entry
     */
    public void setCharset(int value) {
        // Setting any id other than -1 clears the name, so the numeric id then decides both
        // getCharset and getCharsetName.
        charset = value;

        if (hasCharset())
            charsetName = null;
    }

    final String getCharsetName() {
        if (StringHelper2.hasText(charsetName))
            return charsetName;

        return hasCharset() ? CharsetMap.getCharsetName(charset) : "";
    }

    /**
     * A non-empty name resets the numeric id to -1, so getCharset then resolves the charset from
     * this name.
     */
    final void setCharsetName(String value) {
        charsetName = value;

        if (StringHelper2.hasText(charsetName))
            charset = -1;
    }

    public byte[] getPanose() {
        return panose;
    }

    public void setPanose(byte[] value) {
        // A panose array must be exactly 10 bytes long, or null.
        if (value != null && value.length != 10)
            throw new IllegalArgumentException("Incorrect array length.");

        panose = value;
    }

    final byte[] getFontSignature() {
        return fontSignature;
    }

    final void setFontSignature(byte[] value) {
        fontSignature = value;
    }

    public String getName() {
        return name;
    }

    public String getAltName() {
        return altName;
    }

    public void setAltName(String value) {
        if (value == null) {
            throw new NullPointerException("value");
        }

        altName = value;
    }

    final boolean hasCharset() {
        return this.charset != -1;
    }

    /**
     * The ranges are read from the start of the signature; toNativeFont reads the rest of the
     * signature data from offset 16.
     */
    final UnicodeRanges getUnicodeRanges() {
        UnicodeRanges ranges;

        ranges = (this.fontSignature == null)
                ? UnicodeRanges.EMPTY
                : new UnicodeRanges(this.fontSignature, 0);

        return ranges;
    }

    final FontDescriptor toNativeFont() {
        FontDescriptor result;
        FontKey key;
        int family;

        key = new FontKey(this.panose);

        UnicodeRanges u = getUnicodeRanges();

        FontSignatureData s =
                (this.fontSignature == null)
                ? FontSignatureData.EMPTY
                : new FontSignatureData(this.fontSignature, 16);

        // Family values outside 0 to 5 map to 0, and pitch values outside 0 to 2 below also map to
        // 0. The charset is passed through as stored and can be -1.
        switch (this.family) {
            case 0:
                family = 0;
                break;
            case 1:
                family = 1;
                break;
            case 2:
                family = 2;
                break;
            case 3:
                family = 3;
                break;
            case 4:
                family = 4;
                break;
            case 5:
                family = 5;
                break;
            default:
                family = 0;
                break;
        }

        int pitch;
        switch (this.pitch) {
            case 0:
                pitch = 0;
                break;
            case 1:
                pitch = 1;
                break;
            case 2:
                pitch = 2;
                break;
            default:
                pitch = 0;
                break;
        }

        result = new FontDescriptor(key, u, s, family, pitch, this.charset);

        return result;
    }

    /**
     * This class implements Cloneable, so clone makes a shallow field copy; a
     * CloneNotSupportedException is rethrown as an IllegalStateException.
     */
    protected Object memberwiseClone() {
        try {
            return this.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
