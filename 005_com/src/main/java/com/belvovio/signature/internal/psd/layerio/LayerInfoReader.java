/*
 * Reads a block of layer records and their channel image data into a 16- or 32-bit layer resource.
 * readResource first reads every layer record through readLayer. It then reads each channel's
 * compression code and bytes in layer and channel order, and decompresses code-3 channels into an
 * auxiliary buffer via createDecompressor. The bitDepth given to the constructor drives the
 * per-layer settings, the decompressor choice and the resource type, and createLayerResource
 * rejects any depth other than 16 or 32. readLayer walks one record field by field, through mask
 * data, channel mappings, name and tagged blocks, and leaves the stream at the end of that
 * record's extra data.
 */
package com.belvovio.signature.internal.psd.layerio;

import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.drawing.Size;
import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageSizeException;
import com.belvovio.signature.internal.fileformats.psd.layers.ChannelImageData;
import com.belvovio.signature.internal.fileformats.psd.layers.ChannelMapping;
import com.belvovio.signature.internal.fileformats.psd.layers.LayerChannelMappings;
import com.belvovio.signature.internal.fileformats.psd.layers.PaddingBlock;
import com.belvovio.signature.internal.fileformats.psd.layers.PsdLayer;
import com.belvovio.signature.internal.core.graphics.drawing.fileformats.psd.layers.ShortPaddingBlock;
import com.belvovio.signature.internal.fileformats.psd.layers.TaggedBlock;
import com.belvovio.signature.internal.fileformats.psd.layers.TaggedBlockReader;
import com.belvovio.signature.internal.core.graphics.drawing.fileformats.psd.layers.layerresources.LayerResource16;
import com.belvovio.signature.internal.core.graphics.drawing.fileformats.psd.layers.layerresources.LayerResource32;
import com.belvovio.signature.internal.common.api.imaging.fileformats.psd.layers.layerresources.RawResource;
import com.belvovio.signature.internal.c.a.i.internal.bytes.BigEndianConverter;
import com.belvovio.signature.internal.core.graphics.drawing.internal.environment.FormatProvider;
import com.belvovio.signature.internal.environment.MathUtils;
import com.belvovio.signature.internal.core.graphics.drawing.internal.layergroups.LayerGroupResource;
import com.belvovio.signature.internal.c.a.i.internal.psdlayer.ChannelData;
import com.belvovio.signature.internal.c.a.i.internal.psdlayer.Delta16ZipChannelData;
import com.belvovio.signature.internal.c.a.i.internal.psdlayer.Rgba32ChannelData;
import com.belvovio.signature.internal.c.a.i.internal.raster.StreamUtils;
import com.belvovio.signature.internal.core.graphics.drawing.internal.types.TypeHelper;
import com.belvovio.signature.internal.core.graphics.drawing.system.collections.Generic.ObjectList;

/**
 * Defines the layer info reader.
 */
public class LayerInfoReader {
    /**
     * Number of bits per channel.
     */
    private int bitDepth = 32;

    /**
     * Replaces the default of 32 for every instance. The value is read by readLayer,
     * createDecompressor and createLayerResource.
     */
    public LayerInfoReader(int bitDepth) {
        this.bitDepth = bitDepth;
    }

