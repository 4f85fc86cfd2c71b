/*
 * Renders a TIFF frame whose pixel data comes from a random-access stream, using a strip decoder
 * chosen once, in the constructor, from the compression code in the options. The constructor
 * checks its arguments, stores the fields and then builds the decoder, because createDecoder reads
 * those fields. render rewinds the stream, wraps it in a reader with the byte order from the
 * options and lets the decoder push pixel rows to the filter. getPalette and decode are not
 * supported and throw NotImplementedException.
 */
package com.belvovio.signature.internal.tiff.image;

import com.belvovio.signature.internal.external.library.core.ex.ArgumentNullException;
import com.belvovio.signature.internal.external.library.core.ex.ArgumentOutOfRangeException;
import com.belvovio.signature.internal.animation.exceptions.NotImplementedException;
import com.belvovio.signature.internal.c.a.s.i.decoding.CcittFaxDecoder;
import com.belvovio.signature.internal.c.a.s.i.decoding.DifferencingDecoder;
import com.belvovio.signature.internal.c.a.s.i.decoding.JpegTileDecoder;
import com.belvovio.signature.internal.c.a.s.i.decoding.PackBitsCodec;
import com.belvovio.signature.internal.c.a.s.i.decoding.PredictorDecoder;
import com.belvovio.signature.internal.c.a.s.i.decoding.StripDecoder;
import com.belvovio.signature.internal.external.library.core.imaging.decoders.UncompressedDecoder;
import com.belvovio.signature.internal.external.library.core.imaging.enums.TiffCompression;
import com.belvovio.signature.internal.external.library.core.imaging.helpers.TypeHelper;
import com.belvovio.signature.internal.c.a.s.i.imaging2.BackgroundInfo;
import com.belvovio.signature.internal.c.a.s.i.imaging2.RawDataSettings;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;
import com.belvovio.signature.internal.c.a.s.i.tiff.LittleEndianReader;
import com.belvovio.signature.internal.c.a.s.i.tiff.ReaderFactory;
import com.belvovio.signature.internal.c.a.s.i.contracts.ByteRowFilter;
import com.belvovio.signature.internal.c.a.s.i.contracts.ImageRenderer;
import com.belvovio.signature.internal.c.a.s.i.contracts.PixelRowFilter;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.tiff.tags.TiffOptions;
import com.belvovio.signature.internal.external.library.core.ms.System.Enum;
import com.belvovio.signature.internal.external.library.core.ms.System.StringExtensions;

public class TiffImage implements ImageRenderer {
	private final int width;
	private final int height;
	private final TiffOptions options;
	private final RandomAccessStream dataStream;

	private final BackgroundInfo colorSpace;
	/**
	 * Every branch of createDecoder builds a subtype of StripImageDecoder. Its constructor throws
	 * ConversionException when strip offsets or byte counts are missing or differ in length, so
	 * such options fail when this image is constructed, not when it is rendered.
	 */
	private final StripImageDecoder decoder;

	public TiffImage(TiffOptions options, int width, int height, RandomAccessStream dataStream,
			BackgroundInfo colorSpace) {
		// Both null checks run before any field is set. colorSpace is not checked and may be null.
		if (options == null) {
			throw new ArgumentNullException("dataOptions");
		}
		if (dataStream == null) {
			throw new ArgumentNullException("dataStream");
		}

		this.options = options;
		this.dataStream = dataStream;
		this.width = width;
		this.height = height;
		this.colorSpace = colorSpace;

		// Must stay after the assignments above, because createDecoder reads options, width,
		// height and colorSpace from the fields.
		this.decoder = this.createDecoder();
	}

	@Override
	public boolean isDone() {
		// Returns false on every call.
		return false;
	}

	@Override
	public RawDataSettings getPalette() {
		throw new NotImplementedException();
	}

	public StripImageDecoder getDecoder() {
		return this.decoder;
	}

