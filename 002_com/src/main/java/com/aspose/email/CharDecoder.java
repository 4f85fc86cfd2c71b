/*
 * Declares a decoder that takes characters one at a time, writes decoded characters into caller
 * arrays with a count, and converts byte arrays.
 */
package com.aspose.email;

interface CharDecoder {

	boolean isComplete();

	boolean accepts(char value);

	boolean decodeChar(char ch, char[] result, int[] resultCount, int bufferSize);

	byte[] decodeBytes(byte[] bytes);

}
