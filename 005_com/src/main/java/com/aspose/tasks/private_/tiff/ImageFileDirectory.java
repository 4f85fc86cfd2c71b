/*
 * Builds and writes one TIFF image file directory. The constructor gathers the frame's entries,
 * replaces any sub-directory pointer entries with new SubDirectoryEntry objects built from the
 * exif and gps arrays, and sorts the list. A caller first reserves getTotalSize() bytes at the
 * directory position and writes the frame data after that space. It then seeks back and calls
 * writeTo with the end of that data, so the 12-byte entries fill the reserved space and the
 * out-of-line values and nested directories go past the end. writeHeader is static and runs once
 * per file, before the first directory.
 */
package com.aspose.tasks.private_.tiff;

import com.aspose.tasks.private_.NumericConverter.ArrayConverter;
import com.aspose.tasks.private_.binary.BigEndianWriter;
import com.aspose.tasks.private_.binary.ByteWriter;
import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.decimal.SystemArray;
import com.aspose.tasks.private_.errors2.NotImplementedException;
import com.aspose.tasks.private_.tagvalue.UnreadableValue;
import com.aspose.tasks.private_.tiff2.TiffTagSet;

public class ImageFileDirectory {
    private final ObjectList<IfdEntry> entries;

    public ImageFileDirectory(IfdEntry[] tags, IfdEntry[] exif, IfdEntry[] gps) {
        entries = new ObjectList<IfdEntry>(SystemArray.asList(tags));

        // existing sub-directory pointers (34665, 34853) are replaced by the given entries
        for (IfdEntry tag : tags) {
            if (ArrayConverter.wrapInt(tag.getRawTag(), 8) == 34665 || ArrayConverter.wrapInt(tag.getRawTag(), 8) == 34853) {
                entries.removeItem(tag);
            }
        }

        if (exif != null && exif.length > 0) {
            entries.append(new SubDirectoryEntry(exif, ArrayConverter.wrapInt(34665, 9)));
        }

        if (gps != null && gps.length > 0) {
            entries.append(new SubDirectoryEntry(gps, ArrayConverter.wrapInt(34853, 9)));
        }

        entries.sortItems();
    }

    public int getEntryCount() {
        return TiffTagSet.countValidTags(entries.toArray(new IfdEntry[0]));
    }

    /**
     * Writes the file header. It writes a 2-byte marker chosen by whether output is a
     * BigEndianWriter, then the value 42, then the first directory's offset. That offset is the
     * position after the two shorts plus 4, so it points just past the header: 8 when writing
     * starts at 0.
     */
    public static void writeHeader(ByteWriter output) {
        int byteOrder = 18761;
        if (ArrayConverter.isInstanceOf(output, BigEndianWriter.class)) {
            byteOrder = 19789;
        }

        output.writeShort((short) byteOrder);
        output.writeShort((short) 42);
        output.writeUnsignedInt(ArrayConverter.wrapLong((Long) (ArrayConverter.wrapLong((Long) ArrayConverter.wrapLong((Long) output.getPosition(), 11), 10) + 4L), 10));
    }

    /**
     * Each item replaces, in place, the first entry that has the same tag. An item whose tag is
     * absent is dropped, not appended, so the entry count and the reserved size do not change.
     */
    public void replaceEntries(IfdEntry[] items) {
        for (IfdEntry item : items) {
            for (int i = 0; i < entries.size(); ++i) {
                if (ArrayConverter.wrapInt(entries.getAt(i).getRawTag(), 8) == ArrayConverter.wrapInt(item.getRawTag(), 8)) {
                    entries.setAt(i, item);
                    break;
                }
            }
        }
    }

    /**
     * The size is 12 bytes per counted entry, plus the 2-byte count, plus the 4-byte
     * next-directory offset: 10 entries give 126. Out-of-line values are not included, because
     * they go at the end offset passed to writeTo.
     */
    public long getTotalSize() {
        return ArrayConverter.wrapLong(getEntryCount() * 12 + 2 + 4L, 11);
    }

    public void writeTo(ByteWriter output, long end, boolean isLast) {
        // Rounds end up to a multiple of 4. For end 1001 the alignment is 3 and end becomes 1004;
        // for end 1000 the alignment is 4 and end stays the same.
        long alignment = 4L - ArrayConverter.wrapLong(ArrayConverter.wrapLong(end, 10) % 4L, 10);
        if (ArrayConverter.wrapLong((Long) alignment, 10) != 4L) {
            end = ArrayConverter.wrapLong(ArrayConverter.wrapLong(end, 10) + ArrayConverter.wrapLong(alignment, 10), 10);
        }

        output.writeUnsignedShort(ArrayConverter.wrapInt(getEntryCount(), 9));

        IfdEntry[] items = entries.toArray(new IfdEntry[0]);

        long position = writeValues(output, items, end);

        // The last directory ends the chain with 0; any other directory stores the position after
        // all value data as the next directory's offset.
        output.writeUnsignedInt(isLast ? 0L : position);

        // Returns to the aligned data start, so padValues writes each value at the offset its
        // entry was given.
        output.seek(ArrayConverter.checkedLong((Long) end, 10), 0);

        padValues(output, items);
    }

