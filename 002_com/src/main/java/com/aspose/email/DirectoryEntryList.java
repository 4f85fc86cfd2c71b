package com.aspose.email;

import com.aspose.email.internal.ae.TextEncoding;
import com.aspose.email.internal.n.MessageStreamWriter;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

class DirectoryEntryList extends List<DirectoryEntry> {
    // Gets the directory entry for the specified identifier.
    final DirectoryEntry getEntry(long id) {
        return super.get_Item((int) (id & 4294967295L));
    }

    // Tries to get the directory entry for the specified identifier.
    final DirectoryEntry tryGetEntry(long id) {
        if (id != 4294967295L && ((id & 4294967295L) < size())) {
            return getEntry(id);
        }

        return null;
    }

    // Converts the directory entries to a stream suitable for writing into an OLE container.
    final Stream toStream(SectorLayout layout) {
        MemoryStream memStream = new MemoryStream();
        MessageStreamWriter writer = new MessageStreamWriter(memStream, TextEncoding.getUnicode());
        for (long i = 0; (i & 4294967295L) < size(); i++) {
            getEntry(i).write(writer);
        }

        // Pad the stream if necessary.
        DirectoryEntry padding = new DirectoryEntry();
        while (memStream.getLength() % layout.getSectorSize() != 0) {
            padding.write(writer);
        }

        return memStream;
    }
}
