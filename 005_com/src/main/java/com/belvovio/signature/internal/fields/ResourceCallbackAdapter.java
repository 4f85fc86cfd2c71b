package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Element2;
import com.belvovio.signature.internal.pdf.ElementConsumer;

/// <summary>
/// Used to intercept resource load events and request a new stream, file, uri through callbacks
/// </summary>
final class ResourceCallbackAdapter implements ElementConsumer {
    private Document2 owner;
    
    
    private EventHandler callback;

    ResourceCallbackAdapter(Document2 document, EventHandler callback) {
        this.owner = document;
        this.callback = callback;
    }

    /**
     * Hands the node's resource name and URI to the callback, then copies the callback's choices
     * back onto the node.
     */
    @Override
    public final void accept(Element2 node) throws Exception {
        if (callback == null) {
            // The callback was not specified, there is nothing to do here
            return;
        }

        ResourceInfo args = new ResourceInfo(owner,
                node.getResourceFileName(),
                node.getResourceFileUri());
        callback.handle(args);

        node.setResourceFileName(args.getResourceFileName());
        // The URI is copied back only when the args report the stream closed; otherwise the node
        // keeps its own URI.
        if (args.isStreamClosed()) {
            node.setResourceFileUri(args.getResourceFileUri());
        }
        node.setResourceStream(args.getResourceStream());
        node.setKeepResourceStreamOpen(args.getKeepResourceStreamOpen());
    }
}
