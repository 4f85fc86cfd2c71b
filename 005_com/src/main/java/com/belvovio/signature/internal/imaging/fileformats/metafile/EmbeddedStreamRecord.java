/*
 * Wraps an EmbeddedStream as record 763 and, on rendering, registers a RendererAdapter around it
 * with the player. After read, the exact input bytes are kept in rawData, and size and write
 * prefer them, so a parsed record is written back byte for byte. A record built from a stream
 * alone has no rawData and is sized and written by the stream itself.
 */
package com.belvovio.signature.internal.imaging.fileformats.metafile;

import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageTagException;
import java.io.IOException;

final class EmbeddedStreamRecord extends WmfDataRecord {
    EmbeddedStream stream;
    byte[] rawData;

    EmbeddedStreamRecord() {
    }

    EmbeddedStreamRecord(EmbeddedStream stream) {
        this.stream = stream;
    }

    @Override
    public void read(byte[] buf, int off, int length) throws ImageTagException, IOException {
        stream = new EmbeddedStream();
        stream.read(buf, off);
        // The copy spans the full length given, not only what the stream parsed.
        rawData = new byte[length];
        System.arraycopy(buf, off, rawData, 0, length);
    }

    @Override
    public short getId() {
        return 763;
    }

    @Override
    protected int getInheritedSize() {
        if (rawData != null)
            return rawData.length;
        return stream.getSize();
    }

    @Override
    public int write(byte[] buf, int off) {
        if (rawData != null) {
            System.arraycopy(rawData, 0, buf, off, rawData.length);
            return off + rawData.length;
        }

        return stream.write(buf, off);
    }

    @Override
    public void render(MetaPlayer player, MetaPlayerContext context, int size) throws ImageTagException {
        player.addObject(new RendererAdapter(player, stream));
        super.render(player, context, size);
    }

    @Override
    protected Object clone() {
        // The copy shares stream and rawData with this record.
        EmbeddedStreamRecord rec = new EmbeddedStreamRecord();
        rec.stream = stream;
        rec.rawData = rawData;
        return rec;
    }
}
