package com.belvovio.signature.internal.core.recognition.barcode.engine.binding;

/**
 * Root interface for tile markers.
 */
public interface TileMarker {
}
