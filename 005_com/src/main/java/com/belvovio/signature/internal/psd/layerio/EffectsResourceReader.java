/*
 * Parses a layer-effects tagged block into an EffectsResource. canRead checks an eight-byte
 * signature, and readResource then reads a length, two version numbers and a descriptor tree, and
 * keeps the raw block bytes on the result. readEffectsDescriptor walks that tree, recursing into
 * nested objects. It fills a shared one-element EffectsResource holder with blend mode, opacity,
 * color and enabled state, or hands drop-shadow items to EffectsProcessor. The legacyMode flag, on
 * by default, decides whether the descriptor is parsed straight from the source stream or from an
 * in-memory copy of the block. Either way, the source stream ends just past the block.
 */
package com.belvovio.signature.internal.psd.layerio;

import com.belvovio.signature.internal.drawing.Color2;
import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageSizeException;
import com.belvovio.signature.internal.fileformats.psd.layers.LayerSource;
import com.belvovio.signature.internal.fileformats.psd.layers.TaggedBlock;
import com.belvovio.signature.internal.core.graphics.drawing.fileformats.psd.layers.layerresources.EffectsResource;
import com.belvovio.signature.internal.common.api.imaging.fileformats.psd.layers.layerresources.LayerResource2;
import com.belvovio.signature.internal.common.api.imaging.fileformats.psd.layers.layerresources.LayerResourceFactory;
import com.belvovio.signature.internal.common.api.imaging.fileformats.psd.layers.layerresources.UnicodeString;
import com.belvovio.signature.internal.components.api.imaging.fileformats.psd.layers.layerresources.typetoolinfostructures.BytesStructure;
import com.belvovio.signature.internal.components.api.imaging.fileformats.psd.layers.layerresources.typetoolinfostructures.DescriptorStructure;
import com.belvovio.signature.internal.components.api.imaging.fileformats.psd.layers.layerresources.typetoolinfostructures.DoubleStructure;
import com.belvovio.signature.internal.components.api.imaging.fileformats.psd.layers.layerresources.typetoolinfostructures.EnumStructure;
import com.belvovio.signature.internal.components.api.imaging.fileformats.psd.layers.layerresources.typetoolinfostructures.KeyedDataStructure;
import com.belvovio.signature.internal.components.api.imaging.fileformats.psd.layers.layerresources.typetoolinfostructures.UnitValueStructure;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.c.a.i.internal.bytes.BigEndianConverter;
import com.belvovio.signature.internal.core.graphics.drawing.internal.effects.BlendModeConverter;
import com.belvovio.signature.internal.core.graphics.drawing.internal.effects.EffectsProcessor;
import com.belvovio.signature.internal.c.a.i.internal.raster.StreamUtils;
import com.belvovio.signature.internal.core.graphics.drawing.internal.text.AsciiEncoding;
import com.belvovio.signature.internal.core.graphics.drawing.internal.types.KeywordIndex;
import com.belvovio.signature.internal.core.graphics.drawing.internal.types.TypeHelper;
import com.belvovio.signature.internal.system.io.MemoryStream;

/**
 * Defines the effects resource reader.
 */
public class EffectsResourceReader implements LayerSource {
    /**
     * Chooses the parsing path in readResource. The constructor sets it to true, so callers must
     * clear it to parse from the buffered copy of the block.
     */
    private boolean legacyMode;

    /**
     * Whether the layer resource should be parsed in legacy mode.
     */
    public boolean isLegacyMode() {
        return legacyMode;
    }

    public void setLegacyMode(boolean legacyMode) {
        this.legacyMode = legacyMode;
    }

    /**
     * Keyword lookup for color components. The index returned (0, 1 or 2) selects red, green or
     * blue in the switch of readEffectsDescriptor, and any other keyword leaves every channel
     * untouched.
     */
    public static final KeywordIndex channelNames = new KeywordIndex("Rd  ", "Grn ", "Bl  ");

    /**
     * Initializes a new instance of the EffectsResourceReader class.
     */
    public EffectsResourceReader() {
        setLegacyMode(true);
    }

    /**
     * Determines whether the stream can be read by this source.
     *
     * @param stream The stream.
     * @param size   The size of the resource.
     * @return True if the stream can be read by this source, otherwise false.
     */
    @Override
    public boolean canRead(OffsetStream stream, int size) {
        // canRead reads eight bytes from the current position and so advances the stream.
        // readResource seeks absolutely and does not rely on where this stops. A short read leaves
        // the result false.
        boolean result = false;
        byte[] buffer = new byte[8];
        if (stream.read(buffer) == 8) {
            int signature1 = BigEndianConverter.readInt(buffer, 0);
            int signature2 = BigEndianConverter.readInt(buffer, 4);
            result = signature1 == 943868237 && 1818654770 == signature2; //'8BIMlfx2'
        }

        return result;
    }

