/*
 * Reads and writes the JFIF APP0 segment, holding its density units, X and Y densities, version
 * and an optional uncompressed RGB thumbnail. read expects the reader positioned just after the
 * APP0 marker, and it returns null when the five identifier bytes do not match the signature.
 * write emits the marker itself, then the same fields in the same order that read consumes them. A
 * thumbnail is stored as three bytes per pixel.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.d.jpeg;

public final class JfifHeader {

    static final byte[] jfifSignature = new byte[] { 0x4A, 0x46, 0x49, 0x46, 0x00 };

    private short version = 0x0102;
    private byte densityUnits;
    private short xDensity;
    private short yDensity;

    private com.belvovio.signature.internal.c.a.cad.internal.imaging.lib.core.RasterImage thumbnail = null;

    public byte getDensityUnits() {
        return densityUnits;
    }

    public void setDensityUnits(byte value) {
        densityUnits = value;
    }


    public com.belvovio.signature.internal.c.a.cad.internal.imaging.lib.core.RasterImage getThumbnail() {
        return thumbnail;
    }

    public short getXDensity() {
        return xDensity;
    }

    public void setXDensity(short value) {
        xDensity = value;
    }

    public short getYDensity() {
        return yDensity;
    }

    public void setYDensity(short value) {
        yDensity = value;
    }

	/**
	 * The identifier check comes after the length and the five identifier bytes are consumed, so
	 * on a mismatch the reader is left seven bytes further on and the caller gets null. Densities
	 * come in as unsigned 16-bit numbers and are stored in shorts.
	 */
	public static JfifHeader read(StreamReader reader) {
		JfifHeader result = null;
		int[] chunkLength = { 0 };
		reader.readUInt16(chunkLength);

		int chunkEnd = chunkLength[0];
		byte[] jfifBytes = new byte[5];
		reader.readBytes(jfifBytes, 5);
		int length = jfifBytes.length;
		String jfif = com.belvovio.signature.internal.c.a.cad.internal.imaging.lib.text.TextEncoding.getAscii().getString(jfifBytes, 0, length);
		if (com.belvovio.signature.internal.c.a.cad.internal.imaging.lib.common.StringHelper.areEqual(jfif, "JFIF\0")) {
			result = new JfifHeader();

			int[] version = { 0 };
			reader.readUInt16(version);

			int[] densityUnits = { 0 };
			reader.readByte(densityUnits);
			result.densityUnits = (byte) densityUnits[0];

			int[] xDensity = { 0 };
			reader.readUInt16(xDensity);
			int[] yDensity = { 0 };
			reader.readUInt16(yDensity);
			result.xDensity = com.belvovio.signature.internal.c.a.cad.internal.imaging.lib.util.MathUtil.castToShort(xDensity[0], 9);
			result.yDensity = com.belvovio.signature.internal.c.a.cad.internal.imaging.lib.util.MathUtil.castToShort(yDensity[0], 9);

			int[] thumbnailWidth = { 0 };
			reader.readByte(thumbnailWidth);
			int[] thumbnailHeight = { 0 };
			reader.readByte(thumbnailHeight);
			// A thumbnail is read only when both dimensions are non-zero. If either is zero, no
			// pixel bytes are read and thumbnail stays null.
			if (thumbnailHeight[0] != 0 && thumbnailWidth[0] != 0) {
				int[] thumbnailPixels = new int[thumbnailHeight[0] * thumbnailWidth[0]];
				for (int i = 0; i < thumbnailPixels.length; i++) {

					int[] r = { 0 };
					reader.readByte(r);
					int[] g = { 0 };
					reader.readByte(g);
					int[] b = { 0 };
					reader.readByte(b);
					// Each pixel is packed with red in bits 16 to 23, green in 8 to 15 and blue in
					// 0 to 7, with no alpha. The bytes 0x10, 0x20, 0x30 give 0x102030.
					thumbnailPixels[i] = (r[0] << 16) + (g[0] << 8) + b[0];
				}

				result.thumbnail = new ImageOptions(thumbnailWidth[0], thumbnailHeight[0]);
				result.thumbnail.savePixels(new com.belvovio.signature.internal.c.a.cad.internal.imaging.lib.core.Rectangle(0, 0, thumbnailWidth[0], thumbnailHeight[0]), thumbnailPixels);
			}
			result.version = com.belvovio.signature.internal.c.a.cad.internal.imaging.lib.util.MathUtil.castToShort(version[0], 9);
		}
		return result;
	}

    static void write(JfifHeader image, StreamWriter writer) {
        // Each dimension is limited to 255 because it is written as a single byte.
        if (image.thumbnail != null && (image.thumbnail.getHeight() > 255 || image.thumbnail.getWidth() > 255)) {
            throw new com.belvovio.signature.internal.vendor.embedded.cad.internal.imaging.core.codecexceptions.EncodingException("Thumbnail width or height cannot be over 255 pixels.");
        }

        if (image.thumbnail != null) {
            // The segment length is a 16-bit count, so 16 fixed bytes plus 3 per pixel must fit in
            // 65535. A 147 by 147 thumbnail needs 64843 and passes, while 148 by 148 needs 65728
            // and throws.
            if (image.thumbnail.getWidth() * image.thumbnail.getHeight() * 3 + 16
                    > com.belvovio.signature.internal.c.a.cad.internal.imaging.lib.util.MathUtil.castToUShort(65535, 8)) {
                throw new com.belvovio.signature.internal.vendor.embedded.cad.internal.imaging.core.codecexceptions.EncodingException("Thumbnail data cannot be over " + (int) (65535 - 16) / 3 + " bytes long. Please, consider smaller thumbnail image.");
            }
        }

        writer.writeByte((byte) 0xff); // APP0
        writer.writeByte((byte) 0xe0);

        // The 16 bytes cover the two length bytes, five signature bytes, two version bytes, the
        // units byte, four density bytes and two thumbnail size bytes. A 2 by 1 thumbnail makes
        // the length 22.
        int length = 16;
        if (image.thumbnail != null) {
            length += image.thumbnail.getWidth() * image.thumbnail.getHeight() * 3;
        }
        writer.writeUInt16(com.belvovio.signature.internal.c.a.cad.internal.imaging.lib.util.MathUtil.castToUShort(length, 9));

        for (int i = 0; i < jfifSignature.length; ++i) {
            writer.writeByte(jfifSignature[i]);
        }

        writer.writeByte((byte) 0x01); // major version
        writer.writeByte((byte) 0x01); // minor version

        writer.writeByte(image.densityUnits);

        writer.writeUInt16(com.belvovio.signature.internal.c.a.cad.internal.imaging.lib.util.MathUtil.castToUShort(image.xDensity, 7));
        writer.writeUInt16(com.belvovio.signature.internal.c.a.cad.internal.imaging.lib.util.MathUtil.castToUShort(image.yDensity, 7));

        if (image.thumbnail != null) {
            writer.writeByte(com.belvovio.signature.internal.c.a.cad.internal.imaging.lib.util.MathUtil.castToByte(image.thumbnail.getWidth(), 9));
            writer.writeByte(com.belvovio.signature.internal.c.a.cad.internal.imaging.lib.util.MathUtil.castToByte(image.thumbnail.getHeight(), 9));

            // Pixels are written red, green, then blue, the order read expects, and the top byte
            // of each int is dropped.
            int[] thumbnailPixels = image.getThumbnail().loadPixels(new com.belvovio.signature.internal.c.a.cad.internal.imaging.lib.core.Rectangle(0, 0, image.thumbnail.getWidth(), image.thumbnail.getHeight()));
            for (int i = 0; i < thumbnailPixels.length; i++) {
                int element = thumbnailPixels[i];
                writer.writeByte(com.belvovio.signature.internal.c.a.cad.internal.imaging.lib.util.MathUtil.castToByte(element >> 16 & 0xff, 9));
                writer.writeByte(com.belvovio.signature.internal.c.a.cad.internal.imaging.lib.util.MathUtil.castToByte(element >> 8 & 0xff, 9));
                writer.writeByte(com.belvovio.signature.internal.c.a.cad.internal.imaging.lib.util.MathUtil.castToByte(element & 0xff, 9));
            }
        } else {
            writer.writeByte((byte) 0x00); // thumbnail width
            writer.writeByte((byte) 0x00); // thumbnail height
        }
    }
}
