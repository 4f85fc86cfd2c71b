/*
 * Describes a header made of an entry count, four int hash slots, an offset and a packed table
 * value, plus an array of HashEntry records sized from the count. toBytes writes the header
 * fields, then every entry, through MessageStreamWriter into a memory stream and returns the
 * bytes.
 */
package com.aspose.email;

import com.aspose.email.internal.n.MessageStreamWriter;
import com.aspose.email.system.io.MemoryStream;

class FileHeader2 

{

    private final byte entryCount;  
  
    private final int hashes[] = new int[4];  
  
    private final long offset;  
  
    private final HashEntry[] hashEntries;  
  
    private PackedDateTime callbackInvoker;

    public FileHeader2(byte entryCount, long offset, long table)

    {

        this.entryCount = entryCount;  
        this.offset = offset;  
        this.callbackInvoker = new PackedDateTime(table);  
        // The count byte is masked with 0xFF so counts above 127 still give a positive length; for
        // example, byte -1 yields 255 slots. The slots start null and are filled through
        // getEntries.
        this.hashEntries = new HashEntry[this.entryCount & 0xFF];  
    }

    public final HashEntry[] getEntries() {  
        return this.hashEntries;  
    }

    public final PackedDateTime getTable() {  
        return this.callbackInvoker;  
    }

    public final long getOffset() {  
        return this.offset;  
    }

    /**
     * Returns the live array, so callers fill the hash values in place.
     */
    public final int[] getHashes() {  
        return this.hashes;  
    }

    public final byte getEntryCount() {  
        return this.entryCount;  
    }

    /// Serializes the header, followed by every entry, into a byte array.
    public final byte[] toBytes() {
        MemoryStream stream = new MemoryStream();
        try {
            MessageStreamWriter writer = new MessageStreamWriter(stream);  
  
            // Every serialized header starts with the constant byte 124.
            writer.write((byte) 124);  
            writer.write(getEntryCount());  
            int[] hashes = getHashes();
  
            for (int hash : hashes) {

                writer.write(hash);  
            }

            writer.write(this.offset);  
            writer.write(getTable().getValue());  
            // A zero long always follows the table value.
            writer.write(0L);  
  
            final HashEntry[] entries = getEntries();
  
            // Every slot must be filled before serializing, because each entry is dereferenced
            // here.
            for (HashEntry entry : entries) {

                writer.write(entry.getHash());  
                writer.write(entry.getSize());  
                writer.write(entry.getKind());  
                writer.write(entry.getFlags());  
            }
  
            writer.flush();  
  
            return stream.toArray();  
        } finally {
            if (stream != null) {
                stream.dispose();
            }
        }
    }

    public final void setTable(long value) {  
  
        this.callbackInvoker = new PackedDateTime(value);  
    }  


}
