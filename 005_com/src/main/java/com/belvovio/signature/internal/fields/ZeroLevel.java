package com.belvovio.signature.internal.fields;

/**
 * Shared instance of type 0; the private constructor keeps it the only one.
 */
final class ZeroLevel extends ValueNode {
    static ZeroLevel instance = new ZeroLevel();

    private ZeroLevel() {
    }

    @Override final int getType() {
        return 0;
    }
}
