/*
 * Holds one bitmap as a complete in-memory BMP file, a 14-byte file header followed by the
 * device-independent bitmap, and converts between that form, Java BufferedImage objects, raw DIB
 * bytes and the short-header bitmap layout read by loadBitmap16. Bitmaps enter through the image
 * constructor, which encodes pixels, or through setFromDib, loadDib and loadBitmap16, which copy
 * record bytes and rebuild the file header. Every path fills bmpData and dataSize, the DIB length
 * without the file header. The size getters and the write methods then read bmpData back out,
 * while getImage decodes it lazily through ImageIO or the static decodeDib path. Instances compare
 * and hash by their stored bytes.
 */
package com.belvovio.signature.internal.core.awt.shared.image.emfrecords;

import java.awt.color.ColorSpace;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.ComponentColorModel;
import java.awt.image.DataBuffer;
import java.awt.image.DataBufferByte;
import java.awt.image.DataBufferInt;
import java.awt.image.DataBufferUShort;
import java.awt.image.DirectColorModel;
import java.awt.image.IndexColorModel;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;

import javax.imageio.ImageIO;

import com.belvovio.signature.internal.binaryio.LittleEndianUtil;
import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;

public final class NodeContainer {
    /**
     * Source or decoded image; may stay null until getImage decodes bmpData, and getBitmap16Size
     * and writeBitmap16 read its width and height.
     */
    private BufferedImage image;
    /**
     * Whole BMP file: file header in bytes 0 to 13, info header from 14, then palette or masks,
     * then pixel rows; null until a constructor or loader fills it, and reset to null by a failed
     * loadBitmap16.
     */
    byte[] bmpData;
    /**
     * Length of the DIB part, i.e. bmpData without its 14-byte file header; alignment padding
     * added by setFromDib and loadDib is not counted.
     */
    int dataSize;
    /**
     * Cached hashCode result; 0 means not yet computed.
     */
    private int hash;

    /**
     * Leaves every field empty, so the size getters return 0 and writeDib and writePackedDib
     * return their offset unchanged until a loader is called.
     */
    public NodeContainer() {
    }

