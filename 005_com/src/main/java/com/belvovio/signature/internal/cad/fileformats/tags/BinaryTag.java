package com.belvovio.signature.internal.cad.fileformats.tags;

import com.belvovio.signature.internal.components.bundled.cad.internal.conversion.NumberConverter;
import com.belvovio.signature.internal.components.bundled.cad.internal.system.ByteConverter;

/**
 * Represents binary tag
 */
public final class BinaryTag extends TagValue {
    /**
     * The binary data array
     */
    private byte[] binaryData;

    /**
     * Initializes a new instance of the BinaryTag class.
     *
     * @param codeType    - The type of the parameter according to DXF specification.
     * @param code        - The parameter code according to the DXF specification.
     * @param binaryValue - The source binary data.
     * @param length      - The number of bytes to copy from the source data
     */
    public BinaryTag(int codeType, int code, byte[] binaryValue, int length) {
        super(codeType, code, null);
        // Only the first length bytes are copied. A negative length, a length longer than
        // binaryValue, or a null binaryValue throws here.
        binaryData = new byte[length];
        System.arraycopy(binaryValue, 0, binaryData, 0, length);
    }

    /**
     * Initializes a new instance of the BinaryTag class.
     *
     * @param codeType - The type of the parameter according to DXF specification.
     * @param code     - The parameter code according to the DXF specification.
     * @param value    - The parameter value in DXF string presentation.
     */
    public BinaryTag(int codeType, int code, String value) {
        super(codeType, code, value);
        // With this constructor binaryData is decoded from value as hex the way the base class does.
        binaryData = super.getBinaryData();
    }

    @Override
    public byte[] getBinaryData() {
        return binaryData;
    }

    @Override
    public boolean getBoolValue() {
        // Only byte 0 is read, and any nonzero first byte means true.
        return NumberConverter.changeType(Byte.valueOf(this.binaryData[0]),6)!=0;
    }

    @Override
    public short getShortValue() {
        // Each numeric getter decodes from offset 0 of binaryData and needs at least as many bytes
        // as the target type.
        return (short) ByteConverter.toInt16(binaryData, 0);
    }

    @Override
    public int getIntValue() {
        return ByteConverter.toInt32(binaryData, 0);
    }

    @Override
    public long getLongValue() {
        return ByteConverter.toInt64(binaryData, 0);
    }

    @Override
    public double getDoubleValue() {
        return ByteConverter.toDouble(binaryData, 0);
    }
}
