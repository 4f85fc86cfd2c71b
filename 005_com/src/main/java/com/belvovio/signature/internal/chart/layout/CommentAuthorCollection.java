/*
 * Keeps the presentation's comment authors in a list, appends new authors with fresh ids, and
 * filters authors by name and initials. A new author's id is one past the highest id already
 * present, and findAuthor works it out while holding the list's sync root. Both list scans dispose
 * the iterator in a finally block when it is Disposable.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.ported.base.runtime.collections.Enumerator;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.IEnumerator;
import com.belvovio.signature.internal.c.a.s.i.utils.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.SystemArray;
import java.util.Iterator;

public final class CommentAuthorCollection implements IChartElement, CommentAuthors {
    private long lastId;
    GenericList<CommentAuthor2> authors;
    private Presentation2 owner;

    CommentAuthorCollection(Presentation2 owner) {
        this.owner = owner;
        authors = new GenericList<CommentAuthor2>();
    }

    @Override
    public final int size() {
        return authors.size();
    }

    /**
     * Always creates and appends a new author with the given name and initials. It never returns
     * an existing author, even one with the same values.
     */
    @Override
    public final CommentAuthor2 findAuthor(String name, String initials) {
        synchronized (authors.getSyncRoot()) {
            Iterator iterator = authors.getIterator();
            try {
                // Move the next id past the highest id already in use
                while (iterator.hasNext()) {
                    CommentAuthor author = (CommentAuthor) iterator.next();

                    // Ids are compared as unsigned 32-bit values. With ids 0 and 3 and lastId 0,
                    // the scan leaves lastId at 4. An id of 0xFFFFFFFF gives 0 after the mask.
                    lastId = (author.getId() & 0xFFFFFFFFL) >= (lastId & 0xFFFFFFFFL)
                            ? (author.getId() & 0xFFFFFFFFL) + 1 & 0xFFFFFFFFL
                            : lastId;
                }
            } finally {
                if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }

            // The new author takes the computed id and lastId moves one further, for example id 4
            // and then lastId 5.
            long id = lastId++;
            CommentAuthor newAuthor = new CommentAuthor(this, id, name, initials);
            authors.addItem(newAuthor);
            return newAuthor;
        }
    }

    @Override
    public final CommentAuthor2[] findAuthors(String name, String initials) {
        GenericList<CommentAuthor2> list = new GenericList<CommentAuthor2>();

        Iterator iterator = authors.getIterator();
        try {
            while (iterator.hasNext()) {
                CommentAuthor2 author = (CommentAuthor2) iterator.next();

                if (StringUtils.equalsNullSafe(author.getName(), name) &&
                        StringUtils.equalsNullSafe(author.getInitials(), initials)) {
                    list.addItem(author);
                }
            }
        } finally {
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }

        return list.toArray(new CommentAuthor2[0]);
    }

    @Override
    public final IEnumerator<CommentAuthor2> getItems() {
        return authors.getIterator();
    }

    @Override
    public final void copyTo(SystemArray array, int index) {
        authors.copyTo(array, index);
    }

    @Override
    public final Object getSyncRoot() {
        return this;
    }

    @Override
    public final IChartElement getParent() {
        return owner;
    }

    @Override
    public Enumerator getEnumerator() {
        return getItems();
    }

    @Override
    public Iterator iterator() {
        return getItems();
    }
}
