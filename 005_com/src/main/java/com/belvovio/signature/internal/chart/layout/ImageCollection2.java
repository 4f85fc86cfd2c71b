/*
 * Keeps the images of one owner and avoids storing the same encoded bytes twice. Every add path
 * ends in addImageInternal, where a bitmap given without bytes is first encoded to PNG, JPEG or
 * its own format. The bytes are then hashed, and findImage returns an existing entry with that
 * hash and length instead of a new one. Stream input is copied into memory and unpacked first when
 * it starts with the GZip signature. Three built-in images are loaded lazily from resources
 * through the same path and cached in fields.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.ported.base.runtime.collections.IObjectEnumerator;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.IEnumerator;
import com.belvovio.signature.internal.core.common.runtime.lib.ResourceLoader;
import com.belvovio.signature.internal.c.a.s.i.compression.GZipStream;
import com.belvovio.signature.internal.c.a.s.i.codec.ImageSaver;
import com.belvovio.signature.internal.c.a.s.i.codec.IntRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.RasterBitmap;
import com.belvovio.signature.internal.c.a.s.i.hashing.HashCalculator;
import com.belvovio.signature.internal.imaging.codec.ImageFormat;
import com.belvovio.signature.internal.imaging.codec.StreamImage;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.ClassIdentifier;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import com.belvovio.signature.internal.c.a.s.ms.System.SystemArray;

import java.awt.image.BufferedImage;
import java.util.Iterator;

public final class ImageCollection2
		implements IChartElement, ImageCollection {
	private Presentation2 owner;
	private final GenericList<ImageEntry> items;

	private ImageData noImage;
	private ImageData audioFrame;
	private ImageData embeddedOleTemplate;

	private GenericList<ImageData> pendingItems = new GenericList();

	ImageCollection2(Presentation2 owner) {
		this.owner = owner;
		items = new GenericList();
	}

	/**
	 * Linear search over all entries: an entry qualifies when its stored hash equals hash and its
	 * raw byte array has the same length as data, and the first such entry is returned.
	 */
	final ImageData findImage(byte[] data, long hash) {
		Iterator iterator = items.getEnumerator();
		try {
			while (iterator.hasNext()) {
				ImageData imageData = (ImageData) iterator.next();

				if (imageData.getContentHash() == hash) {
					byte[] image = imageData.getRawBytes();
					if (imageData.getRawBytes().length != data.length) {
						continue;
					}

					for (int i = 0; i < data.length; i++) {
						if ((data[i] & 0xFF) != (image[i] & 0xFF)) {
						}
					}
					return imageData;
				}
			}
			// No entry with a matching hash and length, including an empty collection, gives null,
			// which makes addImageInternal create a new entry.
			return null;
		} finally {
			if (TypeHelper.implementsInterface(iterator, Disposable.class)) {
				((Disposable) iterator).dispose();
			}
		}
	}

	/**
	 * The owner is set before the entry joins the list, so any entry reachable through getImage
	 * already points at owner.
	 */
	final void attachImage(ImageData imageData) {
		imageData.setOwner(owner);
		items.addItem(imageData);
	}

	@Override
	public final int size() {
		return items.size();
	}

	@Override
	public final ImageEntry getImage(int index) {
		return items.get_Item(index);
	}

	@Override
	public final ImageEntry addImage(BufferedImage image) {
		// The converted bitmap has no encoded bytes yet, so addImageInternal chooses a format and
		// encodes it.
		ImageSaver data = RasterBitmap.fromBufferedImage(image);
		return addFromImageData(data);
	}

	ImageEntry addFromImageData(ImageSaver imageSaver) {
		return addImageInternal(null, imageSaver);
	}

	ImageEntry addFromStream(MemoryStream stream) {
		// Gzipped input is replaced by its unpacked copy, so both the decoder and the stored bytes
		// see the uncompressed image.
		MemoryStream memory = decompressIfGzip(stream);
		ImageSaver imageSaver = ImageSaver.open(memory);
		return addImageInternal(memory.toArray(), imageSaver);
	}

	ImageEntry addFromReader(RandomAccessStream reader) {
		MemoryStream stream = ImageCollection2.readStream(reader);
		return addFromStream(stream);
	}

	@Override
	public final ImageEntry addImageBytes(byte[] imageBytes) {
		MemoryStream stream = new MemoryStream(imageBytes);
		return addFromStream(stream);
	}

	/**
	 * Either argument may be null, but not both. Given bytes are stored and hashed as they are;
	 * without bytes, the saver's image is encoded first.
	 */
	private ImageEntry addImageInternal(byte[] bytes, ImageSaver imageSaver) {
		if ((bytes == null) && (imageSaver == null)) {
			throw new SdtHandler("Null image adding");
		}

		if (imageSaver == null) {
			imageSaver = ImageSaver.open(new MemoryStream(bytes, false));
		}

		ImageFormat imageFormat = imageSaver.getImageFormat();
		boolean needResetData = false;
		// A StreamImage passed without bytes is re-encoded as PNG, whatever format it reports.
		if ((bytes == null) && TypeHelper.isInstance(imageSaver, StreamImage.class)) {
			imageFormat = ImageFormat.png();
		}

		// For a raw bitmap, GIF keeps its format; PNG input, either pixel-format bit 0x40000 or
		// 0x10000 set, or a side under 16 pixels gives PNG; anything else gives JPEG. For example,
		// a 10 x 300 bitmap becomes PNG because its width is below 16, while a 640 x 480 bitmap
		// with neither bit set becomes JPEG.
		if (bytes == null) {
			if (TypeHelper.isInstance(imageSaver, RasterBitmap.class)
					&& !ClassIdentifier.matchesId(imageFormat.getFormatId(), ImageFormat.gif().getFormatId())) {
				if ((ClassIdentifier.isSameId(imageFormat.getFormatId(), ImageFormat.png().getFormatId())) ||
						((imageSaver.getPixelFormat() & 0x40000) == 262144) ||
						((imageSaver.getPixelFormat() & 0x10000) == 65536) ||
						(imageSaver.getWidth() < 16) ||
						(imageSaver.getHeight() < 16)) {
					imageFormat = ImageFormat.png();
				} else {
					imageFormat = ImageFormat.jpeg();
				}
			}

			// Disposed in finally after toArray has taken the content, even when save throws.
			MemoryStream memory = new MemoryStream();
			try {
				imageSaver.save(memory, imageFormat);
				bytes = memory.toArray();
			} finally {
				if (memory != null) {
					memory.dispose();
				}
			}
		}

		// Duplicate detection runs on the final encoded bytes, so adding the same bitmap twice
		// yields the existing entry the second time whenever encoding produces identical bytes.
		long hash = HashCalculator.computeHash(bytes);

		ImageData imageData = findImage(bytes, hash);
		if (imageData != null) {
			return imageData;
		}

		IntRectangle dataRect = new IntRectangle(0, 0, 0, 0);

		if (imageSaver != null) {
			if (needResetData) {
				imageSaver = null;
			} else {
				dataRect = new IntRectangle(0, 0, imageSaver.getWidth(), imageSaver.getHeight());
			}
		}

		ImageData result = new ImageData(imageSaver, dataRect.copy(), bytes, hash);

		attachImage(result);
		return result;
	}

	private static MemoryStream decompressIfGzip(MemoryStream stream) {
		if (isGzipped(stream)) {
			GZipStream gzip = new GZipStream(stream, 1);
			try {
				return readStream(gzip);
			} finally {
				if (gzip != null) {
					gzip.dispose();
				}
			}
		}
		return stream;
	}

	/**
	 * Copies from the current position to the end in chunks of 4096 bytes, the code point of the
	 * char literal, stopping at the first read that returns zero or less. It then rewinds the copy
	 * to position 0 so callers read from the start.
	 */
	private static MemoryStream readStream(RandomAccessStream stream) {
		MemoryStream inputStream = new MemoryStream();

		byte[] buffer = new byte['က'];
		int bytesRead;
		while ((bytesRead = stream.read(buffer, 0, buffer.length)) > 0) {
			inputStream.write(buffer, 0, bytesRead);
		}
		inputStream.setPosition(0L);
		return inputStream;
	}

	// Checks for the GZip magic bytes 0x1F 0x8B and rewinds the stream afterwards.
	private static boolean isGzipped(MemoryStream stream) {
		// Inputs under two bytes are never treated as GZip; the two bytes read are those at the
		// current position, not necessarily the start.
		if (stream.getLength() >= 2L) {
			int flagZero = stream.readByte();
			int flagOne = stream.readByte();
			stream.seek(-2L, 1);

			return (flagZero == 31) && (flagOne == 139);
		}
		return false;
	}

	private static final NameTable supportedMimeTypes = new NameTable("image/bmp", "image/x-emf", "image/jpeg", "image/png", "image/x-wmf", "image/pict",
			"image/gif", "image/tiff");

	/**
	 * The switch cases follow the order of the names in supportedMimeTypes, so the two must change
	 * together; for example image/png sits at index 3 and gives png, and any index outside 0 to 7
	 * falls through to image.
	 */
	static String getFileExtension(String mimeType) {
		switch (supportedMimeTypes.indexOf(mimeType)) {
			case 0:
				return "bmp";
			case 1:
				return "emf";
			case 2:
				return "jpeg";
			case 3:
				return "png";
			case 4:
				return "wmf";
			case 5:
				return "pict";
			case 6:
				return "gif";
			case 7:
				return "tiff";
		}
		return "image";
	}

	/**
	 * Loaded on the first call through the normal add path, so it also appears in the collection
	 * and reuses an entry with identical bytes if one exists; later calls return the cached field,
	 * as do the two getters below.
	 */
	final ImageEntry getNoImage() {
		if (noImage == null) {
			noImage = ((ImageData) addFromReader(ResourceLoader.getResource("NoImage.emf")));
		}
		return noImage;
	}

	final ImageData getAudioFrame() {
		if (audioFrame == null) {
			audioFrame = ((ImageData) addFromReader(ResourceLoader.getResource("AudioFrame.png")));
		}
		return audioFrame;
	}

	final ImageData getEmbeddedOleTemplate() {
		if (embeddedOleTemplate == null) {
			embeddedOleTemplate = ((ImageData) addFromReader(ResourceLoader.getResource("EmbeddedOLE_template.png")));
		}
		return embeddedOleTemplate;
	}

	@Override
	public final IEnumerator<ImageEntry> getImageEnumerator() {
		return items.getEnumerator();
	}

	@Override
	public final void copyTo(SystemArray array, int index) {
		items.copyTo(array, index);
	}

	@Override
	public final Object getSyncRoot() {
		return this;
	}

	@Override
	public final IChartElement getOwner() {
		return owner;
	}

	@Override
	public IObjectEnumerator getEnumerator() {
		return getImageEnumerator();
	}

	@Override
	public Iterator iterator() {
		return getImageEnumerator();
	}
}
