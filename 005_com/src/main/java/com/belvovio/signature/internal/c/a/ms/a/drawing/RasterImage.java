package com.belvovio.signature.internal.c.a.ms.a.drawing;

import com.belvovio.signature.internal.common.platform.ms.lang.Ref;
import com.belvovio.signature.internal.c.a.ms.convert.ArgumentException2;
import com.belvovio.signature.internal.c.a.ms.convert.ArgumentNullException2;
import com.belvovio.signature.internal.common.platform.ms.convert.DeepCloneable;
import com.belvovio.signature.internal.c.a.ms.convert.Disposable;
import com.belvovio.signature.internal.c.a.ms.convert.NotImplementedException;
import com.belvovio.signature.internal.common.platform.ms.convert.io.DataStream;
import com.belvovio.signature.internal.common.platform.ms.convert.io.StreamException;
import com.belvovio.signature.internal.c.a.ms.a.d.imaging.FrameDimension;
import com.belvovio.signature.internal.c.a.ms.a.d.imaging.Guid;
import com.belvovio.signature.internal.c.a.ms.a.d.imaging.ImageCodecInfo;
import com.belvovio.signature.internal.c.a.ms.a.d.imaging.ImageFormat;
import com.belvovio.signature.internal.c.a.ms.a.d.imaging.ImageFrame;
import com.belvovio.signature.internal.c.a.ms.a.d.imaging.PropertyCollection;
import com.belvovio.signature.internal.c.a.ms.a.d.imaging.PropertyItem;
import com.belvovio.signature.internal.common.platform.ms.convert.drawing.imaging.StateStack;
import com.belvovio.signature.internal.common.platform.ms.core.render.awt.ImageResampler;
import com.belvovio.signature.internal.common.platform.ms.core.render.awt.codec.ImageCodec;
import com.belvovio.signature.internal.common.platform.ms.core.render.awt.image.factory.BufferedImageFactory;
import com.belvovio.signature.internal.common.platform.ms.core.render.awt.image.filter.AffineTransformFilter;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.stream.ImageOutputStream;
import javax.imageio.stream.MemoryCacheImageOutputStream;

/**

 An abstract base class for the <b>Bitmap</b> and metafile images.
 <p/>

 */

public abstract class RasterImage implements DeepCloneable, Disposable
{
	/**
	 * Holds the image's frames; the frame on top is the one every getter and setter works on.
	 */
	private final StateStack stateStack = new StateStack();
	protected int _flags = 0;

	protected boolean isMultiframe = false;
	private ImageCodec imageWriter = null;
	private ImageOutputStream outputStream = null;

	private DataStream outputTarget = null;
	/**

	 Finishes a multiframe save kept open by save (disposes the codec, closes the image stream and
	 flushes the target), then clears the frame stack of this image.

	 */
	@Override
	public void dispose() {
		if (imageWriter != null) {
			imageWriter.dispose();
			imageWriter = null;
		}
		if (outputStream != null) {
			try {
				outputStream.close();
				if (outputTarget != null) outputTarget.flush();
			} catch (IOException e) {
				throw new StreamException(e.getMessage(), e);
			} finally {
				outputStream = null;
				outputTarget = null;
			}
		}
		// Empties the frame stack, after which getFrame() has no frame to return.
		getStateStack().clear();
	}

	protected RasterImage() {
		super();
	}


	/**

	 Prepares bitmap wrapper from AWT Image

	 @param image AWT image to wrap.
	 @param format Image format.

	 */
	protected RasterImage(Image image, final ImageFormat format) {
		// Starts a fresh stack with a single page frame, with resolution read from the AWT image
		// properties.
		this.setFrame(new ImageFrame(
						image, null,
						format,
						readDpi(image, "dpiX"),
						readDpi(image, "dpiY"),
						FrameDimension.page()),
				false);
	}

	private float readDpi(Image image, String key) {
		final Object dpi = image.getProperty(key, null);
		// Falls back to the default screen resolution when the property is missing, reported as
		// undefined, or stored as a type other than Float.
		if (dpi == null || Image.UndefinedProperty.equals(dpi) || !(dpi instanceof Float)) {
			return ImageResampler.getDefaultScreenResolution();
		}
		return (Float)dpi;
	}


