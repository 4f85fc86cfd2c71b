/*
 * Parses a text layer block into TextEngineData by walking a fixed sequence of big-endian records:
 * a header holding the version, a six-double transform and the font version, then a counted font
 * table, a counted style table, a 28-byte text settings record, the per-line character entries and
 * finally the colour bytes. Fixed-size records are read into one array and decoded by offset,
 * while pascal strings are read straight from the stream. The size field from the block header,
 * measured from the position just after it, fixes how many colour bytes remain at the end.
 */
package com.belvovio.signature.internal.psd.layerio;

import com.belvovio.signature.internal.common.api.imaging.fileformats.psd.layers.layerresources.FontInfo;
import com.belvovio.signature.internal.common.api.imaging.fileformats.psd.layers.layerresources.TextCharacter;
import com.belvovio.signature.internal.common.api.imaging.fileformats.psd.layers.layerresources.TextEngineData;
import com.belvovio.signature.internal.common.api.imaging.fileformats.psd.layers.layerresources.TextStyle;
import com.belvovio.signature.internal.c.a.i.internal.bytes.BigEndianConverter;
import com.belvovio.signature.internal.vendor.imaging.core.internal.conversion.TypeHelper;
import com.belvovio.signature.internal.c.a.i.internal.raster.StreamUtils;
import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.fileformats.psd.layers.LayerSource;
import com.belvovio.signature.internal.fileformats.psd.layers.TaggedBlock;

public class TypeToolLayerReader implements LayerSource
{
    @Override
    public boolean canRead(OffsetStream reader, int length)
    {
        boolean result = false;

        byte[] resource = new byte[8];
        if (reader.read(resource) == 8)
        {
            int signature = BigEndianConverter.readInt(resource, 0);
            int key = BigEndianConverter.readInt(resource, 4);
            result =  (943868237 == signature) && (1954108264 == key);
        }

        return result;
    }

