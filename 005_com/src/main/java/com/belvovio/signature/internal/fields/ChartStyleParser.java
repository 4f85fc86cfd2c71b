/*
 * Reads a chartStyle element from the document's reader into a ChartStyleData: the id attribute, a
 * marker, an extension list, and one SeriesStyle for each child whose name is one of the 30
 * entries in elementIndices, stored at that entry's slot. One name table, attributeNames, gives
 * the case numbers for attributes and child elements at every level, so its order must stay in
 * step with the switch cases. Style references and font-reference children go through
 * readStyleRef, readMods and readStyleColors, which all read the reader's current element. Unknown
 * attributes are reported and unknown elements skipped, and parsing continues.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.NumberFormatter;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;
import com.belvovio.signature.internal.pdf.StringIntMap;

/**
 * Chart style parser
 */
final class ChartStyleParser extends ShapeTagMapper {
    /**
     * Element indices
     */
    private static StringIntMap elementIndices = new StringIntMap();
    /**
     * Attribute names
     */
    private final static ElementNameTable attributeNames;

    /**
     * Read chart style
     *
     * @param document Document reader
     * @return Style
     */
    static ChartStyleData readChartStyle(
            AbstractDocumentReader document) throws Exception {
        // Any other current element yields null and nothing is read, so callers must check the
        // result.
        if (!"chartStyle".equals(document.getSettings().getLocalName()))
            return null;

        WmlElementReader reader, subReader;

        ChartStyleData data = new ChartStyleData();
        // Attribute pass: case 0 is id; every other attribute is reported, but the loop goes on.
        for (reader = document.getSettings(); reader.moveToNextAttribute(); ) {
            switch (attributeNames.indexOf(reader.getLocalName())) {
                case 0:
                    data.setId(reader.getValue());

                    break;
                default:
                    reportUnexpectedTag(reader);
                    break;
            }
        }

        // Moves the reader from the last attribute back to the element, so the child loop starts
        // from chartStyle itself.
        reader.moveToElement();
        for (reader = document.getSettings(); reader.readNextChild("chartStyle"); ) {
            switch (attributeNames
                    .indexOf(reader.getLocalName())) {
                // Case 1 is dataPointMarkerLayout; a missing symbol becomes an empty string and a
                // missing size becomes 0.
                case 1:
                    MarkerStyle marker = new MarkerStyle();
                    marker.setSymbol(reader.getAttribute("symbol", ""));
                    marker.setSize(reader.getIntAttribute("size", 0));
                    data.setMarker(marker);
                    break;

                // Case 2 is extLst.
                case 2:
                    data.setExtensions(ExtLstReader.readExtLst(document));
                    break;

                default:
                    // Any other child is looked up by name. For example, dataLabel maps to 3, so
                    // its SeriesStyle is stored at slot 3. Names not in the table are skipped
                    // along with their content.
                    if (elementIndices.containsKey(reader
                            .getLocalName())) {
                        int index = elementIndices
                                .get(reader.getLocalName());

                        subReader = document.getSettings();
                        // The name is captured before the attribute loop, because while the reader
                        // sits on an attribute its local name is the attribute's. The child loop
                        // needs the element name to know where the series ends.
                        String seriesEnd = subReader.getLocalName();

                        SeriesStyle series = new SeriesStyle();
                        // Only mods (case 3) is accepted here, and its value is split on single
                        // spaces.
                        while (subReader.moveToNextAttribute()) {
                            switch (attributeNames.indexOf(subReader
                                    .getLocalName())) {
                                case 3:
                                    series.setModifiers(StringHelper.split(subReader
                                            .getValue(), ' '));

                                    break;

                                default:
                                    reportUnexpectedTag(subReader);
                                    break;
                            }
                        }

                        subReader.moveToElement();
                        // Case numbers come from the same attributeNames table. lnRef, fillRef and
                        // effectRef fill the label, value and category style references.
                        while (subReader.readNextChild(seriesEnd)) {

                            switch (attributeNames.indexOf(subReader
                                    .getLocalName())) {
                                case 2:
                                    series.setExtensions(ExtLstReader
                                            .readExtLst(document));

                                    break;

                                case 4:
                                    series
                                            .setLabelStyle(readStyleRef(document));
                                    break;

                                case 5:
                                    // lineWidthScale text that does not parse gives NaN. The scale
                                    // then stays at the default of 1 set by SeriesStyle's
                                    // constructor.
                                    double valueScale = NumberFormatter
                                            .parseDouble(subReader.readString());
                                    if (!Double.isNaN(valueScale))
                                        series.setScale(valueScale);

                                    break;

                                case 6:
                                    series.setValueStyle(readStyleRef(document));
                                    break;

                                case 7:
                                    series.setCategoryStyle(readStyleRef(document));
                                    break;

                                case 8:

                                    // fontRef becomes a CategoryNameList holding the idx attribute
                                    // as its point index, the mods list, and any color children.
                                    CategoryNameList namePoint = new CategoryNameList();
                                    namePoint.setPointIndex(ShapeTypeMap.parseIndex(document.getSettings().getAttribute(
                                            "idx", "")));

                                    namePoint.setNames(readMods(document.getSettings()));

                                    readStyleColors(document, namePoint);
                                    series.setDataPoint(namePoint);
                                    break;

                                case 9:
                                    // spPr, defRPr and bodyPr each get a new object first, which
                                    // the reader helpers then fill in place.
                                    series.setShape(new ShapeProperties());
                                    ElementTextReader
                                            .readShapeProperties(document, series.getShape());
                                    break;

                                case 10:
                                    series.setMatrix(new RunProperties3());
                                    TextBodyReader
                                            .readRunProperties(series.getMatrix(),
                                                    document);
                                    break;

                                case 11:
                                    series.setFormat(new ParagraphProperties());
                                    TextBodyReader.readParagraphProperties(document, series
                                                    .getFormat3(),
                                            document.getContext()
                                    );
                                    break;

                                default:
                                    skipUnknownTag(subReader);
                                    break;
                            }
                        }
                        // The series is stored only after its end tag has been reached.
                        data.setSeries(index, series);
                    } else
                        skipUnknownTag(reader);
                    break;
            }
        }

        return data;
    }

