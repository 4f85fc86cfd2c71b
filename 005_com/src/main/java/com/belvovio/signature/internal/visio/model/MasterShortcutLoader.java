/*
 * Reads one master's record stream into its GeomRef. It parses the fixed header fields, fills the
 * master page sheet from record 70, loads the shapes and the icon, and finally renumbers the shape
 * rows. Before the shapes are loaded, each type-78 record is flattened so its nested records
 * become chunks in its own list. Shape header IDs are then rewritten from parent links, and
 * ShapeIndex lookups use those rewritten IDs. The sheet loader and all shape loaders share one
 * ShapeIndex and one ForeignShapeMap built over the resolver's pages. All shape loaders also share
 * one ElementPhaseRunner, whose first phase runs once every shape record is loaded.
 */
package com.belvovio.signature.internal.visio.model;

import com.belvovio.signature.internal.visio.model.runtime.system.Guid;
import com.belvovio.signature.internal.visio.model.runtime.system.collections.ListHelper;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Loads a master stream: header fields, page shapes, shapes and icon.
 */
class MasterShortcutLoader
    extends StreamElementParser
{
    private VisioDocument m5;
    /**
     * Master that every parse step writes into; it also supplies the node the base parser hangs
     * under.
     */
    private GeomRef m6;
    /**
     * Shared by the sheet loader and every shape loader; shapes are fetched from it by the header
     * ID of a record's first chunk.
     */
    private ShapeIndex m7;
    /**
     * Receives the 201 chunks chosen in loadShapes and is handed to both the sheet loader and the
     * shape loaders.
     */
    private ForeignShapeMap m8;
    private VisioDocumentParser m9;

    public MasterShortcutLoader(VisioDocument document, GeomRef master, RecordNode stream,
                                VisioDocumentParser createResolver)
        throws Exception
    {
        super(master.getNode(), stream);
        m5 = document;
        m7 = new ShapeIndex(document);
        m6 = master;
        m9 = createResolver;
        m8 = new ForeignShapeMap(createResolver.getPages());
    }

    /**
     * renumberShapes runs last so it sees the rows that every shape loader added to the master's
     * shape list.
     */
    @Override
    protected void parseContent()
        throws Exception
    {
        parseHeader();       // header
        loadPageShapes();    // create page shapes
        loadShapes();        // create shapes
        loadIcon();          // icon
        renumberShapes();    // post processing
    }

    /**
     * Reads fixed offsets of the stream body, so the body must hold at least 60 bytes; the
     * furthest read is four bytes at offset 56.
     */
    private void parseHeader()
        throws Exception
    {
        byte[] data = getStream().getBody().getBytes();

        // Masking with 0xFF turns the signed byte into 0..255; for example, byte -1 becomes 255.
        m6.setAlignName(data[12] & 0xFF);                        // single byte
        m6.setBaseId(parseShapeStyle(data));
        m6.setIconSize(data[42] & 0xFF);                          // single byte
        // A zero byte maps to 1 and any other value maps to 2, so the setting is stored as a
        // two-value code, not a boolean.
        m6.setIconUpdate(data[40] == 0 ? 1 : 2);
        m6.setMatchByName(data[46] == 0 ? 1 : 2);
        m6.setPatternFlags(BinaryReader.readInt32(data, 48));
        m6.setUniqueId(parseTextStyle(data));

        // the prompt
        RecordNode record11 = getStream().findChild(10);
        // The prompt record is optional; without it the master keeps the prompt it already had.
        // When present, the text is decoded from offset 0 of its body.
        if (record11 != null)
        {
            m6.setPrompt(BinaryReader.decodeUnicodeStringAt(record11.getBody().getBytes(), 0));
        }
    }

    /**
     * Builds the base ID from four bytes at offset 18 and two at offset 22, with the third group
     * set to zero. The last eight bytes are fixed, so only those six header bytes vary.
     */
    private Guid parseShapeStyle(byte[] b)
        throws Exception
    {
        return new Guid(BinaryReader.readInt32(b, 18),
                               BinaryReader.readInt16(b, 22),
                               (short) 0,
                               (byte) -114, (byte) 64, (byte) 0, (byte) 96,
                               (byte) -116, (byte) -13, (byte) 5, (byte) -78);
    }

    /**
     * Builds the unique ID from header fields in mixed order: first group from offset 56, second
     * from 52, third from 54. The last eight bytes are copied unchanged from offsets 32 to 39.
     */
    private Guid parseTextStyle(byte[] b)
        throws Exception
    {
        return new Guid(BinaryReader.readInt32(b, 56),
                               BinaryReader.readInt16(b, 52),
                               BinaryReader.readInt16(b, 54),
                               b[32], b[33], b[34], b[35], b[36], b[37], b[38], b[39]);
    }

    /**
     * Record 70 is optional; when it is present, its chunks fill the master's page sheet through a
     * SheetLoader that uses the same index and map as the shape loaders.
     */
    private void loadPageShapes()
        throws Exception
    {
        RecordNode record29 = getStream().findChild(70);
        if (record29 != null)
        {
            SheetLoader loader = new SheetLoader(m5, m6.getGeometry(), record29.getChunks(), m9, m7, m8);
            // create and populate master page shapes collection
            loader.load();
        }
    }

    private void loadShapes()
        throws Exception
    {
        normalizeGeometry();       // updates page shapes.

        // create and populate shape collection
        ElementPhaseRunner phaseRunner = new ElementPhaseRunner();

        // register 201 chunks that follow a 131 or 40 chunk
        RecordNode record29 = getStream().findChild(71);
        // A 201 chunk is registered only when it directly follows a 131 or 40 chunk. For example,
        // chunk types 131, 201, 201 register only the first 201.
        if (record29 != null)
        {
            for (int i = 0; i < record29.getChunks().getCount(); i++)
            {
                VisioChunk chunk = record29.getChunks().get(i);
                if (chunk.getType() == 201)
                {
                    int type1 = record29.getChunks().get(i - 1).getType();
                    if (type1 == 131 || type1 == 40)
                    {
                        m8.register(chunk);
                    }
                }
            }
        }

        // iterate shape list
        for (RecordNode record : (Iterable<RecordNode>) getStream().getChildren())
        {
            // Records of types 72, 71 (groups) and 78 are loaded in stream order. Each shape is
            // looked up by its first chunk's header ID, which propagateChildIds may just have
            // rewritten.
            if (record.getType() == 72 || record.getType() == 71 || record.getType() == 78)
            {
                Shape2 shape = m7.getShape(record.getChunks().get(0).getHeader().getId());

                // Each loader writes into the master's shape list and gets the shared phase
                // runner, so work from all shapes can be run together below.
                ShapeLoader loader = new ShapeLoader(m5, shape, m6.getShapeList(), record.getChunks(), m9, m7, m8, phaseRunner);
                loader.load();
            }
        }

        // Runs once, after the loop, so the first phase sees every loaded shape.
        phaseRunner.runPhaseOne();
    }

    /**
     * Icon record 35 is optional; if it is absent, the master's icon is not changed.
     */
    private void loadIcon()
        throws Exception
    {
        RecordNode record35 = getStream().findChild(35);
        if (record35 != null)
        {
            m6.setIcon(IconReader.read(record35));
        }
    }

    private void renumberShapes()
    {
        m6.getShapeList().renumberRows();
    }

    /**
     * Each type-78 record gets its nested content appended to its own chunk list in a fixed order:
     * the built header, 104 children, 103 children, 108 rows with their cells, the 13 block, the
     * 12 block, the 14 block, then 114 children. The chunk order follows this call order. IDs are
     * propagated only after every record is flattened.
     */
    private void normalizeGeometry()
    {
        // rebuild shape cell data
        for (RecordNode record : (Iterable<RecordNode>) getStream().findChildren(78))
        {
            appendGeometryHeader(record);
            copyChildRecords104(record);
            copyNumberedRecords103(record);
            copyRowBlocks108(record);
            copyBlock13(record);
            copyBlock12(record);
            copyBlock14(record);
            copyChildRecords114(record);
        }

        // propagate ids to all levels
        propagateChildIds();
    }

    // the following methods copy nested records into the record's own chunk list

    private void appendGeometryHeader(RecordNode stream)
    {
        // header of 76 bytes followed by one 4 byte index per cell; the cell count is the byte at offset 64
        byte[] data = stream.getBody().getBytes();
        // The count is one unsigned byte, so it ranges from 0 to 255.
        int cellNo = data[64] & 0xFF;
        // Example: a count of 3 gives 76 + 3 * 4 = 88 bytes, with indexes 0, 1 and 2 written at
        // offsets 76, 80 and 84.
        byte[] a = new byte[76 + cellNo * 4];
        // The body must hold at least 76 bytes; only those first 76 are carried into the new
        // chunk.
        System.arraycopy(stream.getBody().getBytes(), 0, a, 0, 76);
        for (int i = 0; i < cellNo; i++)
        {
            BinaryReader.writeInt32(i, a, 76 + i * 4);
        }

        // The new chunk gets type 78, the same type as its record, and the length of the built
        // array.
        VisioChunk chunk = new VisioChunk(new SimpleChunkHeader(78, a.length), a, 0);
        stream.getChunks().add(chunk);
    }

    /**
     * Appends each child of the optional 104 record as a chunk with the child's type ID and whole
     * body; the 104 record itself adds no chunk.
     */
    private void copyChildRecords104(RecordNode stream)
    {
        RecordNode x = stream.findChild(104);
        if (x == null)
        {
            return;
        }

        for (RecordNode record : (Iterable<RecordNode>) x.getChildren())
        {
            byte[] a = record.getBody().getBytes();
            VisioChunk xx = new VisioChunk(new SimpleChunkHeader(record.getRecordHeader().getTypeId(), a.length), a, 0);
            stream.getChunks().add(xx);
        }
    }

    /**
     * Same flattening as copyChildRecords104, applied to the optional 114 record.
     */
    private void copyChildRecords114(RecordNode stream)
    {
        RecordNode x = stream.findChild(114);
        if (x == null)
        {
            return;
        }

        for (RecordNode record : (Iterable<RecordNode>) x.getChildren())
        {
            byte[] a = record.getBody().getBytes();
            VisioChunk xx = new VisioChunk(new SimpleChunkHeader(record.getRecordHeader().getTypeId(), a.length), a, 0);
            stream.getChunks().add(xx);
        }
    }

    private void copyNumberedRecords103(RecordNode stream)
    {
        RecordNode x = stream.findChild(103);
        if (x == null)
        {
            return;
        }

        // records of type 180 get consecutive ids starting at 1
        int mUnique = 1;
        for (RecordNode record : (Iterable<RecordNode>) x.getChildren())
        {
            int type0 = record.getRecordHeader().getTypeId();
            byte[] a = record.getBody().getBytes();
            ChunkHeader header = new SimpleChunkHeader(type0, a.length);
            // 0xb4 is 180; children of other types keep the header's default ID. For example,
            // children typed 180, other, 180 get IDs 1, default, 2.
            if (type0 == 0xb4)
            {
                header.setId(mUnique);
                mUnique++;
            }
            VisioChunk chunk = new VisioChunk(header, a, 0);
            // add record to our own stream
            stream.getChunks().add(chunk);
        }
    }

    /**
     * Unlike the 180 numbering, row IDs count from 0 across all 108 records of this record.
     */
    private void copyRowBlocks108(RecordNode stream)
    {
        RecipientEntry rows = stream.findChildren(108);
        for (int i = 0; i < rows.getCount(); i++)
        {
            RecordNode row = rows.get(i);

            // Example: a row with 2 cells becomes a 40-byte chunk, with indexes 0 and 1 at offsets
            // 32 and 36, followed by two cell chunks with IDs 0 and 1.
            int cellNo = row.getChildren().getCount();

            // 32 byte header followed by one 4 byte index per cell
            byte[] a = new byte[32 + cellNo * 4];
            // The row body must hold at least 32 bytes.
            System.arraycopy(row.getBody().getBytes(), 0, a, 0, 32);

            ChunkHeader header = new SimpleChunkHeader(0x6c, a.length);
            header.setId(i);
            VisioChunk chunk = new VisioChunk(header, a, 0);
            stream.getChunks().add(chunk);

            for (int j = 0; j < row.getChildren().getCount(); j++)
            {
                BinaryReader.writeInt32(j, chunk.getData(), 32 + j * 4);

                RecordNode cell = row.getChildren().get(j);
                int t = cell.getRecordHeader().getTypeId();
                byte[] b = cell.getBody().getBytes();
                ChunkHeader m = new SimpleChunkHeader(t, b.length);
                m.setId(j);
                VisioChunk chunk2 = new VisioChunk(m, b, 0);
                // add record to our own stream
                stream.getChunks().add(chunk2);
            }
        }
    }

    /**
     * Unlike the 104 and 114 records, the optional 13 record adds its own body as a chunk before
     * adding its children.
     */
    private void copyBlock13(RecordNode stream)
    {
        RecordNode x = stream.findChild(0xd);
        if (x == null)
        {
            return;
        }

        byte[] a = x.getBody().getBytes();
        VisioChunk chunk = new VisioChunk(new SimpleChunkHeader(13, a.length), a, 0);
        stream.getChunks().add(chunk);

        // children blocks
        for (RecordNode record : (Iterable<RecordNode>) x.getChildren())
        {
            byte[] b = record.getBody().getBytes();

            chunk = new VisioChunk(new SimpleChunkHeader(record.getRecordHeader().getTypeId(), b.length), b, 0);
            // add record to our own stream
            stream.getChunks().add(chunk);
        }
    }

    /**
     * The optional 12 record adds only its own body as a chunk; its children are not copied here.
     */
    private void copyBlock12(RecordNode stream)
    {
        RecordNode x = stream.findChild(0xc);
        if (x == null)
        {
            return;
        }

        byte[] a = x.getBody().getBytes();
        VisioChunk chunk = new VisioChunk(new SimpleChunkHeader(12, a.length), a, 0);
        stream.getChunks().add(chunk);
    }

    /**
     * Same as copyBlock13 for record 14: its own body first, then each child.
     */
    private void copyBlock14(RecordNode stream)
    {
        RecordNode x = stream.findChild(0xe);
        if (x == null)
        {
            return;
        }

        byte[] a = x.getBody().getBytes();
        VisioChunk chunk = new VisioChunk(new SimpleChunkHeader(14, a.length), a, 0);
        stream.getChunks().add(chunk);

        // children blocks
        for (RecordNode record : (Iterable<RecordNode>) x.getChildren())
        {
            byte[] b = record.getBody().getBytes();

            chunk = new VisioChunk(new SimpleChunkHeader(record.getRecordHeader().getTypeId(), b.length), b, 0);
            // add record to our own stream
            stream.getChunks().add(chunk);
        }
    }

    /**
     * Starts from the page sheet record 70 with parent ID 0; without that record, no IDs change.
     */
    private void propagateChildIds()
    {
        RecordNode stream = getStream().findChild(70);
        if (stream != null)
        {
            assignChildIds(stream, getStream(), 0);
        }
    }

    /**
     * The values from stream's 131 chunks are sorted. The j-th container record whose parent field
     * equals i then gets the j-th smallest value as its first chunk's ID. A group record recurses
     * with its new ID as the parent, still searching the top-level container. Example: values 9
     * and 4 with two children of parent 0 give those children IDs 4 and 9, in container order.
     * Children beyond the number of values keep their old IDs.
     */
    private void assignChildIds(RecordNode stream, RecordNode container, int i)
    {
        int[] indexes = collectIds(stream);
        if (indexes.length == 0)
        {
            return;
        }

        // children in the container that have this parent
        RecipientEntry childElements = findChildrenById(i, container);

        // enumerate the children and update their ids
        for (int j = 0; j < childElements.getCount(); j++)
        {
            RecordNode stream1 = childElements.get(j);
            if (j < indexes.length)
            {
                int i1 = indexes[j];
                stream1.getChunks().get(0).getHeader().setId(i1);

                // group records are handled one level deeper
                if (stream1.getType() == 71)
                {
                    assignChildIds(stream1, container, i1);
                }
            }
        }
    }

    /**
     * Reads the first four bytes of each 131 chunk and returns the values in ascending order;
     * duplicates are kept.
     */
    private int[] collectIds(RecordNode stream)
    {
        ArrayList<Integer> ids = new ArrayList<Integer>();
        for (VisioChunk chunk1 : (Iterable<VisioChunk>) stream.getChunks())
        {
            if (chunk1.getType() == 131)
            {
                ListHelper.add(ids, Integer.valueOf(BinaryReader.readInt32(chunk1.getData(), 0)));
            }
        }

        Collections.sort(ids);
        int[] buf1 = new int[ids.size()];
        ListHelper.toArray(ids, buf1);
        return buf1;
    }

    /**
     * Scans only direct children of types 72, 71 or 78, in stored order. Each scanned child's
     * first chunk must hold at least 14 bytes for the read at offset 10.
     */
    private RecipientEntry findChildrenById(int id, RecordNode stream)
    {
        RecipientEntry children = new RecipientEntry();
        for (RecordNode child : (Iterable<RecordNode>) stream.getChildren())
        {
            if (child.getType() == 72 || child.getType() == 71 || child.getType() == 78)
            {
                // parent id at offset 10 of the first chunk
                int parentId = BinaryReader.readInt32(child.getChunks().get(0).getData(), 10);
                if (parentId == id)
                {
                    children.add(child);
                }
            }
        }
        return children;
    }
}
