package com.belvovio.signature.internal.pdf;

import java.io.IOException;
import java.net.URL;

/**
 * Base for character sources that track position, line and column and turn them into Marker
 * objects chained to the parent source's marker. saveState copies the buffer, the buffer position
 * and four counters into a ReaderState. restoreState copies back only those four counters. Each
 * marker's offset is the absolute position plus the offset within the current buffer.
 */
public abstract class SourceReader extends SourceBase
{
    private String sourceName;
    private SourceLocation location;
    protected char[] buffer;
    protected int bufferPos;
    private long position;
    private int line;
    private int lineStart;
    private int charOffset;
    private transient Marker cachedMarker;
    
    protected SourceReader(final SourceBase parent, final String nodeName, final String sourceName, final SourceLocation location) {
        super(parent, nodeName);
        this.position = 0L;
        // Lines count from 1, while the position and offsets count from 0.
        this.line = 1;
        this.lineStart = 0;
        this.charOffset = 0;
        this.cachedMarker = null;
        this.location = location;
        this.sourceName = sourceName;
    }
    
    @Override
    public final URL getSourceUrl() throws IOException {
        // Returns null when no location was given, and getSystemId does the same.
        return (this.location == null) ? null : this.location.toUrl();
    }
    
    @Override
    public final String getSystemId() {
        return (this.location == null) ? null : this.location.toString();
    }
    
    @Override
    protected abstract void applyState(final ReaderState p0);
    
    @Override
    public final void restoreState(final ReaderState state) {
        this.charOffset = state.charOffset;
        this.position = state.position;
        this.line = state.line;
        this.lineStart = state.lineStart;
    }
    
    @Override
    public final void saveState(final ReaderState state) {
        state.buffer = this.buffer;
        state.bufferPos = this.bufferPos;
        state.charOffset = this.charOffset;
        state.position = this.position;
        state.line = this.line;
        state.lineStart = this.lineStart;
    }
    
    @Override
    protected final Marker currentMarker() {
        // The offset points at the last consumed character, hence the minus one; position 100 with
        // charOffset 5 gives 104, and with lineStart 2 the column is 4.
        final long marker = this.position + this.charOffset - 1L;
        return this.createMarker(marker, this.line, this.charOffset - this.lineStart + 1);
    }
    
    @Override
    public final Marker createMarker(final long offset, final int line, final int column) {
        Marker parentMarker;
        if (this.parent == null) {
            parentMarker = null;
        }
        else {
            // The parent's marker is fetched once and reused for every later marker of this
            // reader, so it reflects the parent's position at the first call.
            if (this.cachedMarker == null) {
                this.cachedMarker = this.parent.currentMarker();
            }
            parentMarker = this.cachedMarker;
        }
        return new Marker(parentMarker, this.sourceName, this.getSystemId(), offset, line, column);
    }
}
