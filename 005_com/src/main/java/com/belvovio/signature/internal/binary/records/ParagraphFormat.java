/*
 * Holds a set of optional paragraph properties on top of fields inherited from ParagraphFormat2.
 * Each Nullable or object property is guarded by one bit of an inherited presence mask through
 * hasFlag and setFlag. Each getter returns a value only while its bit is set. Each setter updates
 * the field and the bit together, so a property's absence is carried by the mask rather than by
 * the field. The small byte flags go through inherited bullet and wrap flag helpers, keyed by
 * mask. Copies are built by merging into a fresh instance, and clearMatching adjusts two bullet
 * flags after the inherited comparison.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.core.engine.document.Copyable;
import com.belvovio.signature.internal.core.engine.document.binary.helpers.TypeHelper;
import com.belvovio.signature.internal.encoding.ManagedStringBuilder;
import com.belvovio.signature.internal.core.engine.document.ms.System.Nullable;

/**
 * The record represents the paragraph properties.
 */
public class ParagraphFormat extends ParagraphFormat2 implements Copyable {
    private short reserved1;
    private short reserved2;
    private short reserved3;
    private short reserved4;

    /**
     * Every reserved field starts at -1; the deprecated setters are the only writers of these
     * private fields.
     */
    public ParagraphFormat() {
        setReserved1((short) -1);
        setReserved2((short) -1);
        setReserved3((short) -1);
        setReserved4((short) -1);
    }

    /**
     * Reads bit 0x01 of the inherited bullet flags through getBulletFlag; the other BitFlag
     * accessors follow the same pattern with masks 0x02, 0x04 and 0x08.
     */
    public final byte getBitFlag1() {
        return getBulletFlag(0x01);
    }

    public final void setBitFlag1(byte value) {
        setBulletFlag(0x01, value);
    }

    public final byte getBitFlag2() {
        return getBulletFlag(0x02);
    }

    public final void setBitFlag2(byte value) {
        setBulletFlag(0x02, value);
    }

    public final byte getBitFlag4() {
        return getBulletFlag(0x04);
    }

    public final void setBitFlag4(byte value) {
        setBulletFlag(0x04, value);
    }

    public final byte getBitFlag8() {
        return getBulletFlag(0x08);
    }

    public final void setBitFlag8(byte value) {
        setBulletFlag(0x08, value);
    }

    /**
     * Presence is tied to mask 0x80, and the value lives in the inherited bulletChar field; while
     * the bit is clear an empty Nullable is returned even if bulletChar still holds an older
     * value.
     */
    public final Nullable<Short> getIlfo() {
        if (hasFlag(0x80)) {
            return new Nullable<Short>(bulletChar);
        }
        return new Nullable<Short>();
    }

    /**
     * An empty value leaves bulletChar untouched and only clears bit 0x80, which is enough because
     * the getter checks the bit first. Every Nullable setter below uses the same store-then-flag
     * order.
     */
    public final void setIlfo(Nullable<Short> value) {
        if (value.hasValue()) {
            bulletChar = value.getValue();
        }
        setFlag(0x80, value.hasValue());
    }

    public final Nullable<Integer> getLeftIndent() {
        if (hasFlag(0x10)) {
            return new Nullable<Integer>(bulletFontRef);
        }
        return new Nullable<Integer>();
    }

    public final void setLeftIndent(Nullable<Integer> value) {
        if (value.hasValue()) {
            bulletFontRef = value.getValue();
        }
        setFlag(0x10, value.hasValue());
    }

    public final Nullable<Short> getIlvl() {
        if (hasFlag(0x40)) {
            return new Nullable<Short>(bulletSize);
        }
        return new Nullable<Short>();
    }

    public final void setIlvl(Nullable<Short> value) {
        if (value.hasValue()) {
            bulletSize = value.getValue();
        }
        setFlag(0x40, value.hasValue());
    }

    /**
     * Returns the stored bulletColor object only while bit 0x20 is set, otherwise null.
     */
    public final ListItemFormat getListFormat() {
        if (hasFlag(0x20)) {
            return bulletColor;
        }
        return null;
    }

    /**
     * Passing null clears bit 0x20 and also drops the stored reference, unlike the Nullable
     * setters, which keep the old field value.
     */
    public final void setListFormat(ListItemFormat listFormat) {
        bulletColor = listFormat;
        setFlag(0x20, listFormat != null);
    }

    public final Nullable<Integer> getSpaceBefore() {
        if (hasFlag(0x0800)) {
            return new Nullable<Integer>(textAlignment);
        }
        return new Nullable<Integer>();
    }

    public final void setSpaceBefore(Nullable<Integer> value) {
        if (value.hasValue()) {
            textAlignment = value.getValue();
        }
        setFlag(0x0800, value.hasValue());
    }

    public final Nullable<Short> getOutlineLevel() {
        if (hasFlag(0x1000)) {
            return new Nullable<Short>(lineSpacing);
        }
        return new Nullable<Short>();
    }

    public final void setOutlineLevel(Nullable<Short> value) {
        if (value.hasValue()) {
            lineSpacing = value.getValue();
        }
        setFlag(0x1000, value.hasValue());
    }

    public final Nullable<Short> getBidi() {
        if (hasFlag(0x2000)) {
            return new Nullable<Short>(spaceBefore);
        }
        return new Nullable<Short>();
    }