    /**
     * Reads the resource.
     *
     * @param stream The stream.
     * @param size   The size of the resource.
     * @return The resource.
     */
    @Override
    public TaggedBlock readResource(OffsetStream stream, int size) {
        // Skip the eight signature bytes checked by canRead; the seek is measured from the start
        // of the OffsetStream.
        stream.seek(8L, 0);
        byte[] buffer = StreamUtils.readBytes(stream, 4);
        int dataLength = BigEndianConverter.readInt(buffer, 0);
        // A negative length is rejected before readBytes is asked to allocate the body.
        if (dataLength < 0) {
            throw new ImageSizeException("Wrong data length specified for lfx2 resource");
        }
        // startPos marks the first body byte; it is used at the end to land exactly past the
        // block.
        long startPos = stream.getPosition();
        byte[] resourceData = StreamUtils.readBytes(stream, dataLength);
        // Reading the body consumed it, so rewind to offset 12, the first body byte, and read the
        // version fields from the source stream.
        stream.seek(12L, 0); // 0 & 16 again

        int effectsVersion = BigEndianConverter.readInt(StreamUtils.readBytes(stream, 4), 0);
        // The effects version must be 0 and the descriptor version 16. Either mismatch throws
        // before any descriptor parsing.
        if (effectsVersion != 0) {
            throw new ImageSizeException("Wrong effects version specified for lfx2 resource");
        }

        int descriptorVersion = BigEndianConverter.readInt(StreamUtils.readBytes(stream, 4), 0);
        if (descriptorVersion != 16) {
            throw new ImageSizeException("Wrong descriptor version specified for lfx2 resource");
        }

        EffectsResource effects = new EffectsResource();

        String name = null;
        UnicodeString classId = null;

        // The legacy path keeps reading the source stream from offset 20, right after the two
        // version fields.
        if (isLegacyMode()) {
            // One-element arrays act as out parameters, because readEffectsDescriptor writes its
            // results into slot 0.
            String[] refName = new String[]{name};
            UnicodeString[] refClassId = new UnicodeString[]{classId};
            EffectsResource[] refEffects = new EffectsResource[]{effects};
            readEffectsDescriptor(stream, refName, refClassId, refEffects);
            name = refName[0];
            classId = refClassId[0];
            effects = refEffects[0];
        } else {
            // The non-legacy path parses the buffered body. Offset 8 inside it equals offset 20 in
            // the source stream, because the body starts at offset 12. Both streams are closed in
            // finally blocks even if parsing throws.
            MemoryStream memStream = new MemoryStream(resourceData);
            try {
                OffsetStream offsetStream = new OffsetStream(memStream, true);
                try {
                    offsetStream.seek(8L, 0);
                    String[] refName = new String[]{name};
                    UnicodeString[] refClassId = new UnicodeString[]{classId};
                    EffectsResource[] refEffects = new EffectsResource[]{effects};
                    readEffectsDescriptor(offsetStream, refName, refClassId, refEffects);
                    name = refName[0];
                    classId = refClassId[0];
                    effects = refEffects[0];
                } finally {
                    offsetStream.close();
                }
            } finally {
                memStream.dispose();
            }
        }

        // The raw body is stored on both paths. The final seek uses its length, so the stream ends
        // at startPos + dataLength however much the descriptor parse consumed; for example,
        // startPos 12 and dataLength 200 give position 212.
        effects.setData(resourceData);
        stream.seek((startPos + effects.getData().length), 0);
        return effects;
    }

