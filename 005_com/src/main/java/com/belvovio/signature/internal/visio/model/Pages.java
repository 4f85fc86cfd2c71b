/*
 * Ordered collection of Page objects that re-parents each added page under its own PagesNode.
 * Pages can be found by list position or by ID. sortByDepth reorders the list in place by
 * ascending depth. moveBackgroundPagesToEnd moves each page whose background value is 2 to the
 * end, sorted by ID, and leaves the other pages in their order.
 */
package com.belvovio.signature.internal.visio.model;

import com.belvovio.signature.internal.visio.model.runtime.system.Casts;
import com.belvovio.signature.internal.visio.model.runtime.system.Ints;
import com.belvovio.signature.internal.visio.model.runtime.system.collections.ListHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Defines a pages collection.
 */
public class Pages
    extends ObjectCollection
{
    private PathNode m1;

    Pages(PathNode parent)
    {
        setNode(new PagesNode(this, parent));
    }

    PathNode getNode()
    {
        return m1;
    }

    void setNode(PathNode value)
    {
        m1 = value;
    }

    String typeName()
    {
        return "Pages";
    }

    /**
     * Because the page's node parent becomes this collection's node, Page.getDocument needs this
     * collection's own parent to be the document root context.
     */
    public int addPage(Page value12string)
    {
        value12string.getNode().setParent(getNode());
        return ListHelper.add(getItems(), value12string);
    }

    public Page getPage(int id)
    {
        return (Page)getItems().get(id);
    }

    /**
     * Linear scan that returns the first page with a matching ID. An ID of -1 returns null without
     * scanning, and so does an ID that no page has.
     */
    public Page findPageById(int id)
    {
        Page p1 = null;
        if (id != -1)
        {
            for (Page p : (ArrayList<Page>)getItems())
            {
                if (p.getID() == id)
                {
                    p1 = p;
                    break;
                }
            }
        }
        return p1;
    }

    /**
     * Example: pages with IDs 5 (background), 1 and 3 (background) end as 1, 3, 5; page 1 stays
     * first and the background pages follow in ID order.
     */
    void moveBackgroundPagesToEnd()
    {
        ArrayList<Page> pages = new ArrayList<Page>();
        for (Page p : (ArrayList<Page>)getItems())
        {
            // background pages are moved
            if (p.getBackground() == 2)
            {
                ListHelper.add(pages, p);
            }
        }

        // remove from the original list
        for (Page p1 : (ArrayList<Page>)pages)
        {
            // Page has no equals of its own, so remove drops exactly the collected object.
            getItems().remove(p1);
        }

        // sort by id
        Collections.sort(pages, new PageIdComparator());

        // add to the end
        ListHelper.add(getItems(), pages);
    }

    void sortByDepth()
    {
        // Collections.sort is stable, so pages of equal depth keep their current order.
        Collections.sort(getItems(), new PageOrderComparator());
    }

    /**
     * Ascending by depth; if Casts.asType does not yield a Page for either side, the pair compares
     * as equal.
     */
    class PageOrderComparator
        implements Comparator
    {
        @Override
        public int compare(Object a, Object b)
        {
            int value = 0;
            Page p1 = Casts.asType(a, Page.class);
            Page p2 = Casts.asType(b, Page.class);
            if (p1 != null && p2 != null)
            {
                value = Ints.compare(p1.getDepth(), p2.getDepth());
            }
            return value;
        }
    }

    /**
     * Ascending by page ID, with the same zero result when either side does not resolve to a Page.
     */
    class PageIdComparator
        implements Comparator
    {
        @Override
        public int compare(Object a, Object b)
        {
            int value = 0;
            Page p1 = Casts.asType(a, Page.class);
            Page p2 = Casts.asType(b, Page.class);
            if (p1 != null && p2 != null)
            {
                value = Ints.compare(p1.getID(), p2.getID());
            }
            return value;
        }
    }

    class PagesNode
        extends PathNode
    {
        private Pages m1;

        PagesNode(Pages pages, PathNode parent)
        {
            super(pages.typeName(), parent);
            m1 = pages;
        }
    }
}
