/*
 * Interface with no members, so implementing it adds no methods.
 */
package com.belvovio.signature.internal.components.graphics.imaging.internal.markers;

public interface Marker {
}
