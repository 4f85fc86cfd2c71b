/*
 * Reads a draw:g element into a Paragraph node that serves as the group container. Attributes are
 * read first, with z-index stored on the shape and the other listed names reported. The graphic
 * style and run properties are merged in, child elements are read into the group, and the group's
 * bounds are computed from its children before it is appended to the parent. A group with no
 * children is not appended when the parent is a Paragraph.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.common.MathHelper2;

/**
 * Reader for the &lt;draw:g&gt; element.
 */
final class GroupShapeReader {

    static void readGroupShape(OdfImporter odf, CompositeNode parent, RunProperties2 runProps) throws Exception {
        Paragraph shape = new Paragraph(odf.getDocument());
        XmlReader reader = odf.getReader();

        while (reader.hasNext()) {
            if (odf.handleCommonElement(reader)) {
                continue;
            }
            if (odf.handleShapeAttribute(odf, shape.getShapeAttributes(), "draw:g")) {
                continue;
            }
            switch (drawGroupNames.indexOf(reader.getLocalName())) {
                case 0: //z-index
                    // z-index is kept as the reader's raw object value under key 4154 rather than
                    // reported.
                    shape.getShapeAttributes().setValue(4154, reader.getObjectValue());
                    break;
                case 1: //caption-id
                case 2: //class-names
                case 3: //id
                case 4: //name
                case 5: //style-name
                case 6: //y
                case 7: //end-cell-address
                case 8: //end-x
                case 9: //end-y
                case 10: //table-background
                case 11: //anchor-page-number
                    odf.report(256, false, "g");
                    break;
                default:
                    odf.reportUnknown("g", reader.getLocalName());
                    break;
            }
        }

        ShapeGeometry geometry = (ShapeGeometry) odf.getStyles().find(odf.getStyleKey(), "graphic", odf.getStyleScope(), true);
        if (geometry != null && geometry.getProperties() != null) {
            geometry.getProperties().mergeInto(shape.getShapeAttributes());
        }
        if (runProps != null) {
            runProps.mergeInto(shape.getRunAttributesStore());
        }

        reader = odf.getReader();
        // A child that readCommonProps handles turns on content skipping in the importer; a known
        // but unhandled element is reported unless the group's attributes call for skipping it.
        while (reader.hasChildAt("g", 7)) {
            if (OdfImporter.readCommonProps(odf, shape, runProps, null, "g")) {
                odf.setSkipContent(true);
            } else if (!odf.shouldSkip(shape.getShapeAttributes()) && OdfImporter.isKnownElement(reader.getLocalName())) {
                odf.report(1, true, "g");
            }
        }

        if (shape.getChildren().getCount() > 0 || !(parent instanceof Paragraph)) {


            if (shape.getChildren().getCount() > 0) {
                // The bounds start at opposite extremes, so the first child sets every edge and
                // later children can only widen them. Children spanning left 10 to 110 and top 20
                // to 70 give width 100 and height 50, with left 10 and top 20. The int casts
                // truncate, so a span of 100.9 gives 100.
                double left = Double.MAX_VALUE;
                double top = Double.MAX_VALUE;
                double right = -Double.MAX_VALUE;
                double bottom = -Double.MAX_VALUE;

                for (CmapEntry current : (Iterable<CmapEntry>) shape.getChildren()) {
                    left = Math.min(current.getLeft(), left);
                    top = Math.min(current.getTop(), top);
                    right = Math.max(current.getRight(), right);
                    bottom = Math.max(current.getBottom(), bottom);
                }

                // the packed size holds the width in the low and the height in the high 32 bits
                long size = MathHelper2.packSize((int) (right - left), (int) (bottom - top));

                // Width and height are set only when either packed half is positive; a zero-area
                // union leaves them untouched here.
                if ((int) (size >>> 32) > 0 || (int) size > 0) {
                    shape.setSizeLong(size);
                    shape.setWidth((int) size);
                    shape.setHeight((int) (size >>> 32));
                }

                shape.setLeftInt((int) left);
                shape.setTopInt((int) top);
                shape.setLeft(shape.getDefaultLeft());
                shape.setTop(shape.getDefaultTop());
            }

            parent.appendChild(shape);


        }
    }

    private static final ElementNameTable drawGroupNames = new ElementNameTable(
            new String[]{
                    "z-index",
                    "caption-id",
                    "class-names",
                    "id",
                    "name",
                    "style-name",
                    "y",
                    "end-cell-address",
                    "end-x",
                    "end-y",
                    "table-background",
                    "anchor-page-number"
            });


}
