package com.belvovio.signature.internal.barcode;

import com.belvovio.signature.internal.arrays.Releasable;

/**
 * Represents abstract class for easy access to low-level pen capabilities.
 */
public interface Pen extends Releasable {
}
