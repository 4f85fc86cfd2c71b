/*
 * Verify handler with a settable Z that, on init, registers the instance DocumentLoader.create
 * returns as its loader.
 */
package com.belvovio.signature.operations;

import com.belvovio.signature.dispatch.VerifyHandler;
import com.belvovio.signature.internal.fields.Z;

public class WordsContext extends VerifyHandler {

    private Z document;
    public void setDocument(Z value) {
        document = value;
    }

    @Override
    public void init(){
        setLoader(DocumentLoader.create());
    }

}
