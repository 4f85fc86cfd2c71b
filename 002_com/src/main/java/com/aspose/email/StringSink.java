/*
 * Extends the character sink with a method that writes a whole string.
 */
package com.aspose.email;

interface StringSink extends CharSink {
	void writeString(String value);
}
