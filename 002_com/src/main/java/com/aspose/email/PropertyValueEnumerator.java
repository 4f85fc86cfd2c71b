/*
 * Enumerates one MapiPropertyValue for each entry in the source's hash table, reading each value
 * with the stored header. hasNext does the work: it reads the entry at index, stores it as current
 * and advances the index, while next only returns current. Each hasNext call therefore consumes
 * one entry, and calling it twice without next skips one.
 */
package com.aspose.email;

import com.aspose.email.system.BitConverter;
import com.aspose.email.system.collections.generic.IGenericEnumerable;
import com.aspose.email.system.collections.generic.IGenericEnumerator;

class PropertyValueEnumerator implements IGenericEnumerable<MapiPropertyValue>, IGenericEnumerator
{

    private final PropertyStreamReader source;
    private final byte[] header;
    private final long count;

    public PropertyValueEnumerator(byte[] header, PropertyStreamReader source)
    {
        this.source = source;
        this.header = header;
        // The first four header bytes are read as an unsigned 32-bit count and kept in a long, so
        // values above 2147483647 stay positive.
        this.count = BitConverter.toUInt32(this.header, 0);
    }

    public final byte[] getHeader()
    {
        return header;
    }

    public final long getCount()
    {
        return count;
    }

    private MapiPropertyValue current;

    public final MapiPropertyValue getCurrent()
    {
        return this.current;
    }

    /**
     * Returns this same object, so every loop over it shares one index, and reset is needed before
     * the entries can be enumerated again.
     */
    @Override
    public final IGenericEnumerator<MapiPropertyValue> iterator()
    {
        return this;
    }

    private int index = 0;

    @Override
    public final boolean hasNext()
    {

        if (index < source.getHashTable().getEntries().length)
        {
            HashEntry hashEntry = source.getHashTable().getEntries()[index];
            byte[] vBytes = null;
            try
            {
                vBytes = source.readValue(hashEntry, header);
            }
            catch (RuntimeException ex)
            {
                // a value that cannot be read is passed on as null
            }
            // Masking with 0xffffffffL widens the hash without sign extension: a hash of -1
            // becomes 4294967295.
            current = new MapiPropertyValue(hashEntry.getHash() & 0xffffffffL, vBytes, true);
            index++;
            return true;
        }
        else
        {
            return false;
        }
    }

    @Override
    public final void reset()
    {
        index = 0;
    }

    @Override
    public final void dispose()
    {

    }

    @Override
    public void remove()
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object next()
    {
        return getCurrent();
    }
}
