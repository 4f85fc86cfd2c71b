/*
 * Turns chart and diagram style models into vector marker paths and streamed markup.
 * createMarkerPath builds a path for one chart marker symbol inside a square box centred on a
 * packed point, then attaches stroke and fill taken from the series layout. The remaining methods
 * write chart-style, color, gradient, diagram-layout and language-tag elements through the
 * exporter's current WordmlWriter, each opening an element, writing its attributes first, then its
 * children, and closing it. writeChartStyle drives writeChartElement, which uses writeStyleRef,
 * writeColorRef and writeColorValue, so the color writers are shared by every chart-style entry.
 * No state is held between calls.
 */
package com.belvovio.signature.internal.engine.document.fields;

import com.belvovio.signature.internal.pdf.Candidate;
import com.belvovio.signature.internal.pdf.EllipseSegment;
import com.belvovio.signature.internal.pdf.EmfPlusFigure;
import com.belvovio.signature.internal.pdf.EmfPlusPathData;
import com.belvovio.signature.internal.pdf.EmfPlusPoint;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.PackedPoint;
import com.belvovio.signature.internal.pdf.SizeConverter;
import com.belvovio.signature.internal.pdf.StringChecks;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Every member is static and there are no fields, so these helpers are stateless; each writer
 * method must be called while the exporter's current writer sits where the element belongs.
 */
