/*
 * Gathers pixel bytes into the encoder's per-component coefficient planes. Once every pixel of the
 * input bounds has arrived, it pads the planes to whole 8x8 blocks and writes the quantization
 * tables, frame header and scans. filterBytes may be called many times with parts of the image;
 * tilesDone counts pixels, and writing happens only when it equals the width × height captured at
 * construction. Each plane row has a stride of getHorizontalBlocks × 8.
 */
package com.belvovio.signature.internal.c.a.s.i.jpeg;

import com.belvovio.signature.internal.jpeg.decoder.JpegEncoder;
import com.belvovio.signature.internal.c.a.s.i.contracts.ByteRowFilter;
import com.belvovio.signature.internal.c.a.s.i.imaging2.PixelFormat;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Point2;
import com.belvovio.signature.internal.c.a.s.i.imaging2.RasterLoader;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;
import com.belvovio.signature.internal.tiff.tags.PngEncoderOptions;

public class ScanWriter implements ByteRowFilter {
    private final JpegStream stream;
    private PngEncoderOptions jpegOptions;
    private final PixelFormat blockInfo;
    private JpegEncoder encoder;
    private int tilesDone;
    private Rectangle2 tileBounds = new Rectangle2();

    public ScanWriter(JpegStream stream, PngEncoderOptions jpegOptions, RasterLoader scanInput, PixelFormat blockInfo, JpegEncoder encoder) {
        this.stream = stream;
        this.jpegOptions = jpegOptions;
        this.blockInfo = blockInfo;

        tilesDone = 0;
        scanInput.getBounds().copyTo(tileBounds);

        // Null options are replaced by defaults.
        if (this.jpegOptions == null)
            this.jpegOptions = new PngEncoderOptions();

        this.encoder = encoder;
    }


    @Override
    public void filterBytes(Rectangle2 bounds, byte[] row, Point2 position, Point2 maxDiff) {
        for (int y = bounds.getY(); y < bounds.getBottom(); y++)
            for (int x = bounds.getX(); x < bounds.getRight(); x++) {
                // Row bytes are interleaved per pixel at componentCount × (width × (y − top) + x)
                // + i; with 3 components, width 10, y − top = 1, x = 2 and i = 0, the index is 36.
                for (int i = 0; i < blockInfo.getComponentCount(); i++)
                    encoder.getCoefficients()[i][(encoder.getFrame().getHorizontalBlocks() * 8 * y) + x] = (short) (row[blockInfo.getComponentCount()
                            * (bounds.getWidth() * (y - bounds.getY()) + x) + i] & 0xFF);
                tilesDone++;
            }
        // When the count is reached, columns past the right edge repeat the last real column. Rows
        // below the bottom then copy the whole last row, including those padded columns, so the
        // column step must come first.
        if (tilesDone == tileBounds.getWidth() * tileBounds.getHeight()) {
            // copy last column to pad tile
            for (int y = 0; y < tileBounds.getHeight(); y++)
                for (int x = tileBounds.getRight(); x < encoder.getFrame().getHorizontalBlocks() * 8; x++) {
                    // With width 13 and 2 horizontal blocks, columns 13 to 15 of each row take
                    // column 12's value.
                    for (int comp = 0; comp < blockInfo.getComponentCount(); comp++)
                        encoder.getCoefficients()[comp][(encoder.getFrame().getHorizontalBlocks() * 8 * y) + x] = encoder.getCoefficients()[comp][(encoder
                                .getFrame().getHorizontalBlocks() * 8 * y) + tileBounds.getRight() - 1];
                }

            // copy last row to pad tile
            for (int y = tileBounds.getBottom(); y < encoder.getFrame().getVerticalBlocks() * 8; y++)
                for (int comp = 0; comp < blockInfo.getComponentCount(); comp++)
                    System.arraycopy(encoder.getCoefficients()[comp], ((tileBounds.getBottom() - 1)
                                    * (8 * encoder.getFrame().getHorizontalBlocks())),
                            encoder.getCoefficients()[comp], y * 8 * encoder.getFrame().getHorizontalBlocks(),
                            8 * encoder.getFrame().getHorizontalBlocks());

            // Now do all the writing
            flushTiles();
        }
    }

    /**
     * Each table is written as its own segment, and the tables and frame header come before the
     * scan data that depends on them.
     */
    private void flushTiles() {
        for (QuantTable2 qTable : encoder.getFrame().getQuantTableSet().getTables()) {
            QuantTable2.write(stream, new QuantTable2[]{qTable});
        }

        FrameHeader.writeFrame(stream, encoder.getFrame().getFrameHeader());

        encoder.writeScans(stream);
    }

}