	protected void setFrame(ImageFrame frame, boolean keepStack) {
		// Unless keepStack is set, earlier frames are dropped so the new frame becomes the only
		// one.
		if (!keepStack) getStateStack().clear();
		getStateStack().push(frame);
	}

	public StateStack getStateStack() {
		return stateStack;
	}

	protected ImageFrame getFrame() {
		return getStateStack().peek();
	}

	/**

	 When overridden in a derived class, creates a deep copy of this instance.

	 @return New deep copy.

	 */
	@Override
	public abstract Object deepClone();

	/**

	 Returns a new {@code Bitmap} object initialized with data from the specified stream.

	 @param stream A stream containing image data.

	 @return A {@code Bitmap} based on the data from a stream.

	 */
	public static RasterImage fromStream(DataStream stream) {
		return new Bitmap(stream);
	}

	/**

	 Returns the number of bits per pixel of the specified pixel format value.

	 @param indexedPixelFormat The <b>PixelFormat</b> value to check.

	 @return The number of bits per pixel for the specified <b>PixelFormat</b> value.

	 */
	public static int getPixelFormatSize(int indexedPixelFormat) {
		// Bits 8 to 15 hold the bit depth. A format with 0x1800 in those bits gives 24, and one
		// with those bits clear gives 0.
		return (indexedPixelFormat & 0xff00) > 0 ? (indexedPixelFormat >> 8) & 0xff : 0;
	}

	/**

	 Returns a value indicating whether the pixel format is indexed.

	 @param indexedPixelFormat The <b>PixelFormat</b> to test.

	 @return <b>true</b> if <paramref name="pixfmt"/> is an indexed pixel format; otherwise, <b>false</b>.

	 */
	public static boolean isIndexedPixelFormat(int indexedPixelFormat) {
		// Tests only bit 0x10000; all other bits are ignored.
		return (indexedPixelFormat & 0x10000) != 0;
	}

	/**

	 Returns a value indicating whether the pixel format contains alpha information.

	 @param indexedPixelFormat The <b>PixelFormat</b> to test.

	 @return <b>true</b> if <paramref name="pixfmt"/> contains alpha information; otherwise, <b>false</b>.

	 */
	public static boolean isAlphaPixelFormat(int indexedPixelFormat) {
		// Tests only bit 0x40000.
		return (indexedPixelFormat & 0x40000) != 0;
	}

	protected abstract void writeImage(ImageOutputStream output, ImageCodec encoder, PropertyCollection  data, DataStream target);

	/**

	 Saves this <b>Bitmap</b> to the specified stream by using the specified <b>ImageCodecInfo</b> and
	 the specified <b>PropertyCollection</b>.

	 @param output The stream where the image will be saved.
	 @param encoder The <b>ImageCodecInfo</b> that specifies the file format to use.
	 @param encoderParams The <b>PropertyCollection</b> that specifies parameters used by the image encoder.
	*/
	public void save(DataStream output, ImageCodecInfo encoder, PropertyCollection encoderParams)
	{
		// A null encoder is rejected here, which is also how saveInternal fails when no codec is
		// found for the format.
		if (encoder == null) throw new ArgumentNullException2("encoder", "Value cannot be null.");

		// In multiframe mode the codec, the image stream and the target stay open after this call
		// and are kept in fields, so later frames can be appended to the same output.
		this.isMultiframe = hasMultiframeParam(encoderParams);
		final ImageCodec codec = ImageCodec.forClsid(encoder.getCodecClsid().copy());
		codec.setMultiframe(isMultiframe);
		try {
			final OutputStream os = output.toOutputStream();
			final MemoryCacheImageOutputStream out = new MemoryCacheImageOutputStream(os);

			writeImage(out, codec, encoderParams, output);

			// Only a single-frame save flushes and finishes here; a multiframe save leaves the
			// stream unflushed.
			if (!isMultiframe) {
				out.flush();
				output.flush();
			} else {
				outputStream = out;
			}
		} catch (IOException e) {
			// IOException is rethrown as the unchecked StreamException with the same message and
			// cause.
			throw new StreamException(e.getMessage(), e);
		} finally {
			// This runs even when writing fails. A single-frame codec is always disposed, while a
			// multiframe codec is kept for the next frames.
			if (!isMultiframe) {
				codec.dispose();
			} else {
				this.imageWriter = codec;
				this.outputTarget = output;
			}
		}
	}


