/*
 * Abstract base for stream types; it adds nothing to DisposableBase.
 */
package com.belvovio.signature.internal.drawing;

import com.belvovio.signature.internal.drawing.system.PortedType;

@PortedType
public abstract class AbstractStream extends DisposableBase {
}
