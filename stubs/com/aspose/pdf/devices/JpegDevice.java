// Stand-in for the outside PDF library's JPEG renderer: renders a page with PDFBox 2.0.x and
// writes it with the JDK's JPEG writer, scaled to width by height pixels when they are given.
package com.aspose.pdf.devices;

import com.aspose.pdf.Page;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;

public class JpegDevice {

    private final int width;
    private final int height;
    private final Resolution resolution;
    private final int quality;

    public JpegDevice(Resolution resolution) {
        this(0, 0, resolution, 100);
    }

    public JpegDevice(int width, int height, Resolution resolution, int quality) {
        this.width = width;
        this.height = height;
        this.resolution = resolution;
        this.quality = quality;
    }

    public void process(Page page, OutputStream out) {
        try {
            BufferedImage image = page.renderImage(resolution.dpi);
            if (width > 0 && height > 0) {
                BufferedImage scaled = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
                Graphics2D graphics = scaled.createGraphics();
                graphics.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
                graphics.drawImage(image, 0, 0, width, height, null);
                graphics.dispose();
                image = scaled;
            }
            ImageWriter writer = ImageIO.getImageWritersByFormatName("jpeg").next();
            ImageWriteParam parameters = writer.getDefaultWriteParam();
            parameters.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
            parameters.setCompressionQuality(Math.max(0, Math.min(100, quality)) / 100f);
            try (ImageOutputStream stream = ImageIO.createImageOutputStream(out)) {
                writer.setOutput(stream);
                writer.write(null, new IIOImage(image, null, null), parameters);
            } finally {
                writer.dispose();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