    /**
     * Encodes image as a BMP into bmpData and chooses the layout by color model. Without alpha it
     * tries PNG or JPEG, but only when loadingBitmap is true and ImageIO has a writer; otherwise
     * indexed models of at most 8 bits get a palette and everything else gets 24-bit pixels. With
     * alpha it uses 32-bit bitfields unless the model is indexed with at most 8 bits. The chosen
     * compression code is reported in compression[0] when the array is given.
     */
    public NodeContainer(BufferedImage image, boolean loadingBitmap, int[] compression) throws MetafileException {
        int width;
        int compr = 0;
        this.hash = 0;
        this.image = image;
        ColorModel cm = this.image.getColorModel();
        if (!cm.hasAlpha()) {
            boolean hasJpeg = false;
            boolean hasPng = false;
            if (loadingBitmap) {
                hasJpeg = ImageIO.getImageWritersByFormatName("JPEG").hasNext();
                hasPng = ImageIO.getImageWritersByFormatName("PNG").hasNext();
            }
            byte[] compressedData = null;
            if (hasJpeg || hasPng) {
                try {
                    ByteArrayOutputStream output = new ByteArrayOutputStream();
                    // PNG is taken for indexed models, or whenever no JPEG writer exists; with
                    // both writers a non-indexed image goes to JPEG, so the code is 4 for JPEG and
                    // 5 for PNG.
                    if (hasPng && ((cm instanceof IndexColorModel) || !hasJpeg)) {
                        compr = 5;
                        ImageIO.write(this.image, "PNG", output);
                    } else {
                        compr = 4;
                        ImageIO.write(this.image, "JPEG", output);
                    }
                    compressedData = output.toByteArray();
                } catch (IOException e) {
                    // falls back to an uncompressed bitmap below
                }
            }
            // The compressed stream follows a 54-byte header (14 file plus 40 info) whose bit
            // count is 0 and whose image size is the stream length, so decodeDib later hands the
            // bytes from the data offset straight to ImageIO.
            if (compressedData != null) {
                width = 54;
                this.bmpData = new byte[(compressedData.length + width)];
                writeFileHeader(width);
                writeInfoHeader(40, 0, compr, compressedData.length, 0, 0);
                for (int i = 0; i < compressedData.length; i++) {
                    this.bmpData[width + i] = compressedData[i];
                }
            } else if ((cm instanceof IndexColorModel) && ((IndexColorModel) cm).getPixelSize() <= 8) {
                IndexColorModel cmIndex = (IndexColorModel) cm;
                int indexSize = cmIndex.getPixelSize();
                // Pixel sizes 1 and 2 are kept, 3 and 4 become 4, and 5 to 8 become 8, so each
                // byte holds a whole number of pixels; e.g. a 3-bit model is written with 4-bit
                // indices and a 16-entry palette.
                if (indexSize > 2) {
                    if (indexSize <= 4) {
                        indexSize = 4;
                    } else {
                        indexSize = 8;
                    }
                }
                int colors = 1 << indexSize;
                // Rows are padded to a multiple of 4 bytes: width 10 at 4 bits gives (40+31)/32*4
                // = 8 bytes, of which 5 hold pixels.
                int bytesPerLine = (((this.image.getWidth() * indexSize) + 31) / 32) * 4;
                int imageSize = bytesPerLine * this.image.getHeight();
                width = 54 + (colors * 4);
                this.bmpData = new byte[(width + imageSize)];
                writeFileHeader(width);
                writeInfoHeader(40, indexSize, compr, imageSize, 0, 0);
                // Palette entries go directly after the 54-byte header as blue, green, red and a
                // zero byte, and the table always has 1<<indexSize entries.
                int p = 54;
                for (int i = 0; i < colors; i++) {
                    this.bmpData[p] = (byte) cmIndex.getBlue(i);
                    int p2 = p + 1;
                    this.bmpData[p2] = (byte) cmIndex.getGreen(i);
                    p = p2 + 1;
                    this.bmpData[p] = (byte) cmIndex.getRed(i);
                    p += 1;
                    this.bmpData[p] = 0;
                    p += 1;
                }
                Raster raster = this.image.getRaster();
                int byteSize = 8 / indexSize;
                int width2 = this.image.getWidth();
                int height = this.image.getHeight();
                p = 54 + (colors * 4);
                // Each row starts at its own 4-byte-aligned position, and samples are packed from
                // the high bits down: at 4 bits the first pixel is shifted by 8-4-0 = 4 into the
                // high nibble and the second by 0 into the low nibble.
                for (int y = 0; y < height; y++) {
                    int sh = 0;
                    int pos = p + (bytesPerLine * y);
                    byte b = (byte) 0;
                    for (int x = 0; x < width2; x++) {
                        int s = raster.getSample(x, y, 0);
                        // A full byte is stored only when the next pixel arrives, which is why the
                        // last byte of each row, full or partial, is stored after the loop.
                        if (sh >= 8) {
                            int pos2 = pos + 1;
                            this.bmpData[pos] = b;
                            b = (byte) 0;
                            sh = 0;
                            pos = pos2;
                        }
                        b = (byte) (b | (s << (8 - indexSize - sh)));
                        sh += indexSize;
                    }
                    if (sh > 0) {
                        this.bmpData[pos] = b;
                    }
                }
            } else {
                // Every other model without alpha, including indexed models above 8 bits, is
                // written as 24-bit pixels through getRGB.
                int biBitCount = 24;
                width = 54;
                // Example: width 3 needs 9 pixel bytes, rounded to 12, and the 3 padding bytes
                // keep their 0 from array creation.
                int bytesPerLine2 = (((this.image.getWidth() * biBitCount) + 31) / 32) * 4;
                int imageSize2 = bytesPerLine2 * this.image.getHeight();
                this.bmpData = new byte[(width + imageSize2)];
                writeFileHeader(width);
                compr = 0;
                writeInfoHeader(40, biBitCount, compr, imageSize2, 0, 0);
                for (int y2 = 0; y2 < this.image.getHeight(); y2++) {
                    int pos3 = width + (y2 * bytesPerLine2);
                    for (int x2 = 0; x2 < this.image.getWidth(); x2++) {
                        // getRGB returns packed ARGB; its low byte (blue) is stored first, then
                        // green, then red, giving the BGR order of BMP pixels, and alpha is
                        // dropped.
                        int rgb = this.image.getRGB(x2, y2);
                        int pos4 = pos3 + 1;
                        this.bmpData[pos3] = (byte) rgb;
                        int rgb2 = rgb >> 8;
                        pos3 = pos4 + 1;
                        this.bmpData[pos4] = (byte) rgb2;
                        this.bmpData[pos3] = (byte) (rgb2 >> 8);
                        pos3++;
                    }
                }
            }
        } else if (!(cm instanceof IndexColorModel) || ((IndexColorModel) cm).getPixelSize() > 8) {
            width = 32;
            int headerSize = 122;
            // Four bytes per pixel is already 4-byte aligned, so rows need no padding and follow
            // one another directly.
            int imageSize3 = this.image.getWidth() * this.image.getHeight() * 4;
            this.bmpData = new byte[(headerSize + imageSize3)];
            writeFileHeader(headerSize);
            compr = 3;
            writeInfoHeader(108, width, compr, imageSize3, 0, 0);
            // Masks 0xFF000000 for alpha, 0x00FF0000 for red, 0xFF00 for green and 0xFF for blue
            // match the little-endian ARGB values written below.
            writeBitfieldMasks(-16777216, 16711680, 65280, 255);
            int pos5 = headerSize;
            for (int y3 = 0; y3 < this.image.getHeight(); y3++) {
                for (int x3 = 0; x3 < this.image.getWidth(); x3++) {
                    // Each getRGB value is stored little-endian, so the bytes come out as blue,
                    // green, red, alpha.
                    LittleEndianUtil.writeInt(this.bmpData, pos5, this.image.getRGB(x3, y3));
                    pos5 += 4;
                }
            }
        } else {
            // Indexed images of at most 8 bits with alpha reuse the packed-index layout of the
            // branch above, with compression left at 0.
            IndexColorModel cmIndex2 = (IndexColorModel) cm;
            int indexSize2 = cmIndex2.getPixelSize();
            if (indexSize2 > 2) {
                if (indexSize2 <= 4) {
                    indexSize2 = 4;
                } else {
                    indexSize2 = 8;
                }
            }
            int colors2 = 1 << indexSize2;
            int bytesPerLine3 = (((this.image.getWidth() * indexSize2) + 31) / 32) * 4;
            int imageSize4 = bytesPerLine3 * this.image.getHeight();
            width = 54 + (colors2 * 4);
            this.bmpData = new byte[(width + imageSize4)];
            writeFileHeader(width);
            writeInfoHeader(40, indexSize2, compr, imageSize4, 0, 0);
            int p3 = 54;
            // the palette keeps the alpha of each entry in the reserved byte
            for (int i2 = 0; i2 < colors2; i2++) {
                this.bmpData[p3] = (byte) cmIndex2.getBlue(i2);
                int p4 = p3 + 1;
                this.bmpData[p4] = (byte) cmIndex2.getGreen(i2);
                p3 = p4 + 1;
                this.bmpData[p3] = (byte) cmIndex2.getRed(i2);
                p3++;
                this.bmpData[p3] = (byte) cmIndex2.getAlpha(i2);
                p3++;
            }
            Raster raster2 = this.image.getRaster();
            int byteSize2 = 8 / indexSize2;
            int width3 = this.image.getWidth();
            int height2 = this.image.getHeight();
            p3 = 54 + (colors2 * 4);
            for (int y4 = 0; y4 < height2; y4++) {
                int sh3 = 0;
                int pos6 = p3 + (bytesPerLine3 * y4);
                byte b2 = (byte) 0;
                for (int x4 = 0; x4 < width3; x4++) {
                    int s2 = raster2.getSample(x4, y4, 0);
                    if (sh3 >= 8) {
                        int pos7 = pos6 + 1;
                        this.bmpData[pos6] = b2;
                        b2 = (byte) 0;
                        sh3 = 0;
                        pos6 = pos7;
                    }
                    b2 = (byte) (b2 | (s2 << (8 - indexSize2 - sh3)));
                    sh3 += indexSize2;
                }
                if (sh3 > 0) {
                    this.bmpData[pos6] = b2;
                }
            }
        }
        // compr is 0, 3, 4 or 5 depending on the branch taken.
        if (compression != null) {
            compression[0] = compr;
        }
        // dataSize leaves out the 14-byte file header, which is the part writeDib copies out.
        this.dataSize = this.bmpData.length - 14;
    }

