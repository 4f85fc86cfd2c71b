/*
 * Models one layer record of a PSD image on top of RasterImage2: bounds, channels, blend settings,
 * mask and blending blocks, a name and tagged blocks. Getters and setters lock operationLock, and
 * the bound and channel setters also call flushToDataStream(true). save2 writes the record in a
 * fixed order, while getLength and getExtraLength compute its size with the same 4-byte padding
 * rules, so a change to one has to be mirrored in the others. writeContent routes base-class
 * saving through save2, and releaseManagedResources also disposes layers held inside group
 * resources.
 */
package com.belvovio.signature.internal.fileformats.psd.layers;

import com.belvovio.signature.internal.drawing.PdfWriter;
import com.belvovio.signature.internal.drawing.ImageOptionsBase;
import com.belvovio.signature.internal.drawing.RasterImage2;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageSizeException;
import com.belvovio.signature.internal.common.api.imaging.fileformats.psd.layers.layerresources.LayerNameResource;
import com.belvovio.signature.internal.common.api.imaging.fileformats.psd.layers.layerresources.LayerResource;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.PsdOptions;
import com.belvovio.signature.internal.drawing.internal.Exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.drawing.internal.text.AsciiEncoding;
import com.belvovio.signature.internal.environment.ArrayFactory;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.c.a.i.internal.bytes.ReadableState;
import com.belvovio.signature.internal.c.a.i.internal.bytes.BigEndianConverter;
import com.belvovio.signature.internal.drawing.internal.grouping.LayerGroupResource;
import com.belvovio.signature.internal.c.a.i.internal.psdlayer.PsdPixelLoader;
import com.belvovio.signature.internal.c.a.i.internal.psdlayerio.PsdHeader;
import com.belvovio.signature.internal.c.a.i.internal.raster.StreamUtils;
import com.belvovio.signature.internal.drawing.internal.types.TypeHelper;
import com.belvovio.signature.internal.drawing.system.collections.Generic.ObjectList;
import com.belvovio.signature.internal.system.io.ByteStream;

/**
 * Represents a single layer of a PSD image.
 */
public class PsdLayer extends RasterImage2 implements ReadableState, Cloneable {
    private int top;
    private int left;
    private int bottom;
    private int right;
    /**
     * setBlendingRanges(null) removes the channels with IDs -2 and -3 from this array.
     */
    private ChannelImageData[] channels;
    /**
     * Tagged blocks; getDisplayName, hasAlpha's neighbours and releaseManagedResources find
     * entries here by their runtime type.
     */
    private TaggedBlock[] resources;
    private String name = StringHelper.EMPTY;
    private long blendModeKey = 1852797549;
    private byte opacity;
    private byte clipping;
    private byte flags;
    private byte filler;
    private LayerInfoBlock blendingRanges;
    /**
     * Written by save2 after the blending block, or as four zero bytes when null.
     */
    private LayerChannelMappings maskData;
    private int height;
    private int width;
    /**
     * Read by getBitsPerPixel and writeContent; it is disposed and set to null on release.
     */
    private PsdOptions imageOptions;

    /**
     * Builds a layer with a fresh header whose colour mode is set to 3 in an anonymous-subclass
     * initializer, and with no owner.
     */
    public PsdLayer() {
        this(new PsdHeader() {
            {
                setColorMode((short) 3);
            }
        }, null);
    }

    /**
     * Reachable only through the public constructor and create; the pixel loader receives this
     * layer together with the same owner and settings.
     */
    private PsdLayer(PsdHeader settings, PdfWriter owner) {
        this.settings = settings;
        this.owner2 = owner;
        setPixelLoadingStrategy(new PsdPixelLoader(this, owner, settings));
    }

    public PsdLayer copy() {
        return (PsdLayer) memberwiseClone();
    }

    public TaggedBlock[] getResources() {
        synchronized (operationLock) {
            return resources;
        }
    }

