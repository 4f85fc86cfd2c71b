/*
 * Handles a record whose body is a 16-byte rectangle, an int count, two little-endian floats and a
 * trailing payload, and on rendering hands the payload, count and both scales to the player's
 * drawText. Subclasses choose through usesFloatCoords how the payload's coordinates are encoded,
 * and read, getInheritedSize and write all pass that choice on to the payload.
 */
package com.belvovio.signature.internal.imaging.fileformats.metafile;

import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageTagException;
import java.awt.Rectangle;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

abstract class AbstractRectFloatRecord extends WmfTypedRecord {
    Rectangle bounds;
    int count;
    float scaleX;
    float scaleY;
    PayloadWithScale payload;

    @Override
    public void read(byte[] buf, int off, int length) throws ImageTagException, IOException {
        this.bounds = MetaDataReader.readRectangle(buf, off);
        off += 16;

        this.count = MetaDataReader.readInt(buf, off);
        off += 4;

        // Wrapping at off sets the buffer position to off, so the two getFloat calls read bytes
        // off to off + 7 in little-endian order whatever the platform default is.
        ByteBuffer bb = ByteBuffer.wrap(buf, off, 8).order(ByteOrder.LITTLE_ENDIAN);
        this.scaleX = bb.getFloat();
        this.scaleY = bb.getFloat();
        off += 8;

        this.payload = new PayloadWithScale();
        off += this.payload.read(buf, off, -8, usesFloatCoords());
    }

    @Override
    protected int getInheritedSize() {
        // The fixed part is 16 + 4 + 8 = 28 bytes, and the payload's size is added on top of it.
        return 28 + this.payload.getSize(usesFloatCoords(), 28);
    }

    @Override
    public int write(byte[] buf, int off) {
        MetaDataReader.writeRectangle(buf, off, this.bounds);
        off += 16;
        MetaDataReader.writeInt(buf, off, this.count);
        off += 4;
        ByteBuffer bb = ByteBuffer.wrap(buf, off, 8).order(ByteOrder.LITTLE_ENDIAN);
        bb.putFloat(this.scaleX);
        bb.putFloat(this.scaleY);
        off += 8;
        return this.payload.write(buf, off, 36, usesFloatCoords());
    }

    protected abstract boolean usesFloatCoords();

    /**
     * The text is drawn before super.render runs.
     */
    @Override
    public void render(MetaPlayer player, ShapeState shape, int size) throws ImageTagException {
        player.drawText(this.payload, this.count, this.scaleX, this.scaleY);
        super.render(player, shape, size);
    }
}
