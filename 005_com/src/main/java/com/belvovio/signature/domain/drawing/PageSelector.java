package com.belvovio.signature.domain.drawing;

import com.belvovio.signature.internal.c.a.ms.convert.U;
import com.belvovio.signature.internal.c.a.ms.a.a.a.n;
import com.belvovio.signature.internal.c.a.ms.c.c;
import com.belvovio.signature.options.PagesSetup;

import java.util.Iterator;

/**
 * 
 *         Class to retrieve pages by index from the list according to page setup options.
 *      
 */
public class PageSelector
{
    /**
     * Removes from the series of pages (page indexes) duplicates keeping the original order.
     * @param src The source list of page indexes.
     * @return List of pages indexes without duplicates
     */
    static n<Integer> removeDuplicates(n<Integer> src)
    {
        // Keeps the first occurrence of each index in its original order, so [3, 1, 3, 2] becomes
        // [3, 1, 2].
        n<Integer> retval = new n<Integer>();
        Iterator iterator = src.fiM();
        try
        {
            while (iterator.hasNext())
            {
                int i = c.unboxing(iterator.next(), int.class).intValue();
                if (!retval.containsItem(i))
                {
                    retval.addItem(i);
                }
            }
        }
        finally
        {
            // Runs even when unboxing throws; only iterators that implement U are disposed.
            if (c.is(iterator, U.class))
            {
                ((U) iterator).dispose();
            }
        }
        return retval;
    }

    /**
     * Selects pages from source indexes array according the options
     * @param selectAllPages All pages of the document should be processed
     * @param pagesOptions Page setup options
     * @param selectedPage A single page (when {@code pagesOptions} is null or {@code pagesOptions} is not {@link PagesSetup#getSpecified()} equal to <span>true</span>).
     * The result is the array with a single value ({@code selectedPage}).
     * @param maxPages Number of accessible pages
     * @return The list of integers, representing pages indexes (numbers in list), indexes start from 1, based on {@code maxPages} 
     */
    public static n<Integer> selectPages(boolean selectAllPages, PagesSetup pagesOptions, Integer selectedPage, int maxPages)
    {
        n<Integer> retval = new n<Integer>();
        // Pages are 1-based; when maxPages is 0 or negative, the list stays empty.
        if (selectAllPages)
        {
            for (int i = 1; i <= maxPages; i++)
            {
                retval.addItem(Integer.valueOf(i));
            }
        }
        else if (pagesOptions != null && pagesOptions.getSpecified())
        { // page options apply
            // special cases
            if (pagesOptions.getFirstPage())
            {
                retval.addItem(Integer.valueOf(1));
            }
            if (pagesOptions.getLastPage())
            {
                // The last page is added as maxPages itself, with no range check.
                retval.addItem(Integer.valueOf(maxPages));
            }
            // odd/even
            if (pagesOptions.getOddPages() || pagesOptions.getEvenPages())
            {
                for (int i = 1; i <= maxPages; i++)
                {
                    // Parity is taken on the 1-based page number, so page 1 counts as odd.
                    boolean even = ((i % 2) == 0);
                    boolean pass = ((even && pagesOptions.getEvenPages()) || (!even && pagesOptions.getOddPages()));
                    if (pass && !retval.containsItem(Integer.valueOf(i)))
                    {
                        retval.addItem(Integer.valueOf(i));
                    }
                }
            }
            // specific indexes
            if (pagesOptions.getPageNumberSet() != null)
            {
                Iterator iterator = pagesOptions.getPageNumberSet().fiM();
                try
                {
                    while (iterator.hasNext())
                    {
                        int i = c.unboxing(iterator.next(), int.class).intValue();
                        // Indexes outside 1..maxPages are dropped silently: with 5 pages, the set
                        // {0, 3, 7} yields only 3.
                        if (i > 0 && i <= maxPages && !retval.containsItem(Integer.valueOf(i)))
                        {
                            retval.addItem(Integer.valueOf(i));
                        }
                    }
                }
                finally
                {
                    if (c.is(iterator, U.class))
                    {
                        ((U) iterator).dispose();
                    }
                }
            }
        }
        else
        { // no page options
            // Used only when neither selectAllPages nor specified page options apply; an
            // out-of-range page gives an empty list.
            if (selectedPage != null && selectedPage.intValue() > 0 && selectedPage.intValue() <= maxPages)
            {
                retval.addItem(selectedPage);
            }
        }

        // remove duplicates and sort
        retval = removeDuplicates(retval);
        // Sorting after deduplication makes the output independent of which option added a page
        // first: with 4 pages, first + last + set {2} gives [1, 2, 4].
        retval.sort();
        return retval;
    }
}
