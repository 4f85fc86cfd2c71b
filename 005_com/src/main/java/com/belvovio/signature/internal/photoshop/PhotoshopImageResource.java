/*
 * Models one Photoshop 8BIM image resource block. parseResources splits a byte array into blocks
 * at each 8BIM signature and decodes each with parseResource. toBytes writes a block back with an
 * empty name. Instances built by the public constructor hold the id and the very data array the
 * caller passed.
 */
package com.belvovio.signature.internal.photoshop;

import com.belvovio.signature.internal.c.a.i.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.c.a.i.internal.encoding.AsciiEncoding;
import com.belvovio.signature.internal.c.a.i.internal.endian.EndianConverter;
import com.belvovio.signature.internal.c.a.i.internal.environment.ShortFormatter;
import com.belvovio.signature.internal.c.a.i.internal.environment.StringHelper;
import com.belvovio.signature.internal.c.a.i.internal.growable.GrowableByteArray;
import com.belvovio.signature.internal.c.a.i.system.collections.Generic.ObjectList;

/**
 * Photoshop image resource block allowed structure: - always starts from "8BIM" bytes - 2 bytes (Int16)
 * Image resource ID - 1 byte - length of image resource Name(always a multiple of 2) - Image resource
 * Name (ASCII char array) - Image resource Data size (4 bytes - Int32) - Image resource Data byte
 * array (padded to make the size even)
 */
public class PhotoshopImageResource {

    private static final byte[] SIGNATURE_8BIM = new byte[]{(byte) '8', (byte) 'B', (byte) 'I', (byte) 'M'};
    /**
     * Written as the name field: a zero length byte plus one pad byte that keeps the field even.
     */
    private static final byte[] NULL_PAD = new byte[]{(byte) 0x00, (byte) 0x00};

    // Image resource Id
    private short resourceId;
    // Image resource Name
    private String name;
    // Image resource Name length
    private int nameLength;
    // Image resource Data size
    private int dataSize;
    // Image resource data
    private byte[] data;

    public PhotoshopImageResource(short resourceId, byte[] data) {
        // Ids outside the inclusive range 1000 to 10000 are rejected, as is null or empty data.
        if (resourceId < 1000 || resourceId > 10000) {
            throw new InvalidValueException(
                    StringHelper.concat(new String[]{"Photoshop image resource block is invalid: ", ShortFormatter.format(resourceId)}));
        }
        if (data == null || data.length == 0) {
            throw new InvalidValueException("Photoshop image resource block data byte array is null or empty");
        }
        this.resourceId = resourceId;
        this.data = data;
        this.dataSize = data.length;
    }

    /**
     * Private constructor
     */
    private PhotoshopImageResource() {
    }

    public short getResourceId() {
        return resourceId;
    }

    public byte[] getData() {
        return data;
    }

    /**
     * Extract the PhotoshopImageResource blocks from input byte array
     *
     * @param ps8BimData input byte array to be parsed
     * @return list of PhotoshopImageResource
     */
    public static ObjectList<PhotoshopImageResource> parseResources(byte[] ps8BimData) {
        int currentOffset = 0;
        GrowableByteArray buffer = new GrowableByteArray();
        ObjectList<PhotoshopImageResource> imageResources = new ObjectList<PhotoshopImageResource>();

        // Each block runs from one signature up to the next signature or the end of input. The
        // collected buffer is decoded when the following signature is found.
        while (currentOffset < ps8BimData.length) {
            // The bounds check keeps the 4-byte read inside the array, and the first-byte test
            // avoids decoding a string at most offsets.
            if (currentOffset + 4 <= ps8BimData.length
                    && (ps8BimData[currentOffset] & 0xFF) == (SIGNATURE_8BIM[0] & 0xFF)
                    && "8BIM".equals(AsciiEncoding.getAscii().getString(ps8BimData, currentOffset, 4))) {
                // process previous buffer
                if (buffer.getSize() > 0) {
                    imageResources.addItem(parseResource(buffer.toArray()));
                    buffer.clear();
                }
                // add new resource block to buffer
                buffer.appendAll(SIGNATURE_8BIM);
                currentOffset += 4;
            } else {
                buffer.appendByte(ps8BimData[currentOffset]);
                currentOffset += 1;
            }
        }
        // The last block has no signature after it, so it is decoded here.
        if (buffer.getSize() > 0) {
            imageResources.addItem(parseResource(buffer.toArray()));
        }
        return imageResources;
    }

    /**
     * Convert object state to byte array representation
     *
     * @return object state converted to byte array
     */
    public byte[] toBytes() {
        int dataSize = this.dataSize;
        // the total block length is always padded to make it even
        int blockLength = 12 + dataSize + dataSize % 2;
        byte[] result = new byte[blockLength];

        System.arraycopy(SIGNATURE_8BIM, 0, result, 0, SIGNATURE_8BIM.length);
        System
                .arraycopy(EndianConverter.toBigEndianBytes(this.resourceId), 0, result, 4, 2);
        System.arraycopy(NULL_PAD, 0, result, 6, 2);
        System.arraycopy(EndianConverter.toBigEndianBytes(dataSize), 0, result, 8, 4);
        // Copies exactly dataSize bytes; the pad byte stays zero from the allocation.
        System.arraycopy(getData(), 0, result, 12, dataSize);

        return result;
    }

    private static PhotoshopImageResource parseResource(byte[] block) {
        PhotoshopImageResource imageResource = new PhotoshopImageResource();
        // resource id has big-endian 16-bit integer format
        imageResource.resourceId = EndianConverter.readBigEndianShort(block, 4);
        // name length has unsigned type
        int nameLength = block[6] & 0xFF;
        // name length together with the counter byte is even
        imageResource.nameLength = nameLength + 2 - nameLength % 2;
        int dataSize;
        int dataOffset;
        // The empty-name offsets 8 and 12 equal 6 + 2 and 10 + 2 from the general formula.
        if (nameLength == 0) {
            imageResource.name = StringHelper.EMPTY;
            dataSize = EndianConverter.readBigEndianInt(block, 8);
            dataOffset = 12;
        } else {
            // first byte is a counter
            imageResource.name = AsciiEncoding.getDefault().getString(block, 7, nameLength);
            // data size
            dataSize = EndianConverter.readBigEndianInt(block, 6 + imageResource.nameLength);
            dataOffset = 10 + imageResource.nameLength;
        }
        imageResource.dataSize = dataSize;
        imageResource.data = new byte[imageResource.dataSize];
        // Copies only the declared size, ignoring any pad byte; arraycopy throws if the block is
        // shorter than declared.
        System.arraycopy(block, dataOffset, imageResource.data, 0,
                imageResource.dataSize);

        return imageResource;
    }
}
