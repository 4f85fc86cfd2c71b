/*
 * Keeps a document's bookmarks as a list of names plus two position tables, one of start records
 * and one of end entries, and pairs each start to its end by index. Reading a binary document
 * loads the names first, then the ends as unnamed entries, then the starts; each start names the
 * end it points to. The table is written back in the same layout by writeTables, and
 * appendWithOffset merges another table into this one. When bookmarks are added one at a time,
 * nameIndex lets an end find its start by name, so a start must be added before its end.
 */
package com.belvovio.signature.internal.fields;

import java.util.ArrayList;
import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.pdf.BinaryWriter;
import com.belvovio.signature.internal.pdf.StringIntMap;

final class BookmarkTable2
{
    /**
     * Names in stream order; while reading, the n-th start record takes the n-th name, picked by
     * the current count of starts.
     */
    private ArrayList<String> names = new ArrayList<String>();
    private PlcfBase starts = (PlcfBase)(new PlcfBase(0));
    private PlcfBase ends = (PlcfBase)(new PlcfBase(0));
    /**
     * Maps a bookmark name to its index in starts; addStart fills it so addEnd can link the end
     * back to the start.
     */
    private StringIntMap nameIndex = new StringIntMap(false);

    BookmarkTable2()
    {

    }

    BookmarkTable2(BinaryDocument document, BinaryReader reader) throws Exception
    {
        // Extended formats decode the names through a codec instance at the table's offset and
        // length; older formats go through the static readTable.
        if (BinaryDocument.isExtendedFormat(document.formatVersion))
        {
            int namesOffset = document.tables.bookmarkNames.offset;
            (new StringListCodec(this.names)).readFrom(reader, namesOffset, document.tables.bookmarkNames.length);
        }
        else
        {
            StringListCodec.readTable(reader, document.tables.bookmarkNames, this.names);
        }

        // Ends must be read before starts, because each start record holds an index into ends and
        // renames that entry.
        reader.getBaseStream().seek(document.tables.bookmarkEnds.offset, 0);
        SegmentReader.readSegmentsChecked(reader, document.tables.bookmarkEnds.length, 0, new BookmarkTable2.BookmarkLimitReader(this), "Plcfbkl");
        BookmarkTable2.BookmarkNameAssigner nameAssigner = new BookmarkTable2.BookmarkNameAssigner(this);
        reader.getBaseStream().seek(document.tables.bookmarkStarts.offset, 0);
        // The 4 matches the two 16-bit values the assigner reads per start record: the end index
        // and the flags.
        SegmentReader.readSegmentsChecked(reader, document.tables.bookmarkStarts.length, 4, nameAssigner, "Plcfbkf");
        // Runs only after every start is read, so that every displaced name is collected before
        // the first unnamed end is filled.
        nameAssigner.assignNames();
        this.names.size();
        starts.getItemCount();
        this.names.size();
        ends.getItemCount();
        // Terminating entries after the last bookmark
        starts.add(Integer.MAX_VALUE);
        ends.add(Integer.MAX_VALUE);
        // Clamping runs after the terminators are added, so it also sees them.
        this.computeEnds(document);
    }

    // Moves ends lying outside the document text to its last position
    private void computeEnds(BinaryDocument document)
    {
        TextRange textRange = new TextRange(0, document.textLength);

        for (int index = 0; index < starts.getItemCount(); ++index)
        {
            if (textRange.contains(this.startPosition(index)))
            {
                BookmarkEntry entry = this.getStartEntry(index);
                // The start field of a start record holds the index of its end entry, not a text
                // position.
                int endIndex = entry.getStart();

                if (!textRange.contains(this.endPosition(endIndex)))
                {
                    // With a text length of 100, an end at 150 whose start lies at 10 is moved to
                    // 99.
                    ends.setPosition(endIndex, textRange.getEnd() - 1);
                }
            }
        }
    }

    /**
     * Writes the names, then the starts, then the ends at the writer's current position, storing
     * each table's offset and byte length in document.tables. Starts are written as one Int32 per
     * position plus textEnd, then one Int16 end index and one UInt16 flags per entry. Ends are
     * written as one Int32 per position plus textEnd. For 2 starts and 2 ends this gives 3*4+2*4 =
     * 20 bytes for starts and 3*4 = 12 for ends. An empty table gets length 0 but still records an
     * offset.
     */
    final void writeTables(BinaryDocument document, BinaryWriter writer, int textEnd) throws Exception
    {
        names.size();
        starts.getItemCount();
        names.size();
        ends.getItemCount();
        document.tables.bookmarkNames.offset = (int)writer.getBaseStream().getPosition();
        document.tables.bookmarkNames.length = StringListCodec.writeTable(writer, names);
        document.tables.bookmarkStarts.offset = (int)writer.getBaseStream().getPosition();
        DataRange startsRange = document.tables.bookmarkStarts;
        int length;

        if (starts.getItemCount() == 0)
        {
            length = 0;
        }
        else
        {
            long startOffset = writer.getBaseStream().getPosition();
            int index;

            for (index = 0; index < starts.getItemCount(); ++index)
            {
                writer.writeInt32(this.startPosition(index));
            }

            writer.writeInt32(textEnd);

            for (index = 0; index < starts.getItemCount(); ++index)
            {
                BookmarkEntry entry = this.getStartEntry(index);
                // The end index is cut to 16 bits by the cast, matching the Int16 read back by the
                // assigner.
                writer.writeInt16((short)entry.getStart());
                writer.writeUInt16((short)entry.getFlags());
            }

            // The length is the change in stream position, so it counts exactly the bytes written
            // for this table.
            length = (int)(writer.getBaseStream().getPosition() - startOffset);
        }

        startsRange.length = length;
        document.tables.bookmarkEnds.offset = (int)writer.getBaseStream().getPosition();
        DataRange endsRange = document.tables.bookmarkEnds;

        if (ends.getItemCount() == 0)
        {
            length = 0;
        }
        else
        {
            long endOffset = writer.getBaseStream().getPosition();
            int index;

            for (index = 0; index < ends.getItemCount(); ++index)
            {
                writer.writeInt32(this.endPosition(index));
            }

            writer.writeInt32(textEnd);
            length = (int)(writer.getBaseStream().getPosition() - endOffset);
        }

        endsRange.length = length;
    }