class ContentUtils implements ContentWriter2
{
    /**
     * Returns null when the resolved symbol draws nothing, otherwise a path whose figures depend
     * on the symbol number and whose box side comes from SizeConverter. Stroke is always set, but
     * fill is set only for symbols that enclose an area.
     */
    private static EmfPlusPathData createMarkerPath(long center, Marker marker, int seriesIndex, RenderContext5 context, boolean useDefaultSize)
        throws Exception
    {
        int symbol;
        // A symbol of 0 means "not set", so the symbol is chosen from the series index instead;
        // the null check below then applies to that derived value too.
        if ((symbol = marker.getSymbol()) == 0)
        {
            symbol = LayoutFormat.mapColorIndex(seriesIndex);
        }
        // Symbol 5 draws no marker at all.
        if (symbol == 5)
        {
            return null;
        }
        // useDefaultSize forces the raw size 7 instead of the marker's own size. If the converted
        // size is 8 and the centre is (10, 20), the box starts at (6, 16) with width and height 8,
        // so the figure is centred on the point.
        float size = SizeConverter.convertSize(useDefaultSize ? 7 : marker.getSize());
        // A packed point keeps its x coordinate in the low 32 bits.
        EmfPlusPoint bounds = new EmfPlusPoint(Float.intBitsToFloat((int) center) - size / 2.0f, PackedPoint.getY(center) - size / 2.0f, size, size);
        EmfPlusPathData path = new EmfPlusPathData();
        // Symbol numbers not listed here, such as 12, add no figure, so the returned path is empty
        // yet still receives stroke and fill below.
        switch(symbol)
        {
            case 1:
                // An ellipse inscribed in the full box.
                EmfPlusFigure figure = new EmfPlusFigure();
                figure.addSegment(new EllipseSegment(bounds));
                path.addFigure(figure);
                break;
            case 2:
            {
                // A full-width bar a quarter as tall, centred in the box. With the 8-unit box at
                // (6, 16), the middle is (10, 20) and the bar becomes (6, 19) with width 8 and
                // height 2.
                long middle = PackedPoint.create(bounds.getX() + bounds.getWidth() / 2.0f, bounds.getY() + bounds.getHeight() / 2.0f);
                float width = bounds.getWidth();
                float height = bounds.getHeight() / 4.0f;
                addRectangle(new EmfPlusPoint(Float.intBitsToFloat((int) middle) - width / 2.0f, PackedPoint.getY(middle) - height / 2.0f, width, height), path);
                break;
            }
            case 3:
                // The four vertices run clockwise from top-centre to right-middle to bottom-centre
                // to left-middle, so the figure touches each side of the box at its midpoint.
                long[] diamond = new long[4];
                diamond[0] = PackedPoint.create(bounds.getX() + bounds.getWidth() / 2.0f, bounds.getY());
                diamond[1] = PackedPoint.create(bounds.getX() + bounds.getWidth(), bounds.getY() + bounds.getHeight() / 2.0f);
                diamond[2] = PackedPoint.create(bounds.getX() + bounds.getWidth() / 2.0f, bounds.getY() + bounds.getHeight());
                diamond[3] = PackedPoint.create(bounds.getX(), bounds.getY() + bounds.getHeight() / 2.0f);
                path.addFigure(EmfPlusFigure.fromPoints(diamond, false, true));
                break;
            case 4:
            {
                // A small square a quarter of the box in each direction, centred. With the 8-unit
                // box centred on (10, 20), it is (9, 19) with width and height 2.
                long middle = PackedPoint.create(bounds.getX() + bounds.getWidth() / 2.0f, bounds.getY() + bounds.getHeight() / 2.0f);
                float width = bounds.getWidth() / 4.0f;
                float height = bounds.getHeight() / 4.0f;
                addRectangle(new EmfPlusPoint(Float.intBitsToFloat((int) middle) - width / 2.0f, PackedPoint.getY(middle) - height / 2.0f, width, height), path);
                break;
            }
            case 6:
            case 8:
                // Both symbols draw a rectangle covering the whole box.
                addRectangle(bounds, path);
                break;
            case 7:
                // A plus sign made of two separate line figures, one vertical and one horizontal,
                // each spanning the full box.
                long top = PackedPoint.create(bounds.getX() + bounds.getWidth() / 2.0f, bounds.getY());
                long bottom = PackedPoint.create(bounds.getX() + bounds.getWidth() / 2.0f, bounds.getY() + bounds.getHeight());
                long left = PackedPoint.create(bounds.getX(), bounds.getY() + bounds.getHeight() / 2.0f);
                long right = PackedPoint.create(bounds.getX() + bounds.getWidth(), bounds.getY() + bounds.getHeight() / 2.0f);
                path.addFigure(EmfPlusFigure.line(top, bottom));
                path.addFigure(EmfPlusFigure.line(left, right));
                break;
            case 9:
                // Diagonal cross plus a vertical line through the middle.
                addCrossLines(bounds, path);
                path.addFigure(EmfPlusFigure.line(PackedPoint.create(bounds.getX() + bounds.getWidth() / 2.0f, bounds.getY()), PackedPoint.create(bounds.getX() + bounds.getWidth() / 2.0f, bounds.getY() + bounds.getHeight())));
                break;
            case 10:
                // The apex sits at top-centre and the base runs along the bottom edge from right
                // corner to left corner.
                long[] triangle = new long[3];
                triangle[0] = PackedPoint.create(bounds.getX() + bounds.getWidth() / 2.0f, bounds.getY());
                triangle[1] = PackedPoint.create(bounds.getX() + bounds.getWidth(), bounds.getY() + bounds.getHeight());
                triangle[2] = PackedPoint.create(bounds.getX(), bounds.getY() + bounds.getHeight());
                path.addFigure(EmfPlusFigure.fromPoints(triangle, false, true));
                break;
            case 11:
                // Only the two diagonals, forming an X.
                addCrossLines(bounds, path);
                break;
        }
        // The fill is built from the marker's layout info, the palette of the render context's
        // text metrics and the series index, and receives the path itself.
        Candidate fill = LayoutHelper.createFill(marker.getLayoutInfo(), context.getTextMetrics().getPalette(), seriesIndex, path);
        path.setStroke(LayoutHelper.createStroke(marker.getLayoutInfo(), context.getTextMetrics().getPalette(), seriesIndex));
        // Symbols made only of lines get no fill.
        if (symbol != 7 && symbol != 11 && symbol != 9)
        {
            path.setFill(fill);
        }
        return path;
    }

