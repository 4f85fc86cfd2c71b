/*
 * Empty class whose only content is the SystemMarker annotation.
 */
package com.belvovio.signature.internal.drawing;

import com.belvovio.signature.internal.drawing.system.SystemMarker;

@SystemMarker
public class ObjectMarker {
}