    /**
     * Reads the effects descriptor.
     *
     * @param stream  The stream.
     * @param className The class name.
     * @param classId    Class ID.
     * @param effects The effects.
     */
    private static void readEffectsDescriptor(OffsetStream stream, String[] className, UnicodeString[] classId
            , EffectsResource[] effects) {
        // Descriptor header: a Unicode class name, a Pascal-string class ID, then a four-byte item
        // count. Nested 'Objc' items re-enter here and share the same effects holder.
        className[0] = StreamUtils.readUnicodeString(stream);

        classId[0] = new UnicodeString(StreamUtils.readPascalString(stream));
        byte[] buffer = StreamUtils.readBytes(stream, 4);
        int itemsCount = BigEndianConverter.readInt(buffer, 0);
        for (int i = 0; i < itemsCount; i++) {
            // Items are read from the base stream, not through the OffsetStream wrapper. A null
            // return means the factory did not recognize the item, and its raw key and type are
            // then parsed further down.
            LayerResource2 resourceItem = LayerResourceFactory.read(stream.getBaseStream());
            if (resourceItem != null && StringHelper.equals(resourceItem.getClassId().getClassName(), "DrSh")) {
                // parse nested drop shadow descriptor
                EffectsProcessor.applyTypeToolEffects(resourceItem, effects);
                // After EffectsProcessor fills the holder, an invalid result aborts the whole read
                // with an exception instead of being skipped.
                if (!effects[0].isValid()) {
                    throw new ImageSizeException("Drop shadow resource has not valid fields");
                }

                continue;
            }

            // A descriptor item ends the walk: its children are scanned for blend mode, opacity
            // and color, and the method returns without reading the remaining items of this level.
            if (TypeHelper.isInstanceOf(resourceItem, DescriptorStructure.class)) {
                DescriptorStructure descriptor = (DescriptorStructure) resourceItem;
                // Counts matching children. setEnabled compares the count with 3, which is one
                // each for blend mode, opacity and color when each appears once.
                int read = 0;
                for (LayerResource2 item : descriptor.getItems()) {
                    if (TypeHelper.isInstanceOf(item, EnumStructure.class)) {
                        EnumStructure enumerated = (EnumStructure) item;
                        if (StringHelper.equals(enumerated.getTypeId().getClassName(), "BlnM")) {
                            effects[0].setBlendMode(BlendModeConverter.convertBlendMode(enumerated));
                            read++;
                        }
                    }

                    if (TypeHelper.isInstanceOf(item, UnitValueStructure.class)) {
                        UnitValueStructure unitVal = (UnitValueStructure) item;
                        if (StringHelper.equals(unitVal.getClassId().getClassName(), "Opct")) {
                            // Opacity is stored as a fraction; a unit value of 75 becomes 0.75.
                            effects[0].setOpacity(unitVal.getValue() / 100d);
                            read++;
                        }
                    }

                    if (TypeHelper.isInstanceOf(item, DescriptorStructure.class)) {
                        DescriptorStructure colorData = (DescriptorStructure) item;
                        if (StringHelper.equals(colorData.getClassId().getClassName(), "Clr ")) {
                            // -1 marks a channel not yet seen. The color is set, with alpha 255,
                            // only when all three components were found. Rd 255, Grn 128 and Bl 0
                            // give an opaque (255, 128, 0); with Bl missing, no color is set and
                            // the count is not raised.
                            int red = -1;
                            int green = -1;
                            int blue = -1;
                            for (LayerResource2 colorItem : colorData.getItems()) {
                                if (TypeHelper.isInstanceOf(colorItem, DoubleStructure.class)) {
                                    DoubleStructure colorComponent = (DoubleStructure) colorItem;
                                    switch (channelNames.indexOf(colorComponent.getClassId().getClassName())) {
                                        case 0:
                                            red = TypeHelper.toInt(colorComponent.getValue());
                                            break;

                                        case 1:
                                            green = TypeHelper.toInt(colorComponent.getValue());
                                            break;

                                        case 2:
                                            blue = TypeHelper.toInt(colorComponent.getValue());
                                            break;
                                    }
                                }
                            }

                            if (red != -1 && green != -1 && blue != -1) {
                                effects[0].setColor(Color2.fromArgbChannels(255, red, green, blue));
                                read++;
                            }
                        }
                    }
                }

                effects[0].setEnabled(read == 3); // three items were read
                return;
            }

            if (resourceItem == null) {
                // item not handled by the factory: read its key and type
                UnicodeString structKey = new UnicodeString(StreamUtils.readPascalString(stream));
                buffer = StreamUtils.readBytes(stream, 4);
                int structType = BigEndianConverter.readInt(buffer, 0);
                String t = AsciiEncoding.getDefaultInstance().decode(buffer);
                if (structType == 1952740449) { // 'tdta'
                    // 'tdta' values carry their own four-byte length. A negative length throws;
                    // otherwise that many bytes are read.
                    BytesStructure s = new BytesStructure(structKey);
                    buffer = StreamUtils.readBytes(stream, 4);
                    int bytesLength = BigEndianConverter.readInt(buffer, 0);
                    if (bytesLength < 0) {
                        throw new ImageSizeException("Wrong data length specified for lfx2 resource");
                    }
                    s.setData(StreamUtils.readBytes(stream, bytesLength));
                } else if (structType == 1331849827) { // 'Objc'
                    String nestedName = null;
                    UnicodeString nestedClassId = null;
                    String[] refClassName = new String[]{nestedName};
                    UnicodeString[] refClassId = new UnicodeString[]{nestedClassId};
                    // For a nested object, recursion reads its own header and items and writes
                    // into the same effects holder. Its name and class ID are not returned to this
                    // level's caller.
                    readEffectsDescriptor(stream, refClassName, refClassId, effects);
                    nestedName = refClassName[0];
                    nestedClassId = refClassId[0];
                } else if (structType == 1651470188) { // 'bool'
                    // A boolean value occupies a single byte.
                    KeyedDataStructure s = new KeyedDataStructure(structKey, structType);
                    s.setData(StreamUtils.readBytes(stream, 1));
                } else {
                    // Other type codes read nothing further, so the next item is read right after
                    // the type code.
                    KeyedDataStructure s = new KeyedDataStructure(structKey, structType);
                }
            }
        }
    }
}
