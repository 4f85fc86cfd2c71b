package com.belvovio.signature.internal.drawing.fileformats.gif.blocks;

import com.belvovio.signature.internal.imaging.engine.core.fileformats.gif.BaseGifBlock;
import com.belvovio.signature.internal.drawing.internal.Exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.drawing.internal.encoding.AsciiEncoding;
import com.belvovio.signature.internal.drawing.internal.encoding.DefaultEncoding;
import com.belvovio.signature.internal.environment.MathUtils;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.drawing.internal.gifcodec.DataSubBlockWriter;
import com.belvovio.signature.internal.system.io.ByteStream;

import java.util.Arrays;

public class ApplicationExtension extends BaseGifBlock {
    private final byte[] authenticationCode = new byte[3];
    private final byte[] identifier = new byte[8];
    private byte[] applicationData;

    public ApplicationExtension() {
    }

    public ApplicationExtension(String applicationIdentifier, byte[] applicationAuthenticationCode, byte[] applicationData) {
        this.setApplicationIdentifier(applicationIdentifier);
        this.setApplicationAuthenticationCode(applicationAuthenticationCode);
        this.setApplicationData(applicationData);
        this.setChanged(false);
    }

    public byte[] getApplicationAuthenticationCode() {
        return this.authenticationCode;
    }

    public void setApplicationAuthenticationCode(byte[] code) {
        if (code == null) {
            Arrays.fill(this.authenticationCode, (byte) 0);
        } else {
            System.arraycopy(code, 0, this.authenticationCode, 0, MathUtils.min(code.length, 3));
            if (code.length < 3) {
                Arrays.fill(this.authenticationCode, code.length, 3, (byte) 0);
            }
        }

        this.setChanged(true);
    }

    public String getApplicationIdentifier() {
        return StringHelper.trim(AsciiEncoding.getInstance().getString(this.identifier, 0, 8), new char[]{'\u0000'});
    }

    public void setApplicationIdentifier(String applicationIdentifier) {
        if (applicationIdentifier == null) {
            Arrays.fill(this.identifier, (byte) 0);
        } else {
            byte[] identifierBytes = AsciiEncoding.getInstance().getBytes(applicationIdentifier);
            System.arraycopy(identifierBytes, 0, this.identifier, 0, MathUtils.min(identifierBytes.length, 8));
            if (identifierBytes.length < 8) {
                Arrays.fill(this.identifier, identifierBytes.length, 8, (byte) 0);
            }
        }

        this.setChanged(true);
    }

    public byte[] getApplicationData() {
        return this.applicationData;
    }

    public void setApplicationData(byte[] data) {
        if (this.applicationData != data) {
            this.applicationData = data;
            this.setChanged(true);
            if (this.applicationData == null) {
                return;
            }

            byte[] xmpCode = AsciiEncoding.getInstance().getBytes("XMP");
            boolean isXmp = "XMP Data".equals(this.getApplicationIdentifier()) && this.getApplicationAuthenticationCode().length == "XMP".length() && (this.getApplicationAuthenticationCode()[0] & 255) == (xmpCode[0] & 255) && (this.getApplicationAuthenticationCode()[1] & 255) == (xmpCode[1] & 255) && (this.getApplicationAuthenticationCode()[2] & 255) == (xmpCode[2] & 255);
            if (isXmp) {
                // XMP data must end with a 257-byte magic trailer: 0x01, then 0xFF down to 0x00.
                boolean hasTrailer = this.applicationData.length >= 257;
                if (hasTrailer) {
                    int position = this.applicationData.length - 1;

                    int expected;
                    for (expected = 0; expected < 256; ++expected) {
                        if ((this.applicationData[position] & 255) != expected) {
                            hasTrailer = false;
                            break;
                        }

                        --position;
                    }

                    if (hasTrailer && (this.applicationData[position] & 255) != 1) {
                        hasTrailer = false;
                    }
                }

                if (!hasTrailer) {
                    byte[] extendedData = new byte[this.applicationData.length + 256 + 2 - 1];
                    System.arraycopy(this.applicationData, 0, extendedData, 0, this.applicationData.length);
                    int position = this.applicationData.length;
                    extendedData[position++] = 1;

                    for (byte value = -1; (value & 255) > 0; --value) {
                        extendedData[position++] = value;
                    }

                    extendedData[position] = 0;
                    this.applicationData = extendedData;
                }
            }

        }
    }

    @Override
    public void write(ByteStream stream) {
        if (stream == null) {
            throw new ArgumentNullException2("stream");
        } else {
            stream.writeByte((byte) 33);
            stream.writeByte((byte) -1);
            stream.writeByte((byte) 11);
            stream.write(this.identifier, 0, 8);
            stream.write(this.authenticationCode, 0, 3);
            byte[] xmpCode = DefaultEncoding.getInstance().getBytes("XMP");
            boolean isXmp = "XMP Data".equals(this.getApplicationIdentifier()) && this.authenticationCode.length == "XMP".length() && (this.authenticationCode[0] & 255) == (xmpCode[0] & 255) && (this.authenticationCode[1] & 255) == (xmpCode[1] & 255) && (this.authenticationCode[2] & 255) == (xmpCode[2] & 255);
            DataSubBlockWriter.create(isXmp ? 1 : 0).write(this.applicationData, stream);
        }
    }
}
