/*
 * Reads and writes the layer and mask section of a PSD stream. The section is a length-prefixed
 * block holding layer records, each layer's channel image data, an optional global mask record and
 * trailing tagged blocks. load works in two passes: first it parses every layer record (bounds,
 * channel ids and lengths, blend data, masks, name, tagged resources), then it reads the channel
 * data that follows all records and decodes raw or RLE rows into each channel's aux data. write
 * renders every non-empty layer through the nested ChannelEncoder and emits the section, with
 * getPaddedLength and calculateLength supplying the length fields. The skipLayers flag is set when
 * a layer group resource appears among the trailing blocks; it makes both the length calculation
 * and the writer emit only those trailing blocks.
 */
package com.belvovio.signature.internal.c.a.i.internal.psdlayerio;

import com.belvovio.signature.internal.drawing.ColorPalette;
import com.belvovio.signature.internal.drawing.Composer;
import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.drawing.Point2;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.drawing.RenderState;
import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageSizeException;
import com.belvovio.signature.internal.codecs.api.imaging.fileformats.psd.ColorMode;
import com.belvovio.signature.internal.codecs.api.imaging.fileformats.psd.CompressionType;
import com.belvovio.signature.internal.fileformats.psd.layers.ChannelImageData;
import com.belvovio.signature.internal.fileformats.psd.layers.ChannelMapping;
import com.belvovio.signature.internal.fileformats.psd.layers.EnclosingBoundsBlock;
import com.belvovio.signature.internal.fileformats.psd.layers.LayerChannelMappings;
import com.belvovio.signature.internal.fileformats.psd.layers.LayerColorInfo;
import com.belvovio.signature.internal.fileformats.psd.layers.LayerGroup;
import com.belvovio.signature.internal.fileformats.psd.layers.LayerInfoBlock;
import com.belvovio.signature.internal.fileformats.psd.layers.PaddingBlock;
import com.belvovio.signature.internal.fileformats.psd.layers.PsdLayer;
import com.belvovio.signature.internal.fileformats.psd.layers.TaggedBlock;
import com.belvovio.signature.internal.fileformats.psd.layers.TaggedBlockReader;
import com.belvovio.signature.internal.fileformats.psd.layers.TextLayer;
import com.belvovio.signature.internal.common.api.imaging.fileformats.psd.layers.layerresources.LayerResource;
import com.belvovio.signature.internal.common.api.imaging.fileformats.psd.layers.layerresources.RawResource;
import com.belvovio.signature.internal.common.api.imaging.fileformats.psd.layers.layerresources.TextEngineData;
import com.belvovio.signature.internal.common.api.imaging.fileformats.psd.layers.layerresources.TypeToolObject;
import com.belvovio.signature.internal.imaging.fileformats.tiff.filemanagement.TiffByteOrder;
import com.belvovio.signature.internal.codecs.api.imaging.internal.Exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.codecs.api.imaging.internal.Exceptions.NotSupportedDetail;
import com.belvovio.signature.internal.c.a.i.internal.bytes.ArrayAllocator;
import com.belvovio.signature.internal.c.a.i.internal.bytes.BigEndianConverter;
import com.belvovio.signature.internal.environment.ArrayFactory;
import com.belvovio.signature.internal.environment.Disposable;
import com.belvovio.signature.internal.environment.MathUtils;
import com.belvovio.signature.internal.environment.NumberFormatter;
import com.belvovio.signature.internal.codecs.api.imaging.internal.environment.StringHelper;
import com.belvovio.signature.internal.codecs.api.imaging.internal.globalization.FormatProvider;
import com.belvovio.signature.internal.codecs.api.imaging.internal.lists.ChannelLengthList;
import com.belvovio.signature.internal.codecs.api.imaging.internal.psdresources.LayerGroupResource;
import com.belvovio.signature.internal.codecs.api.imaging.internal.raster.RleBufferFactory;
import com.belvovio.signature.internal.c.a.i.internal.raster.StreamUtils;
import com.belvovio.signature.internal.core.imaging.drawing.internal.rle.RleEncoder;
import com.belvovio.signature.internal.codecs.api.imaging.internal.types.TypeHelper;
import com.belvovio.signature.internal.runtime.system.EnumBase;
import com.belvovio.signature.internal.codecs.api.imaging.system.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.codecs.api.imaging.system.collections.Generic.ObjectList;
import com.belvovio.signature.internal.system.io.MemoryStream;

import java.util.Iterator;

/**
 * Holds the parsed layer list together with the flags and trailing blocks that a load/write round
 * trip must keep. Instances come from load, or are filled through the setters before write is
 * called.
 */
public class LayerInfo {

    /**
     * Backing list for getLayers and setLayers. load appends to it in file order, and its indexes
     * match the per-layer channel length table, so the second load pass can look layers up by
     * index.
     */
    private final ObjectList<PsdLayer> layers = new ObjectList<PsdLayer>();
    /**
     * Set only by load, when a global mask record of at least 13 bytes is present. write emits it,
     * or four zero bytes in its place when it is null. calculateLength counts its length only when
     * it is set.
     */
    private LayerColorInfo globalMaskInfo;
    /**
     * Trailing tagged blocks read after the global mask. It may be null, and both
     * getAdditionalInfoLength and write then treat it as empty.
     */
    private TaggedBlock[] additionalInfo;
    /**
     * True when the stored layer count was negative. write negates the count again so that the
     * sign survives a round trip.
     */
    private boolean firstAlphaTransparent;
    /**
     * When true, write emits neither layer records nor channel data. load sets it once a
     * LayerGroupResource is found in the trailing blocks, after replacing the layer list with that
     * resource's layers.
     */
    private boolean skipLayers = false;
    private RenderState sourceContext = null;

    public PsdLayer[] getLayers() {
        return layers.toArray(new PsdLayer[0]);
    }

    /**
     * Replaces the current list, and a null array only clears it. load uses this to swap in the
     * layers held by a LayerGroupResource.
     */
    public void setLayers(PsdLayer[] value) {
        layers.clear();
        if (value != null) {
            layers.addRange(ArrayFactory.asList(value));
        }
    }

    public TaggedBlock[] getAdditionalInfo() {
        return additionalInfo;
    }

    public void setAdditionalInfo(TaggedBlock[] value) {
        this.additionalInfo = value;
    }

    public boolean getFirstAlphaTransparent() {
        return firstAlphaTransparent;
    }

    public void setFirstAlphaTransparent(boolean value) {
        this.firstAlphaTransparent = value;
    }

    public boolean getSkipLayers() {
        return skipLayers;
    }

    public void setSkipLayers(boolean value) {
        skipLayers = value;
    }

    public RenderState getSourceContext() {
        return sourceContext;
    }

    public void setSourceContext(RenderState value) {
        sourceContext = value;
    }

    /**
     * Computes the value written as the section's leading length field. When layers are present it
     * adds the global mask length, the trailing blocks (via getAdditionalInfoLength) and the
     * padded layer block, then 8 more bytes. write emits a 4-byte layer info length and, when
     * there is no global mask, 4 zero bytes in the mask's place. Example: padded layers 100, mask
     * 20 and trailing blocks 24 give 144 + 8 = 152. With no layers and skipLayers false the result
     * is 0, so write emits only that zero length.
     */
    public int calculateLength(PsdLayer[] layers, int paddedLayersLength) {
        int structLength = 0;
        if (paddedLayersLength > 0) {
            if (globalMaskInfo != null) {
                structLength += globalMaskInfo.getLength();
            }

            structLength += getAdditionalInfoLength();
            structLength += paddedLayersLength;
            if (structLength > 0) {
                structLength += 8;
            }
        } else if (skipLayers) {
            // case when global information contains layer group resources to be skipped
            structLength += getAdditionalInfoLength();
            if (structLength > 0) {
                structLength += 4; // for padded length of 0
            }
        }

        return structLength;
    }

