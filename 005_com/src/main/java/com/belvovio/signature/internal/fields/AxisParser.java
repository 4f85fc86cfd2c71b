/*
 * Parses one chart axis element into an Axis. The tag name picks the axis kind, and attributes in
 * one particular namespace supply id and hidden. A loop over child elements then maps each known
 * tag, by its position in axisElementNames, to a setter or to a helper in AxisReaders or
 * ExtLstReader. After parsing, rotation defaults are pushed to the cross axis and the display-unit
 * title. Tick marks with no stored property get defaults that depend on which application and
 * major version wrote the document.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.StringHelper;

final class AxisParser extends ShapeTagMapper {
    /**
     * Used only by readGridlines; the static methods take the reader as a parameter instead.
     */
    private XmlReader2 reader;
    /**
     * Switch cases below refer to tags by their zero-based position here, so inserting or
     * reordering names shifts every case; for example index 37 is extLst and 41 is valAx.
     */
    private final static ElementNameTable axisElementNames = new ElementNameTable(
        "id",
        "hidden",
        "axId",
        "catScaling",
        "valScaling",
        "scaling",
        "delete",
        "axPos",
        "majorGridlines",
        "minorGridlines",
        "title",
        "numFmt",
        "majorTickMark",
        "minorTickMark",
        "majorTickMarks",
        "minorTickMarks",
        "tickLabels",
        "tickLblPos",
        "spPr",
        "txPr",
        "crossAx",
        "crosses",
        "crossesAt",
        "crossBetween",
        "majorUnit",
        "minorUnit",
        "dispUnits",
        "units",
        "auto",
        "lblAlgn",
        "lblOffset",
        "tickLblSkip",
        "tickMarkSkip",
        "noMultiLvlLbl",
        "baseTimeUnit",
        "majorTimeUnit",
        "minorTimeUnit",
        "extLst",
        "catAx",
        "dateAx",
        "serAx",
        "valAx",
        "axis"
    );
    
    private AxisParser(XmlReader2 reader) {
        this.reader = reader;
    }
    
    /**
     * The settings cursor must sit on the axis element, because its local name chooses the kind
     * and later bounds the child loop.
     */
    public static Axis readAxis(XmlReader2 reader, ChartType chartType) throws Exception {
        AxisParser instance = new AxisParser(reader);
        WmlElementReader settings;
        String tagName = (settings = reader.getSettings()).getLocalName();

        int axisType;
        // valAx and axis give kind 2, catAx and dateAx give 0, and serAx gives 1; any other name
        // throws.
        switch (axisElementNames.indexOf(tagName)) {
        case 41:
            axisType = 2;

            break;
        case 42:
            axisType = 2;

            break;
        case 38:
        case 39:
            axisType = 0;

            break;
        case 40:
            axisType = 1;

            break;
        default:
            throw new IllegalArgumentException("Unexpected axis type.");
        }

        Axis axis = new Axis(axisType, chartType);
        // catAx and dateAx share kind 0, so attribute 2 records which of the two it was.
        if (axisType == 0) {
            axis.getAttributes().setProperty(2, "dateAx".equals(tagName));
        }

        // Attributes are read only when the element is in the namespace returned for id 28;
        // otherwise id and hidden are not read and setTickLabelsNextTo(false) is not called.
        if (StringHelper.equals(settings.getNamespaceURI(), WordNamespaces.namespaceAt(28, false))) {
            while (settings.hasNextAttribute()) {
                switch (axisElementNames.indexOf(settings.getLocalName())) {
                case 0:
                    // The id attribute also registers the index with the chart type; a later axId
                    // child changes the base index but not that registration.
                    axis.setBaseIndex(settings.readInt());
                    chartType.addAxis(axis.getBaseIndex());

                    break;
                case 1:
                    axis.setHidden(settings.readBoolean());

                    break;
                default:
                    reportUnexpectedTag(settings);

                    break;
                }
            }

            axis.setTickLabelsNextTo(false);
        }

        // Children are walked only after the attribute pass; hasNextChild stops at the closing tag
        // of tagName.
        settings.advance();
        while (settings.hasNextChild(tagName)) {
            switch (axisElementNames.indexOf(settings.getLocalName())) {
            case 2:

                axis.setBaseIndex(settings.readIntAttribute("val", 0));

                break;
            case 3:

                // catScaling and valScaling reset the axis type to 0 or 2 regardless of which tag
                // name chose the kind.
                axis.setType(0);
                AxisReaders.readScaling(settings, axis.getScaling());

                break;
            case 4:

                axis.setType(2);
                AxisReaders.readValueScaling(settings, axis);

                break;
            case 5:

                AxisReaders.readScaling(reader, axis.getScaling());

                break;
            case 6:

                // A delete element without val counts as true, hiding the axis.
                axis.setHidden(settings.readBooleanAttribute("val", true));

                break;
            case 7:

                axis.setPosition(EnumValueConverter.fromAxisPosition(settings.readStringAttribute(
                            "val", "")));

                break;
            case 8:

                axis.setMajorGridlines(instance.readGridlines("majorGridlines"));

                break;
            case 9:

                axis.setMinorGridlines(instance.readGridlines("minorGridlines"));

                break;
            case 10:

                axis.setTitle(AxisReaders.readTitle(axis, reader));

                break;
            case 11:

                axis.setPlotFormat(AxisReaders.readNumberFormat(settings));

                break;
            case 12:

                axis.setMajorTickMark(EnumValueConverter.fromTickMark(settings.readStringAttribute(
                            "val",
                            "")));

                break;
            case 13:

                axis.setMinorTickMark(EnumValueConverter.fromTickMark(settings.readStringAttribute(
                            "val",
                            "")));

                break;
            case 14:

                // These calls pass ids 16 and 17, the same ids the defaulting step after the loop
                // checks with peekProperty.
                AxisReaders.readPropertyBlock(reader, axis.getAttributes(), 16, 29);

                break;
            case 15:

                AxisReaders.readPropertyBlock(reader, axis.getAttributes(), 17, 30);

                break;
            case 16:

                // The attribute pass clears this flag, but a tickLabels child sets it before its
                // own children are read.
                axis.setTickLabelsNextTo(true);
                readTickLabels(reader, axis);

                break;
            case 17:

                axis.setTickLabelPosition(EnumValueConverter.fromTickLabelPosition(settings.readStringAttribute(
                            "val",
                            "")));

                break;
            case 18:

                AxisReaders.readLineFormat(reader, axis.getLineFormat());

                break;
            case 19:

                AxisReaders.readFont(reader, axis.getFont());

                break;
            case 20:

                axis.setCrossAxisId(settings.readIntAttribute("val", 0));

                break;
            case 21:

                axis.setCrosses(EnumValueConverter.fromCrosses(settings.readStringAttribute("val", "")));

                break;
            case 22:

                // Storing crossesAt also forces crosses to 3, so whichever of crosses and
                // crossesAt appears later decides the crosses setting.
                axis.setCrossesAt(settings.readDoubleAttribute("val", 0.0));
                axis.setCrosses(3);

                break;
            case 23:

                axis.setCrossBetween(EnumValueConverter.fromCrossBetween(settings.readStringAttribute(
                            "val",
                            "")));

                break;
            case 24:

                // Missing val attributes fall back to 1.0 for the major unit and 0.5 for the minor
                // unit.
                axis.getMajorUnitData().setValue(settings.readDoubleAttribute("val", 1.0));

                break;
            case 25:

                axis.getMinorUnitData().setValue(settings.readDoubleAttribute("val", 0.5));

                break;
            case 26:
            case 27:

                // dispUnits and units share one reader.
                axis.setDisplayUnit(AxisReaders.readDisplayUnits(axis, reader));

                break;
            case 28:

                // Only a true value changes the category type; auto with val false leaves it as it
                // was.
                if (settings.readBooleanAttribute("val", true)) {
                    axis.setCategoryType(0);
                }

                break;
            case 29:

                axis.setLabelDistance(EnumValueConverter.fromLabelDistance(settings.readStringAttribute(
                            "val",
                            "")));

                break;
            case 30:

                axis.getAttributes().setProperty(11, settings.readIntAttribute("val", 100));

                break;
            case 31:

                // An explicit label skip also turns off automatic label spacing, whereas
                // tickMarkSkip has no such side effect.
                axis.getAttributes().setProperty(25, settings.readIntAttribute("val", 1));
                axis.setTickLabelSpacingIsAuto(false);

                break;
            case 32:

                axis.getAttributes().setProperty(28, settings.readIntAttribute("val", 1));

                break;
            case 33:

                axis.setLineVisible(settings.readBooleanAttribute("val", true));

                break;
            case 34:

                axis.setBaseTimeUnit(EnumValueConverter.fromTimeUnit(settings.readStringAttribute(
                            "val",
                            "")));

                break;
            case 35:

                axis.setMajorUnitScale(EnumValueConverter.fromTimeUnit(settings.readStringAttribute(
                            "val",
                            "")));

                break;
            case 36:

                axis.setMinorUnitScale(EnumValueConverter.fromTimeUnit(settings.readStringAttribute(
                            "val",
                            "")));

                break;
            case 37:

                axis.setExtensions(ExtLstReader.readExtLst(reader));

                break;
            default:

                // Unrecognised child tags go to skipUnknownTag instead of raising an error.
                skipUnknownTag(settings);

                break;
            }
        }

        // Runs after the child loop so that isVertical and the display unit reflect what was
        // parsed.
        applyAxisDefaults(axis);
        // When the font's run style reports exactly -1000 degrees, property 8 is removed from the
        // shape properties and they are marked suppressed.
        if (MathHelper.equals(axis.getFont().getShapeProperties().getRunStyle().getDegrees(), -1000.0)) {
            axis.getFont().getShapeProperties().remove(8);
            axis.getFont().getShapeProperties().setSuppressed(true);
        }

        // Documents saved by Word or Aspose.Words with major version 12 or lower get other tick mark defaults
        Document2 document = reader.getStyles() instanceof Document2
            ? (Document2) reader.getStyles()
            : null;
        // The version's high 16 bits are compared: 0x000C0000 shifts to 12, which passes, while
        // 0x000E0000 gives 14, which fails. The application name must also equal one of the two
        // strings.
        boolean isWordXp = document != null
            &&
            ("Microsoft Office Word".equals(document.getBuiltInProperties().getNameOfApplication())
                ||
                "Aspose.Words".equals(document.getBuiltInProperties().getNameOfApplication()))
            &&
            (document.getBuiltInProperties().getVersion() >> 16) <= 12;

        // If peekProperty finds nothing at id 16, the major tick mark gets 2 for matching older
        // documents and 0 otherwise.
        if (axis.getAttributes().peekProperty(16) == null) {
            axis.setMajorTickMark(isWordXp
                    ? 2
                    : 0);

        }

        // Same rule for the minor tick mark at id 17, with 3 instead of 2.
        if (axis.getAttributes().peekProperty(17) == null) {
            axis.setMinorTickMark(isWordXp
                    ? 3
                    : 0);

        }

        return axis;
    }
    
    /**
     * Within tickLabels only extLst is read, and it is stored as the source-linked format; every
     * other child is skipped.
     */
    private static void readTickLabels(XmlReader2 reader, Axis axis) throws Exception {
        WmlElementReader settings = reader.getSettings();
        while (settings.hasNextChild("tickLabels")) {
            switch (axisElementNames.indexOf(settings.getLocalName())) {
            case 37:

                axis.setSourceLinkedFormat(ExtLstReader.readExtLst(reader));

                break;
            default:

                skipUnknownTag(settings);

                break;
            }
        }
    }
    
    /**
     * Vertical axes get a -90 degree rotation. The resulting properties are inherited by the cross
     * axis font and, when present, the display-unit title font, not by this axis's own font.
     */
    static void applyAxisDefaults(Axis axis) {
        ParagraphProperties props = new ParagraphProperties();
        if (axis.isVertical()) {
            props.setRunStyle(Angle.fromDegrees(-90.0));
        }

        if (axis.getCrossAxis() != null) {
            axis.getCrossAxis().getFont().getShapeProperties().inheritFrom(props);
        }

        if (axis.getDisplayUnit().getChartTitle() != null) {
            axis.getDisplayUnit().getChartTitle().getFont().getShapeProperties().inheritFrom(props);
        }
    }
    
    /**
     * Reads children until ownerTagName closes: spPr becomes the gridline line format, extLst the
     * extensions, and anything else is skipped.
     */
    private PropsHolder readGridlines(String ownerTagName) throws Exception {
        PropsHolder gridlines = new PropsHolder();
        while (reader.getSettings().hasNextChild(ownerTagName)) {
            switch (axisElementNames.indexOf(reader.getSettings().getLocalName())) {
            case 18:

                AxisReaders.readLineFormat(reader, gridlines.getProps());

                break;
            case 37:

                gridlines.setExtensions(ExtLstReader.readExtLst(reader));

                break;
            default:

                skipUnknownTag(reader.getSettings());

                break;
            }
        }

        return gridlines;
    }
}