    /**
     * Adds one rectangle figure covering the given bounds to the path.
     */
    private static void addRectangle(EmfPlusPoint bounds, EmfPlusPathData path)
    {
        path.addFigure(EmfPlusFigure.rectangle(bounds));
    }

    /**
     * Adds the two box diagonals as separate line figures: top-left to bottom-right, then
     * bottom-left to top-right. Used by symbol 11 alone and by symbol 9 together with a vertical
     * line.
     */
    private static void addCrossLines(EmfPlusPoint bounds, EmfPlusPathData path)
    {
        long topLeft = PackedPoint.create(bounds.getX(), bounds.getY());
        long bottomRight = PackedPoint.create(bounds.getX() + bounds.getWidth(), bounds.getY() + bounds.getHeight());
        long bottomLeft = PackedPoint.create(bounds.getX(), bounds.getY() + bounds.getHeight());
        long topRight = PackedPoint.create(bounds.getX() + bounds.getWidth(), bounds.getY());
        path.addFigure(EmfPlusFigure.line(topLeft, bottomRight));
        path.addFigure(EmfPlusFigure.line(bottomLeft, topRight));
    }

    /**
     * A null style writes nothing. Otherwise the root element gets its namespace declarations and
     * id before any child, then 30 per-element entries taken by index 0 to 29, the optional marker
     * layout, and the extension list; the writer is flushed after the root closes.
     */
    static void writeChartStyle(ChartStyleData chartStyle, DocxExporter exporter)
        throws Exception
    {
        if (chartStyle == null)
        {
            return;
        }
        WordmlWriter writer = exporter.getCurrentWriter();
        writer.startElement("cs:chartStyle");
        writer.writeAttribute("xmlns:cs", "http://schemas.microsoft.com/office/drawing/2012/chartStyle");
        // The drawing namespace URI is chosen by table slot 6 and by whether the exporter's
        // compliance value is 2.
        writer.writeAttribute("xmlns:a", WordNamespaces.namespaceAt(6, exporter.getCompliance() == 2));
        writer.writeAttribute("id", chartStyle.getId());
        // Entries come out exactly in the order of these calls, and each null entry is skipped
        // inside writeChartElement, so inserting a new entry means placing its call at the right
        // position.
        writeChartElement(chartStyle.getSeries(0), "axisTitle", exporter);
        writeChartElement(chartStyle.getSeries(1), "categoryAxis", exporter);
        writeChartElement(chartStyle.getSeries(2), "chartArea", exporter);
        writeChartElement(chartStyle.getSeries(3), "dataLabel", exporter);
        writeChartElement(chartStyle.getSeries(4), "dataLabelCallout", exporter);
        writeChartElement(chartStyle.getSeries(5), "dataPoint", exporter);
        writeChartElement(chartStyle.getSeries(6), "dataPoint3D", exporter);
        writeChartElement(chartStyle.getSeries(7), "dataPointLine", exporter);
        writeChartElement(chartStyle.getSeries(8), "dataPointMarker", exporter);
        MarkerStyle markerStyle;
        if ((markerStyle = chartStyle.getMarker()) != null)
        {
            // The marker layout is written between the dataPointMarker entry (index 8) and the
            // dataPointWireframe entry (index 9), not at the end.
            WordmlWriter markerWriter = exporter.getCurrentWriter();
            markerWriter.startElement(csQualify("dataPointMarkerLayout"));
            // Each attribute is optional: symbol is omitted when it has no text and size is
            // omitted when it is zero or negative, so an empty element can be written.
            if (StringChecks.hasText(markerStyle.getSymbol()))
            {
                markerWriter.writeAttribute("symbol", markerStyle.getSymbol());
            }
            if (markerStyle.getSize() > 0)
            {
                markerWriter.writeIntAttribute("size", markerStyle.getSize());
            }
            markerWriter.endElement(csQualify("dataPointMarkerLayout"));
        }
        writeChartElement(chartStyle.getSeries(9), "dataPointWireframe", exporter);
        writeChartElement(chartStyle.getSeries(10), "dataTable", exporter);
        writeChartElement(chartStyle.getSeries(11), "downBar", exporter);
        writeChartElement(chartStyle.getSeries(12), "dropLine", exporter);
        writeChartElement(chartStyle.getSeries(13), "errorBar", exporter);
        writeChartElement(chartStyle.getSeries(14), "floor", exporter);
        writeChartElement(chartStyle.getSeries(15), "gridlineMajor", exporter);
        writeChartElement(chartStyle.getSeries(16), "gridlineMinor", exporter);
        writeChartElement(chartStyle.getSeries(17), "hiLoLine", exporter);
        writeChartElement(chartStyle.getSeries(18), "leaderLine", exporter);
        writeChartElement(chartStyle.getSeries(19), "legend", exporter);
        writeChartElement(chartStyle.getSeries(20), "plotArea", exporter);
        writeChartElement(chartStyle.getSeries(21), "plotArea3D", exporter);
        writeChartElement(chartStyle.getSeries(22), "seriesAxis", exporter);
        writeChartElement(chartStyle.getSeries(23), "seriesLine", exporter);
        writeChartElement(chartStyle.getSeries(24), "title", exporter);
        writeChartElement(chartStyle.getSeries(25), "trendline", exporter);
        writeChartElement(chartStyle.getSeries(26), "trendlineLabel", exporter);
        writeChartElement(chartStyle.getSeries(27), "upBar", exporter);
        writeChartElement(chartStyle.getSeries(28), "valueAxis", exporter);
        writeChartElement(chartStyle.getSeries(29), "wall", exporter);
        ExtLstWriter.writeExtLstWithPrefix("cs", chartStyle.getExtensions(), exporter);
        writer.endElement("cs:chartStyle");
        writer.flush();
    }

