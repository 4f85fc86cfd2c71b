/*
 * Declares a character destination that takes single characters or array ranges and reports when
 * it is full.
 */
package com.aspose.email;

interface CharSink {

	void writeChar(int ch);

	void writeChars(char[] chars, int offset, int charCount);

	boolean isFull();

}
