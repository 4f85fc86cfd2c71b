/*
 * Builds the payload of record type 6, where formula tokens follow a fixed header that also holds
 * the cell position and a cached result. The constructor sizes the buffer to the header plus the
 * tokens and copies the tokens in. writeValue then fills the row, column, value type, flag byte 14
 * and the cached value.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.cells.engine.model.system.util.ByteConverter;

/**
 * Represents a BIFF record of type 6 that holds formula tokens and a cached value.
 */
class ValueRecord extends BiffRecord {

    ValueRecord(byte[] rgce) {
        setRecordType(6);
        // The length is stored as a short, and the buffer is allocated from that stored value.
        setLength((short) (20 + rgce.length));
        data = new byte[getLength()];
        data[19] = (byte) 0xFF;
        // the tokens follow a 20-byte header
        System.arraycopy(rgce, 0, data, 20, rgce.length);
    }

    /**
     * The first two bytes that ByteConverter produces for row and for valueType go to offsets 0
     * and 4. Byte 14 is OR-ed, so flags from earlier calls stay set. valueFormat decides the
     * expected type of value: 1 needs a Double, 2 a Boolean, 3 a Byte and 6 an Integer, and any
     * other type fails the cast.
     */
    void writeValue(int row, byte column, int valueType, int valueFormat, Object value, boolean isString, byte state) {
        System.arraycopy(ByteConverter.getBytes(row), 0, data, 0, 2);
        data[2] = column;
        System.arraycopy(ByteConverter.getBytes(valueType), 0, data, 4, 2);
        data[14] |= state;
        if (isString)
            data[14] |= 8;

        // the cached value occupies bytes 6..13; non-numeric values store a type byte and mark bytes 12..13
        switch (valueFormat) {
            case 1:
                System.arraycopy(ByteConverter.getBytes(((Double) value).doubleValue()), 0, data, 6, 8);
                break;
            case 2: {
                data[6] = 1;
                data[8] = (byte) (((Boolean) value).booleanValue() ? 1 : 0);
                data[12] = (byte) 255;
                data[13] = (byte) 255;
                break;
            }
            case 3: {
                data[12] = (byte) 255;
                data[13] = (byte) 255;
                // The code matching the Recursive flag is stored as type byte 3 with no code. Any
                // other code is stored as type 2, with the code in byte 8.
                byte errCode = (byte) value;
                if (BiffConfig.getCode(BiffFlags.Recursive) == errCode) {
                    data[6] = 3;
                } else {
                    data[6] = 2;
                    data[8] = errCode;
                }
                break;
            }
            case 4: {
                data[6] = 0;
                data[12] = (byte) 255;
                data[13] = (byte) 255;
                break;
            }
            case 6: {
                // The integer is passed through NumberConverter and the 8 bytes of the result fill
                // the value field. As in case 1, bytes 12 and 13 are not marked.
                System.arraycopy(ByteConverter.getBytes(NumberConverter.convert(((Integer) value).intValue())), 0, data, 6, 8);
                break;
            }
            default: {
                data[6] = 3;
                data[12] = (byte) 255;
                data[13] = (byte) 255;
                break;
            }
        }

    }
}