	/**

	 Saves this <b>Bitmap</b> to the specified stream with the specified image format.

	 @param stream The stream where the image will be saved.
	 @param format The <b>ImageFormat</b> that specifies the file format to use.
	*/
	public void saveAs(DataStream stream, ImageFormat format)
	{
		saveInternal(stream, format, true);
	}

	private void saveInternal(DataStream stream, ImageFormat format, boolean checkCodec) {


		// An icon target is honoured only when the source is already an icon; any other image
		// asked to save as an icon is written as PNG.
		if (!getImageFormat().getGuid().equals(ImageFormat.icon().getGuid())
				&& ImageFormat.icon().getGuid().equals(format.getGuid())) {
			format = ImageFormat.png();
		}
		final ImageCodecInfo encoder = ImageCodec.findCodecInfo(ImageCodec.encoderClsid(format).copy());
		// Fails when the codec found has a different class id from the one requested for the
		// format. The check is skipped if nothing was found, and save then throws for the null
		// encoder.
		if (checkCodec && encoder != null &&
				!encoder.getCodecClsid().equals(ImageCodec.encoderClsid(format).copy()))
			throw new ArgumentNullException2("codec not found (" + format.getGuid().toString() + ") codec=" + encoder.getCodecName() + ":" +
					encoder.getFormatId());

		save(stream, encoder, null);
	}

	/**

	 Sets the resolution for this <b>Bitmap</b>.

	 @param xDpi The horizontal resolution, in dots per inch, of the bitmap.
	 @param yDpi The vertical resolution, in dots per inch, of the bitmap.

	*/
	public void setResolution(float xDpi, float yDpi)
	{
		// Zero, negative and NaN resolutions are rejected. Comparisons with NaN are false, so the
		// separate isNaN checks are what catch it.
		if (xDpi <= 0 || yDpi <= 0 || Float.valueOf(xDpi).isNaN() || Float.valueOf(yDpi).isNaN())
		{
			throw new ArgumentException2("Parameter is not valid");
		}

		getFrame().setHorizontalResolution(xDpi);
		getFrame().setVerticalResolution(yDpi);
		this._flags |= 0x1000;
	}

	/**
	 * Determines whether multiframeparam exist in EncoderParameters
	 * 18 is the encoder value that requests multiframe saving
	 * @param encoderParams the encoder params
	 * @return <b>true</b> if <paramref name="encoderParams"/> contains multiframe parameter; otherwise, <b>false</b>.
	 */
	private boolean hasMultiframeParam(PropertyCollection encoderParams) {
		// Multiframe saving is requested by a frame-flag parameter whose int value is 18.
		return hasEncoderParam(encoderParams, (int) 18);
	}

	/**
	 * Determines whether EncoderParameters contains parameter with given value
	 *
	 * @param encoderParams the encoder params
	 * @param value the parameter value to look for
	 * @return <b>true</b> if <paramref name="encoderParams"/> contains a frame flag parameter with the given value; otherwise, <b>false</b>.
	 */
	private boolean hasEncoderParam(PropertyCollection encoderParams, final int value) {
		boolean has = false;
		// A null collection or null item list means no such parameter. A null entry inside the
		// list throws instead of being skipped.
		if ((encoderParams != null) && (encoderParams.getItems() != null)) {
			for (PropertyItem param : encoderParams.getItems()) {
				if (param == null) {
					throw new ArgumentNullException2("param can't be null");
				}

				// The loop does not stop at the first match; any one matching entry makes the
				// result true.
				if (param.getGuid().equals(Guid.FRAME_FLAG)
						&& param.intValue() == value) {
					has = true;
				}

			}
		}

		return has;
	}

	protected void setEncoderProperties(PropertyCollection encoderParams, final ImageFrame frame) {

		final int pixelFormat = getPixelFormat();

		// These properties are read by the codec, so the bit depth is derived from the same pixel
		// format stored beside it.
		frame.setProperty("pixelFormat", pixelFormat);
		frame.setProperty("bitspPixel", getPixelFormatSize(pixelFormat));
		frame.setProperty("dpiX", getHorizontalResolution());
		frame.setProperty("dpiY", getVerticalResolution());

		if (encoderParams != null) {
			final PropertyItem[] props = encoderParams.getItems();
			final Object[] array = new Object[props.length];
			int i = 0;

			for (PropertyItem prop : props) {
				// Each encoder parameter is flattened into four slots in this fixed order: guid
				// value, int value, type and number of values.
				final Object[] item = new Object[]{
						prop.getGuid().getValue(),       // guid
						prop.intValue(),                 // int value
						prop.getType(),                  // type
						prop.getNumberOfValues() // number of values 
				};
				array[i++] = item;
			}
			frame.setProperty("encoderParameters", array);
		}
	}

