/*
 * Builds an image file directory block in memory from the stored tags and fills in fixed defaults
 * for tag ids the store lacks. The accessors here store through -1, so a tag keeps its existing or
 * default order. encode writes the header and the main directory with its footer and body tags.
 * When a sink is set, it also writes the sink's data and then a six-tag directory that sits in
 * front of that data. That directory goes out last, once the data's offset and length are known.
 */
package com.belvovio.signature.internal.c.a.s.i.layout2;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.c.a.s.i.imaging2.OffsetStream;
import com.belvovio.signature.internal.c.a.s.i.imaging2.RasterLoader;
import com.belvovio.signature.internal.tiff.image.ImageFileDirectory;
import com.belvovio.signature.internal.tiff.image.Rational;
import com.belvovio.signature.internal.tiff.image.TiffTag;
import com.belvovio.signature.internal.c.a.s.i.tiffvalue.RationalArrayValue;
import com.belvovio.signature.internal.c.a.s.i.tiffvalue.TiffULongArrayValue;
import com.belvovio.signature.internal.c.a.s.i.tiffvalue.TiffUShortArrayValue;
import com.belvovio.signature.internal.c.a.s.i.tiffvalue.TiffUndefinedValue;
import com.belvovio.signature.internal.c.a.s.i.helpers.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.SystemArray;
import com.belvovio.signature.internal.c.a.s.i.tiff.LittleEndianReader;

/**
 * Serializes the stored tags into an image file directory block; if a sink is set,
 * a second directory referencing the sink's data is appended.
 */
public final class PngEncoder extends SectionLayout {
    private RasterLoader sink;

    /**
     * Reads tag 296, defaulting to 2 when it is absent, empty or not an unsigned-short tag, then
     * applies TypeHelper.truncate with 8.
     */
    public int getSampleSize() {
        return TypeHelper.truncate(getIntValue(296, 2), 8);
    }

    public void setSampleSize(int value) {
        // -1 keeps the tag's current order, or its default order when the tag is new.
        putIntValue(296, value, -1);
    }

    public void setSink(RasterLoader value) {
        sink = value;
    }

    public Rational getFirstColor() {
        return getColor(282);
    }

    public void setFirstColor(Rational value) {
        putColor(282, value, -1);
    }

    public Rational getSecondColor() {
        return getColor(283);
    }

    public void setSecondColor(Rational value) {
        putColor(283, value, -1);
    }

