/*
 * Reads a custom or preset shape geometry element from a WmlElementReader into a ShapeGeometry2.
 * parseGeometry chooses the route from the current element's name. A custom geometry is filled
 * from its own children. A preset geometry is first built by parsePreset from the preset's markup,
 * read with a second parser, and then has the document's children parsed on top of it.
 * parseChildren handles paths, adjust values, guides, the text rectangle, handles and connection
 * sites, and afterwards drops connection sites whose values are neither numeric nor recorded
 * names.
 */
package com.belvovio.signature.internal.fields;

import java.util.ArrayList;
import java.util.Iterator;

final class GeometryParser extends ShapeTagMapper
{
    /**
     * Positioned on the geometry element; parseChildren advances it through the children up to the
     * matching end tag.
     */
    private WmlElementReader reader;
    /**
     * Null when parsing preset markup, which turns markVariableUsed into a no-op; it is passed to
     * PathReader as is.
     */
    private CompatibilityOptions owner;
    /**
     * Names of guides and adjust values read by this instance, used as keys only with null values.
     * The connection-site check in parseChildren is made against these names.
     */
    private com.belvovio.signature.internal.pdf.Options guideValues = new com.belvovio.signature.internal.pdf.Options();

    private GeometryParser(WmlElementReader reader, CompatibilityOptions owner)
    {
        this.reader = reader;
        this.owner = owner;
    }

    static ShapeGeometry2 parseGeometry(WmlElementReader reader, CompatibilityOptions owner)
    {
        ShapeGeometry2 geometry;

        GeometryParser parser = new GeometryParser(reader, owner);

        // Any root other than custGeom or prstGeom is skipped and yields an empty geometry.
        switch (elementNames.indexOf(parser.reader.getLocalName()))
        {
        case 0:
            geometry = new ShapeGeometry2();
            parser.parseChildren("custGeom", false, geometry);
            return geometry;

        case 1:
            String presetName;
            // An unknown or empty preset name makes parsePreset return null, and an empty geometry
            // is returned in its place.
            geometry = parsePreset(presetName = parser.reader.getAttribute("prst", ""));
            if ((geometry) == null)
                return new ShapeGeometry2();
            else
            {
                // Children read here are stored with isPreset false. Connection sites that came
                // from the preset count as already checked.
                parser.parseChildren("prstGeom", false, (geometry));
                return geometry;
            }

        default:
            skipUnknownTag(parser.reader);
            return new ShapeGeometry2();
        }
    }

    static ShapeGeometry2 parsePreset(String presetName)
    {
        PresetShapeLookup lookup;
        String markup;

        // The lookup result is used as the preset's markup; an empty result means the name is
        // unknown, and null is returned.
        if (!com.belvovio.signature.internal.pdf.StringHelper2.isNotEmpty(markup = (lookup = new PresetShapeLookup()).normalizeName(presetName)))
            return null;
        else
        {
            String rootName = presetName;
            // Rename the root element so it is not confused with the nested <rect> element.
            if ("rect".equals(presetName))
            {
                // Drops the first five and last five characters, the "<rect" and "rect>" ends, and
                // puts "<rect1" and "rect1>" in their place. For example "<rect a></rect>" becomes
                // "<rect1 a></rect1>", and parseChildren then stops at rect1.
                markup = (new StringBuilder("<rect1")).append(markup.substring(5, 5 + (markup.length() - 10))).append("rect1>").toString();
                rootName = "rect1";
            }

            // A fresh reader and a parser with no owner read the markup, and isPreset true marks
            // each value read from it as coming from the preset.
            WmlElementReader presetReader = new WmlElementReader(markup, null);
            GeometryParser parser = new GeometryParser(presetReader, null);
            ShapeGeometry2 geometry;
            (geometry = new ShapeGeometry2()).setPresetName(presetName);
            parser.parseChildren(rootName, true, geometry);
            return geometry;
        }
    }

