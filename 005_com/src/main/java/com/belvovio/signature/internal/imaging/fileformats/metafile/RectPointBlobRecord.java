/*
 * Record 2368 that draws a bitmap: its body is an int mode, a source rectangle, a destination
 * point and a trailing payload holding the image. read and write agree on a layout in which the
 * rectangle's y and x come before its height and width, and getInheritedSize picks between two
 * forms by whether the payload has any size.
 */
package com.belvovio.signature.internal.imaging.fileformats.metafile;

import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreBaseException;
import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageTagException;
import java.awt.Point;
import java.awt.Rectangle;
import java.io.IOException;

final class RectPointBlobRecord extends MetaRecord {
    Point location;
    Rectangle bounds;
    TrailingPayload payload;
    int mode;

    @Override
    public void read(byte[] buf, int off, int length) throws ImageTagException, IOException {
        this.mode = MetaDataReader.readInt(buf, off);
        off += 4;
        short rectY = MetaDataReader.readShort(buf, off);
        off += 2;
        short rectX = MetaDataReader.readShort(buf, off);
        off += 2;
        // an 18-byte record carries an extra reserved short before the size
        if (length == 18) {
            off += 2;
        }
        short rectHeight = MetaDataReader.readShort(buf, off);
        off += 2;
        short rectWidth = MetaDataReader.readShort(buf, off);
        off += 2;
        short y = MetaDataReader.readShort(buf, off);
        off += 2;
        short x = MetaDataReader.readShort(buf, off);
        off += 2;

        // The rectangle's y was read before its x, so the locals are put back into the usual x, y,
        // width, height order here.
        this.bounds = new Rectangle(rectX, rectY, rectWidth, rectHeight);
        this.location = new Point(x, y);
        this.payload = new TrailingPayload();
        this.payload.read(buf, off, length - off, false);
    }

    @Override
    public short getId() {
        return 2368;
    }

    @Override
    protected int getInheritedSize() {
        int size = this.payload.getSize();
        // With an empty payload the record takes the 18-byte form, an int and seven shorts;
        // otherwise it is 16 fixed bytes plus the payload, e.g. a 100-byte payload gives 116.
        return size == 0 ? 18 : 16 + size;
    }

    @Override
    public int write(byte[] buf, int off) {
        int size = this.payload.getSize();
        MetaDataReader.writeInt(buf, off, this.mode);
        off += 4;
        MetaDataReader.writeShort(buf, off, (short) this.bounds.y);
        off += 2;
        MetaDataReader.writeShort(buf, off, (short) this.bounds.x);
        off += 2;
        // Writes the extra short only in the 18-byte form, so the output agrees with
        // getInheritedSize and with how read treats a length of 18.
        if (size == 0) {
            MetaDataReader.writeShort(buf, off, (short) 0);
            off += 2;
        }
        MetaDataReader.writeShort(buf, off, (short) this.bounds.height);
        off += 2;
        MetaDataReader.writeShort(buf, off, (short) this.bounds.width);
        off += 2;
        MetaDataReader.writeShort(buf, off, (short) this.location.y);
        off += 2;
        MetaDataReader.writeShort(buf, off, (short) this.location.x);
        off += 2;
        off = this.payload.write(buf, off);
        return off;
    }

    @Override
    public void render(MetaPlayer player, MetaPlayerContext context, int size) throws ImageTagException {
        // The destination starts at location and takes the source rectangle's size, which may be
        // negative.
        Rectangle dst = new Rectangle(this.location, this.bounds.getSize());

        // A negative extent is flipped to positive and the origin moved back by it, e.g. y 50 with
        // height -20 becomes y 30 with height 20, so the same area is covered with a non-negative
        // size.
        if (dst.height < 0) {
            dst.height = (-dst.height);
            dst.y -= dst.height;
        }
        if (dst.width < 0) {
            dst.width = (-dst.width);
            dst.x -= dst.width;
        }

        player.drawBitmap(this.mode, this.payload.image, dst, this.bounds);
        super.render(player, context, size);
    }

    @Override
    protected Object clone() {
        RectPointBlobRecord rec = null;
        try {
            rec = (RectPointBlobRecord) this.getClass().newInstance();
        } catch (Exception err) {
            throw new CoreBaseException(err.getMessage());
        }
        // Point and rectangle are copied; the payload object is shared.
        rec.location = ((Point) this.location.clone());
        rec.bounds = ((Rectangle) this.bounds.clone());
        rec.payload = this.payload;
        rec.mode = this.mode;
        return rec;
    }
}
