/*
 * A math object of type 1 that accepts only ShapeSource children whose math type is 0. It stores a
 * justification under key 15010, and setJustification passes true as the third argument for any
 * value but 1.
 */
package com.belvovio.signature.internal.fields;

class MathParagraphProps extends MathObjectBase {
    @Override
    final boolean isValidChild(Node3 node) {
        return node.getNodeType() == 33 && ((ShapeSource) node).getMathObject().getMathObjectType() == 0;
    }

    @Override
    final int getMathObjectType() {
        return 1;
    }

    final int getJustification() {
        return ((Integer) getProperty(15010)).intValue();
    }

    final void setJustification(int i) {
        setProperty(15010, i, i != 1);
    }
}
