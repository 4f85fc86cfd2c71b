/*
 * Reads the attributes of the reader's current element into packed values or into shape defaults.
 * readOffset and readExtent walk the attributes, pick their two values by position in one shared
 * name table, and pack the two ints into a long. readLocks maps boolean lock attributes to numeric
 * shape-property ids on a ShapeDefaults, then returns to the element and walks its children.
 * Unmatched attributes are ignored, and a missing value stays 0.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.common.PackedSize;

final class ShapeXmlReader
{

    /**
     * Every switch below matches by position in this array, so reordering or inserting a name
     * shifts the cases, e.g. cx is index 2 and cy index 3.
     */
    private final static ElementNameTable LOCK_ATTRIBUTES = new ElementNameTable(new String[]
            {
                "x", "y", "cx", "cy", "l", "t", 
                "r", "b", "noAdjustHandles", "noChangeArrowheads", "noChangeAspect", "noDrilldown", "noChangeShapeType", "noCrop", 
                "noEditPoints", "noGrp", "noMove", "noResize", "noRot", "noSelect", 
                "a", "extLst"
            });

    /**
     * x and y are read as double measures with the compatibility options and rounded to ints; an
     * absent attribute stays 0, so an element with only y yields (0, y).
     */
    static long readOffset(WmlElementReader reader, CompatibilityOptions compatibility)
    {
        int x = 0;
        int y = 0;
        while (reader.moveToNextAttribute())
        {
            switch (LOCK_ATTRIBUTES.indexOf(reader.getLocalName()))
            {
                case 0: // '\0'
                    x = MathHelper.roundToInt(reader.readDoubleMeasure(compatibility));
                    break;

                case 1: // '\001'
                    y = MathHelper.roundToInt(reader.readDoubleMeasure(compatibility));
                    break;

                default:
                    reader.getLocalName();
                    break;
            }
        }
        return Adapters.packPoint(x, y);
    }

    /**
     * Unlike readOffset, cx and cy are taken as raw ints with no measure conversion or rounding,
     * and they are packed with PackedSize rather than as a point.
     */
    static long readExtent(WmlElementReader reader)
    {
        int width = 0;
        int height = 0;
        // The loop ends only at the break, when no attribute remains.
        do
        {
            if (!reader.moveToNextAttribute())
            {
                break;
            }
            switch (LOCK_ATTRIBUTES.indexOf(reader.getLocalName()))
            {
                case 2: // '\002'
                    width = reader.getIntValue();
                    break;

                case 3: // '\003'
                    height = reader.getIntValue();
                    break;

                default:
                    reader.getLocalName();
                    break;
            }
        }
        while (true);
        return PackedSize.pack(width, height);
    }

    /**
     * Each recognised lock attribute writes its boolean to one fixed property id, e.g.
     * noChangeAspect (index 10) writes property 120; coordinate names and unknown attributes leave
     * the defaults untouched.
     */
    static void readLocks(WmlElementReader reader, ShapeDefaults defaults)
    {
        String localName;
        while (reader.moveToNextAttribute())
        {
            switch (LOCK_ATTRIBUTES.indexOf(reader.getLocalName()))
            {
                case 8: // '\b'
                    defaults.setShapeProperty(126, reader.getBoolValue());
                    break;

                case 9: // '\t'
                    defaults.setShapeProperty(4140, reader.getBoolValue());
                    break;

                case 10: // '\n'
                    defaults.setShapeProperty(120, reader.getBoolValue());
                    break;

                case 11: // '\013'
                    defaults.setShapeProperty(4142, reader.getBoolValue());
                    break;

                case 12: // '\f'
                    defaults.setShapeProperty(828, reader.getBoolValue());
                    break;

                case 13: // '\r'
                    defaults.setShapeProperty(123, reader.getBoolValue());
                    break;

                case 14: // '\016'
                    defaults.setShapeProperty(124, reader.getBoolValue());
                    break;

                case 15: // '\017'
                    defaults.setShapeProperty(127, reader.getBoolValue());
                    break;

                case 16: // '\020'
                    defaults.setShapeProperty(121, reader.getBoolValue());
                    break;

                case 17: // '\021'
                    defaults.setShapeProperty(4141, reader.getBoolValue());
                    break;

                case 18: // '\022'
                    defaults.setShapeProperty(119, reader.getBoolValue());
                    break;

                case 19: // '\023'
                    defaults.setShapeProperty(122, reader.getBoolValue());
                    break;

                // Attribute a (index 20) is matched but sets nothing.
                case 20: // '\024'
                    break;

                default:
                    reader.getLocalName();
                    break;
            }
        }

        // Moves the cursor from the last attribute back to the element, whose name is then passed
        // to moveToNextChild for the child walk.
        reader.moveToElement();
        localName = reader.getLocalName();
        while (reader.moveToNextChild(localName))
        {
            // An extLst child (index 21) is passed over without calling skipElement, while every
            // other child is skipped whole.
            switch (LOCK_ATTRIBUTES.indexOf(reader.getLocalName()))
            {
                case 21: // '\025'
                    break;

                default:
                    reader.getLocalName();
                    reader.skipElement();
                    break;
            }
        }
    }
}
