/*
 * Marker subclass of NotSupportedException2 that declares no members of its own.
 */
package com.belvovio.signature.internal.animation.exceptions;

public class GenericSystemException extends NotSupportedException2 {

}
