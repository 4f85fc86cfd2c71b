/*
 * Declares a factory that builds a header field from a name and a value.
 */
package com.aspose.email;

interface MailHeaderFactory {
	HeaderField createHeader(String name, String value);
}
