/*
 * Declares image data as /DCTDecode and wraps the output in a FilterStreamBase, adding no encoding
 * step of its own.
 */
package com.belvovio.signature.internal.pattern;

import com.belvovio.signature.internal.system.io.ByteStream;

class DctFilter extends StreamFilter {
    
    @Override
    ByteStream wrapStream(ByteStream stream) {
        return new FilterStreamBase(stream);
    }
	
    @Override
    void writeFilter(PdfStreamWriter writer) {
        writer.writeEntry("/Filter", "/DCTDecode");
    }
}
