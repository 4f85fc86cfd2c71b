/*
 * Declares an ordered step: getOrder gives its int order, execute runs it on a process.
 */
package com.belvovio.signature.domain.interfaces;

import com.belvovio.signature.dispatch.SignatureProcess;

public interface SignatureProcessor {

    int getOrder();

    Object execute(SignatureProcess process) throws Exception;
}