    /**
     * Rebuilds a BMP from a DIB split across a record: the info header and palette start at p with
     * size bytes available, and the pixel bits are headerSize bytes at infoOff. The palette length
     * is worked out from the header, a missing palette tail is filled with a gray ramp, and
     * everything is stored in bmpData. Returns the position just past the consumed data, or p
     * unchanged after clearing image and dataSize when fewer than 40 bytes lie between p and the
     * end of the bits.
     */
    public int setFromDib(byte[] bytes, int p, int size, int infoOff, int headerSize) throws IOException {
        // Spans from the header at p to the end of the bits, e.g. p 100, infoOff 1178 and
        // headerSize 500 give 1578.
        this.dataSize = infoOff + headerSize - p;
        if (this.dataSize < 40) {
            this.image = null;
            this.dataSize = 0;
            return p;
        }
        int palSize = 0;
        int bpp = LittleEndianUtil.readUnsignedShort(bytes, p + 14);
        int realHeader = LittleEndianUtil.readInt(bytes, p);
        int compression = LittleEndianUtil.readInt(bytes, p + 16);
        // Below 15 bits per pixel a palette of 4-byte entries is expected, with a count of 0 or
        // above 1<<bpp meaning the full table; e.g. bpp 8 and count 0 give 256 entries, 1024
        // bytes. A 40-byte header with compression 3 instead carries three 4-byte masks.
        if (bpp < 15) {
            int usedColors = LittleEndianUtil.readInt(bytes, p + 32);
            if (usedColors == 0 || usedColors > (1 << bpp)) {
                usedColors = 1 << bpp;
            }
            palSize = usedColors * 4;
        } else if (realHeader == 40 && compression == 3) {
            palSize = 12;
        }
        // If the gap between header and bits cannot hold the palette, dataSize is enlarged so the
        // palette gets its full room, and the returned position grows with it.
        if ((this.dataSize - realHeader) - headerSize < palSize) {
            this.dataSize = (realHeader + headerSize) + palSize;
        }
        // The buffer is rounded up to a multiple of 4, e.g. dataSize 61 gives 75 and then 76; the
        // padding is not counted in dataSize.
        int newSize = this.dataSize + 14;
        if (newSize % 4 != 0) {
            newSize = ((newSize / 4) + 1) * 4;
        }
        this.bmpData = new byte[newSize];
        for (int i = 0; i < realHeader; i++) {
            this.bmpData[14 + i] = bytes[p + i];
        }
        // Writes the palette entry count into the copied header at 14+32; for compression 3 the
        // field keeps the value read from the source.
        if (compression != 3) {
            LittleEndianUtil.writeInt(this.bmpData, 46, palSize / 4);
        }
        // size2 is the number of palette bytes the source actually supplies after its header.
        int size2 = size - realHeader;
        if (size2 < palSize) {
            // palette is incomplete: fill in a gray ramp
            for (int i2 = 0; i2 < palSize; i2 += 4) {
                // The ramp runs from 0 to 255 across the entries, e.g. with 256 entries (palSize
                // 1024) the first is 0 and the last is 1020*255/1020 = 255; it is written starting
                // size bytes past the file header, after the part the source supplies.
                byte gray = (byte) ((i2 * 255) / (palSize - 4));
                int pos = 14 + size + i2;
                this.bmpData[pos] = gray;
                this.bmpData[pos + 1] = gray;
                this.bmpData[pos + 2] = gray;
                this.bmpData[pos + 3] = (byte) 0;
            }
        } else {
            // Source bytes beyond the palette length are not copied.
            size2 = palSize;
        }
        int src = p + realHeader;
        int dst = realHeader + 14;
        for (int i3 = 0; i3 < size2; i3++) {
            this.bmpData[dst + i3] = bytes[src + i3];
        }
        // The pixel bits always follow the header and the full palette, whatever gap the source
        // had.
        int bitsOffset = (realHeader + 14) + palSize;
        for (int i4 = 0; i4 < headerSize; i4++) {
            this.bmpData[bitsOffset + i4] = bytes[infoOff + i4];
        }
        for (int i5 = this.dataSize + 14; i5 < newSize; i5++) {
            this.bmpData[i5] = (byte) 0;
        }
        // The file header is written last, with the padded buffer length as file size and
        // bitsOffset as the data offset.
        this.bmpData[0] = (byte) 66;
        this.bmpData[1] = (byte) 77;
        LittleEndianUtil.writeInt(this.bmpData, 2, this.bmpData.length);
        LittleEndianUtil.writeInt(this.bmpData, 6, 0);
        LittleEndianUtil.writeInt(this.bmpData, 10, bitsOffset);
        return p + this.dataSize;
    }

