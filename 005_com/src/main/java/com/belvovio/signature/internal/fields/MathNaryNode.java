/*
 * A math object of type 21 that accepts extra ShapeSource children of math type 24 or 25, and
 * stores operator settings under keys 15045 to 15530. The third setProperty argument is true when
 * the operator char is not code 8747 and when the spacing is not -1; for the boolean flags it
 * equals the value.
 */
package com.belvovio.signature.internal.fields;

final class MathNaryNode extends MathObjectBase {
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
        return 21;
    }

    final void setOperatorChar(char c) {
        setProperty(15045, c, ((int) c) != 8747);
    }

    final void setHideSubSup(boolean z) {
        setProperty(15210, z, z);
    }

    final void setOperatorSpacing(int i) {
        setProperty(15510, i, i != -1);
    }

    final void setGrow(boolean z) {
        setProperty(15520, z, z);
    }

    final void setSubSupGrow(boolean z) {
        setProperty(15530, z, z);
    }
}
