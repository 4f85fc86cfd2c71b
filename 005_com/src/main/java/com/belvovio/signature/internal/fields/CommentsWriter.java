/*
 * Writes each comment to the comments part and, when compliance is non-zero, a matching entry to
 * the comments-extended part. Callers run writeComment, write the comment body while comments.xml
 * is the pushed writer, and then call endComment. After the last comment, close ends both
 * documents. The paraIds list maps each written comment id to its paragraph id so that a reply can
 * name its parent's paragraph.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.DateTime;
import com.belvovio.signature.internal.pdf.GlyphList;

final class CommentsWriter {
    private DocxExporter packageWriter;
    private WordmlWriter commentsXml;
    private WordmlWriter commentsExtendedXml;
    private GlyphList paraIds = new GlyphList();

    CommentsWriter(DocxExporter packageWriter) throws Exception {
        this.packageWriter = packageWriter;

        // With compliance 0, commentsExtendedXml stays null, and writeComment and close both check
        // for that.
        if (this.packageWriter.getCompliance() != 0) {
            commentsExtendedXml = this.packageWriter.createPart("commentsExtended.xml", "application/vnd.openxmlformats-officedocument.wordprocessingml.commentsExtended+xml", packageWriter.getNames().getCommentsExtended());
            commentsExtendedXml.writeDocumentRoot("w15:commentsEx");
        }

        commentsXml = this.packageWriter.createPart("comments.xml", "application/vnd.openxmlformats-officedocument.wordprocessingml.comments+xml", packageWriter.getNames().getComments());
        commentsXml.writeDocumentRoot("w:comments");
    }

    final void writeComment(Comment comment, int buffer) {
        Comment comment1 = comment;
        int num = buffer;

        if (commentsExtendedXml != null) {
            int paraId;
            // A last paragraph whose paraId is 0 gets a new id from the package writer, based on
            // its story type.
            if ((paraId = comment1.getLastParagraph().getParaId()) == 0)
                paraId = this.packageWriter.newId(comment1.getLastParagraph().getParentStory().getStoryType());

            this.packageWriter.getParagraphIds().add(comment1.getLastParagraph(), paraId);
            this.paraIds.add(comment1.getId(), paraId);

            this.commentsExtendedXml.startElement("w15:commentEx");
            this.commentsExtendedXml.writeAttribute("w15:paraId", ValueConverter.intToHex(paraId));

            Object parentParaId;
            // A parent is named only if its id is not -1 and it was written earlier, so a reply
            // written before its parent gets no paraIdParent.
            if (comment1.getParentId() != -1 && (parentParaId = this.paraIds.get(comment1.getParentId())) != null)
                this.commentsExtendedXml.writeAttribute("w15:paraIdParent", ValueConverter.integerToHex(parentParaId));

            this.commentsExtendedXml.writeBoolAttribute("w15:done", comment1.getDone());
            this.commentsExtendedXml.endElement();
        }

        this.commentsXml.startElement("w:comment");
        // The id written here is the buffer argument, not comment.getId().
        this.commentsXml.writeIntAttribute("w:id", num);
        this.commentsXml.writeAttribute("w:author", comment.getAuthor());

        // A date equal to DateTime.MIN_VALUE is left out of the element.
        if (!DateTime.areEqual(comment.getColor(), DateTime.MIN_VALUE))
            this.commentsXml.writeDateAttribute("w:date", comment.getColor());

        this.commentsXml.writeAttribute("w:initials", comment.getInitial());
        packageWriter.pushWriter(commentsXml);
    }

    final void endComment() {
        this.commentsXml.endElement();
        this.packageWriter.popWriter();
    }

    final void close() {
        this.commentsXml.endDocument();
        if (this.commentsExtendedXml != null)
            this.commentsExtendedXml.endDocument();
    }
}
