/*
 * Container of type 0x7F8 that lists its PictureBlipRecord children in child order.
 */
package com.belvovio.signature.internal.binary.records;

/// <summary>
/// Represent set of shape properties within the file.
/// </summary>
public class ShapeOptionsContainer extends EvalContext {
    private static final int[] childTypes = new int[]{0x7F9, Integer.MAX_VALUE};

    public ShapeOptionsContainer() {
        getHeader().setType(0x7F8);
    }

    /// Get shapes from the options container.
    public final PictureBlipRecord[] getShapes() {
        // A container with no children returns null, while one whose children include no
        // PictureBlipRecord returns an empty array.
        if (getChildren().size() > 0) {
            // The first pass counts matches to size the array exactly and the second fills it in
            // order; both passes must use the same test or the indexes go wrong.
            int count = 0;

            for (int i = 0; i < getChildren().size(); i++) {
                if (getChildren().get_Item(i) instanceof PictureBlipRecord) {
                    ++count;
                }
            }

            PictureBlipRecord[] shapes = new PictureBlipRecord[count];

            count = 0;

            for (int i = 0; i < getChildren().size(); i++) {
                if (getChildren().get_Item(i) instanceof PictureBlipRecord) {
                    shapes[count] = (PictureBlipRecord) getChildren().get_Item(i);
                    ++count;
                }
            }

            return shapes;
        }

        return null;
    }

    @Override
    protected int[] getChildTypes() {
        return childTypes;
    }
}
