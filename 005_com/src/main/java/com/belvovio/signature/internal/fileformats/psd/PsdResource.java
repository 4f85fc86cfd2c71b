package com.belvovio.signature.internal.fileformats.psd;

import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.c.a.i.internal.bytes.BigEndianConverter;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.c.a.i.internal.psdlayerio.LayerInfo;
import com.belvovio.signature.internal.common.api.imaging.internal.text.AsciiEncoding;

/**
 * Represents Image Resource block.
 * <p>
 * A resource block is written in the following format:
 * 4 bytes      signature '8BIM'
 * 2 bytes      unique identifier
 * variable     name (Pascal string, padded to an even size)
 * 4 bytes      data size
 * variable     data
 * 1 byte       pad byte, if needed, to make the data size even
 */
public abstract class PsdResource {
    /**
     * Signature used in Image resource block.
     */
    public static final int RESOUCE_BLOCK_SIGNATURE = 0x3842494D; // "8BIM" as big-endian

    /**
     * Signature (4), ID (2) and data length (4); the name and data are counted separately.
     */
    private static final int fixedHeaderSize = 10; // Signature(4) + ID(2) + size(4)

    /**
     * The id.
     */
    private short id;

    /**
     * The name.
     */
    private String name;

    /**
     * State 1 turns data caching on; any other value turns it off.
     */
    private int state;

    private LayerInfo layerAndMaskInfo;

    /**
     * Gets Indicates type of current properties.
     *
     * @return Signature which equal '8BIM' string.
     */
    public int getSignature() {
        return RESOUCE_BLOCK_SIGNATURE;
    }

    /**
     * Gets value which uniquely identifies Resource block.
     */
    public short getID() {
        return id;
    }

    /**
     * Sets value which uniquely identifies Resource block.
     *
     * @param value value.
     */
    public void setID(short value) {
        id = value;
    }

    /**
     * Gets the name.
     *
     * @return resource name.
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the name.
     *
     * @param value the resource name.
     */
    public void setName(String value) {
        name = value;
    }

    /**
     * Gets size of data.
     *
     * @return data size.
     */
    public abstract int getDataSize();

    /**
     * Gets the whole resource block size, including header and padding.
     *
     * @return block size.
     */
    public int getSize() {
        int nameSize = 2;
        if (this.name != null) {
            int size = AsciiEncoding.getInstance().getByteCount(this.name);
            if (size > 255) {
                size = 255;
            }
            // Length byte plus name bytes, rounded up to even. A null or empty name takes 2 bytes.
            // Three characters give 1 + 3 = 4; four characters give 1 + 4 + 1 pad = 6.
            nameSize = size + ((((size + 1) % 2) + 1));
        }

        int resSize = this.getDataSize();
        // Odd data is padded by one byte, so 5 data bytes count as 6. A three-character name with
        // 5 data bytes gives 10 + 4 + 6 = 20.
        if (resSize % 2 != 0) {
            resSize++;
        }

        // "resource block" size consists of:
        // "signature" - 4 bytes
        // "numeric identifier" - 2 bytes
        // "name" - variable
        // "resource length" - 4 bytes
        // Plus padding byte (only if "resource length" is odd)
        return fixedHeaderSize + nameSize + resSize;
    }

    /**
     * Gets the minimal version.
     *
     * @return minimal version.
     */
    public abstract int getMinimalVersion();

    /**
     * Returns the resource state.
     */
    int getState() {
        return this.state;
    }

    /**
     * Sets the resource state.
     *
     * @param state resource state.
     */
    public void setState(int state) {
        this.state = state;
        if (state == 1) {
            this.cacheData();
        } else {
            this.stopDataCache();
        }
    }

    LayerInfo getLayerAndMaskInfo() {
        return layerAndMaskInfo;
    }

    public void setLayerAndMaskInfo(LayerInfo layerAndMaskInfo) {
        this.layerAndMaskInfo = layerAndMaskInfo;
    }

    /**
     * Writes data to the specified stream.
     *
     * @param stream The stream to write.
     */
    public void save(OffsetStream stream) {
        // Subclasses check their values before any byte is written.
        this.validateValues();

        // All numeric fields are big-endian.
        stream.write(BigEndianConverter.intToBytes(RESOUCE_BLOCK_SIGNATURE));
        stream.write(BigEndianConverter.shortToBytes(this.getID()));

        // Pascal string must be even in size
        if (StringHelper.isNullOrEmpty(this.name)) {
            stream.write(new byte[2]);
        } else {
            byte[] nameBytes = AsciiEncoding.getInstance().getBytes(this.name);
            int nameSize = nameBytes.length;

            // The length code is a single byte, so can't set more than 255 characters to name
            if (nameSize > 255) {
                nameSize = 255;
            }

            // The length byte holds the possibly truncated count, so it matches the bytes written
            // next.
            stream.writeByte((byte) nameSize);
            stream.write(nameBytes, 0, nameSize);

            // Need to pad the name so it has an even size
            if ((nameSize + 1) % 2 != 0) {
                stream.writeByte((byte) 0x00);
            }
        }

        // The length field is written from getDataSize before saveData runs, so saveData must
        // write exactly that many bytes. The pad byte is not included in the length.
        stream.write(BigEndianConverter.intToBytes(this.getDataSize()));

        this.saveData(stream);

        // Need to pad the data so it has an even size
        if ((this.getDataSize() % 2) != 0) {
            stream.writeByte((byte) 0x00);
        }
    }

    /**
     * Hook for subclasses; does nothing by default.
     */
    public void validateValues() {
    }

    /**
     * Saves the data.
     *
     * @param stream The stream
     */
    protected abstract void saveData(OffsetStream stream);

    /**
     * Caches the data.
     */
    protected void cacheData() {
    }

    /**
     * Stops the data caching.
     */
    protected void stopDataCache() {
    }
}
