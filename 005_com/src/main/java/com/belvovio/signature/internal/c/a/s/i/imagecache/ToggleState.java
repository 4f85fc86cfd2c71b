/*
 * Holds an enabled flag, read through isEnabled, and a PathFlags created on construction.
 */
package com.belvovio.signature.internal.c.a.s.i.imagecache;

public class ToggleState {
    private boolean enabled;
    private PathFlags state;

    public ToggleState() {
        state = new PathFlags();
    }

    public final boolean isEnabled() {
        return enabled;
    }
}
