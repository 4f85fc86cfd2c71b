package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.collections.Generic.GenericList;
import com.belvovio.signature.internal.encoding.ManagedStringBuilder;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

/**
 * The DrawingGroupContainer holds the drawing ID header and the list of drawing ID entries.
 */
public class DrawingGroupContainer extends RecordBase {

    private DrawingIdHeader idCluster = new DrawingIdHeader();
    private final GenericList<DrawingIdEntry> drawingIds = new GenericList<DrawingIdEntry>();

    /**
     * Initializes a new instance of the DrawingGroupContainer class.
     */
    public DrawingGroupContainer() {
        super(0xF006, (byte) 0);
    }

    /**
     * Reads the body of the record.
     *
     * @param rdr The stream source to read the record.
     */
    @Override
    protected void readBody(BinaryReader rdr) {
        idCluster.read(rdr);
        // The stored count is one more than the entry count, so a count of N reads N - 1 entries
        // and a count of 0 or 1 reads none. Entries are appended without clearing the list first.
        for (int i = 1; i < (idCluster.getFidclCount() & 0xFFFFFFFFL); i++) {
            drawingIds.addItem(new DrawingIdEntry(rdr));
        }
    }

    /**
     * Writes the body of the record to the stream.
     *
     * @param wtr The stream to write the record.
     */
    @Override
    public void writeBody(BinaryWriter wtr) {
        // The count is recomputed from the list on every write, replacing any value that was read.
        // Three entries are written as 4.
        idCluster.setFidclCount(((drawingIds.size() & 0xFFFFFFFFL) + 1) & 0xFFFFFFFFL);
        idCluster.write(wtr);
        for (int i = 0; i < drawingIds.size(); i++) {
            drawingIds.get_Item(i).write(wtr);
        }
    }

    /**
     * Gets the size of the body of the record in bytes.
     *
     * @return The size of the body.
     */
    @Override
    public int getBodySize() {
        // A 16-byte header plus 8 bytes per entry, so 3 entries give 40.
        int size = idCluster.getSize();
        for (int i = 0; i < drawingIds.size(); i++) {
            size += drawingIds.get_Item(i).getSize();
        }
        return size;
    }

    /**
     * Sets the highest shape ID in the drawing.
     */
    public final void setSpidMax(long value) {
        idCluster.setSpidMax(value);
    }

    public final long getCspSaved() {
        return idCluster.getCspSaved();
    }

    public final void setCspSaved(long value) {
        idCluster.setCspSaved(value);
    }

    public final long getCdgSaved() {
        return idCluster.getCdgSaved();
    }

    public final void setCdgSaved(long value) {
        idCluster.setCdgSaved(value);
    }

    /**
     * This returns the live list, so changes to it change what writeBody emits and the count it
     * stores.
     */
    public final GenericList<DrawingIdEntry> getDrawingIds() {
        return drawingIds;
    }

    @Override
    public String toString() {
        ManagedStringBuilder builder = new ManagedStringBuilder();
        builder.appendFormat("{0}\n", super.toString());
        // FidclCount here shows the list size, which is one less than the value stored in the
        // stream.
        builder.appendFormat("SpidMax:{0}, FidclCount:{1}, CspSaved:{2}, CdgSaved:{3}\n", idCluster.getSpidMax(), drawingIds.size(), idCluster.getCspSaved(), idCluster.getCdgSaved());
        for (int i = 0; i < drawingIds.size(); i++) {
            builder.appendFormat("{0}\n", drawingIds.get_Item(i));
        }
        return builder.toString();
    }

}
