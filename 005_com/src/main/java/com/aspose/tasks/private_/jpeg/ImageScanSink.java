/*
 * Collects pixel rectangles and copies each byte sample into the JpegEncoder's per-channel
 * coefficient arrays, whose rows are blocksPerLine * 8 samples long. A running pixel count spans
 * all calls. The call that brings it to exactly the region's width times height pads the image out
 * to whole 8x8 blocks. It then writes the quantization tables, the frame header and the scans to
 * the JpegWriter, in that order.
 */
package com.aspose.tasks.private_.jpeg;

import com.aspose.tasks.private_.codec.FrameEncoder;
import com.aspose.tasks.private_.errors2.NotImplementedException;
import com.aspose.tasks.private_.imaging2.ColorSetting;
import com.aspose.tasks.private_.imaging2.Dimension2;
import com.aspose.tasks.private_.imaging2.ImageData;
import com.aspose.tasks.private_.imaging2.PixelFormat;
import com.aspose.tasks.private_.imaging2.Rectangle2;
import com.aspose.tasks.private_.jpeg2.JpegEncoder;
import com.aspose.tasks.private_.tiff2.JpegOptions;

public class ImageScanSink implements FrameEncoder {

    private final PixelFormat channels;
    private final JpegWriter output;
    private JpegOptions decodeState;
    private JpegEncoder image;
    private Rectangle2 region = new Rectangle2();
    /**
     * Pixels received so far across every encodeFrame call, counted once per pixel rather than
     * once per channel.
     */
    private int pixelCount;

    public ImageScanSink(JpegWriter output, JpegOptions options, ImageData imageData, PixelFormat channels, JpegEncoder image) {
        this.output = output;
        this.decodeState = options;
        this.channels = channels;
        this.pixelCount = 0;

        // The region is taken once from the image bounds, so its width times height fixes how many
        // pixels must arrive before any output is written.
        imageData.getBounds().copyTo(this.region);
        // A null options argument is replaced by default JpegOptions, so decodeState is never null
        // after construction.
        if(this.decodeState == null) {
            this.decodeState = new JpegOptions();
        }
        this.image = image;
    }

    @Override
    public void encodeFrame(Rectangle2 area, byte[] pixels, Dimension2 size, Dimension2 origin) {
        int i;
        int j;
        for (int row = area.getTop(); row < area.getBottom(); ++row) {
            for (i = area.getLeft(); i < area.getRight(); ++i) {
                // Pixels are interleaved, channelCount bytes each. Each byte is masked to an
                // unsigned value, so 0xFF is stored as 255 rather than -1 in channel j's plane.
                for (j = 0; j < this.channels.getChannelCount(); ++j)
                    this.image.getCoefficients()[j][row * this.image.getFrame().getBlocksPerLine() * 8 + i] =
                            (short) (pixels[this.channels.getChannelCount()
                                    * (area.getWidth() * (row - area.getTop()) + i) + j] & 0xFF);

                ++this.pixelCount;
            }
        }
        // once the whole region is received, pad it to full blocks and write it out
        if (this.pixelCount == this.region.getWidth() * this.region.getHeight()) {
            int k;
            // Right padding: in each row, the columns from the region's right edge up to the
            // block-aligned width repeat the last real column. For example, a right edge of 10
            // with 2 blocks per line fills columns 10 to 15 with column 9.
            for (i = 0; i < this.region.getHeight(); ++i) {
                for (j = this.region.getRight(); j < this.image.getFrame().getBlocksPerLine() * 8; ++j)
                    for (k = 0; k < this.channels.getChannelCount(); ++k)
                        this.image.getCoefficients()[k][i * this.image.getFrame().getBlocksPerLine()
                                * 8 + j] = this.image.getCoefficients()[k][i * this.image.getFrame().getBlocksPerLine()
                                * 8 + this.region.getRight() - 1];
            }
            // Bottom padding copies the last real row, a full padded row of 8 * blocksPerLine
            // samples, into every row down to blocksPerColumn * 8.
            for (i = this.region.getBottom(); i < this.image.getFrame().getBlocksPerColumn() * 8; ++i) {
                for (j = 0; j < this.channels.getChannelCount(); ++j)
                    System.arraycopy(this.image.getCoefficients()[j], (this.region.getBottom() - 1) * 8
                            * this.image.getFrame().getBlocksPerLine(), this.image.getCoefficients()[j], i * 8
                            * this.image.getFrame().getBlocksPerLine(), 8 * this.image.getFrame().getBlocksPerLine());

            }
            this.emitTables();
        }
    }

    @Override
    public void encodeFrameWithOptions(Rectangle2 area, byte[] pixels, Dimension2 size, Dimension2 origin, ColorSetting setting) {
        throw new NotImplementedException();
    }

    private void emitTables() {
        QuantizationTable[] tables = this.image.getFrame().getTables().getQuantizationTables();
        int count = tables.length;

        for (int i = 0; i < count; ++i) {
            QuantizationTable table = tables[i];
            QuantizationTable.writeAll(this.output, new QuantizationTable[] { table });
        }
        FrameHeader.write(this.output, this.image.getFrame().getFrameHeader());
        this.image.writeScans(this.output);
    }
}
