package com.belvovio.signature.dispatch;

import com.belvovio.signature.domain.SearchResult;

/// <summary>
/// Interface for functions of signature searching.
/// </summary>
public interface Searcher {
    /// <summary>
    /// Searching job.
    /// </summary>
    /// <param name="result">The search result.</param>
    /// <param name="handler">Handler for searching.</param>
    /// <returns>Returns search result object.</returns>
    SearchResult search(SearchResult result, SearchHandler handler);

}
