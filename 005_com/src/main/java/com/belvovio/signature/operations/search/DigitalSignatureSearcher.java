/*
 * Gathers the entries iag yields from the DocumentContext's Z and adds each non-null V to the
 * result, wrapped in a WordsDigitalSignature.
 */
package com.belvovio.signature.operations.search;

import com.belvovio.signature.dispatch.SearchHandler;
import com.belvovio.signature.dispatch.Searcher;
import com.belvovio.signature.operations.DocumentContext;
import com.belvovio.signature.domain.SearchResult;
import com.belvovio.signature.domain.ResourceHolder;
import com.belvovio.signature.domain.signatures.digital.WordsDigitalSignature;
import com.belvovio.signature.internal.c.a.ms.c.c;
import com.belvovio.signature.internal.fields.V;
import com.belvovio.signature.internal.fields.Z;

public class DigitalSignatureSearcher extends ResourceHolder<DigitalSignatureSearcher> implements Searcher {

    @Override
    public SearchResult search(SearchResult result, SearchHandler context)
    {
        // A null result is replaced with a new SearchResult, so a caller may pass null and still
        // get back the collected signatures.
        if (result == null)
            result = new SearchResult();
        Z document = c.as(context, DocumentContext.class).getDocument();
        for (V setting : document.iag())
        {
            // Null entries are skipped rather than wrapped, so only present values reach the
            // result.
            if (setting != null)
                result.add(new WordsDigitalSignature(setting));
        }

        return result;
    }

    @Override
    protected Class<DigitalSignatureSearcher> getClazz() {
        return DigitalSignatureSearcher.class;
    }

    public static DigitalSignatureSearcher create(){
        return getOrCreate(DigitalSignatureSearcher.class);
    }
}
