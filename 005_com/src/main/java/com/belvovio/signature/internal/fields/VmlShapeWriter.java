/*
 * Collects a shape's geometry settings one property at a time through setProperty, then writes
 * them as VML markup through the shared OoxmlWriter. setProperty only stores values in fields, and
 * the write methods read those fields later, so all properties must be set before writing.
 * writeAdjustValues and writePath add attributes to the element already open in the writer.
 * writeFormulas, writePathAttributes and writeHandles each open and close their own child element.
 * Numbers, references and positions are turned into comma- or space-separated text by the private
 * formatting helpers.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.NumberFormatter;
import com.belvovio.signature.internal.pdf.StringHelper;

final class VmlShapeWriter
{
    VmlShapeWriter(ShapeBase parent, OoxmlWriter writer)
    {
        this.writer = writer;
        // Wraps the same writer; it writes the adj value and the boolean path attributes that are
        // compared against a default.
        this.formulaWriter = new AttributeWriter(writer);

        this.shapeNode = parent;
    }

    final void setProperty(int propertyId, Object value)
    {
        // Property ids not listed are ignored. Each value is cast to its field's type, so a value
        // of the wrong type fails with ClassCastException, and a null read through intValue or
        // booleanValue fails on unboxing.
        switch (propertyId)
        {
        	case 0x147: case 0x148: case 0x149: case 0x14A: case 0x14B:
        	case 0x14C: case 0x14D: case 0x14E: case 0x14F: case 0x150:
                // Ids 0x147 through 0x150 fill the ten adjust slots in order, so 0x149 lands in
                // slot 2. Each value is stored already formatted as a string.
                this.adjustValues[propertyId - 0x147] = NumberFormatter.intToString((Integer) value);
                break;
            case 0x151:
                this.connectLocations = (Point2[]) value;
                break;
            case 0x152:
                this.connectAngles = (int[]) value;
                break;
            case 0x153:
                this.limoX = ((Integer) value).intValue();
                break;
            case 0x154:
                this.limoY = ((Integer) value).intValue(); 
                break;
            case 0x155:
                this.handles = (CellFormat[]) value;
                break;
            case 0x156:
                this.formulas = (FormulaEquation[]) value;
                break;
            case 0x157:
                this.textBoxRects = (Bounds2[]) value;
                break;
            case 0x145:
                this.pathParams = (Point2[]) value;
                break;
            case 0x146:
                this.pathSegments = (PathCommand[]) value;
                break;
            case 0x158:
                // Stored as the name from AttributeValueMaps, which writePathAttributes compares
                // with none.
                this.connectType = AttributeValueMaps.geometryTypeName(((Integer) value));
                break;
            case 0x17F:
                this.fillOk = ((Boolean) value).booleanValue();
                break;
            case 0x17A:
                this.shadowOk = ((Boolean) value).booleanValue();
                break;
            case 0x17D:
                this.textPathOk = ((Boolean) value).booleanValue();
                break;
            case 0x17B:
                this.extrusionOk = ((Boolean) value).booleanValue();
                break;
            case 0x17E:
                this.gradientShapeOk = ((Boolean) value).booleanValue();
                break;
            case 0x1FB:
                this.arrowOk = ((Boolean) value).booleanValue();
                break;
            case 0x17C:
                this.strokeOk = ((Boolean) value).booleanValue();
                break;
        }
    }

    final void writeAdjustValues()
    {
        // Shape type 2 writes no adj attribute. For shape type 100, slots 0 and 2 get fixed values
        // when unset, so they always appear in its output.
        if (this.shapeNode.getShapeType() == 2)
            return;
        if (this.shapeNode.getShapeType() == 100)
        {
            if (this.adjustValues[0] == null)
                this.adjustValues[0] = "-11796480";
            if (this.adjustValues[2] == null)
                this.adjustValues[2] = "5400";
        }

        final StringBuilder svgPathData = new StringBuilder();
        // All ten slots are joined with commas, unset slots leave empty positions, and only
        // trailing commas are trimmed. With slots 0 and 2 set to 5 and 7, this builds 5,,7,,,,,,,,
        // which becomes 5,,7.
        for (int i = 0; i <= 9; i++)
        {
            if (this.adjustValues[i] != null)
            {
                Adapters.append(svgPathData, this.adjustValues[i]);
            }
            svgPathData.append(',');
        }
        String adjustStyle = StringHelper.trimEnd( svgPathData.toString(), ',');
        formulaWriter.writeValue("adj", adjustStyle);
    }

    final void writePath()
    {
        // Nothing is written unless both points and segments are present.
        if ((this.pathParams == null) || ( this.pathParams.length == 0))
            return;
        if ((this.pathSegments == null) || ( this.pathSegments.length == 0))
            return;

        final StringBuilder geometryData = new StringBuilder();

        // dataPos walks one shared point array across all segments, so each segment uses as many
        // points as its data size, in order. Spare points at the end are ignored, but too few
        // throw.
        int dataPos = 0;
        for (int segmentIndex = 0; segmentIndex < this.pathSegments.length; segmentIndex++)
        {
            PathCommand segment = this.pathSegments[segmentIndex];
            // Each segment writes its command name followed directly by its points as x,y pairs. A
            // segment of size 2 with points (0,0) and (10,5) adds its name then 0,0,10,5.
            Adapters.append(  geometryData,  AttributeValueMaps.pathCommandName( segment.getPathType()) );

            final int segmentSize = segment.getDataSize();
            for (int i = 0; i < segmentSize; i++)
            {
                if (dataPos >= this.pathParams.length)
                    throw new IllegalStateException("Not enough parameters in geometry path.");

                final Point2 point = this.pathParams[dataPos];
                Adapters.append(  geometryData, formatOperand(point.getX()) );
                geometryData.append(',');
                Adapters.append(geometryData, formatOperand(point.getY()) );
                geometryData.append(',');
                dataPos++;
            }

            // Drop the trailing separator of the segment's coordinates.
            if (segmentSize > 0)
            {
                geometryData.delete( geometryData.length() - 1, geometryData.length() -1 + 1);
            }
        }

        this.writer.writeAttribute("path", geometryData.toString());
    }

    private static String formatOperand(final MarkedValue operand)
    {
        // A marked operand is written as @ followed by its raw value, so a marked 3 gives @3;
        // unmarked operands use the number formatter.
        if (operand.isMarked())
            return "@" + operand.getValue();
        else
            return NumberFormatter.formatNumber(operand.getValue());
    }

    final void writeFormulas()
    {
        // A null array writes nothing; an empty array still writes an empty v:formulas element.
        if (this.formulas == null)
            return;

        writer.startElement("v:formulas");

        for (int i = 0; i < this.formulas.length; i++)
        {
            FormulaEquation formula = this.formulas[i];

            writer.startElement("v:f");
            String equation;
            // A formula with function 0 and both other arguments zero is written as a plain value,
            // for example val 10, or val @2 for a reference argument of 1026.
            if ( (formula.function == 0) && (formula.arg2 == 0) && (formula.arg3 == 0))
            {
                equation = joinValues( "val", formatOperandValue(formula.arg1, formula.isArg1Ref()));
            }
            else
            {
                String functionName = AttributeValueMaps.formulaFunctionName(formula.function);
                // The function id decides how many arguments follow the function name, separated
                // by single spaces: ids 2, 4, 5, 8, 9 and 10 take two, ids 3 and 13 take one, and
                // every other id takes all three.
                switch (formula.function)
                {
                    case 2:
                    case 4:
                    case 5:
                    case 8:
                    case 9:
                    case 10:
                        equation = joinValues(functionName,
                            formatOperandValue(formula.arg1, formula.isArg1Ref()),
                            formatOperandValue(formula.arg2, formula.isArg2Ref()));
                        break;

                    case 3:
                    case 13:
                        equation = joinValues(functionName,
                            formatOperandValue(formula.arg1, formula.isArg1Ref()));
                        break;

                    default:
                        equation = joinValues(functionName,
                            formatOperandValue(formula.arg1, formula.isArg1Ref()),
                            formatOperandValue(formula.arg2, formula.isArg2Ref()),
                            formatOperandValue(formula.arg3, formula.isArg3Ref()));
                        break;
                }
            }

            writer.writeAttributeString("eqn", equation);
            writer.endElement();
        }

        writer.endElement();
    }

    final void writePathAttributes()
    {
        // The path element is only written when some value differs from its default.
        boolean hasValues = (this.arrowOk || !this.fillOk
            || !this.strokeOk || !this.shadowOk
            || !this.extrusionOk || this.gradientShapeOk
            || this.textPathOk
            || ((this.connectType != null) && ( !"none".equals(this.connectType)))
            || ((this.connectLocations != null) && (this.connectLocations.length > 0))
            || ((this.connectAngles != null) && (this.connectAngles.length > 0))
            || ((this.textBoxRects != null)));

        if (!hasValues)
            return;

        writer.startElement("v:path");

        formulaWriter.writeBoolIfChanged("arrowok", this.arrowOk, false);
        formulaWriter.writeBoolIfChanged("fillok", this.fillOk, true);
        formulaWriter.writeBoolIfChanged("strokeok", this.strokeOk, true);
        formulaWriter.writeBoolIfChanged("shadowok", this.shadowOk, true);
        formulaWriter.writeBoolIfChanged("o:extrusionok", this.extrusionOk, true);
        formulaWriter.writeBoolIfChanged("gradientshapeok", this.gradientShapeOk, false);
        formulaWriter.writeBoolIfChanged("textpathok", this.textPathOk, false);

        // limo is written as x,y, for example 100,200, only when either coordinate is non-zero.
        if ((this.limoX != 0) || (this.limoY != 0))
        {
            writer.writeAttribute("limo", 
                StringHelper.format("{0},{1}", this.limoX, this.limoY));
        }

        // Connection points with no explicit connection type are written as custom. Otherwise the
        // stored type is passed with none as its default.
        if ((this.connectLocations != null) && (this.connectLocations.length > 0) 
            && (this.connectType == null))
        {
            writer.writeAttribute("o:connecttype", "custom");
        }
        else
            writer.writeAttributeIfChanged("o:connecttype", this.connectType, "none");

        if ((this.connectLocations != null) && (this.connectLocations.length > 0))
        {
            String locations = ShapeAttributeFormatter.pointsToString(this.connectLocations,
                ',', ';');
            this.writer.writeAttribute("o:connectlocs", locations);
        }

        // Each angle goes through fixedPointToString, and the angles are joined with commas after
        // the final comma is removed, so two angles become a,b.
        if ((this.connectAngles != null) && (this.connectAngles.length > 0))
        {
            StringBuilder svgPathDataBuilder = new StringBuilder(32);
            for (int i = 0; i < this.connectAngles.length; i++)
            {
            	Adapters.append( svgPathDataBuilder, ShapeAttributeFormatter.fixedPointToString(this.connectAngles[i]) );
                svgPathDataBuilder.append(',');
            }
            svgPathDataBuilder.delete(svgPathDataBuilder.length() - 1, svgPathDataBuilder.length() -1 + 1);

            this.writer.writeAttribute("o:connectangles", svgPathDataBuilder.toString());
        }

        String textBoxRectsValue = null;
        // Explicit text box rectangles come first. Otherwise a shape of type 202 with child nodes
        // uses its shape guides, which requires the node to be a DrawingShape. If neither applies,
        // no textboxrect is written.
        if (this.textBoxRects != null)
            textBoxRectsValue = formatTextRects(this.textBoxRects);
        else if (this.shapeNode.hasChildNodes() 
            && (this.shapeNode.getShapeType() == 202))
        {
            Bounds2[] bounds = ((DrawingShape)this.shapeNode).getShapeGuides();
            textBoxRectsValue = formatTextRects(bounds);
        }

        if (textBoxRectsValue != null)
        {
            this.writer.writeAttribute("textboxrect", 
                textBoxRectsValue);
        }

        writer.endElement();
    }

    /**
     * Writes each rectangle as minX,minY,maxX,maxY and separates rectangles with semicolons, so
     * two rectangles give a,b,c,d;e,f,g,h. An empty array gives an empty string.
     */
    private static String formatTextRects(final Bounds2[] rects)
    {
        StringBuilder svgPathDataBuilder = new StringBuilder();
        for (int i = 0; i < rects.length; i++)
        {
            Bounds2 rect = rects[i];

            Adapters.append( svgPathDataBuilder, ShapeAttributeFormatter.formatCoordinate(rect.minX) );
            svgPathDataBuilder.append(',');
            Adapters.append( svgPathDataBuilder, ShapeAttributeFormatter.formatCoordinate(rect.minY) );
            svgPathDataBuilder.append(',');
            Adapters.append( svgPathDataBuilder, ShapeAttributeFormatter.formatCoordinate(rect.maxX) );
            svgPathDataBuilder.append(',');
            Adapters.append( svgPathDataBuilder, ShapeAttributeFormatter.formatCoordinate(rect.maxY) );

            if (i < rects.length - 1)
            {
            	Adapters.append( svgPathDataBuilder, ";");
            }
        }

        return svgPathDataBuilder.toString();
    }

    final void writeHandles()
    {
        if ((this.handles == null) || (this.handles.length <= 0))
            return;

        writer.startElement("v:handles");

        for (int i = 0; i < this.handles.length; i++)
        {
            CellFormat handle = this.handles[i];

            writer.startElement("v:h");

            // The position pair always comes from the raw left and right indent values, both
            // treated as marked, so formatHandlePosition names or prefixes them.
            final MarkedValue positionStart = new MarkedValue(handle.leftIndent.getRawValue(), true);
            final MarkedValue positionEnd = new MarkedValue(handle.rightIndent.getRawValue(), true);
            writeHandleRange("position", positionStart, positionEnd);

            // A set wrapText flag writes an empty switch attribute.
            if ( handle.wrapText)
                writer.writeAttributeString("switch", "");

            // polar and map both use the top and bottom values, while radiusrange uses the left
            // and right values.
            if (handle.hasBorder)
                writeHandleRange("polar", handle.topBorder, handle.bottomBorder);
            if (handle.keepWithNext)
                writeHandleRange("map", handle.topBorder, handle.bottomBorder);
            if (handle.cantSplit)
                writeHandleRange("radiusrange", handle.leftBorder, handle.rightBorder);

            if (handle.headerRow)
            {
                // Each range is written only if its start differs from Integer.MIN_VALUE or its
                // end differs from Integer.MAX_VALUE, so the full int range is left out.
                if ((handle.leftBorder.getValue() != -2147483648)
                    || (handle.rightBorder.getValue() != 0x7fffffff))
                    writeHandleRange("xrange", handle.leftBorder, handle.rightBorder);

                if ((handle.insideHorizontal.getValue() != -2147483648) 
                    || (handle.insideVertical.getValue() != 0x7fffffff))
                    writeHandleRange("yrange", handle.insideHorizontal, handle.insideVertical);
            }

            writer.endElement();
        }

        writer.endElement();
    }

    private void writeHandleRange(final String attribute, final MarkedValue start, final MarkedValue end)
    {
        // Writes start and end as one comma-separated value; marked 0 and 1 give
        // topLeft,bottomRight.
        writer.writeAttributeString(attribute, 
            StringHelper.format("{0},{1}", formatHandlePosition(start), formatHandlePosition(end)));
    }

    private static String formatHandlePosition(final MarkedValue position)
    {
        // Marked values 0, 1 and 2 have names. Other marked values below 256 become @ with 3
        // subtracted, so 5 gives @2. Marked values from 256 up become # with 256 subtracted, so
        // 258 gives #2. Unmarked values are plain decimal integers.
        if (position.isMarked())
        {
            switch ((position.getValue()))
            {
                case 0:
                    return "topLeft";
                case 1:
                    return "bottomRight";
                case 2:
                    return "center";
                default:
                    if (position.getValue() < 256)
                        return "@" + (position.getValue() - 3);
                    else
                        return "#" + (position.getValue() - 256);
            }
        }
        else
        {
            return Integer.toString(position.getValue());
        }
    }

    private static String joinValues(final String... values)
    {
    	StringBuilder builder;
    	
        // values[0] is read without a check, so at least one value is required. The rest follow,
        // each after a single space: name, 1, 2 gives name 1 2.
        Adapters.append( builder = new StringBuilder(32), values[0]);
        for (int i = 1; i < values.length; i++)
        {
            builder.append(' ');
            Adapters.append( builder, values[i]);
        }

        return builder.toString();
    }

    private static String formatOperandValue(final int value, final boolean isRef)
    {
        if (isRef)
        {
            // Named references are matched before the numeric ranges, so 1276 becomes emuWidth
            // rather than @252. Other references of 1024 or more become @ with 1024 subtracted,
            // and 327 to 334 become #0 to #7. Any other reference throws. Values that are not
            // references are plain integers.
            switch (value)
            {
                case 339:
                    return "xlimo";
                case 340:
                    return "ylimo";
                case 320:
                    return "xcenter";
                case 321:
                    return "ycenter";
                case 322:
                    return "width";
                case 323:
                    return "height";
                case 1279:
                    return "emuHeight2";
                case 1278:
                    return "emuWidth2";
                case 1277:
                    return "emuHeight";
                case 1276:
                    return "emuWidth";
                case 1273:
                    return "pixelHeight";
                case 1272:
                    return "pixelWidth";
                case 1271:
                    return "pixelLineWidth";
                case 508:
                    return "lineDrawn";
                default:
                    if (value >= 1024)
                        return "@" + (value - 1024);
                    else if ( (value >= 327) && (value <= 334))
                        return ("#" + (value - 327));
                    else
                    	throw new IllegalStateException("Unrecognized operand value in the formula.");
            }
        }
        else
        {
            return NumberFormatter.intToString(value);
        }
    }

    /**
     * fillOk, strokeOk, shadowOk and extrusionOk start true and the other three flags start false;
     * writePathAttributes writes nothing for flags left at these values.
     */
    private boolean gradientShapeOk;
    private boolean fillOk = true;
    private boolean strokeOk = true;
    private boolean shadowOk = true;
    private boolean extrusionOk = true;
    private boolean textPathOk;
    private boolean arrowOk;
    private int limoX;
    private int limoY;
    private String connectType;
    private Bounds2[] textBoxRects;
    private Point2[] connectLocations;
    private int[] connectAngles;

    private OoxmlWriter writer;
    private AttributeWriter formulaWriter;
    private ShapeBase shapeNode;

    /**
     * Points shared by all path segments in order; each entry of pathSegments says how many of
     * them it uses.
     */
    private Point2[] pathParams;
    private PathCommand[] pathSegments;
    /**
     * Ten slots filled by setProperty ids 0x147 to 0x150 and joined in order by writeAdjustValues;
     * null means unset.
     */
    private String[] adjustValues = new String[10];
    private FormulaEquation[] formulas;
    private CellFormat[] handles;
}
