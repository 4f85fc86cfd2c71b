/*
 * Renders a single node as HTML text. The owner document is first saved through
 * DocumentSaveVisitor into an in-memory ByteSource using default HtmlFormatOptions. The node is
 * then swapped for its mapped counterpart if the save recorded one. HtmlExportVisitor writes that
 * node into the same storage, and the storage is read back as a string. If the document has no
 * trust settings, those of the options are lent for the export and the previous value is put back
 * afterwards.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ByteSource;
import com.belvovio.signature.internal.pdf.PageSource;
import com.belvovio.signature.internal.pdf.StreamReader;

final class HtmlNodeExporter implements TextResolver {
    private HtmlFormatOptions options;

    HtmlNodeExporter() {
        options = HtmlFormatOptions.createDefault();
    }

    @Override
    public final String formatText(Node4 node) throws Exception {
        Document2 ownerDocument;

        node.getOwnerContainer();
        // Both the node and its owner container are checked, so a node inside such a container is
        // refused as well.
        if (node.getNodeType() == 29)
            throw new IllegalStateException(
                    "GlossaryDocument isn't supported!");
        if (node.getOwnerContainer().getNodeType() == 29)
            throw new IllegalStateException(
                    "Children nodes of GlossaryDocument aren't supported!");

        String result;
        PageSource storage = new ByteSource();
        try {
            node.getOwnerContainer();
            ownerDocument = (Document2) node.getOwnerContainer();
            // The current settings are kept so they can be restored after export, and the options'
            // settings are used only when the document has none of its own.
            ErrorHandler trustSettings = ownerDocument.getTrustSettings();
            if (ownerDocument.getTrustSettings() == null
                    && options.getTrustSettings() != null)
                ownerDocument.setTrustSettings(options.getTrustSettings());

            ShapeLayoutContext lc = new ShapeLayoutContext(ownerDocument,
                    storage, null, options);

            DocumentSaveVisitor checker = new DocumentSaveVisitor();
            checker.save(lc);

            // The font map is consulted first, and the numbering map only when the font map has no
            // entry for the node.
            if (checker.getFontMap().containsKey(node))
                node = (Node4) checker.getFontMap().get(node);
            else if (checker.getNumberingMap().containsKey(node))
                node = (Node4) checker.getNumberingMap().get(node);

            HtmlExportVisitor visitor = new HtmlExportVisitor(ownerDocument,
                    storage, null, options, lc, null, null);

            visitor.dispatchNode(node);

            checker.finishSave();
            ownerDocument.setTrustSettings(trustSettings);

            // The storage is rewound so that the reader starts at the beginning of what the export
            // wrote.
            storage.setPosition(0L);
            StreamReader reader = new StreamReader(storage);
            try {
                result = reader.readToEnd();
            } finally {
                reader.close();
            }
        } finally {
            // The storage is closed even if the save or the export throws.
            storage.close();
        }
        return result;
    }
}