    /**
     * Returns the zero bytes that write appends after the channel data so the layer block ends on
     * a 4-byte boundary. It adds up the layers' getLength values plus 2 for the count field.
     * Example: records totalling 37 bytes give 39, so one padding byte is returned.
     * getPaddedLength applies the same rounding, so its result equals this length plus the
     * padding.
     */
    public byte[] createPadding(PsdLayer[] layers) {
        int length = 0;
        for (PsdLayer layer : layers) {
            length += layer.getLength();
        }

        if (length > 0) {
            length += 2; // 2 for the number of layers
        }

        int paddingSize = 0;
        if (length % 4 != 0) {
            //Pad to make this even multiple of 4 if necessary
            paddingSize = 4 - length % 4;
        }

        return new byte[paddingSize];
    }

    /**
     * Returns the value written as the layer info length. It is the sum of the layers' getLength
     * values plus 2 for the count field, rounded up to a multiple of 4, so 39 becomes 40. In skip
     * mode, or when there are no layers, the sum stays 0 and rounding leaves it 0. calculateLength
     * treats a 0 here as having no layer block.
     */
    public int getPaddedLength(PsdLayer[] layers)
    {
        int paddedLayersLength = 0;
        // In skip mode the array entries are never read; write passes an array of nulls in that
        // case.
        if (!getSkipLayers())
        {
            for (PsdLayer layer : layers)
            {
                paddedLayersLength += layer.getLength();
            }

            if (paddedLayersLength > 0)
            {
                //
                // If has layers, then length of padded layers block is including
                // the number of layers in the file, which is 2 bytes. Note
                // that num of layers should be negative if first alpha is
                // transparent
                //
                paddedLayersLength += 2;
            }
        }

        if (paddedLayersLength % 4 != 0)
        {
            //Pad to make this even multiple of 4 if necessary
            paddedLayersLength += 4 - paddedLayersLength % 4;
        }
        return paddedLayersLength;
    }

