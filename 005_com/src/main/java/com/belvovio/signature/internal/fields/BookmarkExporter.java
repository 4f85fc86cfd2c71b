/*
 * Writes ODF text:bookmark-start and text:bookmark-end elements for bookmark nodes through the
 * OdtExporter's XML writer. In a field paragraph pass each node is only appended to the exporter's
 * shared list and nothing is written, because isSkippedNode is then always true. In a later pass
 * that list tells one node whether its partner was recorded, which decides whether both ends are
 * written together. Both export methods always return 0.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.StringHelper;
import java.util.Iterator;

final class BookmarkExporter {
    private OdtExporter context;

    BookmarkExporter(OdtExporter context) {
        this.context = context;
    }

    final int exportBookmarkStart(AttributeNode bookmarkStart) throws Exception {
        // Recording happens before the skip check; whenever this condition holds, isSkippedNode
        // also returns true because the paragraph phase is on.
        if (this.isFieldBookmarkContext()) {
            Adapters.addItem(this.context.getLists(), bookmarkStart);
        }

        if (this.isSkippedNode(bookmarkStart)) {
            return 0;
        } else {
            String name = bookmarkStart.getName();
            Paragraph2 baseParagraph = Adapters.castTo(bookmarkStart.getBookmark().getBookmarkEnd().getParentNode(), Paragraph2.class);
            Paragraph2 binding = Adapters.castTo(bookmarkStart.getParentNode(), Paragraph2.class);
            // True unless both nodes sit in table cells and those cells differ; a bookmark split
            // across cells falls to the else branch and is written empty, start then end.
            boolean hasMatchingParagraphs = binding == null || baseParagraph == null || !binding.isInCell() || !baseParagraph.isInCell() || baseParagraph.getCell() == binding.getCell();
            if (hasMatchingParagraphs) {
                this.writeElement("text:bookmark-start", name);
                NamedNode2 end = bookmarkStart.getBookmark().getBookmarkEnd();
                String endName = bookmarkStart.getName();
                boolean hasEndInLists = false;
                Iterator iterator = this.context.getLists().iterator();

                while(iterator.hasNext()) {
                    Node4 listItem = (Node4)iterator.next();
                    NamedNode2 endItem = Adapters.castTo(listItem, NamedNode2.class);
                    if (endItem != null && StringHelper.equals(endItem.getName(), endName)) {
                        hasEndInLists = true;
                        break;
                    }
                }

                // With no recorded end of the same name and a visible end, only the start is
                // written here, leaving the end to exportBookmarkEnd.
                if (!hasEndInLists && isBookmarkVisible(end)) {
                    return 0;
                }

                this.writeElement("text:bookmark-end", name);
            } else {
                this.writeElement("text:bookmark-start", name);
                this.writeElement("text:bookmark-end", name);
            }

            return 0;
        }
    }

    final int exportBookmarkEnd(NamedNode2 end) throws Exception {
        if (this.isFieldBookmarkContext()) {
            Adapters.addItem(this.context.getLists(), end);
        }

        // A recorded start with the same name makes this method write that start as well,
        // immediately before the end.
        if (!this.isSkippedNode(end) && isBookmarkVisible(end)) {
            String endName = end.getName();
            boolean hasStartInLists = false;
            Iterator iterator = this.context.getLists().iterator();

            while(iterator.hasNext()) {
                Node4 listItem = (Node4)iterator.next();
                AttributeNode startItem = Adapters.castTo(listItem, AttributeNode.class);
                if (startItem != null && StringHelper.equals(startItem.getName(), endName)) {
                    hasStartInLists = true;
                    break;
                }
            }

            if (hasStartInLists) {
                this.writeElement("text:bookmark-start", end.getName());
            }

            this.writeElement("text:bookmark-end", end.getName());
            return 0;
        } else {
            return 0;
        }
    }

    /**
     * Emits an empty element with one text:name attribute, closing the tag by writing "/>" raw.
     */
    private void writeElement(String name, String referenceName) throws Exception {
        this.context.getXmlWriter().writeStartElement(name);
        this.context.getXmlWriter().writeAttributeValue("text:name", referenceName);
        this.context.getXmlWriter().writeRaw("/>");
    }

    private boolean isFieldBookmarkContext() {
        return this.context.isField() && !this.context.isInHeader() && this.context.isParagraphPhase() ? true : false;
    }

    private boolean isSkippedNode(Node4 node) {
        // Skipped in export phases 5 and 6, and otherwise unless all three hold: the node is in
        // the main story or the text phase is off, the exporter is not in a field or is in a
        // header, and the paragraph phase is off.
        return this.context.getExportPhase() == 6 || this.context.getExportPhase() == 5 || !((OdtExporter.isMainStory(node) || !this.context.isTextPhase()) && (!this.context.isField() || this.context.isInHeader()) && !this.context.isParagraphPhase());
    }

    private static boolean isBookmarkVisible(NamedNode2 bookmarkEnd) {
        // An end whose parent is not a paragraph, or whose paragraph is outside any cell, counts
        // as visible; inside a cell it counts only if the cell's owner document has a bookmark of
        // that name.
        Paragraph2 binding = Adapters.castTo(bookmarkEnd.getParentNode(), Paragraph2.class);
        return binding == null || !binding.isInCell() || binding.getCell().getOwnerDocument().getBookmarks().findByName(bookmarkEnd.getName()) != null;
    }
}
