/*
 * Carries a search session's options; its default first page is the options' maximum document page
 * number, and init does nothing.
 */
package com.belvovio.signature.dispatch;

import com.belvovio.signature.options.SearchOptionsCollection;

/**
 * Holds the options of a signature search session.
 */
public class SearchHandler extends SignatureProcess
{
    private SearchOptionsCollection searchOptions;

    public SearchOptionsCollection getSearchOptions()
    {
        return searchOptions;
    }

    public void setSearchOptions(SearchOptionsCollection value)
    {
        searchOptions = value;
    }

    @Override
    int getDefaultFirstPage()
    {
        // Requires setSearchOptions to be called first.
        return getSearchOptions().getMaxDocumentPageNumber();
    }

    public void init()
    { }
}
