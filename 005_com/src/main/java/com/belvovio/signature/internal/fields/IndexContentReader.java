/*
 * Decodes a property record and its extra bytes into a fresh paragraph format and flag set. Type-1
 * properties go to a header reader and type-5 properties go to a body reader. The SprmReader
 * receives this object as its RangeCheck, and isInRange dispatches on the record type. The results
 * of one process call can be read through the getters until the next call replaces them.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BinaryReader;

final class IndexContentReader implements RangeCheck
{
    // Fields
    private SprmReader decoder;
    private HeaderReader headerReader;
    private BodyReader bodyReader;

    private ParagraphFormat document;
    private RecordFlags styleSheet;
    private ParentContext indexState;

    IndexContentReader(TextRange2 textRange) throws Exception
    {
        this.decoder = new SprmReader(this, textRange.wordStream, textRange.offset);
        // Nested processing is switched on only when the text range offset is at least 0x101
        // (257).
        this.decoder.setProcessNested(textRange.offset >= 0x101);
        this.headerReader = new HeaderReader(textRange);
        this.bodyReader = new BodyReader(textRange);
    }

    final void process(PropertyRecord record, byte[] data) throws Exception
    {
        this.document = new ParagraphFormat();
        this.styleSheet = new RecordFlags();
        // Cleared on each call, so a body target exists only if this record yields a type-5
        // property.
        this.indexState = null;

        // The targets must be set before either read so that type-1 properties land in the objects
        // created just above.
        this.headerReader.setTargets(this.document, this.styleSheet);
        this.document.setAttr(0x3e8, record.getOpcode());
        this.decoder.read(record.getData());
        this.decoder.read(data);

        if (this.indexState != null)
        {
            this.bodyReader.flush();
        }
        HeaderReader.flushPending();
    }

    final ParagraphFormat getDocument()
    {
        return this.document;
    }

    final RecordFlags getStyleSheet()
    {
        return this.styleSheet;
    }

    final ParentContext getIndexState()
    {
        return this.indexState;
    }

    @Override
    public final boolean isInRange(int position, int recordType, int length, BinaryReader mainStream) throws Exception
    {
        switch (recordType)
        {
            case 1:
                return this.headerReader.readProperty(position, recordType, length, mainStream);

            // The state is created on the first type-5 property; later ones in the same call reuse
            // the same target.
            case 5:
                if (this.indexState == null)
                {
                    this.indexState = new ParentContext();
                    this.bodyReader.setTarget(this.indexState);
                }
                return this.bodyReader.readProperty(position, recordType, length, mainStream);
        }
        // Every other record type is accepted unchanged.
        return true;
    }

}
