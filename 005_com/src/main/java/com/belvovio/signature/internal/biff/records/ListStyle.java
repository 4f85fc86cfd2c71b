/*
 * Declares a copyable style that exposes an ImageData and a FillStyle.
 */
package com.belvovio.signature.internal.biff.records;

interface ListStyle extends com.belvovio.signature.internal.office.biff.records.runtime.system.Copyable {
    ImageData getImage();

    FillStyle getFillStyle();
}