    public void setResources(TaggedBlock[] value) {
        synchronized (operationLock) {
            resources = value;
        }
    }

    public String getName() {
        synchronized (operationLock) {
            return name;
        }
    }

    /**
     * Null is rejected, and the name is passed to StreamUtils.checkLayerName before it is stored;
     * setNameRaw stores a name without either step.
     */
    public void setName(String value) {
        synchronized (operationLock) {
            if (value == null) {
                throw new ArgumentNullException2("value");
            }
            // check layer name correctness
            StreamUtils.checkLayerName(value);
            name = value;
        }
    }

    /**
     
     Gets the name of the layer.
     
     */
    public String getDisplayName() {
        // Without a LayerNameResource among the resources, the plain name field is returned. With
        // one, its name is used, except when width and height are both 0: then a section resource
        // of type 3 gives the end-of-group label, and anything else gives "Layer group: " followed
        // by the resource name.
        synchronized (operationLock) {
            LayerNameResource luniResource = getLayerNameResource();
            if (luniResource == null) return name;

            boolean zeroBounds = (getWidth() == 0 && getHeight() == 0);
            String displayName = luniResource.getName();

            if (zeroBounds) {
                LayerResource sectionDescription = getSectionResource();

                if ((sectionDescription != null) && (sectionDescription.getSectionType() == 3))
                    displayName = "<End of layer group>" + " (Service psd layer)";
                else
                    displayName = StringHelper.concat(new String[]{"Layer group: ", luniResource.getName()});
            }

            if ((displayName.length() > 2) && (StringHelper.areEqual(StringHelper.substring(displayName, displayName.length() - 2, 2), "\0")))
                displayName = StringHelper.substring(displayName, 0, displayName.length() - 1);

            return displayName;
        }
    }

    /**
     
     Gets the top coordinate.
     
     */
    public int getTop() {
        synchronized (operationLock) {
            return top;
        }
    }

    /**
     
     Sets the top coordinate.
     
     */
    public void setTop(int value) {
        synchronized (operationLock) {
            top = value;
            // Bound changes are pushed to the data stream at once; updateDimensions changes bottom
            // and right without this call.
            flushToDataStream(true);
        }
    }

    /**
     
     Gets the left coordinate.
     
     */
    public int getLeft() {
        synchronized (operationLock) {
            return left;
        }
    }

    /**
     
     Sets the left coordinate.
     
     */
    public void setLeft(int value) {
        synchronized (operationLock) {
            left = value;
            flushToDataStream(true);
        }
    }

    /**
     
     Gets the bottom coordinate.
     
     */
    public int getBottom() {
        synchronized (operationLock) {
            return bottom;
        }
    }

    /**
     
     Sets the bottom coordinate.
     
     */
    public void setBottom(int value) {
        synchronized (operationLock) {
            bottom = value;
            flushToDataStream(true);
        }
    }

    /**
     
     Gets the right coordinate.
     
     */
    public int getRight() {
        synchronized (operationLock) {
            return right;
        }
    }

    /**
     
     Sets the right coordinate.
     
     */
    public void setRight(int value) {
        synchronized (operationLock) {
            right = value;
            flushToDataStream(true);
        }
    }

    /**
     
     Gets the channels count.
     
     */
    public int getChannelsCount() {
        // A null channel array counts as zero channels.
        synchronized (operationLock) {
            int result = 0;
            ChannelImageData[] layerChannels = getChannels();
            if (layerChannels != null) return layerChannels.length;
            return result;
        }
    }

    /**
     
     Gets the layer channels.
     
     */
    public ChannelImageData[] getChannels() {
        synchronized (operationLock) {
            return channels;
        }
    }

    /**
     
     Sets the layer channels.
     
     */
    public void setChannels(ChannelImageData[] value) {
        synchronized (operationLock) {
            channels = value;
            flushToDataStream(true);
        }
    }