    /**
     * Writes one cs-prefixed element for a single style entry, or nothing when the entry is null.
     * The mods attribute must come before any child element is started. Children follow in a fixed
     * order: lnRef, optional lineWidthScale, fillRef, effectRef, fontRef, then optional shape, run
     * and body properties and the extension list.
     */
    private static void writeChartElement(SeriesStyle style, String elementName, DocxExporter exporter)
        throws Exception
    {
        if (style == null)
        {
            return;
        }
        WordmlWriter writer = exporter.getCurrentWriter();
        writer.startElement(csQualify(elementName));
        // Both a null and an empty modifier array leave out mods; otherwise the modifiers are
        // joined with single spaces, so {"a", "b"} becomes "a b".
        if (style.getModifiers() != null && style.getModifiers().length > 0)
        {
            writer.writeAttribute("mods", com.belvovio.signature.internal.pdf.StringHelper.join(" ", style.getModifiers()));
        }
        // lnRef, fillRef, effectRef and fontRef are always written, so the label, value and
        // category style references and the data point must be non-null.
        writeStyleRef(style.getLabelStyle(), "lnRef", exporter);
        // lineWidthScale is emitted only when the scale differs from 1.0 according to
        // MathHelper.areEqual, so a default scale produces no element.
        if (!MathHelper.areEqual(style.getScale(), 1.0))
        {
            writer.writeElementString("cs:lineWidthScale", com.belvovio.signature.internal.pdf.NumberFormatter.formatDouble(style.getScale()));
        }
        writeStyleRef(style.getValueStyle(), "fillRef", exporter);
        writeStyleRef(style.getCategoryStyle(), "effectRef", exporter);
        FontReference fontRef = style.getDataPoint();
        // Unlike the other three references, the font reference index goes through
        // ShapeTypeMap.fontIndexToString instead of being printed as an integer.
        writeColorRef(ShapeTypeMap.fontIndexToString(fontRef.getIndex()), fontRef.getColor(), fontRef.getModifiers(), "fontRef", exporter);
        if (style.getShape() != null)
        {
            writeShapeProperties("cs", style.getShape(), exporter);
        }
        if (style.getMatrix() != null)
        {
            writeRunProperties("cs:defRPr", style.getMatrix(), exporter);
        }
        if (style.getFormat3() != null)
        {
            writeBodyProperties("cs:bodyPr", style.getFormat3(), exporter);
        }
        if (style.hasExtensions())
        {
            ExtLstWriter.writeExtLstWithPrefix("cs", style.getExtensions(), exporter);
        }
        writer.endElement(csQualify(elementName));
    }