	@Override
	public void render(Rectangle2 rectangle, PixelRowFilter pixelRowFilter) {
		// Rewinds to the start of the stream on each call, so repeated renders read the same data
		// wherever an earlier render left the position.
		this.dataStream.seek(0L, 0);

		// The reader uses the byte order given by the options.
		LittleEndianReader reader = ReaderFactory.create(this.dataStream, this.options.getByteOrder());
		// The decoder receives rectangle.copy() rather than the caller's own rectangle.
		this.getDecoder().decodeImage(reader, rectangle.copy(), pixelRowFilter);
	}

	@Override
	public void decode(Rectangle2 rectangle, RawDataSettings newSettings, ByteRowFilter convertedByteRowFilter) {
		throw new NotImplementedException();
	}

	private StripImageDecoder createDecoder() {
		StripImageDecoder decoder = null;

		// Each case is a compression code from the options. The predictor-based branches are fully
		// configured here, before the decoder is returned.
		switch (this.options.getCompression()) {
		case 1:
			decoder = new UncompressedDecoder(this.options, this.width, this.height, this.colorSpace);
			break;
		case 2:
		case 3:
		case 4:
			decoder = new CcittFaxDecoder(this.options, this.width, this.height, this.colorSpace);
			break;
		case 5: {
			PredictorDecoder lzwdecoder = new PredictorDecoder(this.options, this.width, this.height, this.colorSpace);
			lzwdecoder.setPredictor(this.options.getPredictor());
			lzwdecoder.setSamplesPerPixel(TypeHelper.toUShort(this.options.getSamplesPerPixel(), 8));
			// Only the first bits-per-sample entry is used; an empty array throws here.
			lzwdecoder.setBitsPerSample(TypeHelper.toUShort(this.options.getBitsPerSample()[0], 8));
			// Row size counts samples: width 100 with 3 samples per pixel gives 300.
			lzwdecoder.setRowSize(this.width * TypeHelper.toUShort(this.options.getSamplesPerPixel(), 8));
			// Only this branch also sets a predictor type, fixed at 8, in addition to the
			// predictor from the options.
			lzwdecoder.setPredictorType(8);
			decoder = lzwdecoder;
			break;
		}
		case 6:
			decoder = new JpegTileDecoder(this.options, this.width, this.height);
			break;
		case 7:
			decoder = new StripDecoder(this.options, this.width, this.height);
			break;
		case 8:
		case 32946: {
			// Passed as a fixed true to the DifferencingDecoder constructor for both codes of this
			// branch.
			boolean interpretAsBgr = true;

			DifferencingDecoder differencingDecoder = new DifferencingDecoder(this.options, this.width, this.height,
					this.colorSpace, interpretAsBgr);
			differencingDecoder.setPredictor(this.options.getPredictor());
			differencingDecoder.setSamplesPerPixel(TypeHelper.toUShort(this.options.getSamplesPerPixel(), 8));
			differencingDecoder.setBitsPerSample(TypeHelper.toUShort(this.options.getBitsPerSample()[0], 8));
			differencingDecoder.setRowSize(this.width * TypeHelper.toUShort(this.options.getSamplesPerPixel(), 8));

			decoder = differencingDecoder;
			break;
		}
		// Configured with the same four setters as the code 5 branch, but without the
		// setPredictorType call.
		case 32773: {
			PackBitsCodec codeDecoder = new PackBitsCodec(this.options, this.width, this.height, this.colorSpace);
			codeDecoder.setPredictor(this.options.getPredictor());
			codeDecoder.setSamplesPerPixel(TypeHelper.toUShort(this.options.getSamplesPerPixel(), 8));
			codeDecoder.setBitsPerSample(TypeHelper.toUShort(this.options.getBitsPerSample()[0], 8));
			codeDecoder.setRowSize(this.width * TypeHelper.toUShort(this.options.getSamplesPerPixel(), 8));
			decoder = codeDecoder;
			break;
		}
		default:
			// The message takes the TiffCompression enum name for the code through Enum.getName.
			throw new ArgumentOutOfRangeException(
					StringExtensions.concat("codec not supported - Codec #", Enum.getName(TiffCompression.class, this.options.getCompression())));
		}

		return decoder;
	}

	/**
	 * Returns the options instance the decoder was built from. In branch 7 of TiffDecoderFactory,
	 * create changes such an instance.
	 */
	public TiffOptions getOptions() {
		return this.options;
	}

}
