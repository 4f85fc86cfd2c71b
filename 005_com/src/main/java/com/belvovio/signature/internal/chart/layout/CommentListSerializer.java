/*
 * Converts slide comments between cmLst XML and the comment collections owned by authors.
 * readComments resolves each comment's author id through the page index that
 * AuthorListSerializer.readAuthor fills, adds the comment with its position scaled and its date,
 * and applyComment stores the index and extension list. writeComments reverses each step for a
 * given array, taking the author id from the author's extension, so ids match those writeAuthor
 * emits.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.opc.contenttypes.PackagePart;
import com.belvovio.signature.internal.c.a.s.i.xml.Comment;
import com.belvovio.signature.internal.odf.text.CommentListElement;
import com.belvovio.signature.internal.c.a.s.ms.System.DateTime;
import com.belvovio.signature.internal.c.a.s.ms.System.Int64Helper;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

class CommentListSerializer extends ResourceCacheItemBase {
    final void readComments(PresentationSlide slide) {
        beginRead();
        while (getReader().read()) {
            if (getReader().getNodeType() == 1) {
                if ("cmLst".equals(getReader().getLocalName())) {
                    CommentListElement commentList = new CommentListElement(getReader());
                    for (Comment comment : commentList.getComments()) {
                        // One-element array serving as tryGetValue's out slot; the null check
                        // below treats a still-empty slot as an unknown author.
                        CommentAuthor2[] mcmAuthor = {null};
                        getCacheManager().getPageIndex().tryGetValue(comment.getAuthorId(), mcmAuthor);
                        if (mcmAuthor[0] == null) {
                            // Example: author id 7 with no author read ends the read with "Comment
                            // by nonexistent author. AuthorId = 7.", before endRead runs.
                            throw new BaseException(StringUtils
                                    .concatAll("Comment by nonexistent author. AuthorId = ",
                                            Int64Helper.longToString(comment.getAuthorId()),
                                            "."));
                        }

                        // stored positions are in eighths of a point; 12700 EMU per point
                        CommentCollection comments = (CommentCollection) mcmAuthor[0].getAuthorTag();
                        // Example: a stored X of 80 becomes 80 × 12700 / 8 = 127000, narrowed to
                        // float.
                        CommentInfo cmComment = comments.addComment(comment.getText(),
                                slide,
                                new PointF((float) (comment.getPosition().getX() * 12700.0 / 8.0),
                                        (float) (comment.getPosition().getY() * 12700.0 / 8.0)),
                                comment.getDate());
                        applyComment(cmComment, comment);
                    }
                }
            }
        }
        endRead();
    }

    private void applyComment(CommentInfo mcmComment, Comment xmlComment) {
        CommentExtension ext = ((CommentImpl) mcmComment).getCommentData();
        ext.setShapeId(xmlComment.getIndex());
        ext.setExtensionList(xmlComment.getExtLst());
    }

    final void writeComments(CommentInfo[] comments) {
        beginWrite();
        CommentListElement commentList = new CommentListElement();
        // Comments are written in array order, and an empty array still writes a cmLst element.
        for (CommentInfo mcmComment : comments) {
            Comment xmlComment = commentList.getAddCommentHandler().addNew();

            // Inverse of the read scaling: a location X of 127000 gives 127000 × 8 / 12700 = 80.
            xmlComment.getPosition().setX(((CommentImpl) mcmComment).getLocation().getX() * 8.0F / 12700.0);
            xmlComment.getPosition().setY(((CommentImpl) mcmComment).getLocation().getY() * 8.0F / 12700.0);

            xmlComment.setText(mcmComment.getText());
            // The author must be a CommentAuthorImpl; its extension id is the value writeAuthor
            // puts on the author entry, which keeps comment and author linked.
            xmlComment.setAuthorId(((CommentAuthorImpl) mcmComment.getAuthor()).getAuthorData().getAuthorId());

            xmlComment.setDate(DateTime.fromJavaDate(mcmComment.getCreatedTime()));

            saveCommentData(mcmComment, xmlComment);
        }
        commentList.writeXml(null, getWriter(), "cmLst");
        endWrite();
    }

    private void saveCommentData(CommentInfo mcmComment, Comment xmlComment) {
        CommentExtension ext = ((CommentImpl) mcmComment).getCommentData();
        xmlComment.setIndex(ext.getShapeId());
        xmlComment.getExtLstSetter().set(ext.getExtensionList());
    }

    public CommentListSerializer(PackagePart sourcePart, ResourceCache targetCache) {
        super(sourcePart, targetCache);
    }

    public CommentListSerializer(PackagePart targetPart, SerializationContext2 serializationContext) {
        super(targetPart, serializationContext);
    }
}
