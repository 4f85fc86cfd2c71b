/*
 * Builds a DrawingShape from an ellipse-like element and appends it to the parent. It reads
 * attributes first, then the graphic style into strokeStyle, then child elements. Finally it
 * applies the stroke defaults and copies the shadow defaults onto the shape. The importer's
 * inside-shape flag stays set from the start until the shape is appended.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;

final class EllipseParser
{
    /**
     * Index 0 ("r") is warned about only for circles. Indexes 1 to 7 are always reported as
     * unsupported.
     */
    private static final ElementNameTable ATTRIBUTE_NAMES = new ElementNameTable(
            "r",
            "end-angle",
            "kind",
            "start-angle",
            "cx",
            "cy",
            "rx",
            "ry"
    );

    static void parseEllipse(OdfImporter importer, CompositeNode parent, RunProperties2 extraParaProperties, String parentName) throws Exception
    {
        importer.setInsideShape(true);

        String elementName = importer.getReader().getLocalName();
        DrawingShape shape = new DrawingShape(importer.getDocument());
        if (extraParaProperties != null)
        {
            // The caller's extra paragraph properties are copied onto the new shape's paragraph.
            extraParaProperties.copyTo(shape.getParagraph());
        }

        ShapeDefaults strokeStyle = new ShapeDefaults();
        ShapeDefaults shadowStyle = new ShapeDefaults();
        // The shadow defaults start with one preset value, which attributes and children may still
        // change before they are copied to the shape.
        shadowStyle.set(4155, 3);

        // Read the shape attributes.
        importer.setCurrentStyleName(null);
        XmlReader reader = importer.getReader();
        while (reader.moveToNextAttribute())
        {
            // Attributes the importer recognises as shape attributes are consumed here and skip
            // the switch.
            if (importer.readShapeAttribute(importer, shadowStyle, parentName))
            {
                continue;
            }

            switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
            {
                case 0:
                    // For any other parent name, "r" is ignored without a warning.
                    if ("circle".equals(parentName))
                    {
                        importer.warnUnsupported(1, false, parentName);
                    }
                    break;
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                    importer.warnUnsupported(256, false, parentName);
                    break;
                default:
                    importer.warnUnknownAttribute(parentName, reader.getLocalName());
                    break;
            }
        }

        // Fills strokeStyle, which is applied to the shape only after the children are read.
        FrameReader.readGraphicStyle(importer, strokeStyle);

        // Check for children tags.
        while (importer.getReader().moveToNextChild(elementName))
        {
            if (OdfImporter.readShapeChild(importer, shape)
                    || importer.readDefaultsChild(shadowStyle))
            {
                continue;
            }

            // Children that neither reader consumed and that are not on the unsupported list get
            // no warning.
            if (OdfImporter.isUnsupportedChild(importer.getReader().getLocalName()))
            {
                importer.warnUnsupported(1, true, elementName);
            }
        }

        // Stroke defaults are applied first, then the shadow defaults are copied into the shape's
        // defaults.
        shape.applyDefaults(strokeStyle);
        shadowStyle.copyTo(shape.getDefaults());
        parent.appendChild(shape);
        importer.setInsideShape(false);
    }
}