    /**
     * Parses the section at the reader's current position. A declared section length below 4
     * yields an empty LayerInfo. colorModeInfo supplies the bit depth for channel rows and becomes
     * the container of the trailing blocks, and owner is handed to each created layer. On any
     * RuntimeException, every layer loaded so far is disposed before the exception is rethrown,
     * including layers held by group resources, so a failed load leaves no layer resources open.
     */
    public static LayerInfo load(OffsetStream reader, int fileVersion, PsdHeader colorModeInfo, ColorPalette owner) {
        if (reader == null) {
            throw new ArgumentNullException2("stream");
        }

        LayerInfo info = new LayerInfo();
        try {
            //Layer Mask/Layer Info Section Length. 4 bytes. It is the total length of Layer Info and Global Layer Mask and Additional Mask Information Sections
            long initialPosition = reader.getPosition();
            int layerMaskInfoLength = BigEndianConverter.readInt(StreamUtils.readBytes(reader,  4), 0);
            // The +4 covers the length field itself. For example, a declared length of 1000 read
            // at position 26 puts the next section at 1030.
            long nextSectionOffset = initialPosition + layerMaskInfoLength + 4;
            if (layerMaskInfoLength >= 4) {
                // Position of the layer info length field, used to compute where that block ends.
                long layerInfoPosition = reader.getPosition();
                //Layer Info Section Length. 4 bytes. It is the length of Layer Info Section. 
                int layerInfoLength = BigEndianConverter.readInt(StreamUtils.readBytes(reader,  4), 0);
                // A layer info block shorter than 2 bytes cannot hold the layer count. In that
                // case the layer records and channel data are not read, and parsing goes on to the
                // global mask.
                if (layerInfoLength >= 2) {
                    // End of the layer info block, equal to its length field's position plus 4
                    // plus the declared length. The reader is moved here after the channel data so
                    // that any padding is skipped.
                    long additionalInfoPosition = layerInfoPosition + layerInfoLength + 4;
                    //Count of Layers. 2 bytes.
                    short isNegativeShort = BigEndianConverter.readShort(StreamUtils.readBytes(reader,  2), 0);
                    // A negative count marks the first alpha channel as transparency data, and its
                    // magnitude is the real layer count: -3 means three layers with the flag set.
                    info.setFirstAlphaTransparent(isNegativeShort < 0);

                    int layersCount = MathUtils.abs((int) isNegativeShort);
                    // Channel data lengths keyed by layer index. They are kept from the record
                    // pass because the channel image data only comes after all layer records.
                    Dictionary2<Integer, ChannelLengthList<Integer>> layersLengthLengths = new Dictionary2<Integer, ChannelLengthList<Integer>>();
                    // Group tracking across layer records. isGroup flips on every layer that
                    // carries a LayerResource block, so marker layers open and close a group in
                    // pairs. Only one open group, starting at firstGroupLayerIndex, is tracked at
                    // a time.
                    boolean isGroupVisible = true;
                    boolean isGroup = false;
                    int firstGroupLayerIndex = -1;
                    for (int i = 0; i < layersCount; i++) {
                        boolean isTextLayer = false;
                        boolean isGroupLayer = false;
                        // Computed before this layer's resources are read. It is overwritten below
                        // if this layer turns out to be a group marker.
                        boolean isVisibleInGroup = isGroup == false || isGroupVisible;
                        //Information about a layer
                        byte[] layerDataBytes = StreamUtils.readBytes(reader,  18);
                        int top = BigEndianConverter.readInt(layerDataBytes, 0);
                        int left = BigEndianConverter.readInt(layerDataBytes, 4);
                        int bottom = BigEndianConverter.readInt(layerDataBytes, 8);
                        int right = BigEndianConverter.readInt(layerDataBytes, 12);
                        //Number of channels in the layer
                        short channelsLength = BigEndianConverter.readShort(layerDataBytes, 16);
                        // A negative count would make the array allocation below fail, so it is
                        // rejected as a format error instead.
                        if (channelsLength < 0) {
                            throw new ImageSizeException("The number of layer channels can not be negative");
                        }

                        ChannelImageData[] channels = new ChannelImageData[channelsLength];
                        // Each channel entry is 6 bytes: a 2-byte id, kept on the
                        // ChannelImageData, and a 4-byte data length, stored in this layer's list
                        // for the second pass.
                        layersLengthLengths.set_Item(i, new ChannelLengthList<Integer>());
                        //Array, containing structure with following fields:
                        //Channel ID: 2 bytes (0 = red, 1 = green, etc.; -1 = transparency mask; -2 = user supplied layer mask, -3 real user supplied layer mask(when both a user mask and a vector mask are present))
                        //Channel data length
                        for (int j = 0; j < channelsLength; ++j) {
                            ChannelImageData channel = new ChannelImageData();
                            byte[] channelInfo = StreamUtils.readBytes(reader,  6);
                            channel.setChannelID(BigEndianConverter.readShort(channelInfo, 0));
                            layersLengthLengths.get_Item(i).addItem(BigEndianConverter.readInt(channelInfo, 2));
                            channels[j] = channel;
                        }

                        //Blend mode signature: '8BIM'
                        byte[] blendInfoBytes = StreamUtils.readBytes(reader,  16);
                        // Any other value means the reader is not at a layer blend block, so
                        // parsing stops and the value read is reported in hex.
                        if (0x3842494D != BigEndianConverter.readInt(blendInfoBytes, 0)) {
                            String message = StringHelper.format("The blend mode signature was unexpected. 0x{0}", new Object[]{NumberFormatter.formatNumber(BigEndianConverter.readInt(blendInfoBytes, 0),"x" ,FormatProvider.current())});
                            throw new ImageSizeException(message);
                        }
                        //Blend mode key
                        long blendModeKey = BigEndianConverter.readUnsignedInt(blendInfoBytes, 4) & 0xffffffffL;
                        //Opacity. 0 = transparent, 255 = opaque
                        byte opacity = blendInfoBytes[8];
                        //Clipping: 0 = base, 1 = non-base
                        byte clipping = blendInfoBytes[9];
                        //Flags
                        //bit 0 = transparency protected
                        //bit 1 = visible
                        //bit 2 = obsolete
                        //bit 3 = 1 for Photoshop 5.0 and later, tells if bit 4 has useful information
                        //bit 4 = pixel data irrelevant to appearance of document
                        byte flags = TypeHelper.toBits(Byte.valueOf(blendInfoBytes[10]), 6);
                        //Filler (zero)
                        byte filler = blendInfoBytes[11];
                        // Optional parts of the extra data. They stay null when absent and are
                        // then not applied to the layer.
                        LayerInfoBlock layerInfoBlock = null;
                        String layerName = null;
                        LayerChannelMappings channelMappings = null;
                        ObjectList<TaggedBlock> layerResources = new ObjectList<TaggedBlock>();
                        // If anything fails for this layer, the catch below disposes layers owned
                        // by group resources already collected for it before rethrowing.
                        try {
                            //Extra data size
                            int extraMaskDataSize = BigEndianConverter.readInt(blendInfoBytes, 12);
                            // The extra data region starts here. Its end (start plus
                            // extraMaskDataSize) bounds the tagged-block loop, and the reader is
                            // seeked there afterwards, so unread bytes left in the region are
                            // skipped.
                            if (extraMaskDataSize > 0) {
                                long extraMaskDataPosition = reader.getPosition();
                                // Lengths are unsigned 32-bit values, so they are masked with
                                // 0xffffffff before every comparison or seek.
                                long dataLength = BigEndianConverter.readUnsignedInt(StreamUtils.readBytes(reader,  4), 0);
                                // Only the 20- and 36-byte layouts are parsed. Any other length,
                                // including 0, is skipped as a whole with a relative seek.
                                if ((dataLength & 0xffffffffL) != 20 && (dataLength & 0xffffffffL) != 36) {
                                    reader.seek(dataLength & 0xffffffffL, 1);
                                } else {
                                    byte[] dimensionBytes = null;
                                    // The 20-byte layout holds bounds, default colour, flags and a
                                    // 2-byte padding. The 36-byte layout instead adds real flags,
                                    // a background colour and an enclosing rectangle at offsets 20
                                    // to 35.
                                    if ((dataLength & 0xffffffffL) == 20) {
                                        layerInfoBlock = new PaddingBlock();
                                        dimensionBytes = StreamUtils.readBytes(reader,  20);
                                    } else {
                                        layerInfoBlock = new EnclosingBoundsBlock();
                                        dimensionBytes = StreamUtils.readBytes(reader,  36);
                                    }

                                    layerInfoBlock.setTop(BigEndianConverter.readInt(dimensionBytes, 0));
                                    layerInfoBlock.setLeft(BigEndianConverter.readInt(dimensionBytes, 4));
                                    layerInfoBlock.setBottom(BigEndianConverter.readInt(dimensionBytes, 8));
                                    layerInfoBlock.setRight(BigEndianConverter.readInt(dimensionBytes, 12));
                                    layerInfoBlock.setDefaultColor(dimensionBytes[16]);
                                    layerInfoBlock.setFlags(TypeHelper.toBits(Byte.valueOf(dimensionBytes[17]), 6));
                                    if ((dataLength & 0xffffffffL) == 20) {
                                        TypeHelper.cast(layerInfoBlock, PaddingBlock.class).setPadding(BigEndianConverter.readShort(dimensionBytes, 18));
                                    } else {
                                        TypeHelper.cast(layerInfoBlock, EnclosingBoundsBlock.class).setRealFlags(TypeHelper.toBits(Byte.valueOf(dimensionBytes[18]), 6));
                                        TypeHelper.cast(layerInfoBlock, EnclosingBoundsBlock.class).setBackgroundColor(dimensionBytes[19]);
                                        TypeHelper.cast(layerInfoBlock, EnclosingBoundsBlock.class).setEnclosingTop(BigEndianConverter.readInt(dimensionBytes, 20));
                                        TypeHelper.cast(layerInfoBlock, EnclosingBoundsBlock.class).setEnclosingLeft(BigEndianConverter.readInt(dimensionBytes, 24));
                                        TypeHelper.cast(layerInfoBlock, EnclosingBoundsBlock.class).setEnclosingBottom(BigEndianConverter.readInt(dimensionBytes, 28));
                                        TypeHelper.cast(layerInfoBlock, EnclosingBoundsBlock.class).setEnclosingRight(BigEndianConverter.readInt(dimensionBytes, 32));
                                    }
                                }

                                //Layer mask data
                                long layerMaskLength = BigEndianConverter.readUnsignedInt(StreamUtils.readBytes(reader,  4), 0);
                                if ((layerMaskLength & 0xffffffffL) >= 8) {
                                    // The end of this part is checked against the stream length
                                    // before anything is read, so a bad length fails at once
                                    // instead of reading past the data.
                                    long nextMaskDataOffset = reader.getPosition() + (layerMaskLength & 0xffffffffL);
                                    if (nextMaskDataOffset > reader.getLength()) {
                                        throw new ImageSizeException("Layer mask data length exceeds the stream length");
                                    }

                                    byte[] bounds = StreamUtils.readBytes(reader,  8);
                                    channelMappings = new LayerChannelMappings();
                                    channelMappings.setFirstMapping(new ChannelMapping());
                                    channelMappings.getFirstMapping().setSource(BigEndianConverter.readInt(bounds, 0));
                                    channelMappings.getFirstMapping().setDestination(BigEndianConverter.readInt(bounds, 4));
                                    // Number of pairs left after the first. For example, a length
                                    // of 40 leaves 32 bytes, which is 4 mappings.
                                    ChannelMapping[] mappings = new ChannelMapping[(int) ((nextMaskDataOffset - reader.getPosition()) / 8)];
                                    for (int j = 0; j < mappings.length; ++j) {
                                        byte[] channelMaskBytes = StreamUtils.readBytes(reader,  8);
                                        ChannelMapping mask = new ChannelMapping();
                                        mask.setSource(BigEndianConverter.readInt(channelMaskBytes, 0));
                                        mask.setDestination(BigEndianConverter.readInt(channelMaskBytes, 4));
                                        mappings[j] = mask;
                                    }

                                    channelMappings.setMappings(mappings);
                                } else {
                                    // Lengths below 8 are skipped whole, so a length of 0 leaves
                                    // the reader where it is.
                                    reader.seek(layerMaskLength & 0xffffffffL, 1);
                                }

                                //Here we can get PascalString object. PascalString IS NOT an object of any fixed-size.
                                layerName = StreamUtils.readPascalString(reader);
                                // Tagged blocks are read while at least 12 bytes, the size of a
                                // block header, remain in the extra data region.
                                while ((extraMaskDataPosition + extraMaskDataSize) - reader.getPosition() >= 12) {
                                    // A null result is treated as an unknown block and read below
                                    // as raw data.
                                    TaggedBlock layerResource = TaggedBlockReader.readBlock(reader.getBaseStream(), fileVersion);
                                    try {
                                        // Either of these text resources marks the layer as a text
                                        // layer, which decides the class created after the loop.
                                        if (layerResource != null && (TypeHelper.isInstance(layerResource, TypeToolObject.class) || TypeHelper.isInstance(layerResource, TextEngineData.class))) {
                                            isTextLayer = true;
                                        }
                                        // unknown block: read it as raw data
                                        if (layerResource == null) {
                                            // The raw header is two 4-byte ints, kept on the
                                            // RawResource, and a 4-byte data length, followed by
                                            // that many data bytes.
                                            byte[] layerResourceBytes = StreamUtils.readBytes(reader,  12);
                                            layerResource = new RawResource(BigEndianConverter.readInt(layerResourceBytes, 0), BigEndianConverter.readInt(layerResourceBytes, 4));
                                            int length = BigEndianConverter.readInt(layerResourceBytes, 8);
                                            TypeHelper.cast(layerResource, RawResource.class).setData(StreamUtils.readBytes(reader,  length));
                                        }

                                        // Every LayerResource block is treated as a group boundary
                                        // marker.
                                        if (TypeHelper.isInstance(layerResource, LayerResource.class)) {
                                            // True when flag bit 1 is clear.
                                            boolean isLayerHidden = (flags & 0xff & 0x2) == 0;
                                            //Decompose layer groups into a 'normal' layer stacks that are linked to make up a group
                                            if (!isGroup) {
                                                isGroupVisible = isLayerHidden;
                                                isVisibleInGroup = isGroupVisible;
                                                firstGroupLayerIndex = i;
                                            } else {
                                                //Dependent layers
                                                for (int c = firstGroupLayerIndex; c < i; c++) {
                                                    info.layers.get_Item(c).setVisibleInGroup(isLayerHidden);
                                                    if (c != firstGroupLayerIndex) {
                                                        ((LayerGroup) info.layers.get_Item(firstGroupLayerIndex)).cacheForStream(info.layers.get_Item(c));
                                                    }
                                                }

                                                isVisibleInGroup = isLayerHidden;
                                            }

                                            // Flipping the flag here makes the next LayerResource
                                            // close the group opened now, or open a new one if
                                            // this marker closed a group.
                                            isGroup = !isGroup;
                                            isGroupLayer = true;
                                        }

                                        layerResources.addItem(layerResource);
                                        // Example: a block length of 10 is followed by 2 padding
                                        // bytes, which are skipped to reach the next block header.
                                        if (layerResource.getLength() % 4 != 0) {
                                            // padding bytes are not taken into account in the
                                            // layer resource length, so skip them
                                            reader.seek(4 - (layerResource.getLength() % 4), 1);
                                        }
                                    } catch (RuntimeException ex) {
                                        // Group resources may already own created layers. They are
                                        // disposed here so that a failure in this block leaves
                                        // none of them open.
                                        LayerGroupResource layerGroupsBlock = TypeHelper.cast(layerResource, LayerGroupResource.class);
                                        if (layerGroupsBlock != null && layerGroupsBlock.getLayers() != null) {
                                            for (PsdLayer groupLayer : layerGroupsBlock.getLayers()) {
                                                if (groupLayer != null && !groupLayer.getDisposed()) {
                                                    groupLayer.dispose();
                                                }
                                            }
                                        }

                                        throw ex;
                                    }

                                }

                                // Absolute seek to the end of the region, however far the
                                // tagged-block loop got.
                                reader.seek(extraMaskDataPosition + extraMaskDataSize, 0);
                            }

                            // Text takes priority over group when the class is chosen, so a layer
                            // with both text and group resources becomes a TextLayer.
                            TaggedBlock[] blocks = layerResources.toArray(new TaggedBlock[0]);
                            PsdLayer layer;
                            if (isTextLayer) {
                                layer = TextLayer.create(colorModeInfo, owner, info, blocks);
                            } else if (isGroupLayer) {
                                layer = LayerGroup.create(colorModeInfo, owner, info);
                            } else {
                                layer = PsdLayer.create(colorModeInfo, owner);
                            }

                            // If applying the parsed values or flushing fails, the new layer is
                            // disposed before the exception propagates. It is not yet in the list
                            // that the method-level cleanup disposes.
                            try {
                                layer.setTop(top);
                                layer.setLeft(left);
                                layer.setBottom(bottom);
                                layer.setRight(right);
                                layer.setChannels(channels);
                                layer.setBlendModeKey(blendModeKey);
                                layer.setOpacity(opacity);
                                layer.setClipping(clipping);
                                layer.setFlags(flags);
                                layer.setFiller(filler);
                                if (layerInfoBlock != null) {
                                    layer.setBlendingRanges(layerInfoBlock);
                                }

                                if (channelMappings != null) {
                                    layer.setMaskData(channelMappings);
                                }

                                if (layerName != null) {
                                    layer.setName(layerName);
                                }

                                // Visibility as computed in this pass; a later closing marker may
                                // override it through setVisibleInGroup above.
                                layer.setVisibleInGroup(isVisibleInGroup);
                                layer.setResources(blocks);
                                layer.flushToDataStream(false);
                                // The layer is appended only after every setter has succeeded,
                                // which keeps list index i aligned with the channel length table.
                                info.layers.addItem(layer);
                            } catch (RuntimeException ex) {
                                layer.dispose();
                                throw ex;
                            }

                        } catch (RuntimeException ex) {
                            // Per-layer cleanup: disposes group-owned layers from every block
                            // collected for this layer, then rethrows so the method-level catch
                            // can dispose the layers already in the list.
                            Iterator iterator = layerResources.getEnumerator();
                            try {
                                while (iterator.hasNext()) {
                                    LayerGroupResource layerGroupsBlock = TypeHelper.cast((TaggedBlock) iterator.next(), LayerGroupResource.class);
                                    if (layerGroupsBlock != null && layerGroupsBlock.getLayers() != null) {
                                        for (PsdLayer groupLayer : layerGroupsBlock.getLayers()) {
                                            if (groupLayer != null && !groupLayer.getDisposed()) {
                                                groupLayer.dispose();
                                            }
                                        }
                                    }
                                }
                            } finally {
                                // The iterator is disposed only if it implements Disposable.
                                if (TypeHelper.isInstance(iterator, Disposable.class)) {
                                    ((Disposable) iterator).dispose();
                                }
                            }
                            throw ex;
                        }

                    }

                    // Second pass. The channel image data follows all layer records in the same
                    // layer and channel order, so it is read sequentially using the lengths from
                    // the table built above.
                    for (int i = 0; i < layersCount; ++i) {
                        PsdLayer layer = info.layers.get_Item(i);
                        if (layer.getChannels() != null && layer.getChannels().length > 0) {
                            for (int j = 0; j < layer.getChannels().length; ++j) {
                                // Row size and height default to the layer bounds; mask channels
                                // replace them below.
                                int rowSize = layer.getRowBytes(colorModeInfo.getBitDepth());
                                ChannelImageData channel = layer.getChannels()[j];
                                int height = layer.getHeight();
                                int width = layer.getWidth();
                                // consider user mask channel as a general one and reading for it dimensions
                                if (channel.getChannelID() == -3 || channel.getChannelID() == -2) {
                                    if (layer.getBlendingRanges() == null) {
                                        throw new ImageSizeException("User mask channel specified, but real layer mask data is not presented");
                                    } else {
                                        Rectangle2 bounds = new Rectangle2(layer.getBlendingRanges().getLeft(), layer.getBlendingRanges().getTop(), layer.getBlendingRanges().getRight() - layer.getBlendingRanges().getLeft(), layer.getBlendingRanges().getBottom() - layer.getBlendingRanges().getTop());
                                        rowSize = layer.getRowBytesByRange(colorModeInfo.getBitDepth());
                                        //consider separate processing of layer mask vector mask
                                        if (channel.getChannelID() == -3 && TypeHelper.isInstance(layer.getBlendingRanges(), EnclosingBoundsBlock.class)) {
                                            EnclosingBoundsBlock ranges = (EnclosingBoundsBlock) layer.getBlendingRanges();
                                            bounds = new Rectangle2(ranges.getEnclosingLeft(), ranges.getEnclosingTop(), ranges.getEnclosingRight() - ranges.getEnclosingLeft(), ranges.getEnclosingBottom() - ranges.getEnclosingTop());
                                            rowSize = layer.getRowBytesByEnclosing(colorModeInfo.getBitDepth());
                                        }

                                        //obtain height for current mask channel, it can be user or
                                        //vector mask channel of layer mask
                                        height = bounds.getBottom() - bounds.getTop();
                                        width = bounds.getRight() - bounds.getLeft();
                                    }
                                }

                                // Each channel's data begins with its 2-byte compression method. 0
                                // is raw and 1 is RLE; any other value leaves the aux data unset.
                                channel.setCompressionMethod(BigEndianConverter.readShort(StreamUtils.readBytes(reader,  2), 0));
                                long startPosition = reader.getPosition();
                                //length for given channel had been read earlier
                                //example - layersLengthLengths[i][j]
                                //where i - current layer
                                //j - current channel
                                //-2 because we don't need to include length of compression method
                                int channelDataLength = layersLengthLengths.get_Item(i).get_Item(j) - 2;
                                // Negative lengths and lengths running past the end of the stream
                                // are rejected before any allocation.
                                if (channelDataLength < 0 || channelDataLength > reader.getLength() - reader.getPosition()) {
                                    throw new ImageSizeException("Channel data length is out of the stream bounds");
                                }

                                channel.setData(StreamUtils.readBytes(reader,  channelDataLength));
                                long endPosition = reader.getPosition();
                                // Size of the decoded plane. It is computed as a long and checked
                                // so that the int allocations below cannot overflow.
                                long auxDataSize = (long) rowSize * height;
                                if (rowSize < 0 || height < 0 || auxDataSize > Integer.MAX_VALUE) {
                                    throw new ImageSizeException("Channel dimensions are out of the supported range");
                                }
                                // go back to the start of the channel data
                                reader.seek(startPosition, 0);
                                TiffByteOrder channelStream = new TiffByteOrder(channel.getData());
                                switch (channel.getCompressionMethod()) {
                                    case 1:
                                        // RLE data opens with a 2-byte count for each row, so at
                                        // least height * 2 bytes must exist. For example, a height
                                        // of 10 needs 20 bytes of row counts before the packed
                                        // rows.
                                        if ((long) height * 2 > channel.getData().length) {
                                            throw new ImageSizeException("Channel row counts exceed the channel data length");
                                        }

                                        channel.setAuxData(new byte[rowSize * height]);
                                        int[] rowCounts = new int[height];
                                        long dataOffset = 0;
                                        // Reading the row counts advances dataOffset by 2 per row.
                                        // Unpacking starts after them and decodes each row into
                                        // its rowSize-wide slot of the aux buffer at row *
                                        // rowSize, so the packed rows must be stored back to back.
                                        for (int row = 0; row < rowCounts.length; row++) {
                                            rowCounts[row] = channelStream.readSShort(dataOffset);
                                            dataOffset += 2;
                                        }

                                        byte[] buf = channel.getData();
                                        MemoryStream input = new MemoryStream(buf, (int) dataOffset, buf.length - (int) dataOffset);
                                        try {
                                            for (int row = 0; row < height; row++) {
                                                ChannelImageData.unpackRle(input, channel.getAuxData(), row * rowSize, rowSize);
                                            }
                                        } finally {
                                            input.dispose();
                                        }

                                        break;
                                    case 0:
                                        // Raw data is copied as rowSize * height bytes from the
                                        // start of the channel data.
                                        channel.setAuxData(channelStream.readBytes(0, rowSize * height));
                                        break;
                                }

                                // Decoded mask planes are also handed to the blending ranges
                                // block, which must exist here because the mask check above would
                                // otherwise have thrown.
                                if (channel.getChannelID() == -2) {
                                    layer.getBlendingRanges().setImageData(channel.getAuxData());
                                }

                                if (channel.getChannelID() == -3) {
                                    layer.getBlendingRanges().setImageDataVector(channel.getAuxData());
                                }

                                // Restores the position after this channel's data so the next
                                // channel starts there.
                                reader.seek(endPosition, 0);
                            }
                        }
                    }

                    // Jumps to the declared end of the layer info block, skipping any padding
                    // after the last channel.
                    reader.seek(additionalInfoPosition, 0);
                }

                // The global mask and trailing blocks are read only if the declared section still
                // has bytes left.
                if (reader.getPosition() < nextSectionOffset) {
                    //Global Layer Mask Info
                    //Global Layer Mask Info Section Length (4 bytes). It seems that in some files this value is zero.
                    int layerMaskLength = BigEndianConverter.readInt(StreamUtils.readBytes(reader,  4), 0);
                    // A length of 13 or more holds the overlay colour space, four mask components
                    // and opacity (2 bytes each), then a 1-byte kind. The rest is skipped
                    // relatively; for example, a length of 16 skips 3 bytes.
                    if (layerMaskLength > 0 && layerMaskLength >= 13) {
                        LayerColorInfo maskInfo = new LayerColorInfo();
                        byte[] globalMaskBytes = StreamUtils.readBytes(reader,  13);
                        maskInfo.setOverlayColorSpace(BigEndianConverter.readShort(globalMaskBytes, 0));
                        maskInfo.setRedMask(BigEndianConverter.readShort(globalMaskBytes, 2));
                        maskInfo.setGreenMask(BigEndianConverter.readShort(globalMaskBytes, 4));
                        maskInfo.setBlueMask(BigEndianConverter.readShort(globalMaskBytes, 6));
                        maskInfo.setAlphaMask(BigEndianConverter.readShort(globalMaskBytes, 8));
                        maskInfo.setOpacity(BigEndianConverter.readShort(globalMaskBytes, 10));
                        maskInfo.setKind(globalMaskBytes[12]);
                        //Filler: zeros
                        reader.seek(layerMaskLength - 13, 1);
                        info.globalMaskInfo = maskInfo;
                    }

                    ObjectList<TaggedBlock> additionalInfo = new ObjectList<TaggedBlock>();
                    // Trailing tagged blocks run until the declared section end. Padding after
                    // each block is skipped in the same way as for the per-layer resources above.
                    while (reader.getPosition() < nextSectionOffset) {
                        TaggedBlock layerResource = TaggedBlockReader.readBlock(reader.getBaseStream(), fileVersion);
                        try {
                            // unknown block: read it as raw data
                            if (layerResource == null) {
                                byte[] layerResourceBytes = StreamUtils.readBytes(reader,  12);
                                layerResource = new RawResource(BigEndianConverter.readInt(layerResourceBytes, 0), BigEndianConverter.readInt(layerResourceBytes, 4));
                                int length = BigEndianConverter.readInt(layerResourceBytes, 8);
                                TypeHelper.cast(layerResource, RawResource.class).setData(StreamUtils.readBytes(reader,  length));
                            }

                            // Each trailing block is tied to the header passed in; per-layer
                            // resources are not.
                            layerResource.setContainer(colorModeInfo);
                            additionalInfo.addItem(layerResource);
                            if (layerResource.getLength() % 4 != 0) {
                                // padding bytes are not taken into account in the
                                // layer resource length, so skip them
                                reader.seek(4 - (layerResource.getLength() % 4), 1);
                            }

                            // A layer group resource carries the layers itself. Those layers
                            // replace the parsed list, and skipLayers makes write leave out the
                            // layer block from then on.
                            if (TypeHelper.isInstance(layerResource, LayerGroupResource.class)) {
                                info.setLayers((((LayerGroupResource) layerResource).getLayers()));
                                info.setSkipLayers(true);
                            }
                        } catch (RuntimeException ex) {
                            LayerGroupResource layerGroupsBlock = TypeHelper.cast(layerResource, LayerGroupResource.class);
                            if (layerGroupsBlock != null && layerGroupsBlock.getLayers() != null) {
                                for (PsdLayer groupLayer : layerGroupsBlock.getLayers()) {
                                    if (groupLayer != null && !groupLayer.getDisposed()) {
                                        groupLayer.dispose();
                                    }
                                }
                            }

                            throw ex;
                        }

                    }

                    // Stored even when empty, so getAdditionalInfo is non-null whenever this
                    // branch ran.
                    info.setAdditionalInfo(additionalInfo.toArray(new TaggedBlock[0]));
                }
            }
        } catch (RuntimeException ex) {
            // Method-level cleanup: disposes every layer in the list not yet disposed, whether it
            // came from the first pass or from a group resource, then rethrows.
            PsdLayer[] loadedLayers = info.getLayers();
            if (loadedLayers != null) {
                for (PsdLayer layer : loadedLayers) {
                    if (layer != null && !layer.getDisposed()) {
                        layer.dispose();
                    }
                }
            }

            throw ex;
        }

        return info;
    }