    /**
     * padValues uses the same filter (null, no count, UnreadableValue), so values are written for
     * exactly the entries that received offsets here.
     */
    private static long writeValues(ByteWriter output, IfdEntry[] items, long end) {
        for (IfdEntry item : items) {
            if (item != null && item.hasCount() && !ArrayConverter.isInstanceOf(item, UnreadableValue.class)) {
                item.write(output, end);

                end = ArrayConverter.wrapLong(ArrayConverter.wrapLong(end, 10) + ArrayConverter.wrapLong(item.getUnsignedValue(), 10), 10);
            }
        }

        return end;
    }

    private static void padValues(ByteWriter output, IfdEntry[] items) {
        for (IfdEntry item : items) {
            if (item != null && item.hasCount() && !ArrayConverter.isInstanceOf(item, UnreadableValue.class)) {
                // readValue returns a length, which is topped up with zero bytes to a multiple of
                // 4: 6 gets 2 padding bytes and 8 gets none. In SubDirectoryEntry, readValue is
                // also the call that writes the nested directory.
                long padding = 4L - ArrayConverter.wrapLong(ArrayConverter.wrapLong(item.readValue(output), 10) % 4L, 10);
                if (ArrayConverter.wrapLong((Long) padding, 10) != 4L) {
                    output.write(new byte[(int) ArrayConverter.wrapLong((Long) padding, 10)]);
                }
            }
        }
    }

    /**
     * An entry whose value is a whole nested directory. The parent stores only its 4-byte offset,
     * and the children are written at that offset during the parent's padValues. Only writing is
     * supported; getValue, setValue, writeData and createEmpty throw NotImplementedException.
     */
    private static class SubDirectoryEntry extends IfdEntry {
        private final IfdEntry[] children;
        private final long dataSize;

        public SubDirectoryEntry(IfdEntry[] items, int tag) {
            super(tag);
            this.children = items;
            // 12 bytes per child plus each child's value size, plus 6 for the 2-byte count and the
            // 4-byte next offset when non-zero: 3 children with no extra data give 42.
            long dataSize = ArrayConverter.wrapLong(12, 9) * ArrayConverter.wrapLong(ArrayConverter.wrapLong(this.children.length, 9), 10);

            for (IfdEntry child : this.children) {
                dataSize = ArrayConverter.wrapLong(ArrayConverter.wrapLong(dataSize, 10) + ArrayConverter.wrapLong(child.getUnsignedValue(), 10), 10);
            }

            if (ArrayConverter.wrapLong(dataSize, 10) > 0L) {
                dataSize = ArrayConverter.wrapLong(ArrayConverter.wrapLong(dataSize, 10) + 6L, 10);
            }

            this.dataSize = dataSize;
        }

        @Override
        public long getCount() {
            return 1L;
        }

        @Override
        public int getType() {
            return 4;
        }

        @Override
        public long getRawValue() {
            return dataSize;
        }

        @Override
        public Object getValue() {
            throw new NotImplementedException();
        }

        @Override
        public void setValue(Object value) {
            throw new NotImplementedException();
        }

        @Override
        public long readValue(ByteWriter output) {
            output.writeUnsignedShort(ArrayConverter.wrapInt(children.length, 9));
            // Child values start right after the child entries and the 4-byte field written after
            // them.
            long endFields = ArrayConverter.wrapLong(ArrayConverter.wrapLong(ArrayConverter.wrapLong(ArrayConverter.wrapLong(output.getPosition(), 11), 10) + ArrayConverter.wrapLong(ArrayConverter.wrapLong(12, 9) * ArrayConverter.wrapLong(ArrayConverter.wrapLong(children.length, 9), 10), 10), 10) + 4L, 10);

            // Example: the count written at offset 200 leaves the position at 202, so with 3
            // children the child values start at 202 + 36 + 4 = 242.
            writeValues(output, children, endFields);
            output.writeUnsignedInt(0L);

            padValues(output, children);

            long end = getUnsignedValue();

            long padding = ArrayConverter.wrapLong(ArrayConverter.wrapLong(end, 10) - ArrayConverter.wrapLong(dataSize, 10), 10);
            if (ArrayConverter.wrapLong(padding, 10) > 0L) {
                output.write(new byte[(int) ArrayConverter.wrapLong((Long) padding, 10)]);
            }

            return end;
        }

        @Override
        protected void writeData(ByteWriter output, long end) {
            throw new NotImplementedException();
        }

        @Override
        protected void writeValue(ByteWriter output, long end) {
            // The 4-byte value field holds end, the offset where the parent later writes this
            // nested directory.
            output.writeUnsignedInt(end);
        }

        @Override
        protected IfdEntry createEmpty() {
            throw new NotImplementedException();
        }
    }

}