	/**
	 Returns the height of the image.
	
	 @return The height in pixels.
	*/
	public int getHeight() {
		return getFrame().getNativeImage().getHeight(null);
	}

	/**
	 Returns the horizontal resolution of this <b>Bitmap</b>, in dots per inch.
	
	 @return The horizontal resolution in dots per inch.
	*/
	public float getHorizontalResolution() {
		// Stored values of 1 or less count as unset and are reported as the default screen
		// resolution.
		return (getFrame().getHorizontalResolution() <= 1)
				? ImageResampler.getDefaultScreenResolution()
				: getFrame().getHorizontalResolution();
	}

	/**
	 Gets the height and width of this image.
	
	 @return A {@code SizeF} structure containing the width and height of this image.
	
	*/
	public SizeF getBounds()
	{
		return new SizeF((float)getWidth(), (float)getHeight());
	}

	protected abstract int getInternalPixelFormat();

	// Maps a BufferedImage type to the pixel format value used by this class.
	protected static int getInternalPixelFormat(int imageFormat, int bpp) {
		switch (imageFormat) {
			case BufferedImage.TYPE_INT_RGB: return 139273;
			case BufferedImage.TYPE_INT_ARGB:
			case BufferedImage.TYPE_4BYTE_ABGR: return 2498570;
			case BufferedImage.TYPE_INT_ARGB_PRE:
			case BufferedImage.TYPE_4BYTE_ABGR_PRE: return 925707;
			case BufferedImage.TYPE_3BYTE_BGR: return 137224;
			case BufferedImage.TYPE_USHORT_565_RGB: return 135174;
			case BufferedImage.TYPE_USHORT_555_RGB: return 135173;
			case BufferedImage.TYPE_BYTE_GRAY:
			case BufferedImage.TYPE_BYTE_INDEXED: return 198659;
			case BufferedImage.TYPE_USHORT_GRAY: return 1052676;
			case BufferedImage.TYPE_BYTE_BINARY: {
				if (bpp == 1) return 196865;
				if (bpp == 8) return 198659;
				return 197634;
			}
		}
		return 0;
	}

	// Maps a pixel format value back to a BufferedImage type.
	public static int toBufferedImageFormat(int format) {
		// Unknown values map to TYPE_INT_ARGB. The round trip is not exact: TYPE_INT_ARGB comes
		// back as TYPE_4BYTE_ABGR, TYPE_INT_ARGB_PRE as TYPE_4BYTE_ABGR_PRE, and TYPE_BYTE_GRAY as
		// TYPE_BYTE_INDEXED.
		switch (format) {
			case 135173: return BufferedImage.TYPE_USHORT_555_RGB;
			case 135174: return BufferedImage.TYPE_USHORT_565_RGB;
			case 137224: return BufferedImage.TYPE_3BYTE_BGR;
			case 139273: return BufferedImage.TYPE_INT_RGB;
			case 196865:
			case 197634: return BufferedImage.TYPE_BYTE_BINARY;
			case 198659: return BufferedImage.TYPE_BYTE_INDEXED;
			case 925707: return BufferedImage.TYPE_4BYTE_ABGR_PRE;
			case 1052676: return BufferedImage.TYPE_USHORT_GRAY;
			case 2498570: return BufferedImage.TYPE_4BYTE_ABGR;
		}
		return BufferedImage.TYPE_INT_ARGB;
	}

	/**
	 Gets the pixel format for this <b>Bitmap</b> object.
	
	 @return A <b>PixelFormat</b> enumeration that represents the pixel format for this <b>Bitmap</b> object.
	*/
	public int getPixelFormat() {
		return getInternalPixelFormat();
	}

	/**
	 Returns the format of this image.
	
	 @return Specifies format of the image.
	
	*/
	public ImageFormat getImageFormat() {
		return getFrame().getFormat();
	}