    /**
     * Writes the section in the layout that load reads. Each non-empty layer is copied and given
     * the target header and owner. Its pixels are rendered through a ChannelEncoder, whose output
     * channels replace the copy's channels. A forcedCompression of -1 keeps each source channel's
     * compression; any other value is applied to all new channels. channelsVersion is passed to
     * the encoder as its bitDepth.
     */
    public void write(OffsetStream stream, int fileVersion, int channelsVersion, ColorPalette ownerPsd, PsdHeader colorsSettings, int forcedCompression) {
        if (stream == null) {
            throw new ArgumentNullException2("stream");
        }

        // Same length as the list. In skip mode it stays full of nulls and is never read, because
        // getPaddedLength and the skip branch below do not touch its entries.
        PsdLayer[] newLayers = new PsdLayer[layers.size()];
        if (!getSkipLayers()) {
            for (int i = 0; i < layers.size(); ++i) {
                PsdLayer layer = layers.get_Item(i);
                // A layer with zero width and height has no pixels to render and is written as it
                // is.
                if (layer.getWidth() == 0 && layer.getHeight() == 0) {
                    // empty layer
                    newLayers[i] = layer;
                } else {
                    PsdLayer newLayer = layer.copy();
                    newLayer.setSettings(colorsSettings);
                    newLayer.setOwner(ownerPsd);
                    // The encoder reads channel ids and compression from the source layer, not
                    // from the copy.
                    ChannelEncoder composer = new ChannelEncoder(layer, channelsVersion, ownerPsd, colorsSettings, forcedCompression);
                    // Rendering the whole layer area calls ChannelEncoder.compose, which fills the
                    // encoder's channels.
                    layer.renderToStream(new Rectangle2(0, 0, layer.getWidth(), layer.getHeight()), composer);
                    newLayer.setChannels(composer.getChannels());
                    newLayers[i] = newLayer;
                }

            }
        }

        // Both lengths are computed from newLayers, the array that is actually written.
        int paddedLayersLength = getPaddedLength(newLayers);
        int structLength = calculateLength(newLayers, paddedLayersLength);
        //Layer info length
        //Total length of the Layer Info and Global Layer Mask Info sections (all the data that follows,which come below)
        stream.write(BigEndianConverter.intToBytes(structLength));
        // A zero total means nothing follows, so only the zero length field is written.
        if (structLength > 0) {
            if (!skipLayers) {
                //Layer info length
                stream.write(BigEndianConverter.intToBytes(paddedLayersLength));
                // The count is narrowed to a short and negated when firstAlphaTransparent is set,
                // so 3 layers become -3.
                short layersCount = (short) newLayers.length;
                if (getFirstAlphaTransparent()) {
                    layersCount *= -1;
                }
                //Number of layers (2 bytes). If less then 0 -then first alpha channel
                //contains the transparency data for the merged result
                stream.write(BigEndianConverter.shortToBytes(layersCount));
                // All layer records come first and all channel data after them, the order load
                // expects for its two passes.
                for (int i = 0; i < newLayers.length; ++i) {
                    newLayers[i].save2(stream, fileVersion, channelsVersion);
                }

                // Writing Layer Data
                for (int i = 0; i < newLayers.length; ++i) {
                    ChannelImageData[] channelsInfo = newLayers[i].getChannels();
                    if (channelsInfo != null) {
                        for (int c = 0; c < channelsInfo.length; ++c) {
                            channelsInfo[c].writeData(stream);
                        }
                    }
                }

                // Padding brings the layer block to a 4-byte boundary, the same rounding that
                // getPaddedLength applied.
                stream.write(createPadding(newLayers));

                //Length of global layer mask info
                if (globalMaskInfo != null) {
                    // Otherwise a zero length is written, so a reader sees an empty global mask.
                    globalMaskInfo.writeTo(stream);
                } else {
                    stream.write(new byte[4]);
                }
            } else {
                // padded length of 0
                stream.write(new byte[4]);
            }

            //Additional layer info
            if (getAdditionalInfo() != null) {
                // Each block is padded to 4 bytes, matching what getAdditionalInfoLength counted
                // and what load skips after each block.
                for (TaggedBlock taggedBlock : getAdditionalInfo()) {
                    taggedBlock.writeData(stream, fileVersion);
                    int padding = taggedBlock.getLength() % 4;
                    //pad block to a multiple of 4 bytes
                    if (padding != 0) {
                        stream.write(new byte[4 - padding]);
                    }
                }
            }
        }
    }