    /**
     * Prefixes a local name with the chart-style prefix, for example "legend" becomes "cs:legend".
     */
    private static String csQualify(String name)
    {
        return com.belvovio.signature.internal.pdf.StringHelper.format("cs:{0}", name);
    }

    /**
     * Writes a reference element whose idx attribute is the style reference's integer index
     * formatted as text, together with its color and modifiers.
     */
    private static void writeStyleRef(StyleRef styleRef, String elementName, DocxExporter exporter)
    {
        writeColorRef(com.belvovio.signature.internal.pdf.NumberFormatter.formatInteger(styleRef.getIndex()), styleRef.getColor(), styleRef.getModifiers(), elementName, exporter);
    }

    /**
     * Writes one reference element: idx always, mods only for a non-empty array, then at most one
     * color child. A null color leaves the element with attributes only.
     */
    private static void writeColorRef(String index, ColorSpec color, String[] modifiers, String elementName, DocxExporter exporter)
    {
        WordmlWriter writer = exporter.getCurrentWriter();
        writer.startElement(csQualify(elementName));
        writer.writeAttribute("idx", index);
        if (modifiers != null && modifiers.length > 0)
        {
            writer.writeAttribute("mods", com.belvovio.signature.internal.pdf.StringHelper.join(" ", modifiers));
        }
        if (color != null)
        {
            // Color type 7 is written here as cs:styleClr with its transforms under the "a"
            // prefix; writeColorValue has no case for 7 and would throw, so this branch must stay
            // ahead of the writeColor call.
            if (color.getColorType() == 7)
            {
                ColorStyle2 styleColor = (ColorStyle2)color;
                WordmlWriter styleWriter;
                (styleWriter = exporter.getCurrentWriter()).startElement("cs:styleClr");
                styleWriter.writeAttribute("val", styleColor.getValue());
                writeExtensions("a", styleColor.getColorTransforms(), exporter);
                styleWriter.endElement("cs:styleClr");
            }
            else
            {
                writeColor(color, exporter);
            }
        }
        writer.endElement(csQualify(elementName));
    }

    /**
     * Each item is cast to RenderContext and writes itself under the given prefix into the
     * exporter's current writer, in list order; an empty list writes nothing. Every item must be a
     * RenderContext or the cast throws.
     */
    static void writeExtensions(String prefix, ArrayList items, DocxExporter exporter)
    {
        Iterator iterator = items.iterator();
        while (iterator.hasNext())
        {
            ((RenderContext)iterator.next()).putAttribute(prefix, exporter.getCurrentWriter());
        }
    }

    /**
     * Shorthand for writeColorValue with the "a" prefix.
     */
    static void writeColor(ColorSpec color, DocxExporter exporter)
    {
        writeColorValue("a", color, exporter);
    }

