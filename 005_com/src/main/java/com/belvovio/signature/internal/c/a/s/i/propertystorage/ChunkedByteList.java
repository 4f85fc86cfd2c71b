/*
 * Stores a growable byte sequence as a list of fixed 84000-byte arrays, so growing the sequence
 * adds an array rather than reallocating all the data. appendByte and writeBytes get the write
 * position from getLength, copy into the current chunk, and add a chunk when one fills. They then
 * update lastChunkIndex and lastChunkUsed, the two fields getLength is computed from. byteAt and
 * setByteAt reach any offset by splitting it into a chunk index and an offset inside that chunk.
 * The IList members forward to these methods after casting to Byte.
 */
package com.belvovio.signature.internal.c.a.s.i.propertystorage;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.IEnumerator;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.IList;
import com.belvovio.signature.internal.animation.exceptions.NotImplementedException;
import com.belvovio.signature.internal.c.a.s.ms.System.ArrayCopier;
import com.belvovio.signature.internal.c.a.s.ms.System.MathUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.SystemArray;

import java.util.Iterator;

public class ChunkedByteList implements IList
{
    /**
     * Set to 84000 by the constructor, and addChunk allocates every chunk with exactly this
     * length.
     */
    private final int chunkSize;
    private final GenericList<byte[]> chunks = new GenericList<byte[]>();
    /**
     * Bytes used in the last chunk, from 0 up to chunkSize. It reaches chunkSize when appendByte
     * fills the last chunk, because appendByte adds the next chunk only on the following write.
     */
    private int lastChunkUsed;
    /**
     * Index of the chunk that lastChunkUsed refers to. It is updated only when the write ended in
     * the final allocated chunk.
     */
    private int lastChunkIndex;

    public ChunkedByteList(byte[] buffer)
    {
        chunkSize = 84000;
        // One empty chunk is allocated up front, so the list starts with length 0 and chunk 0 is
        // ready for writing.
        addChunk();
        // A null buffer gives an empty list. Otherwise the buffer's bytes are appended as the
        // initial content.
        if (buffer != null)
            appendBytes(buffer);
    }

    public Byte byteAt(int offset)
    {
        // Example: offset 170000 gives chunk 170000 / 84000 = 2 and an offset of 170000 - 168000 =
        // 2000 inside it.
        int index1 = offset / (getChunkSize());
        int index2 = offset - index1 * (getChunkSize());
        return (chunks.get_Item(index1))[index2];
    }

    public void setByteAt(int offset, Byte value)
    {
        // Uses the same chunk split as byteAt and overwrites in place. The length markers are not
        // touched, so this never extends the data.
        int index1 = offset / (getChunkSize());
        int index2 = offset - index1 * (getChunkSize());
        (chunks.get_Item(index1))[index2] = value.byteValue();
    }

    public void appendByte(Byte value)
    {
        // The write position comes from the length: chunk = length / chunkSize and offset = length
        // % chunkSize.
        int chunkIndex = getWriteChunkIndex();
        int chunkOffset = getWriteChunkOffset();
        if (chunkOffset > getChunkSize() - 1)
        {
            ++chunkIndex;
            chunkOffset = 0;
            if (chunkIndex == chunks.size())
                addChunk();
        }
        // a full last chunk puts the write position at the start of a chunk not yet allocated
        if (chunkIndex == chunks.size())
            addChunk();
        // The post-increment leaves chunkOffset equal to the number of bytes now used in this
        // chunk, which is the value recorded below.
        chunks.get_Item(chunkIndex)[chunkOffset++] = value.byteValue();
        // Records the new end of data only when it lies in the final chunk and is past the
        // recorded end, so the markers never move backward.
        if (chunkIndex == chunks.size() - 1 && (chunkIndex > lastChunkIndex || chunkIndex == lastChunkIndex && chunkOffset > lastChunkUsed))
        {
            lastChunkUsed = chunkOffset;
            lastChunkIndex = chunkIndex;
        }
    }

    public void appendBytes(byte[] buffer)
    {
        // Appends the whole array. A null buffer throws on buffer.length.
        writeBytes(buffer, 0, buffer.length);
    }

    public void writeBytes(byte[] buffer, int offset, int count)
    {
        // As in appendByte, the bytes go after the current end of data. The offset parameter
        // selects where to start in the source array, not a position in the list.
        int chunkIndex = getWriteChunkIndex();
        int chunkOffset = getWriteChunkOffset();
        // Allocates the next chunk when appendByte filled the last one and left the write position
        // at a chunk that does not exist yet.
        if (chunkIndex == chunks.size())
            addChunk();
        int remaining = count;
        int arrayOffset = offset;
        // Single-element arrays carry the updated chunk offset and index back out of
        // copyIntoChunks.
        int[] chunkOffsetRef = new int[]{chunkOffset};
        int[] chunkIndexRef = new int[]{chunkIndex};
        copyIntoChunks(buffer, remaining, arrayOffset, chunkOffsetRef, chunkIndexRef);
        chunkOffset = chunkOffsetRef[0];
        chunkIndex = chunkIndexRef[0];
        // Example: writing 10 bytes at length 83995 copies 5 into chunk 0, adds chunk 1 and copies
        // 5 there. It then records lastChunkIndex 1 and lastChunkUsed 5, which gives a length of
        // 84005.
        if (chunkIndex == chunks.size() - 1 && (chunkIndex > lastChunkIndex || chunkIndex == lastChunkIndex && chunkOffset > lastChunkUsed))
        {
            lastChunkUsed = chunkOffset;
            lastChunkIndex = chunkIndex;
        }
    }

