/*
 * Base reader for one chunk type. matches peeks at a chunk header to test its type, and read
 * consumes a whole chunk: the header, the body through parseBody, then the CRC. length and type
 * are set from the header before parseBody runs, so subclasses may rely on them.
 */
package com.aspose.tasks.private_.pngreader;

import com.aspose.tasks.private_.png.GifDataReader;
import com.aspose.tasks.private_.pngmodel.PngChunk;
import com.aspose.tasks.private_.streamerrors.WriteError;

public abstract class ChunkReader {

    protected int type;
    protected int length;
    private int crc;

    public void setLength(int value) {
        length = value;
    }


    public abstract int getType();

    protected void setCrc(int value) {
        crc = value;
    }

    public boolean matches(GifDataReader reader) {
        // skip the length field relative to the current position, then compare the type
        reader.seek(4L, 1);
        int type = reader.readInt();
        return type == getType();
    }

    public PngChunk read(GifDataReader reader) {
        readHeader(reader);
        if (length < 0)
            throw new WriteError("Corrupt chunk.");
        long position = reader.getPosition();
        PngChunk segment = parseBody(reader);
        // Seeking to the body start plus length makes the final position independent of how much
        // parseBody read. Readers that read nothing, or return null, still skip their data.
        reader.setPosition(position + length);

        int crc = reader.readInt();
        setCrc(crc);
        return segment;
    }

    protected abstract PngChunk parseBody(GifDataReader reader);

    private void readHeader(GifDataReader reader) {
        int length = reader.readInt();
        setLength(length);
        type = reader.readInt();
    }
}