    /**
     * Reads children until the endName end tag, dispatching on each child's position in
     * elementNames, and then filters the connection sites. Unrecognised children at every level
     * are skipped whole so the reader stays aligned.
     */
    private void parseChildren(String endName, boolean isPreset, final ShapeGeometry2 geometry)
    {
        // Sites already present were checked when the preset definition was parsed.
        int checkedConnectionCount = geometry.getConnections().size();
        while (this.reader.nextChild(endName))
        {
            switch (elementNames.indexOf(this.reader.getLocalName()))
            {
            case 2:
                while (this.reader.nextChild("pathLst"))
                {
                    switch (elementNames.indexOf(this.reader.getLocalName()))
                    {
                    case 17:
                        geometry.addPath(PathReader.parse(this.reader, this.owner));
                        continue;

                    default:
                        skipUnknownTag(this.reader);
                        continue;
                    }
                }

                continue;

            case 3:
                // Adjust values here and guides below both add their names to guideValues, which
                // the connection check at the end depends on.
                parseAdjustValuesTracked(geometry.getAdjustValues(), isPreset, this.reader, this.guideValues);
                continue;

            case 4:
                boolean isPresetGuide = isPreset;
                while (this.reader.nextChild("gdLst"))
                {
                    switch (elementNames.indexOf(this.reader.getLocalName()))
                    {
                    case 16:
                        parseGuide(false, geometry.getAdjustValues(), isPresetGuide, this.reader, this.guideValues);
                        continue;

                    default:
                        skipUnknownTag(this.reader);
                        continue;
                    }
                }

                continue;

            case 5:
                String left;
                String top;
                String right;
                String bottom;
                // A side whose attribute is absent stays an empty string. The attribute names l,
                // t, r and b are looked up in the same table as element names, at positions 12 to
                // 15.
                left = top = right = bottom = "";

                while (this.reader.nextAttribute())
                {
                    switch (elementNames.indexOf(this.reader.getLocalName()))
                    {
                    case 12:
                        left = this.reader.getValue();
                        markVariableUsed(left);
                        continue;

                    case 13:
                        top = this.reader.getValue();
                        markVariableUsed(top);
                        continue;

                    case 14:
                        right = this.reader.getValue();
                        markVariableUsed(right);
                        continue;

                    case 15:
                        bottom = this.reader.getValue();
                        markVariableUsed(bottom);
                        continue;

                    default:
                        continue;
                    }
                }

                // The rect element's own children carry nothing used here and are skipped.
                while (this.reader.nextChild("rect"))
                    skipUnknownTag(this.reader);

                geometry.setRect(new BoundsRect(left, top, right, bottom));
                continue;

            case 6:
                while (this.reader.nextChild("ahLst"))
                {
                    switch (elementNames.indexOf(this.reader.getLocalName()))
                    {
                    case 18:
                        AngleHandle angleHandle;
                        (angleHandle = new AngleHandle()).setGuideRefAngle(this.reader.getAttribute("gdRefAng", ""));
                        angleHandle.setGuideRefRadius(this.reader.getAttribute("gdRefR", ""));
                        com.belvovio.signature.internal.pdf.Adapters.addItem(geometry.getHandles(), angleHandle);
                        continue;

                    case 19:
                        PointHandle pointHandle;
                        (pointHandle = new PointHandle()).setGuideRefX(this.reader.getAttribute("gdRefX", ""));
                        pointHandle.setGuideRefY(this.reader.getAttribute("gdRefY", ""));
                        com.belvovio.signature.internal.pdf.Adapters.addItem(geometry.getHandles(), pointHandle);
                        continue;

                    default:
                        skipUnknownTag(this.reader);
                        continue;
                    }
                }

                continue;

            case 7:
                while (this.reader.nextChild("cxnLst"))
                {
                    switch (elementNames.indexOf(this.reader.getLocalName()))
                    {
                    case 8:
                        String angle;
                        // An empty or absent ang attribute logs a warning and finishes the cxn
                        // element, so the site is dropped and its children are not read.
                        if (this.isValidFormula(angle = this.reader.getAttribute("ang", ""), true))
                        {
                            NamedOutline connection = new NamedOutline(angle);

                            while (this.reader.nextChild("cxn"))
                            {
                                switch (elementNames.indexOf(this.reader.getLocalName()))
                                {
                                case 9:
                                    String y;
                                    String x;
                                    x = y = "";

                                    while (this.reader.nextAttribute())
                                    {
                                        switch (elementNames.indexOf(this.reader.getLocalName()))
                                        {
                                        case 10:
                                            x = this.reader.getValue();
                                            continue;

                                        case 11:
                                            y = this.reader.getValue();
                                            continue;

                                        default:
                                            continue;
                                        }
                                    }

                                    // A position is kept only when both coordinates are non-empty;
                                    // a bad position logs nothing itself, but a site left without
                                    // one is rejected below. When several pos children are valid,
                                    // the last one wins.
                                    if (this.isValidFormula(x, false) && this.isValidFormula(y, false))
                                        connection.setAttributes(new ConnectionPoint(x, y));
                                    continue;

                                default:
                                    skipUnknownTag(this.reader);
                                    continue;
                                }
                            }

                            // A site whose position was missing or incomplete is warned about and
                            // not added.
                            if (connection.getAttributes() == null)
                            {
                                ShapeUtils.reportWarning(this.reader.getErrorHandler(), 16777216, 2, "Node is unable to accept markup, markup ignored.");
                                continue;
                            }

                            com.belvovio.signature.internal.pdf.Adapters.addItem(geometry.getConnections(), connection);
                            continue;
                        }
                        continue;

                    default:
                        skipUnknownTag(this.reader);
                        continue;
                    }
                }

                continue;

            default:
                skipUnknownTag(this.reader);
                continue;
            }
        }

        // With no sites there is nothing to filter, and the list object stays as it is.
        if (geometry.getConnections().size() == 0)
            return;
        ArrayList validConnections = new ArrayList();
        Iterator iterator = geometry.getConnections().iterator();
        // Counts sites in list order, so the first checkedConnectionCount entries, those present
        // before this call, are kept without checks.
        int index = 0;

        while (iterator.hasNext())
        {
            NamedOutline connection;
            String angle = (connection = (NamedOutline) iterator.next()).getText().getString();
            ConnectionPoint position;
            String x = (position = connection.getAttributes()).getX().getString();
            String y = position.getY().getString();
            double xValue = com.belvovio.signature.internal.pdf.NumberFormatter.tryParseDouble(x);
            double yValue = com.belvovio.signature.internal.pdf.NumberFormatter.tryParseDouble(y);
            double angleValue = com.belvovio.signature.internal.pdf.NumberFormatter.tryParseDouble(angle);
            // Each of x, y and angle must parse to something other than NaN or name a guide or
            // adjust value recorded by this parser instance. For example ang="0" x="g1" y="g2" is
            // kept only if g1 and g2 were read from this element's avLst or gdLst. Names defined
            // only in the preset markup were recorded by the other parser and do not count here.
            if (index++ < checkedConnectionCount || ((!Double.isNaN(xValue) || this.guideValues.containsKey(x)) && (!Double.isNaN(yValue) || this.guideValues.containsKey(y)) && (!Double.isNaN(angleValue) || this.guideValues.containsKey(angle))))
                com.belvovio.signature.internal.pdf.Adapters.addItem(validConnections, connection);
            else
                ShapeUtils.reportWarning(this.reader.getErrorHandler(), 16777216, 2, "Node is unable to accept markup, markup ignored.");
        }

        // Replaces the list object, so a list fetched from getConnections before this call no
        // longer belongs to the geometry.
        geometry.setConnections(validConnections);
    }