    @Override
    public TaggedBlock readResource(OffsetStream reader, int size)
    {
        // Signature, key and size are read in one 12-byte read, and only the size at offset 8 is
        // kept, so the stream must be at the block start.
        int resourceSize = BigEndianConverter.readInt(StreamUtils.readBytes(reader, 12), 8);
        // The start of the sized content, used at the end to work out the colour data length.
        long startPosition = reader.getPosition();
        // The 54 bytes hold the version at offset 0, six doubles at offsets 2 to 49, the font
        // version at 50 and the font count at 52.
        byte[] structureData = StreamUtils.readBytes(reader, 54);
        TextEngineData resource = new TextEngineData();
        resource.setVersion(BigEndianConverter.readShort(structureData, 0));
        byte[] location = structureData;
        double[] matrix = new double[6];
        for (int n = 0; n < 6; ++n)
        {
            // Element n starts at offset 2 + 8n; for example, n = 5 reads bytes 42 to 49.
            matrix[n] = BigEndianConverter.readDouble(location, 2 + n * 8);
        }

        resource.setTransformMatrix(matrix);
        resource.setFontVersion(BigEndianConverter.readShort(location, 50));
        short fontCount = BigEndianConverter.readShort(location, 52);
        // A zero count gives an empty table, while a negative count makes this allocation throw
        // NegativeArraySizeException.
        FontInfo[] fonts = new FontInfo[fontCount];
        for (int n = 0; n < fontCount; ++n)
        {
            FontInfo fontInfo = new FontInfo();
            // Each font entry is a 6-byte prefix (a short mark and an int of type data), three
            // pascal strings, and then a 10-byte suffix (a short script and two ints).
            structureData = StreamUtils.readBytes(reader, 6);
            fontInfo.setMarkValue(BigEndianConverter.readShort(structureData, 0));
            fontInfo.setFontTypeData(BigEndianConverter.readInt(structureData, 2));
            fontInfo.setFontName(StreamUtils.readPascalString(reader));
            fontInfo.setFontFamily(StreamUtils.readPascalString(reader));
            fontInfo.setFontStyle(StreamUtils.readPascalString(reader));
            structureData = StreamUtils.readBytes(reader, 10);
            fontInfo.setScriptValue(BigEndianConverter.readShort(structureData, 0));
            fontInfo.setDesignAxes(BigEndianConverter.readInt(structureData, 2));
            fontInfo.setDesignVectorValue(BigEndianConverter.readInt(structureData, 6));
            fonts[n] = fontInfo;
        }

        resource.setFonts(fonts);
        short styleCount = BigEndianConverter.readShort(StreamUtils.readBytes(reader, 2), 0);
        TextStyle[] styles = new TextStyle[styleCount];
        for (int n = 0; n < styleCount; ++n)
        {
            TextStyle textStyleInfo = new TextStyle();
            // The 26-byte style record holds two shorts, five ints at offsets 4 to 23, and flag
            // bytes at 24 and 25.
            structureData = StreamUtils.readBytes(reader, 26);
            textStyleInfo.setMarkValue((short)BigEndianConverter.readUnsignedShort(structureData, 0));
            textStyleInfo.setFaceMarkValue(BigEndianConverter.readShort(structureData, 2));
            textStyleInfo.setSizeValue(BigEndianConverter.readInt(structureData, 4));
            textStyleInfo.setTrackingValue(BigEndianConverter.readInt(structureData, 8));
            textStyleInfo.setKerningValue(BigEndianConverter.readInt(structureData, 12));
            textStyleInfo.setLeadingValue(BigEndianConverter.readInt(structureData, 16));
            textStyleInfo.setBaseShiftValue(BigEndianConverter.readInt(structureData, 20));
            textStyleInfo.setAutoKern((structureData[24] & 0xff) > 0);
            // structureData.length - 1 is always 25 here, the last flag byte of the record.
            textStyleInfo.setRotateDown((structureData[structureData.length - 1] & 0xff) > 0);
            styles[n] = textStyleInfo;
        }

        resource.setStyles(styles);
        // The 28 bytes hold a short, six ints at offsets 2 to 25, and the line count short at 26.
        structureData = StreamUtils.readBytes(reader, 28);
        resource.setTypeValue(BigEndianConverter.readShort(structureData, 0));
        resource.setScaleFactor(BigEndianConverter.readInt(structureData, 2));
        resource.setCharacterCount(BigEndianConverter.readInt(structureData, 6));
        resource.setHorizontalPlacement(BigEndianConverter.readInt(structureData, 10));
        resource.setVerticalPlacement(BigEndianConverter.readInt(structureData, 14));
        resource.setSelectionStart(BigEndianConverter.readInt(structureData, 18));
        resource.setSelectionEnd(BigEndianConverter.readInt(structureData, 22));

        short lines = BigEndianConverter.readShort(structureData, 26);
        if (lines < 0)
        {
            throw new IllegalArgumentException("Layer resource length is out of range.");
        }
        // The four bytes between the line count and the line entries are skipped.
        StreamUtils.readBytes(reader, 4);
        // Each line entry is 4 bytes, of which only the leading short is decoded; for example, 3
        // lines read 12 bytes and use offsets 0, 4 and 8.
        byte[] arrayData = StreamUtils.readBytes(reader, lines * 4);
        TextCharacter[] textCharacter = new TextCharacter[lines];
        for (int i = 0; i < lines; ++i)
        {
            TextCharacter item = new TextCharacter();
            item.setChar(TypeHelper.toChar(BigEndianConverter.readShort(arrayData, i * 4), 7));
            textCharacter[i] = item;
        }

        resource.setLines(textCharacter);
        // the rest of the resource holds the color data
        long remaining = startPosition + (long) resourceSize - reader.getPosition();
        // Both checks run only after every record has been parsed, so an oversized size field is
        // reported here and not earlier.
        if (resourceSize > size || remaining < 0)
        {
            throw new IllegalArgumentException("Layer resource length is out of range.");
        }
        structureData = StreamUtils.readBytes(reader, (int) remaining);
        resource.setColorSpaceValue(BigEndianConverter.readShort(structureData, 0));
        // The components are single bytes at offsets 25, 27, 29 and 31, each widened as unsigned;
        // fewer than 32 remaining bytes puts these indexes past the array.
        resource.setRComponent((short)(structureData[25] & 0xff));
        resource.setGComponent((short)(structureData[27] & 0xff));
        resource.setBComponent((short)(structureData[29] & 0xff));
        resource.setAComponent((short)(structureData[31] & 0xff));
        // The whole colour block is also kept as raw data on the resource.
        resource.setData(structureData);

        return resource;
    }

}
