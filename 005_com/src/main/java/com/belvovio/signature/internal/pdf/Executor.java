package com.belvovio.signature.internal.pdf;

/**
 * Runs Requests, finishes, accepts a Result and exposes an Output.
 */
public interface Executor
{
    void execute(final Request p0) throws Exception;
    
    void finish() throws Exception;
    
    void setResult(final Result p0);
    
    Output getOutput();
}