    public byte[] encode() {
        LittleEndianReader writer = new LittleEndianReader(new MemoryStream());
        GenericList<TiffTag> list = new GenericList<TiffTag>(SystemArray.asGenericList(getHeader()));
        GenericList<TiffTag> exif = new GenericList<TiffTag>(SystemArray.asGenericList(getFooter()));
        TiffTag[] body = getBody();
        // Defaults are added only for ids missing from the whole store, whatever their order.
        addDefaultChunks(list, exif);
        ImageFileDirectory ifd = new ImageFileDirectory(list.toArray(new TiffTag[0]), exif.toArray(new TiffTag[0]), body);
        ImageFileDirectory.writeHeader(writer);
        long length = ifd.getLength();
        // The offset argument comes from the writer position plus this directory's length, which
        // points just past the directory; the last argument is true only when no sink follows.
        ifd.write(writer, TypeHelper.roundUp(Long.valueOf(TypeHelper.roundUp(Long.valueOf(TypeHelper.roundUp(Long.valueOf(writer.getPosition()), 11)), 10)
                + TypeHelper.roundUp(Long.valueOf(length), 10)), 10), sink == null);
        if (sink != null) {
            // Write image data
            TiffTag[] tags = new TiffTag[6];
            TiffUShortArrayValue tag = new TiffUShortArrayValue(259);
            tag.setValues(new int[]{6});
            RationalArrayValue resolutionTag = new RationalArrayValue(282);
            resolutionTag.setRationals(new Rational[]{new Rational(72L, 1L)});
            RationalArrayValue tag1 = new RationalArrayValue(283);
            tag1.setRationals(new Rational[]{new Rational(72L, 1L)});
            TiffUShortArrayValue unitTag = new TiffUShortArrayValue(296);
            unitTag.setValues(new int[]{2});
            TiffULongArrayValue arrayValue = new TiffULongArrayValue(513);
            arrayValue.setValues(new long[]{0});
            TiffULongArrayValue arrayValue1 = new TiffULongArrayValue(514);
            arrayValue1.setValues(new long[]{0});
            tags[0] = tag;
            tags[1] = resolutionTag;
            tags[2] = tag1;
            tags[3] = unitTag;
            tags[4] = arrayValue;
            tags[5] = arrayValue1;
            ImageFileDirectory ifdHeader = new ImageFileDirectory(tags, null, null);
            length = ifdHeader.getLength();
            // The second directory is written here later; placing the data at position plus its
            // length reserves room for it.
            long position = TypeHelper.roundUp(writer.getPosition(), 11);
            long dataOffset = TypeHelper.roundUp(TypeHelper.roundUp(position, 10) + TypeHelper.roundUp(length, 10), 10);
            // Rounds dataOffset up to a multiple of 4: 150 gives mod 2 and becomes 152, while 148
            // gives mod 4 and stays.
            long mod = 4 - TypeHelper.roundUp(TypeHelper.roundUp(dataOffset, 10) % 4, 10);
            if (TypeHelper.roundUp(Long.valueOf(mod), 10) != 4) {
                dataOffset = TypeHelper.roundUp((TypeHelper.roundUp(dataOffset, 10) + TypeHelper.roundUp(mod, 10)), 10);
            }

            writer.seekTo(TypeHelper.roundDown(dataOffset, 10), 0);
            // The sink writes from dataOffset, and the data length is the writer position
            // afterwards minus dataOffset.
            sink.write(OffsetStream.unwrap(writer));
            long dataLength = TypeHelper.roundUp((TypeHelper.roundUp((TypeHelper.roundUp(writer.getPosition(), 11)), 10) - TypeHelper.roundUp(dataOffset, 10)), 10);
            arrayValue.setValues(new long[]{dataOffset});
            arrayValue1.setValues(new long[]{dataLength});
            // Fix ifd pointer
            long ifdOffset = TypeHelper.roundUp((TypeHelper.roundUp(dataOffset, 10) + TypeHelper.roundUp(dataLength, 10)), 10);
            // Writing only now lets the directory carry the final offset and length values.
            writer.seekTo(TypeHelper.roundDown(position, 10), 0);
            ifdHeader.write(writer, ifdOffset, true);
        }

        return writer.readAll();
    }

    /**
     * Tags 282, 283, 296 and 531 go to the main list, and 36864, 37121 and 40961 go to the footer
     * list; the two rationals default to 96 here, while the sink directory uses 72.
     */
    private void addDefaultChunks(GenericList<TiffTag> ifd, GenericList<TiffTag> footer) {
        // Resolution
        if (!hasEntry(282)) {
            RationalArrayValue rationalArrayValue2 = new RationalArrayValue(282);
            rationalArrayValue2.setRationals(new Rational[]{new Rational(96L)});
            ifd.addItem(rationalArrayValue2);
        }

        if (!hasEntry(283)) {
            RationalArrayValue rationalArrayValue3 = new RationalArrayValue(283);
            rationalArrayValue3.setRationals(new Rational[]{new Rational(96L)});
            ifd.addItem(rationalArrayValue3);
        }

        if (!hasEntry(296)) {
            TiffUShortArrayValue resolutionTag2 = new TiffUShortArrayValue(296);
            resolutionTag2.setValues(new int[]{2});
            ifd.addItem(resolutionTag2);
        }

        if (!hasEntry(531)) {
            TiffUShortArrayValue yCbCrPositioningTag = new TiffUShortArrayValue(531);
            yCbCrPositioningTag.setValues(new int[]{1});
            ifd.addItem(yCbCrPositioningTag);
        }

        // Both of these are added with empty byte arrays.
        if (!hasEntry(36864)) {
            TiffUndefinedValue tag = new TiffUndefinedValue(36864);
            tag.setValues(new byte[]{});
            footer.addItem(tag);
        }

        if (!hasEntry(37121)) {
            TiffUndefinedValue tag = new TiffUndefinedValue(37121);
            tag.setValues(new byte[]{});
            footer.addItem(tag);
        }

        if (!hasEntry(40961)) {
            TiffUShortArrayValue colorSpaceTag = new TiffUShortArrayValue(40961);
            colorSpaceTag.setValues(new int[]{1});
            footer.addItem(colorSpaceTag);
        }
    }
}
