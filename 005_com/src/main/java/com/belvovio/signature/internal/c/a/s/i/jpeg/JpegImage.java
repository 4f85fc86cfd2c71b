/*
 * Models a JPEG frame of a given width and height. Its options object, raster, carries the title,
 * colour model, JFIF header, ICC tables and an interlace code, and toColorType maps that code to a
 * pixel format. Saving goes through processStream into writeImage, which writes in this order:
 * start marker, optional JFIF header, optional Exif APP1 segment, optional comment, ICC and Adobe
 * segments for codes 3 and 4, encoded scan data, and end marker. Pixels reach the encoder either
 * through a ScanDecoder or through a raw write, depending on the provider.
 */
package com.belvovio.signature.internal.c.a.s.i.jpeg;

import com.belvovio.signature.internal.c.a.s.i.raster2.IndexedBitmap;
import com.belvovio.signature.internal.c.a.s.i.contracts.ImageRenderer;
import com.belvovio.signature.internal.c.a.s.i.imaging2.ColorSubstitutor;
import com.belvovio.signature.internal.c.a.s.i.imaging2.IccProfiles;
import com.belvovio.signature.internal.c.a.s.i.imaging2.IndexedFrameBase;
import com.belvovio.signature.internal.c.a.s.i.imaging2.OffsetStream;
import com.belvovio.signature.internal.c.a.s.i.imaging2.PixelFormat;
import com.belvovio.signature.internal.c.a.s.i.imaging2.RasterLoader;
import com.belvovio.signature.internal.c.a.s.i.imaging2.RasterLoaderProxy;
import com.belvovio.signature.internal.c.a.s.i.imaging2.RawDataSettings;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.c.a.s.i.layout2.PngEncoder;
import com.belvovio.signature.internal.c.a.s.i.tiff.BigEndianReader;
import com.belvovio.signature.internal.c.a.s.i.errors.TimeoutException;
import com.belvovio.signature.internal.c.a.s.i.wrappers.ObjectWrapper;
import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.encoding.Encoding;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.tiff.image.Rational;
import com.belvovio.signature.internal.tiff.tags.PngEncoderOptions;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.jpeg.decoder.JpegEncoder;

public final class JpegImage extends IndexedFrameBase {
	private PngEncoderOptions raster;
	private int width;
	private int height;
	private boolean progressive;
	private ObjectWrapper exifProfile;
	private ObjectWrapper iccProfile;

	public JpegImage(int width, int height) {
		this(new PngEncoderOptions(), width, height);
	}
	
	public JpegImage(PngEncoderOptions raster, int width, int height) {
		this.raster = raster;
		this.width = width;
		this.height = height;
	}

	public JpegImage(int width, int height, int[] palette) {
		// this(width, height) sets the size first, so the bitmap gets the given dimensions.
		this(width, height);
		IndexedBitmap bitmap = new IndexedBitmap(getWidth(), getHeight(), palette);
		bitmap.setPalette(getPalette5());
		attachBitmap(bitmap);
	}

	public JpegImage(int width, int height, int pixelFormat, ImageRenderer renderer) {
		initialize(renderer, width, height);

		// raster is only created inside initialize, so this switch must come after that call. The
		// format code picks an interlace code: 0 keeps 0 (grayscale), 1 selects 4 (RGB), 3 selects
		// 1 (YCbCr), 4 selects 2 (CMYK) and 5 selects 3 (YCCK). Code 2 and any other value throw.
		switch (pixelFormat) {
		case 0:
			raster.setInterlaceMethod(0);
			break;
		case 1:
			raster.setInterlaceMethod(4);
			break;
		case 3:
			raster.setInterlaceMethod(1);
			break;
		case 4:
			raster.setInterlaceMethod(2);
			break;
		case 5:
			raster.setInterlaceMethod(3);
			break;
		default:
			throw new ArgumentOutOfRangeException2("pixelFormat");
		}
	}

	public PngEncoderOptions getRaster() {
		return raster;
	}

	public String getName() {
		return raster.getTitle();
	}

	public void setName(String value) {
		raster.setTitle(value);
	}

	public PngEncoder getSourceProfile() {
		return raster.getColorModel();
	}

	public void setSourceProfile(PngEncoder value) {
		raster.setColorModel(value);
	}

	@Override
	public int getHeight() {
		return height;
	}

	public JfifHeader getHistogram() {
		return raster.getPalette6();
	}

	public void setHistogram(JfifHeader value) {
		raster.setPalette6(value);
	}

	@Override
	public PixelFormat getDefaultFormat() {
		// The default format follows raster's interlace code, so it changes whenever that code
		// changes.
		return JpegImage.toColorType(raster.getInterlaceMethod());
	}

