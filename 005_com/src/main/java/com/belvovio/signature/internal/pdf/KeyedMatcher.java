/*
 * Package-private interface combining an Executor visit, a Candidate-and-Matrix match test and a
 * string key.
 */
package com.belvovio.signature.internal.pdf;

interface KeyedMatcher
{
    void visit(final Executor p0) throws Exception;
    
    boolean matches(final Candidate p0, final Matrix p1);
    
    String getKey();
}