    /**
     * Reads the resource.
     *
     * @param stream The stream.
     * @param size   The size.
     * @return The resource.
     */
    protected TaggedBlock readResource(OffsetStream stream, int size) {
        // The first eight bytes are skipped. The int at offset 8 is handed to the resulting
        // resource and is not used to bound reading.
        byte[] buffer = StreamUtils.readBytes(stream, 12);
        int length = BigEndianConverter.readInt(buffer, 8);
        buffer = StreamUtils.readBytes(stream, 2);
        // Signed 16-bit count: a negative value throws, and zero yields an empty layer array.
        short layerCount = BigEndianConverter.readShort(buffer, 0);
        if (layerCount < 0) {
            throw new ImageSizeException("Invalid layer count");
        }
        PsdLayer[] layers = new PsdLayer[layerCount];
        for (int i = 0; i < layerCount; i++) {
            PsdLayer layer = readLayer(stream);
            if (layer != null) {
                layers[i] = layer;
            }
        }

        // Channel data follows all layer records, in the same layer and channel order, so every
        // record must be read before this loop.
        for (int i = 0; i < layerCount; i++) {
            int channelCount = layers[i].getChannels().length;
            for (int j = 0; j < channelCount; j++) {
                buffer = StreamUtils.readBytes(stream, 2);
                layers[i].getChannels()[j].setCompressionMethod(BigEndianConverter.readShort(buffer, 0));
                // The recorded length includes the two compression bytes just read. A value below
                // 2 throws; otherwise length − 2 bytes follow, so 1026 gives 1024 data bytes.
                if (layers[i].getChannels()[j].getLength() < 2) {
                    throw new ImageSizeException("Invalid channel data length");
                }
                buffer = StreamUtils.readBytes(stream, layers[i].getChannels()[j].getLength() - 2);
                layers[i].getChannels()[j].setData(buffer);
                // Code-3 channels are decompressed into a separate AuxData buffer of stride times
                // height bytes, while Data keeps the compressed bytes.
                if (layers[i].getChannels()[j].getCompressionMethod() == 3) {
                    ChannelData decompressor = createDecompressor(bitDepth, buffer, layers[i].getSize().copy());
                    long sizeToRead = StreamUtils.computeStride(layers[i].getSize().copy(), bitDepth) * layers[i].getSize().getHeight();
                    // The product is computed as a long, so an oversized layer is caught here
                    // instead of wrapping when cast to an array size.
                    if (sizeToRead < 0 || sizeToRead > Integer.MAX_VALUE) {
                        throw new ImageSizeException("Invalid channel size");
                    }
                    layers[i].getChannels()[j].setAuxData(new byte[(int) sizeToRead]);
                    decompressor.readInto(layers[i].getChannels()[j].getAuxData());
                }

            }
        }

        TaggedBlock res = createLayerResource(bitDepth, length, layers);
        return res;
    }


    /**
     * Creates decompressor.
     *
     * @param bitDepth     The bit depth.
     * @param compressed   The compressed parts.
     * @param channelSize  Size of the channel.
     * @return The channel data.
     */
    private static ChannelData createDecompressor(int bitDepth, byte[] compressed, Size channelSize) {
        ChannelData decompressor = null;
        // Sixteen-bit channels use Delta16ZipChannelData and 32-bit channels use
        // Rgba32ChannelData. Any other depth throws, which is reached only when a channel uses
        // code 3.
        switch (bitDepth) {
            case 16:
                decompressor = new Delta16ZipChannelData(compressed, channelSize.copy());
                break;
            case 32:
                decompressor = new Rgba32ChannelData(compressed, channelSize.copy());
                break;
            default:
                throw new ImageSizeException("Zip decompression only declared for 32 and 16 bit channels");
        }

        return decompressor;
    }

    /**
     * Creates layer resource.
     *
     * @param bitDepth The bit depth.
     * @param length   The length.
     * @param layers   The layers.
     * @return The layer resource.
     */
    private static TaggedBlock createLayerResource(int bitDepth, int length, PsdLayer[] layers) {
        TaggedBlock res = null;

        // Picks the resource class by depth, and the cast below requires both classes to be
        // LayerGroupResource. Any other depth throws, so readResource always fails for depths
        // other than 16 and 32.
        switch (bitDepth) {
            case 16:
                res = new LayerResource16(length);
                break;
            case 32:
                res = new LayerResource32(length);
                break;
            default:
                throw new ImageSizeException("Can create only Lr32 and Lr16 embedded resources");
        }

        ((LayerGroupResource) res).setLayers(layers);
        return res;
    }

