/*
 * Parses a GIF application extension block. canRead tests the introducer and label in the next two
 * bytes. readBlock validates a 14-byte header, splits it into an 8-byte identifier and a 3-byte
 * authentication code, then gathers the data sub-blocks that follow. canRead consumes the bytes it
 * tests, but readBlock checks the introducer at block[0] itself, so readBlock expects the stream
 * to be positioned at the introducer byte.
 */
package com.belvovio.signature.internal.c.a.b.i.gif;

import com.belvovio.signature.internal.thirdparty.imaging.engine.core.Numbers.ArgumentNullException2;
import com.belvovio.signature.internal.thirdparty.imaging.engine.core.conversion.IntBits;
import com.belvovio.signature.internal.thirdparty.imaging.engine.core.exceptions.GifFormatException;
import com.belvovio.signature.internal.thirdparty.imaging.engine.core.gifblocks.GifApplicationExtensionBlock;
import com.belvovio.signature.internal.thirdparty.imaging.engine.core.gifformat.AssignmentList;
import com.belvovio.signature.internal.thirdparty.imaging.engine.core.gifformat.NodeContainer;
import com.belvovio.signature.internal.thirdparty.imaging.engine.core.palettes.ColorPalette;
import com.belvovio.signature.internal.thirdparty.imaging.engine.core.streams.PointCollection;
import com.belvovio.signature.internal.arrays.SystemArray;
import com.belvovio.signature.internal.thirdparty.imaging.engine.core.text.Encodings;

public class GifApplicationExtension extends GifBlockParser
{

    @Override
    public boolean canRead(PointCollection streamContainer)
    {
        if (streamContainer == null)
        {
            throw new ArgumentNullException2("streamContainer");
        }
        boolean result = false;
        byte[] buffer = new byte[2];
        // A short read, such as a stream with fewer than two bytes left, leaves result false
        // instead of throwing.
        if (streamContainer.read(buffer) == buffer.length)
        {
            result = (IntBits.toInt(Byte.valueOf(buffer[0]), 6) == IntBits.toInt(Byte.valueOf((byte)33), 6)) && (IntBits.toInt(Byte.valueOf(buffer[1]), 6) == IntBits.toInt(Byte.valueOf((byte)-1), 6));
        }
        return result;
    }

    @Override
    public AssignmentList readBlock(PointCollection streamContainer, ColorPalette loadOptions)
    {
        // Fourteen bytes are read: introducer, label, block-size byte, then the 11 header bytes
        // that hold the identifier and the authentication code.
        byte[] block = NodeContainer.readBytes(streamContainer, 11 + 3);
        if (IntBits.toInt(Byte.valueOf(block[0]), 6) != IntBits.toInt(Byte.valueOf((byte)33), 6))
        {
            throw new GifFormatException("Extension introducer is unexpected for gif application extension block.");
        }
        if (IntBits.toInt(Byte.valueOf(block[1]), 6) != IntBits.toInt(Byte.valueOf((byte)-1), 6))
        {
            throw new GifFormatException("Extension label is unexpected for gif application extension block.");
        }
        int blockSize = IntBits.toInt(block[2], 6);
        if (blockSize != IntBits.toInt(Byte.valueOf((byte)11), 6))
        {
            // Only the "ICCRGBG1012" extension may have a larger header; the surplus bytes are skipped
            if (Encodings.getTextEncoding().getString(block, 3, 11).equals("ICCRGBG1012") && blockSize > 11)
            {
                // This skips the blockSize - 11 surplus header bytes so that readSubBlocks starts
                // at the first data sub-block; for example, a block size of 13 skips 2 bytes.
                streamContainer.seek(blockSize - 11, 1);
            }
            else
            {
                // Any other size is rejected, including one smaller than 11 and a larger one with
                // a different identifier.
                throw new GifFormatException("Block size is incorrect for gif application extension block.");
            }
        }
        // The identifier and code always come from the first 11 header bytes, even when surplus
        // header bytes were skipped.
        String applicationIdentifier = Encodings.getTextEncoding().getString(block, 3, 8);
        byte[] applicationAuthenticationCode = new byte[3];
        SystemArray.copyRange(SystemArray.wrap(block), 11, SystemArray.wrap(applicationAuthenticationCode), 0, 3);
        byte[] applicationData = NodeContainer.readSubBlocks(streamContainer);
        return new GifApplicationExtensionBlock(applicationIdentifier, applicationAuthenticationCode, applicationData);
    }
}