    /**
     * Adds up the space the trailing blocks take when written: a 12-byte header, the block length
     * and padding to 4 bytes. For example, a 10-byte block counts 12 + 10 + 2 = 24. Null
     * additional info counts as 0.
     */
    private int getAdditionalInfoLength() {
        int additionalLength = 0;
        if (getAdditionalInfo() != null) {
            for (TaggedBlock taggedBlock : getAdditionalInfo()) {
                additionalLength += 12;
                additionalLength += taggedBlock.getLength();
                if (taggedBlock.getLength() % 4 != 0) {
                    additionalLength += 4 - (taggedBlock.getLength() % 4);
                }
            }
        }

        return additionalLength;
    }

    /**
     * Composer that receives a layer's rendered ARGB pixels and turns them into channel data for
     * the target colour mode. After compose runs, getChannels returns the new channels, laid out
     * by prepareChannels and stored raw or RLE-packed. It returns null if compose never ran past
     * its first check, for example when the layer has no channels.
     */
    private static class ChannelEncoder implements Composer {

        private final int bitDepth;
        private final ColorPalette palette;
        private final PsdHeader colorModeInfo;
        private final PsdLayer layer;
        /**
         * -1 keeps each source channel's compression; any other value is set on every new channel.
         */
        private int forcedCompression;
        private ChannelImageData[] channels;

