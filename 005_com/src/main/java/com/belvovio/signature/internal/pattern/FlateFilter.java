/*
 * Compresses stream data through a FlateEncodeStream and declares it in the stream dictionary as
 * /FlateDecode.
 */
package com.belvovio.signature.internal.pattern;

import com.belvovio.signature.internal.system.io.ByteStream;

class FlateFilter extends StreamFilter {
    
    @Override
    ByteStream wrapStream(ByteStream stream) {
        return new FlateEncodeStream(stream);
    }
	
    @Override
    void writeFilter(PdfStreamWriter writer) {
        writer.writeEntry("/Filter", "/FlateDecode");
    }
}
