/*
 * Common contract: turn a text into an array of codeword bytes.
 */
package com.belvovio.signature.internal.barcode.impl.datamatrix;

public interface Encoder {
   byte[] encode(String codetext);
}
