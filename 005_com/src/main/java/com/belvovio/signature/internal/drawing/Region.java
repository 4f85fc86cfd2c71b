package com.belvovio.signature.internal.drawing;

import com.belvovio.signature.internal.drawing.internal.Exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.c.a.i.internal.bytes.SerializationCloner;
import com.belvovio.signature.internal.c.a.i.internal.bytes.ValueBox;
import com.belvovio.signature.internal.drawing.internal.regions.MatrixItem;
import com.belvovio.signature.internal.drawing.internal.regions.PathCopyItem;
import com.belvovio.signature.internal.drawing.internal.regions.PathItem;
import com.belvovio.signature.internal.drawing.internal.regions.RectangleItem;
import com.belvovio.signature.internal.drawing.internal.regions.RegionItem;
import com.belvovio.signature.internal.drawing.system.collections.Generic.ObjectList;

/**
 * Describes the interior of a graphics shape composed of rectangles and paths.
 */
@com.belvovio.signature.internal.drawing.system.SerializableAttribute
public final class Region {

    /**
     * Items are kept in the order they were added. Each one wraps a clone or a newly built copy of
     * its source, so later changes by the caller do not reach this region.
     */
    private final ObjectList<ValueBox> items = new ObjectList<>();

    /**
     * Initializes a new instance of the {@link Region} class.
     */
    public Region() {
    }

    /**
     * Initializes a new instance of the {@link Region} class from the specified {@link Rectangle2}.
     *
     * @param rect The rectangle the region starts with.
     */
    public Region(Rectangle2 rect) {
        // The integer rectangle is converted to float coordinates before it is stored.
        items.addItem(new RectangleItem(RectangleF.FromRectangle(rect).copy()));
    }

    /**
     * Initializes a new instance of the {@link Region} class from the specified {@link GraphicsPath}.
     *
     * @param path The path the region starts with.
     */
    public Region(GraphicsPath path) {
        if (path == null) {
            throw new ArgumentNullException2("path");
        }
        // The starting path is stored as a PathItem, while paths added later become PathCopyItem.
        // The item kind separates the initial shape from added paths.
        items.addItem(new PathItem(path.clonePath()));
    }

    /**
     * Gets the items added to this region.
     *
     * @return The array of {@link ValueBox} items of this region.
     */
    public ValueBox[] getPaths() {
        ValueBox[] array = items.toArray(new ValueBox[0]);
        return array;
    }

    /**
     * Creates an exact copy of this {@link Region} object.
     *
     * @return The cloned region.
     */
    public Region Clone() {
        // Deep copy through serialization, so nested items are duplicated too. This relies on the
        // region and every item type being serializable.
        return (Region) SerializationCloner.deepClone(this);
    }

    /**
     * Adds a copy of the specified region to this region.
     *
     * @param region The region to add.
     */
    public void AddRegion(
            Region region) {
        if (region == null) {
            throw new ArgumentNullException2("region");
        }
        // Stores a clone taken now, so adding a region to itself captures its current items, and
        // later changes to the argument are not seen.
        items.addItem(new RegionItem(region.Clone()));
    }

    /**
     * Adds a copy of the specified path to this region.
     *
     * @param path The path to add.
     */
    public void AddPath(GraphicsPath path) {
        if (path == null) {
            throw new ArgumentNullException2("path");
        }
        items.addItem(new PathCopyItem(path.clonePath()));
    }

    /**
     * Adds a copy of the specified transform matrix to this region.
     *
     * @param matrix The matrix to add.
     */
    public void AddTransform(Matrix matrix) {
        if (matrix == null) {
            throw new ArgumentNullException2("matrix");
        }

        // A new Matrix is built from the six elements, so later changes to the caller's matrix do
        // not alter this region.
        items.addItem(
                new MatrixItem(
                        new Matrix(matrix.getM11(), matrix.getM12(), matrix.getM21(),
                                matrix.getM22(), matrix.getM31(), matrix.getM32())));
    }
}
