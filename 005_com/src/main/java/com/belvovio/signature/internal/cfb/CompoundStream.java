/*
 * Keeps one compound-file stream as bytes in a growable buffer. The buffer is filled either by
 * appending through write or by copying the sectors of a chain that a FatTable resolves, read from
 * a CompoundFileSource or from a list of DataBlocks. The inherited streamSize counts the valid
 * bytes, while buffer.length is only capacity. toArray trims the data to streamSize, and split and
 * countSectors cut it back into fixed-size blocks. When loadFromBlocks cannot resolve its chain it
 * sets corrupted; after that, write, split, getBuffer and toArray throw
 * InvalidOperationException2.
 */
package com.belvovio.signature.internal.cfb;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.core.base.shared.impl.conversion.TypeHelper;
import com.belvovio.signature.internal.core.base.shared.impl.propertystorage.ArrayHelper;
import com.belvovio.signature.internal.core.base.shared.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.base.shared.ms.System.MathUtils;
import com.belvovio.signature.internal.core.base.shared.ms.System.SystemArray;

// Stream stored inside a compound file.
public class CompoundStream extends DirectoryEntry
{
    private byte[] buffer = null;
    /**
     * Only ever set to true, by a failed chain lookup, so a corrupted stream stays unusable for
     * the rest of its life.
     */
    private boolean corrupted = false;

    // Creates an empty stream.
    public CompoundStream()
    {
        buffer = new byte[10];
        objectType = 2;

    }

    // Creates an empty stream with the given name.
    public CompoundStream(String name)
    {
        buffer = new byte[10];
        objectType = 2;
        setName(name);
    }

    // Loads the stream from the sector chain starting at startIndex.
    public CompoundStream(int startIndex, FatTable fatChain, CompoundFileSource owner)
    {
        loadFromSource(startIndex, fatChain, owner);
        objectType = 2;
    }

    public CompoundStream(int size)
    {
        buffer = new byte[size];
        objectType = 2;
    }

    private void checkCorrupted()
    {
        if (corrupted)
        {
            throw new InvalidOperationException2("The stream data is corrupted");
        }
    }

    /**
     * Appends after the first streamSize bytes and returns false only for an empty array. A null
     * array fails on data.length before the corrupted check runs.
     */
    public final boolean write(byte[] data)
    {
        int size = data.length;
        checkCorrupted();
        ensureCapacity(this.streamSize + size);
        SystemArray.copy(SystemArray.wrap(data), 0, SystemArray.wrap(buffer), this.streamSize, size);
        this.streamSize += size;
        return (size != 0);
    }

    private void ensureCapacity(int size)
    {
        int length = buffer.length;
        if (size > length)
        {
            // Grows to one and a half times plus one, or to the requested size when that is
            // larger: capacity 10 with a request of 12 gives 16, and with a request of 40 gives
            // 40.
            int toAlloc = length * 3 / 2 + 1;
            if (toAlloc < size)
            {
                toAlloc = size;
            }
            byte[] newData = new byte[toAlloc];
            SystemArray.copy(SystemArray.wrap(buffer), SystemArray.wrap(newData), buffer.length);
            buffer = newData;
        }
    }

    public final GenericList<DataBlock> split(int sectorSize)
    {
        checkCorrupted();
        GenericList<DataBlock> list = new GenericList<DataBlock>();
        int pos = 0;
        // The do-while always yields at least one block. At sector size 512, 1000 bytes give one
        // full block and one holding 488 bytes plus 24 bytes of -1 padding; an empty stream gives
        // one block of padding only.
        do
        {
            byte[] bytes = new byte[sectorSize];
            ArrayHelper.fillBytes(bytes, (byte) -1);
            int copySize = ((pos + sectorSize) < this.streamSize) ? sectorSize : (this.streamSize - pos);
            SystemArray.copy(SystemArray.wrap(buffer), pos, SystemArray.wrap(bytes), 0, copySize);
            list.addItem(new DataBlock(bytes));
            pos += sectorSize;
        } while (pos < this.streamSize);
        return list;
    }

