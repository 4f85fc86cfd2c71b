/*
 * Holds one channel of a layer: its ID, compression method, pixel bytes and a second byte array
 * assigned from outside. writeHeader emits the 2-byte ID and a 4-byte length, and writeData emits
 * the 2-byte compression method followed by the bytes, so getLength must agree with what writeData
 * produces. The static unpackRle decodes run-length data from a ByteStream into a caller's buffer
 * and does not touch any instance.
 */
package com.belvovio.signature.internal.fileformats.psd.layers;

import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.c.a.i.internal.bytes.BigEndianConverter;
import com.belvovio.signature.internal.drawing.internal.types.TypeHelper;
import com.belvovio.signature.internal.system.io.ByteStream;

public class ChannelImageData {
    private short compressionMethod;
    public short getCompressionMethod() {
        return compressionMethod;
    }
    public void setCompressionMethod(short value) {
        compressionMethod = value;
    }
    /**
     
     The channel ID.
     
     */
    private short channelID;

    public short getChannelID() {
        return channelID;
    }

    public void setChannelID(short value) {
        channelID = value;
    }

    /**
     
     How long the raw (non interlaced) data is for this channel.
     
     */
    private int dataLength;

    private byte[] data;

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] value) {
        data = value;
    }


    private byte[] auxData;

    public byte[] getAuxData() {
        return auxData;
    }

    public void setAuxData(byte[] value) {
        auxData = value;
    }

    /**
     
     Unpacks run-length encoded data from the stream into the buffer.
     
     */
    public static void unpackRle(ByteStream stream, byte[] data, int offset, int length) {
        int n;
        // Reads one header byte per run until length bytes are filled, the buffer ends or readByte
        // returns a negative value; offset + i is checked on every write, so nothing is written
        // past data.length.
        for (int i = 0; i < length && offset + i < data.length; ) {
            int header = stream.readByte();
            if (header < 0) {
                break;
            }
            int b = TypeHelper.castToInt(Byte.valueOf((byte) header), 6);
            // Below 128 the header starts a literal run of b + 1 bytes copied from the stream,
            // above 128 a repeat run; exactly 128 reads nothing further and moves on to the next
            // header.
            if (b < 128) {
                n = b + 1;
                while ((n != 0) && (offset + i < data.length)) {
                    data[offset + i++] = (byte) stream.readByte();
                    n--;
                }
            } else if (b > 128) {

                // For b = 253, (253 ^ 0xFF) + 2 = 4, so the single byte read next is written four
                // times; b = 129 gives 128 copies.
                n = (b ^ 0xFF) + 2;
                byte val = (byte) stream.readByte();
                while ((n != 0) && (offset + i < data.length)) {
                    data[offset + i++] = val;
                    n--;
                }
            }
        }
    }

    public int getLength() {
        // With data set, the result is 2 for the compression field plus data.length, so 100 bytes
        // give 102; without data, the value from setDataLength is returned as is, with no 2 added.
        int result = 2;
        if (getData() != null) result += getData().length;
        result = data != null ? result : dataLength;
        return result;
    }

    public void setDataLength(int value) {
        dataLength = value;
    }

    public void writeHeader(OffsetStream stream) {
        stream.write(BigEndianConverter.shortToBytes(getChannelID()));
        stream.write(BigEndianConverter.intToBytes(getLength()));
    }

    /**
     
     write psd channel data to stream.
     
     @param stream
     
     */
    public void writeData(OffsetStream stream) {
        stream.write(BigEndianConverter.shortToBytes(getCompressionMethod()));//write compressionMethod
        if (getData() != null && getData().length > 0)
            stream.write(getData());
    }
}
