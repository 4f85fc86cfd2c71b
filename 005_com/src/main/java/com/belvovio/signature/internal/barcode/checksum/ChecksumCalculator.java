/*
 * Single-method contract: implementations compute check characters for the data passed to their
 * constructors.
 */
package com.belvovio.signature.internal.barcode.checksum;

public interface ChecksumCalculator {

    String calculateChecksum();
}
