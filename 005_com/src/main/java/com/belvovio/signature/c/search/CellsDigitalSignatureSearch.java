/*
 * Lists the digital signatures returned by dxI on the handler's document, wrapping each in a
 * CellsDigitalSignature and adding it to the result.
 */
package com.belvovio.signature.c.search;

import com.belvovio.signature.dispatch.SearchHandler;
import com.belvovio.signature.dispatch.Searcher;
import com.belvovio.signature.processing.steps.DocumentOperation;
import com.belvovio.signature.domain.ResourceHolder;
import com.belvovio.signature.domain.SearchResult;
import com.belvovio.signature.domain.signatures.digital.CellsDigitalSignature;
import com.belvovio.signature.internal.biff.records.aH;
import com.belvovio.signature.internal.biff.records.aI;
import com.belvovio.signature.internal.c.a.ms.c.c;

/**
 * Searches the digital signatures of a Cells document.
 */
public class CellsDigitalSignatureSearch
        extends ResourceHolder<CellsDigitalSignatureSearch>
        implements Searcher {
    @Override
    public SearchResult search(SearchResult result, SearchHandler handler) {
        // A null result is replaced, so callers get a result back even when no signatures exist.
        if (result == null) {
            result = new SearchResult();
        }
        aI signatures = c.as(handler, DocumentOperation.class).getDocument2().dxI();
        // When the collection is null nothing is added and the result is returned as it came in.
        if (signatures != null) {
            for (aH signature : (Iterable<aH>) signatures) {
                result.add(new CellsDigitalSignature(signature));
            }
        }
        return result;
    }

    @Override
    protected Class<CellsDigitalSignatureSearch> getClazz() {
        return CellsDigitalSignatureSearch.class;
    }


    /**
     * Passes this class to the inherited getOrCreate, matching getClazz.
     */
    public static CellsDigitalSignatureSearch instance() {
        return getOrCreate(CellsDigitalSignatureSearch.class);
    }
}
