/*
 * Builds a pipeline that reads a stream in a configured encoding, tokenizes it, optionally groups
 * the tokens into blocks, and writes them through a LineWrappingWriter to a PartDecoder output.
 * encodingState must be set through setEncodingState or an event of kind 0 before createFilter,
 * which otherwise throws InvalidOperationException. An event of kind 1 supplies pendingState,
 * which is used for output when ready is false.
 */
package com.aspose.email;

import com.aspose.email.internal.text.TextEncoding;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.io.Stream;

class WrappedTextConverter extends ConverterBase {
    private final boolean preserveOrder;

    public WrappedTextConverter() {
        preserveOrder = true;
        // enabled is passed to TokenReader and can be changed through setEnabled before
        // createFilter runs.
        enabled = true;
        ready = true;
        leaveOpen3 = true;
        historySize = 512;
        allowEmpty = true;
        tableSize = 4096;
        windowSize = 64;
        chunkSize2 = 4096;
        bufferSize3 = 4096;
    }

    private ConversionPipeline createWriter(ContentSource source, OutputTarget filter) {
        pipelineCreated = true;
        TokenReader tokenReader = new TokenReader(source, enabled, false, historySize, windowSize);
        ImapTokenBase reader = tokenReader;
        // Blocks are added only when useBlocks is set; otherwise the writer reads tokens straight
        // from the TokenReader.
        if (useBlocks) {
            reader = new BufferedTokenReader(tokenReader, false, bufferSize3);
        }
        LineWrappingWriter replacer = new LineWrappingWriter(filter, lineBreaks, lineBreaks, 72, 78, settings,
                leaveOpen3, trimmed, nested, stream);
        return new TokenPipeline(reader, replacer, null, false, false, skipHidden);
    }

    @Override
    ConversionPipeline createFilter(Stream source, ReaderOptions options) {
        if (encodingState == null) {
            throw new InvalidOperationException(TextDecoder.decode(new byte[] {}));
        }
        StreamContent content = new StreamContent(source, false, encodingState, preserveOrder, tableSize, chunkSize2,
                super.getBufferSize(), this, options);
        // With ready false, the output encoding is pendingState instead of the input encoding.
        TextEncoding writerState = ready ? encodingState : pendingState;
        OutputTarget filter = new PartDecoder(options, true, writerState, ready, this);
        return createWriter(content, filter);
    }

    @Override
    void onEvent2(int kind, Object data) {
        // Kind 0 sets the input encoding and kind 1 the pending output encoding; every kind is
        // then forwarded to the base class.
        switch (kind) {
            case 0:
                encodingState = (TextEncoding) data;
                break;
            case 1:
                pendingState = (TextEncoding) data;
                break;
            default:
                break;
        }
        super.onEvent2(kind, data);
    }

    final void setEnabled(boolean value) {
        enabled = value;
    }

    private final int chunkSize2;
    private boolean enabled;
    private boolean allowEmpty;
    private final int historySize;
    private final int bufferSize3;
    private final int windowSize;
    private final int tableSize;
    private boolean nested;
    private boolean trimmed;
    private boolean ready;
    private boolean skipHidden;

    private ValidationDelegate settings;

    private boolean lineBreaks;
    private boolean useBlocks;

    private TextEncoding pendingState;
    private TextEncoding encodingState;
    private final boolean leaveOpen3;

    private Stream stream;

    final void setEncodingState(TextEncoding value) {
        encodingState = value;
    }
}