        public ChannelImageData[] getChannels() {
            return channels;
        }

        public ChannelEncoder(PsdLayer layer, int bitDepth, ColorPalette ownerPsd, PsdHeader colorsSettings, int forcedCompression) {
            this.layer = layer;
            this.bitDepth = bitDepth;
            this.palette = ownerPsd;
            this.colorModeInfo = colorsSettings;
            this.forcedCompression = forcedCompression;
        }

        @Override
        public void compose(Rectangle2 area, int[] pixels, Point2 point, Point2 point2) {
            if (layer.getChannels() == null) {
                return;
            }

            // Rebuilt on every call, so each compose replaces the previous channels.
            prepareChannels();
            ChannelImageData userMask = null;
            ChannelImageData realUserMask = null;
            // Finds the source mask channels whose stored data is reused for the -2 and -3 planes.
            for (int c = 0; c < layer.getChannels().length; ++c) {
                ChannelImageData channel = layer.getChannels()[c];
                if (channel.getChannelID() == -2) {
                    userMask = channel;
                } else if (channel.getChannelID() == -3) {
                    realUserMask = channel;
                }
            }

            // Plane keys: -1 is alpha and -2 is the user mask.
            final int Alpha = -1;
            final int UserMask = -2;
            Dictionary2<Integer, byte[]> dataStreams = new Dictionary2<Integer, byte[]>();
            for (int c = 0; c < channels.length; ++c) {
                ChannelImageData channel = channels[c];
                if (channel.getChannelID() == -2) {
                    // prepareChannels copies negative ids only from the source layer, so the
                    // matching source mask is non-null whenever this branch runs.
                    dataStreams.addItem(UserMask, userMask.getData());
                } else if (channel.getChannelID() == -3) {
                    dataStreams.addItem(-3, realUserMask.getData());
                } else {
                    // One byte per pixel of the rendered area; a 100 x 50 area needs 5000 bytes
                    // per plane.
                    byte[] buff = ArrayAllocator.allocateBytes(area.getWidth() * area.getHeight());
                    if (buff == null) {
                        throw new ImageSizeException("Can not allocate memory for channels storing");
                    }

                    dataStreams.addItem((int) channel.getChannelID(), buff);
                }
            }

            // Each pixel writes the same index p in every plane.
            for (int p = 0; p < pixels.length; ++p) {
                switch (colorModeInfo.getColorMode()) {
                    // Grayscale and duotone keep only the red byte.
                    case 1: // grayscale
                    case 8: // duotone
                        (dataStreams.get_Item(0))[p] = (byte) ((pixels[p] >> 16) & 0xff); // R
                        break;
                    case 2: // indexed
                        {
                            // Indexed mode stores the index of the palette colour nearest to the
                            // pixel.
                            int colorIndex = palette.getNearestColorIndex(pixels[p]);
                            (dataStreams.get_Item(0))[p] = (byte) colorIndex;
                            break;
                        }
                    case 3: // RGB
                        (dataStreams.get_Item(0))[p] = (byte) ((pixels[p] >> 16) & 0xff); // R
                        (dataStreams.get_Item(1))[p] = (byte) ((pixels[p] >> 8) & 0xff);  // G
                        (dataStreams.get_Item(2))[p] = (byte) ((pixels[p]) & 0xff);       // B
                        break;
                    case 4: // CMYK
                    case 7: // multichannel
                        {
                            // k is 1 minus the largest normalised component, and each ink is the
                            // share left after k. Stored values are inverted (255 minus the ink).
                            // Example: pure red 255,0,0 gives k 0, cyan 0, magenta and yellow 1,
                            // so the planes get 255, 0 and 0, and black gets 255.
                            byte r = (byte) ((pixels[p] >> 16) & 0xff);
                            byte g = (byte) ((pixels[p] >> 8) & 0xff);
                            byte b = (byte) ((pixels[p]) & 0xff);
                            double rn = (r & 0xff) / 255.0;
                            double gn = (g & 0xff) / 255.0;
                            double bn = (b & 0xff) / 255.0;
                            double k = 1.0 - MathUtils.max(rn, MathUtils.max(gn, bn));
                            // A black pixel has k equal to 1, which would divide by zero, so its
                            // inks are set to 0 instead.
                            double cyan = k < 1.0 ? (1.0 - rn - k) / (1.0 - k) : 0.0;
                            double magenta = k < 1.0 ? (1.0 - gn - k) / (1.0 - k) : 0.0;
                            double yellow = k < 1.0 ? (1.0 - bn - k) / (1.0 - k) : 0.0;
                            (dataStreams.get_Item(0))[p] = TypeHelper.toByte(255.0 - cyan * 255.0);
                            (dataStreams.get_Item(1))[p] = TypeHelper.toByte(255.0 - magenta * 255.0);
                            (dataStreams.get_Item(2))[p] = TypeHelper.toByte(255.0 - yellow * 255.0);
                            // CMYK writes black to plane 3; multichannel writes 0 there instead.
                            if (colorModeInfo.getColorMode() == 4) {
                                (dataStreams.get_Item(3))[p] = TypeHelper.toByte(255.0 - k * 255.0);
                                break;
                            }

                            (dataStreams.get_Item(3))[p] = 0;
                            break;
                        }
                    case 9: // Lab
                        {
                            // Lab goes from RGB to XYZ to Lab, with single-element arrays serving
                            // as out parameters.
                            double x = 0.0;
                            double y = 0.0;
                            double z = 0.0;
                            double[] xRef = {x};
                            double[] yRef = {y};
                            double[] zRef = {z};
                            byte r = (byte) ((pixels[p] >> 16) & 0xff);
                            byte g = (byte) ((pixels[p] >> 8) & 0xff);
                            byte b = (byte) ((pixels[p]) & 0xff);
                            convertRgbToXyz(r, g, b, xRef, yRef, zRef);
                            x = xRef[0];
                            y = yRef[0];
                            z = zRef[0];
                            byte l = 0;
                            byte a = 0;
                            byte bStar = 0;
                            byte[] lRef = {l};
                            byte[] aRef = {a};
                            byte[] bStarRef = {bStar};
                            convertXyzToLab(x, y, z, lRef, aRef, bStarRef);
                            l = lRef[0];
                            a = aRef[0];
                            bStar = bStarRef[0];
                            (dataStreams.get_Item(0))[p] = l;
                            (dataStreams.get_Item(1))[p] = a;
                            (dataStreams.get_Item(2))[p] = bStar;
                            break;
                        }
                    default:
                        throw new NotSupportedDetail(StringHelper.concat(new String[]{"The conversion PSD channels to ", EnumBase.getName(ColorMode.class, colorModeInfo.getColorMode()), " color format is not supported at the moment."}));
                }

                // Alpha is filled only when the new channel layout contains id -1.
                if (dataStreams.containsKey(Alpha)) {
                    dataStreams.get_Item(Alpha)[p] = (byte) ((pixels[p] >> 24) & 0xff);
                }
            }

            // Second step: each plane becomes its channel's data. Mask planes are stored as they
            // are; the rest follow the channel's compression method.
            for (int c = 0; c < channels.length; ++c) {
                ChannelImageData channel = channels[c];
                short channelId = channel.getChannelID();
                // -2 and -3 share one branch by fall-through, and their planes are the source mask
                // data.
                switch (channelId) {
                    case -2:
                        //user mask
                    case -3:
                        //real user mask (combined user+vector)
                        channel.setData(dataStreams.get_Item((int) channelId));
                        break;
                    default:
                        short compression = channel.getCompressionMethod();
                        switch (compression) {
                            case 1:
                                // RLE output is the row byte counts followed by the packed rows,
                                // the layout that load's case 1 decodes. Row length and row count
                                // come from the layer and bitDepth, not from the rendered area.
                                OffsetStream writer = new OffsetStream(new MemoryStream(), true);
                                try {
                                    int scanLineLength = layer.getRowBytes(bitDepth);
                                    int bufferSize = RleEncoder.bufferSize(scanLineLength, layer.getHeight());
                                    // Two bytes of count per row, so 50 rows need 100 bytes.
                                    int counterBufferSize = layer.getHeight() * 2;
                                    RleBufferFactory.Buffer[] counterBufferRef = {null};
                                    RleBufferFactory.Buffer[] bufferRef = {null};
                                    RleBufferFactory.allocate(counterBufferSize, bufferSize, counterBufferRef, bufferRef);
                                    RleBufferFactory.Buffer counterBuffer = counterBufferRef[0];
                                    RleBufferFactory.Buffer buffer = bufferRef[0];

                                    RleEncoder encoder = new RleEncoder(bufferSize, scanLineLength, layer.getHeight(), layer.getHeight(), buffer, counterBuffer);
                                    encoder.encode(dataStreams.get_Item((int) channelId), 0, dataStreams.get_Item((int) channelId).length);
                                    counterBuffer.writeTo(writer);
                                    buffer.writeTo(writer);
                                    channel.setData(writer.toBytes(0, writer.getLength()));
                                } finally {
                                    // Closed in finally so the memory stream is released even when
                                    // encoding fails.
                                    writer.close();
                                }

                                break;
                            case 0:
                                channel.setData(dataStreams.get_Item((int) channelId));
                                break;
                            default:
                                // Compression methods other than raw (0) and RLE (1) cannot be
                                // produced.
                                throw new NotSupportedDetail(StringHelper.concat(new String[]{"The PSD channels compression ", EnumBase.getName(CompressionType.class, compression), " is not supported at the moment."}));
                        }

                        break;
                }

            }
        }

