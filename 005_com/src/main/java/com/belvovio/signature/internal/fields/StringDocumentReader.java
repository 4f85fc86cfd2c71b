/*
 * Converts an HTML string into the document held by a DocumentBuilder3. It uses default image
 * options and a ResourceCache built from the target document's crypto provider and trust settings.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.PageSource;

final class StringDocumentReader implements EncryptableReader {
    private FlagPair loadOptions;
    private String content;
    private DocumentBuilder3 context;

    StringDocumentReader(String htmlString, FlagPair options,
            DocumentBuilder3 handler) {
        // Null options are replaced by a new FlagPair, so read never passes null to the converter.
        loadOptions = (options != null) ? options : new FlagPair();
        content = htmlString;
        context = handler;
    }

    // ******************************************************
    // * Properties

    @Override
    public final boolean isEncrypted() {
        // Reports no encryption and no stream, because the content comes from the string.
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
        Document2 target = context.getDocument();
        ResourceCache resources = new ResourceCache(target.getCryptoProvider(),
                target.getTrustSettings());
        HtmlDocumentConverter converter = new HtmlDocumentConverter(
                new ImageOptionsBase(), 50, resources);

        converter.convertHtmlString(content, context, loadOptions);
    }
}
