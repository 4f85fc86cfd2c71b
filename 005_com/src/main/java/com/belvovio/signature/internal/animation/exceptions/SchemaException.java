/*
 * Marker subclass of XmlSchemaException that adds nothing of its own.
 */
package com.belvovio.signature.internal.animation.exceptions;

public class SchemaException extends XmlSchemaException {
}
