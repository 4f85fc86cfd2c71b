/*
 * Represents one comment: its text, author, slide, position and creation time, plus an extension
 * object whose shape id comes from the author's running counter. CommentCollection builds comments
 * only after it has checked the slide, and each constructor call advances that author's counter by
 * one.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.ms.System.DateTime;
import java.util.Date;

public final class Comment implements IChartElement, CommentInfo {
    private CommentExtension replies = new CommentExtension();
    private CommentCollection parent;
    private String text;
    private DateTime createdTime = new DateTime();
    private PointF position = new PointF();
    private PresentationSlide slide;
    private CommentAuthor author;

    @Override
    public final String getText() {
        return text;
    }

    @Override
    public final void setText(String value) {
        text = value;
    }

    @Override
    public final Date getCreatedTime() {
        return DateTime.toDate(getCreatedTimeValue());
    }

    DateTime getCreatedTimeValue() {
        return createdTime;
    }

    public final Slide2 getSlide() {
        return slide;
    }

    @Override
    public final CommentAuthor2 getAuthor() {
        return author;
    }

    PointF getPosition() {
        return position;
    }

    Comment(CommentCollection parent, CommentAuthor author, String text,
            PresentationSlide slide, PointF position, DateTime createdTime) {
        this.parent = parent;
        this.author = author;
        this.text = text;
        this.slide = slide;

        // copyTo writes the arguments into this comment's own PointF and DateTime instances, so
        // the fields never hold the caller's objects.
        position.copyTo(this.position);
        createdTime.copyTo(this.createdTime);

        // Take the next comment id from the author's counter
        long ownerCommentsId = author.getIdCounter().getTimestamp() & 0xFFFFFFFFL;
        ownerCommentsId++;
        author.getIdCounter().setTimestamp(ownerCommentsId);

        getReplies().setShapeId(ownerCommentsId);
    }


    final CommentExtension getReplies() {
        return replies;
    }

    @Override
    public final IChartElement getParent() {
        return parent;
    }
}