    /**
     * Reads layer.
     *
     * @param stream The stream.
     * @return The layer.
     */
    private PsdLayer readLayer(OffsetStream stream) {
        PsdLayer result = new PsdLayer();

        // Every layer record gets the reader's depth, narrowed to a short.
        result.getSettings().setBitDepth((short) bitDepth);

        // 18-byte header: four big-endian ints for top, left, bottom and right, then an unsigned
        // 16-bit channel count, allowing up to 65535 channels.
        byte[] buffer = StreamUtils.readBytes(stream, 18);
        result.setTop(BigEndianConverter.readInt(buffer, 0));
        result.setLeft(BigEndianConverter.readInt(buffer, 4));
        result.setBottom(BigEndianConverter.readInt(buffer, 8));
        result.setRight(BigEndianConverter.readInt(buffer, 12));

        result.setChannels(new ChannelImageData[BigEndianConverter.readUnsignedShort(buffer, 16)]);

        for (int i = 0; i < result.getChannels().length; i++) {
            ChannelImageData channelImageData = new ChannelImageData();
            // Each channel entry is 6 bytes: a short ID and an int length. readResource later uses
            // that length to read the channel data.
            buffer = StreamUtils.readBytes(stream, 6);
            channelImageData.setChannelID(BigEndianConverter.readShort(buffer, 0));
            channelImageData.setDataLength(BigEndianConverter.readInt(buffer, 2));
            result.getChannels()[i] = channelImageData;
        }

        buffer = StreamUtils.readBytes(stream, 4);
        if (TypeHelper.toInt(buffer[0], 6) != '8' && TypeHelper.toInt(buffer[1], 6) != 'B' && TypeHelper.toInt(buffer[2], 6) != 'I' && TypeHelper.toInt(buffer[3], 6) != 'M') {
            throw new ImageSizeException("Wrong signature");
        }
        result.setBlendModeKey(BigEndianConverter.readInt(StreamUtils.readBytes(stream, 4), 0));

        buffer = StreamUtils.readBytes(stream, 3);
        byte opacity = buffer[0];
        byte clipping = buffer[1];
        byte flags = buffer[2];

        // Byte 0 of these five is skipped; the unsigned int at offset 1 is the length of the extra
        // data that follows.
        buffer = StreamUtils.readBytes(stream, 5);
        long extraDataLength = BigEndianConverter.readUnsignedInt(buffer, 1);
        // maskDataEnd marks the start of the extra data, and all later lengths and positions are
        // measured from it.
        int maskDataEnd = (int) stream.getBaseStream().getPosition();
        buffer = StreamUtils.readBytes(stream, 4);

        int maskDataLength = BigEndianConverter.readInt(buffer, 0);

        if (maskDataLength > 0) {
            // The target is computed before the 18 fixed bytes are read, so the jump below skips
            // any mask bytes beyond them; a length of 20 skips the last 2.
            long maskDataPosition = stream.getBaseStream().getPosition() + maskDataLength;
            PaddingBlock padding = new ShortPaddingBlock();
            buffer = StreamUtils.readBytes(stream, 18);

            padding.setTop(BigEndianConverter.readInt(buffer, 0));
            padding.setLeft(BigEndianConverter.readInt(buffer, 4));
            padding.setBottom(BigEndianConverter.readInt(buffer, 8));
            padding.setRight(BigEndianConverter.readInt(buffer, 12));
            padding.setDefaultColor(buffer[16]);
            padding.setFlags(TypeHelper.toFlags(buffer[17], 6));
            result.setBlendingRanges(padding);
            // skip remainings
            stream.getBaseStream().setPosition(maskDataPosition);
        }

        LayerChannelMappings layerChannels = new LayerChannelMappings();
        // Each mapping is 8 bytes, source then destination. The first goes to FirstMapping and the
        // rest to Mappings, so a length of 40 gives 5 entries: the first one and 4 more.
        int channelsLength = BigEndianConverter.readInt(StreamUtils.readBytes(stream, 4), 0);
        if (channelsLength > 0) {
            layerChannels.setFirstMapping(new ChannelMapping());
            buffer = StreamUtils.readBytes(stream, 8);
            layerChannels.getFirstMapping().setSource(BigEndianConverter.readInt(buffer, 0));
            layerChannels.getFirstMapping().setDestination(BigEndianConverter.readInt(buffer, 4));
            double val = FormatProvider.divide(TypeHelper.wrap(channelsLength, 9), TypeHelper.wrap(8, 9)).toDouble();
            int count = TypeHelper.toInt(MathUtils.ceiling(val), 15) - 1;

            layerChannels.setMappings(new ChannelMapping[count]);

            for (int i = 0; i < count; i++) {
                buffer = StreamUtils.readBytes(stream, 8);
                layerChannels.getMappings()[i] = new ChannelMapping();
                layerChannels.getMappings()[i].setSource(BigEndianConverter.readInt(buffer, 0));
                layerChannels.getMappings()[i].setDestination(BigEndianConverter.readInt(buffer, 4));
            }
        }

        result.setMaskData(layerChannels);
        result.setName(StreamUtils.readLayerName(stream));

        // The bytes left for tagged blocks are the extra-data length minus what the mask data,
        // mappings and name used; 300 − 120 gives 180.
        int tagsDataLength = TypeHelper.toInt(extraDataLength, 10) - ((int) stream.getBaseStream().getPosition() - maskDataEnd);
        int position = 0;

        // read tagged blocks until the extra layer data is consumed
        ObjectList<TaggedBlock> blocks = new ObjectList<TaggedBlock>();
        while (position < tagsDataLength) {
            TaggedBlock block = TaggedBlockReader.readBlock(stream.getBaseStream(), 5);
            // When TaggedBlockReader returns null, the next four bytes are tested as a signature.
            // If they pass, a key and two ints follow: the first int goes to RawResource and the
            // second gives the data length. Otherwise the whole layer is abandoned and null is
            // returned.
            if (block == null) {
                buffer = StreamUtils.readBytes(stream, 4);
                if ((TypeHelper.toInt(buffer[0], 6) == '8' || TypeHelper.toInt(buffer[1], 6) == 'B' || TypeHelper.toInt(buffer[2], 6) == 'I' || TypeHelper.toInt(buffer[3], 6) == 'M') &&
                        (TypeHelper.toInt(buffer[0], 6) == '8' || TypeHelper.toInt(buffer[1], 6) == 'B' || TypeHelper.toInt(buffer[2], 6) == '6' || TypeHelper.toInt(buffer[3], 6) == '4')) {

                    int key = BigEndianConverter.readInt(buffer, 0);
                    buffer = StreamUtils.readBytes(stream, 8);
                    int lengthInBlock = BigEndianConverter.readInt(buffer, 4);
                    block = new RawResource(key, BigEndianConverter.readInt(buffer, 0));
                    byte[] resourceData = StreamUtils.readBytes(stream, lengthInBlock);
                    TypeHelper.as(block, RawResource.class).setData(resourceData);
                } else {
                    return null;
                }
            }

            blocks.addItem(block);
            // position is recomputed from the stream after each block, so a block of any size
            // advances the loop.
            position = (int) stream.getBaseStream().getPosition() - maskDataEnd;
        }
        result.setResources(blocks.toArray(new TaggedBlock[0]));

        // Any extra-data bytes not yet consumed are skipped relative to the current position. An
        // extra length of 300 with 290 consumed skips 10, so the next record starts in the right
        // place.
        position = TypeHelper.toInt(extraDataLength, 10) - ((int) stream.getBaseStream().getPosition() - maskDataEnd);
        if (position > 0) {
            stream.seek(position, 1);
        }

        return result;
    }


}