	public RectangleF getSizeWithFlag(Ref<Integer> flagPtr) {

        // Always writes 2 to flagPtr. The rectangle always starts at the origin.
        flagPtr.value = 2;

		return new RectangleF(0, 0, (float) getWidth(), (float) getHeight());
	}

	/**

	 Rotates, flips, or rotates and flips the <b>Bitmap</b>.

	 @param rotateFlipType
	 A <b>RotateFlipType</b> value that determines the type of rotation and flip
	 to apply to the image.

	 @throws NotImplementedException The image is not a raster image.
	*/
	public void rotateFlip(int rotateFlipType) {
		// Only images already backed by a BufferedImage can be transformed; anything else throws
		// before the type is checked.
		if (!(getFrame().getNativeImage() instanceof BufferedImage))
			throw new NotImplementedException("Only raster formats are supported");

		AffineTransform trans;
		switch (rotateFlipType) {
			case 0:
				return;
			// The translate is applied before the rotation: (x,y) becomes (x,y-h), which then
			// becomes (h-y,x). The result lies within width h and height w.
			case 1:
				trans = AffineTransform.getRotateInstance(Math.PI / 2);
				trans.translate(0, -getHeight());
				break;
			// (x,y) becomes (x-w,y-h), which then becomes (w-x,h-y), keeping the original size.
			case 2:
				trans = AffineTransform.getScaleInstance(-1, -1);
				trans.translate(-getWidth(), -getHeight());
				break;
			// (x,y) becomes (x-w,y), which after the -90 degree rotation becomes (y,w-x).
			case 3:
				trans = AffineTransform.getRotateInstance(-Math.PI / 2);
				trans.translate(-getWidth(), 0);
				break;
			case 4:
				trans = AffineTransform.getScaleInstance(-1, 1);
				trans.translate(-getWidth(), 0);
				break;
			// The scale is applied first and then the rotation, so (x,y) becomes (x,-y) and then
			// (y,x). That stays in the positive quadrant, so no translate is needed.
			case 5:
				trans = AffineTransform.getRotateInstance(Math.PI / 2);
				trans.scale(1, -1);
				break;
			case 6:
				trans = AffineTransform.getScaleInstance(1, -1);
				trans.translate(0, -getHeight());
				break;
			// (x,y) becomes (x-w,y-h), then (w-x,y-h), then after rotation (h-y,w-x).
			case 7:
				trans = AffineTransform.getRotateInstance(Math.PI / 2);
				trans.scale(-1, 1);
				trans.translate(-getWidth(), -getHeight());
				break;
			default:
				throw new ArgumentException2();
		}

		AffineTransformFilter affineTransformOpFilter = new AffineTransformFilter(trans, 2);
		// Replaces the top frame's image with the transformed copy; frames lower in the stack are
		// untouched.
		getFrame().setNativeImage(affineTransformOpFilter.filter ((BufferedImage)(getFrame().getNativeImage()), null));
	}

	/**

	 Returns the width of the image.

	 @return The width in pixels.
	*/
	public int getWidth()
	{
		return getFrame().getNativeImage().getWidth(null);
	}

	public Size getBoundsInt() {
		return new Size(getWidth(), getHeight());
	}

	/**

	 Gets the vertical resolution of this {@code Bitmap}, in dots per inch.

	 @return The vertical resolution in dots per inch.
	*/
	public float getVerticalResolution()
	{
		return (getFrame().getVerticalResolution() <= 1)
				? ImageResampler.getDefaultScreenResolution()
				: getFrame().getVerticalResolution();
	}

	/**

	 Wraps an AWT image, copying it into a buffered image of the given pixel format when needed.

	 @param image The native resource source.
	 @param format The image format.
	 @param expectedPixelFormat Pixel format of the copied image.

	 @return New converted image.
	*/
	static RasterImage wrapImage(Image image, ImageFormat format, final int expectedPixelFormat) {
		// A BufferedImage is wrapped as is and expectedPixelFormat is ignored. Any other image is
		// drawn once into a new buffer of that format.
		if (image instanceof BufferedImage)
			return new Bitmap(image, format);

		final BufferedImage result = BufferedImageFactory.
				createBufferedImageByPixelFormat(image.getWidth(null), image.getHeight(null), expectedPixelFormat);
		final Graphics2D graphics2D = result.createGraphics();
		graphics2D.drawImage(image, 0, 0, null);
		graphics2D.dispose();

		return new Bitmap(result, format);
	}


}
