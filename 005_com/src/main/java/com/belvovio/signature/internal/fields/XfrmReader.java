/*
 * Reads a DrawingML xfrm or txXfrm element into a transform object. Flip and rotation come from
 * the element's own attributes, then the child loop fills size and offset, and for xfrm also the
 * saved child size and offset. Both entry points return null for a wrongly named element;
 * otherwise they construct a private reader that carries the element and compatibility options
 * through the helpers.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;

final class XfrmReader extends ShapeTagMapper {

    /**
     * Names at positions 0 to 3 select the cases of each child switch.
     */
    private static final ElementNameTable tagIndex = new ElementNameTable("ext", "off", "chExt", "chOff");

    private WmlElementReader element;

    private CompatibilityOptions context;

    private XfrmReader(WmlElementReader element, CompatibilityOptions context) {
        this.element = element;
        this.context = context;
    }

    static ShapeBounds2 parse(WmlElementReader element, CompatibilityOptions context) {
        if (!"xfrm".equals(element.getLocalName())) return null;

        final XfrmReader reader = new XfrmReader(element, context);

        final ShapeBounds2 item = new ShapeBounds2();
        ShapeBounds2 bounds = item;
        XfrmReader xfrmReader = reader;
        // Flip and rotation are applied before any child is read.
        xfrmReader.applyFlipAndRotation(bounds);
        while (xfrmReader.element.isElement("xfrm")) {
            switch (tagIndex.indexOf(xfrmReader.element.getLocalName())) {
                case 0: //ext:
                    xfrmReader.applyExtent(bounds);
                    break;

                case 1: //off:
                    xfrmReader.applyOffset(bounds);
                    break;

                case 2: //chExt:
                    // Child extent and offset go to the saved fields of ShapeBounds2 rather than
                    // to the main size and position.
                    bounds.setSavedWidth(xfrmReader.element.readDouble("cx", 0));
                    bounds.setSavedHeight(xfrmReader.element.readDouble("cy", 0));
                    break;

                case 3: //chOff:
                    bounds.setSavedX(xfrmReader.element.readDoubleValue("x", 0, xfrmReader.context));
                    bounds.setSavedY(xfrmReader.element.readDoubleValue("y", 0, xfrmReader.context));
                    break;

                default:
                    skipUnknownTag(xfrmReader.element);
            }
        }
        return item;
    }

    static ShapeTransform3 parseTxXfrm(WmlElementReader element, CompatibilityOptions context) {
        if (!"xfrm".equals(element.getLocalName()) && !"txXfrm".equals(element.getLocalName()))
            return null;
        final XfrmReader reader = new XfrmReader(element, context);

        final ShapeTransform3 item = new ShapeTransform3();
        ShapeTransform3 transform = item;
        XfrmReader xfrmReader = reader;
        String localName = xfrmReader.element.getLocalName();
        xfrmReader.applyFlipAndRotation(transform);
        // The loop condition uses the name captured at entry, so xfrm and txXfrm share this
        // reader; chExt and chOff have no case here and are skipped.
        while (xfrmReader.element.isElement(localName)) {
            switch (tagIndex.indexOf(xfrmReader.element.getLocalName())) {
                case 0: //ext:
                    xfrmReader.applyExtent(transform);
                    break;

                case 1: //off:
                    xfrmReader.applyOffset(transform);
                    break;

                default:
                    skipUnknownTag(xfrmReader.element);
            }
        }
        return item;
    }

    private void applyFlipAndRotation(ShapeTransform3 item) {
        // fv holds flipH and fh holds flipV; later setters override earlier ones, so both flags
        // together give 3.
        final boolean fv = element.readBoolean("flipH", false);
        final boolean fh = element.readBoolean("flipV", false);
        // 1 = horizontal, 2 = vertical, 3 = both
        if (fv)
            item.setFlipOrientation(1);
        if (fh)
            item.setFlipOrientation(2);
        if (fv && fh)
            item.setFlipOrientation(3);
        // Rotation is normalized before it is stored; a missing rot reads as 0.
        item.setRotation(Angle.normalize(element.readDouble("rot", 0)));
    }

    /**
     * Offsets are read with the compatibility options, while extents use plain readDouble; both
     * default to 0.
     */
    private void applyOffset(ShapeTransform3 item) {
        item.setX(element.readDoubleValue("x", 0, context));
        item.setY(element.readDoubleValue("y", 0, context));
    }

    private void applyExtent(ShapeTransform3 item) {
        item.setWidth(element.readDouble("cx", 0));
        item.setHeight(element.readDouble("cy", 0));
    }
}
