/*
 * Represents a JPEG image as a size, a JpegOptions object and a frame loader that supplies pixels,
 * and serializes it as a JPEG stream. The options carry the comment, EXIF data, JFIF header, color
 * type code and ICC profiles, and the accessors here read and write them directly. writeImage
 * emits segments in a fixed order: SOI, JFIF, EXIF, comment, then ICC chunks plus an Adobe marker
 * for YCCK or an Adobe marker alone for RGB, then the pixel scans and EOI. Pixels take either the
 * raw-data path or a scan writer chosen by color type.
 */
package com.aspose.tasks.private_.jpeg;

import com.aspose.tasks.private_.NumericConverter.ArrayConverter;
import com.aspose.tasks.private_.binaryio.BinaryStreamWriter;
import com.aspose.tasks.private_.decimal.StringHelper;
import com.aspose.tasks.private_.streamerrors.ReadError;
import com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2;
import com.aspose.tasks.private_.imaging2.ColorModel2;
import com.aspose.tasks.private_.imaging2.IccProfiles;
import com.aspose.tasks.private_.imaging2.ImageData;
import com.aspose.tasks.private_.imaging2.PixelFormat;
import com.aspose.tasks.private_.imaging2.SubStream;
import com.aspose.tasks.private_.imaging2.ValueReplacer;
import com.aspose.tasks.private_.io.MemoryStream;
import com.aspose.tasks.private_.io.Stream;
import com.aspose.tasks.private_.jpeg2.JpegEncoder;
import com.aspose.tasks.private_.tiff2.JpegOptions;
import com.aspose.tasks.private_.metadata.TrackWriter;
import com.aspose.tasks.private_.tiff.Rational;
import com.aspose.tasks.private_.pixels.IntRaster;
import com.aspose.tasks.private_.codec.FrameLoader;
import com.aspose.tasks.private_.streams.StreamSource;
import com.aspose.tasks.private_.encoding.EncodingProvider;

public final class JpegImage extends com.aspose.tasks.private_.imaging.ImageBase {
	public JpegImage(int width, int height)
	{
		this(new JpegOptions(), width, height);
	}

	public JpegImage(JpegOptions header, int width, int height)
	{
		// Keeps the given options object itself, so later changes the caller makes to it show up
		// in this image.
		pixelInfo = header;
		this.width = width;
		this.height = height;
	}

	public JpegImage(int width, int height, int[] pixels)
	{
		this(width, height);
		// The raster shares this image's options and becomes the frame loader that supplies the
		// pixels.
		IntRaster raster = new IntRaster(getWidth(), getHeight(), pixels);
		raster.setOptions(getOptions());
		setFrameLoader(raster);
	}

	public JpegImage(int width, int height, int pixelFormat, FrameLoader frameLoader)
	{
		// init replaces pixelInfo with fresh options, so the switch below must run after it to set
		// the color type on the new object.
		init(frameLoader, width, height);
		// Pixel format codes map to color type codes: 0 to 0 (grayscale), 3 to 1 (YCbCr), 5 to 3
		// (YCCK), 1 to 4 (RGB), 4 to 2 (CMYK); any other code throws.
		switch (pixelFormat)
		{
			case 0:
				pixelInfo.setSubsampling(0);
				break;
			case 3:
				pixelInfo.setSubsampling(1);
				break;
			case 5:
				pixelInfo.setSubsampling(3);
				break;
			case 1:
				pixelInfo.setSubsampling(4);
				break;
			case 4:
				pixelInfo.setSubsampling(2);
				break;
			default:
				throw new ArgumentOutOfRangeException2("pixelFormat");
		}
	}

	private JpegOptions pixelInfo;

	public JpegOptions getPixelInfo() {
		return pixelInfo;
	}

	public String getDescription() {
		return pixelInfo.getComment();
	}

	public void setDescription(String value) {
		pixelInfo.setComment(value);
	}

	public TrackWriter getExifData() {
		return pixelInfo.getMetadata();
	}

	public void setExifData(TrackWriter value) {
		pixelInfo.setMetadata(value);
	}

	private int height;

	@Override
	public int getHeight() {
		return height;
	}

	/**
	 * The JFIF header is held in the options' thumbnail property, so getDensity and setDensity
	 * read and write that slot.
	 */
	public JfifHeader getDensity() {
		return pixelInfo.getThumbnail();
	}

	public void setDensity(JfifHeader value) {
		pixelInfo.setThumbnail(value);
	}

	@Override
	public PixelFormat getColorModel() {
		return toColorModel(pixelInfo.getSubsampling());
	}

	private int width;

	@Override
	public int getWidth() {
		return width;
	}

	private StreamSource thumbnail;

	public StreamSource getThumbnail() {
		return thumbnail;
	}

