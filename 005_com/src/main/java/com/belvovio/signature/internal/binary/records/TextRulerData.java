/*
 * Holds the optional text ruler settings for up to five levels, with a 32-bit flags word, kept
 * unsigned in a long, telling which fields are present. read, write and getSize walk the fields in
 * the same order: tab spacing (0x0002), paragraph indent (0x0001), border info (0x0004), then for
 * each level 0 to 4 its first indent followed by its left margin. Each field takes bytes only when
 * its bit is set. Setters keep the flags in step with the data, and TextRulerLevel carries one
 * level's pair of values in and out.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.core.api.shared.Copyable;
import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.animation.exceptions.IndexOutOfRangeException;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;
import com.belvovio.signature.internal.core.api.shared.ms.System.Nullable;
import com.belvovio.signature.internal.core.api.shared.ms.System.StringUtils;

public class TextRulerData implements Copyable, Cloneable {
    /**
     * Bits not handled here are kept as read and written back unchanged, though no data follows
     * for them.
     */
    private long flags;
    private short defaultTabSpacing;
    private short paragraphIndent;
    private BorderInfo borderInfo;
    /**
     * Indexed by level 0..4; an entry only counts while its flag bit is set.
     */
    private short[] firstIndents;
    private short[] leftMargins;

    public TextRulerData() {
        flags = 0;
        defaultTabSpacing = 0;
        paragraphIndent = 0;
        borderInfo = null;
        firstIndents = new short[5];
        leftMargins = new short[5];
    }

    /**
     * Copies the level's two values into slot levelIndex, setting or clearing their bits, so an
     * empty value clears its bit; a null level throws NullPointerException.
     */
    public final void applyLevel(int levelIndex, TextRulerLevel level) {
        if (levelIndex < 0 || levelIndex > 4) {
            throw new IndexOutOfRangeException(StringUtils.format("LevelIndex of textRuler level is out-of-range!!! [{0}]", levelIndex));
        }
        setFirstIndent(levelIndex, level.getFirstMargin().copy());
        setLeftMargin(levelIndex, level.getLeftMargin().copy());
    }

    /**
     * Builds a fresh TextRulerLevel, so changing it does not affect this record until it is passed
     * back to applyLevel.
     */
    public final TextRulerLevel getLevel(int levelIndex) {
        if (levelIndex < 0 || levelIndex > 4) {
            throw new IndexOutOfRangeException(StringUtils.format("LevelIndex of textRuler level is out-of-range!!! [{0}]", levelIndex));
        }
        TextRulerLevel tempVar = new TextRulerLevel();
        tempVar.setFirstMargin(getFirstIndent(levelIndex).copy());
        tempVar.setLeftMargin(getLeftMargin(levelIndex).copy());
        return tempVar;
    }

    public final Nullable<Short> getParagraphIndent() {
        if (hasFlag(0x0001)) {
            return new Nullable<Short>(Short.valueOf(paragraphIndent));
        }
        return new Nullable<Short>();
    }

    /**
     * An empty value clears bit 0x0001 and leaves the old number, which read, write and getSize
     * then skip.
     */
    public final void setParagraphIndent(Nullable<Short> value) {
        if (value.hasValue()) {
            paragraphIndent = value.getValue();
        }
        setFlag(0x0001, value.hasValue());
    }

    public final BorderInfo getBorderInfo() {
        // Returns null while bit 0x0004 is clear, even if a BorderInfo object is still held.
        return (hasFlag(0x0004) ? borderInfo : (BorderInfo) null);
    }

    /**
     * Passing null clears bit 0x0004, which keeps write and getSize from touching a missing
     * BorderInfo.
     */
    public final void setBorderInfo(BorderInfo value) {
        borderInfo = value;
        setFlag(0x0004, value != null);
    }

    final void read(BinaryReader reader) {
        // The flags word must come first because every later field is read only when its bit is
        // set; fields whose bit is clear keep the values they had before the call.
        flags = reader.readUInt32();
        if (hasFlag(0x0002)) {
            defaultTabSpacing = reader.readInt16();
        }
        if (hasFlag(0x0001)) {
            paragraphIndent = reader.readInt16();
        }
        if (hasFlag(0x0004)) {
            borderInfo = new BorderInfo(reader);
        }
        if (hasFlag(0x0008)) {
            firstIndents[0] = reader.readInt16();
        }
        if (hasFlag(0x0100)) {
            leftMargins[0] = reader.readInt16();
        }
        if (hasFlag(0x0010)) {
            firstIndents[1] = reader.readInt16();
        }
        if (hasFlag(0x0200)) {
            leftMargins[1] = reader.readInt16();
        }
        if (hasFlag(0x0020)) {
            firstIndents[2] = reader.readInt16();
        }
        if (hasFlag(0x0400)) {
            leftMargins[2] = reader.readInt16();
        }
        if (hasFlag(0x0040)) {
            firstIndents[3] = reader.readInt16();
        }
        if (hasFlag(0x0800)) {
            leftMargins[3] = reader.readInt16();
        }
        if (hasFlag(0x0080)) {
            firstIndents[4] = reader.readInt16();
        }
        if (hasFlag(0x1000)) {
            leftMargins[4] = reader.readInt16();
        }
    }

    final void write(BinaryWriter writer) {
        writer.writeUInt32(flags);
        // Must follow the order in read exactly, or the bytes will not parse back.
        if (hasFlag(0x0002)) {
            writer.writeInt16(defaultTabSpacing);
        }
        if (hasFlag(0x0001)) {
            writer.writeInt16(paragraphIndent);
        }
        if (hasFlag(0x0004)) {
            borderInfo.write(writer);
        }
        if (hasFlag(0x0008)) {
            writer.writeInt16(firstIndents[0]);
        }
        if (hasFlag(0x0100)) {
            writer.writeInt16(leftMargins[0]);
        }
        if (hasFlag(0x0010)) {
            writer.writeInt16(firstIndents[1]);
        }
        if (hasFlag(0x0200)) {
            writer.writeInt16(leftMargins[1]);
        }
        if (hasFlag(0x0020)) {
            writer.writeInt16(firstIndents[2]);
        }
        if (hasFlag(0x0400)) {
            writer.writeInt16(leftMargins[2]);
        }
        if (hasFlag(0x0040)) {
            writer.writeInt16(firstIndents[3]);
        }
        if (hasFlag(0x0800)) {
            writer.writeInt16(leftMargins[3]);
        }
        if (hasFlag(0x0080)) {
            writer.writeInt16(firstIndents[4]);
        }
        if (hasFlag(0x1000)) {
            writer.writeInt16(leftMargins[4]);
        }
    }

    final int getSize() {
        // Starts with the 4-byte flags word; for example, flags 0x0109 give 4 + 2 (paragraph
        // indent) + 2 (level 0 first indent) + 2 (level 0 left margin) = 10.
        int size = 4;
        if (hasFlag(0x0002)) {
            size += 2;
        }
        if (hasFlag(0x0001)) {
            size += 2;
        }
        if (hasFlag(0x0004)) {
            size += borderInfo.getSize();
        }
        if (hasFlag(0x0008)) {
            size += 2;
        }
        if (hasFlag(0x0100)) {
            size += 2;
        }
        if (hasFlag(0x0010)) {
            size += 2;
        }
        if (hasFlag(0x0200)) {
            size += 2;
        }
        if (hasFlag(0x0020)) {
            size += 2;
        }
        if (hasFlag(0x0400)) {
            size += 2;
        }
        if (hasFlag(0x0040)) {
            size += 2;
        }
        if (hasFlag(0x0800)) {
            size += 2;
        }
        if (hasFlag(0x0080)) {
            size += 2;
        }
        if (hasFlag(0x1000)) {
            size += 2;
        }
        return size;
    }

    /**
     * The indent and margin arrays are copied; the copy still shares the BorderInfo object with
     * this record.
     */
    public final TextRulerData copyRecord() {
        TextRulerData copy = (TextRulerData) cloneObject();
        // Without these clones, the copy and the original would write into the same level arrays.
        copy.firstIndents = firstIndents.clone();
        copy.leftMargins = leftMargins.clone();
        return copy;
    }

    // Bits 0x08..0x80 mark the first indents of levels 0..4.
    private int indentFlag(int levelIndex) {
        if (levelIndex >= 0 && levelIndex <= 4) {
            // Level 2 gives 0x04 << 3 = 0x20; an index outside 0..4 gives 0, which hasFlag reports
            // as absent.
            return 0x04 << (levelIndex + 1);
        }
        return 0;
    }

    // Bits 0x100..0x1000 mark the left margins of levels 0..4.
    private int marginFlag(int levelIndex) {
        if (levelIndex >= 0 && levelIndex <= 4) {
            // Level 2 gives 0x80 << 3 = 0x400, the bit for its left margin.
            return 0x80 << (levelIndex + 1);
        }
        return 0;
    }

    private Nullable<Short> getFirstIndent(int levelIndex) {
        if (hasFlag(indentFlag(levelIndex))) {
            return new Nullable<Short>(Short.valueOf(firstIndents[levelIndex]));
        }
        return new Nullable<Short>();
    }

    private void setFirstIndent(int levelIndex, Nullable<Short> value) {
        int flag = indentFlag(levelIndex);
        // A zero flag means levelIndex was outside 0..4; applyLevel checks the range first, so
        // this branch does not fire from it.
        if (flag == 0) {
            throw new ArgumentNullException2();
        }
        if (value.hasValue()) {
            firstIndents[levelIndex] = value.getValue();
        }
        setFlag(flag, value.hasValue());
    }

    private Nullable<Short> getLeftMargin(int levelIndex) {
        if (hasFlag(marginFlag(levelIndex))) {
            return new Nullable<Short>(Short.valueOf(leftMargins[levelIndex]));
        }
        return new Nullable<Short>();
    }

    private void setLeftMargin(int levelIndex, Nullable<Short> value) {
        int flag = marginFlag(levelIndex);
        if (flag == 0) {
            throw new ArgumentNullException2();
        }
        if (value.hasValue()) {
            leftMargins[levelIndex] = value.getValue();
        }
        setFlag(flag, value.hasValue());
    }

    private boolean hasFlag(int flag) {
        // Both operands are masked to 32 bits, so an int flag with the top bit set matches bit 31
        // rather than a sign-extended value; flag 0 always gives false.
        return (flags & (flag & 0xFFFFFFFFL) & 0xFFFFFFFFL) != 0;
    }

    private void setFlag(int flag, boolean value) {
        // Clears the bit first, then sets it again only when value is true; for example, flags
        // 0x05 with setFlag(0x04, false) become 0x01.
        flags = (flags & (0xFFFFFFFFL ^ (flag & 0xFFFFFFFFL)) & 0xFFFFFFFFL);
        if (value) {
            flags = (flags | (flag & 0xFFFFFFFFL)) & 0xFFFFFFFFL;
        }
    }

    /**
     * Object.clone copies the flags and short fields and the array and BorderInfo references;
     * copyRecord then replaces the arrays.
     */
    protected Object cloneObject() {
        try {
            return this.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public Object cloneT() {
        return copyRecord();
    }
}
