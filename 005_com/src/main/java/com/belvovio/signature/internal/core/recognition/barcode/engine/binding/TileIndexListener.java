/*
 * Callback interface that receives a single integer index through onIndex.
 */
package com.belvovio.signature.internal.core.recognition.barcode.engine.binding;

public interface TileIndexListener {
    void onIndex(int index);
}
