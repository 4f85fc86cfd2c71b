/*
 * Holds named entries, either ByteSource streams or nested CompoundStorage objects, in a map
 * ordered by CaseInsensitiveComparator. Streams are rewound before they are returned, and the
 * Required variants turn a missing entry into an IllegalStateException. A StorageFormat is kept
 * alongside the entries; this class only stores and exposes it.
 */
package com.belvovio.signature.internal.pdf;

public class CompoundStorage extends AttributeMap
{
    public CompoundStorage()
    {
        this(StorageFormat.Default);
    }

    public CompoundStorage(StorageFormat format)
    {
        super(new CaseInsensitiveComparator());
        this.format = format;
    }


    public final void addStream(String name, ByteSource stream)
    {
        super.put(name, stream);
    }

    public final void addStorage(String name, CompoundStorage storage)
    {
        super.put(name, storage);
    }


    /**
     * Resets the stored stream to position 0 on each lookup, so every caller starts reading from
     * the beginning.
     */
    public final ByteSource getStream(String name) throws Exception
    {
        ByteSource stream = Adapters.<ByteSource> cast(this.get(name),ByteSource.class);
        if ((stream) != null)
        {
            stream.setPosition(0L);
        }

        return stream;
    }

    public final ByteSource getRequiredStream(String name) throws Exception
    {
        ByteSource stream = this.getStream(name);
        if (stream == null)
        {
            throw new IllegalStateException(StringHelper.format("Cannot find stream '{0}' in the storage.", name));
        }

        return stream;
    }

    /**
     * This is a direct cast, so a stream stored under the name makes it throw ClassCastException
     * instead of returning null.
     */
    public final CompoundStorage getStorage(String name)
    {
        return (CompoundStorage) this.get(name);
    }

    public final CompoundStorage getRequiredStorage(String name)
    {
        CompoundStorage storage = this.getStorage(name);
        if (storage == null)
        {
            throw new IllegalStateException(StringHelper.format("Cannot find storage '{0}'.", name));
        }

        return storage;
    }


    private StorageFormat format = StorageFormat.Default;

    public final StorageFormat getFormat()
    {
        return this.format;
    }

    public final void setFormat(StorageFormat value)
    {
        this.format = value;
    }

}