    // Copies across chunk boundaries, adding chunks as they fill up.
    public void copyIntoChunks(byte[] buffer, int remaining, int arrayOffset, int[] chunkOffsetRef, int[] chunkIndexRef)
    {
        int chunkOffset = chunkOffsetRef[0];
        int chunkIndex = chunkIndexRef[0];
        int bytesToCopy;
        do
        {
            // Each pass fills at most the rest of the current chunk. With remaining 0 the loop
            // still runs once and copies nothing.
            bytesToCopy = MathUtils.minInt(remaining, getChunkSize() - chunkOffset);
            ArrayCopier.copy(SystemArray.wrap(buffer), arrayOffset, SystemArray.wrap(chunks.get_Item(chunkIndex)), chunkOffset, bytesToCopy);
            arrayOffset += bytesToCopy;
            remaining -= bytesToCopy;
            // When a chunk fills, the cursor moves to the start of the next chunk, which is
            // allocated if needed. This way the returned position always points into an existing
            // chunk.
            if (chunkOffset + bytesToCopy == getChunkSize())
            {
                ++chunkIndex;
                chunkOffset = 0;
                if (chunkIndex == chunks.size())
                    addChunk();
            }
            else
                chunkOffset += bytesToCopy;
        }
        while (remaining > 0);

        // Hands the final cursor back to the caller through the one-element arrays.
        chunkOffsetRef[0] = chunkOffset;
        chunkIndexRef[0] = chunkIndex;
    }

    public int getChunkSize()
    {
        return chunkSize;
    }

    /**
     * Package-private so ChunkedByteStream can read the chunk arrays directly. It returns the live
     * list field.
     */
    GenericList<byte[]> getChunks()
    {
        return chunks;
    }

    public long getLength()
    {
        if (chunks.size() == 0)
            return 0L;
        // Every chunk except the last is full, so length = (chunks - 1) * chunkSize +
        // lastChunkUsed. For example, 2 chunks with 5 bytes used gives 84005.
        return (chunks.size() - 1) * getChunkSize() + lastChunkUsed;
    }

    @Override
    public void clear()
    {
        throw new NotImplementedException();
    }

    public boolean contains(Byte item)
    {
        throw new NotImplementedException();
    }

    public void copyTo(Byte[] array, int arrayIndex)
    {
        throw new NotImplementedException();
    }

    @Override
    public int size()
    {
        // Narrows the long length to int to meet the IList size contract.
        return (int) getLength();
    }

    @Override
    public IEnumerator<Byte> getGenericEnumerator()
    {
        throw new NotImplementedException();
    }

    public void insertAt(int index, Byte item)
    {
        throw new NotImplementedException();
    }

    @Override
    public void removeAt(int index)
    {
        throw new NotImplementedException();
    }

    private void addChunk()
    {
        chunks.addItem(new byte[getChunkSize()]);
    }

    private int getWriteChunkIndex()
    {
        return toChunkIndex(getLength());
    }

    private int toChunkIndex(long executePosition)
    {
        return (int) (executePosition / getChunkSize());
    }

    private int getWriteChunkOffset()
    {
        // Offset inside the write chunk. It is 0 both for an empty list and right after a chunk
        // has been filled.
        return (int) (getLength() % getChunkSize());
    }

    @Override
    public void set_Item(int index, Object value)
    {
        // The value must be a Byte, or the cast throws ClassCastException.
        setByteAt(index, ((Byte) value));
    }

    @Override
    public Object get_Item(int index)
    {
        return byteAt(index);
    }

    @Override
    public void insertItem(int index, Object item)
    {
        insertAt(index, ((Byte) item));
    }

    @Override
    public void copyToTArray(Object[] array, int arrayIndex)
    {
        copyTo(((Byte[]) array), arrayIndex);
    }

    @Override
    public boolean containsItem(Object item)
    {
        return contains(((Byte) item));
    }

    @Override
    public void addItem(Object item)
    {
        // Adding an item appends it at the end, through appendByte.
        appendByte(((Byte) item));
    }

    @Override
    public com.belvovio.signature.internal.ported.base.runtime.collections.IEnumerator getEnumerator()
    {
        return getGenericEnumerator();
    }

    @Override
    public Iterator iterator()
    {
        return getGenericEnumerator();
    }
}
