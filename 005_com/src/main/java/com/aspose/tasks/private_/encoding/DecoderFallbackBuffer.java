/*
 * Per-use fallback state: fallback receives the bad bytes, then getNextChar yields replacements
 * while getRemaining counts them.
 */
package com.aspose.tasks.private_.encoding;

public abstract class DecoderFallbackBuffer {
    protected DecoderFallbackBuffer(){
    }

    public abstract int getRemaining();

    public abstract boolean fallback(byte[] bytesUnknown, int index);

    public abstract char getNextChar();

    public void reset(){
    }

}
