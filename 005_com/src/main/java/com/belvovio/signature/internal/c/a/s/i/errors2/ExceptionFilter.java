/*
 * Predicate that tests a SignatureException and reports whether it matches.
 */
package com.belvovio.signature.internal.c.a.s.i.errors2;

public interface ExceptionFilter
{
    boolean matches(SignatureException exp);
}
