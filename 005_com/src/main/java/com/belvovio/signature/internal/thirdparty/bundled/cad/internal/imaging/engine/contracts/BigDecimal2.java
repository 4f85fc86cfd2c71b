/*
 * Declares one visit callback that takes a scan context and returns nothing.
 */
package com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.engine.contracts;

import com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.engine.core.ScanContext;

public interface BigDecimal2 {
    void visit(ScanContext buffer);
}
