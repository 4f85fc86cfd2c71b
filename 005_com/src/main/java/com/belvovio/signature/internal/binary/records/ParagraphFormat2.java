/*
 * Holds a paragraph's formatting as a set of optional fields governed by one 32-bit presence mask,
 * presentFlags, and moves it to and from a binary stream. read, write and getSize walk the same
 * fixed field order and test the same masks, so a field is on the stream, and counted in the size,
 * only when its presence bit is set; the three must stay in step or records will misalign.
 * mergeFrom fills fields this format lacks from another one, clearMatching drops fields equal to
 * another's, and isEqualTo compares two masks and their present fields. Bullet and wrap sub-flags
 * use a tri-state get/set where -1 means absent.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.chart.layout.DocumentOperationException;
import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.encoding.ManagedStringBuilder;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;
import com.belvovio.signature.internal.c.a.s.i.types.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.Enum;
import com.belvovio.signature.internal.c.a.s.ms.System.EnumUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

public class ParagraphFormat2 {
    /**
     * Presence mask: each bit says whether a field is set. Bits 0-3 cover the four bullet
     * sub-flags one-to-one, bits 17-19 the three wrap sub-flags, and single bits the other fields.
     * 4193791 is the union of every bit up to 21 except 512, and 58720256 is bits 23-25. Zero
     * means an empty format.
     */
    private int presentFlags = 0;
    /**
     * 16-bit word holding bullet sub-flag values; a bit in its low four bits is meaningful only
     * when the same bit is set in presentFlags, e.g. value 1 with presence 1 means the first
     * sub-flag is on.
     */
    private int bulletFlags = 0;

    /**
     * Reads the mask first, then each field whose bit is set, in stream order rather than bit
     * order (bulletChar, bit 128, comes before bulletFontRef, bit 16). The outer tests skip a
     * whole group when none of its bits are present. An enum check failure throws
     * DocumentOperationException after earlier fields of this read have already been assigned.
     */
    public final void read(BinaryReader binaryReader) {
        // The cast keeps the 32-bit pattern, so bit 31 becomes the int sign bit; hasFlag works on
        // bits and is unaffected.
        presentFlags = (int)binaryReader.readUInt32();
        if (hasFlag(4193791)) {
            if (hasFlag(15)) {
                // One word serves all four bullet sub-flags and is read when any of bits 0-3 is
                // present.
                bulletFlags = binaryReader.readUInt16() & 0xffff;
            }
            if (hasFlag(128)) {
                bulletChar = binaryReader.readInt16();
            }
            if (hasFlag(16)) {
                bulletFontRef = binaryReader.readUInt16();
            }
            if (hasFlag(64)) {
                bulletSize = binaryReader.readInt16();
            }
            if (hasFlag(32)) {
                bulletColor = new ColorIndex(binaryReader.readUInt32());
            }
            if (hasFlag(2048)) {
                // The value is checked against TextAlignment2's defined values before it is
                // stored, so an undefined number leaves textAlignment as it was and aborts the
                // read.
                int value = binaryReader.readUInt16() & 0xFFFF;
                if (!Enum.isDefinedValue(TypeHelper.typeOf(TextAlignment2.class), value))
                    throw new DocumentOperationException("[ms-ppt] 2.9.20 TextPFException contains wrong value in textAlignment field which is not present in 2.13.27 TextAlignmentEnum enumeration.");
                textAlignment = value;
            }
            if (hasFlag(4096)) {
                lineSpacing = binaryReader.readInt16();
            }
            if (hasFlag(8192)) {
                spaceBefore = binaryReader.readInt16();
            }
            if (hasFlag(16384)) {
                spaceAfter = binaryReader.readInt16();
            }
            if (hasFlag(256)) {
                leftMargin = binaryReader.readInt16();
            }
            if (hasFlag(1024)) {
                indent = binaryReader.readInt16();
            }
            if (hasFlag(32768)) {
                defaultTabSize = binaryReader.readInt16();
            }
            if (hasFlag(1048576)) {
                // BorderInfo is built from the reader and consumes its own bytes; getSize adds
                // tabStops.getSize() for this part.
                tabStops = new BorderInfo(binaryReader);
            }
            if (hasFlag(65536)) {
                // Validated the same way, against TextAlignment's defined values.
                int value = binaryReader.readUInt16() & 0xFFFF;
                if (!Enum.isDefinedValue(TypeHelper.typeOf(TextAlignment.class), value))
                    throw new DocumentOperationException("[ms-ppt] 2.9.20 TextPFException contains wrong value in fontAlign field which is not present in 2.13.31 TextFontAlignmentEnum enumeration.");
                fontAlign = value;
            }
            if (hasFlag(917504)) {
                // The three wrap presence bits (131072, 262144, 524288) share a single word, read
                // once if any of them is set.
                wrapFlags = binaryReader.readUInt16() & 0xffff;
            }
            if (hasFlag(2097152)) {
                int value = binaryReader.readUInt16() & 0xFFFF;
                if (!Enum.isDefinedValue(TypeHelper.typeOf(TextDirection.class), value))
                    throw new DocumentOperationException("[ms-ppt] 2.9.20 TextPFException contains wrong value in textDirection field which is not present in 2.13.30 TextDirectionEnum enumeration.");
                textDirection = value;
            }
        }
        // Second group, bits 23-25; its stream order blip, hasScheme, scheme does not follow bit
        // order, since bit 25 comes before bit 24.
        if (hasFlag(58720256)) {
            if (hasFlag(8388608)) {
                bulletBlip = binaryReader.readInt16();
            }
            if (hasFlag(33554432)) {
                // Any nonzero word counts as true; write emits 1 or 0, so a stored 5 comes back as
                // 1 after a round trip.
                bulletHasScheme = binaryReader.readInt16() != 0;
            }
            if (hasFlag(16777216)) {
                // bulletScheme is created with the object, so it can read in place without a null
                // check.
                bulletScheme.read(binaryReader);
            }
        }
    }

    /**
     * Mirrors read field for field and in the same order; any change here must be matched in read
     * and getSize. Mask bits tied to no field, such as 512, are written back unchanged.
     */
    public final void write(BinaryWriter binaryWriter) {
        // Masking to an unsigned long restores the value read as UInt32, including bit 31.
        binaryWriter.writeUInt32(presentFlags & 0xffffffffL);
        if (hasFlag(4193791)) {
            if (hasFlag(15)) {
                binaryWriter.writeUInt16(bulletFlags & 0xffff);
            }
            if (hasFlag(128)) {
                binaryWriter.writeInt16(bulletChar);
            }
            if (hasFlag(16)) {
                binaryWriter.writeUInt16(bulletFontRef);
            }
            if (hasFlag(64)) {
                binaryWriter.writeInt16(bulletSize);
            }
            if (hasFlag(32)) {
                // Needs bulletColor to be non-null whenever bit 32 is set; here only read and
                // mergeFrom assign it.
                binaryWriter.writeUInt32(bulletColor.getValue());
            }
            if (hasFlag(2048)) {
                binaryWriter.writeUInt16(textAlignment & 0xffff);
            }
            if (hasFlag(4096)) {
                binaryWriter.writeInt16(lineSpacing);
            }
            if (hasFlag(8192)) {
                binaryWriter.writeInt16(spaceBefore);
            }
            if (hasFlag(16384)) {
                binaryWriter.writeInt16(spaceAfter);
            }
            if (hasFlag(256)) {
                binaryWriter.writeInt16(leftMargin);
            }
            if (hasFlag(1024)) {
                binaryWriter.writeInt16(indent);
            }
            if (hasFlag(32768)) {
                binaryWriter.writeInt16(defaultTabSize);
            }
            if (hasFlag(1048576)) {
                tabStops.write(binaryWriter);
            }
            if (hasFlag(65536)) {
                binaryWriter.writeUInt16(fontAlign & 0xffff);
            }
            if (hasFlag(917504)) {
                binaryWriter.writeUInt16(wrapFlags & 0xffff);
            }
            if (hasFlag(2097152)) {
                binaryWriter.writeUInt16(textDirection & 0xffff);
            }
        }
        if (hasFlag(58720256)) {
            if (hasFlag(8388608)) {
                binaryWriter.writeInt16(bulletBlip);
            }
            if (hasFlag(33554432)) {
                // Written as a 16-bit word, matching the two bytes read and counted.
                binaryWriter.writeUInt16((bulletHasScheme?1:0) & 0xffff);
            }
            if (hasFlag(16777216)) {
                bulletScheme.write(binaryWriter);
            }
        }
    }

    /**
     * Byte count of what write emits: 4 for the mask, 2 per 16-bit field, 4 for bulletColor, plus
     * the sizes tabStops and bulletScheme report. Example: presence bits 1, 128 and 2048 give 4 +
     * 2 + 2 + 2 = 10.
     */
    public final int getSize() {
        int size = 4;
        if (hasFlag(4193791)) {
            // One 2-byte word for all bullet sub-flags, however many of bits 0-3 are set.
            if (hasFlag(15)) {
                size += 2;
            }
            if (hasFlag(128)) {
                size += 2;
            }
            if (hasFlag(16)) {
                size += 2;
            }
            if (hasFlag(64)) {
                size += 2;
            }
            if (hasFlag(32)) {
                size += 4;
            }
            if (hasFlag(2048)) {
                size += 2;
            }
            if (hasFlag(4096)) {
                size += 2;
            }
            if (hasFlag(8192)) {
                size += 2;
            }
            if (hasFlag(16384)) {
                size += 2;
            }
            if (hasFlag(256)) {
                size += 2;
            }
            if (hasFlag(1024)) {
                size += 2;
            }
            if (hasFlag(32768)) {
                size += 2;
            }
            if (hasFlag(1048576)) {
                size += tabStops.getSize();
            }
            if (hasFlag(65536)) {
                size += 2;
            }
            if (hasFlag(917504)) {
                // Likewise one word for all three wrap bits.
                size += 2;
            }
            if (hasFlag(2097152)) {
                size += 2;
            }
        }
        if (hasFlag(58720256)) {
            if (hasFlag(8388608)) {
                size += 2;
            }
            if (hasFlag(33554432)) {
                size += 2;
            }
            if (hasFlag(16777216)) {
                size += bulletScheme.getSize();
            }
        }
        return size;
    }

    /**
     * Field values below are meaningful only while their presence bit is set; otherwise they keep
     * these defaults or stale values and are neither written nor counted.
     */
    protected short bulletChar = 0;
    protected int bulletFontRef = 65535;
    protected short bulletSize = 0;
    /**
     * bulletColor and tabStops stay null until read or mergeFrom assigns them, so write, getSize
     * and isEqualTo need bits 32 and 1048576 set only alongside a value.
     */
    protected ColorIndex bulletColor = (ColorIndex)null;
    protected int textAlignment = 0;
    protected short lineSpacing = 0;
    protected short spaceBefore = 0;
    protected short spaceAfter = 0;
    protected short leftMargin = 0;
    protected short indent = 0;
    protected short defaultTabSize = 0;
    protected BorderInfo tabStops = (BorderInfo)null;
    protected int fontAlign = 0;
    protected int wrapFlags = 0;
    protected int textDirection = 0;
    protected short bulletBlip = (short)-1;
    protected boolean bulletHasScheme = false;
    /**
     * Unlike the two object fields above, bulletScheme always exists so read can fill it in place.
     */
    protected BulletSchemeRef bulletScheme = new BulletSchemeRef();
    final void reserved(long reserved) {
    }

    /**
     * True only when no presence bit at all is set, including bits that map to no field.
     */
    public final boolean isEmpty() {
        return (presentFlags == 0);
    }

    /**
     * Keeps every field already present here and fills the missing ones from newParagraph; null is
     * ignored. Example: this has 0x880, the other 0x1880; num & presentFlags is 0x880, so num2 is
     * 0x1000 and only lineSpacing is copied. At the end the other's whole mask is ORed in.
     */
    public void mergeFrom(ParagraphFormat2 newParagraph) {
        if (newParagraph == null) {
            return;
        }
        int num = newParagraph.presentFlags;
        // only fields that are present in the other format but not yet in this one are taken over
        int num2 = num ^ (num & presentFlags);
        if ((num2 & 4193791) != 0) {
            // Bullet sub-flags merge bit by bit: each bit absent here takes the other's tri-state
            // value, and one absent there stays absent because setBulletFlag with -1 clears
            // presence.
            if ((num2 & 15) != 0) {
                int[] bulletFlagBits = this.bulletFlagBits;
                for (int element : bulletFlagBits) {
                    if (getBulletFlag(element) == -1) setBulletFlag(element, newParagraph.getBulletFlag(element));
                }
            }
            if ((num2 & 128) != 0) {
                bulletChar = newParagraph.bulletChar;
            }
            if ((num2 & 16) != 0) {
                bulletFontRef = newParagraph.bulletFontRef;
            }
            if ((num2 & 64) != 0) {
                bulletSize = newParagraph.bulletSize;
            }
            if ((num2 & 32) != 0) {
                // Object fields are assigned by reference, so both formats then share the same
                // ColorIndex, BorderInfo or BulletSchemeRef instance.
                bulletColor = newParagraph.bulletColor;
            }
            if ((num2 & 2048) != 0) {
                textAlignment = newParagraph.textAlignment;
            }
            if ((num2 & 4096) != 0) {
                lineSpacing = newParagraph.lineSpacing;
            }
            if ((num2 & 8192) != 0) {
                spaceBefore = newParagraph.spaceBefore;
            }
            if ((num2 & 16384) != 0) {
                spaceAfter = newParagraph.spaceAfter;
            }
            if ((num2 & 256) != 0) {
                leftMargin = newParagraph.leftMargin;
            }
            if ((num2 & 1024) != 0) {
                indent = newParagraph.indent;
            }
            if ((num2 & 32768) != 0) {
                defaultTabSize = newParagraph.defaultTabSize;
            }
            if ((num2 & 1048576) != 0) {
                tabStops = newParagraph.tabStops;
            }
            if ((num2 & 65536) != 0) {
                fontAlign = newParagraph.fontAlign;
            }
            if ((num2 & 917504) != 0) {
                // The other's whole wrap word is taken if any wrap bit is missing here, replacing
                // wrap values this format already had.
                wrapFlags = newParagraph.wrapFlags;
            }
            if ((num2 & 2097152) != 0) {
                textDirection = newParagraph.textDirection;
            }
        }
        if ((num2 & 58720256) != 0) {
            if ((num2 & 8388608) != 0) {
                bulletBlip = newParagraph.bulletBlip;
            }
            if ((num2 & 33554432) != 0) {
                bulletHasScheme = newParagraph.bulletHasScheme;
            }
            if ((num2 & 16777216) != 0) {
                bulletScheme = newParagraph.bulletScheme;
            }
        }
        // ORing the full mask also carries over bits with no field, such as 512.
        presentFlags |= newParagraph.presentFlags;
    }

    /**
     * Removes from this format each field that paraFormat also has with an equal value, leaving
     * only the differences; values stay in memory but their presence bits drop, so they are no
     * longer written. Only bits present in both (num) are examined; null is ignored.
     */
    public void clearMatching(ParagraphFormat2 paraFormat) {
        if (paraFormat == null) {
            return;
        }
        int num = paraFormat.presentFlags & presentFlags;
        if ((num & 4193791) != 0) {
            if ((num & 15) != 0) {
                // Equal words clear all four bullet presence bits at once; otherwise each bit
                // present here with the same 0/1 value there is cleared alone. Example: here 1 on,
                // 2 off; there 1 on, 2 on, so only bit 1 loses presence.
                if (bulletFlags == paraFormat.bulletFlags) setFlag(15, false);
                else {
                    for (int i = 0; i < bulletFlagBits.length; i++)
                    {
                        byte flag = getBulletFlag(this.bulletFlagBits[i]);
                        byte flag2 = paraFormat.getBulletFlag(this.bulletFlagBits[i]);
                        if ((flag != -1) && (flag == flag2)) setBulletFlag(this.bulletFlagBits[i], (byte)-1);
                    }
                }
            }
            if ((num & 128) != 0 && bulletChar == paraFormat.bulletChar) {
                setFlag(128, false);
            }
            if ((num & 16) != 0 && bulletFontRef == paraFormat.bulletFontRef) {
                setFlag(16, false);
            }
            if ((num & 64) != 0 && bulletSize == paraFormat.bulletSize) {
                setFlag(64, false);
            }
            // ColorIndex, and tabStops further down, are compared with ==, by identity, so they
            // match only when both formats share one instance, as after mergeFrom.
            if ((num & 32) != 0 && bulletColor == paraFormat.bulletColor) {
                setFlag(32, false);
            }
            if ((num & 2048) != 0 && textAlignment == paraFormat.textAlignment) {
                setFlag(2048, false);
            }
            if ((num & 4096) != 0 && lineSpacing == paraFormat.lineSpacing) {
                setFlag(4096, false);
            }
            if ((num & 8192) != 0 && spaceBefore == paraFormat.spaceBefore) {
                setFlag(8192, false);
            }
            if ((num & 16384) != 0 && spaceAfter == paraFormat.spaceAfter) {
                setFlag(16384, false);
            }
            if ((num & 256) != 0 && leftMargin == paraFormat.leftMargin) {
                setFlag(256, false);
            }
            if ((num & 1024) != 0 && indent == paraFormat.indent) {
                setFlag(1024, false);
            }
            if ((num & 32768) != 0 && defaultTabSize == paraFormat.defaultTabSize) {
                setFlag(32768, false);
            }
            if ((num & 1048576) != 0 && tabStops == paraFormat.tabStops) {
                setFlag(1048576, false);
            }
            if ((num & 65536) != 0 && fontAlign == paraFormat.fontAlign) {
                setFlag(65536, false);
            }
            // One comparison of the whole wrap word decides all three wrap bits together.
            if ((num & 917504) != 0 && wrapFlags == paraFormat.wrapFlags) {
                setFlag(917504, false);
            }
            if ((num & 2097152) != 0 && textDirection == paraFormat.textDirection) {
                setFlag(2097152, false);
            }
        }
    }

    /**
     * Builds a multi-line dump: the mask in hex with its ParagraphFlags names, then one line per
     * present field; the bullet and wrap words also list each present sub-flag as true or false.
     */
    public String toString() {
        ManagedStringBuilder managedStringBuilder = new ManagedStringBuilder();
        managedStringBuilder.appendLineString(StringUtils.format("  PFMask: 0x{0:X}, {1}", new Object[] { Long.valueOf(presentFlags & 0xFFFFFFFFL), EnumUtils.formatEnum(ParagraphFlags.class, presentFlags) }));
        if (hasFlag(4193791)) {
            if (hasFlag(15)) {
                managedStringBuilder.appendLineString(StringUtils.format("  Bulletflags   : 0x{0:X}, {1}", new Object[] { Integer.valueOf(bulletFlags & 0xFFFF), EnumUtils.formatEnum(ParagraphBulletFlags.class, bulletFlags) }));
                if (hasFlag(1)) {
                    // getBulletFlag returns 1, 0 or -1, and comparing with 1 prints false for both
                    // off and absent; the hasFlag test above limits this to present bits.
                    managedStringBuilder.appendLineString(StringUtils.format("  HasBullet     : {0}", new Object[] { (getBulletFlag(1) == 1) }));
                }
                if (hasFlag(2)) {
                    managedStringBuilder.appendLineString(StringUtils.format("  BulletHasFont : {0}", new Object[] { (getBulletFlag(2) == 1) }));
                }
                if (hasFlag(4)) {
                    managedStringBuilder.appendLineString(StringUtils.format("  BulletHasColor: {0}", new Object[] { (getBulletFlag(4) == 1) }));
                }
                if (hasFlag(8)) {
                    managedStringBuilder.appendLineString(StringUtils.format("  BulletHasSize : {0}", new Object[] { (getBulletFlag(8) == 1) }));
                }
            }
            if (hasFlag(128)) {
                managedStringBuilder.appendLineString(StringUtils.format("  BulletChar: {0}", new Object[] { bulletChar }));
            }
            if (hasFlag(16)) {
                managedStringBuilder.appendLineString(StringUtils.format("  BulletFontRef: {0}", new Object[] { bulletFontRef }));
            }
            if (hasFlag(64)) {
                managedStringBuilder.appendLineString(StringUtils.format("  BulletSize: {0}", new Object[] { bulletSize }));
            }
            if (hasFlag(32)) {
                managedStringBuilder.appendLineString(StringUtils.format("  BulletColor: {0}", new Object[] { bulletColor }));
            }
            if (hasFlag(2048)) {
                managedStringBuilder.appendLineString(StringUtils.format("  TextAlignment: {0}", new Object[] { EnumUtils.formatEnum(TextAlignment2.class, textAlignment) }));
            }
            if (hasFlag(4096)) {
                managedStringBuilder.appendLineString(StringUtils.format("  LineSpacing: {0}", new Object[] { lineSpacing }));
            }
            if (hasFlag(8192)) {
                managedStringBuilder.appendLineString(StringUtils.format("  SpaceBefore: {0}", new Object[] { spaceBefore }));
            }
            if (hasFlag(16384)) {
                managedStringBuilder.appendLineString(StringUtils.format("  SpaceAfter: {0}", new Object[] { spaceAfter }));
            }
            if (hasFlag(256)) {
                managedStringBuilder.appendLineString(StringUtils.format("  LeftMargin: {0}", new Object[] { leftMargin }));
            }
            if (hasFlag(1024)) {
                managedStringBuilder.appendLineString(StringUtils.format("  Indent: {0}", new Object[] { indent }));
            }
            if (hasFlag(32768)) {
                managedStringBuilder.appendLineString(StringUtils.format("  DefaultTabSize: {0}", new Object[] { defaultTabSize }));
            }
            if (hasFlag(1048576)) {
                managedStringBuilder.appendLineString(StringUtils.format("  TabStops: {0}", new Object[] { tabStops }));
            }
            if (hasFlag(65536)) {
                managedStringBuilder.appendLineString(StringUtils.format("  FontAlign: {0}", new Object[] { EnumUtils.formatEnum(TextAlignment.class, fontAlign) }));
            }
            if (hasFlag(917504)) {
                managedStringBuilder.appendLineString(StringUtils.format("  Wrapflags   : 0x{0:X}, {1}", new Object[] { Integer.valueOf(wrapFlags & 0xFFFF), EnumUtils.formatEnum(WrapFlags.class, wrapFlags) }));
                if (hasFlag(131072)) {
                    // Wrap sub-flag 1 maps to presence bit 131072 (1 << 17), 2 to 262144 and 4 to
                    // 524288, the bits tested alongside.
                    managedStringBuilder.appendLineString(StringUtils.format("  CharWrap: {0}", new Object[] { (getWrapFlag(1) == 1) }));
                }
                if (hasFlag(262144)) {
                    managedStringBuilder.appendLineString(StringUtils.format("  WordWrap: {0}", new Object[] { (getWrapFlag(2) == 1) }));
                }
                if (hasFlag(524288)) {
                    managedStringBuilder.appendLineString(StringUtils.format("  Overfow: {0}", new Object[] { (getWrapFlag(4) == 1) }));
                }
            }
            if (hasFlag(2097152)) {
                managedStringBuilder.appendString(StringUtils.format("  TextDirection: {0}", new Object[] { EnumUtils.formatEnum(TextDirection.class, textDirection) }));
            }
        }
        if (hasFlag(58720256)) {
            if (hasFlag(8388608)) {
                managedStringBuilder.appendLineString(StringUtils.format("  BulletBlip: {0}", new Object[] { bulletBlip }));
            }
            if (hasFlag(33554432)) {
                managedStringBuilder.appendLineString(StringUtils.format("  BulletHasScheme: {0}", new Object[] { bulletHasScheme }));
            }
            if (hasFlag(16777216)) {
                managedStringBuilder.appendLineString(StringUtils.format("  BulletScheme: {0}", new Object[] { bulletScheme.toString() }));
            }
        }
        return managedStringBuilder.toString();
    }

    /**
     * Equal when the masks match exactly and every present field holds the same value; absent
     * fields are ignored whatever they contain. newRuler must be non-null, as it is dereferenced
     * at once.
     */
    final boolean isEqualTo(ParagraphFormat2 newRuler) {
        if (presentFlags != newRuler.presentFlags) {
            return false;
        }
        if (presentFlags == 0) {
            return true;
        }
        // Compares the whole bullet word, so differing values in bits whose presence is clear
        // still make the formats unequal.
        if (hasFlag(15) && bulletFlags != newRuler.bulletFlags) {
            return false;
        }
        if (hasFlag(128) && bulletChar != newRuler.bulletChar) {
            return false;
        }
        // bulletFontRef is compared on its low 16 bits, the part that is read and written.
        if (hasFlag(16) && (bulletFontRef & 0xFFFF) != (newRuler.bulletFontRef & 0xFFFF)) {
            return false;
        }
        if (hasFlag(64) && bulletSize != newRuler.bulletSize) {
            return false;
        }
        // Colours are compared by value through getValue; both must be non-null when bit 32 is
        // set.
        if (hasFlag(32) && (bulletColor.getValue() & 0xFFFFFFFFL) != (newRuler.bulletColor.getValue() & 0xFFFFFFFFL)) {
            return false;
        }
        if (hasFlag(2048) && textAlignment != newRuler.textAlignment) {
            return false;
        }
        if (hasFlag(4096) && lineSpacing != newRuler.lineSpacing) {
            return false;
        }
        if (hasFlag(8192) && spaceBefore != newRuler.spaceBefore) {
            return false;
        }
        if (hasFlag(16384) && spaceAfter != newRuler.spaceAfter) {
            return false;
        }
        if (hasFlag(256) && leftMargin != newRuler.leftMargin) {
            return false;
        }
        if (hasFlag(1024) && indent != newRuler.indent) {
            return false;
        }
        if (hasFlag(32768) && defaultTabSize != newRuler.defaultTabSize) {
            return false;
        }
        // tabStops and bulletScheme delegate to their own isEqualTo.
        if (hasFlag(1048576) && !tabStops.isEqualTo(newRuler.tabStops)) {
            return false;
        }
        if (hasFlag(65536) && fontAlign != newRuler.fontAlign) {
            return false;
        }
        if (hasFlag(917504) && wrapFlags != newRuler.wrapFlags) {
            return false;
        }
        if (hasFlag(2097152) && textDirection != newRuler.textDirection) {
            return false;
        }
        if (hasFlag(8388608) && bulletBlip != newRuler.bulletBlip) {
            return false;
        }
        if (hasFlag(33554432) && bulletHasScheme != newRuler.bulletHasScheme) {
            return false;
        }
        if (hasFlag(16777216) && !bulletScheme.isEqualTo(newRuler.bulletScheme)) {
            return false;
        }
        return true;
    }

    /**
     * Ruler fields are leftMargin (256), indent (1024), defaultTabSize (32768) and tabStops
     * (1048576), summing to 1082624; any one of them makes this true.
     */
    public final boolean hasRulerFields() {
        return hasFlag(1082624);
    }

    /**
     * Passing true changes nothing; false clears all four ruler presence bits, so those values are
     * no longer written, counted or compared.
     */
    public final void setRulerFields(boolean value) {
        if (!value)
            setFlag(1082624, false);
    }

    /**
     * True if any bit of mask is present, not all of them; group masks such as 15 or 917504 rely
     * on this.
     */
    protected final boolean hasFlag(int mask) {
        return ((presentFlags & mask) != 0);
    }

    /**
     * OR then XOR sets the bits and, for false, removes them again, clearing them whatever the
     * previous state; e.g. mask 15 with false on 0x807 leaves 0x800.
     */
    protected final void setFlag(int mask, boolean value) {
        presentFlags |= mask;
        if (!value)
            presentFlags ^= mask;
    }

    /**
     * Tri-state read: -1 when the sub-flag's presence bit is clear, else 1 or 0 from bulletFlags.
     * Example: presentFlags 0x4 and bulletFlags 0 give 0 for flag 4 and -1 for flag 2.
     */
    protected final byte getBulletFlag(int flag) {
        if (!hasFlag(bulletFlagIndex(flag)))
            return -1;
        return ((bulletFlags & flag) != 0)?(byte)1:(byte)0;
    }

    /**
     * -1 clears only the presence bit and leaves the stored bit as is; any other value sets
     * presence and the bit, and 0 then XORs the bit off again.
     */
    protected final void setBulletFlag(int flag, byte value) {
        int num = bulletFlagIndex(flag);
        if (value == -1) {
            presentFlags |= num;
            presentFlags ^= num;
        } else {
            presentFlags |= num;
            bulletFlags |= flag;
            if (value == 0)
                bulletFlags ^= flag;
        }
    }

    /**
     * Bullet sub-flags sit in the same low four bits of presentFlags, so the presence bit is flag
     * & 0xF; flag 4 gives 4, while 16 gives 0 and throws InvalidOperationException2.
     */
    private int bulletFlagIndex(int flag) {
        int result = flag & 0xF;
        if (result == 0)
            throw new InvalidOperationException2();
        return result;
    }

    /**
     * The four single bullet sub-flag bits that mergeFrom and clearMatching loop over.
     */
    protected int[] bulletFlagBits = { 1, 2, 4, 8 };
    /**
     * Same tri-state as getBulletFlag, but presence comes from wrapFlagMask, bits 17-19.
     */
    protected final byte getWrapFlag(int flag) {
        if (!hasFlag(wrapFlagMask(flag))) {
            return -1;
        }
        return ((wrapFlags & flag) != 0)?(byte)1:(byte)0;
    }

    /**
     * Mirrors setBulletFlag for the wrap word and its presence bits.
     */
    protected final void setWrapFlag(int flag, byte value) {
        int num = wrapFlagMask(flag);
        if (value == -1) {
            presentFlags |= num;
            presentFlags ^= num;
        } else {
            presentFlags |= num;
            wrapFlags |= flag;
            if (value == 0)
                wrapFlags ^= flag;
        }
    }

    // wrap flag bits are mirrored in the present-flags mask starting at bit 17
    private int wrapFlagMask(int flag) {
        // Example: flag 2 shifts to 0x40000 (262144); flag 8 shifts to 0x100000, which the 0xE0000
        // mask drops to 0, so it throws.
        int result = (int)((flag & 0xFFFFFFFFL & 0xFFFFFFFFL) << 17) & 0xe0000;
        if (result == 0)
            throw new InvalidOperationException2();
        return result;
    }
}
