/*
 * Reads the comments part into Comment fields and turns comment range markers into nodes. Each
 * comment element yields a new Comment with the id, author, initials and date taken from its
 * attributes. The comment is made the reader's current node and is then added as a field. The
 * range methods run once per marker element and act only when the element has a non-empty id.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.NumberFormatter;
import com.belvovio.signature.internal.pdf.StringHelper2;

final class CommentsReader {
    private static final ElementNameTable nameIndex = new ElementNameTable("comment");

    static void read(AbstractDocumentReader reader) throws Exception {
        WmlElementReader settings;
        // If there is no comments part, there is nothing to read and no reader to pop.
        if ((settings = reader.createPartReader(reader.getStyleCache().getComments())) == null)
            return;

        while (settings.readChild("comments")) {
            switch (nameIndex.indexOf(settings.getLocalName())) {
                case 0:
                    CommentAttributes attributes = new CommentAttributes(settings);

                    Comment comment;
                    (comment = new Comment(reader.getStyles(), new RunProperties2())).setIdInternal(attributes.getId());
                    comment.setAuthor(attributes.getAuthor());
                    comment.setInitial(attributes.getInitials());
                    comment.setColor(attributes.getDate());

                    BodyContentReader bodyReader = DocumentServices.getPartFactory();
                    Comment comment1 = comment;
                    AbstractNodeWriter node = reader;
                    BodyContentReader bodyReader1 = bodyReader;

                    node.withCurrentNode(comment1);
                    reader.addField(comment1);
                    break;
                default:
                    settings.skip();
                    break;
            }
        }

        reader.popReader();
    }

    static void readRangeStart(AbstractNodeWriter writer) {
        WmlElementReader settings;
        String str;

        // The id attribute is parsed as an int, and a marker whose id is missing or empty inserts
        // nothing.
        if (StringHelper2.hasValue(str = (settings = writer.getSettings()).getAttribute("id", null)))
            writer.insertNode(new CommentNode(writer.getStyles(), NumberFormatter.parseInt(str)));
    }

    static void readRangeEnd(AbstractNodeWriter writer) {
        WmlElementReader settings;
        String str;

        // The id check is the same as in readRangeStart, but the end marker inserts a
        // ShapeGroupNode.
        if (StringHelper2.hasValue(str = (settings = writer.getSettings()).getAttribute("id", null)))
            writer.insertNode(new ShapeGroupNode(writer.getStyles(), NumberFormatter.parseInt(str)));
    }
}
