package com.aspose.tasks.private_.imaging2;

import com.aspose.tasks.private_.NumericConverter.ArrayConverter;

/**
 * Calculates to four bytes alignment
 */
public class RowAlignment
{

    /**
     * Aligns the specified value to four byte boundary.
     *
     * @param value the value
     * @return aligned value
     */
    public static long alignToFourBytes(long value)
    {
        // Adds 4 - (value % 4) unless that amount is 4. For example, 13 has remainder 1 and
        // becomes 16, while 12 stays 12.
        long result = value;
        long t2 = ArrayConverter.convert(ArrayConverter.convert(value, 10) % 4L, 10);
        long addUntilAligned = 4L - t2;

        if (ArrayConverter.convertBoxed(Long.valueOf(addUntilAligned), 10) != 4L)
        {
            long tmp = ArrayConverter.convert(result, 10) + ArrayConverter.convert(addUntilAligned, 10);
            result = ArrayConverter.convert(tmp, 10);
        }

        return result;
    }

}
