package com.aspose.tasks.private_.encoding;

import com.aspose.tasks.private_.errors.ArgumentException;
import com.aspose.tasks.private_.errors.ArgumentNullException;
import com.aspose.tasks.private_.errors.ArgumentOutOfRangeException;

public final class DecoderReplacementFallbackBuffer extends DecoderFallbackBuffer {
    private boolean active;
    private int position;
    private String replacement;

    public DecoderReplacementFallbackBuffer(DecoderReplacementFallback fallback) {
        if (fallback == null) {
            throw new ArgumentNullException("fallback");
        }

        this.replacement = fallback.getReplacement();
        this.position = 0;
    }

    @Override
    public int getRemaining() {
        return (this.active) ? this.replacement.length() - this.position : 0;
    }

    @Override
    public boolean fallback(byte[] bytesUnknown, int index) {
        if (bytesUnknown == null) {
            throw new ArgumentNullException("bytesUnknown");
        }

        if ((this.active) && (this.getRemaining() != 0)) {
            throw new ArgumentException("Reentrant Fallback method invocation occured. It might be because either this FallbackBuffer is incorrectly shared by multiple threads, invoked inside Encoding recursively, or Reset invocation is forgotten.");
        }

        if (index < 0 || bytesUnknown.length < index) {
            throw new ArgumentOutOfRangeException("index");
        }
        this.active = true;
        this.position = 0;

        return (this.replacement.length() > 0);
    }

    @Override
    public char getNextChar() {
        if (!this.active) {
            return '\u0000';
        }

        if (this.position >= this.replacement.length()) {
            return '\u0000';
        }

        return this.replacement.charAt(this.position++);
    }

    @Override
    public void reset() {
        this.active = false;
        this.position = 0;
    }

}
