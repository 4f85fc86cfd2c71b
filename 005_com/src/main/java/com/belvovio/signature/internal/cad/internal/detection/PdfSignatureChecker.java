/*
 * Accepts a stream as PDF only if its first five bytes can be read and spell the %PDF- signature.
 * It rewinds, reads five bytes and rejects a short read. Then it checks the first four byte values
 * against the codes of '%', 'P', 'D' and 'F'. A final prefix test on the decoded text adds the
 * hyphen.
 */
package com.belvovio.signature.internal.cad.internal.detection;

import com.belvovio.signature.internal.external.engine.cad.BreakType;
import com.belvovio.signature.internal.external.engine.cad.PointCollection;
import com.belvovio.signature.internal.external.engine.cad.internal.conversion.NumberConverter;
import com.belvovio.signature.internal.external.engine.cad.internal.encoding.TextDecoder;
import com.belvovio.signature.internal.external.engine.cad.internal.text.Strings;

/**
 * The pdf signature checker.
 */
public class PdfSignatureChecker {
    /**
     * Checks whether the input stream contains pdf header.
     *
     * @param stream         The input stream.
     * @param validatorNames Skipped
     * @return Checking result.
     */
    public boolean isPdf(BreakType stream, PointCollection validatorNames) {
        stream.seekBegin();
        byte[] headerBytes = new byte[5];
        // A stream shorter than five bytes, or a read that returns fewer, is rejected before any
        // byte is inspected.
        if (stream.getStream().read(headerBytes, 0, headerBytes.length) < headerBytes.length) return false;
        // The text is decoded here but used only by the final prefix test.
        String header = new TextDecoder().decode(headerBytes);
        // %PDF
        if (NumberConverter.toInt((Object) headerBytes[0], 6) != 0x25 ||
                NumberConverter.toInt((Object) headerBytes[1], 6) != 0x50 ||
                NumberConverter.toInt((Object) headerBytes[2], 6) != 0x44 ||
                NumberConverter.toInt((Object) headerBytes[3], 6) != 0x46) return false;
        // The byte checks cover four characters; this test adds the fifth, the hyphen, and leaves
        // the stream just past the bytes read.
        return Strings.startsWith(header, "%PDF-");
    }
}