    /**
     * A null color writes nothing. Types 0 to 6 each map to one color element named with the given
     * prefix, carrying its value attributes followed by its transforms as children; any other type
     * throws IllegalArgumentException. The cast in each case relies on the color type matching its
     * class.
     */
    static void writeColorValue(String prefix, ColorSpec color, DocxExporter exporter)
    {
        if (color == null)
        {
            return;
        }
        switch(color.getColorType())
        {
            case 0:
            {
                SolidColor rgbColor = (SolidColor)color;
                String elementName = com.belvovio.signature.internal.pdf.StringHelper.format("{0}:srgbClr", prefix);
                WordmlWriter writer;
                (writer = exporter.getCurrentWriter()).startElement(elementName);
                writer.writeAttribute(DrawingMlNamespaces.prefixNamespace(prefix, "val"), rgbColor.getValue());
                // When a label is present it goes out as the a14 legacy spreadsheet color index
                // attribute, along with the Ignorable marker and both namespace declarations. All
                // of these are attributes, so they must be written before writeExtensions adds
                // children.
                if (rgbColor.getLabel() != null)
                {
                    WordmlWriter legacyWriter = exporter.getCurrentWriter();
                    String attributeName = com.belvovio.signature.internal.pdf.StringHelper.format("{0}:legacySpreadsheetColorIndex", "a14");
                    String namespace = WordNamespaces.namespaceAt(14, exporter.getCompliance() == 2);
                    legacyWriter.writeAttribute(attributeName, rgbColor.getLabel());
                    legacyWriter.writeAttribute("mc:Ignorable", "a14");
                    legacyWriter.writeAttribute("xmlns:a14", "http://schemas.microsoft.com/office/drawing/2010/main");
                    legacyWriter.writeAttribute("xmlns:mc", namespace);
                }
                writeExtensions(prefix, rgbColor.getColorTransforms(), exporter);
                writer.endElement(elementName);
                return;
            }
            case 1:
            {
                HslColorEffect hslColor = (HslColorEffect)color;
                String elementName = com.belvovio.signature.internal.pdf.StringHelper.format("{0}:hslClr", prefix);
                WordmlWriter writer = exporter.getCurrentWriter();
                // The compliance-2 flag changes how saturation and luminance are formatted; hue is
                // written as a number directly.
                boolean strict = exporter.getCompliance() == 2;
                writer.startElement(elementName);
                writer.writeNumberAttribute(DrawingMlNamespaces.prefixNamespace(prefix, "hue"), hslColor.getColor().getValue());
                writer.writeAttribute(DrawingMlNamespaces.prefixNamespace(prefix, "sat"), UnitConverter2.formatValue(hslColor.getSaturation(), strict));
                writer.writeAttribute(DrawingMlNamespaces.prefixNamespace(prefix, "lum"), UnitConverter2.formatValue(hslColor.getLuminance(), strict));
                writeExtensions(prefix, hslColor.getColorTransforms(), exporter);
                writer.endElement(elementName);
                return;
            }
            case 2:
            {
                RgbColor rgbColor = (RgbColor)color;
                String elementName = com.belvovio.signature.internal.pdf.StringHelper.format("{0}:scrgbClr", prefix);
                WordmlWriter writer;
                (writer = exporter.getCurrentWriter()).startElement(elementName);
                writeRgbComponent(exporter, prefix, "r", rgbColor.getRed());
                writeRgbComponent(exporter, prefix, "g", rgbColor.getGreen());
                writeRgbComponent(exporter, prefix, "b", rgbColor.getBlue());
                writeExtensions(prefix, rgbColor.getColorTransforms(), exporter);
                writer.endElement(elementName);
                return;
            }
            case 3:
            {
                // Type 3 is always written as schemeClr with the fixed value "phClr"; only its
                // transforms vary.
                NestedFormat placeholderColor = (NestedFormat)color;
                String elementName = com.belvovio.signature.internal.pdf.StringHelper.format("{0}:schemeClr", prefix);
                WordmlWriter writer;
                (writer = exporter.getCurrentWriter()).startElement(elementName);
                writer.writeAttribute(DrawingMlNamespaces.prefixNamespace(prefix, "val"), "phClr");
                writeExtensions(prefix, placeholderColor.getColorTransforms(), exporter);
                writer.endElement(elementName);
                return;
            }
            case 4:
            {
                StringValueFormat presetColor = (StringValueFormat)color;
                String elementName = com.belvovio.signature.internal.pdf.StringHelper.format("{0}:prstClr", prefix);
                WordmlWriter writer;
                (writer = exporter.getCurrentWriter()).startElement(elementName);
                writer.writeAttribute(DrawingMlNamespaces.prefixNamespace(prefix, "val"), presetColor.getValue());
                writeExtensions(prefix, presetColor.getColorTransforms(), exporter);
                writer.endElement(elementName);
                return;
            }
            case 5:
            {
                ColorSchemeReference schemeColor = (ColorSchemeReference)color;
                // Type 5 also produces schemeClr, but its value comes from the theme color number
                // through ThemeColorNames.
                String elementName = com.belvovio.signature.internal.pdf.StringHelper.format("{0}:schemeClr", prefix);
                WordmlWriter writer;
                (writer = exporter.getCurrentWriter()).startElement(elementName);
                writer.writeAttribute(DrawingMlNamespaces.prefixNamespace(prefix, "val"), ThemeColorNames.toString(schemeColor.getValue()));
                writeExtensions(prefix, schemeColor.getColorTransforms(), exporter);
                writer.endElement(elementName);
                return;
            }
            case 6:
            {
                TextNode3 systemColor = (TextNode3)color;
                String elementName = com.belvovio.signature.internal.pdf.StringHelper.format("{0}:sysClr", prefix);
                WordmlWriter writer;
                (writer = exporter.getCurrentWriter()).startElement(elementName);
                writer.writeAttribute(DrawingMlNamespaces.prefixNamespace(prefix, "val"), systemColor.getValue());
                // lastClr is omitted when it equals the default passed here, while val is always
                // written.
                writer.writeAttributeIfNotDefault(DrawingMlNamespaces.prefixNamespace(prefix, "lastClr"), systemColor.getLastColor(), "");
                writeExtensions(prefix, systemColor.getColorTransforms(), exporter);
                writer.endElement(elementName);
                return;
            }
            default:
                throw new IllegalArgumentException("Unexpected Dml color type.");
        }
    }

