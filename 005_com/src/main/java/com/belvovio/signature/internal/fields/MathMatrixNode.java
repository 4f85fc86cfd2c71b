/*
 * A math object of type 19 that accepts only ShapeSource children of math type 20. It stores
 * matrix layout values under keys 15230 to 15500 and keeps a MatrixSettings object outside the
 * property map.
 */
package com.belvovio.signature.internal.fields;

final class MathMatrixNode extends MathObjectBase {
    @Override
    final boolean isValidChild(Node3 node) {
        return node.getNodeType() == 33 && ((ShapeSource) node).getMathObject().getMathObjectType() == 20;
    }

    @Override
    final PropertyMap deepCopy() {
        MathMatrixNode mathMatrixNode = (MathMatrixNode) super.deepCopy();
        // Gives the clone the result of matrixSettings.copy() instead of the field as the base
        // copy left it. MatrixSettings is not part of the property map.
        mathMatrixNode.matrixSettings = this.matrixSettings.copy();
        return mathMatrixNode;
    }

    @Override
    final int getMathObjectType() {
        return 19;
    }

    final void setRowSpacing(int i) {
        setProperty(15230, i, i != 2);
    }

    final int getColumnCount() {
        return ((Integer) getProperty(15500)).intValue();
    }

    final void setColumnCount(int i) {
        setProperty(15500, i, i != 0);
    }

    final void setColumnGap(int i) {
        setProperty(15490, i, i != 0);
    }

    final void setColumnWidth(int i) {
        // Widths above 31680 are clamped, so 40000 is stored as 31680. The third argument is then
        // true for any nonzero width.
        if (i > 31680) {
            i = 31680;
        }
        setProperty(15480, i, i != 0);
    }

    final void setHidePlaceholders(boolean z) {
        setProperty(15470, z, z);
    }

    final void setRowGap(int i) {
        setProperty(15270, i, i != 0);
    }

    final void setColumnSpacing(int i) {
        setProperty(15260, i, i != 0);
    }

    final MatrixSettings getSettings() {
        return this.matrixSettings;
    }

    private MatrixSettings matrixSettings = new MatrixSettings();
}
