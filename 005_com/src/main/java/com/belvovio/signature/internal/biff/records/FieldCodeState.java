/*
 * Base for parser states; execute returns 1 to keep runStates looping.
 */
package com.belvovio.signature.internal.biff.records;

abstract class FieldCodeState
{
    public FieldCodeParser context;

    public abstract int execute(String[] items) throws Exception;
}
