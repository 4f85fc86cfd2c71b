/*
 * Single shared ValueNode whose getType is 9; the private constructor keeps instance as the only
 * object.
 */
package com.belvovio.signature.internal.fields;

final class NineLevel extends ValueNode {
    static NineLevel instance = new NineLevel();

    private NineLevel() {
    }

    @Override final int getType() {
        return 9;
    }
}
