/*
 * Holds parser flags and a byte version counter that bump and reset increment, wrapping on
 * overflow.
 */
package com.aspose.email;

class ParserState {
    private byte version;

    final void bump() { version = (byte) (version + 1); }

    void reset(boolean force) {
        forced = force;
        locked = false;
        dirty = false;
        // A forced reset leaves the state inactive; otherwise it becomes active.
        active = !forced;
        version = (byte) (version + 1);
    }

    final void touch() {}

    private boolean active;

    final boolean isActive() { return this.active; }

    private boolean dirty;

    final boolean isDirty() { return this.dirty; }

    private boolean locked;

    final boolean isLocked() { return this.locked; }

    private boolean forced;
}
