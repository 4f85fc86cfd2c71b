/*
 * Library exception with only the implicit no-argument constructor, so it carries no message.
 */
package com.belvovio.signature.internal.c.a.s.i.exceptions3;

public class GenericException extends LibraryException {
}
