/*
 * Builds the conversion pipeline for one input stream: a StreamContent source reads the stream, a
 * TokenReader tokenizes it, a BufferedTokenReader groups the tokens into blocks, and
 * FormatOutputPipeline passes them to an RtfFormulaWriter. The source encoding comes from
 * encodingState, which setEncodingState or an event of kind 0 sets before createFilter runs. The
 * buffer, history, block and table sizes are fixed at construction.
 */
package com.aspose.email;

import com.aspose.email.internal.text.TextEncoding;
import com.aspose.email.system.io.Stream;

class FormatOutputConverter extends ConverterBase {
    private final boolean leaveOpen2;
    private final boolean autoFlush;

    FormatOutputConverter() {
        leaveOpen2 = true;
        autoFlush = true;
        bufferSize2 = 4096;
        outputBufferSize = 4096;
        historySize = 64;
        blockSize = 4096;
        tableSize = 512;
    }

    /**
     * Marks the converter as having built a pipeline. The block reader is always stacked on the
     * token reader, so the writer gets blocked input.
     */
    private ConversionPipeline createWriter(ContentSource source, FormatOutput filter) {
        pipelineCreated = true;
        TokenReader reader = new TokenReader(source, autoFlush, false, tableSize, historySize);
        BufferedTokenReader binder = new BufferedTokenReader(reader, false, blockSize);
        return new FormatOutputPipeline(binder, filter, false);
    }

    @Override
    ConversionPipeline createFilter(Stream source, ReaderOptions options) {
        StreamContent content = new StreamContent(source, false, encodingState, leaveOpen2, bufferSize2,
                outputBufferSize, super.getBufferSize(), this, options);
        FormatOutput writer = new RtfFormulaWriter(null, options, true, this, null, settings, this.stream);
        return createWriter(content, writer);
    }

    @Override
    void onEvent2(int name, Object data) {
        switch (name) {
            case 0:
                encodingState = (TextEncoding) data;
                break;
            default:
                break;
        }
        super.onEvent2(name, data);
    }

    final void setEncodingState(TextEncoding value) {
        encodingState = value;
    }

    private final int bufferSize2;
    private final int outputBufferSize;
    private final int historySize;
    private final int blockSize;
    private final int tableSize;

    private ValidationDelegate settings;

    private TextEncoding encodingState;
    Stream stream;
}