    /**
     * Read style reference
     *
     * @param document Document
     * @return Style reference
     */
    private static StyleRef readStyleRef(
            AbstractDocumentReader document) {
        WmlElementReader reader;
        StyleRef result;

        // Reads the current element's idx (0 when absent) and mods, then its color children, into
        // a new StyleRef.
        reader = document.getSettings();
        result = new StyleRef();
        result.setIndex(reader.getIntAttribute("idx", 0));
        result.setModifiers(readMods(reader));
        readStyleColors(document, result);

        return result;
    }

    /**
     * Modifiers
     *
     * @param reader Reader
     * @return Modifiers
     */
    private static String[] readMods(WmlElementReader reader) {
        // An absent or empty mods value gives null rather than an empty array.
        String value = reader.getAttribute("mods", "");
        if (StringHelper2.isNotEmpty(value))
            return StringHelper.split(value, ' ');

        return null;
    }

    /**
     * Styled colors
     *
     * @param document Document
     * @param node     Target node
     */
    private static void readStyleColors(
            AbstractDocumentReader document, CloneableNode node) {
        WmlElementReader reader;
        String readerEnd;
        ColorSpec choice;

        reader = document.getSettings();
        // The end name is taken before reading children, so the loop stops at this element's own
        // end tag. A styleClr child becomes a ColorStyle2 with its val and transform list. Any
        // other child goes through parseColorChoice and is set only when that yields a color.
        for (readerEnd = reader.getLocalName(); reader.readNextChild(readerEnd); ) {

            if ("styleClr".equals(reader.getLocalName())) {
                ColorStyle2 style = new ColorStyle2();
                style.setValue(reader.getAttribute("val", ""));

                style.setTransforms(ColorReader.readColorList(document
                        .getSettings(), document.getContext()));
                node.setPart(style);
            } else {
                choice = ColorReader.parseColorChoice(
                        reader, document.getContext());
                if (choice != null)
                    node.setPart(choice);
            }
        }

    }

    /**
     * Init
     */
    static {
        // Thirty element names map to slots 0 to 29. ChartStyleData.copy walks the same range, so
        // a new name here needs a matching slot there.
        elementIndices.add("axisTitle", 0);
        elementIndices.add("categoryAxis", 1);
        elementIndices.add("chartArea", 2);
        elementIndices.add("dataLabel", 3);
        elementIndices.add("dataLabelCallout", 4);
        elementIndices.add("dataPoint", 5);
        elementIndices.add("dataPoint3D", 6);
        elementIndices.add("dataPointLine", 7);
        elementIndices.add("dataPointMarker", 8);
        elementIndices.add("dataPointWireframe", 9);
        elementIndices.add("dataTable", 10);
        elementIndices.add("downBar", 11);
        elementIndices.add("dropLine", 12);
        elementIndices.add("errorBar", 13);
        elementIndices.add("floor", 14);
        elementIndices.add("gridlineMajor", 15);
        elementIndices.add("gridlineMinor", 16);
        elementIndices.add("hiLoLine", 17);
        elementIndices.add("leaderLine", 18);
        elementIndices.add("legend", 19);
        elementIndices.add("plotArea", 20);
        elementIndices.add("plotArea3D", 21);
        elementIndices.add("seriesAxis", 22);
        elementIndices.add("seriesLine", 23);
        elementIndices.add("title", 24);
        elementIndices.add("trendline", 25);
        elementIndices.add("trendlineLabel", 26);
        elementIndices.add("upBar", 27);
        elementIndices.add("valueAxis", 28);
        elementIndices.add("wall", 29);
    }

    static {
        // Each name's position is its case number in readChartStyle's switches: id 0,
        // dataPointMarkerLayout 1, extLst 2, mods 3, and so on up to bodyPr 11. Reordering the
        // list changes which branch handles which name.
        attributeNames = new ElementNameTable("id", "dataPointMarkerLayout", "extLst", "mods", "lnRef",
                "lineWidthScale", "fillRef", "effectRef", "fontRef", "spPr",
                "defRPr", "bodyPr");
    }
}
