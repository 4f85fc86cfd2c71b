/*
 * Converts an HTML stream into the given document. The read method takes encryption info from the
 * load options, or from the parent load info when the options have none. It uses the options as
 * ImageOptionsBase, wrapping them if needed, and builds a ResourceCache from the crypto provider,
 * the document's trust settings and the web request timeout. It then passes the stream to
 * HtmlDocumentConverter.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.CryptoInfo;
import com.belvovio.signature.internal.pdf.PageSource;

final class StreamDocumentReader implements EncryptableReader {
    private LoadOptions2 input;
    private PageSource stream;
    private LoadInfo parentSource;
    private Document2 document;

    StreamDocumentReader(PageSource ys, LoadOptions2 sourceOptions,
            LoadInfo parent, Document2 document) {
        input = sourceOptions;
        stream = ys;
        parentSource = parent;
        this.document = document;
    }

    // ******************************************************
    // * Properties

    @Override
    public final boolean isEncrypted() {
        // Reports no encryption and exposes no stream, because the stream is used only inside
        // read.
        return false;
    }

    @Override
    public final PageSource getStream() {
        return null;
    }

    // * Properties
    // ******************************************************

    @Override
    public final void read() throws Exception {
        CryptoInfo encryption = null;
        // The options' crypto info takes precedence. When neither source has any, null is passed
        // to the converter.
        if (input.getCryptoInfo() != null)
            encryption = input.getCryptoInfo();
        else if (parentSource != null)
            encryption = parentSource.getEncryption();

        // Options that already are ImageOptionsBase are used as they are, so their own crypto
        // provider and timeout carry through. Other options are wrapped.
        ImageOptionsBase imgops = (input instanceof ImageOptionsBase)
                ? (ImageOptionsBase) input
                : new ImageOptionsBase(input);

        ResourceCache resources = new ResourceCache(imgops.getCryptoProvider(),
                document.getTrustSettings());
        resources.setWebRequestTimeout(imgops.getWebRequestTimeout());

        HtmlDocumentConverter converter = new HtmlDocumentConverter(imgops, 50,
                resources);

        converter.convertHtml(stream, encryption, document);
    }
}