    /**
     
     Gets the blend mode signature.
     
     */
    public int getBlendModeSignature() {
        synchronized (operationLock) {
            // The signature is a fixed constant and is not stored per layer, unlike the blend mode
            // key.
            int result = 943868237;
            return result;
        }
    }

    /**
     
     Gets the blend mode key.
     
     */
    public long getBlendModeKey() {
        synchronized (operationLock) {
            return blendModeKey;
        }
    }

    /**
     
     Sets the blend mode key.
     
     */
    public void setBlendModeKey(long value) {
        synchronized (operationLock) {
            blendModeKey = value;
        }
    }

    /**
     
     Gets the opacity.
     
     */
    public byte getOpacity() {
        synchronized (operationLock) {
            return opacity;
        }
    }

    /**
     
     Sets the opacity.
     
     */
    public void setOpacity(byte value) {
        synchronized (operationLock) {
            opacity = value;
        }
    }

    /**
     
     Gets the clipping.
     
     */
    public byte getClipping() {
        synchronized (operationLock) {
            return clipping;
        }
    }

    /**
     
     Sets the clipping.
     
     */
    public void setClipping(byte value) {
        synchronized (operationLock) {
            clipping = value;
        }
    }

    /**
     
     Gets the flags.
     
     */
    public byte getFlags() {
        synchronized (operationLock) {
            return flags;
        }
    }

    /**
     
     Sets the flags.
     
     */
    public void setFlags(byte value) {
        synchronized (operationLock) {
            flags = value;
        }
    }

    /**
     
     Gets the filler byte.
     
     */
    public byte getFiller() {
        synchronized (operationLock) {
            return filler;
        }
    }

    /**
     
     Sets the filler byte.
     
     */
    public void setFiller(byte value) {
        synchronized (operationLock) {
            filler = value;
        }
    }

    /**
     
     Gets the layer length.
     
     */
    public int getLength() {
        synchronized (operationLock) {
            int result = 0;

            // Each channel adds 6 bytes for the ID and length written by writeHeader plus its own
            // getLength, so a channel with 100 data bytes adds 6 + 102 = 108; the constant 34 and
            // the extra section are added after the loop.
            int channelsCount = getChannelsCount();
            if (channelsCount > 0) {
                ChannelImageData[] lChannels = channels;


                for (ChannelImageData chan : lChannels) {
                    result += (6 + chan.getLength());
                }
            }

            result += 34;
            result += getExtraLength();
            return result;
        }
    }

    /**
     
     Gets the layer extra length. EXTRA = 4 bytes (length field) + len(maskData) + len(blendingRanges) + len(name)
     
     */
    public int getExtraLength() {
        synchronized (operationLock) {
            int resourceSize = 0;

            // Starts from a fixed 9 bytes, then adds the blending block's data size and the mask
            // mappings length when each is present.
            resourceSize += 9;
            if (getBlendingRanges() != null) resourceSize += getBlendingRanges().getDataSize();
            if (getMaskData() != null) resourceSize += getMaskData().getLength();
            if (getName() != null) {
                // For a 2-byte name, (2 + 1) % 4 = 3, so 1 is added and lName becomes 3, which
                // makes 4 together with the length byte; a 3-byte name stays 3.
                int lName = AsciiEncoding.getInstance().getByteCount(getName());
                // align name together with its length byte to 4
                if ((lName + 1) % 4 != 0) lName += 4 - ((lName + 1) % 4);
                resourceSize += lName;
            }

            // add taggedBlock length
            TaggedBlock[] localResources = getResources();
            if (localResources != null) {

                for (TaggedBlock source : localResources) {
                    // Each tagged block counts 12 header bytes plus its length padded to 4, so a
                    // length of 10 adds 12 + 10 + 2 = 24; this matches the zero padding that save2
                    // writes after writeData.
                    resourceSize += 12 + source.getLength();
                    if (source.getLength() % 4 != 0) {
                        resourceSize += 4 - (source.getLength() % 4);
                    }
                }
            }
            return resourceSize;
        }
    }

