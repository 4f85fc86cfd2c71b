/*
 * Compresses a whole byte array in one pass with java.util.zip.Deflater at the given level and
 * returns the compressed bytes.
 */
package com.belvovio.signature.internal.deflate;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.Deflater;

class Deflate
{
    public static byte[] deflate(byte[] input, int level) throws IOException
    {
        Deflater compressor = new Deflater(level);
        compressor.setInput(input);
        ByteArrayOutputStream bos = new ByteArrayOutputStream(input.length);

        // finish() must come before the loop, or finished() never becomes true and the loop would
        // not end.
        compressor.finish();
        // Output is drained in 1024-byte pieces until the end of the compressed stream.
        byte[] buf = new byte[1024];
        while (!compressor.finished())
        {
            int count = compressor.deflate(buf);
            bos.write(buf, 0, count);
        }

        bos.close();
        byte[] compressedData = bos.toByteArray();

        return compressedData;
    }
}
