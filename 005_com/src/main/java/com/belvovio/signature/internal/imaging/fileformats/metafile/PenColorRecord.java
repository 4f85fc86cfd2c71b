/*
 * Record 762 with a 10-byte body made of a start index short, a count short, a zero short and a
 * 4-byte color. Rendering turns these three values into a PenColorOp registered with the player.
 */
package com.belvovio.signature.internal.imaging.fileformats.metafile;

import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageTagException;
import java.awt.Color;
import java.io.IOException;

final class PenColorRecord extends WmfDataRecord {
    short startIndex;
    short count;
    Color color;

    PenColorRecord() {
    }

    /**
     * The snapshot's int index and count are narrowed to short, which keeps only the low 16 bits,
     * e.g. 70000 becomes 4464.
     */
    PenColorRecord(PenSnapshot snapshot) {
        this.color = snapshot.pen.color;
        this.startIndex = (short) snapshot.startIndex;
        this.count = (short) snapshot.count;
    }

    @Override
    public void read(byte[] buf, int off, int length) throws ImageTagException, IOException {
        this.startIndex = MetaDataReader.readShort(buf, off);
        off += 2;
        this.count = MetaDataReader.readShort(buf, off);
        // Skips the count and the following short that write fills with zero, landing on the color
        // at body offset 6.
        off += 4;
        this.color = MetaDataReader.readColor(buf, off);
    }

    @Override
    public short getId() {
        return 762;
    }

    @Override
    protected int getInheritedSize() {
        return 10;
    }

    @Override
    public int write(byte[] buf, int off) {
        MetaDataReader.writeShort(buf, off, this.startIndex);
        off += 2;
        MetaDataReader.writeShort(buf, off, this.count);
        off += 2;
        MetaDataReader.writeShort(buf, off, (short) 0);
        off += 2;
        MetaDataReader.writeColor(buf, off, this.color);
        // The color takes the last four bytes, so the returned offset is the starting off plus 10.
        return off + 4;
    }

    @Override
    public void render(MetaPlayer player, MetaPlayerContext context, int size) throws ImageTagException {
        player.addObject(new PenColorOp(this.startIndex, this.count, this.color));
        super.render(player, context, size);
    }

    @Override
    protected Object clone() {
        PenColorRecord rec = new PenColorRecord();
        rec.startIndex = this.startIndex;
        rec.count = this.count;
        // The copy gets its own Color built from this color's packed RGB value instead of sharing
        // the object.
        rec.color = new Color(this.color.getRGB());
        return rec;
    }
}
