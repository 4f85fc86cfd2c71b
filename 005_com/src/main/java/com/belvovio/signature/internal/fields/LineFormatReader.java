/*
 * Reads a DrawingML line element into a LineProperties value. The static read method accepts only
 * ln, textOutline, uLn or hiddenLine. It copies the width, compound type, cap and alignment
 * attributes first. It then dispatches on each child's local name through the name table: fills go
 * to the fill reader, dash children build a preset or custom dash segment, head and tail ends fill
 * arrow styles, join elements set the join type and extLst goes to the extension reader. Unknown
 * children are handed to skipUnknownTag.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.StringHelper2;

final class LineFormatReader extends ShapeTagMapper
{
    private XmlReader2 reader;
    /**
     * The switch cases below use these positions: 0–3 are the fill elements, 4 prstDash, 5
     * custDash, 6 headEnd, 7 tailEnd, 8 bevel, 9 miter, 10 round, 11 extLst and 12 ds. Inserting
     * or reordering a name shifts every case.
     */
    private final static ElementNameTable knownAttributeNames = new ElementNameTable("gradFill", 
        "pattFill", "noFill", "solidFill", "prstDash", "custDash", "headEnd", "tailEnd", "bevel", "miter", "round", "extLst", "ds");
    
    private LineFormatReader(XmlReader2 xmlReader)
    {
        this.reader = xmlReader;
    }
    
    /**
     * Returns null without reading any attribute when the current element is not one of the four
     * line element names. Otherwise the reader must sit on that element so its attributes are read
     * before the child loop starts.
     */
    static LineProperties read(XmlReader2 xmlReader) throws Exception
    {
        String s;
        double width;
        
        LineFormatReader formatReader = new LineFormatReader(xmlReader);
        if (!("ln".equals((s = xmlReader.getSettings().getLocalName())) || "textOutline".equals(s) || "uLn".equals(s) || "hiddenLine".equals(s)))
        {
            return null;
        }
        
        LineProperties lineFormat = new LineProperties();
        {
            // NaN marks a missing or unparsable w attribute, so the width is only stored when one
            // was actually given.
            if (!Double.isNaN(width = (formatReader).reader.getSettings().getDouble("w", Double.NaN)))
            {
                lineFormat.setWidthEmu(width);
            }
            // An empty string stands for a missing attribute here and in the next two checks, so
            // only attributes that are present are stored.
            if (StringHelper2.isNotNullOrEmpty(s = (formatReader).reader.getSettings().getString("cmpd", "")))
            {
                lineFormat.setLineStyleIndex(ShapeTypeMap.parseCompoundLineType(s));
            }
            if (StringHelper2.isNotNullOrEmpty(s = (formatReader).reader.getSettings().getString("cap", "")))
            {
                lineFormat.setEndCap(ShapeTypeMap.parseLineCap(s));
            }
            if (StringHelper2.isNotNullOrEmpty(s = (formatReader).reader.getSettings().getString("algn", "")))
            {
                // Any algn value other than "in" stores false.
                lineFormat.setAlignInside("in".equals(s));
            }

            // The parent element name is taken once, before reading its children
            String parentName = (formatReader).reader.getSettings().getLocalName();
            // The loop repeats as long as isNamed(parentName) holds for the reader's current
            // position, and each pass handles one child by its local name.
            while ((formatReader).reader.getSettings().isNamed(parentName))
            {
                switch (knownAttributeNames.indexOf((formatReader).reader.getSettings().getLocalName()))
                {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    {
                        // gradFill, pattFill, noFill and solidFill all go to the same fill reader.
                        lineFormat.setFill(DrawingFillReader.readFill((formatReader).reader));
                        break;
                    }
                    case 5:
                    {
                        // A custDash becomes a point list: each ds child adds one point with d as
                        // X and sp as Y, and other children are skipped. parseOrZero turns a
                        // missing d or sp into 0.
                        PointListSegment colorSpace = new PointListSegment();
                        while ((formatReader).reader.getSettings().isNamed("custDash"))
                        {
                            switch (knownAttributeNames.indexOf((formatReader).reader.getSettings().getLocalName()))
                            {
                                case 12:
                                {
                                    PathPoint point = new PathPoint();
                                    point.setXCoord(UnitConverter2.parseOrZero((formatReader).reader.getSettings().getString("d", ""), formatReader.reader.getFieldFactory()));
                                    point.setYCoord(UnitConverter2.parseOrZero((formatReader).reader.getSettings().getString("sp", ""), formatReader.reader.getFieldFactory()));

                                    Adapters.addToList(colorSpace.getPoints(), point);
                                    break;
                                }
                                default:
                                {
                                    formatReader.skipUnknownTag((formatReader).reader.getSettings());
                                    break;
                                }
                            }
                        }
                        lineFormat.setDashSegment(colorSpace);
                        break;
                    }
                    case 4:
                    {
                        DashStyleFormat generator = new DashStyleFormat();
                        // A prstDash without val falls back to "solid" before it is mapped to a
                        // dash index.
                        generator.setDashIndex(ShapeTypeMap.parsePresetDash((formatReader).reader.getSettings().getString("val", "solid")));
                        lineFormat.setDashSegment(generator);
                        break;
                    }
                    case 6:
                    {
                        // headEnd and tailEnd each get a fresh style object, whose length, type
                        // and width readArrowStyle reads from the same element.
                        lineFormat.setHeadEnd(new ShapeStyle2());
                        formatReader.readArrowStyle(lineFormat.getHeadEnd());
                        break;
                    }
                    case 7:
                    {
                        lineFormat.setTailEnd(new ShapeCopy());
                        formatReader.readArrowStyle(lineFormat.getTailEnd());
                        break;
                    }
                    case 11:
                    {
                        lineFormat.setOptions(ExtLstReader.readExtLst((formatReader).reader));
                        break;
                    }
                    // Join elements map to numbers: round gives 2, miter 1, bevel 0. Only miter
                    // also reads lim, parsed to 0 when absent; if several joins appear, the last
                    // one read wins.
                    case 10:
                    {
                        lineFormat.setJoinType(2);
                        break;
                    }
                    case 9:
                    {
                        lineFormat.setJoinType(1);
                        lineFormat.setMiterLimit(UnitConverter2.parseOrZero((formatReader).reader.getSettings().getString("lim", ""), formatReader.reader.getFieldFactory()));
                        break;
                    }
                    case 8:
                    {
                        lineFormat.setJoinType(0);
                        break;
                    }
                    default:
                    {
                        formatReader.skipUnknownTag((formatReader).reader.getSettings());
                        break;
                    }

                }
            }
            return lineFormat;
        }
    }
    
    /**
     * Reads len, type and w of the current arrow element. Missing attributes reach the
     * ShapeTypeMap parsers as empty strings.
     */
    private void readArrowStyle(ArrowStyle arrow)
    {
        arrow.setLength(ShapeTypeMap.parseArrowLength(this.reader.getSettings().getString("len", "")));
        arrow.setType(ShapeTypeMap.parseArrowType(this.reader.getSettings().getString("type", "")));
        arrow.setWidth(ShapeTypeMap.parseArrowWidth(this.reader.getSettings().getString("w", "")));
    }
}
