/*
 * A math object of type 26. Beyond what its base allows, it accepts ShapeSource children (node
 * type 33) whose math object type is 24 or 25. Any other node is rejected, including a type-33
 * node with a different math type.
 */
package com.belvovio.signature.internal.fields;

final class MathFractionNode extends MathObjectBase {
    @Override
    final boolean isValidChild(Node3 node) {
        if (super.isValidChild(node)) {
            return true;
        }
        if (node.getNodeType() == 33) {
            int mathObjectType = ((ShapeSource) node).getMathObject().getMathObjectType();
            if (mathObjectType != 24) {
                if (mathObjectType != 25) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    final int getMathObjectType() {
        return 26;
    }
}
