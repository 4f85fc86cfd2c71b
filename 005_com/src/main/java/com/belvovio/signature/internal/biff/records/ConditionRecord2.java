/*
 * Encodes one filter condition as a record. Byte 0 holds a value-type tag, byte 1 holds the
 * operator code, and the value follows. Numbers are written as an 8-byte double at offset 2,
 * booleans as a single byte at offset 2, and strings after the 10-byte header.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.spreadsheet.biff.records.common.system.ByteConverter;
import com.belvovio.signature.internal.spreadsheet.biff.records.common.lang.util.ErrorValues;

class ConditionRecord2 extends RecordBase
{
    private static final ErrorValues ERROR_VALUES = new ErrorValues("#DIV/0!", "#N/A", "#NAME?", "#NULL!", "#NUM!", "#REF!", "#VALUE!");

    ConditionRecord2()
    {
        recordId = 0x00ae;
    }

    void fillCondition(FilterCondition condition) throws Exception
    {
        byte opCode = 0x0000;
        opCode = ConvertHelper.toOperatorCode(condition.getFilterOperatorType());

        int dataOffset = 0x0000;

        Object val = condition.getCriteria();

        if (val != null)
        {
            switch (TypeCodeHelper.getTypeCode(val.getClass()))
            {
                // Tag 4 with an 8-byte double at offset 2. The cast requires val to be a Number.
                case 9:
                case 14:
                    recordData = new byte[0x000a];
                    recordData[dataOffset] = 0x04;
                    System.arraycopy(ByteConverter.toBytes(((Number)val).doubleValue()), 0x0000, recordData, 0x0002, 0x0008);
                    break;
                // This branch casts val to boolean, so its type code must correspond to a Boolean.
                // A false value leaves byte 2 at zero.
                case 3:
                    recordData = new byte[0x000a];
                    recordData[dataOffset] = 0x08;

                    if ((boolean)val)
                    {
                        recordData[0x02] = (byte)0x01;
                    }

                    break;
                case 18:
                    String str = (String)val;
                    // A string record is the 10-byte header plus a 4-byte length field and two
                    // bytes per character, so "abc" gives 10 + 4 + 6 = 20 bytes.
                    recordData = new byte[0x000a + (0x0004 + str.length() * 0x0002)];
                    recordData[dataOffset] = 0x06;
                    RecordHelper.writeString(recordData, 0x000a, str);
                    break;
                default:
                    // Unrecognized types get a 10-byte record with tag 0, but they still receive
                    // the operator code below.
                    recordData = new byte[0x000a];
                    break;
            }

            // The operator goes at offset 1 for every non-null criterion.
            dataOffset++;
            recordData[dataOffset] = opCode;
        }
        else
        {
            // A null criterion leaves all 10 bytes zero, including the operator byte.
            recordData = new byte[0x000a];
        }
    }
}
