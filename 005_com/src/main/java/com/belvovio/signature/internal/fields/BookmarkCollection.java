/*
 * Looks up bookmarks under a node by name, finds a bookmark's position and iterates over them, by
 * walking BookmarkStart children and returning each one's Bookmark. The constructor picks the
 * backing collection once. getBookmark, indexOf and iterator all walk that same collection in the
 * same order, so they agree on which entry comes first.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.StringHelper2;
import java.util.Iterator;

public class BookmarkCollection implements Iterable<Bookmark>
{
    private NodeCollection2 bookmarks;

    BookmarkCollection(final Node4 composite)
    {

        // A composite node is walked through a NodeIterator; any other node gets the shared
        // SharedDefaults.defaultStyle collection instead of one of its own.
        if (composite.isComposite())
        {
            NodeIterator iterator = new NodeIterator((CompositeNode)composite);
            bookmarks = new NodeCollection2<>((CompositeNode)composite, iterator, true);
        }
        else
        {
            bookmarks = SharedDefaults.defaultStyle;
        }
    }

    /**
     * Gets Bookmark by name.
     * @param bookmarkName The bookmark name.
     * @return bookmark by name.
     */
    public Bookmark getBookmark(final String bookmarkName)
    {
        Adapters.checkNotNull((Object) bookmarkName, "bookmarkName");

        // Names are compared without regard to case in a linear scan, so for duplicate names the
        // first entry in iteration order wins, and null comes back when nothing matches.
        for (BookmarkStart node : (NodeCollection2<BookmarkStart>) bookmarks)
        {
            if (StringHelper2.equalsIgnoreCase(bookmarkName, node.getName()))
                return node.getBookmark();
        }

        return null;
    }

    /**
     * Returns the index of the bookmark with the given name, or -1 if there is none.
     */
    final int indexOf(final String bookmarkName)
    {
        // Every BookmarkStart visited is counted, so the result is its position in the order
        // getBookmark uses; for example, a match at the third entry returns 2.
        int index = 0;
        for (final BookmarkStart d : (NodeCollection2<BookmarkStart>) this.bookmarks)
        {
            if (StringHelper2.equalsIgnoreCase(bookmarkName, d.getName()))
                return index;

            index++;
        }
        return -1;
    }

    @Override
    public Iterator<Bookmark> iterator()
    {
        return new BookmarkIterator(bookmarks);
    }

    final static class BookmarkIterator implements Iterator
    {
        private Iterator innerIterator;

        BookmarkIterator(final NodeCollection2 composite)
        {
            super();
            this.innerIterator = composite.iterator();
        }

        @Override
        public final boolean hasNext()
        {
            return this.innerIterator.hasNext();
        }

        @Override
        public final void remove()
        {
            throw new UnsupportedOperationException();
        }

        @Override
        public final Object next()
        {
            BookmarkStart d;
            // A null element from the inner iterator is passed on as null instead of being
            // dereferenced.
            if ((d = (BookmarkStart)this.innerIterator.next()) != null)
                return d.getBookmark();

            return null;
        }
    }
}
