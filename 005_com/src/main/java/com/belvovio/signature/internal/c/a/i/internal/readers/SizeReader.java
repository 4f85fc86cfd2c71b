/*
 * Reads a Size as two consecutive ints; Java evaluates arguments left to right, so the first int
 * read becomes the first constructor argument.
 */
package com.belvovio.signature.internal.c.a.i.internal.readers;

import com.belvovio.signature.internal.drawing.Size;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.io.BinaryReader;

public class SizeReader
{
    public static Size readSize(BinaryReader reader)
    {
        return new Size(reader.readInt(), reader.readInt());
    }
}
