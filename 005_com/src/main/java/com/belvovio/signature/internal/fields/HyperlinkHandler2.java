/*
 * Turns a WordprocessingML hyperlink element into either shape attributes or a hyperlink field. It
 * collects the hyperlink attributes, then lets the shared content handler read the hyperlink's
 * children into the current node. It then checks what was added: a trailing shape receives the
 * link directly, and any other content is wrapped in field nodes.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.StringHelper2;
import com.belvovio.signature.internal.pdf.UriUtils;

final class HyperlinkHandler2 extends BaseHyperlinkReader
{
    /**
     * Must be set through setContentHandler before readHyperlink runs, because it reads the
     * hyperlink's children.
     */
    private ContentElementHandler2 contentHandler;
    private static final ElementNameTable HYPERLINK_NAMES;
    
    @Override
    final void readHyperlink(final AbstractNodeWriter abstractNodeWriter) throws Exception {
        String anchor = "";
        String address = "";
        String targetFrame = "";
        String tooltip = "";
        final WmlElementReader settings = abstractNodeWriter.getSettings();
        // id is resolved to a full address through the part relationships. docLocation and history
        // are accepted and skipped, and any other attribute is reported through emitError.
        while (settings.moveToNextAttribute()) {
            switch (HyperlinkHandler2.HYPERLINK_NAMES.indexOf(settings.getLocalName())) {
                case 0: {
                    anchor = settings.getValue();
                    continue;
                }
                case 3: {
                    address = abstractNodeWriter.resolveUri(settings.getValue());
                    continue;
                }
                case 1:
                case 2: {
                    continue;
                }
                case 4: {
                    targetFrame = settings.getValue();
                    continue;
                }
                case 5: {
                    tooltip = settings.getValue();
                    continue;
                }
                default: {
                    settings.emitError(65536, 9, settings.getLocalName());
                    continue;
                }
            }
        }
        // The last child from before the children are read marks where the hyperlink content
        // begins, so the field start can be placed right after it.
        final Node4 lastChild = abstractNodeWriter.getCurrentNode().getLastChild();
        this.contentHandler.readChildren(abstractNodeWriter);
        final Node4 lastChild2 = abstractNodeWriter.getCurrentNode().getLastChild();
        // If the content ends with a shape, the link goes on that shape as attribute 898, holding
        // the address joined with the anchor. Attribute 4120 (target frame) and 909 (tooltip) are
        // set only when non-empty, and no field is built.
        if (lastChild2 instanceof ShapeBase) {
            final ShapeBase shapeBase = (ShapeBase)lastChild2;
            shapeBase.setShapeAttr(898, UriUtils.combineAddress(address, anchor));
            if (StringHelper2.isNotEmpty(targetFrame)) {
                shapeBase.setShapeAttr(4120, targetFrame);
            }
            if (StringHelper2.isNotEmpty(tooltip)) {
                shapeBase.setShapeAttr(909, tooltip);
            }
            return;
        }
        // The field start goes right after the remembered child, followed by the field code text
        // from HyperlinkField2 and then the FieldResultNode, all before the hyperlink content. The
        // SeparatorNode is inserted at the current position, after the content.
        final BinaryDataNode binaryDataNode = new BinaryDataNode(abstractNodeWriter.getStyles(), new RunProperties2(), 88);
        abstractNodeWriter.insertAfter(abstractNodeWriter.getCurrentNode(), binaryDataNode, lastChild);
        final TextNode textNode = new TextNode(abstractNodeWriter.getStyles(), new HyperlinkField2(address, anchor, tooltip, targetFrame).toString());
        abstractNodeWriter.insertAfter(abstractNodeWriter.getCurrentNode(), textNode, binaryDataNode);
        abstractNodeWriter.insertAfter(abstractNodeWriter.getCurrentNode(), new FieldResultNode(abstractNodeWriter.getStyles(), new RunProperties2(), 88), textNode);
        abstractNodeWriter.insertBefore(new SeparatorNode(abstractNodeWriter.getStyles(), new RunProperties2(), 88, true));
    }
    
    final void setContentHandler(final ContentElementHandler2 contentHandler) {
        this.contentHandler = contentHandler;
    }
    
    static {
        HYPERLINK_NAMES = new ElementNameTable(new String[] { "anchor", "docLocation", "history", "id", "tgtFrame", "tooltip" });
    }
}
