/*
 * Extends Border with accept, which passes a scan context and an AssignmentList to the
 * implementer.
 */
package com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.engine.contracts;

import com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.engine.core.ScanContext;

public interface FormatProvider extends Border {
    void accept(ScanContext buffer, AssignmentList assignments);
}