        /**
         * Lays out the new channel array. Its size is the number of negative-id source channels
         * plus the colour channels the target mode needs: 1 for gray, duotone or indexed, 3 for
         * RGB or Lab, 4 for CMYK or multichannel. Source channels with ids up to that count minus
         * 1, negative ids included, are copied with their ids. Remaining slots get ids after the
         * highest copied one. Example: an RGB target and a source with channels -1 and 0 gives
         * size 4, copies both, then adds ids 1 and 2.
         */
        private void prepareChannels() {
            int userMasks = 0;
            int originalChannels = 0;
            for (int c = 0; c < layer.getChannels().length; ++c) {
                if (layer.getChannels()[c].getChannelID() < 0) {
                    ++userMasks;
                } else {
                    ++originalChannels;
                }
            }

            int realNonAlphaChannels = 0;
            switch (colorModeInfo.getColorMode()) {
                case 1: // grayscale
                case 8: // duotone
                    // The header's channel count may include one extra channel on top of the
                    // colour channels, hence the two-value ranges.
                    if (colorModeInfo.getChannels() >= 1 && colorModeInfo.getChannels() <= 2) {
                        realNonAlphaChannels = 1;
                    } else {
                        throw new ImageSizeException("Grayscale and duotone modes can not contain less than 1 channel and more than 2 channels");
                    }

                    break;
                case 2: // indexed
                    if (colorModeInfo.getChannels() > 1) {
                        throw new ImageSizeException("Indexed mode can not contain more than 1 channel");
                    }

                    realNonAlphaChannels = 1;
                    break;
                case 3: // RGB
                case 9: // Lab
                    if (colorModeInfo.getChannels() >= 3 && colorModeInfo.getChannels() <= 4) {
                        realNonAlphaChannels = 3;
                    } else {
                        throw new ImageSizeException("Rgb and Lab modes can not contain less than 3 channels and more than 4 channels");
                    }

                    break;
                case 4: // CMYK
                case 7: // multichannel
                    if (colorModeInfo.getChannels() >= 4 && colorModeInfo.getChannels() <= 5) {
                        realNonAlphaChannels = 4;
                    } else {
                        throw new ImageSizeException("Cmyk and multichannel modes can not contain less than 4 channels and more than 5 channels");
                    }

                    break;
                default:
                    throw new NotSupportedDetail(StringHelper.concat(new String[]{"The conversion PSD channels to ", EnumBase.getName(ColorMode.class, colorModeInfo.getColorMode()), "is not supported at the moment."}));
            }

            channels = new ChannelImageData[userMasks + realNonAlphaChannels];
            short maxId = 0;
            int counter = 0;
            for (int c = 0; c < layer.getChannels().length; ++c) {
                ChannelImageData channel = layer.getChannels()[c];
                short id = channel.getChannelID();
                // Source ids above the target's colour channels are not copied, while negative ids
                // always pass this test.
                if (id <= realNonAlphaChannels - 1) {
                    ChannelImageData newChannel = new ChannelImageData();
                    newChannel.setChannelID((short) id);
                    newChannel.setCompressionMethod((forcedCompression == -1) ? (short) channel.getCompressionMethod() : (short) forcedCompression);
                    channels[counter++] = newChannel;
                    if (id > maxId) {
                        maxId = id;
                    }
                }
            }

            // Added channels have no source compression, so they get raw (0) unless a compression
            // is forced.
            while (counter < userMasks + realNonAlphaChannels) {
                ChannelImageData newChannel = new ChannelImageData();
                maxId = (short) (maxId + 1);
                newChannel.setChannelID((short) maxId);
                newChannel.setCompressionMethod((forcedCompression == -1) ? (short) 0 : (short) forcedCompression);
                channels[counter++] = newChannel;
            }
        }

