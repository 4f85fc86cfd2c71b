/*
 * A releasable path. PathHandle maps its value to the shape width.
 */
package com.belvovio.signature.internal.barcode;

import com.belvovio.signature.internal.arrays.Releasable;

public interface PathElement extends Releasable {
    float getValue();

    void setValue(int penHandle);
}