	@Override
	public int getWidth() {
		return width;
	}

	public ObjectWrapper getExifProfile() {
		return exifProfile;
	}

	public void setExifProfile(ObjectWrapper value) {
		exifProfile = value;
	}

	public ObjectWrapper getIccProfile() {
		return iccProfile;
	}

	public void setIccProfile(ObjectWrapper value) {
		iccProfile = value;
	}

	public boolean isProgressive() {
		return progressive;
	}

	public void setProgressive(boolean value) {
		progressive = value;
	}

	static byte[] encodeExif(PngEncoder exif) {
		byte[] exifBytes = exif.encode();
		// An oversized Exif payload is rejected before any segment bytes are built.
		if (exifBytes.length > 65528) {
			throw new TimeoutException(
					"Exif segment is excessively big to be stored in jpeg file. Consider JpegExifData.SerializeExifData() method for result data size estimation.");
		}

		// APP1 segment: marker, length, "Exif\0\0" identifier, payload
		BigEndianReader writer = new BigEndianReader(new MemoryStream());
		writer.writeByte((byte) 0xFF);
		writer.writeByte((byte) 0xE1);
		// The length covers the two length bytes and the six identifier bytes, so a 100-byte
		// payload gives 108.
		writer.writeUShort(TypeHelper.toUInt16(exifBytes.length + 8, 9));
		writer.writeBytes(new byte[] { 0x45, 0x78, 0x69, 0x66, 0, 0 });
		writer.writeBytes(exifBytes);
		return writer.toByteArray();
	}

	static void writeImage(RasterLoader provider, RandomAccessStream output, JfifHeader jfif, PngEncoder exif,
			PngEncoderOptions parameters) {
		JpegStream writer = new JpegStream(output);
		JpegImage.writeSoi(writer);

		// A resolution goes into the Exif data when there is one; otherwise it goes into a JFIF
		// header, which is created if needed. It is never written to both.
		if (parameters.getResolution() != null) {
			if (exif != null) {
				exif.setFirstColor(new Rational(TypeHelper.toScaledInt(parameters.getResolution().getX(), 14), 1));
				exif.setSecondColor(new Rational(TypeHelper.toScaledInt(parameters.getResolution().getY(), 14), 1));
				exif.setSampleSize(2);
			} else {
				if (jfif == null) {
					jfif = new JfifHeader();
				}

				jfif.setXDensity(TypeHelper.toScaledShort(parameters.getResolution().getX(), 14));
				jfif.setYDensity(TypeHelper.toScaledShort(parameters.getResolution().getY(), 14));
			}
		}

		// The JFIF segment is written before the Exif segment and the comment.
		if (jfif != null) {
			JfifHeader.write(jfif, writer);
		}

		JpegImage.writeExif(writer, exif);

		if (parameters != null && !StringUtils.isNullOrEmpty(parameters.getTitle())) {
			JpegImage.writeComment(writer, parameters.getTitle());
		}

		// For code 3 (YCCK) an ICC profile is embedded: the second table's source, or the SWOP
		// profile when none is set. An Adobe segment with transform 2 follows. Both go straight to
		// output rather than through the JpegStream writer.
		if (parameters.getInterlaceMethod() == 3) {
			RandomAccessStream icc = parameters.getSecondTable() != null ? parameters.getSecondTable().getSource()
					: IccProfiles.getSwopProfile().getSource();
			IccProfileChunks.writeIccChunks(icc, output);

			AdobeMarker adobe = new AdobeMarker();
			adobe.setVersion(100);
			adobe.setFlags0(0);
			adobe.setFlags1(0);
			adobe.setTransform((byte) 2);
			AdobeMarker.writeAdobe(output, adobe);

			// The embedded profile is stored back as the second table, and the first table falls
			// back to the system profile, so both are set before JpegEncoder is built from
			// parameters.
			parameters.setSecondTable(new ObjectWrapper(icc));
			if (parameters.getFirstTable() == null) {
				parameters.setFirstTable(IccProfiles.getSystemProfile());
			}
		}

		// Code 4 (RGB) gets an Adobe segment with transform 0 and no ICC data.
		if (parameters.getInterlaceMethod() == 4) {
			AdobeMarker adobe = new AdobeMarker();
			adobe.setVersion(100);
			adobe.setFlags0(0);
			adobe.setFlags1(0);
			adobe.setTransform((byte) 0);
			AdobeMarker.writeAdobe(output, adobe);
		}

		RawDataSettings rawdata = new RawDataSettings();
		PixelFormat colorType = toColorType(parameters.getInterlaceMethod());

		// The encoder, the ScanWriter and the ScanDecoder are all built from the same writer,
		// parameters and colorType, and codec wraps scanWriter.
		JpegEncoder processor = new JpegEncoder(provider.getBounds().getRectangle(), parameters, writer, colorType);
		ScanWriter scanWriter = new ScanWriter(writer, parameters, provider, colorType, processor);
		rawdata.setPixelFormat(colorType);
		ScanDecoder codec = ScanDecoder.create(scanWriter, parameters);
		// Code 3 always takes the loading path. Other codes take it unless the provider loads
		// partially, in which case raw pixel data is written through scanWriter.
		if (!provider.isPartialLoad() || parameters.getInterlaceMethod() == 3) {
			// When partial loads are supported, a ColorSubstitutor wraps codec using the
			// provider's header size and background colour.
			if (provider.supportsPartialLoad()) {
				ColorSubstitutor substitutor = new ColorSubstitutor(provider.getHeaderSize(),
						provider.getBackgroundColor(), codec);
				provider.loadWithSubstitution(provider.getBounds().getRectangle(), substitutor);
			} else {
				provider.loadFromDecoder(provider.getBounds().getRectangle(), codec);
			}
		} else {
			rawdata.setSourceKind(null);
			rawdata.setTargetDescriptor(provider.getTargetDescriptor());
			rawdata.setWidth(provider.getPixelBits());
			rawdata.setSourceDescriptor(provider.getSourceDescriptor());
			rawdata.setHeight(provider.getWidth() * rawdata.getPixelFormat().getComponentCount());
			provider.writeRaw(provider.getBounds().getRectangle(), rawdata, scanWriter);
		}

		// The end marker is written last, after all scan data.
		JpegImage.writeEoi(writer);
	}

