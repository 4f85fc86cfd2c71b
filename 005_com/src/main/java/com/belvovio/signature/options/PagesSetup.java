package com.belvovio.signature.options;

import com.belvovio.signature.internal.c.a.ms.convert.Disposable;
import com.belvovio.signature.internal.c.a.ms.convert.IntFormatter;
import com.belvovio.signature.internal.c.a.ms.convert.Strings;
import com.belvovio.signature.internal.core.platform.ms.system.collections.generic.ArrayList2;
import com.belvovio.signature.internal.core.platform.ms.lang.TypeConverter;
import com.belvovio.signature.utils.common.Public;

import java.util.Iterator;
import java.util.List;

/**
 * Defines pages for processing.
 */
public class PagesSetup {

    private boolean firstPage;
    private boolean lastPage;
    private boolean oddPages;
    private boolean evenPages;
    /**
     * Explicit page numbers; the constructor starts it empty, but readers below still allow for
     * null.
     */
    private ArrayList2<Integer> pageNumberSet;


    /**
     * Gets a value defining whether to process the first page.
     *
     * @return true if process the first page; otherwise, false.
     */
    @Public
    public boolean getFirstPage() {
        return this.firstPage;
    }

    /**
     * Sets value defining whether to process the first page.
     *
     * @param value True if process the first page; otherwise, false.
     */
    @Public
    public void setFirstPage(final boolean value) {
        this.firstPage = value;
    }

    /**
     * Gets a value defining whether to process the last page.
     *
     * @return True if process the last page; otherwise, false.
     */
    @Public
    public boolean getLastPage() {
        return this.lastPage;
    }

    /**
     * Sets a value defining whether to process the last page.
     *
     * @param value True if process the last page; otherwise, false.
     */
    @Public
    public void setLastPage(final boolean value) {
        this.lastPage = value;
    }

    /**
     * Gets a value defining whether to process odd pages.
     *
     * @return True if process odd pages; otherwise, false.
     */
    @Public
    public boolean getOddPages() {
        return this.oddPages;
    }

    /**
     * Sets a value defining whether to process odd pages.
     *
     * @param value True if process odd pages; otherwise, false.
     */
    @Public
    public void setOddPages(final boolean value) {
        this.oddPages = value;
    }

    /**
     * Gets a value defining whether to process even pages.
     *
     * @return True if process even pages; otherwise, false.
     */
    @Public
    public boolean getEvenPages() {
        return this.evenPages;
    }

    /**
     * Sets a value that defining whether to process even pages.
     *
     * @param value True if process even pages otherwise false.
     */
    @Public
    public void setEvenPages(final boolean value) {
        this.evenPages = value;
    }

    /**
     * Gets a specific pages.
     *
     * @return A list of numbers of pages, to be processed.
     */
    @Public
    public List<Integer> getPageNumbers() {
        return ArrayList2.toJavaList(this.getPageNumberSet());
    }


    public ArrayList2<Integer> getPageNumberSet() {
        return pageNumberSet;
    }

    /**
     * Sets a specific pages.
     *
     * @param value A list of numbers of pages to be processed.
     */
    @Public
    public void setPageNumbers(final List<Integer> value) {
        setPageNumberSet(ArrayList2.fromJavaList(value));
    }


    void setPageNumberSet(ArrayList2<Integer> value) {
        pageNumberSet = value;
    }

    /**
     * Initializes a new instance of PagesSetup.
     */
    @Public
    public PagesSetup() {
        // Everything off and no page numbers, so getSpecified is false until a setter changes
        // something.
        setFirstPage(false);
        setLastPage(false);
        setOddPages(false);
        setEvenPages(false);
        setPageNumberSet(new ArrayList2<Integer>());

    }

    /**
     * Gets the value indicating whether any pages setup is specified.
     *
     * @return True if any pages setup is specified; otherwise, false.
     */
    public boolean getSpecified() {
        // An empty page list does not count; only a non-empty one makes the setup specified.
        boolean pageNumbers = (getPageNumberSet() != null && getPageNumberSet().size() > 0);
        return getFirstPage() || getLastPage() || getOddPages() || getEvenPages() || pageNumbers;
    }

    @Override
    @Public
    public String toString() {
        // N/A marks a null page set; an empty set prints 0.
        String pageCount = "N/A";
        if (getPageNumberSet() != null) {
            pageCount = IntFormatter.toString(getPageNumberSet().size());
        }

        // With two page numbers 2 and 5 the text ends in PN=2, then the list is appended below.
        String result = Strings.format("F/L/O/E = {0}/{1}/{2}/{3}. PN={4}", TypeConverter.boxing(getFirstPage()), TypeConverter.boxing(getLastPage()), TypeConverter.boxing(getOddPages()), TypeConverter.boxing(getEvenPages()), pageCount);

        if (getPageNumberSet() != null && getPageNumberSet().size() > 0) {
            result = Strings.plusEqOperator(result, ": ");
            Iterator iterator = getPageNumberSet().getEnumerator();
            try {
                while (iterator.hasNext()) {
                    int i = TypeConverter.unboxing(iterator.next(), int.class).intValue();
                    result = Strings.plusEqOperator(result, Strings.format("{0},", IntFormatter.toString(i)));
                }
            } finally {
                // The enumerator is disposed only when it implements Disposable.
                if (TypeConverter.is(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }
            // Drops the trailing comma from the last number, leaving e.g. PN=2: 2,5.
            result = Strings.remove(result, result.length() - 1, 1);
        }

        return result;
    }
}
