/*
 * Holds one author's comments. Adding a comment checks that the slide is present and belongs to
 * the author's presentation, builds the Comment, registers it on the slide, and only then appends
 * it here. The presentation is found through the author's cached IndexEntriesElement ancestor.
 * Comments can be reordered by creation time with a shared comparator.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.ported.base.runtime.collections.Enumerator;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.IEnumerator;
import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.ms.System.DateTime;
import com.belvovio.signature.internal.c.a.s.ms.System.SystemArray;
import java.util.Comparator;
import java.util.Iterator;

public final class CommentCollection implements IChartElement, CommentCollection2 {
    private GenericList<CommentInfo> comments;
    private CommentAuthor author;

    @Override
    public final int size() {
        return comments.size();
    }

    /**
     * The slide is cast to PresentationSlide before any check. A null slide gets through the cast
     * and is rejected by the null check, while a Slide2 of another type fails with
     * ClassCastException. If createComment throws, nothing is appended.
     */
    CommentInfo addComment(String text, Slide2 slide, PointF position, DateTime createdTime) {
        Comment comment = createComment(text, (PresentationSlide) slide, position.copy(), createdTime.copy());
        comments.addItem(comment);
        return comment;
    }

    @Override
    public final IEnumerator<CommentInfo> getItems() {
        return comments.getIterator();
    }

    final Presentation2 getPresentation() {
        return (Presentation2) author.getCachedEntity().getPresentation();
    }

    CommentCollection(CommentAuthor author) {
        this.author = author;
        comments = new GenericList<CommentInfo>();
    }

    /**
     * Sorts the list in place with the shared comparator, ordering comments by creation time.
     */
    final void sortComments() {
        comments.sort(CommentComparator.INSTANCE);
    }

    /**
     * Both checks run before the Comment is built, so a rejected slide leaves the author's id
     * counter and this list unchanged.
     */
    private Comment createComment(String text, PresentationSlide slide, PointF position, DateTime createdTime) {
        if (slide == null) {
            throw new ArgumentNullException2("slide", "slide can't be null.");
        }

        if (slide.getPresentation() != getPresentation()) {
            throw new PortionInUseException("Can't add comment to a slide from another presentation.");
        }

        Comment comment = new Comment(this, author, text, slide, position.copy(), createdTime.copy());
        // The slide receives the comment before addComment appends it to this collection.
        slide.addControl((CommentInfo) comment);

        return comment;
    }

    @Override
    public final void copyTo(SystemArray array, int index) {
        comments.copyTo(array, index);
    }

    @Override
    public final Object getSyncRoot() {
        return this;
    }

    @Override
    public final IChartElement getParent() {
        return author;
    }

    @Override
    public Enumerator getEnumerator() {
        return getItems();
    }

    @Override
    public Iterator iterator() {
        return getItems();
    }

    /**
     * Orders comments by comparing their created-time DateTime values. It casts both arguments to
     * Comment, so any other CommentInfo type fails the cast.
     */
    private static class CommentComparator implements Comparator {
        static CommentComparator INSTANCE = new CommentComparator();

        public final int compareComments(CommentInfo x, CommentInfo y) {
            return ((Comment) x).getCreatedTimeValue().copy().compareTo(((Comment) y).getCreatedTimeValue().copy().copy());
        }

        @Override
        public int compare(Object o, Object o1) {
            return compareComments((CommentInfo) o, (CommentInfo) o1);
        }
    }
}
