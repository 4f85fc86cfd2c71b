/*
 * Pairs an encoder layered over the output stream with the stream dictionary entries that declare
 * it.
 */
package com.belvovio.signature.internal.pattern;

import com.belvovio.signature.internal.system.io.ByteStream;

abstract class StreamFilter {
	
    abstract ByteStream wrapStream(ByteStream stream);
    abstract void writeFilter(PdfStreamWriter writer);
}
