/*
 * Abstract base for resources named by a UnicodeString key. save writes the key and then the
 * subclass's saveData output, while subclasses supply getLength and the data writing.
 */
package com.belvovio.signature.internal.common.api.imaging.fileformats.psd.layers.layerresources;

import com.belvovio.signature.internal.drawing.OffsetStream;

public abstract class LayerResource2
{
    private UnicodeString keyName;

    public LayerResource2(UnicodeString keyName)
    {
        // Null is rejected with ArgumentNullException2, so every instance has a key.
        if (keyName == null)
        {
            throw new com.belvovio.signature.internal.core.api.imaging.internal.Exceptions.ArgumentNullException2("keyName");
        }
        this.keyName = keyName;
    }

    public UnicodeString getKeyName()
    {
        return this.keyName;
    }

    public abstract int getLength();

    public void save(OffsetStream oStream)
    {
        keyName.save(oStream);
        saveData(oStream);
    }

    protected abstract void saveData(OffsetStream oStream);

    protected int getHeaderLength()
    {
        // Four bytes plus the key's own length. Example: a four-byte key has length 8, giving a
        // header of 12.
        int headerLength = 4;
        if (keyName != null)
        {
            headerLength += keyName.getLength();
        }
        return headerLength;
    }
}
