/*
 * Reads a document into the given context. When the header's field update count is 2 it first
 * tries text extraction, and otherwise, or when that fails, it falls back to a binary Word reader
 * built with a decryptor and the header's password.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Decryptor;
import com.belvovio.signature.internal.pdf.PageSource;

final class EncryptedDocumentReader2 implements EncryptableReader
{
    private LoadOptions2 header;
    private LoadInfo passwordProvider;
    private PageSource stream;
    private Document2 context;
    
    EncryptedDocumentReader2(final PageSource stream, final LoadOptions2 header, final LoadInfo passwordProvider, final Document2 context) {
        this.header = header;
        this.passwordProvider = passwordProvider;
        this.stream = stream;
        this.context = context;
    }
    
    @Override
    public final void read() throws Exception {
        // Because of short-circuiting, extractText runs only when the count is 2. The binary
        // reader runs when the count differs or when extraction returns false.
        if (this.header.getFieldUpdateCount() != 2 || !WordTextExtractor.extractText(this.stream, this.context)) {
            WordBinaryReader wordBinaryReader;
            // A password provider supplies its own decryptor; without one, a new Decryptor is
            // built over the stream.
            if (this.passwordProvider != null) {
                wordBinaryReader = new WordBinaryReader(this.passwordProvider.getDecryptor(), this.header.getPassword(), this.context, this.header);
            }
            else {
                wordBinaryReader = new WordBinaryReader(new Decryptor(this.stream), this.header.getPassword(), this.context, this.header);
            }
            wordBinaryReader.read();
        }
    }
    
    /**
     * Reports false, and getStream reports null, whatever read has done.
     */
    @Override
    public final boolean isEncrypted() {
        return false;
    }
    
    @Override
    public final PageSource getStream() {
        return null;
    }
}