    /**
     * Fills bytes 0 to 13 with the signature, the total bmpData length, a zero reserved field and
     * the pixel data offset, so bmpData must already have its final size.
     */
    private void writeFileHeader(int offset) {
        this.bmpData[0] = (byte) 66;
        this.bmpData[1] = (byte) 77;
        LittleEndianUtil.writeInt(this.bmpData, 2, this.bmpData.length);
        LittleEndianUtil.writeInt(this.bmpData, 6, 0);
        LittleEndianUtil.writeInt(this.bmpData, 10, offset);
    }

    /**
     * Takes width and height from image, so image must be set before calling.
     */
    private void writeInfoHeader(int size, int bpp, int comp, int dataSize, int ppmh, int ppmv) {
        writeInfoHeader(size, this.image.getWidth(), this.image.getHeight(), bpp, comp, dataSize, ppmh, ppmv);
    }

    /**
     * Writes the info header fields at 14 to 53; height is stored negated so rows written top row
     * first read as top-down, matching the sign rule in rasterFromModel and rasterFromDirect.
     * Colors-used and colors-important are set to 0.
     */
    private void writeInfoHeader(int size, int width, int height, int bpp, int comp, int dataSize, int ppmh, int ppmv) {
        LittleEndianUtil.writeInt(this.bmpData, 14, size);
        LittleEndianUtil.writeInt(this.bmpData, 18, width);
        LittleEndianUtil.writeInt(this.bmpData, 22, -height);
        LittleEndianUtil.writeShort(this.bmpData, 26, (short) 1);
        LittleEndianUtil.writeShort(this.bmpData, 28, (short) bpp);
        LittleEndianUtil.writeInt(this.bmpData, 30, comp);
        LittleEndianUtil.writeInt(this.bmpData, 34, dataSize);
        LittleEndianUtil.writeInt(this.bmpData, 38, ppmh);
        LittleEndianUtil.writeInt(this.bmpData, 42, ppmv);
        LittleEndianUtil.writeInt(this.bmpData, 46, 0);
        LittleEndianUtil.writeInt(this.bmpData, 50, 0);
    }

    /**
     * Writes the masks in red, green, blue, alpha order right after the 40-byte core header, a
     * fixed 4-byte value at 70, and zeros at 74 to 107; the remaining header bytes up to 121 keep
     * their zero from allocation.
     */
    private void writeBitfieldMasks(int alpha, int r, int g, int b) {
        LittleEndianUtil.writeInt(this.bmpData, 54, r);
        LittleEndianUtil.writeInt(this.bmpData, 58, g);
        LittleEndianUtil.writeInt(this.bmpData, 62, b);
        LittleEndianUtil.writeInt(this.bmpData, 66, alpha);
        LittleEndianUtil.writeInt(this.bmpData, 70, 544106839);
        Arrays.fill(this.bmpData, 74, 108, (byte) 0);
    }

    /**
     * Wraps a packed DIB of dataSize bytes at offset into a BMP by prepending a file header, whose
     * data offset comes from the header size plus a palette of colors entries, 2 bytes each when
     * stretch is true and 4 otherwise. Under 40 bytes image and dataSize are cleared and bmpData
     * is left as it was.
     */
    public void loadDib(byte[] data, int offset, int dataSize, boolean stretch) throws IOException {
        this.dataSize = dataSize;
        if (this.dataSize < 40) {
            this.image = null;
            this.dataSize = 0;
            return;
        }
        // An unaligned length is padded to the next multiple of 4 plus 4 more, e.g. dataSize 61:
        // 75 becomes (18+2)*4 = 80, while dataSize 62 gives 76, which stays.
        int newDataSize = this.dataSize + 14;
        if (newDataSize % 4 != 0) {
            newDataSize = ((newDataSize / 4) + 2) * 4;
        }
        this.bmpData = new byte[newDataSize];
        for (int i = 0; i < this.dataSize; i++) {
            this.bmpData[14 + i] = data[offset + i];
        }
        for (int i2 = 14 + this.dataSize; i2 < newDataSize; i2++) {
            this.bmpData[i2] = (byte) 0;
        }
        this.bmpData[0] = (byte) 66;
        this.bmpData[1] = (byte) 77;
        // The file size field is 14+dataSize, the length without padding.
        LittleEndianUtil.writeInt(this.bmpData, 2, 14 + this.dataSize);
        LittleEndianUtil.writeInt(this.bmpData, 6, 0);
        int headerSize = LittleEndianUtil.readInt(data, offset);
        short bpp = LittleEndianUtil.readShort(data, offset + 14);
        int colors = LittleEndianUtil.readInt(data, offset + 32);
        // A zero count with at most 8 bits means the full table, e.g. 256 entries for 8 bits.
        if (colors == 0 && bpp <= 8) {
            colors = 1 << bpp;
        }
        // Parsed as (stretch && bpp > 8) || bpp > 16: no palette is counted above 16 bits, nor
        // above 8 bits when stretch is set.
        if (stretch && bpp > 8 || bpp > 16) {
            colors = 0;
        }
        // Example: header 40 and 256 colors give 14+40+1024 = 1078, or 14+40+512 = 566 with
        // stretch.
        LittleEndianUtil.writeInt(this.bmpData, 10, (14 + headerSize) + (colors * (stretch ? 2 : 4)));
    }

