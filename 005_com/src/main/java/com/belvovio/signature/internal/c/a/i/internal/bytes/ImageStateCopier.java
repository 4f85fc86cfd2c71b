/*
 * Passes raw data and TIFF data types into a strip decoder before it is used. The two checks are
 * independent, so a decoder that is both a CcittBuffer and a CcittTagSet receives both values, and
 * a decoder that is neither is left untouched.
 */
package com.belvovio.signature.internal.c.a.i.internal.bytes;

public class ImageStateCopier {
	// Missing values are taken from the previous decoder when it has the same kind of state.
	public static void copy(com.belvovio.signature.internal.tiff.codec.TiffStripDecoder dec, com.belvovio.signature.internal.tiff.codec.TiffStripDecoder previousDec, byte[] rawData, com.belvovio.signature.internal.fileformats.tiff.TiffDataType[] dataTypes) {
		// Only decoders that are a CcittBuffer take raw data.
		com.belvovio.signature.internal.bundled.graphics.imaging.internal.ccitt.CcittBuffer ccittBuffer = com.belvovio.signature.internal.bundled.graphics.imaging.internal.types.TypeHelper.tryCast(dec, com.belvovio.signature.internal.bundled.graphics.imaging.internal.ccitt.CcittBuffer.class);
		if (ccittBuffer != null) {
			byte[] data = rawData;
			// Only null triggers the fallback; an empty array is kept as given.
			if (data == null)
				data = com.belvovio.signature.internal.bundled.graphics.imaging.internal.types.TypeHelper.isInstanceOf(previousDec, com.belvovio.signature.internal.bundled.graphics.imaging.internal.ccitt.CcittBuffer.class) ? ((com.belvovio.signature.internal.bundled.graphics.imaging.internal.ccitt.CcittBuffer) previousDec).getData() : null;
			// Called even when no data is available, so the decoder may be set to null.
			ccittBuffer.setData(data);
		}

		// The data-type step runs whether or not the raw-data step applied.
		com.belvovio.signature.internal.bundled.graphics.imaging.internal.ccitt.CcittTagSet tagSet = com.belvovio.signature.internal.bundled.graphics.imaging.internal.types.TypeHelper.tryCast(dec, com.belvovio.signature.internal.bundled.graphics.imaging.internal.ccitt.CcittTagSet.class);
		if (tagSet != null) {
			com.belvovio.signature.internal.fileformats.tiff.TiffDataType[] tiffDataTypes = dataTypes;
			if (tiffDataTypes == null)
				tiffDataTypes = com.belvovio.signature.internal.bundled.graphics.imaging.internal.types.TypeHelper.isInstanceOf(previousDec, com.belvovio.signature.internal.bundled.graphics.imaging.internal.ccitt.CcittTagSet.class) ? ((com.belvovio.signature.internal.bundled.graphics.imaging.internal.ccitt.CcittTagSet) previousDec).getDataTypes() : null;
			// As with the data, this may pass null when neither source supplies data types.
			tagSet.setDataTypes(tiffDataTypes);
		}
	}
}