    /**
     
     Gets the blending ranges data.
     
     */
    public LayerInfoBlock getBlendingRanges() {
        synchronized (operationLock) {
            return blendingRanges;
        }
    }

    /**
     
     Sets the blending ranges data.
     
     */
    public void setBlendingRanges(LayerInfoBlock value) {
        synchronized (operationLock) {
            blendingRanges = value;
            // Collects the indexes of channels with ID -2 or -3 in removeIndexes, whose starting
            // values are placeholders overwritten as matches are found; the rebuilt array replaces
            // channels without a flushToDataStream call.
            if (blendingRanges == null && channels != null) {
                //remove layer mask channel and user mask channel
                int sourceLength = channels.length;
                int[] removeIndexes = new int[]{-1, 1};
                int removeCount = 0;

                for (int i = 0; i < sourceLength; i++) {
                    if (channels[i].getChannelID() == -2 || channels[i].getChannelID() == -3)
                        removeIndexes[removeCount++] = i;
                }
                ObjectList newList = new ObjectList();
                newList.addRange(ArrayFactory.asList(channels));
                // remove from the end so earlier indexes stay valid
                for (int i = removeCount - 1; i >= 0; i--) {
                    newList.removeAt(removeIndexes[i]);
                }
                channels = (ChannelImageData[]) newList.toArray(new ChannelImageData[0]);

            }
        }
    }

    /**
     
     Gets the mask data.
     
     */
    public LayerChannelMappings getMaskData() {
        synchronized (operationLock) {
            return maskData;
        }
    }

    /**
     
     Sets the mask data.
     
     */
    public void setMaskData(LayerChannelMappings value) {
        synchronized (operationLock) {
            maskData = value;
        }
    }

    /**
     
     Gets the number of bits per pixel.
     
     */
    @Override
    public int getBitsPerPixel() {
        synchronized (operationLock) {
            // Throws if the layer is disposed, before reading the channel bit count from the image
            // options.
            verifyNotDisposed();
            return getImageOptions().getChannelBitsCount();
        }
    }

    /**
     
     Gets the dimension in pixels along the Y axis.
     
     */
    @Override
    public int getHeight() {
        synchronized (operationLock) {
            // Height and width are derived from the stored bounds on every call, so a layer whose
            // bottom equals its top has height 0.
            return bottom - top;
        }
    }

    /**
     
     Gets the dimension in pixels along the X axis.
     
     */
    @Override
    public int getWidth() {
        synchronized (operationLock) {
            return right - left;
        }
    }

    /**
     
     Gets the image options.
     
     */
    public PsdOptions getImageOptions() {
        synchronized (operationLock) {
            return imageOptions;
        }
    }

    /**
     
     Define is layer visible or not
     
     */
    public boolean isVisible() {
        synchronized (operationLock) {
            // The layer is visible when bit visibilityBit (1) of flags is clear: flags 0x02 gives
            // false, while 0x00 or 0x01 gives true.
            boolean res = ((TypeHelper.castToInt(getFlags(), 6) & (1 << visibilityBit)) == 0);
            return res;
        }
    }

    /**
     * Instance initializers run at construction, so isVisible sees 1 even though the field is
     * declared after the method.
     */
    private int visibilityBit = 1;

    /**
     
     Property for storing visible state of layer inside original group
     
     */
    private boolean visibleInGroup;

    public boolean isVisibleInGroup() {
        return visibleInGroup;
    }

    public void setVisibleInGroup(boolean value) {
        visibleInGroup = value;
    }

    /**
     
     Get settings such as color depth, mode, etc.The settings are inherited from the parent image.
     
     */
    private PsdHeader settings;

    public PsdHeader getSettings() {
        synchronized (operationLock) {
            return settings;
        }
    }

    public void setSettings(PsdHeader value) {
        synchronized (operationLock) {
            settings = value;
        }
    }

    private PdfWriter owner2;

