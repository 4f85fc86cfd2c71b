/*
 * Turns packed pixel bytes into 32-bit ARGB ints and passes them to a Composer, so each subclass
 * only supplies the byte-to-ARGB unpack step. Both write overloads take the same path: they unpack
 * the buffer, then pass the ints to the stored output along with the unchanged bounds, offset and
 * size.
 */
package com.belvovio.signature.internal.vendor.graphics.drawing.internal.pixelformats;

import com.belvovio.signature.internal.drawing.Composer;
import com.belvovio.signature.internal.drawing.PixelWriter;
import com.belvovio.signature.internal.drawing.Point2;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.drawing.RenderState;
import com.belvovio.signature.internal.shaded.vendor.imaging.internal.png.PngImageState;

public abstract class ConvertingDecoder implements PixelWriter {
	private final Composer _output;
	private final PngImageState _imageInfo;

	public ConvertingDecoder(Composer output, PngImageState imageInfo) {
		this._output = output;
		this._imageInfo = imageInfo;
	}

	@Override
	public void write(Rectangle2 targetBounds, byte[] decodedBuffer, Point2 offset, Point2 imageSize) {
		int[] argb32s = unpack(decodedBuffer);
		_output.compose(targetBounds, argb32s, offset, imageSize);
	}

	@Override
	public void write(Rectangle2 targetBounds, byte[] decodedBuffer, Point2 offset, Point2 imageSize,
			RenderState options) {
		int[] argb32s;
		// A null RenderState falls back to the plain unpack, so unpackWithOptions is only reached
		// with a non-null options object.
		if (options == null) {
			argb32s = unpack(decodedBuffer);
		} else {
			argb32s = unpackWithOptions(decodedBuffer, options);
		}
		_output.compose(targetBounds, argb32s, offset, imageSize);
	}

	protected abstract int[] unpack(final byte[] bits);

	/**
	 * By default the options are ignored. PaletteDecoder overrides this to act on its render
	 * settings.
	 */
	protected int[] unpackWithOptions(final byte[] decodedBuffer, RenderState options) {
		return unpack(decodedBuffer);
	}
}
