/*
 * Turns a thumbnail block into a ThumbnailResource. A fixed 28-byte big-endian header is read
 * first. When the format field is 0 the pixels are decoded from raw planar bytes; for any other
 * format, the bytes after the header are loaded as a JPEG image. Subclasses override
 * createResource and decodeRawArgb to change the resource type and the raw plane decoding, and
 * keep the header checks and the JPEG path. Each failure is raised as a PsdImageException that
 * carries the partly filled resource.
 */
package com.belvovio.signature.internal.c.a.i.internal.resourceparsers;

import com.belvovio.signature.internal.drawing.RasterImage;
import com.belvovio.signature.internal.drawing.RenderState;
import com.belvovio.signature.internal.core.imaging.drawing.fileformats.jpeg.JpegImage;
import com.belvovio.signature.internal.vendor.shaded.imaging.fileformats.psd.resources.ThumbnailResource;
import com.belvovio.signature.internal.c.a.i.internal.bytes.BigEndianConverter;
import com.belvovio.signature.internal.vendor.shaded.imaging.internal.numeric.NumberConversions;
import com.belvovio.signature.internal.system.io.MemoryStream;

public class ThumbnailParser implements com.belvovio.signature.internal.c.a.i.internal.raster.PsdBlockReader {
    public int getResourceId() {
        return 1036;
    }

    @Override

    public com.belvovio.signature.internal.fileformats.psd.PsdResource readPsdData(byte[] data) {
        // The resource is created before any check, so even the length error can hand it to the
        // exception.
        ThumbnailResource resource = createResource();
        if (data.length < 28) {
            throw new com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.PsdImageException(
                    "The thumbnail resource data is corrupted.", resource);
        }
        // Header offsets: format 0, width 4, height 8, width bytes 12, total size 16, compressed
        // size 20, bits per pixel 24 and planes 26.
        resource.setFormat(BigEndianConverter.readInt(data, 0));
        resource.setWidth(BigEndianConverter.readInt(data, 4));
        resource.setHeight(BigEndianConverter.readInt(data, 8));
        int widthBytes = BigEndianConverter.readInt(data, 12);
        int totalSize = BigEndianConverter.readInt(data, 16);
        int sizeAfterCompression = BigEndianConverter.readInt(data, 20);
        resource.setBitsPixel(BigEndianConverter.readShort(data, 24));
        resource.setPlanesCount(BigEndianConverter.readShort(data, 26));

        // The declared compressed size must fit in the bytes after the header; with 100 bytes of
        // data, any value above 72 is rejected.
        if (sizeAfterCompression > data.length - 28) {
            throw new com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.PsdImageException(
                    "The size after compression overflows the resource data size.", resource);
        }

        if (resource.getFormat() == 0) {
            // The width bytes and total size read from the header must equal what the resource's
            // own getters report.
            if (widthBytes != resource.getWidthBytes()) {
                throw new com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.PsdImageException(
                        "The width bytes value is incorrect.", resource);
            }
            if (totalSize != resource.getTotalSize()) {
                throw new com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.PsdImageException(
                        "The total size value is incorrect.", resource);
            }

            int zarea = resource.getWidth() * resource.getHeight();

            // Raw data must be exactly three full planes: a 2 by 3 thumbnail gives zarea 6 and
            // needs 28 + 18 = 46 bytes.
            if (zarea * 3 != data.length - 28) {
                throw new com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.PsdImageException(
                        "The thumbnail color data is corrupted.", resource);
            }

            int[] argbvalues = decodeRawArgb(data, zarea);
            resource.setThumbnailArgb32Data(argbvalues);
        } else {
            MemoryStream thumbnailDataStream = new MemoryStream(data);
            // skip the 28-byte thumbnail header, the JPEG data follows it
            thumbnailDataStream.seek(28L, 0);
            try {
                // Any RuntimeException in this block is wrapped in a PsdImageException. That
                // includes a ClassCastException when the loaded image is not a JpegImage.
                JpegImage jpegImage = (JpegImage) RasterImage.loadAtOffset(thumbnailDataStream, thumbnailDataStream.getPosition(),
                        new RenderState() {{
                            setDirty(true);
                        }});
                try {
                    resource.setThumbnailArgb32Data(jpegImage.loadArgb32Pixels(jpegImage.getBounds()));
                    resource.setJpegOptions(jpegImage.getJpegOptions());
                } finally {
                    if (jpegImage != null) {
                        jpegImage.close();
                    }
                }
            } catch (RuntimeException ex) {
                throw new com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.PsdImageException(
                        "The contained resource data is not in Jpeg format.", resource, ex);
            }
        }
        return resource;
    }

    /**
     * The base decoding reads the red, green and blue planes in that order, zarea bytes apart. It
     * passes each byte through NumberConversions.scaleByte before packing it with alpha 255.
     */
    protected int[] decodeRawArgb(byte[] data, int zarea) {
        int[] argbvalues = new int[zarea];
        for (int z = 0; z < zarea; z++) {
            byte R = data[28 + z];
            byte G = data[28 + z + (zarea)];
            byte B = data[28 + z + (zarea * 2)];
            argbvalues[z] = (255 << 24) | (NumberConversions.scaleByte(R, 6) << 16) | (NumberConversions.scaleByte(G, 6)  << 8) | (NumberConversions.scaleByte(B, 6) );
        }

        return argbvalues;
    }

    protected ThumbnailResource createResource() {
        return new ThumbnailResource();
    }
}
