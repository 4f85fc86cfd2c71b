/*
 * Builds a text-decoding pipeline over a stream that uses a primary encoding and an optional
 * secondary one. CreateFilter reads the stream through a StreamContent source decoded with the
 * primary encoding. It pairs that source with an extractor that uses the secondary encoding
 * whenever one has been set. createPipeline then buffers the source in 512-sized chunks and adapts
 * the output. Encodings arrive either through the setters or through onEvent codes 0 and 1.
 */
package com.aspose.email;

import com.aspose.email.internal.ae.TextEncoding;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.io.Stream;

class DualEncodingStreamReader extends StreamTransform
{
	private TextEncoding primaryEncoding;
	private TextEncoding secondaryEncoding;
	private final boolean enabled = true;
	private boolean lenient;
	private boolean usePrimary = true;
	private boolean keepAlive;
	private final int bufferSize4 = 512;
	private final StateCallback filter = null;
	private boolean trimmed;
	private boolean pooled = false;

	@Override
	InflaterContentSource CreateFilter(Stream stream, BinContext options) {
		// A primary encoding must be supplied first, through setPrimaryEncoding or onEvent code 0;
		// otherwise no filter is built.
		if (this.primaryEncoding == null) {
			throw new InvalidOperationException(StringDecoder.decode(new byte[]{}));
		}
		else
		{
			StreamContent targetBin = new StreamContent(stream, false, this.primaryEncoding, true, 4096, 0,
					super.getBufferSize(), this, options);
			CodeTextExtractor10 outputBin = new CodeTextExtractor10(options, true,
					this.usePrimary ? this.primaryEncoding : this.secondaryEncoding, this.usePrimary, this);
			return this.createPipeline(targetBin, outputBin);
		}
	}

	private InflaterContentSource createPipeline(SourceBin sourceBin, OutputBin outputBin)
	{
		this.leaveOpen = true;
		BufferedSourceBin bufferedSource = new BufferedSourceBin(sourceBin, this.trimmed, this.pooled, this.bufferSize4);
		OutputBinAdapter outputAdapter = new OutputBinAdapter(outputBin, this.lenient, false);
		return new SpreadsheetSheetWriter(bufferedSource,
				new CodeTextExtractor5(outputAdapter, this.keepAlive, this.filter));
	}

	/**
	 * Codes other than 0 and 1 change nothing here, but every code is still forwarded to the base
	 * class.
	 */
	@Override void onEvent(int call, Object arg) {
		switch (call) {
		case 0:
			this.primaryEncoding = (TextEncoding) arg;
			break;
		case 1:
			this.secondaryEncoding = (TextEncoding) arg;
			break;
		default:
			break;
		}
		super.onEvent(call, arg);
	}

	final void setPrimaryEncoding(TextEncoding encoding) {
		this.primaryEncoding = encoding;
	}

	final TextEncoding getSecondaryEncoding() {
		return this.secondaryEncoding;
	}

	final void setSecondaryEncoding(TextEncoding encoding) {
		this.secondaryEncoding = encoding;
		// A non-null secondary encoding switches the extractor to it, and null switches it back to
		// the primary encoding.
		this.usePrimary = encoding == null;
	}
}
