/*
 * Keeps the writer's draw-context stack in step with the structured document tags that enclose
 * layout elements. Each pushStart collects the enclosing tag chain for a paragraph, merged cell,
 * drawing group or field run and pushes one DrawState per tag. The matching pushEnd pops the same
 * count, so both calls must collect lists of equal length. closeOpenBlocks and handleClose make
 * counted pushes tracked in pendingCount, which finishBlock pops at the block end.
 */
package com.belvovio.signature.internal.fields;

import java.util.ArrayList;
import java.util.List;

final class OperandTracker {
    private RenderVisitor writer;

    OperandTracker(RenderVisitor writer) {
        this.writer = writer;
    }

    /**
     * Acts only on a block start that is not continued. Walking from the second child, it stops at
     * the first boundary item owned elsewhere. Start controls (type 3) are stacked, other controls
     * cancel a pending start, and unmatched ones are kept. Example: end A, start B, end C, end D
     * keeps A and D, and pushes D then A.
     */
    final void closeOpenBlocks(ParagraphLayout context) {
        if (((ContainerBox) context.node).isStartContinued() || !((ContainerBox) context.node).isBlockStart()) {
            return;
        }

        com.belvovio.signature.internal.pdf.ObjectStack starts = new com.belvovio.signature.internal.pdf.ObjectStack<ContentControlItem>();
        com.belvovio.signature.internal.pdf.ObjectStack ends = new com.belvovio.signature.internal.pdf.ObjectStack<ContentControlItem>();
        ContainerBox list = (ContainerBox) context.node;
        for (LayoutItem item = (LayoutItem) list.getFirstChild().next; item != null; item =
                (LayoutItem) item.next) {
            if (item.getOwner() != ((ContainerBox) context.node).getOwner() && item.isBoundary()) {
                break;
            }
            ContentControlItem control;
            if ((control = (ContentControlItem) com.belvovio.signature.internal.pdf.Adapters.castTo(item, ContentControlItem.class)) != null) {
                if (control.getControlType() == 3) {
                    starts.push(control);
                } else if (starts.size() > 0) {
                    starts.pop();
                } else {
                    ends.push(control);
                }
            }
        }
        while (ends.size() > 0) {
            pushCounted(((ContentControlItem) ends.pop()).getSdtNode());
        }
    }

    /**
     * Number of counted pushes not yet popped. It is raised by pushCounted and lowered by
     * popCounted.
     */
    private int pendingCount;

    /**
     * Acts only on a block end that is not continued, and unwinds every counted push still
     * pending.
     */
    final void finishBlock(ParagraphLayout context) {
        if (((ContainerBox) context.node).isEndContinued() || !((ContainerBox) context.node).isBlockEnd()) {
            return;
        }

        if (pendingCount > 0) {
            popCounted(pendingCount);
        }
    }

    final void pushStart(ParagraphBox box) {
        pushOperands(collectOperands(box.getListNode()));
    }

    final void pushEnd(ParagraphBox box) {
        popOperands(collectOperands(box.getListNode()));
    }

    final void pushStart(MergedCellLayout context) {
        pushOperands(collectOperands(((ElementBox) context.node).getOwner()));
    }

    final void pushEnd(MergedCellLayout context) {
        popOperands(collectOperands(((ElementBox) context.node).getOwner()));
    }

    final void pushStart(DrawingGroup2 context) {
        pushOperands(collectOperands(((ContainerNode) context.node).getOwner()));
    }

    final void pushEnd(DrawingGroup2 context) {
        popOperands(collectOperands(((ContainerNode) context.node).getOwner()));
    }

    final void pushStart(FieldRun context) {
        // Field runs take the tag chain from their owner's owner rather than from the node's
        // direct owner.
        pushOperands(collectOperands(((ContainerNode) context.node).getOwner().getOwner()));
    }

    final void pushEnd(FieldRun context) {
        popOperands(collectOperands(((ContainerNode) context.node).getOwner().getOwner()));
    }

    /**
     * Control type 2 opens a counted push; any other type pops one counted entry. The run data is
     * cast and used directly, so it must be a ContentControlItem.
     */
    final void handleClose(ShapeRun item) {
        ContentControlItem control;
        if ((control = (ContentControlItem) com.belvovio.signature.internal.pdf.Adapters.castTo(item.getRunData(), ContentControlItem.class)).getControlType() == 2) {
            pushCounted(control.getSdtNode());
        } else {
            popCounted(1);
        }
    }

    /**
     * Each push adds a new DrawState to the writer's draw context. popItems removes one entry per
     * count, so pushes and pops must balance.
     */
    private void pushOperand(Node4 node) {
        com.belvovio.signature.internal.pdf.DrawState buffer = new com.belvovio.signature.internal.pdf.DrawState(65536);

        writer.getDrawContext().accept(buffer);
    }

    private void pushCounted(Node4 node) {
        pushOperand(node);
        pendingCount++;
    }

    /**
     * A null list, returned when no tags enclose the element, pushes nothing. The list runs
     * innermost to outermost, so iterating backwards pushes the outermost tag first.
     */
    private void pushOperands(List<Node4> elements) {
        if (elements == null) {
            return;
        }

        for (int i = elements.size() - 1; i >= 0; i--)
            pushOperand(elements.get(i));
    }

    private void popOperands(List<Node4> elements) {
        if (elements != null) {
            popItems(elements.size());
        }
    }

    private void popItems(int count) {
        for (int i = 0; i < count; i++)
            writer.getDrawContext().pop();
    }

    private void popCounted(int count) {
        popItems(count);
        pendingCount -= count;
    }

    /**
     * Node types 4, 8 and 16 descend through last children until a type-32 node, whose content
     * holds the data. Type 32 is used directly, and any other type yields null. The data's root
     * node then climbs to an ancestor of type 5, 6 or 7 respectively.
     */
    private static List<Node4> collectOperands(LayoutNode source) {
        LayoutNode current = source;
        ColorProperty2 data = null;
        switch (source.getNodeType2()) {
            case 4:
            case 8:
            case 16:
                do {
                    current = (LayoutNode) ((LinkedNodeBase) current).getLast();
                } while (current.getNodeType2() != 32);
                data = (ColorProperty2) ((LayoutContext2) current).getContent();
                break;
            case 32:
                data = (ColorProperty2) ((LayoutContext2) current).getContent();
                break;
            default:
                return null;
        }

        if (data == null) {
            return null;
        }

        Node4 node;
        if ((node = data.getRootNode()) == null) return null;

        switch (source.getNodeType2()) {
            case 4:
                node = node.getAncestorByType(5);
                break;
            case 8:
                node = node.getAncestorByType(6);
                break;
            case 16:
                node = node.getAncestorByType(7);
                break;
            default:
                break;
        }

        ArrayList<Node4> operands = new ArrayList<Node4>();
        // Collects consecutive StructuredDocumentTag parents, nearest first. It stops at the first
        // parent that is not a tag.
        for (Node4 nodeType2 = com.belvovio.signature.internal.pdf.Adapters.castTo(node.getParentNode(), StructuredDocumentTag.class); nodeType2 != null; nodeType2 = com.belvovio.signature.internal.pdf.Adapters.castTo(nodeType2.getParentNode(), StructuredDocumentTag.class)) {
            com.belvovio.signature.internal.pdf.Adapters.addTo(operands, nodeType2);
        }

        // An empty result becomes null, which pushOperands and popOperands treat as nothing to do.
        if (operands.size() > 0) return operands;

        return null;
    }
}