    /**
     * Returns whether the value is non-empty. With reportError set, an empty value also logs a
     * warning and finishes the current element so the caller can move on.
     */
    private boolean isValidFormula(String value, boolean reportError)
    {
        boolean valid;
        if (!(valid = com.belvovio.signature.internal.pdf.StringHelper2.isNotEmpty(value)) && reportError)
        {
            ShapeUtils.reportWarning(this.reader.getErrorHandler(), 16777216, 2, "Node is unable to accept markup, markup ignored.");
            this.reader.finishElement();
        }

        return valid;
    }

    /**
     * Acts only when an owner is present, that is when parsing document markup, and only for
     * values that WmlElementReader.isUnitString accepts; it then calls the owner's
     * ensureLevelAtLeastOne.
     */
    private void markVariableUsed(String value)
    {
        if (this.owner != null && WmlElementReader.isUnitString(value))
            this.owner.ensureLevelAtLeastOne();
    }

    /**
     * Reads one gd element; if name or fmla is empty, it is ignored without a warning. The flag
     * decides whether the pair is stored as an adjust value or a guide, and the name is recorded
     * in trackedNames when one is given.
     */
    private static void parseGuide(boolean isAdjustValue, StateSnapshot values, boolean isPreset, WmlElementReader reader, com.belvovio.signature.internal.pdf.Options trackedNames)
    {
        String name = reader.getAttribute("name", "");
        String formula;

        if (!com.belvovio.signature.internal.pdf.StringHelper.equals(formula = reader.getAttribute("fmla", ""), "") && !com.belvovio.signature.internal.pdf.StringHelper.equals(name, ""))
        {
            if (isAdjustValue)
                values.setAdjustValue(name, formula, isPreset);
            else
                values.setGuide(name, formula, isPreset);

            if (trackedNames != null)
                trackedNames.set(name, null);
        }
    }

    /**
     * Entry points for callers that need no name tracking; both pass null for trackedNames.
     */
    static void parseGuideUntracked(boolean isAdjustValue, StateSnapshot values, boolean isPreset, WmlElementReader reader)
    {
        parseGuide(isAdjustValue, values, isPreset, reader, null);
    }

    static void parseAdjustValues(StateSnapshot values, boolean isPreset, WmlElementReader reader)
    {
        parseAdjustValuesTracked(values, isPreset, reader, null);
    }

    /**
     * Reads gd children of avLst as adjust values and skips any other child.
     */
    private static void parseAdjustValuesTracked(StateSnapshot values, boolean isPreset, WmlElementReader reader, com.belvovio.signature.internal.pdf.Options trackedNames)
    {
        while (reader.nextChild("avLst"))
        {
            switch (elementNames.indexOf(reader.getLocalName()))
            {
            case 16:
                parseGuide(true, values, isPreset, reader, trackedNames);
                continue;

            default:
                skipUnknownTag(reader);
                continue;
            }
        }
    }

    /**
     * Used for both element and attribute names. Every switch in this class relies on these
     * positions, so inserting or reordering a name shifts the matching cases.
     */
    private static final com.belvovio.signature.internal.pdf.ElementNameTable elementNames = new com.belvovio.signature.internal.pdf.ElementNameTable("custGeom", "prstGeom", "pathLst", "avLst", "gdLst", "rect", "ahLst", "cxnLst", "cxn", "pos", "x", "y", "l", "t", "r", "b", "gd", "path", "ahPolar", "ahXY");
}
