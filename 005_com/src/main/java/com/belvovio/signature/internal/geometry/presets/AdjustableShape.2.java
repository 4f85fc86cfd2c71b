/*
 * Marker type with no members of its own; implementers take on only Disposable's contract.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.shaded.vendor.engine.ms.System.Disposable;

public interface AdjustableShape extends Disposable {
}
