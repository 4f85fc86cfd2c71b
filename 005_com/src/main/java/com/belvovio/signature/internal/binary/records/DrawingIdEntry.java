package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

/**
 * The drawing ID entry.
 */
public class DrawingIdEntry {

    /**
     * Both values are unsigned 32-bit numbers widened to long.
     */
    private long dgid;
    private long cspidCur;

    /**
     * Initializes a new instance of the DrawingIdEntry class.
     *
     * @param dgid     The ID of the drawing.
     * @param cspidCur The cspidCur value of the entry.
     */
    public DrawingIdEntry(long dgid, long cspidCur) {
        this.dgid = dgid;
        this.cspidCur = cspidCur;
    }

    /**
     * Gets the ID of the drawing.
     */
    public final long getDgid() {
        return dgid;
    }

    public final void setDgid(long value) {
        this.dgid = value;
    }

    /**
     * Sets the cspidCur value of the entry.
     */
    public final void setCspidCur(long value) {
        this.cspidCur = value;
    }

    /**
     * Returns a string that represents the entry.
     *
     * @return A string that represents the entry.
     */
    @Override
    public String toString() {
        return StringUtils.format("OfficeArtIDCL, dgid:{0}, cspidCur:{1}", dgid, cspidCur);
    }

    /**
     * Initializes a new instance of the DrawingIdEntry class.
     */
    DrawingIdEntry(BinaryReader rdr) {
        // The read order, dgid then cspidCur, must match write.
        dgid = rdr.readUInt32();
        cspidCur = rdr.readUInt32();
    }

    /**
     * Writes this instance to a stream.
     */
    final void write(BinaryWriter wtr) {
        wtr.writeUInt32(dgid);
        // Only the low 32 bits of cspidCur are written.
        wtr.writeUInt32(cspidCur & 0xFFFFFFFFL);
    }


    /**
     * Returns the size of the entry.
     */
    int getSize() {
        // Two 4-byte values. DrawingGroupContainer adds this size once per entry.
        return 8;
    }
}
