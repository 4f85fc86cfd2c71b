package com.belvovio.signature.internal.core.common.imaging.internal.boxreaders;

import com.belvovio.signature.internal.core.common.imaging.system.collections.Generic.ObjectList;
import com.belvovio.signature.internal.system.io.ByteStream;

/**
 * Represents a storage for the box readers to choose from, according to a type identifier
 *
 */
public class BoxReaderRegistry {
    /**
     * Index of the reader used when no type matches. It is 0, the DataBoxReader, while the list is
     * non-empty.
     */
    public static int defaultIndex;
    // box readers
    public final static ObjectList<BoxReader> readers = new ObjectList<BoxReader>();


    // Add the readers to the collection. DataBoxReader, at the default index,
    // is used when no type-reader matches the specified box data
    static {
        // Readers are tried in this order, and the first match wins. The instances are shared, and
        // readBody stores type and length in them.
        readers.addItem(new DataBoxReader());
        readers.addItem(new UuidBoxReader());
        readers.addItem(new ColorSpecBoxReader());
        if (readers.size() != 0) {
            defaultIndex = 0;
        } else {
            defaultIndex = -1;
        }
    }

    /**
     * Finds a reader for the box located at the current position of the specified stream
     *
     * @param inputStream Stream
     * @return Appropriate BoxReader implementor instance or null
     */

    public static BoxReader findReader(ByteStream inputStream) {
        // Returns a reader with the stream left at the box start. The result is null only if the
        // list is empty.
        BoxReader reader = null;
        long pos = inputStream.getPosition();
        for (int i = 0; i < readers.size(); i++) {
            // matchesType moves the stream 8 bytes forward, so each candidate must start again
            // from the box start.
            inputStream.setPosition(pos);
            // check whether the box type matches a reader type

            // current reader
            BoxReader r = readers.get_Item(i);
            if (r.matchesType(inputStream)) {
                // Found
                reader = r;
                break;
            }
        }

        // Restored, so read() sees the LBox field first.
        inputStream.setPosition(pos);
        int l = readers.size();
        // Falls back to the default reader, so an unknown box type is still read as plain data.
        if ((reader == null) && ((l != 0) && (defaultIndex < l) && (defaultIndex >= 0))) {
            reader = readers.get_Item(defaultIndex);
        }

        return reader;
    }
}
