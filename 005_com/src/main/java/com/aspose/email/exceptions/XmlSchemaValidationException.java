/*
 * A schema exception subtype with only the implicit constructor, which takes the parent's default
 * schema-error message.
 */
package com.aspose.email.exceptions;

public class XmlSchemaValidationException extends XmlSchemaException {
}
