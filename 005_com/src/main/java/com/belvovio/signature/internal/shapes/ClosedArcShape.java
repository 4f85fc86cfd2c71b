/*
 * Arc with a closed flag, false by default and exposed only through a getter.
 */
package com.belvovio.signature.internal.shapes;

import com.belvovio.signature.internal.core.api.imaging.system.TypeAttribute;

@TypeAttribute
public final class ClosedArcShape extends Arc {
    private boolean closed;

    public boolean isClosed() {
        return closed;
    }
}