    /**
     * Reads a bitmap record from j up to endIndex: a 10-byte header holding width, height and the
     * bit count, then rows aligned to 2 bytes. The rows are re-aligned to 4 bytes in a new BMP,
     * with a zero-filled palette of 1<<bpp entries below 16 bits. Returns the bytes consumed, or 0
     * after clearing all state when the input is short or invalid.
     */
    public int loadBitmap16(byte[] bytes, int j, int endIndex) throws MetafileException {
        int beginIndex = j;
        if (endIndex - j < 16) {
            this.image = null;
            this.dataSize = 0;
            this.bmpData = null;
            return 0;
        }
        // The leading type field is read and ignored, as is the row-length field below, which is
        // recomputed from width and bpp.
        LittleEndianUtil.readShort(bytes, j);
        j += 2;
        short width = LittleEndianUtil.readShort(bytes, j);
        j += 2;
        short height = LittleEndianUtil.readShort(bytes, j);
        j += 2;
        LittleEndianUtil.readShort(bytes, j);
        j += 2;
        j++;
        // bpp is a signed byte, so counts of 128 or more come out negative and are rejected below.
        byte bpp = bytes[j++];
        // Example: width 10 at 1 bit needs 2 source bytes per row but 4 in the BMP.
        int bytesPerLineSrc = (((bpp * width) + 15) / 16) * 2;
        int bytesPerLine = (((bpp * width) + 31) / 32) * 4;
        // The product is taken in long so a large height cannot overflow, and the check ensures
        // every source row ends before endIndex.
        if (bpp < 0 || width < 0 || height < 0 || (long) bytesPerLineSrc * height > endIndex - j) {
            this.image = null;
            this.dataSize = 0;
            this.bmpData = null;
            return 0;
        }
        int colors = 0;
        if (bpp < 16) {
            colors = 1 << bpp;
        }
        int dataOffset = 54 + (colors * 4);
        int imageSize = bytesPerLine * height;
        this.bmpData = new byte[(dataOffset + imageSize)];
        this.dataSize = this.bmpData.length - 14;
        writeFileHeader(dataOffset);
        writeInfoHeader(40, width, height, bpp, 0, imageSize, 0, 0);
        for (int y = 0; y < height; y++) {
            // Only bytesPerLineSrc bytes are copied per row, so the extra alignment bytes at each
            // row end stay zero.
            System.arraycopy(bytes, j + (bytesPerLineSrc * y), this.bmpData, dataOffset + (bytesPerLine * y), bytesPerLineSrc);
        }
        // The consumed length is the 10 header bytes plus all source rows, e.g. 10 + 2*5 = 20 for
        // width 10, 1 bit, height 5.
        return (j + (bytesPerLineSrc * height)) - beginIndex;
    }

    /**
     * Decodes a full BMP file without reporting its compression code.
     */
    static BufferedImage createImage(byte[] data) {
        return decodeDib(data, null);
    }