    private final Object syncLock2 = new Object();

    public Object releaseResources() {
        // Returns the data stream's sync root when a data stream exists, and otherwise a private
        // lock object owned by this layer.
        return getDataStream() != null ? getDataStream().getSyncRoot() : syncLock2;
    }


    /**
     
     Check by name tag
     
     @return The bool.
     */
    @Override
    public boolean hasAlpha() {
        synchronized (operationLock) {
            // Any channel with ID -1 counts as alpha; a null channel array means no alpha.
            if (channels == null) return false;
            for (int i = 0; i < channels.length; i++) {
                if (channels[i].getChannelID() == -1) return true;
            }
            return false;
        }
    }

    @Override
    public void saveToFile(String filePath, ImageOptionsBase option) {
        // Throws for zero bounds or group layers before the base class writes anything.
        this.clearDataHolder();
        super.saveToFile(filePath, option);
    }

    @Override
    public void saveToFile(String filePath, ImageOptionsBase option, Rectangle2 rect) {
        this.clearDataHolder();
        // The rectangle is copied before it is passed to the base class.
        super.saveToFile(filePath, option, rect.copy());
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        PsdLayer other = (PsdLayer) obj;
        // Only the nullness and lengths of the channel and resource arrays are compared, not their
        // contents; after that the bounds and display names decide equality.
        if (other.channels != null && this.channels != null && other.channels.length != this.channels.length) {
            return false;
        }
        if (other.channels == null && this.channels != null) {
            return false;
        }

        if (other.channels != null && this.channels == null) {
            return false;
        }

        if (other.resources != null && this.resources != null && other.resources.length != this.resources.length) {
            return false;
        }
        if (other.resources == null && this.resources != null) {
            return false;
        }

        if (other.resources != null && this.resources == null) {
            return false;
        }
        return other.getBounds().equals(this.getBounds()) && StringHelper.areEqual(other.getDisplayName(), getDisplayName());
    }

    @Override
    public int hashCode() {
        // Disposed layers hash to 0; otherwise the bounds and display name are combined with the
        // channel and resource counts, which is the same data that equals compares.
        if (getDisposed() == true) {
            return 0;
        }
        int hash = getBounds().hashCode() ^ getDisplayName().hashCode();
        if (channels != null) {
            hash = hash ^ channels.length;
        }
        if (resources != null) {
            hash = hash ^ resources.length;
        }
        return hash;
    }

    /**
     
     Create an instance.
     
     return The <see cref="PsdLayer"/>.
     */
    public static PsdLayer create(PsdHeader settings, PdfWriter owner) {
        // Public factory for the private constructor, so callers can pass their own header and
        // owner.
        return new PsdLayer(settings, owner);
    }

    /**
     
     Clear layer's data holder
     
     */
    public void clearDataHolder() {

        // Clears nothing and only acts as a guard: it throws ImageSizeException when bottom or
        // right is 0 or the name contains "<Layer group>", and otherwise leaves the layer
        // unchanged.
        if (getBottom() == 0 || getRight() == 0 || StringHelper.contains(this.name, "<Layer group>")) {
            throw new ImageSizeException("Current layer can not be exported to raster format. This could be caused the reason: it is grouping layer.");
        }
    }

    /**
     
     Set name without validation check
     
     */
    public void setNameRaw(String value) {
        // Skips the null check and the checkLayerName validation that setName applies.
        name = value;
    }

    /**
     
     Get row scan size for layer.blendingRanges block
     Uses range left and right.
     
     @param depth Layer image bit depth
     
     @return Row scan size
     */
    public int getRowBytesByRange(int depth) {
        int rbytes = 0;
        // blendingRanges must be non-null; the width is its right minus its left.
        int width = blendingRanges.getRight() - blendingRanges.getLeft();

        // Bytes per row by bit depth: depth 16 with a width of 50 gives 100, depths 1 and 8 both
        // give one byte per column, and any depth not listed gives 0.
        switch (depth) {
            case 32:
                rbytes = 4 * width;
                break;

            case 8:
            case 1:
                rbytes = width;
                break;

            case 16:
                rbytes = 2 * width;
                break;

            case 24:
                rbytes = 3 * width;
                break;
        }

        return rbytes;
    }

