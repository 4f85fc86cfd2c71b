/*
 * Declares a final checked exception type with no fields or extra constructors.
 */
package com.aspose.tasks.private_.exceptions;

public final class PlainException extends Exception {
}
