/*
 * Resolves an AutoText field by copying a named building block's body into the field's result
 * range. resolveAutoText wraps the field in a resolver, and buildAutoText looks the entry name up
 * in the document's blocks. It merges the block body through a clip pipeline while an owner
 * session is open. The returned action reports either a missing name, a processed result, or null
 * when no block matches.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Disposable;
import com.belvovio.signature.internal.pdf.StringHelper2;

final class AutoTextResolver {
    private Field2 context;
    private NamedEntry entry;

    private AutoTextResolver(Field2 context, NamedEntry entry) {
        this.context = context;
        this.entry = entry;
    }

    static FieldAction resolveAutoText(Field2 context) throws Exception {
        // The same field object is passed twice, the second time cast to NamedEntry, so any field
        // reaching here must also implement NamedEntry or the cast throws ClassCastException.
        AutoTextResolver resolver = new AutoTextResolver(context, (NamedEntry) context);
        return resolver.buildAutoText();
    }

    private FieldAction buildAutoText() throws Exception {
        // An empty or absent entry name short-circuits to an error action, so no block lookup or
        // session happens.
        if (!StringHelper2.hasText(entry.getEntryName())) {
            return new BoldTextAction(context, "Error! No AutoText entry specified.");
        }
        BuildingBlock block = context.getDocument().getBlocks().findByName(entry.getEntryName());
        if (block != null) {
            Disposable session = context.getOwner().beginSession();
            try {
                BarcodeResult source = NodeTypes.fromRange(block.getBodyFirst(), block.getBodyLast());
                NodeMerger pipeline = new ClipPipeline(source.getSource().getRoot().getOwnerContainer(),
                        context.getDocument12().getMainDocument(), 0);
                FieldRangeUpdater.apply(source, (Node4) context.getFieldRange(), pipeline, null, true, false);
                // When the merged range holds no node of type 8, paragraph and run attributes come
                // from the block's own type-8 ancestor. They are deep-copied so the document node
                // shares no attribute objects with the block.
                if (source.findChild(8) == null) {
                    ContainerNode para = (ContainerNode) source.getSource().getRoot().getAncestorByType(8);
                    if (para != null) {
                        para = (ContainerNode) pipeline.mergeNodes(para, para, false, null);
                        Paragraph2 node = context.getDocument12().getDocumentNode();
                        node.setParaAttrs((ParagraphFormat) para.getParaAttrs().deepCopy());
                        node.setRunAttrs((RunProperties2) para.getRunAttrs().deepCopy());
                    }
                }
            } finally {
                // Disposing in finally closes the session even when merging throws.
                session.dispose();
            }
            return new ReadResultAction(context);
        }
        // A name with no matching block yields null instead of an error action.
        return null;
    }
}
