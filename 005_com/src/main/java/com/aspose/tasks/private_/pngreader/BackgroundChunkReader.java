/*
 * Parses a background chunk, choosing the model by data length: 1 byte means a palette index, 2 a
 * gray level and 6 three RGB samples. ChunkReader.read sets length from the header before
 * parseBody runs, so the switch sees the real size.
 */
package com.aspose.tasks.private_.pngreader;

import com.aspose.tasks.private_.png.GifDataReader;
import com.aspose.tasks.private_.conversion.NumericConverter;
import com.aspose.tasks.private_.streamerrors.WriteError;
import com.aspose.tasks.private_.pngmodel.BackgroundChunkBase;
import com.aspose.tasks.private_.pngmodel.BackgroundGrayChunk;
import com.aspose.tasks.private_.pngmodel.BackgroundIndexedChunk;
import com.aspose.tasks.private_.pngmodel.BackgroundRgbChunk;
import com.aspose.tasks.private_.pngmodel.PngChunk;

class BackgroundChunkReader extends ChunkReader {
    @Override
    public int getType() {
        // "bKGD"
        return 1649100612;
    }

    @Override
    protected PngChunk parseBody(GifDataReader reader) {
        BackgroundChunkBase segment;
        switch (length) {
            case 1:
                segment = new BackgroundIndexedChunk();
                ((BackgroundIndexedChunk) segment).setPaletteIndex(reader.readByte());
                break;

            case 2:
                segment = new BackgroundGrayChunk();
                ((BackgroundGrayChunk) segment).setGray(reader.disposeStream());
                break;

            case 6:
                segment = new BackgroundRgbChunk();
                // Each sample comes from disposeStream, and the three are packed as red << 16,
                // green << 8 and blue. For example, samples 0x10, 0x20 and 0x30 give 0x102030,
                // which BackgroundRgbChunk writes back as the same three samples.
                int argb = (NumericConverter.toInt(reader.disposeStream(), 8) << 16) + (NumericConverter.toUnsigned(reader.disposeStream(), 8) << 8) + NumericConverter.toUnsigned(reader.disposeStream(), 8);
                ((BackgroundRgbChunk) segment).setRgb(argb);
                break;

            default:
                // Any other length throws before a byte is read, so ChunkReader.read never reaches
                // its repositioning or CRC read.
                throw new WriteError("Corrupt chunk.");
        }

        return segment;
    }
}
