/*
 * Defines the contract for turning one channel's block of coefficients into decoded byte samples.
 */
package com.aspose.tasks.private_.decoding;

public interface Decoder {
	byte[] decode(short[] buffer, int channel);
}