    /**
     * Values that MathHelper.isZero accepts are replaced by an exact 0.0 before formatting, so all
     * of them produce the same text as zero. Formatting depends on whether the compliance value is
     * 2.
     */
    private static void writeRgbComponent(DocxExporter exporter, String prefix, String name, double value)
    {
        value = MathHelper.isZero(value) ? 0.0D : value;
        String text = UnitConverter2.formatValue(value, exporter.getCompliance() == 2);
        exporter.getCurrentWriter().writeAttribute(DrawingMlNamespaces.prefixNamespace(prefix, name), text);
    }

    /**
     * meth is left out when it maps to "span" and hueDir when it maps to "cw". Each transform is
     * then written as an "a"-prefixed color child in array order; null entries write nothing.
     */
    private static void writeGradient(String elementName, ColorStyle style, DocxExporter exporter)
    {
        WordmlWriter writer = exporter.getCurrentWriter();
        writer.startElement(elementName);
        writer.writeAttributeIfNotDefault("meth", EnumParser2.cycleModeName(style.getMethod()), "span");
        writer.writeAttributeIfNotDefault("hueDir", EnumParser2.rotationName(style.getHueDirection()), "cw");
        ColorSpec[] transforms;
        int count = (transforms = style.getTransforms()).length;
        for (int i = 0; i < count; i++)
        {
            ColorSpec transform = transforms[i];
            writeColor(transform, exporter);
        }
        writer.endElement(elementName);
    }