        /**
         * sRGB to XYZ: inputs of 0..255 are normalised, linearised by the sRGB transfer curve (a
         * linear segment below 0.04045, power 2.4 above), scaled to 0..100 and multiplied by the
         * sRGB matrix. Example: white gives X about 95.05, Y 100 and Z about 108.9.
         */
        private void convertRgbToXyz(byte r, byte g, byte b, double[] x, double[] y, double[] z) {
            // Normalize RGB values
            double rf = (r & 0xff) / 255.0f;
            double gf = (g & 0xff) / 255.0f;
            double bf = (b & 0xff) / 255.0f;

            // Linearize the RGB values
            if (rf > 0.04045) {
                rf = MathUtils.pow((rf + 0.055) / 1.055, 2.4f);
            } else {
                rf = rf / 12.92;
            }

            if (gf > 0.04045) {
                gf = MathUtils.pow((gf + 0.055) / 1.055, 2.4);
            } else {
                gf = gf / 12.92;
            }

            if (bf > 0.04045) {
                bf = MathUtils.pow((bf + 0.055) / 1.055, 2.4);
            } else {
                bf = bf / 12.92;
            }

            rf = rf * 100;
            gf = gf * 100;
            bf = bf * 100;
            // Convert to XYZ color space
            x[0] = rf * 0.4124 + gf * 0.3576 + bf * 0.1805;
            y[0] = rf * 0.2126 + gf * 0.7152 + bf * 0.0722;
            z[0] = rf * 0.0193 + gf * 0.1192 + bf * 0.9505;
        }

        /**
         * XYZ to Lab against the D65 white point. Each component is divided by the white and
         * mapped through a cube root above 0.008856, or a linear segment below it. Then L = 116y -
         * 16, a = 500(x - y) and b = 200(y - z). Example: white gives ratios near 1, so L is 100
         * and a and b are near 0. The results are narrowed to bytes through TypeHelper.toByte.
         */
        private void convertXyzToLab(double x, double y, double z, byte[] l, byte[] a, byte[] b) {
            double refX = 95.047;
            double refY = 100.0;
            double refZ = 108.883;

            x = x / refX;
            y = y / refY;
            z = z / refZ;

            if (x > 0.008856) {
                x = MathUtils.pow(x, 1 / (float) 3);
            } else {
                x = (7.787 * x) + 16 / (float) 116;
            }

            if (y > 0.008856) {
                y = MathUtils.pow(y, 1 / (float) 3);
            } else {
                y = (7.787 * y) + 16 / (float) 116;
            }

            if (z > 0.008856) {
                z = MathUtils.pow(z, 1 / (float) 3);
            } else {
                z = (7.787 * z) + 16 / (float) 116;
            }

            l[0] = TypeHelper.toByte((116 * y) - 16);
            a[0] = TypeHelper.toByte(500 * (x - y));
            b[0] = TypeHelper.toByte(200 * (y - z));
        }
    }
}
