/*
 * Tracks two toggles, a bidi flag and a second flag, plus a pinned mode number, and getMode
 * reduces them to a value from 0 to 4. setModeOne, setModeTwo and setModeThree reset everything
 * and pin the mode. The toggle calls and setFlagB unpin it back to 0, and getMode then reports 4
 * when isModeReady holds. A pinned mode survives the first endToken call, because pendingReset is
 * false, and is cleared on the second.
 */
package com.belvovio.signature.internal.fields;

final class RtfFlagState {
    private boolean bidi;
    private boolean toggleA;
    private boolean flagB;
    private boolean toggleB;
    private int modeCounter;
    private boolean pendingReset;

    final void reset() {
        this.bidi = false;
        this.toggleA = false;
        this.flagB = false;
        this.toggleB = false;
        this.pendingReset = true;
        this.modeCounter = 0;
    }

    final void endToken() {
        if (this.pendingReset) {
            this.modeCounter = 0;
        }
        this.pendingReset = true;
    }

    final void toggleFlagA() {
        this.modeCounter = 0;
        this.toggleA = !this.toggleA;
        this.bidi = false;
    }

    final void toggleFlagBidi() {
        this.modeCounter = 0;
        this.toggleA = !this.toggleA;
        this.bidi = true;
    }

    final void setFlagB(boolean v) {
        this.modeCounter = 0;
        this.toggleB = !this.toggleB;
        this.flagB = v;
    }

    final void setModeOne() {
        reset();
        this.modeCounter = 1;
        this.pendingReset = false;
    }

    final void setModeTwo() {
        reset();
        this.modeCounter = 2;
        this.pendingReset = false;
    }

    final void setModeThree() {
        reset();
        this.modeCounter = 3;
        this.pendingReset = false;
    }

    /**
     * True only with no pinned mode, bidi or flagB set, and not both toggles on unless bidi equals
     * flagB; e.g. bidi true, flagB false and both toggles on gives false.
     */
    final boolean isModeReady() {
        if (this.modeCounter == 0
                && (this.bidi || this.flagB)
                && (!this.toggleA || !this.toggleB || this.bidi == this.flagB)) {
            return true;
        }
        return false;
    }

    final boolean getBidi() {
        return bidi;
    }

    final int getMode() {
        switch (this.modeCounter) {
        case 1:
            return 1;
        case 2:
            return 2;
        case 3:
            return 3;
        default:
            break;
        }
        if (isModeReady()) {
            return 4;
        }
        return 0;
    }
}
