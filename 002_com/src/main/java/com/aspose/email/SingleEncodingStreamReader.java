/*
 * Builds a single-encoding decoding pipeline. The stream is read through StreamContent with the
 * configured encoding, buffered in 512-sized chunks, and fed into an RtfFormulaWriter output.
 */
package com.aspose.email;

import com.aspose.email.internal.ae.TextEncoding;
import com.aspose.email.system.io.Stream;

class SingleEncodingStreamReader extends StreamTransform
{
	private boolean autoDetect = true;
	private TextEncoding encoding;
	private final boolean enabled = true;
	private final int bufferSize5 = 512;
	private boolean trimmed;
	private boolean pooled = false;

	@Override
	InflaterContentSource CreateFilter(Stream source, BinContext options) {
		// Unlike the dual-encoding reader, this method makes no check for a missing encoding
		// before it builds the source.
		StreamContent sourceBin = new StreamContent(source, false, this.encoding, true, 4096, 0,
				super.getBufferSize(), this, options);
		RtfFormulaWriter outputBin = new RtfFormulaWriter(null, options, false, this, null, null, null);
		return this.createPipeline(sourceBin, outputBin);
	}

	private InflaterContentSource createPipeline(SourceBin sourceBin, FormatOutput outputBin)
	{
		this.leaveOpen = true;
		return new SpreadsheetSheetWriter(new BufferedSourceBin(sourceBin, this.trimmed, this.pooled, this.bufferSize5),
				outputBin);
	}

	@Override void onEvent(int call, Object arg) {
		// Only event code 0 updates the encoding, and every code is forwarded to the base class.
		if (call == 0) {
			this.encoding = (TextEncoding) arg;
		}
		super.onEvent(call, arg);
	}

	final void setEncoding(TextEncoding encoding) {
		this.encoding = encoding;
	}
}
