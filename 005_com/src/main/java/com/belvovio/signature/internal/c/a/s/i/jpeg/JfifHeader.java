/*
 * Reads and writes the JFIF APP0 segment: density units, horizontal and vertical density, and an
 * optional uncompressed RGB thumbnail. read starts with the two-byte length, so it expects the
 * stream to sit just after the marker; write emits the marker itself. The thumbnail is held as a
 * RasterLoader with packed 0xRRGGBB pixels, which read builds and write splits back into bytes.
 */
package com.belvovio.signature.internal.c.a.s.i.jpeg;

import com.belvovio.signature.internal.encoding.Encoding;
import com.belvovio.signature.internal.c.a.s.i.errors.TimeoutException;
import com.belvovio.signature.internal.c.a.s.i.imaging2.RasterLoader;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;
import com.belvovio.signature.internal.c.a.s.i.types.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.StringExtensions;

/**
 * The JFIF header.
 * 
 */
public final class JfifHeader {

	private short version = 0x102;
	/**
	 * The density units
	 */
	private byte densityUnits;


	/**
	 * The thumbnail
	 */
	private RasterLoader thumbnail = null;


	public byte getDensityUnits() {
		return densityUnits;
	}

	public void setDensityUnits(byte value) {
		densityUnits = value;
	}

	/**
	 * Gets the thumbnail.
	 * 
	 * @return The thumbnail.
	 */
	public RasterLoader getThumbnail() {
		return this.thumbnail;
	}


	/**
	 * The x density
	 */
	private short xDensity;

	public short getXDensity() {
		return xDensity;
	}

	public void setXDensity(short value) {
		xDensity = value;
	}


	/**
	 * The y density
	 */
	private short yDensity;

	public short getYDensity() {
		return yDensity;
	}

	public void setYDensity(short value) {
		yDensity = value;
	}


	/**
	 * The JFIF id
	 */
	static final byte[] jfifIdentifier = { 0x4a, 0x46, 0x49, 0x46, 0x0 };

	/**
	 * Reads the header from the stream.
	 * 
	 * @param stream
	 *            The stream.
	 * @return The JFIF header if successful.
	 */
	public static JfifHeader read(JpegScanReader stream) {
		JfifHeader header = null;

		int[] _length = { 0 };
		stream.readUInt16(_length);
		int length = _length[0];
		byte[] buffer = new byte[jfifIdentifier.length];
		stream.readBytes(buffer, jfifIdentifier.length);
		// The five identifier bytes are decoded, but only the first four are matched, so the
		// trailing zero byte does not affect the check.
		String jfifString = Encoding.getUTF8().getString(buffer, 0, buffer.length);

    if(StringExtensions.startsWith(jfifString, "JFIF")){
      header  = new JfifHeader();
			int[] _version = { 0 };
			stream.readUInt16(_version);
			int version = _version[0];

			int[] _units = { 0 };
			stream.readUInt8(_units);
			header.densityUnits = (byte)_units[0];

			int[] _xdensity = { 0 };
			stream.readUInt16(_xdensity);
			int xdensity = _xdensity[0];

			int[] _ydensity = { 0 };
			stream.readUInt16(_ydensity);
			int ydensity = _ydensity[0];

			header.xDensity = TypeHelper.clampShort(xdensity, 9);
			header.yDensity = TypeHelper.clampShort(ydensity, 9);

			int[] _tw = { 0 };
			stream.readUInt8(_tw);
			int tw = _tw[0];

			int[] _th = { 0 };
			stream.readUInt8(_th);
			int th = _th[0];

			// A thumbnail is built only when both dimensions are non-zero; for a 2 by 3 thumbnail,
			// count is 6 and 18 RGB bytes are read.
			if (th != 0 && tw != 0) {
				int count = th * tw;
				int[] ths = new int[count];

        for(int i = 0;i < count;i ++){

					int[] _r = { 0 };
					stream.readUInt8(_r);
					int r = _r[0];

					int[] _g = { 0 };
					stream.readUInt8(_g);
					int g = _g[0];

					int[] _b = { 0 };
					stream.readUInt8(_b);
					int b = _b[0];

					// Packs one RGB triple into an int; for example, r=0x12, g=0x34 and b=0x56
					// give 0x123456, the layout that write unpacks.
					ths[i] = (r << 16) + (g << 8) + b;
				}

				header.thumbnail = new JpegImage(tw, th);
				header.thumbnail.loadPixelsCopy(new Rectangle2(0, 0, tw, th), ths);

			}
			header.version = TypeHelper.clampShort(version , 9);
		}
		// Null when the identifier does not start with JFIF, so callers must check for null before
		// use.
		return header;
	}

	/**
	 * Writes the header to the stream.
	 * 
	 * @param header
	 *            The header.
	 * @param stream
	 *            The stream.
	 */
	public static void write(JfifHeader header, JpegStream stream) {
		// Width and height are each written as one byte, which is why they are capped at 255; the
		// second check bounds the segment size, which is written as a two-byte length.
		if (header.thumbnail != null) {
			if ((header.thumbnail.getHeight() > 0xff) || (header.thumbnail.getWidth() > 0xff)) {
				throw new TimeoutException("Thumbnail width or height cannot be over 255 pixels.");
			}

			if (16 + (header.thumbnail.getWidth() * header.thumbnail.getHeight() * 3) > TypeHelper.clampInt(65535, 8)) {
				throw new TimeoutException("Thumbnail data cannot be over 21839 bytes long. Please, consider smaller thumbnail image.");
			}
		}
		stream.writeByte((byte)255);
		stream.writeByte((byte)0xe0); // marker
		// The length counts its own 2 bytes, 5 identifier bytes, 2 version, 1 units, 4 density and
		// 2 thumbnail-size bytes, giving 16, plus 3 bytes per pixel; a 16 by 16 thumbnail gives 16
		// + 768 = 784.
		stream.writeShort(TypeHelper.clampInt((16 + (header.thumbnail != null ? header.thumbnail.getWidth() * header.thumbnail.getHeight() * 3 : 0)) , 9));
		stream.writeByte((byte)0x4a);
		stream.writeByte((byte)0x46);
		stream.writeByte((byte)0x49);
		stream.writeByte((byte)0x46);
		stream.writeByte((byte)0x0);
		stream.writeByte((byte)1);
		stream.writeByte((byte)1);
		stream.writeByte(header.densityUnits);
		stream.writeShort(TypeHelper.clampInt(header.xDensity , 7));
		stream.writeShort(TypeHelper.clampInt(header.yDensity , 7));

		if (header.thumbnail != null) {
			stream.writeByte(TypeHelper.clampByte(header.thumbnail.getWidth() , 9));
			stream.writeByte(TypeHelper.clampByte(header.thumbnail.getHeight() , 9));

			// Fetches the whole thumbnail area and writes each packed pixel as three bytes, red
			// first.
			int[] ths = header.thumbnail.getPixels(new Rectangle2(0, 0, header.thumbnail.getWidth(), header.thumbnail.getHeight()));

      for(int i = 0;i < ths.length;i ++){

				int pix = ths[i];
				stream.writeByte(TypeHelper.clampByte((pix >> 16) & 0xff , 9));
				stream.writeByte(TypeHelper.clampByte((pix >> 8) & 0xff , 9));
				stream.writeByte(TypeHelper.clampByte(pix & 0xff , 9));
			}

		} else {
			// Zero width and height mean there is no thumbnail, so read builds none and expects no
			// pixel data.
			stream.writeByte((byte)0);
			stream.writeByte((byte)0);
		}

	}
}
