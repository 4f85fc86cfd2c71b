package com.belvovio.signature.internal.pdf;

/**
* A kid of a structure element.
*/
abstract class StructKid {
    /**
     * Writes the kid dictionary.
     * 
     * @param output The kid output.
     */
    public abstract void writeKid(Output output) throws Exception;

    /**
     * Prepares the required paintable objects.
     * 
     * @param output The visitor executor.
     */
    public abstract void prepareKid(Executor output) throws Exception;
}
