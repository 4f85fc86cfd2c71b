package com.belvovio.signature.internal.pdf;

/**
 * Package-private interface that processes with an Executor under the given Options.
 */
interface Processor
{
    void process(final Executor p0, final Options p1) throws Exception;
}
