/*
 * Record 1564 for a rounded rectangle: two arc shorts come first in the body, then the rest is
 * read, sized and written by WmfRecordWithArgs, which also supplies bounds. Rendering fills and
 * then outlines the same shape.
 */
package com.belvovio.signature.internal.imaging.fileformats.metafile;

import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageTagException;
import java.awt.geom.RoundRectangle2D;
import java.io.IOException;

final class RoundRectRecord extends WmfRecordWithArgs {
    short arcWidth;
    short arcHeight;

    @Override
    public void read(byte[] buf, int off, int length) throws ImageTagException, IOException {
        this.arcWidth = MetaDataReader.readShort(buf, off);
        off += 2;
        this.arcHeight = MetaDataReader.readShort(buf, off);
        off += 2;
        super.read(buf, off, length);
    }

    @Override
    public short getId() {
        return 1564;
    }

    @Override
    protected int getInheritedSize() {
        // Adds the 4 bytes of the two arc shorts to the base size.
        return super.getInheritedSize() + 4;
    }

    @Override
    public int write(byte[] buf, int off) {
        MetaDataReader.writeShort(buf, off, this.arcWidth);
        off += 2;
        MetaDataReader.writeShort(buf, off, this.arcHeight);
        off += 2;
        return super.write(buf, off);
    }

    @Override
    public void render(MetaPlayer player, MetaPlayerContext context, int size) throws ImageTagException {
        // Width and height shrink by one, e.g. bounds 0, 0, 10, 10 become a 9 by 9 shape;
        // arcHeight goes in as the horizontal arc diameter and arcWidth as the vertical one.
        RoundRectangle2D.Float shape = new RoundRectangle2D.Float(this.bounds.x, this.bounds.y, this.bounds.width - 1, this.bounds.height - 1, this.arcHeight, this.arcWidth);
        player.fillShape(shape);
        player.drawShape(shape);
        super.render(player, context, size);
    }

    @Override
    protected Object clone() {
        // Relies on the base clone to produce a RoundRectRecord, then copies the arc values.
        RoundRectRecord rec = (RoundRectRecord) super.clone();
        rec.arcWidth = this.arcWidth;
        rec.arcHeight = this.arcHeight;
        return rec;
    }
}
