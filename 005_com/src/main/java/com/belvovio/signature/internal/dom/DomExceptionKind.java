/*
 * Empty marker interface returned by DomExceptionDescriptor.getKind; it declares no members.
 */
package com.belvovio.signature.internal.dom;

public interface DomExceptionKind {
}