    /**
     
     Get row scan size for layer using enclosing bounds
     Uses enclosing left and right.
     
     @param depth image bit depth
     
     @return Row scan size
     */
    public int getRowBytesByEnclosing(int depth) {
        int rbytes = 0;
        // blendingRanges must be an EnclosingBoundsBlock, otherwise the cast throws
        // ClassCastException.
        int width = ((EnclosingBoundsBlock) blendingRanges).getEnclosingRight() - ((EnclosingBoundsBlock) blendingRanges).getEnclosingLeft();

        switch (depth) {
            case 32:
                rbytes = 4 * width;
                break;

            case 8:
            case 1:
                rbytes = width;
                break;

            case 16:
                rbytes = 2 * width;
                break;

            case 24:
                rbytes = 3 * width;
                break;
        }

        return rbytes;
    }

    /**
     
     Get row scan size
     
     @param depth Bit per pixel
     
     @return Row scan size
     */
    public int getRowBytes(int depth) {
        // Uses the same depth table as the two variants above, but with the layer's own width,
        // right minus left.
        int rbytes = 0;
        switch (depth) {
            case 32:
                rbytes = 4 * getWidth();
                break;

            case 8:
            case 1:
                rbytes = getWidth();
                break;

            case 16:
                rbytes = 2 * getWidth();
                break;

            case 24:
                rbytes = 3 * getWidth();
                break;
        }

        return rbytes;
    }

    public void copyDataToAuxiliary() {
        for (ChannelImageData channelImageData : channels) {
            // The aux field receives the same array reference as the data, not a copy; channels
            // must be non-null.
            channelImageData.setAuxData(channelImageData.getData());
        }
    }

    /**
     
     write layer record to stream.
     
     @param stream Stream container.
     @param version
     @param bytesPerChannel
     */
    public void save2(OffsetStream stream, int version, int bytesPerChannel) {

        if (stream == null) {
            throw new ArgumentNullException2("streamContainer is empty");
        }

        // The write order must match getLength: bounds, channel count, channel headers, blend
        // signature and key, four single bytes, extra length, then the extra section.
        stream.write(BigEndianConverter.intToBytes(top));//write top
        stream.write(BigEndianConverter.intToBytes(left));//write left
        stream.write(BigEndianConverter.intToBytes(bottom));//write bottom
        stream.write(BigEndianConverter.intToBytes(right));//write right

        //write channels count
        stream.write(BigEndianConverter.intToTwoBytes(getChannelsCount()));

        //write channel info data
        if (TypeHelper.castToUShort(getChannelsCount(), 8) > 0) {
            // Only the channel headers are written here; writeData is not called in this method.
            ChannelImageData[] layerChannels = this.getChannels();
            {

                for (ChannelImageData cD : layerChannels) {

                    cD.writeHeader(stream);
                }
            }
        }

        //write blending signature
        stream.write(BigEndianConverter.intToBytes(this.getBlendModeSignature()));
        //write blending key
        stream.write(BigEndianConverter.longToBytes(this.getBlendModeKey()));
        //write opacity
        stream.writeByte(this.getOpacity());
        //write clipping
        stream.writeByte(this.getClipping());
        //write flags
        stream.writeByte(this.getFlags());
        //write filler
        stream.writeByte(this.getFiller());

        //write extra length
        stream.write(BigEndianConverter.intToBytes(this.getExtraLength()));

        //write mask data
        if (this.getBlendingRanges() != null) {
            // A null blending block is written as four zero bytes, and null mask data is handled
            // the same way below.
            this.getBlendingRanges().write(stream);
        } else {//if didn't have mask data
            stream.write(new byte[]{0, 0, 0, 0});//write 4 bytes
        }

        // write layer mask
        if (this.getMaskData() != null)
            this.getMaskData().save(stream);
        else    //didn't have
            stream.write(new byte[]{0, 0, 0, 0});//write 4 bytes

        //write layer name
        int lengthName = StreamUtils.writePascalString(stream, this.name);
        //if residue > 0 then add 4-residue data
        if (lengthName % 4 != 0) {
            // When writePascalString returns 6, two zero bytes are added so the name section ends
            // on a 4-byte boundary.
            stream.write(new byte[(4 - (lengthName % 4))]);
        }

        // add layer tagged blocks
        TaggedBlock[] localResources = this.getResources();
        if (localResources != null) {
            for (TaggedBlock taggedblock : localResources) {
                // The residue comes from getLength before writing, so the zero padding brings each
                // block to a multiple of 4, as getExtraLength assumes.
                int residue = taggedblock.getLength() % 4;
                taggedblock.writeData(stream, version);//write data

                //if residue > 0 then add 4-residue data
                if (residue != 0) {

                    stream.write(new byte[(4 - residue)]);
                }
            }
        }
    }

