/*
 * Builds warnings for a warning callback and readable location text for document nodes, and also
 * walks group and span layout boxes to mark and move them. createException joins an operation
 * message with a path from getLocation, which climbs the parent chain and uses getSiblingIndex for
 * numbered containers. The warn helpers pass a WarningSources to a callback only when one is
 * given. processGroupBox recurses through a group's items and hands span content to
 * processSpanBox. It then either moves the group up when an item becomes empty, or marks the group
 * processed and finishes it once.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;

/*package*/class ShapeUtils implements ContentWriter2 {

    /**
     * Returns a WarningSources of type 65536 and source 1 rather than throwing one. Its text is
     * the operation followed by a location line. Only a Node4 element yields a location; any other
     * element, including null, leaves the location empty.
     */
    static WarningSources createException(String operation, Object element)
    {
        Object[] args = new Object[2];
        args[0] = operation;
        String location;
        if (element instanceof Node4)
            location = getLocation((Node4) element);
        else
        {
            if (!(element instanceof TreeNode))
            {
                boolean isLayoutNode = element instanceof LayoutNode;
            }
            location = "";
        }
        // The location line is added only for a non-empty path, so a Document node, whose walk
        // stops at once, leaves the message as the bare operation.
        if (StringHelper2.isNotEmpty(location))
            location = new StringBuilder("\r\n\tAt ").append(location).toString();
        args[1] = location;
        // With "{0}{1}" the operation and the location are simply joined, e.g. "Cannot render"
        // plus "\r\n\tAt Run 'abc', Paragraph 2, Section 1".
        return new WarningSources(65536, 1, StringHelper.format("{0}{1}", args));
    }

    // Builds a readable path from the node up to its document, e.g. "Run 'text', Paragraph 2, Section 1".
    private static String getLocation(Node4 node)
    {
        if (node == null)
            return "";

        StringBuilder builder = new StringBuilder();
        // Walks from the node toward the root, so entries appear innermost first, each as a type
        // name plus details.
        for (Node4 current = node; current != null; current = current.getParentNode())
        {
            // Bodies are skipped.
            if (current.getNodeType() == 3)
                continue;
            // By the names below, types 1 and 29 are Document and Glossary Document, so the path
            // ends before naming either root.
            if (current.getNodeType() == 1 || current.getNodeType() == 29)
                break;
            // The separator goes before every entry except the starting node's own.
            if (current != node)
                Adapters.append(builder, ", ");

            Object[] args = new Object[2];

            String name;
            switch (current.getNodeType())
            {
                case 0:
                    name = "Any";
                    break;
                case 1:
                    name = "Document";
                    break;
                case 2:
                    name = "Section";
                    break;
                case 3:
                    name = "Body";
                    break;
                case 4:
                    // Header and footer nodes are named by their header/footer type; values
                    // outside 0 to 5 read "Undefined".
                    switch (((HeaderFooter) current).getHeaderFooterType())
                    {
                        case 0:
                            name = "Even Page Header";
                            break;
                        case 1:
                            name = "Primary Header";
                            break;
                        case 2:
                            name = "Even Page Footer";
                            break;
                        case 3:
                            name = "Primary Footer";
                            break;
                        case 4:
                            name = "First Page Header";
                            break;
                        case 5:
                            name = "First Page Footer";
                            break;
                        default:
                            name = "Undefined";
                            break;
                    }
                    break;
                case 5:
                    name = "Table";
                    break;
                case 6:
                    name = "Row";
                    break;
                case 7:
                    name = "Cell";
                    break;
                case 8:
                    name = "Paragraph";
                    break;
                case 9:
                    name = "Bookmark Start";
                    break;
                case 10:
                    name = "Bookmark End";
                    break;
                case 17:
                    name = "Group Shape";
                    break;
                case 18:
                    // Markup language 1 gives "Shape"; any other value gives "DrawingML Object".
                    name = ((DrawingShape) current).getMarkupLanguage() == 1 ? "Shape" : "DrawingML Object";
                    break;
                case 19:
                case 31:
                case 32:
                    name = "Comment";
                    break;
                case 20:
                    // Footnote type 0 reads "Footnote"; every other type reads "Endnote".
                    name = ((Footnote) current).getFootnoteType() == 0 ? "Footnote" : "Endnote";
                    break;
                case 21:
                    name = "Run";
                    break;
                case 22:
                case 23:
                case 24:
                    name = "Field";
                    break;
                case 25:
                    name = "Form Field";
                    break;
                case 26:
                    name = "Special Character";
                    break;
                case 27:
                    name = "Smart Tag";
                    break;
                case 28:
                    name = "Structured Document Tag";
                    break;
                case 29:
                    name = "Glossary Document";
                    break;
                case 30:
                    name = "Building Block";
                    break;
                case 33:
                    name = "OfficeMath Object";
                    break;
                case 35:
                    name = "System";
                    break;
                case 36:
                    name = "Null";
                    break;
                default:
                    name = "Undefined";
                    break;
            }
            args[0] = name;

            String details;
            // A second switch on the same type adds identifying details; types not listed, such as
            // Body or Building Block, get none.
            switch (current.getNodeType())
            {
                case 2:
                case 5:
                case 6:
                case 7:
                case 8:
                    // Sections, tables, rows, cells and paragraphs show their one-based position
                    // among same-type siblings, e.g. the third paragraph in a cell gives " 3".
                    details = StringHelper.format(" {0}", Integer.toString(getSiblingIndex(current)));
                    break;
                case 9:
                {
                    AttributeNode bookmarkStart = (AttributeNode) current;
                    details = StringHelper.format(" '{0}'", bookmarkStart.getName());
                    break;
                }
                case 10:
                {
                    NamedNode2 bookmarkEnd = (NamedNode2) current;
                    details = StringHelper.format(" '{0}'", bookmarkEnd.getName());
                    break;
                }
                case 17:
                case 18:
                {
                    ShapeBase shape = (ShapeBase) current;
                    // Under markup language 1, shapes are identified by id and name; otherwise
                    // they are identified by width and height, e.g. " 100x50".
                    if (shape.getMarkupLanguage() == 1)
                    {
                        details = StringHelper.format(" Id:{0} '{1}'", shape.getId(), shape.getName());
                        break;
                    }
                    details = StringHelper.format(" {0}x{1}", shape.getWidth(), shape.getHeight());
                    break;
                }
                case 19:
                {
                    Comment comment = (Comment) current;
                    // Comment text is shortened with StringHelper2.truncate at a limit of 10 to
                    // keep the location line short.
                    details = StringHelper.format(" Id:{0} '{1}'", comment.getId(),
                            StringHelper2.truncate(comment.getText(), 10));
                    break;
                }
                case 20:
                case 25:
                case 33:
                    details = "";
                    break;
                case 21:
                    // Runs show their own text, shortened the same way as comment text.
                    details = StringHelper.format(" '{0}'", StringHelper2.truncate(current.getText(), 10));
                    break;
                case 22:
                case 23:
                case 24:
                    details = "";
                    break;
                case 26:
                {
                    String text = ((CharNode) current).getText();
                    // High and low byte of the special character.
                    byte[] binary = {(byte) (text.charAt(0) >> 8), (byte) text.charAt(0)};
                    // E.g. a first character U+0013 gives the bytes 0x00 and 0x13, whose hex form
                    // follows "\x" in quotes.
                    details = StringHelper.format(" '\\x{0}'", StringHelper2.toHexString(binary));
                    break;
                }
                case 31:
                {
                    CommentRangeStartNode rangeStart = (CommentRangeStartNode) current;
                    details = StringHelper.format(" Id:{0}", rangeStart.getId());
                    break;
                }
                case 32:
                {
                    CommentRangeEndNode rangeEnd = (CommentRangeEndNode) current;
                    details = StringHelper.format(" Id:{0}", rangeEnd.getId());
                    break;
                }
                default:
                    details = "";
                    break;
            }
            args[1] = details;
            Adapters.append(builder, StringHelper.format("{0}{1}", args));
        }
        return builder.toString();
    }

    // One-based position of the node among its parent's children of the same node type.
    private static int getSiblingIndex(Node4 node)
    {
        // Counting starts at 1, so a node with no earlier same-type sibling is number 1.
        int index = 1;
        checkNode(node);
        ParentNode parent = node.getParentNode();
        // Counts earlier siblings of the same type and stops at the node itself, e.g. children
        // Paragraph, Table, Paragraph, node (a Paragraph) gives 3.
        for (Node4 sibling = resolveNode(parent.getFirstChild()); sibling != null && sibling != node; sibling = sibling.getNextSibling())
        {
            if (sibling.getNodeType() == node.getNodeType())
                index++;
        }
        return index;
    }

    static void warn(WarningCallback callback, int type, int source, String description)
    {
        // Without a callback the warning is dropped silently.
        if (callback != null)
            callback.warning(new WarningSources(type, source, description));
    }

    static void warnFormat(WarningCallback callback, int type, int source, String format, Object... args)
    {
        // Formatting happens only when a callback exists, so no message text is built otherwise.
        if (callback != null)
            callback.warning(new WarningSources(type, source, StringHelper.format(format, args)));
    }

    // Reports a warning of type 16777216.
    static void warnWithHighType(WarningCallback callback, int source, String format, Object... args)
    {
        warnFormat(callback, 16777216, source, format, args);
    }

    // Reports a warning of type 1.
    static void warnWithLowType(WarningCallback callback, int source, String format, Object... args)
    {
        warnFormat(callback, 1, source, format, args);
    }

    /**
     * Picks either this span box or its sibling in the same parent, marks the picked box's grid
     * part and moves it up one level. Inactive layouts, artificial boxes and excluded sources are
     * left untouched.
     */
    private static void processSpanBox(SpanBox box, boolean continued) throws Exception
    {
        SpanLayout layout = (SpanLayout) box.getContext();
        if (!((SpanLayoutState) layout.getSettings()).isActive())
            return;
        if (box.isArtificial())
            return;
        if (BoxKindHelper.isExcluded(box.getSource().getValue()))
            return;

        box.getContainer();
        Box parentBox = box.getParentBox();

        // Pick the box whose layout part gets marked: this box or its sibling in the same parent.
        SpanBox target;
        // When canProcess refuses the box, nothing is marked or moved.
        if (!canProcess(box, continued))
        {
            target = null;
        }
        else if (!box.owner.isArtificial())
        {
            // If the owner is not artificial, the box is chosen only when it is split or
            // continued.
            target = isFlagged(box) ? box : null;
        }
        else
        {
            SpanBox sibling = (SpanBox) box.sibling;
            // A sibling counts only if it shares this box's parent; otherwise this box is chosen.
            if (sibling != null && sibling.getParentBox() == parentBox)
            {
                // When both the sibling and this pass are continued, neither box is touched.
                if (sibling.isContinued() && continued)
                {
                    target = null;
                }
                else if (isFlagged(sibling))
                {
                    boolean sameIndex;
                    // For a non-fixed grid parent (kind 2), the indices at grid index minus one
                    // and grid index are compared; the sibling grid must also be non-empty. E.g.
                    // indices {4, 4} at index 1 means same index, so this box is chosen instead of
                    // the sibling.
                    if (sibling.getParentBox().getKind() == 2 && !((GridBox) sibling.getParentBox()).isFixed())
                    {
                        GridBox grid = (GridBox) sibling.getParentBox();
                        int index = grid.getIndex();
                        GridLayout gridLayout = (GridLayout) grid.getContext();
                        int[] indices = ((GridLayoutState) gridLayout.getSettings()).getIndices();
                        sameIndex = !((GridBox) grid.sibling).isEmpty() && indices[index - 1] == indices[index];
                    }
                    else
                    {
                        sameIndex = false;
                    }
                    target = sameIndex ? box : sibling;
                }
                else
                {
                    // An unflagged sibling leaves this box as the target.
                    target = box;
                }
            }
            else
            {
                target = box;
            }
        }
        if (target == null)
            return;

        ((GridBox) target.getLayoutPart(2)).setMarked(true);
        // Marks the grid from layout part 2 of the target, then moves the target up to the owner
        // of its parent box.
        target.relocateTo((Box) target.getParentBox().owner);
    }

    private static boolean isFlagged(SpanBox box)
    {
        // True for a split or continued box; null gives false.
        if (box != null && (box.isSplit() || box.isContinued()))
            return true;
        return false;
    }

    /**
     * Recursive pass over a group. It returns at once if the group has an overflow, and otherwise
     * processes each non-empty item in order.
     */
    private static void processGroupBox(GroupBox group, boolean continued) throws Exception
    {
        boolean moved = false;
        if (group.getOverflow() != null)
            return;

        for (GroupItem item = (GroupItem) group.getFirstItem(); item != null; item = (GroupItem) item.getNextItem())
        {
            // Empty items are skipped and are not marked processed.
            if (item.isEmpty())
                continue;

            boolean becameEmpty;
            // Only items whose layout mode is 0 are descended into; other items are marked
            // processed without being examined.
            if (((ItemLayout) item.getContext()).getMode() != 0)
            {
                becameEmpty = false;
            }
            else
            {
                if (item.getContent().getKind() == 8)
                {
                    GroupBox nested = (GroupBox) item.getContent();
                    // A nested group (kind 8) counts as continued only when both the caller and
                    // the nested group are continued.
                    processGroupBox(nested, continued && nested.isContinued());
                }
                else if (item.getContent().getKind() == 32)
                {
                    SpanBox span = (SpanBox) item.getContent();
                    boolean spanContinued;
                    // A span (kind 32) is continued only when this pass is continued and the
                    // item's parent group is continued too.
                    if (continued)
                        spanContinued = ((GroupBox) item.getParentBox()).isContinued();
                    else
                        spanContinued = false;
                    processSpanBox(span, spanContinued);
                }
                // Processing can move content out of the item, so its emptiness is checked again
                // afterwards.
                becameEmpty = item.isEmpty();
            }
            if (becameEmpty)
            {
                // An item emptied by processing moves the whole group up to its parent's owner and
                // ends the loop, so later items are left unprocessed.
                group.relocateTo((Box) group.getParentBox().owner);
                moved = true;
                break;
            }
            item.setProcessed(true);
        }
        // The isProcessed guard keeps finish from running twice on the same group, and a moved
        // group is not finished here.
        if (!moved && !group.isProcessed())
        {
            group.setProcessed(true);
            group.finish();
        }
    }
}
