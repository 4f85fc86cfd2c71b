package com.belvovio.signature.internal.c.a.s.i.imaging2;

import com.belvovio.signature.internal.common.shaded.core.ex.ArgumentNullException;
import com.belvovio.signature.internal.io.file.RandomAccessStream;

/// <summary>
/// Represents an entity for working with stream state and buffering.
/// </summary>
public abstract class BufferStreamState extends DisposableBase {
    /// <summary>
    /// Gets internal stream buffer.
    /// </summary>
    private OffsetStream buffer;

    public OffsetStream getBuffer() {
        return buffer;
    }

    /**
     * A null buffer is rejected. The hook runs before the field changes, so an override still sees
     * the old buffer through getBuffer(). The finally assigns the new buffer even if the hook
     * throws. The old buffer is not disposed here.
     */
    public void setBuffer(OffsetStream value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }
        try {
            onBufferChanged(value);
        } finally {
            buffer = value;
        }
    }

    protected void onBufferChanged(OffsetStream newBuffer) {
    }

    /// <summary>
    /// Gets a value indicating whether layer is in use.
    /// </summary>
    public abstract boolean isLayerInUse();

    /// <summary>
    /// Applies encoder default values.
    /// </summary>
    public abstract void applyDefaultState();

    /// <summary>
    /// Prepares stream for using by specifying stream associated with state.
    /// </summary>
    /// <param name="stream">The stream to prepare.</param>
    public void prepareStream(RandomAccessStream stream) {
        throwIfDisposed();
        // Defaults are reapplied only for the buffer's own base stream while the layer is not in
        // use. applyDefaultState may move the stream, so the position is saved and restored around
        // it. processStream runs in every case.
        if (buffer != null && stream == buffer.getBaseStream() && !isLayerInUse()) {
            // preserve current stream position
            long position = stream.getPosition();
            applyDefaultState();
            // restore current stream position
            stream.setPosition(position);
        }
        processStream(stream);
    }

    /// <summary>
    /// Concrete realizations should override this method for processing stream.
    /// </summary>
    /// <param name="stream">The stream to process.</param>
    protected abstract void processStream(RandomAccessStream stream);

    /// <summary>
    /// Disposes managed resources.
    /// </summary>
    @Override
    protected void disposeManaged() {
        // The buffer is owned by this state. It is cleared after disposal, so a second dispose
        // skips it.
        if (buffer != null) {
            buffer.dispose();
            buffer = null;
        }
        super.disposeManaged();
    }

}