    /**
     
     Change image dimensions
     
     */
    @Override
    protected void updateDimensions(int newWidth, int newHeight) {
        // Bottom and right are set from the existing top and left, so resizing keeps the top-left
        // corner fixed: top 10 with a new height of 20 gives bottom 30.
        width = newWidth;
        height = newHeight;

        bottom = top + height;
        right = left + width;
    }

    @Override
    protected void writeContent(ByteStream destinationStream) {
        verifyNotDisposed();

        // The OffsetStream wrapper is closed in finally even when save2 throws; the version and
        // bit count come from imageOptions, which must be non-null here.
        OffsetStream destStream = new OffsetStream(destinationStream);
        try {
            save2(destStream, getImageOptions().getVersion(), getImageOptions().getChannelBitsCount());
        } finally {
            destStream.close();
        }
    }

    /**
     
     Releases managed resources.
     
     */
    @Override
    protected void releaseManagedResources() {
        // Image options are disposed and cleared before the resources are scanned.
        if (imageOptions != null)
            imageOptions.dispose();
        imageOptions = null;

        // Perform extra check on group layers
        if (resources != null) {
            for (TaggedBlock resource : resources) {
                // Layers nested in a group resource are disposed unless they already are, so they
                // are released together with this layer.
                LayerGroupResource groupResource = TypeHelper.safeCast(resource, LayerGroupResource.class);
                if (groupResource != null) {
                    PsdLayer[] grl = groupResource.getLayers();
                    {
                        if (grl != null) {
                            for (PsdLayer l : grl)
                                if (l != null && !l.getDisposed())
                                    l.dispose();
                        }
                    }
                }
            }
        }

        // Resources and channels are cleared before the base class releases its own resources.
        resources = null;

        channels = null;
        super.releaseManagedResources();
    }

    /**
     
     Gets the layer name resource.
     
     */
    private LayerNameResource getLayerNameResource() {
        if (resources != null) {
            for (TaggedBlock layerResource : resources) {
                // Returns the first LayerNameResource in resource order, or null.
                if (TypeHelper.isInstanceOf(layerResource, LayerNameResource.class))
                    return (LayerNameResource) layerResource;
            }
        }
        return null;
    }

    private LayerResource getSectionResource() {
        if (resources != null) {
            for (TaggedBlock layerResource : resources) {
                // Returns the first resource that is a LayerResource; getDisplayName reads its
                // section type.
                if (TypeHelper.isInstanceOf(layerResource, LayerResource.class))
                    return (LayerResource) layerResource;
            }
        }
        return null;
    }


    protected Object memberwiseClone() {
        try {
            // clone() declares CloneNotSupportedException, so it is rethrown unchecked, which lets
            // copy() avoid declaring a checked exception.
            return clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
