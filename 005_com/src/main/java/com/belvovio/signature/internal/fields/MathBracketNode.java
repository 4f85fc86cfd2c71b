/*
 * A math object of type 13. Besides the children its base allows, it accepts a ShapeSource node
 * (node type 33) whose math object has type 14, and rejects every other node.
 */
package com.belvovio.signature.internal.fields;

final class MathBracketNode extends MathObjectBase {
    @Override
    final boolean isValidChild(Node3 node) {
        if (super.isValidChild(node)) {
            return true;
        }
        if (node.getNodeType() == 33) {
            if (((ShapeSource) node).getMathObject().getMathObjectType() == 14) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    final int getMathObjectType() {
        return 13;
    }
}