    /**
     * Decodes a full BMP file, file header included, by reading the info header at 14 and building
     * an indexed, component or direct-color image, or by handing JPEG and PNG payloads to ImageIO.
     * Returns null when the pixel data does not fit, for unsupported compression codes or when
     * ImageIO fails; the compression code goes into compression[0] when the array is given.
     */
    static BufferedImage decodeDib(byte[] data, int[] compression) {
        BufferedImage image = null;
        ColorModel model = null;
        int dataOffset = LittleEndianUtil.readInt(data, 10);
        int i = 14;
        int size = LittleEndianUtil.readInt(data, i);
        int redMask = 0;
        int greenMask = 0;
        int blueMask = 0;
        int alphaMask = 0;
        int biWidth;
        int biHeight;
        short biBitCount;
        int biCompression;
        // A 12-byte header stores width, height and bit count as 16-bit fields and has no
        // compression field, so 0 is assumed.
        if (size == 12) {
            biWidth = LittleEndianUtil.readShort(data, i + 4);
            biHeight = LittleEndianUtil.readShort(data, i + 6);
            biBitCount = LittleEndianUtil.readShort(data, i + 10);
            biCompression = 0;
        } else {
            biWidth = LittleEndianUtil.readInt(data, i + 4);
            biHeight = LittleEndianUtil.readInt(data, i + 8);
            biBitCount = LittleEndianUtil.readShort(data, i + 14);
            biCompression = LittleEndianUtil.readInt(data, i + 16);
            LittleEndianUtil.readInt(data, i + 32);
            // The masks sit at 14+40, after the 40-byte core; they are read when the header is
            // longer or compression 3 places them there, and alpha only when the header extends
            // past 52 bytes.
            if (size > 40 || biCompression == 3) {
                redMask = LittleEndianUtil.readInt(data, i + 40);
                greenMask = LittleEndianUtil.readInt(data, i + 44);
                blueMask = LittleEndianUtil.readInt(data, i + 48);
                if (size > 52) {
                    alphaMask = LittleEndianUtil.readInt(data, i + 52);
                }
            }
        }
        // The signed height goes on to the raster builders, which take row order from its sign;
        // only the bounds check uses the absolute value.
        int biHeight2 = Math.abs(biHeight);
        // Row stride rounded to 4 bytes, e.g. width 10 at 24 bits gives (240+31)/32*4 = 32.
        int bmwidth = (((biBitCount * biWidth) + 31) / 32) * 4;
        if (compression != null) {
            compression[0] = biCompression;
        }
        switch (biCompression) {
            case 0: {
                if (!hasPixelData(data, dataOffset, biWidth, biHeight2, biBitCount, bmwidth)) {
                    return null;
                }
                if (biBitCount == (short) 1) {
                    // A 1-bit image uses 2 palette entries; stored entries are blue, green, red
                    // with a spare byte and are reordered to red, green, blue for IndexColorModel.
                    int palSize = 2;
                    byte[] pal = new byte[((palSize * 3) + 3)];
                    int offset2 = 0;
                    for (int k = 0; k < 3; k++) {
                        int offset = i + size + (k * 4);
                        pal[offset2++] = data[offset + 2];
                        pal[offset2++] = data[offset + 1];
                        pal[offset2++] = data[offset];
                    }
                    model = new IndexColorModel(biBitCount, palSize, pal, 0, false);
                    image = rasterFromModel(model, biWidth, biHeight, data, dataOffset, biBitCount, bmwidth);
                    break;
                }
                if (biBitCount <= (short) 8) {
                    // The entry count comes from the gap between header end and pixel data, e.g.
                    // data offset 1078 with a 40-byte header gives (1078-14-40)/4 = 256.
                    int palSize = (dataOffset - i - size) / 4;
                    byte[] pal = new byte[((palSize * 3) + 3)];
                    int offset2 = 0;
                    for (int k = 0; k < palSize; k++) {
                        int offset = i + size + (k * 4);
                        pal[offset2++] = data[offset + 2];
                        pal[offset2++] = data[offset + 1];
                        pal[offset2++] = data[offset];
                    }
                    model = new IndexColorModel(biBitCount, palSize, pal, 0, false);
                    image = rasterFromModel(model, biWidth, biHeight, data, dataOffset, biBitCount, bmwidth);
                    break;
                }
                if (biBitCount == (short) 16) {
                    // Uncompressed 16-bit pixels use the 5-5-5 masks 0x7C00, 0x3E0 and 0x1F;
                    // alphaMask is nonzero here only when the header was longer than 52 bytes.
                    return normalizePng(rasterFromDirect(biWidth, biHeight, data, dataOffset, biBitCount, 31744, 992, 31, alphaMask, bmwidth));
                }
                if (biBitCount == (short) 24) {
                    // 24-bit pixels go through rasterFromModel, which swaps each stored BGR triple
                    // into the byte order this three-component model reads.
                    model = new ComponentColorModel(ColorSpace.getInstance(1000), false, false, 1, 0);
                    image = rasterFromModel(model, biWidth, biHeight, data, dataOffset, biBitCount, bmwidth);
                    break;
                }
                // Every other bit count, such as 32, uses fixed 8-bit red, green and blue masks
                // and no alpha.
                return normalizePng(rasterFromDirect(biWidth, biHeight, data, dataOffset, biBitCount, 16711680, 65280, 255, 0, bmwidth));
            }
            case 3:
                if (!hasPixelData(data, dataOffset, biWidth, biHeight2, biBitCount, bmwidth)) {
                    return null;
                }
                // Compression 3 uses the masks read from the header.
                return normalizePng(rasterFromDirect(biWidth, biHeight, data, dataOffset, biBitCount, redMask, greenMask, blueMask, alphaMask, bmwidth));
            case 4:
            case 5:
                // embedded JPEG or PNG
                try {
                    // The payload runs from the data offset to the end of the array.
                    image = ImageIO.read(new ByteArrayInputStream(data, dataOffset, data.length - dataOffset));
                } catch (IOException e) {
                }
                return image;
            // Any other compression code leaves image null.
            default:
                break;
        }
        // Only the indexed results of case 0 reach this point; the 24-bit image is returned as
        // built.
        if (model != null && (model instanceof IndexColorModel)) {
            image = normalizePng(image);
        }
        return image;
    }

    /**
     * Checks that the used bytes of the last row fit: (height-1) full strides plus (width*bpp+7)/8
     * bytes from start, in long to avoid overflow; e.g. width 10, 24 bits, stride 32, height 5
     * needs 4*32+30 = 158 bytes.
     */
    private static boolean hasPixelData(byte[] data, int start, int width, int height, int bpp, int lineWidth) {
        if (width <= 0 || height <= 0 || bpp <= 0 || bpp > 32 || lineWidth <= 0 || start < 0) {
            return false;
        }
        long rowBytes = (((long) width * bpp) + 7) / 8;
        return (long) (height - 1) * lineWidth + rowBytes <= data.length - (long) start;
    }

