/*
 * Overflow-family exception that carries a fixed divide-by-zero message and no other state.
 */
package com.belvovio.signature.internal.c.a.ms.convert;

public class DivideByZeroException extends OverflowException2
{
    public DivideByZeroException()
    {
        super("Attempted to divide by zero.");
    }
}