    public final void setBidi(Nullable<Short> value) {
        if (value.hasValue()) {
            spaceBefore = value.getValue();
        }
        setFlag(0x2000, value.hasValue());
    }

    public final Nullable<Short> getKeepNext() {
        if (hasFlag(0x4000)) {
            return new Nullable<Short>(spaceAfter);
        }
        return new Nullable<Short>();
    }

    public final void setKeepNext(Nullable<Short> value) {
        if (value.hasValue()) {
            spaceAfter = value.getValue();
        }
        setFlag(0x4000, value.hasValue());
    }

    public final Nullable<Short> getAlignment() {
        if (hasFlag(0x100)) {
            return new Nullable<Short>(leftMargin);
        }
        return new Nullable<Short>();
    }

    public final void setAlignment(Nullable<Short> value) {
        if (value.hasValue()) {
            leftMargin = value.getValue();
        }
        setFlag(0x100, value.hasValue());
    }

    public final Nullable<Short> getFirstLineIndent() {
        if (hasFlag(0x0400)) {
            return new Nullable<Short>(indent);
        }
        return new Nullable<Short>();
    }

    public final void setFirstLineIndent(Nullable<Short> value) {
        if (value.hasValue()) {
            indent = value.getValue();
        }
        setFlag(0x0400, value.hasValue());
    }

    public final Nullable<Short> getRightIndent() {
        if (hasFlag(0x8000)) {
            return new Nullable<Short>(defaultTabSize);
        }
        return new Nullable<Short>();
    }

    public final void setRightIndent(Nullable<Short> value) {
        if (value.hasValue()) {
            defaultTabSize = value.getValue();
        }
        setFlag(0x8000, value.hasValue());
    }

    /**
     * Uses mask 0x00100000 and keeps the object in the inherited tabStops field.
     */
    public final BorderInfo getBorders() {
        if (hasFlag(0x00100000)) {
            return tabStops;
        }

        return null;
    }

    public final void setBorders(BorderInfo borders) {
        tabStops = borders;
        setFlag(0x00100000, borders != null);
    }

    public final Nullable<Integer> getSpaceAfter() {
        if (hasFlag(0x00010000)) {
            return new Nullable<Integer>(fontAlign);
        }
        return new Nullable<Integer>();
    }

    public final void setSpaceAfter(Nullable<Integer> value) {
        if (value.hasValue()) {
            fontAlign = value.getValue();
        }
        setFlag(0x00010000, value.hasValue());
    }

    /**
     * The table flags read bits of the inherited wrap flags through getWrapFlag, with masks 0x01,
     * 0x02 and 0x04.
     */
    public final byte getTableFlag1() {
        return getWrapFlag(0x01);
    }

    public final void setTableFlag1(byte value) {
        setWrapFlag(0x01, value);
    }

    public final byte getTableFlag2() {
        return getWrapFlag(0x02);
    }

    public final void setTableFlag2(byte value) {
        setWrapFlag(0x02, value);
    }

    public final byte getTableFlag4() {
        return getWrapFlag(0x04);
    }

    public final void setTableFlag4(byte value) {
        setWrapFlag(0x04, value);
    }

    /**
     * Width is kept in the inherited textDirection field under mask 0x00200000.
     */
    public final Nullable<Integer> getWidth() {
        if (hasFlag(0x00200000)) {
            return new Nullable<Integer>(textDirection);
        }
        return new Nullable<Integer>();
    }

    public final void setWidth(Nullable<Integer> value) {
        if (value.hasValue()) {
            textDirection = value.getValue();
        }
        setFlag(0x00200000, value.hasValue());
    }

    @Override
    public void clearMatching(ParagraphFormat2 pf) {
        // The inherited comparison runs first; the extra checks below apply only when pf is itself
        // a ParagraphFormat, because getBitFlag1 and getBitFlag2 are defined on this class.
        super.clearMatching(pf);
        if (TypeHelper.isInstanceOf(pf, ParagraphFormat.class)) {
            final ParagraphFormat def = (ParagraphFormat) pf;

            // Example: if this flag reads 0 and def's reads 0, it is rewritten as 0xFF, which is
            // -1 as a signed byte; if def's reads 1, the 0 is kept.
            if (getBitFlag1() == 0 && def.getBitFlag1() != 1) {
                setBitFlag1((byte) 0xFF);
            }

            if (getBitFlag2() == 0 && def.getBitFlag2() != 1) {
                setBitFlag2((byte) 0xFF);
            }
        }
    }

    @Override
    public String toString() {
        ManagedStringBuilder sb = new ManagedStringBuilder();
        // The header line names the record ahead of the inherited property text.
        sb.appendLineString("TextPFException");
        sb.appendString(super.toString());
        return sb.toString();
    }

    public final ParagraphFormat copy() {
        // The fresh instance starts with its reserved fields at -1, and mergeFrom then brings in
        // the state from this object.
        ParagraphFormat copy = new ParagraphFormat();
        copy.mergeFrom(this);
        return copy;
    }

    @Deprecated
    public final void setReserved1(short reserved1) {
        this.reserved1 = reserved1;
    }

    @Deprecated
    public final void setReserved2(short reserved2) {
        this.reserved2 = reserved2;
    }

    @Deprecated
    public final void setReserved3(short reserved3) {
        this.reserved3 = reserved3;
    }

    @Deprecated
    public final void setReserved4(short reserved4) {
        this.reserved4 = reserved4;
    }

    @Override
    public Object cloneT() {
        return copy();
    }
}
