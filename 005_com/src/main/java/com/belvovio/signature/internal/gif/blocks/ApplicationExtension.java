package com.belvovio.signature.internal.gif.blocks;

import com.belvovio.signature.internal.core.ported.sdk.ex.ArgumentNullException;
import com.belvovio.signature.internal.c.a.s.i.decoder.AbstractPixelHandler;
import com.belvovio.signature.internal.c.a.s.i.decoder.GifIO;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.encoding.Encoding;
import com.belvovio.signature.internal.core.ported.sdk.ms.System.MathUtils;
import com.belvovio.signature.internal.core.ported.sdk.ms.System.SystemArray;

/**
 * This class implements the GIF application extension block.
 */
public class ApplicationExtension extends AbstractPixelHandler {
    /**
     * Fixed three-byte field. setAuthCode cuts longer input and zero-pads shorter input, so
     * writeBlock can always write exactly 3 bytes.
     */
    private final byte[] authCode = new byte[3];
    /**
     * Fixed eight-byte field, filled the same way from the ASCII bytes of the id.
     */
    private final byte[] applicationId = new byte[8];
    private byte[] data;

    /**
     * Initializes a new empty instance.
     */
    public ApplicationExtension() {
    }

    /**
     * Initializes a new instance.
     *
     * @param applicationId Application id, only up to 8 symbols of the string will be written.
     * @param authCode      Auth code, only up to 3 bytes will be written.
     * @param data          Data to write.
     */
    public ApplicationExtension(String applicationId, byte[] authCode, byte[] data) {
        // Each setter calls setReady(true). The final setReady(false) overrides that for a newly
        // built block.
        setApplicationId(applicationId);
        setAuthCode(authCode);
        setData(data);
        setReady(false);
    }

    public void setAuthCode(byte[] authCode) {
        if (authCode == null) {
            SystemArray.clearRange(SystemArray.wrap(this.authCode), 0, 3);
        } else {
            // Copies at most 3 bytes. For example, a 5-byte code keeps bytes 0..2, and a 1-byte
            // code is followed by two zero bytes.
            SystemArray.copy(SystemArray.wrap(authCode), 0, SystemArray.wrap(this.authCode), 0, MathUtils.minInt(authCode.length,
                    3));
            if (authCode.length < 3) {
                SystemArray.clearRange(SystemArray.wrap(this.authCode), authCode.length, 3 - authCode.length);
            }
        }
        setReady(true);
    }

    public void setApplicationId(String applicationId) {
        if (applicationId == null) {
            SystemArray.clearRange(SystemArray.wrap(this.applicationId), 0, 8);
        } else {
            final byte[] bytes = Encoding.getASCII().getBytes(applicationId);
            SystemArray.copy(SystemArray.wrap(bytes), 0, SystemArray.wrap(this.applicationId), 0, MathUtils.minInt(bytes.length, 8));
            if (bytes.length < 8) {
                SystemArray.clearRange(SystemArray.wrap(this.applicationId), bytes.length, 8 - bytes.length);
            }
        }
        setReady(true);
    }

    /**
     * Sets the data.
     */
    public void setData(byte[] data) {
        // Compares references only, so changing the contents of the array already held does not
        // call setReady.
        if (this.data != data) {
            this.data = data;
            setReady(true);
        }
    }

    /**
     * Writes block into stream.
     *
     * @param stream File stream to write block to.
     */
    @Override
    public void writeBlock(RandomAccessStream stream) {
        if (stream == null) {
            throw new ArgumentNullException("stream");
        }
        // 0x21 introduces a GIF extension and 0xFF labels it as an application extension.
        stream.writeByte((byte) 0x21);
        stream.writeByte((byte) 0xff);
        // Block size 11 covers the 8-byte id plus the 3-byte auth code written next.
        stream.writeByte((byte) 11);
        stream.write(applicationId, 0, 8);
        stream.write(authCode, 0, 3);
        GifIO.writeSubBlocks(data, stream);
    }
}