    // round-trips the image through PNG encoding
    private static BufferedImage normalizePng(BufferedImage image) {
        // Four zero bytes are appended after the PNG stream before it is read back; if one of the
        // caught exceptions is thrown the argument is returned unchanged, and if reading yields
        // null the result is null.
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", output);
            output.write(0);
            output.write(0);
            output.write(0);
            output.write(0);
            image = ImageIO.read(new ByteArrayInputStream(output.toByteArray()));
        } catch (IOException e) {
        } catch (IndexOutOfBoundsException e2) {
        }
        return image;
    }

    /**
     * Copies pixel rows into a byte array in top-down order and wraps it in a BufferedImage with
     * model; bit counts other than up to 8, 16, 24 and 32 leave the buffer all zero.
     */
    private static BufferedImage rasterFromModel(ColorModel model, int width, int height, byte[] data, int start, int bpp, int bmwidth) {
        int height2 = Math.abs(height);
        // The buffer holds height rows of (width*bpp+15)/16*2 bytes, since the *4 and +3)/4 cancel
        // out; e.g. width 10 at 24 bits gives 30 bytes per row.
        byte[] imgData = new byte[((height2 * (((((width * bpp) + 15) / 16) * 2)) * 4) + 3) / 4];
        int index;
        int increment;
        // a positive height means the rows are stored bottom-up
        if (height > 0) {
            // Bottom-up data is walked from its last stored row backwards, so imgData always
            // begins with the top row.
            index = start + ((height2 - 1) * bmwidth);
            increment = -bmwidth;
        } else {
            index = start;
            increment = bmwidth;
        }
        if (bpp <= 8) {
            int imgIndex = 0;
            // Sub-byte rows are copied as (width*bpp+7)/8 bytes each, without the stride padding.
            int lineBytes = ((width * bpp) + 7) / 8;
            for (int y = 0; y < height2; y++) {
                int pos = index;
                for (int x = 0; x < lineBytes; x++) {
                    imgData[imgIndex++] = data[pos++];
                }
                index += increment;
            }
        } else if (bpp == 16) {
            int imgIndex = 0;
            for (int y = 0; y < height2; y++) {
                int pos = index;
                for (int x = 0; x < width; x++) {
                    // Each 16-bit sample is swapped from little-endian to high byte first.
                    imgData[imgIndex++] = data[pos + 1];
                    imgData[imgIndex++] = data[pos];
                    pos += 2;
                }
                index += increment;
            }
        } else if (bpp == 24) {
            int imgIndex = 0;
            for (int y = 0; y < height2; y++) {
                int pos = index;
                for (int x = 0; x < width; x++) {
                    // Stored BGR becomes RGB.
                    imgData[imgIndex++] = data[pos + 2];
                    imgData[imgIndex++] = data[pos + 1];
                    imgData[imgIndex++] = data[pos];
                    pos += 3;
                }
                index += increment;
            }
        } else if (bpp == 32) {
            int imgIndex = 0;
            for (int y = 0; y < height2; y++) {
                int pos = index;
                for (int x = 0; x < width; x++) {
                    // All four bytes of each pixel are reversed.
                    imgData[imgIndex++] = data[pos + 3];
                    imgData[imgIndex++] = data[pos + 2];
                    imgData[imgIndex++] = data[pos + 1];
                    imgData[imgIndex++] = data[pos];
                    pos += 4;
                }
                index += increment;
            }
        }
        return new BufferedImage(model, WritableRaster.createWritableRaster(model.createCompatibleSampleModel(width, height2), new DataBufferByte(imgData, imgData.length), null), false, null);
    }

    /**
     * Builds a DirectColorModel image from masked pixels of bpw bits, reading each pixel into one
     * element of a byte, ushort or int buffer in top-down order. The model gets an alpha mask only
     * when mask_a is nonzero; bit counts other than up to 8, 16, 24 and 32 return null.
     */
    private static BufferedImage rasterFromDirect(int width, int height, byte[] data, int start, int bpw, int mask_r, int mask_g, int mask_b, int mask_a, int lineWidth) {
        ColorModel model;
        boolean hasAlpha = true;
        if (mask_a == 0) {
            hasAlpha = false;
        }
        int height2 = Math.abs(height);
        int index;
        int increment;
        // a positive height means the rows are stored bottom-up
        if (height > 0) {
            index = start + ((height2 - 1) * lineWidth);
            increment = -lineWidth;
        } else {
            index = start;
            increment = lineWidth;
        }
        if (hasAlpha) {
            model = new DirectColorModel(bpw, mask_r, mask_g, mask_b, mask_a);
        } else {
            model = new DirectColorModel(bpw, mask_r, mask_g, mask_b);
        }
        // Bytes per pixel, e.g. 3 for 24 bits.
        int step = bpw / 8;
        DataBuffer buf;
        if (bpw <= 8) {
            int k = 0;
            byte[] bdata = new byte[(width * height2)];
            for (int y = 0; y < height2; y++) {
                int pos = index;
                for (int x = 0; x < width; x++) {
                    bdata[k++] = data[pos];
                    pos += step;
                }
                index += increment;
            }
            buf = new DataBufferByte(bdata, bdata.length);
        } else if (bpw == 16) {
            int k = 0;
            short[] sdata = new short[(width * height2)];
            for (int y = 0; y < height2; y++) {
                int pos = index;
                for (int x = 0; x < width; x++) {
                    sdata[k++] = LittleEndianUtil.readShort(data, pos);
                    pos += step;
                }
                index += increment;
            }
            buf = new DataBufferUShort(sdata, sdata.length);
        } else if (bpw == 24) {
            int k = 0;
            int[] idata = new int[(width * height2)];
            for (int y = 0; y < height2; y++) {
                int pos = index;
                for (int x = 0; x < width; x++) {
                    // Assembles the stored B, G, R bytes into 0xRRGGBB, e.g. bytes 0x10, 0x20,
                    // 0x30 give 0x302010.
                    idata[k++] = ((data[pos + 2] & 0xFF) << 16) + ((data[pos + 1] & 0xFF) << 8) + (data[pos] & 0xFF);
                    pos += step;
                }
                index += increment;
            }
            buf = new DataBufferInt(idata, idata.length);
        } else if (bpw == 32) {
            int k = 0;
            int[] idata = new int[(width * height2)];
            for (int y = 0; y < height2; y++) {
                int pos = index;
                for (int x = 0; x < width; x++) {
                    // A little-endian read, so stored bytes B, G, R, A form 0xAARRGGBB and the
                    // masks apply to that int.
                    idata[k++] = LittleEndianUtil.readInt(data, pos);
                    pos += step;
                }
                index += increment;
            }
            buf = new DataBufferInt(idata, idata.length);
        } else {
            return null;
        }
        return new BufferedImage(model, WritableRaster.createWritableRaster(model.createCompatibleSampleModel(width, height2), buf, null), false, null);
    }

    /**
     * DIB length without the file header, or 0 when nothing is loaded.
     */
    public int getDibSize() {
        if (this.bmpData == null) {
            return 0;
        }
        return this.dataSize;
    }

    public int getPackedDibSize() {
        if (this.bmpData == null) {
            return 0;
        }
        return this.dataSize;
    }

    /**
     * Size of the writeBitmap16 form: 10 header bytes plus rows aligned to 2 bytes, from the bit
     * count at offset 28 and the image size; e.g. width 10, 1 bit, height 5 gives 10 + 2*5 = 20.
     * image must be non-null.
     */
    public int getBitmap16Size() {
        if (this.bmpData == null) {
            return 0;
        }
        return 10 + ((((LittleEndianUtil.readShort(this.bmpData, 28) * this.image.getWidth()) + 15) / 16) * 2) * this.image.getHeight();
    }

    /**
     * Info header plus palette or masks: the data offset from the file header minus 14, e.g.
     * 1078-14 = 1064 for an 8-bit palette image.
     */
    public int getHeaderSize() {
        if (this.bmpData == null) {
            return 0;
        }
        return LittleEndianUtil.readInt(this.bmpData, 10) - 14;
    }

    /**
     * DIB bytes left after header and palette, i.e. the pixel bits plus any trailing bytes counted
     * in dataSize.
     */
    public int getBitsSize() {
        if (this.bmpData == null) {
            return 0;
        }
        return this.dataSize - (LittleEndianUtil.readInt(this.bmpData, 10) - 14);
    }

    /**
     * Copies the DIB part, without the file header, into bytes at offset and returns the offset
     * just past it; the target must have dataSize bytes free.
     */
    public int writeDib(byte[] bytes, int offset) {
        if (this.bmpData == null) {
            return offset;
        }
        System.arraycopy(this.bmpData, 14, bytes, offset, this.dataSize);
        return this.dataSize + offset;
    }

    public int writePackedDib(byte[] bytes, int offset) {
        if (this.bmpData == null) {
            return offset;
        }
        System.arraycopy(this.bmpData, 14, bytes, offset, this.dataSize);
        return this.dataSize + offset;
    }

    /**
     * Writes the layout loadBitmap16 reads: type 0, width, height and the 2-byte-aligned row
     * length, then the bit count after a skipped planes byte, then the rows cut from 4-byte to
     * 2-byte alignment. Needs image and bmpData set. Returns j as it stands after the header,
     * which is where the first row is written.
     */
    public int writeBitmap16(byte[] bytes, int j) {
        LittleEndianUtil.writeShort(bytes, j, (short) 0);
        j += 2;
        LittleEndianUtil.writeShort(bytes, j, (short) this.image.getWidth());
        j += 2;
        LittleEndianUtil.writeShort(bytes, j, (short) this.image.getHeight());
        j += 2;
        short bpp = LittleEndianUtil.readShort(this.bmpData, 28);
        int bytesPerLineDst = (bpp * this.image.getWidth() + 15) / 16 * 2;
        LittleEndianUtil.writeShort(bytes, j, (short) bytesPerLineDst);
        j += 2;
        // the planes byte is skipped
        j++;
        bytes[j++] = (byte) bpp;
        // Source rows start after header and palette at getHeaderSize()+14; e.g. width 10 at 1 bit
        // has 4-byte source rows and 2-byte destination rows.
        int bytesPerLineSrc = (bpp * this.image.getWidth() + 31) / 32 * 4;
        int start = getHeaderSize() + 14;
        for (int y = 0; y < this.image.getHeight(); y++) {
            System.arraycopy(this.bmpData, start + (y * bytesPerLineSrc), bytes, j + (y * bytesPerLineDst), bytesPerLineDst);
        }
        return j;
    }

    @Override
    public boolean equals(Object obj) {
        // Compares dataSize and then the first dataSize bytes of bmpData, which begin with the
        // file header.
        if (obj != null && (obj instanceof NodeContainer)) {
            NodeContainer dibContainer = (NodeContainer) obj;
            if (this.dataSize != dibContainer.dataSize) {
                return false;
            }
            for (int i = 0; i < this.dataSize; i++) {
                if (this.bmpData[i] != dibContainer.bmpData[i]) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Computed from the first dataSize bytes and kept; no method shown clears hash, and a
        // result of 0 is recomputed on every call.
        if (this.hash == 0) {
            int result = 0;
            for (int i = 0; i < this.dataSize; i++) {
                result = (result * 31) + this.bmpData[i];
            }
            this.hash = result;
        }
        return this.hash;
    }

    /**
     * Decodes bmpData on first use, with ImageIO first and decodeDib for layouts ImageIO rejects;
     * every exception is swallowed, so null means neither succeeded.
     */
    public BufferedImage getImage() {
        if (this.image == null) {
            try {
                this.image = ImageIO.read(new ByteArrayInputStream(this.bmpData));
            } catch (Exception e) {
            }
            if (this.image == null) {
                try {
                    this.image = createImage(this.bmpData);
                } catch (Exception e2) {
                }
            }
        }
        return this.image;
    }

    /**
     * Replaces the cached image only; bmpData and the sizes stay as they were, while
     * getBitmap16Size and writeBitmap16 take width and height from this image.
     */
    public void setImage(BufferedImage image) {
        this.image = image;
    }
}
