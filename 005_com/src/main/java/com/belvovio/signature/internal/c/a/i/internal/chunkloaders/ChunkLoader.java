/*
 * Base for per-type chunk readers. load reads the length and type header and checks that the body
 * fits in the stream. It then hands the body to the subclass's readChunk, jumps to the body's end
 * and reads the CRC. Subclasses rely on readHeader setting length before readChunk runs, and a
 * loader's fields keep the values from its latest load.
 */
package com.belvovio.signature.internal.c.a.i.internal.chunkloaders;

import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreFormatException;
import com.belvovio.signature.internal.c.a.i.internal.chunks.PngChunk;
import com.belvovio.signature.internal.shaded.imaging.lib.internal.helpers.TypeHelper;
import com.belvovio.signature.internal.shaded.vendor.imaging.internal.png.PngDataStream;
import com.belvovio.signature.internal.drawing.RenderState;
import com.belvovio.signature.internal.imageloadoptions.StrictLoadOptions;

public abstract class ChunkLoader {
    protected int length;

    public void setLength(int value) {
        length = value;
    }

    /**
     * True only for the type codes returned by the header, image-data, palette and end loaders.
     * load uses it to decide whether a truncated chunk is fatal in strict mode.
     */
    public boolean isCritical() {
        return (getChunkType() == 0x49484452)
                || (getChunkType() == 0x49444154)
                || (getChunkType() == 0x504C5445)
                || (getChunkType() == 0x49454E44);
    }

    protected int chunkType;
    private int crc;

    public abstract int getChunkType();

    protected void setCrc(int value) {
        crc = value;
    }

    public boolean matchesType(PngDataStream stream) {
        // skip the length field
        stream.seek(4L, 1);
        return stream.readInt32() == getChunkType();
    }

    public PngChunk load(PngDataStream stream, RenderState renderState) {
        boolean strictMode = false;
        StrictLoadOptions loadOption = TypeHelper.getLoadOption(renderState, StrictLoadOptions.class);
        if (loadOption != null) {
            strictMode = loadOption.getStrictMode();
        }

        readHeader(stream);
        // Example: after the header the position is 16 and length is 13, so the body ends at 29
        // and the CRC follows there. Using >= also treats a body that ends exactly at the stream's
        // end, leaving no room for a CRC, as truncated.
        final long next = stream.getPosition() + length;
        if (length < 0 || next >= stream.getLength()) {
            if (isCritical() && strictMode) {
                throw new CoreFormatException("Unexpected end of file");
            }

            setCrc(stream.readInt32());
            return null;
        }

        PngChunk chunk = readChunk(stream);
        // Moves to the end the header declared, so a subclass that reads fewer bytes than length,
        // or none, still leaves the stream at the CRC.
        stream.setPosition(next);
        setCrc(stream.readInt32());
        return chunk;
    }

    protected abstract PngChunk readChunk(PngDataStream stream);

    private void readHeader(PngDataStream stream) {
        setLength(stream.readInt32());
        chunkType = stream.readInt32();
    }
}
