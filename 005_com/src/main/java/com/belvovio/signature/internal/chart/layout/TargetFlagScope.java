package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.ms.System.Disposable;

/**
 * Keeps the flag of a {@link FontCodec} set while this scope is open.
 */
final class TargetFlagScope
        implements Disposable {
    private final FontCodec targetFlag;

    /**
     * Sets the flag of the specified object; {@link #dispose()} clears it again.
     *
     * @param flag An instance for operation
     */
    public TargetFlagScope(FontCodec flag) {
        targetFlag = flag;
        // Pair this with dispose, or the flag stays set. With nested scopes on one codec, the
        // first dispose already clears the flag.
        targetFlag.setFlag(true);
    }

    @Override
    public final void dispose() {
        targetFlag.setFlag(false);
    }
}
