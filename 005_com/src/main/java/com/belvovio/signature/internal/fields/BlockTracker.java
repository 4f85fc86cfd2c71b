/*
 * Opens div and blockquote elements in the writer's style sheet so the output follows a hierarchy
 * of ElementNodes that are looked up by id in a NodeMap. contextStack holds one NodeList3 per
 * nesting context, listing the chain of nodes currently open, from the root down. At the start of
 * each paragraph, the open chain is matched to the paragraph's block id: nodes that are no longer
 * shared are closed and new ancestors are opened. A table pushes a fresh context, so nodes inside
 * it open separately, and the table's exit closes that context and pops it. The end of a section
 * closes everything in the current context.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.util.ObjectStack;

final class BlockTracker {
    BlockTracker(DocumentEventHandler writer, NodeMap elemMap) {
        this.writer = writer;
        this.elemMap = elemMap;
        this.contextStack = new ObjectStack<NodeList3>();
        // The base context is pushed here, and popContext never removes the last list, so
        // currentContext always has a list to return.
        this.contextStack.push(new NodeList3());
    }

    final void onStart(Paragraph2 para) throws Exception {
        processChildren(para.getParaAttrs().getBlockId());
    }

    final void onEnd(Paragraph2 para) {
        if (para.isEndOfSection()) {
            closeAll();
        }
    }

    final void enterElement(Table elem) throws Exception {
        if (elem.getFirstRow() != null) {
            AttributeMap rowAttrs = elem.getFirstRow().getRowFormat().getAttributes();
            // The block id comes from attribute 5015 of the first row's format. It is unboxed to
            // an int, so that attribute has to be present.
            processChildren(
                (Integer) rowAttrs.fetchAttr(5015));
        }
        this.contextStack.push(new NodeList3());
    }

    final void exitElement(Table elem) {
        closeAll();
        popContext();
    }

    final void flush() {
        closeAll();
    }

    final void flushPending() {
        closeAll();
    }

    final void close() {
        int i;

        for (i = 0; i < this.contextStack.size(); i++) {
            closeAll();
            popContext();
        }
    }

    private void popContext() {
        if (this.contextStack.size() > 1) {
            this.contextStack.pop();
        }
    }

    private void processChildren(int childId) throws Exception {
        // If the innermost open node already has this id, the paragraph stays in the same block
        // and nothing changes.
        if (currentContext().getCount() != 0 && currentContext().peek()
                                                                .getId() == childId)

        {
            return;
        }

        ElementNode child = this.elemMap.getById(childId);
        if (child != null) {
            NodeList3 inOrder = new NodeList3();
            ElementNode curNode = child;
            inOrder.addFirst(curNode);
            // Walks up through parent ids until one is 0 or less, adding each ancestor at the
            // front, so the list runs from the root to the child. For example, child 7 with parent
            // 3, and 3 with parent 0, gives [3, 7].
            while (curNode.getParentId() > 0) {
                curNode = this.elemMap.getById(curNode.getParentId());
                inOrder.addFirst(curNode);
            }

            int commonIx = inOrder.getCount();
            NodeList3 ctx = currentContext();
            // Keeps the shared leading nodes open and closes the rest. For example, open [3, 5]
            // against wanted [3, 7] gives 1: node 5 is closed and node 7 is opened.
            commonIx = ctx.commonPrefixLength(inOrder);

            closeTags(currentContext().getCount() - commonIx);

            for (int i = commonIx; i < inOrder.getCount(); i++) {
                curNode = inOrder.get(i);
                // nodes opened by an enclosing context are not opened again
                boolean isAlreadyOpen = false;
                for (NodeList3 list : this.contextStack) {
                    if (list.contains(curNode)) {
                        isAlreadyOpen = true;
                        break;
                    }
                }

                if (!isAlreadyOpen) {
                    currentContext().add(curNode);
                    // Nodes with an empty style are added to the context so the chain stays
                    // aligned, but they produce no element.
                    if (hasContent(curNode)) {
                        switch (curNode.getType()) {
                            case 0:
                            case 2:
                                this.writer.getStyleSheet()
                                           .addElement("div", 0);
                                break;
                            case 1:
                                this.writer.getStyleSheet()
                                           .addElement("blockquote", 0);
                                break;
                            default:
                                // other node types get neither an element nor a style
                                continue;
                        }

                        FrameContext elemContext =
                                new FrameContext(curNode.getStyle(),
                                                    null);
                        CssStyleBuilder css = new CssStyleBuilder();
                        BorderSideHelper.applyBorder(css, elemContext.getFrameProperties(), false,
                                                     false);
                        // Each margin attribute is divided by 20 and written with precision 4; for
                        // example, 240 becomes 12.
                        css.setNumberWithPrecision("margin-top",
                                                   (int) curNode.getStyle()
                                                                .fetchAttr(1594) /
                                                   20.0,
                                                   4);

                        css.setNumberWithPrecision("margin-bottom",
                                                   (int) curNode.getStyle()
                                                                .fetchAttr(1595) /
                                                   20.0,
                                                   4);

                        css.setNumberWithPrecision("margin-right",
                                                   (int) curNode.getStyle()
                                                                .fetchAttr(1593) /
                                                   20.0,
                                                   4);

                        css.setNumberWithPrecision("margin-left",
                                                   (int) curNode.getStyle()
                                                                .fetchAttr(1592) /
                                                   20.0,
                                                   4);

                        // The style goes to the content tree after the element has been added, so
                        // it applies to that new element.
                        this.writer.getContentTree()
                                   .applyStyle(css);
                    }
                }
            }
        } else {
            // A block id that is not in the map closes every node open in the current context.
            closeAll();
        }
    }

    private static boolean hasContent(ElementNode node) {
        if (node.getStyle()
                .getCount() > 0) {
            return true;
        }
        return false;
    }

    /**
     * The argument is the number of nodes to close, taken from the innermost outward, so end tags
     * nest in the reverse order of the start tags. Node types other than 0, 1 and 2 are popped
     * without an end tag, matching how they were opened.
     */
    private void closeTags(int commonIx) {
        int i;

        for (i = 0; i < commonIx; i++) {
            ElementNode curNode = currentContext().pop();
            if (hasContent(curNode)) {
                switch (curNode.getType()) {
                    case 0:
                    case 2:
                        this.writer.getStyleSheet()
                                   .endElement("div");
                        break;
                    case 1:
                        this.writer.getStyleSheet()
                                   .endElement("blockquote");
                        break;
                    default:
                        break;
                }
            }
        }
    }

    private void closeAll() {
        closeTags(currentContext().getCount());
    }

    private NodeList3 currentContext() {
        return this.contextStack.peek();
    }

    private ObjectStack<NodeList3> contextStack;

    private DocumentEventHandler writer;

    private NodeMap elemMap;
}