	public static PixelFormat toColorType(int interlaceFormat) {
		switch (interlaceFormat) {
		case 1:
			return PixelFormat.createYCbCr();
		case 4:
			return PixelFormat.createRgb24Bpp();
		case 0:
			return PixelFormat.createGrayscale();
		case 3:
			return PixelFormat.createYcck();
		case 2:
			return PixelFormat.createCmyk();
		default:
			throw new ArgumentOutOfRangeException2("colorType");
		}
	}

	@Override
	protected void processStream(RandomAccessStream stream) {
		// Passes this image's own JFIF header, Exif source and options, so values set through its
		// setters reach the output.
		JpegImage.writeImage(this, stream, getHistogram(), getSourceProfile(), raster);
	}

	@Override
	protected void setSize(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public static void writeExif(OffsetStream output, PngEncoder profile) {
		// A null profile writes no segment at all.
		if (profile == null) {
			return;
		}
		byte[] raw = JpegImage.encodeExif(profile);

		output.writeSegment(raw, 0, raw.length);
	}


	public static void writeSoi(OffsetStream output) {
		// This two-byte start marker must be the first thing in the stream.
		output.writeByte((byte) 0xFF);
		output.writeByte((byte) 0xD8);
	}

	public static void writeEoi(JpegStream output) {
		output.writeByte((byte) 0xFF);
		output.writeByte((byte) 0xD9);
	}

	private static void writeComment(OffsetStream output, String s) {
		if (StringUtils.isNullOrEmpty(s)) {
			return;
		}

		// COM segment holding the UTF-8 text
		byte[] textBytes = Encoding.getUTF8().getBytes(s);
		BigEndianReader writer = new BigEndianReader(new MemoryStream());
		writer.writeByte((byte) 0xFF);
		writer.writeByte((byte) 0xFE);
		// The length counts encoded bytes plus 2, so "Hi" gives 4; a non-ASCII character can take
		// several bytes.
		writer.writeUShort(TypeHelper.toUInt16(textBytes.length + 2, 9));
		writer.writeBytes(textBytes);
		byte[] header = writer.toByteArray();
		output.writeSegment(header, 0, header.length);
	}

	private void initialize(ImageRenderer renderer, int width, int height) {
		attachRenderer(renderer);
		this.width = width;
		this.height = height;
		// A fresh options object replaces any earlier one. Only the colour model, title and JFIF
		// header are carried over, and only when the renderer is a RasterLoaderProxy whose loader
		// is a JpegImage.
		raster = new PngEncoderOptions();
		RasterLoaderProxy proxy = TypeHelper.castTo(renderer, RasterLoaderProxy.class);
		if (proxy == null) {
			return;
		}
		if (proxy.getLoader() == null) {
			return;
		}

		JpegImage source = TypeHelper.castTo(proxy.getLoader(), JpegImage.class);
		if (source != null) {
			raster.setColorModel(source.getSourceProfile());
			raster.setTitle(source.getName());
			raster.setPalette6(source.getHistogram());
		}
	}
}
