/*
 * Holds an owner, a version set to 1 and an entry size, and with the long constructor a 4-byte
 * buffer that holds the value's low 32 bits. Calling dispose forwards to release(true).
 */
package com.belvovio.signature.internal.imaging.codec;

import com.belvovio.signature.internal.c.a.s.i.interop.BufferCopy;
import com.belvovio.signature.internal.thirdparty.graphics.engine.ms.System.Disposable;
import com.belvovio.signature.internal.thirdparty.graphics.engine.ms.System.UniqueId;

public final class BufferPointer implements Disposable {
    private PresetFormatId owner;
    private int version;
    private int entrySize;

    private int length;
    private UniqueId buffer;

    private BufferPointer()
    {
    }

    public BufferPointer(PresetFormatId owner, long value)
    {
        this.owner = owner;
        this.version = 1;
        this.entrySize = 4;
        // Allocates entrySize bytes, which here is 4, exactly the room for the single int written
        // below.
        this.buffer = BufferCopy.allocate(this.entrySize);
        // The cast keeps only the low 32 bits, so 0x100000005L is stored as 5 in both length and
        // the buffer.
        this.length = (int)value;

        int val = (int)value;
        BufferCopy.writeInt(this.buffer, val);
    }


    @Deprecated
    public BufferPointer(PresetFormatId owner, int length)
    {
        this.owner = owner;
        this.version = 1;
        // This constructor allocates no buffer, so buffer stays null.
        this.entrySize = 1;
        this.length = length;
    }

    public PresetFormatId getOwner() {
        return owner;
    }

    @Deprecated
    @SuppressWarnings("WeakerAccess")
    public int getLength() {
        return length;
    }

    @SuppressWarnings("WeakerAccess")
    public int getVersion() {
        return version;
    }

    public int getEntrySize() {
        return entrySize;
    }

    private void release(boolean disposing)
    {
    }

    @Override
    public void dispose()
    {
        this.release(true);
    }
}