    /**
     * A null style writes nothing. The prefix is the part of the element name before the first
     * colon, so "x:layoutNode" gives "x". Properties 0 to 8 are written in index order as child
     * elements under that same prefix.
     */
    static void writeDiagramLayout(String elementName, ElementStyle style, DocxExporter exporter)
    {
        if (style == null)
        {
            return;
        }
        WordmlWriter writer = exporter.getCurrentWriter();
        String prefix = com.belvovio.signature.internal.pdf.StringHelper.split(elementName, ':')[0];
        writer.startElement(elementName);
        writeDiagramProperty(0, style, writer, prefix);
        writeDiagramProperty(1, style, writer, prefix);
        writeDiagramProperty(2, style, writer, prefix);
        writeDiagramProperty(3, style, writer, prefix);
        writeDiagramProperty(4, style, writer, prefix);
        writeDiagramProperty(5, style, writer, prefix);
        writeDiagramProperty(6, style, writer, prefix);
        writeDiagramProperty(7, style, writer, prefix);
        writeDiagramProperty(8, style, writer, prefix);
        writer.endElement(elementName);
    }

    /**
     * A null value skips the property. Indices 1 and 2 hold OptionalIndex values that are
     * unwrapped; 0 and 3 are written as stored; 4 to 8 must be Integer and are turned into names
     * through EnumParser2. Any index outside 0 to 8 writes nothing.
     */
    private static void writeDiagramProperty(int index, ElementStyle style, WordmlWriter writer, String prefix)
    {
        Object value;
        if ((value = style.getValue(index)) == null)
        {
            return;
        }
        switch(index)
        {
            case 0:
                writer.writeElementWithAttribute(com.belvovio.signature.internal.pdf.StringHelper.format("{0}:orgChart", prefix), "val", value);
                return;
            case 1:
                writer.writeElementWithAttribute(com.belvovio.signature.internal.pdf.StringHelper.format("{0}:chMax", prefix), "val", ((OptionalIndex)value).getValue());
                return;
            case 2:
                writer.writeElementWithAttribute(com.belvovio.signature.internal.pdf.StringHelper.format("{0}:chPref", prefix), "val", ((OptionalIndex)value).getValue());
                return;
            case 3:
                writer.writeElementWithAttribute(com.belvovio.signature.internal.pdf.StringHelper.format("{0}:bulletEnabled", prefix), "val", value);
                return;
            case 4:
                writer.writeElementWithAttribute(com.belvovio.signature.internal.pdf.StringHelper.format("{0}:dir", prefix), "val", EnumParser2.reverseName((Integer)value));
                return;
            case 5:
                writer.writeElementWithAttribute(com.belvovio.signature.internal.pdf.StringHelper.format("{0}:hierBranch", prefix), "val", EnumParser2.treeAlignName((Integer)value));
                return;
            case 6:
                writer.writeElementWithAttribute(com.belvovio.signature.internal.pdf.StringHelper.format("{0}:animOne", prefix), "val", EnumParser2.branchModeName((Integer)value));
                return;
            case 7:
                writer.writeElementWithAttribute(com.belvovio.signature.internal.pdf.StringHelper.format("{0}:animLvl", prefix), "val", EnumParser2.levelModeName((Integer)value));
                return;
            case 8:
                writer.writeElementWithAttribute(com.belvovio.signature.internal.pdf.StringHelper.format("{0}:resizeHandles", prefix), "val", EnumParser2.matchModeName((Integer)value));
        }
    }

    /**
     * A null or empty array writes nothing. Otherwise it writes one element per entry, in array
     * order, each carrying the entry's language as lang and its text as val.
     */
    static void writeLanguageTags(String elementName, LocalizedText[] texts, DocxExporter exporter)
    {
        if (texts == null || texts.length == 0)
        {
            return;
        }
        WordmlWriter writer = exporter.getCurrentWriter();
        LocalizedText[] items;
        int count = (items = texts).length;
        for (int i = 0; i < count; i++)
        {
            LocalizedText text = items[i];
            writer.startElement(elementName);
            writer.writeAttribute("lang", text.getLanguage());
            writer.writeAttributeString("val", text.getValue());
            writer.endElement(elementName);
        }
    }
}
