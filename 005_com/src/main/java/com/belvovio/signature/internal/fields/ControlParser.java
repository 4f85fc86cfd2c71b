/*
 * Reads a form control element. It looks up the control definition named by the element's
 * "control" attribute and converts the width and height to points on that definition. It warns
 * about the other listed attributes and about certain children. It adds a check box node when the
 * definition is a Shape2. The importer's shared reader must read the attributes before the child
 * loop moves it forward.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ElementNameTable;

final class ControlParser
{
    /**
     * Each switch case number is a position in this table: 0 is "control", 1 is width, 2 is
     * height, and 3 to 19 are unsupported, so inserting or reordering names shifts the cases.
     */
    private static final ElementNameTable ATTRIBUTE_NAMES = new ElementNameTable(
            "control",
            "width",
            "height",
            "style-name",
            "caption-id",
            "class-names",
            "id",
            "layer",
            "name",
            "text-style-name",
            "transform",
            "z-index",
            "x",
            "y",
            "end-cell-address",
            "end-x",
            "end-y",
            "table-background",
            "anchor-page-number",
            "anchor-type"
    );

    static void parseControl(OdfImporter importer, CompositeNode parent, RunProperties2 extraStyles, Style sectionStyle)
    {
        // Clears the importer's current style name before this element's attributes are read.
        importer.setCurrentStyleName(null);

        // Check if the control exists in controls collection.
        ShapeInfo shapeInfo = null;
        XmlReader reader = importer.getReader();
        // A missing attribute is looked up as the empty string. When no control matches,
        // attributes are not read and no node is created, but the children below are still
        // consumed.
        ShapeInfo info = importer.getControls().getControl(reader.getAttribute("control", ""));
        if (info != null)
        {
            shapeInfo = info;
            // Parse text:control tag.
            reader.resetAttributes();

            while (reader.moveToNextAttribute())
            {
                // Attributes the importer handles as common ones never reach the switch.
                if (importer.readCommonAttribute(reader))
                    continue;

                switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
                {
                    case 0:
                    // This attibute points to the actual control. Skip it.
                    break;
                    case 1:
                    // For example "2cm" becomes about 56.69 points; a value without one of the six
                    // known unit suffixes becomes 0.
                    shapeInfo.setWidth(LengthConverter.toPoints(reader.getValue()));
                    break;
                    case 2:
                    shapeInfo.setHeight(LengthConverter.toPoints(reader.getValue()));
                    break;
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                    case 11:
                    case 12:
                    case 13:
                    case 14:
                    case 15:
                    case 16:
                    case 17:
                    case 18:
                    case 19:
                    // Report unsupported attributes.
                    importer.warnUnsupported(256, false, "control");
                    break;
                    default:
                    // Only names absent from the table get the unknown-attribute warning.
                    importer.warnUnknownAttribute("control", reader.getLocalName());
                    break;
                }
            }
        }

        // Check for children tags.
        reader = importer.getReader();

        // This runs whether or not a control was found, so the reader always moves past the
        // element's children.
        while (reader.moveToNextChild("control"))
        {
            String localName = reader.getLocalName();
            if ("glue-point".equals(localName)
                    || "desc".equals(localName)
                    || "title".equals(localName))
            {
                // Only these three children produce a warning; every other child is skipped
                // silently.
                importer.warnUnsupported(1, true, "control");
            }
            else
                reader.skip();
        }

        // Finally create an appropriate node in the document.
        if (shapeInfo instanceof Shape2)
        {
            // Only a Shape2 definition produces a node; other matches are parsed and then dropped.
            OdfFieldTranslator.addCheckBox(importer, parent, Adapters.castAs(shapeInfo, Shape2.class), extraStyles, sectionStyle);
        }
    }
}
