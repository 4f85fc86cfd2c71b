/*
 * Base for records whose body is two shorts followed by a trailing payload, and which, when
 * rendered, register a BrushRef built from the payload's image with the player. Instances come
 * from read, from the ShortPairSource constructor or from clone; the last two share the payload
 * object rather than copying it, so a change to one payload is visible through every record
 * holding it.
 */
package com.belvovio.signature.internal.imaging.fileformats.metafile;

import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreBaseException;
import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageTagException;
import java.io.IOException;

abstract class AbstractShortPairBlobRecord extends WmfDataRecord {
    short xValue;
    short yValue;
    TrailingPayload payload;

    AbstractShortPairBlobRecord() {
    }

    /**
     * Copies both values and takes the source's payload by reference.
     */
    AbstractShortPairBlobRecord(ShortPairSource source) {
        this.xValue = source.xValue;
        this.yValue = source.yValue;
        this.payload = source.payload;
    }

    @Override
    public void read(byte[] buf, int off, int length) throws ImageTagException, IOException {
        this.xValue = MetaDataReader.readShort(buf, off);
        off += 2;
        this.yValue = MetaDataReader.readShort(buf, off);
        off += 2;
        this.payload = new TrailingPayload();
        this.payload.read(buf, off, length - off, false);
    }

    @Override
    protected int getInheritedSize() {
        // Four bytes for the two shorts plus whatever the payload reports, matching what write
        // emits.
        return 4 + this.payload.getSize();
    }

    @Override
    public int write(byte[] buf, int off) {
        MetaDataReader.writeShort(buf, off, this.xValue);
        off += 2;
        MetaDataReader.writeShort(buf, off, this.yValue);
        off += 2;
        off = this.payload.write(buf, off);
        return off;
    }

    @Override
    public void render(MetaPlayer player, MetaPlayerContext context, int size) throws ImageTagException {
        player.addObject(new BrushRef(this.payload.image));
        super.render(player, context, size);
    }

    @Override
    protected Object clone() {
        AbstractShortPairBlobRecord rec = null;
        try {
            // Needs a no-argument constructor on the concrete class; reflection failures become
            // CoreBaseException.
            rec = (AbstractShortPairBlobRecord) this.getClass().newInstance();
        } catch (Exception err) {
            throw new CoreBaseException(err.getMessage());
        }
        rec.xValue = this.xValue;
        rec.yValue = this.yValue;
        rec.payload = this.payload;
        return rec;
    }
}