    /**
     * Shifts each source position by offset: a start at 5 appended with offset 100 lands at 105.
     * Starts go in first, so each end can find its start through nameIndex.
     */
    final void appendWithOffset(BookmarkTable2 sourceTable, int offset)
    {
        int index;

        for (index = 0; index < sourceTable.starts.getItemCount(); ++index)
        {
            int position = sourceTable.startPosition(index);
            BookmarkEntry entry = sourceTable.getStartEntry(index);
            this.addStart(offset + position, entry.getName(), entry.getFlags());
        }

        for (index = 0; index < sourceTable.ends.getItemCount(); ++index)
        {
            this.addEnd(offset + sourceTable.endPosition(index), sourceTable.getEndEntry(index).getName());
        }
    }

    private int startPosition(int index)
    {
        return starts.getPosition(index);
    }

    private int endPosition(int index)
    {
        return ends.getPosition(index);
    }

    private BookmarkEntry getStartEntry(int index)
    {
        return (BookmarkEntry)((BookmarkEntry)starts.getItem(index));
    }

    private BookmarkName getEndEntry(int index)
    {
        return (BookmarkName)((BookmarkName)ends.getItem(index));
    }

    final void addStart(int position, String name, int flags)
    {
        Adapters.addToList(names, (Object)name);
        // The end index starts at -1 until addEnd pairs it. The flags are cut to 16 bits, so
        // 0x10003 is stored as 3.
        int startIndex = starts.insert(position, new BookmarkEntry(name, -1, (short)flags & '\uffff'));
        nameIndex.add(name, startIndex);
    }

    final void addEnd(int position, String name)
    {
        int endIndex = ends.insert(position, new BookmarkName(name));
        // The end is inserted even when no start carries its name; it then stays unlinked.
        int startIndex = nameIndex.get(name);

        if (StringIntMap.isMissing(startIndex))
        {
            return;
        }

        BookmarkEntry entry = this.getStartEntry(startIndex);
        entry.setStart(endIndex);
    }

    final PlcfBase getStarts()
    {
        return starts;
    }

    final PlcfBase getEnds()
    {
        return ends;
    }

    /**
     * Handles one start record per call. It takes the next name in order, reads the end index and
     * flags, inserts the record at its position and writes the name into the referenced end entry.
     * If that end was already named by an earlier start, the earlier name is set aside in
     * pendingNames. Example: starts A and B both pointing at end 0 leave end 0 named B, with A
     * pending.
     */
    static final class BookmarkNameAssigner implements ByteRangeWriter
    {
        private ArrayList pendingNames = new ArrayList();
        private BookmarkTable2 owner;

        public BookmarkNameAssigner(BookmarkTable2 owner)
        {
            this.owner = owner;
        }

        @Override
        public final void writeRange(BinaryReader reader, int start, int end) throws Exception
        {
            String name = (String)this.owner.names.get(this.owner.starts.getItemCount());
            short endIndex = reader.readInt16();
            short flags = reader.readUInt16();
            BookmarkEntry entry = new BookmarkEntry(name, endIndex, flags & '\uffff');
            this.owner.starts.insert(start, entry);
            BookmarkName endEntry = this.owner.getEndEntry(endIndex);

            if (endEntry.getName() != null)
            {
                Adapters.addToList(this.pendingNames, (Object)endEntry.getName());
            }

            endEntry.setName(name);
        }

        // Gives displaced names to ends that are still unnamed
        final void assignNames()
        {
            for (int index = 0; index < this.pendingNames.size(); ++index)
            {
                BookmarkName unnamedEnd = null;

                // Searches from the front for the first end that is still unnamed, once for each
                // pending name.
                for (int endIndex = 0; endIndex < this.owner.getEnds().getItemCount(); ++endIndex)
                {
                    BookmarkName endEntry = (BookmarkName)this.owner.getEnds().getItem(endIndex);

                    if (endEntry.getName() == null)
                    {
                        unnamedEnd = endEntry;

                        break;
                    }
                }

                if (unnamedEnd == null)
                {
                    // When no unnamed end is left, the remaining pending names are dropped.
                    break;
                }
                else
                {
                    unnamedEnd.setName((String)this.pendingNames.get(index));
                }
            }
        }
    }

    /**
     * Inserts one unnamed end entry for each position in the end table; ends carry no per-entry
     * data, so nothing more is read.
     */
    static final class BookmarkLimitReader implements ByteRangeWriter
    {
        private BookmarkTable2 owner;

        public BookmarkLimitReader(BookmarkTable2 owner)
        {
            this.owner = owner;
        }

        @Override
        public final void writeRange(BinaryReader reader, int start, int end)
        {
            this.owner.ends.insert(start, new BookmarkName());
        }
    }
}