    public final int countSectors(int sectorSize)
    {
        // Rounds up: 1000 bytes at 512 per sector give 2, while 0 bytes give 0 even though split
        // returns one block.
        return TypeHelper.toInt(MathUtils.ceiling(this.streamSize / ((double) sectorSize)), 14);
    }

    public final void loadFromSource(int startIndex, FatTable fatChain, CompoundFileSource owner)
    {
        int[] chain = fatChain.getChain(startIndex);
        int sectorSize = owner.getSector(0).getData().length;
        int size = getStreamSize();
        // The declared size must be non-negative and must fit in the chain. Widening to long keeps
        // a long chain from overflowing the check, and a declared size of 0 reads the whole chain.
        if (size < 0 || ((long) chain.length * sectorSize) < size)
        {
            throw new BaseException("Size of entry less that it is declared!");
        }
        if (size == 0)
        {
            size = chain.length * sectorSize;
        }
        this.buffer = new byte[size];
        // Copies whole sectors until the rest fits in one, then copies only that rest and stops.
        // Size 1000 at 512 per sector copies 512 bytes, then 488 bytes at offset 512, and any
        // later chain entries are ignored.
        for (int i = 0; i < chain.length; i++)
        {
            DataBlock block = owner.getSector(chain[i]);
            if (size <= sectorSize)
            {
                SystemArray.copy(SystemArray.wrap(block.getData()), 0, SystemArray.wrap(buffer), i*sectorSize, size);
                break;
            }
            SystemArray.copy(SystemArray.wrap(block.getData()), 0, SystemArray.wrap(buffer), i * sectorSize, sectorSize);
            size -= sectorSize;
        }
    }

    public final void loadFromBlocks(int startIndex, FatTable fatChain, GenericList<DataBlock> dataBlocks)
    {
        if (startIndex < 0) return;

        int[][] chainRef = {null};
        // Unlike loadFromSource, a chain lookup that throws is absorbed here and marks the stream
        // corrupted. A negative start returns earlier, before anything changes.
        boolean failed = !tryGetChain(startIndex, fatChain, chainRef);
        int[] chain = chainRef[0];
        if (failed)
        {
            corrupted = true;
            return;
        }

        int sectorSize = dataBlocks.get_Item(0).getData().length;
        int size = getStreamSize();
        if (size < 0 || ((long) chain.length * sectorSize) < size)
        {
            throw new BaseException("Size of entry less that it is declared!");
        }
        if (size == 0)
        {
            size = chain.length * sectorSize;
        }
        this.buffer = new byte[size];
        for (int i = 0; i < chain.length; i++)
        {
            DataBlock dataBlock = dataBlocks.get_Item(chain[i]);
            if (size <= sectorSize)
            {
                SystemArray.copy(SystemArray.wrap(dataBlock.getData()), 0, SystemArray.wrap(buffer), i * sectorSize, size);
                break;
            }
            SystemArray.copy(SystemArray.wrap(dataBlock.getData()), 0, SystemArray.wrap(buffer), i * sectorSize, sectorSize);
            size -= sectorSize;
        }
    }

    public final byte [] getBuffer()
    {      
        checkCorrupted();
        // Returns the internal array itself, not a copy, so writes through it change this stream,
        // and its length can exceed streamSize.
        return buffer;
    }

    public final byte[] toArray()
    {      
        checkCorrupted();
        byte[] bytes = new byte[this.streamSize];
        SystemArray.copy(SystemArray.wrap(buffer), SystemArray.wrap(bytes), this.streamSize);
        return bytes;
    }

    private boolean tryGetChain(int startSec, FatTable fatChain, int[][] chain)
    {
        chain[0] = null;

        try
        {
            chain[0] = fatChain.getChain(startSec);
            return true;
        }
        catch (RuntimeException exception1)
        {
            corrupted = true;
        }

        return false;
    }

}
