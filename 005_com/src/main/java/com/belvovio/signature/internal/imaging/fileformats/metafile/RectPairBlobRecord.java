/*
 * Record 2881 whose body is an int flag word, two rectangles stored as four shorts each and a
 * trailing payload with an image; rendering draws that image through the player's drawBitmap with
 * the flags, frame and bounds. read and write use the same layout, so a record can be parsed,
 * cloned and written back.
 */
package com.belvovio.signature.internal.imaging.fileformats.metafile;

import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreBaseException;
import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageTagException;
import java.awt.Rectangle;
import java.io.IOException;

class RectPairBlobRecord extends MetaRecord {
    int flags;
    Rectangle bounds;
    Rectangle frame;
    TrailingPayload payload;

    @Override
    public void read(byte[] buf, int off, int length) throws ImageTagException, IOException {
        this.flags = MetaDataReader.readInt(buf, off);
        off += 4;

        // Each rectangle is stored as height, width, y, x; reading from off + 6 down to off + 0
        // rebuilds Rectangle(x, y, width, height). For stored values height 5, width 8, y 2, x 3
        // the result is x 3, y 2, width 8, height 5.
        this.bounds = new Rectangle(MetaDataReader.readShort(buf, off + 6), MetaDataReader.readShort(buf, off + 4), MetaDataReader.readShort(buf, off + 2), MetaDataReader.readShort(buf, off + 0));
        off += 8;
        this.frame = new Rectangle(MetaDataReader.readShort(buf, off + 6), MetaDataReader.readShort(buf, off + 4), MetaDataReader.readShort(buf, off + 2), MetaDataReader.readShort(buf, off + 0));
        off += 8;

        this.payload = new TrailingPayload();
        this.payload.read(buf, off, length - off, false);
    }

    @Override
    public short getId() {
        return 2881;
    }

    @Override
    protected int getInheritedSize() {
        // Four bytes of flags plus 8 for each rectangle make the fixed 20, followed by the
        // payload's own size.
        return 20 + this.payload.getSize();
    }

    @Override
    public int write(byte[] buf, int off) {
        MetaDataReader.writeInt(buf, off, this.flags);
        off += 4;

        // Fields go out in stored order, height first, mirroring read; casting to short keeps only
        // the low 16 bits of each int.
        MetaDataReader.writeShort(buf, off, (short) this.bounds.height);
        off += 2;
        MetaDataReader.writeShort(buf, off, (short) this.bounds.width);
        off += 2;
        MetaDataReader.writeShort(buf, off, (short) this.bounds.y);
        off += 2;
        MetaDataReader.writeShort(buf, off, (short) this.bounds.x);
        off += 2;

        MetaDataReader.writeShort(buf, off, (short) this.frame.height);
        off += 2;
        MetaDataReader.writeShort(buf, off, (short) this.frame.width);
        off += 2;
        MetaDataReader.writeShort(buf, off, (short) this.frame.y);
        off += 2;
        MetaDataReader.writeShort(buf, off, (short) this.frame.x);
        off += 2;

        off = this.payload.write(buf, off);
        return off;
    }

    /**
     * frame is passed to drawBitmap before bounds.
     */
    @Override
    public void render(MetaPlayer player, MetaPlayerContext context, int size) throws ImageTagException {
        player.drawBitmap(this.flags, this.payload.image, this.frame, this.bounds);
        super.render(player, context, size);
    }

    @Override
    protected Object clone() {
        RectPairBlobRecord rec = null;
        try {
            rec = (RectPairBlobRecord) this.getClass().newInstance();
        } catch (Exception err) {
            throw new CoreBaseException(err.getMessage());
        }
        // Rectangles are copied so the clone can change them on its own, while the payload is
        // shared.
        rec.frame = ((Rectangle) this.frame.clone());
        rec.bounds = ((Rectangle) this.bounds.clone());
        rec.payload = this.payload;
        rec.flags = this.flags;
        return rec;
    }
}