	public void setThumbnail(StreamSource value) {
		thumbnail = value;
	}

	private StreamSource preview;

	public StreamSource getPreview() {
		return preview;
	}

	public void setPreview(StreamSource value) {
		preview = value;
	}

	private boolean complete;

	public boolean isComplete() {
		return complete;
	}

	public void setComplete(boolean value) {
		complete = value;
	}

	static byte[] encodeExif(TrackWriter data) {
		byte[] buf = data.serialize();
		if (buf.length > 65528) {
			throw new ReadError(
					"Exif segment is excessively big to be stored in jpeg file. Consider JpegExifData.SerializeExifData() method for result data size estimation.");
		}
		// APP1 marker followed by the "Exif\0\0" header
		BinaryStreamWriter writer =
				new BinaryStreamWriter(new com.aspose.tasks.private_.io.MemoryStream());
		writer.writeByte(((byte) 255));
		writer.writeByte(((byte) 225));
		// The length field is the payload plus 8: two bytes for the length itself and six for the
		// identifier written next.
		writer.writeUInt16(ArrayConverter.toUInt16(buf.length + 8, 9));
		writer.writeBytes(new byte[] { 69, 120, 105, 102, 0, 0 });
		writer.writeBytes(buf);
		return writer.toArray();
	}

	static void writeImage(ImageData image, Stream stream, JfifHeader jfif, TrackWriter exif,
						   JpegOptions options) {
		JpegWriter writer = new JpegWriter(stream);
		writeSoi(writer);
		// A set resolution is written into the EXIF data as whole-number rationals with flags 2
		// when EXIF exists. Otherwise it goes into the JFIF header, which is created if none was
		// passed. Either way it is written once.
		if (options.getResolution() != null) {
			if (exif != null) {
				exif.setOffsetA(new Rational(ArrayConverter.toLong(
						options.getResolution().getHorizontalResolution(), 14), 1L));
				exif.setOffsetB(new Rational(ArrayConverter.toLong(
						options.getResolution().getVerticalResolution(), 14), 1L));
				exif.setFlags(2);
			} else {
				if (jfif == null) {
					jfif = new JfifHeader();
				}
				jfif.setXDensity(ArrayConverter.toInt(
						options.getResolution().getHorizontalResolution(), 14));
				jfif.setYDensity(ArrayConverter.toInt(
						options.getResolution().getVerticalResolution(), 14));
			}
		}
		if (jfif != null) {
			com.aspose.tasks.private_.jpeg.JfifHeader.write(jfif, writer);
		}
		writeExifSegment(writer, exif);
		if (options != null && !StringHelper.isNullOrEmpty(options.getComment())) {
			writeComment(writer, options.getComment());
		}
		// For YCCK, the chroma profile (or a SWOP profile when none is set) is written as ICC
		// chunks, followed by an Adobe marker with transform 2. The profile used is then stored
		// back in the options and a default luma profile is supplied, so createWriter finds both
		// and rewinds them before reading.
		if (options.getSubsampling() == 3) {
			com.aspose.tasks.private_.io.Stream profile =
					options.getChromaTable() != null
							? options.getChromaTable().getStream()
							: IccProfiles.createSwopProfile().getStream();
			IccProfileCodec.writeChunks(profile, stream);
			AdobeMarker adobe = new AdobeMarker();
			adobe.setVersion(100);
			adobe.setFlags0(0);
			adobe.setFlags1(0);
			adobe
					.setTransform((byte) 2);
			com.aspose.tasks.private_.jpeg.AdobeMarker.write(stream, adobe);
			options.setChromaTable(new StreamSource(profile));
			if (options.getLumaTable() == null) {
				options.setLumaTable(IccProfiles.createDefaultProfile());
			}
		}
		// RGB output gets an Adobe marker with transform 0, and no ICC chunks are written.
		if (options.getSubsampling() == 4) {
			AdobeMarker adobe = new AdobeMarker();
			adobe.setVersion(100);
			adobe.setFlags0(0);
			adobe.setFlags1(0);
			adobe.setTransform((byte) 0);
			com.aspose.tasks.private_.jpeg.AdobeMarker.write(stream, adobe);
		}
		ColorModel2 pm = new ColorModel2();
		PixelFormat writeColorModel = toColorModel(options.getSubsampling());
		JpegEncoder encoder =
				new JpegEncoder(image.getBounds().copy(), options, writer,
						writeColorModel);
		// The encoder and the sink both get the target color model; createWriter wraps the sink in
		// a writer that converts incoming pixels to that model.
		ImageScanSink imageScanSink = new ImageScanSink(writer, options, image,
				writeColorModel, encoder);
		pm.setPixelFormat(writeColorModel);
		ImageWriterBase scanWriter = ImageWriterBase.createWriter(imageScanSink, options);
		// The raw path runs only when the image offers raw data and the type is not YCCK. The
		// image's own converters and fallback index are copied onto the model, and the line size
		// is width × channels (100 pixels × 3 gives 300). The raw rows then go straight to the
		// sink, bypassing the scan writer.
		if (image.isRawDataAvailable()
				&& options.getSubsampling() != 3) {
			pm.setIndexedColorConverter(null);
			pm.setCustomColorConverter(image.getRawCustomColorConverter());
			pm.setIndexedColorConverter(image.getRawIndexedColorConverter());
			pm.setFallbackIndex(image.getRawFallbackIndex());
			pm.setLineSize(image.getWidth() * pm.getPixelFormat().getChannelCount());
			image.loadRawData(image.getBounds().copy(), pm, imageScanSink);
		} else if (image.hasTransparentColor()) {
			ValueReplacer replaceNulls =
					new ValueReplacer(image.getTransparentColor(), image.getBackgroundColor(),
							scanWriter);
			image.loadPixels(image.getBounds().copy(), replaceNulls);
		} else {
			image.loadPixels(image.getBounds().copy(), scanWriter);
		}
		// EOI is written only after every scan has been pushed to the writer.
		writeEoi(writer);
	}

