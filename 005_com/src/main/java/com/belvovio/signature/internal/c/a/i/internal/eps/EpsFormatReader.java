/*
 * Picks an EPS decoder for a stream by trying the binary parser first and falling back to the
 * text-preview parser. Each parser is borrowed from the shared pools in EpsParserPools and always
 * handed back afterwards. The first attempt that yields an image wins, and reading fails with an
 * ArgumentException3 when neither does.
 */
package com.belvovio.signature.internal.c.a.i.internal.eps;

import com.belvovio.signature.internal.c.a.i.fileformats.eps.EpsBinaryImage;
import com.belvovio.signature.internal.c.a.i.fileformats.eps.EpsImage;
import com.belvovio.signature.internal.c.a.i.fileformats.eps.EpsPreviewImage;
import com.belvovio.signature.internal.c.a.i.internal.Exceptions.ArgumentException3;
import com.belvovio.signature.internal.c.a.i.internal.types.TypeHelper;
import com.belvovio.signature.internal.system.io.ByteStream;

/**
 * Reader for all supported EPS formats
 */
public class EpsFormatReader {

    /**
     * Read given stream as one of supported Eps subformats
     *
     * @param stream Stream
     * @return Eps file  as Image from one of supported subformats
     * @throws ArgumentException3
     */
    public EpsImage read(ByteStream stream) {
        // Rewinds the stream so the binary attempt reads from the very first byte.
        stream.setPosition(0L);
        // try binary format
        EpsImage epsImage = tryBinary(stream);
        if (epsImage == null) {
            // try text format
            epsImage = tryText(stream);
        }

        // Null at this point means both subformats rejected the data.
        if (epsImage == null) {
            throw new ArgumentException3("Provided stream doesn't contain any supported EPS subformat data");
        }
        return epsImage;
    }

    private EpsBinaryImage tryBinary(ByteStream stream) {
        BinaryEpsParser binaryParser = EpsParserPools.acquireBinaryParser();
        try {
            return TypeHelper.cast(
                    binaryParser.read(stream), EpsBinaryImage.class);

        } finally {
            // Runs in finally so the parser goes back to its pool, and is reset there, even when
            // parsing throws.
            EpsParserPools.releaseBinaryParser(binaryParser);
        }
    }

    private EpsPreviewImage tryText(ByteStream stream) {
        EpsPreviewParser textParser = EpsParserPools.acquireTextParser();
        try {
            return TypeHelper.cast(textParser.read(stream), EpsPreviewImage.class);

        } finally {
            EpsParserPools.releaseTextParser(textParser);
        }
    }
}
