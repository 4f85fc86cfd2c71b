/*
 * Keeps the earlier editions of one page and mirrors every change into each later edition's own
 * history and into the current page's history, so that each page's history holds exactly the
 * editions that come before it. Every insert or replacement first goes through prepareForInsert,
 * which checks the page's document, gives it the current page's node id and rebuilds its history
 * from the preceding items.
 */
package com.aspose.note;

import com.aspose.note.system.collections.Generic.IGenericEnumerable;
import com.aspose.note.system.collections.Generic.IGenericEnumerator;
import com.aspose.note.system.collections.Generic.IGenericList;
import com.aspose.note.system.collections.Generic.List;
import com.aspose.note.system.exceptions.ArgumentException;
import com.aspose.note.system.exceptions.ArgumentNullException;

/** A list of all revisions of page. */
public class PageHistory implements IGenericList<Page>
{
    private final IGenericList<Page> items = new List<Page>();
    private Page current;

    /**
     * The page's old history is detached and replaced by an empty list before being re-added,
     * because each addItem also inserts into the current page's history; without the reset every
     * entry would appear twice.
     */
    public PageHistory(Page page) {
        IGenericList<Page> pageHistory = page.getPageHistory();
        page.setPageHistory(new List<Page>());
        setCurrent(page);
        if (pageHistory != null) {
            addRange(pageHistory);
        }
    }

    public Page getCurrent() {
        return current;
    }

    private void setCurrent(Page value) {
        current = value;
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public boolean isReadOnly() {
        return items.isReadOnly();
    }

    @Override
    public Page get_Item(int pModKey) {
        return items.get_Item(pModKey);
    }

    @Override
    public void set_Item(int pModKey, Page value) {
        // The replacing page gets the editions before pModKey as its history; later editions and
        // the current page then swap their entry at the same index.
        prepareForInsert(value, pModKey);

        items.set_Item(pModKey, value);
        for (int index = pModKey + 1; index < items.size(); ++index) {
            items.get_Item(index).getPageHistory().set_Item(pModKey, value);
        }
        getCurrent().getPageHistory().set_Item(pModKey, value);
    }

    @Override
    public IGenericEnumerator<Page> iterator() {
        return items.iterator();
    }

    @Override
    public boolean containsItem(Page item) {
        return items.containsItem(item);
    }

    @Override
    public int indexOfItem(Page item) {
        return items.indexOfItem(item);
    }

    @Override
    public void addItem(Page revision) {
        insertItem(items.size(), revision);
    }

    public void addRange(IGenericEnumerable<Page> pages) {
        for (Page page : pages) {
            addItem(page);
        }
    }

    @Override
    public void insertItem(int pModKey, Page item) {
        prepareForInsert(item, pModKey);

        items.insertItem(pModKey, item);
        for (int index = pModKey + 1; index < items.size(); ++index) {
            // Only editions after the insert point saw the shifted slot, so each gets the new page
            // at pModKey in its own history.
            items.get_Item(index).getPageHistory().insertItem(pModKey, item);
        }
        getCurrent().getPageHistory().insertItem(pModKey, item);
    }

    @Override
    public boolean removeItem(Page item) {
        int num = items.indexOfItem(item);
        if (num == -1) {
            return false;
        } else {
            removeAt(num);
            return true;
        }
    }

    @Override
    public void removeAt(int pModKey) {
        items.removeAt(pModKey);
        // The loop starts at pModKey because the removal shifted later editions down; for items
        // [A,B,C] and removeAt(1), items become [A,C] and C's history [A,B] becomes [A].
        for (int index = pModKey; index < items.size(); ++index) {
            items.get_Item(index).getPageHistory().removeAt(pModKey);
        }
        getCurrent().getPageHistory().removeAt(pModKey);
    }

    public void removeRange(int pModKey, int count) {
        // The index stays fixed because each removal shifts the next edition into pModKey.
        for (int i = 0; i < count; ++i) {
            removeAt(pModKey);
        }
    }

    @Override
    public void clear() {
        // Only the current page's history is cleared; pages removed here keep their own history
        // lists.
        items.clear();
        getCurrent().getPageHistory().clear();
    }

    @Override
    public void copyToTArray(Page[] array, int arrayIndex) {
        items.copyToTArray(array, arrayIndex);
    }

    /**
     * Throws on null or on a page from another document; a page without a document adopts the
     * current page's document.
     */
    private void prepareForInsert(Page page, int modKey) {
        if (page == null) {
            throw new ArgumentNullException(ResourceStrings.decode(new byte[]{}), ResourceStrings.decode(new byte[]{}));
        }
        if (page.getDocument() == null) {
            page.setDocument(getCurrent().getDocument());
        }
        if (page.getDocument() != getCurrent().getDocument()) {
            throw new ArgumentException(ResourceStrings.decode(new byte[]{}));
        }
        page.setNodeId(getCurrent().getNodeId());
        // the inserted page's own history holds the editions that precede it
        List<Page> pages = new List<Page>();

        // For modKey 2 and items [A,B,C] the inserted page's history becomes [A,B].
        for (int i = 0; i < modKey; ++i) {
            pages.addItem(items.get_Item(i));
        }

        page.setPageHistory(pages);
    }
}