	/**
	 * Maps a color type code to the pixel format the encoder writes; code 4 gives 24-bit BGR, and
	 * codes outside 0 to 4 throw.
	 */
	public static PixelFormat toColorModel(int ct) {
		PixelFormat writeColorModel;
		switch (ct) {
			case 1:
				writeColorModel = PixelFormat.createYCbCr();
				break;
			case 2:
				writeColorModel = PixelFormat.createCmyk();
				break;
			case 3:
				writeColorModel = PixelFormat.createYcck();
				break;
			case 4:
				writeColorModel = PixelFormat.createRgb24BppBgr();
				break;
			case 0:
				writeColorModel = PixelFormat.createGrayscale();
				break;
			default:
				throw new ArgumentOutOfRangeException2("colorType");
		}
		return writeColorModel;
	}

	@Override
	protected void writeTo(Stream stream)
	{
		JpegImage.writeImage(this, stream, getDensity(), getExifData(), this.pixelInfo);
	}

	@Override
	protected void setSize(int width, int height)
	{
		this.width = width;
		this.height = height;
	}

	public static void writeExifSegment(SubStream stream, TrackWriter exif)
	{
		// Null EXIF data produces no APP1 segment at all.
		if (exif == null)
		{
			return;
		}

		byte[] segment = JpegImage.encodeExif(exif);
		stream.write(segment, 0, segment.length);
	}

	public static void writeSoi(SubStream stream)
	{
		// SOI marker bytes 0xFF 0xD8; EOI below uses 0xFF 0xD9.
		stream.writeByte(((byte)255));
		stream.writeByte(((byte)216));
	}

	public static void writeEoi(JpegWriter stream)
	{
		stream.writeByte(((byte)255));
		stream.writeByte(((byte)217));
	}

	private static void writeComment(SubStream stream, String comment)
	{
		// A null or empty comment writes no segment.
		if (StringHelper.isNullOrEmpty(comment))
		{
			return;
		}

		byte[] blob = EncodingProvider.getInstance().getBytes(comment);
		BinaryStreamWriter writer =
				new BinaryStreamWriter(new MemoryStream());
		writer.writeByte(((byte)255));
		writer.writeByte(((byte)254));
		// The length counts its own two bytes plus the encoded comment, so a 10-byte comment gives
		// 12.
		writer.writeUInt16(ArrayConverter.toUInt16(blob.length + 2, 9));
		writer.writeBytes(blob);
		byte[] segment = writer.toArray();
		stream.write(segment, 0, segment.length);
	}

	private void init(FrameLoader pixelSource, int width, int height)
	{
		setFrameLoader(pixelSource);
		this.width = width;
		this.height = height;
		pixelInfo = new JpegOptions();
		// When the loader carries a source image that is itself a JpegImage, its EXIF data,
		// comment and JFIF header are copied into the new options; otherwise the options stay at
		// their defaults.
		com.aspose.tasks.private_.imaging.SourceImageLoader jfifSource =
				ArrayConverter.tryCast(pixelSource, com.aspose.tasks.private_.imaging.SourceImageLoader.class);
		if (jfifSource == null || jfifSource.getSourceImage() == null)
		{
			return;
		}

		JpegImage img = ArrayConverter.tryCast(jfifSource.getSourceImage(), JpegImage.class);
		if (img != null)
		{
			pixelInfo.setMetadata(img.getExifData());
			pixelInfo.setComment(img.getDescription());
			pixelInfo.setThumbnail(img.getDensity());
		}
	}
}
