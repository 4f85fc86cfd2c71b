/*
 * Writes WordprocessingML section properties, header and footer references, rsid lists, nested
 * division trees and shape connector rules through an OoxmlWriter, and holds helpers used while
 * importing ODF content: page layouts, tracked insertions and deletions, and style identifiers.
 * The section writer first gathers every property into local strings, then fills defaults, and
 * only then emits child elements in a fixed order. The tracked-change helpers each scan the
 * XmlReader forward to the first "change-id" node and look that id up in the importer's
 * changed-region map, so calling them moves the reader. A camel-case flag and a version number
 * switch element prefixes and attribute spellings between two dialects.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.NumberFormatter;
import com.belvovio.signature.internal.util.RegexMatch;
import com.belvovio.signature.internal.pdf.RegexReplacer;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Every member is static, so no instance state is shared between calls.
 */
class ShapeUtils implements ContentWriter2
{
    /**
     * Makes one pass over props, turning each known key into a formatted string or a raw object
     * and leaving null any value whose key is absent. When inTable is false, missing header
     * distance, footer distance and column spacing are filled from DocumentSettings defaults
     * before anything is written.
     */
    private static void writeSectPr(PropertyMap props, boolean inTable, ElementContext context) throws Exception
    {
        OoxmlWriter writer = context.getDocumentInfo();
        // Selects camel-case attribute names such as "w:countBy" over hyphenated ones such as
        // "w:count-by", and is also passed to the converters so that enum values match the chosen
        // dialect.
        boolean useCamelCase = context.isUpperCase();
        String pageWidth = null;
        String pageHeight = null;
        String orientation = null;
        String paperCode = null;
        String marginTop = null;
        String marginRight = null;
        String marginBottom = null;
        String marginLeft = null;
        String headerDistance = null;
        String footerDistance = null;
        String gutter = null;
        String firstPaperSource = null;
        String otherPaperSource = null;
        String borderZOrder = null;
        String borderDisplay = null;
        String borderOffsetFrom = null;
        BorderAttribute topBorder = null;
        BorderAttribute leftBorder = null;
        BorderAttribute bottomBorder = null;
        BorderAttribute rightBorder = null;
        String lineNumberCountBy = null;
        String lineNumberStart = null;
        String lineNumberDistance = null;
        String lineNumberRestart = null;
        String pageNumberFormat = null;
        String pageNumberStart = null;
        String chapterStyle = null;
        String chapterSeparator = null;
        Object equalWidth = null;
        String columnSpacing = null;
        String columnCount = null;
        Object columnSeparator = null;
        SpacedItemList sortedItems = null;
        String gridType = null;
        String linePitch = null;
        String charSpace = null;
        String sectionType = null;
        String verticalAlign = null;
        Object bidi = null;
        Object rtlGutter = null;
        Object titlePage = null;
        Boolean formProtection = null;
        Object noEndnote = null;
        String textDirection = null;
        Integer footnoteColumns = null;
        // Entries are handled in map order, and a later duplicate key overwrites an earlier one.
        // Keys 2050 and 2200 both set the page number start and give the same result in either
        // order. If 2050 is true and 2200 holds 5, 2200 before 2050 sets "5" and 2050 keeps it
        // because the value is no longer null. If 2050 comes first it sets "1", and 2200 then
        // replaces it with "5".
        for (int i = 0; i < props.getCount(); i++)
        {
            int key = props.keyAt(i);
            Object value = props.valueAt(i);
            switch (key)
            {
                case 2010:
                    // The two dialects format the page number format through two different
                    // converters, not one converter with a flag.
                    pageNumberFormat = (useCamelCase ? Base64Encoder.toUpperFormat(((Integer)value).intValue()) : IndexParser.toLowerFormat(((Integer)value).intValue()));
                    break;
                case 2020:
                    chapterSeparator = SectionTypeConverter.toChapterSeparator((Integer)value, useCamelCase);
                    break;
                case 2030:
                    sectionType = SectionTypeConverter.toSectionType(((Integer)value).intValue(), useCamelCase);
                    break;
                case 2040:
                    titlePage = value;
                    break;
                case 2050:
                {
                    // Sets a start of 1 only when no start is set yet and the flag is true, so an
                    // explicit start from key 2200 is never overwritten.
                    if (pageNumberStart == null && (Boolean)value)
                    {
                        pageNumberStart = NumberFormatter.formatNumber(1);
                    }
                    break;
                }
                case 2060:
                    columnSeparator = value;
                    break;
                case 2070:
                    firstPaperSource = NumberFormatter.formatNumber((Integer)value);
                    break;
                case 2080:
                    otherPaperSource = NumberFormatter.formatNumber((Integer)value);
                    break;
                case 2090:
                    paperCode = NumberFormatter.formatNumber((Integer)value);
                    break;
                case 2100:
                    noEndnote = value;
                    break;
                case 2110:
                    lineNumberRestart = SectionTypeConverter.toRestartMode((Integer)value, useCamelCase);
                    break;
                case 2120:
                    lineNumberCountBy = NumberFormatter.formatNumber((Integer)value);
                    break;
                case 2130:
                    topBorder = (BorderAttribute)value;
                    break;
                case 2140:
                    leftBorder = (BorderAttribute)value;
                    break;
                case 2150:
                    bottomBorder = (BorderAttribute)value;
                    break;
                case 2160:
                    rightBorder = (BorderAttribute)value;
                    break;
                case 2170:
                    linePitch = NumberFormatter.formatNumber((Integer)value);
                    break;
                case 2180:
                    // The stored value is reduced by one before it is written, so a stored 1
                    // becomes "0".
                    lineNumberStart = NumberFormatter.formatNumber(((Integer)value).intValue() - 1);
                    break;
                case 2190:
                    chapterStyle = NumberFormatter.formatNumber((Integer)value);
                    break;
                case 2200:
                {
                    // Reads the effective value of 2050 instead of the one in this pass, so the
                    // check works whether or not 2050 is stored in props. Unboxing requires that
                    // value to be non-null.
                    boolean restartNumbering = (Boolean)props.getEffectiveValue(2050);
                    if (restartNumbering)
                    {
                        pageNumberStart = NumberFormatter.formatNumber((Integer)value);
                    }
                    break;
                }
                case 2210:
                    orientation = SectionTypeConverter.toOrientation((Integer)value);
                    break;
                case 2220:
                    borderDisplay = SectionTypeConverter.toDisplayMode((Integer)value, useCamelCase);
                    break;
                case 2230:
                    // true writes "front" and false writes "back".
                    borderZOrder = ((Boolean)value ? "front" : "back");
                    break;
                case 2240:
                    borderOffsetFrom = SectionTypeConverter.toOffsetFrom((Integer)value);
                    break;
                case 2260:
                    pageWidth = NumberFormatter.formatNumber((Integer)value);
                    break;
                case 2270:
                    pageHeight = NumberFormatter.formatNumber((Integer)value);
                    break;
                case 2280:
                    marginLeft = NumberFormatter.formatNumber((Integer)value);
                    break;
                case 2290:
                    marginRight = NumberFormatter.formatNumber((Integer)value);
                    break;
                case 2300:
                    marginTop = NumberFormatter.formatNumber((Integer)value);
                    break;
                case 2310:
                    marginBottom = NumberFormatter.formatNumber((Integer)value);
                    break;
                case 2312:
                    gutter = NumberFormatter.formatNumber((Integer)value);
                    break;
                case 2320:
                    headerDistance = NumberFormatter.formatNumber((Integer)value);
                    break;
                case 2330:
                    footerDistance = NumberFormatter.formatNumber((Integer)value);
                    break;
                case 2340:
                    verticalAlign = SectionTypeConverter.toVerticalAlign((Integer)value);
                    break;
                case 2350:
                    columnCount = NumberFormatter.formatNumber((Integer)value);
                    break;
                case 2360:
                    equalWidth = value;
                    break;
                case 2370:
                    columnSpacing = NumberFormatter.formatNumber((Integer)value);
                    break;
                case 2380:
                    sortedItems = (SpacedItemList)value;
                    break;
                case 2390:
                    // The written flag is the negation of the stored one, so a stored true writes
                    // false.
                    formProtection = !(Boolean)value;
                    break;
                case 2400:
                    // Converted through Adapters.toInt32 instead of the direct Integer cast that
                    // the other numeric keys use.
                    lineNumberDistance = NumberFormatter.formatNumber(Adapters.toInt32(value));
                    break;
                case 2410:
                    rtlGutter = value;
                    break;
                case 2420:
                    charSpace = NumberFormatter.formatNumber((Integer)value);
                    break;
                case 2430:
                    gridType = SectionTypeConverter.toGridType((Integer)value, useCamelCase);
                    break;
                case 2440:
                    // The integer first goes through toTextFlow. EnumParser then spells the result
                    // for the dialect and the context's compliance setting.
                    textDirection = EnumParser.formatEnum(toTextFlow(((Integer)value).intValue()), useCamelCase, context.getCompliance());
                    break;
                case 2450:
                    bidi = value;
                    break;
                case 2540:
                    // Kept as an Integer and written only in the camel-case branch with non-zero
                    // compliance at the end.
                    footnoteColumns = (Integer)value;
                    break;
                default:
                    break;
            }
        }
        // Defaults apply only outside tables. Inside a table these three values stay null when
        // absent.
        if (!inTable)
        {
            if (headerDistance == null)
            {
                headerDistance = NumberFormatter.formatNumber((Integer)DocumentSettings.getDefaultValue(2320));
            }
            if (footerDistance == null)
            {
                footerDistance = NumberFormatter.formatNumber((Integer)DocumentSettings.getDefaultValue(2330));
            }
            if (columnSpacing == null)
            {
                columnSpacing = NumberFormatter.formatNumber((Integer)DocumentSettings.getDefaultValue(2370));
            }
        }
        context.read(props, false);
        writer.writeStringElement("w:type", sectionType);
        // Children follow the sequence that the WordprocessingML schema requires inside sectPr
        // (type, pgSz, pgMar, paperSrc, pgBorders, lnNumType, pgNumType, cols, and so on). Moving
        // any of these calls changes that order.
        writer.writeElementWithAttributes("w:pgSz", "w:w", pageWidth, "w:h", pageHeight, "w:orient", orientation, "w:code", paperCode);
        writer.writeElementWithAttributes("w:pgMar", "w:top", marginTop, "w:right", marginRight, "w:bottom", marginBottom, "w:left", marginLeft, "w:header", headerDistance, "w:footer", footerDistance, "w:gutter", gutter);
        writer.writeElementWithAttributes("w:paperSrc", "w:first", firstPaperSource, "w:other", otherPaperSource);
        // The pgBorders element and its z-order, display and offset attributes are written only
        // when at least one of the four borders exists.
        if (topBorder != null || leftBorder != null || bottomBorder != null || rightBorder != null)
        {
            writer.startElement("w:pgBorders");
            writer.writeAttribute((useCamelCase ? "w:zOrder" : "w:z-order"), borderZOrder);
            writer.writeAttribute("w:display", borderDisplay);
            writer.writeAttribute((useCamelCase ? "w:offsetFrom" : "w:offset-from"), borderOffsetFrom);
            writer.writeChildElement("w:top", topBorder);
            writer.writeChildElement("w:left", leftBorder);
            writer.writeChildElement("w:bottom", bottomBorder);
            writer.writeChildElement("w:right", rightBorder);
            writer.endElement();
        }
        writer.writeElementWithAttributes("w:lnNumType", (useCamelCase ? "w:countBy" : "w:count-by"), lineNumberCountBy, "w:start", lineNumberStart, "w:distance", lineNumberDistance, "w:restart", lineNumberRestart);
        writer.writeElementWithAttributes("w:pgNumType", "w:fmt", pageNumberFormat, "w:start", pageNumberStart, (useCamelCase ? "w:chapStyle" : "w:chap-style"), chapterStyle, (useCamelCase ? "w:chapSep" : "w:chap-sep"), chapterSeparator);
        // endElement is called only inside this branch, so it closes a w:cols element that
        // hasAttributeValues opened when it returned true. The per-column children have to be
        // written before that close.
        if (writer.hasAttributeValues("w:cols", "w:num", columnCount, "w:sep", columnSeparator, "w:space", columnSpacing, "w:equalWidth", equalWidth))
        {
            if (sortedItems != null)
            {
                for (int j = 0; j < sortedItems.getCount(); j++)
                {
                    // Width and space are written only when positive. A column with width 0 and
                    // space 720 gets only w:space="720".
                    writer.writeElementWithAttributes("w:col", "w:w", (sortedItems.itemAt(j).getWidth() > 0) ? Integer.valueOf(sortedItems.itemAt(j).getWidth()) : null, "w:space", (sortedItems.itemAt(j).getSpace() > 0) ? Integer.valueOf(sortedItems.itemAt(j).getSpace()) : null);
                }
            }
            writer.endElement();
        }
        writer.writeValue("w:formProt", formProtection);
        writer.writeStringElement("w:vAlign", verticalAlign);
        writer.writeValue("w:noEndnote", noEndnote);
        writer.writeValue("w:titlePg", titlePage);
        writer.writeValue((useCamelCase ? "w:textDirection" : "w:textFlow"), textDirection);
        writer.writeValue("w:bidi", bidi);
        writer.writeValue("w:rtlGutter", rtlGutter);
        writer.writeElementWithAttributes("w:docGrid", "w:type", gridType, (useCamelCase ? "w:linePitch" : "w:line-pitch"), linePitch, (useCamelCase ? "w:charSpace" : "w:char-space"), charSpace);
        // w15:footnoteColumns is emitted only when camel-case naming is on and compliance is
        // non-zero, and is never emitted in the hyphenated dialect.
        if (useCamelCase && context.getCompliance() != 0)
        {
            writer.writeElementWithAttributes("w15:footnoteColumns", "w:val", footnoteColumns);
        }
    }

    /**
     * Writes references for header/footer types 0 through 5 in ascending order.
     */
    private static void writeHeaderFooterRefs(SectionNode2 node, ElementContext context) throws Exception
    {
        ShapeUtils.writeHeaderFooterRef(node, 0, context);
        ShapeUtils.writeHeaderFooterRef(node, 1, context);
        ShapeUtils.writeHeaderFooterRef(node, 2, context);
        ShapeUtils.writeHeaderFooterRef(node, 3, context);
        ShapeUtils.writeHeaderFooterRef(node, 4, context);
        ShapeUtils.writeHeaderFooterRef(node, 5, context);
    }

    private static void writeHeaderFooterRef(SectionNode2 node, int headerFooterType, ElementContext context) throws Exception
    {
        HeaderFooter headerFooter;
        // Types with no header/footer and those linked to the previous section are skipped, so
        // only sections that own their content write a reference.
        if ((headerFooter = node.getColumnLayout().getHeaderFooter(headerFooterType)) != null && !headerFooter.isLinkedToPrevious())
        {
            context.writeHeaderFooter(headerFooter);
        }
    }

    /**
     * Version 20 uses the "w" prefix and any other version uses "wsp". The root comes from
     * state.revisionIndex, followed by one rsid per entry of characterStyles, each as hex.
     */
    static void writeRsids(DocumentState2 state, OoxmlWriter writer, int version)
    {
        String prefix = (version == 20) ? "w" : "wsp";
        writer.startElement(StringHelper.format("{0}:rsids", prefix));
        writer.writeStringElement(StringHelper.format("{0}:rsidRoot", prefix), ValueConverter.intToHex(state.revisionIndex));
        for (int i = 0; i < state.characterStyles.getCount(); i++)
        {
            writer.writeStringElement(StringHelper.format("{0}:rsid", prefix), ValueConverter.intToHex(state.characterStyles.get(i)));
        }
        writer.endElement();
    }

    static void writeDivs(Document2 document, OoxmlWriter writer) throws Exception
    {
        // Returns before opening w:divs, so a document with no divisions gets no empty element.
        if (document.getDivisions().getCount() == 0)
        {
            return;
        }
        writer.startElement("w:divs");
        // Parent id 0 marks the top level. Only divisions whose parent is 0 start the tree.
        ShapeUtils.writeDivTree(writer, document.getDivisions(), 0);
        writer.endElement("w:divs");
    }

    // Writes the divisions whose parent is parentId, recursing into their children.
    private static void writeDivTree(OoxmlWriter writer, NodeMap divisions, int parentId) throws Exception
    {
        // Each call scans the whole list and picks out the matching parent. With divisions A (id
        // 1, parent 0) and B (id 2, parent 1), the first call writes A, recurses with 1 and writes
        // B inside A's divsChild. A division whose parent chain never reaches 0 is never written.
        for (int i = 0; i < divisions.getCount(); i++)
        {
            ElementNode elementNode;
            if ((elementNode = divisions.getAt(i)).getParentId() == parentId)
            {
                writer.startElement("w:div");
                writer.writeIntAttribute("w:id", elementNode.getId());
                // Kind 0 writes neither flag, kind 1 writes w:blockQuote, and any other kind
                // writes w:bodyDiv.
                if (elementNode.getDivKind() != 0)
                {
                    writer.writeBooleanElement(elementNode.getDivKind() == 1 ? "w:blockQuote" : "w:bodyDiv", true);
                }
                DivFormat format = elementNode.getFormatting();
                writer.writeValue("w:marLeft", format.getAttribute(1592));
                writer.writeValue("w:marRight", format.getAttribute(1593));
                writer.writeValue("w:marTop", format.getAttribute(1594));
                writer.writeValue("w:marBottom", format.getAttribute(1595));
                // The w:divBdr element is always opened, even when all four borders are absent.
                writer.startElement("w:divBdr");
                writer.writeChildElement("w:top", format.getTopBorder());
                writer.writeChildElement("w:left", format.getLeftBorder());
                writer.writeChildElement("w:bottom", format.getBottomBorder());
                writer.writeChildElement("w:right", format.getRightBorder());
                writer.endElement();
                // hasChildDivs decides whether to open divsChild. The children themselves are
                // found again by scanning for this division's id as parent.
                if (elementNode.hasChildDivs())
                {
                    writer.startElement("w:divsChild");
                    ShapeUtils.writeDivTree(writer, divisions, elementNode.getId());
                    writer.endElement("w:divsChild");
                }
                writer.endElement();
            }
        }
    }

    static void writeShapeDefaults(OoxmlWriter writer, ShapeLayoutContext layoutContext, boolean useDeferredRuns)
    {
        // The flag picks both the list and the element name: deferredRuns go to w:hdrShapeDefaults
        // and deferredNodes go to w:shapeDefaults. An empty list writes nothing.
        ArrayList arrayList = (useDeferredRuns ? layoutContext.deferredRuns : layoutContext.deferredNodes);
        String elementName = (useDeferredRuns ? "w:hdrShapeDefaults" : "w:shapeDefaults");
        if (arrayList.size() == 0)
        {
            return;
        }
        writer.startElement(elementName);
        writer.startElement("o:shapelayout");
        writer.startElement("o:rules");
        int ruleNumber = 1;
        Iterator enumerator = arrayList.iterator();
        while (enumerator.hasNext())
        {
            ShapeBase shapeBase;
            // Attribute 4156 holds a Bounds whose x and y are keys into layoutContext.tabStops for
            // the start and end shapes, and whose width and height are written as their connectloc
            // values.
            Bounds connector = (Bounds)(shapeBase = (ShapeBase)enumerator.next()).getShapeAttributes().get(4156);
            writer.startElement("o:r");
            // Rule ids count from 1 in list order, giving "V:Rule1", "V:Rule2" and so on.
            writer.writeAttribute("id", StringHelper.format("V:Rule{0}", ruleNumber));
            writer.writeAttribute("type", "connector");
            writer.writeAttribute("idref", ShapeUtils.shapeIdRef(shapeBase));
            writer.startElement("o:proxy");
            writer.writeNamedValue("start", "");
            writer.writeAttribute("idref", ShapeUtils.shapeIdRef((ShapeBase)layoutContext.tabStops.get(connector.x)));
            writer.writeIntAttribute("connectloc", connector.width);
            writer.endElement("o:proxy");
            writer.startElement("o:proxy");
            writer.writeNamedValue("end", "");
            writer.writeAttribute("idref", ShapeUtils.shapeIdRef((ShapeBase)layoutContext.tabStops.get(connector.y)));
            writer.writeIntAttribute("connectloc", connector.height);
            writer.endElement("o:proxy");
            writer.endElement("o:r");
            ruleNumber++;
        }
        writer.endElement("o:rules");
        writer.endElement("o:shapelayout");
        writer.endElement(elementName);
    }

    private static String shapeIdRef(ShapeBase shape)
    {
        // Prefers the shape's attribute 896 when it has a value and otherwise uses
        // ValueConverter's escaped id. Either way the result is prefixed with "#", as in
        // "#shape3".
        String shapeRef = (String)shape.getShapeAttributes().get(896);
        return StringHelper.format("#{0}", StringHelper2.hasValue(shapeRef) ? shapeRef : ValueConverter.formatEscapedId(shape));
    }

    /**
     * Resolves a built-in identifier for the style from its name, with an optional lowercase retry
     * and a type-based fallback, and then stores the identifier, the name and one mapped id on the
     * style. The mapped id is used for both numbering level and numbering id.
     */
    static void applyStyleIdentity(String name, StyleCollection existingStyles, boolean skipLookup, boolean useSuffix, boolean checkLower, Style style)
    {
        Adapters.requireNonNull(name, "name");
        Adapters.requireNonNull(existingStyles, "styles");
        Adapters.requireNonNull(style, "style");
        // 4094 is the starting value. It stays in place when skipLookup is true and is the value
        // every later step compares against.
        int styleIdentifier = 4094;
        if (!skipLookup)
        {
            styleIdentifier = EnumParser.lookupStyleId(name);
            if (checkLower && styleIdentifier == 4094)
            {
                styleIdentifier = EnumParser.lookupStyleId(name.toLowerCase());
            }
        }
        // The fallback by style type runs only after a lookup that found nothing: type 1 gives 0,
        // type 2 gives 65, type 3 gives 105, and any other type keeps 4094.
        if (!skipLookup && useSuffix && styleIdentifier == 4094)
        {
            int type = style.getType();
            if (type != 1)
            {
                if (type == 2)
                {
                    styleIdentifier = 65;
                }
                else if (type == 3)
                {
                    styleIdentifier = 105;
                }
            }
            else
            {
                styleIdentifier = 0;
            }
        }
        // The name is normalized before the duplicate check. With type 2, no match and useSuffix
        // set, the identifier becomes 65 and the name is normalized. If 65 already exists, the
        // identifier returns to 4094 but the normalized name is kept.
        if (styleIdentifier != 4094)
        {
            name = EnumParser.normalizeStyleName(name);
        }
        // An identifier already present in the collection is dropped, so the new style does not
        // take an id another style holds.
        if (existingStyles.contains(styleIdentifier))
        {
            styleIdentifier = 4094;
        }
        int mappedId;
        // When the standard mapping yields 4095, the collection supplies its next free id instead.
        if ((mappedId = StyleIdMap.mapToStandardId(styleIdentifier)) == 4095)
        {
            mappedId = existingStyles.nextStyleId();
        }
        style.setStyleIdentifier(styleIdentifier);
        style.setStyleName(name);
        style.setNumberingLevel(mappedId);
        style.setNumberingId(mappedId);
    }

    static HierarchicalKey parseNumberPair(String value)
    {
        RegexMatch regexMatch;
        // The pattern takes digits with an optional ".digits" part, and each leading-zero run is
        // absorbed by [0]*. "007.03" yields groups "7" and "3", which gives key (7, 3). "000"
        // still yields "0" through backtracking. "1.", "-1" and "a" fail and return null.
        if ((regexMatch = RegexReplacer.match(value, "^[0]*([0-9]+)(?:\\.[0]*([0-9]+))?$")).isSuccess())
        {
            regexMatch.getGroups().getCount();
            int major;
            // Values too large for an int make the parser fail, which gives -1 and therefore null.
            if ((major = ShapeUtils.parseNonNegativeInt(regexMatch.getGroups().getGroup(1).getValue())) < 0)
            {
                return null;
            }
            String minorText;
            // Without a fractional part, group 2 holds no value and a single-level key is
            // returned.
            if (!StringHelper2.hasValue(minorText = regexMatch.getGroups().getGroup(2).getValue()))
            {
                return new HierarchicalKey(major);
            }
            int minor;
            if ((minor = ShapeUtils.parseNonNegativeInt(minorText)) >= 0)
            {
                return new HierarchicalKey(major, minor);
            }
        }
        return null;
    }

    // Returns -1 for negative or unparsable input.
    private static int parseNonNegativeInt(String text)
    {
        try
        {
            int result;
            if ((result = NumberFormatter.parseInt(text)) < 0)
            {
                return -1;
            }
            return result;
        }
        catch (NumberFormatException ex)
        {
            return -1;
        }
        catch (com.belvovio.signature.internal.core.document.fields.support.errors.ParseFailure ex2)
        {
            return -1;
        }
    }

    /**
     * Reads the elements under automatic-styles. Each one is offered first to the style importer,
     * then read as a page layout, and otherwise skipped. Settings are applied once at the end,
     * whatever was found.
     */
    static void applyAutomaticPageLayouts(OdfImporter importContext) throws Exception
    {
        int pageLayoutCount = 0;
        XmlReader xmlReader = importContext.getXmlReader();
        while (xmlReader.moveToElement("automatic-styles"))
        {
            // An element the style importer accepts is not also checked as a page layout.
            if (StylesImporter.importStyleElement(importContext, true))
            {
                continue;
            }
            if ("page-layout".equals(xmlReader.getLocalName()))
            {
                PageLayoutReader.readPageLayout(importContext);
                pageLayoutCount++;
            }
            else
            {
                xmlReader.skipElement();
            }
        }
        // With more than one page layout, the document background is cleared and its display is
        // turned off, so no single layout's background applies to all pages.
        if (pageLayoutCount > 1)
        {
            importContext.getSettings().setBackground((ShapeDefinition)null);
            importContext.getSettings().getDisplaySettings().setDisplayBackgroundShape(false);
        }
        importContext.applySettings(true, true);
    }

    /**
     * Replays a tracked deletion into the target paragraph. It returns silently when no change id,
     * no region, no DeletionList or no children are found.
     */
    static void applyTrackedChange(OdfImporter importContext, Paragraph2 paragraph)
    {
        String changeId;
        if ((changeId = readChangeId(importContext.getXmlReader())) == null)
        {
            return;
        }
        ChangedRegion changedRegion;
        if ((changedRegion = (ChangedRegion)importContext.getChangedRegions().get(changeId)) == null)
        {
            return;
        }
        DeletionList deletionList;
        if ((deletionList = Adapters.asType(changedRegion.getContent(), DeletionList.class)) == null || deletionList.children == null)
        {
            return;
        }
        ChangeInfo changeInfo = deletionList.getChangeInfo();
        for (int i = 0; i < deletionList.children.size(); i++)
        {
            CompositeNode compositeNode = (CompositeNode)deletionList.children.get(i);
            // For a deleted paragraph, each child that setRunProperty marks is used. Children of
            // the first deleted item are cloned into the target paragraph. Children of later items
            // move into one shallow copy of the target per item, and that copy is appended to the
            // target's parent.
            if (compositeNode instanceof Paragraph2)
            {
                Paragraph2 paragraphCopy = null;
                Iterator children = compositeNode.getChildren().iterator();
                while (children.hasNext())
                {
                    Node4 node = (Node4)children.next();
                    // Nodes that setRunProperty does not mark are neither copied nor moved.
                    if (!ShapeUtils.setRunProperty(node, changeInfo))
                    {
                        continue;
                    }
                    if (i == 0)
                    {
                        paragraph.appendChild(node.cloneNode(true));
                    }
                    else
                    {
                        if (paragraphCopy == null)
                        {
                            paragraphCopy = (Paragraph2)paragraph.cloneNode(false);
                            paragraph.getParentNode().appendChild(paragraphCopy);
                        }
                        paragraphCopy.appendChild(node);
                    }
                }
            }
            if (compositeNode instanceof Body)
            {
                Iterator bodyChildren = compositeNode.getChildren().iterator();
                while (bodyChildren.hasNext())
                {
                    CompositeNode block = (CompositeNode)bodyChildren.next();
                    Iterator blockChildren = block.getChildren().iterator();
                    while (blockChildren.hasNext())
                    {
                        Node4 node = (Node4)blockChildren.next();
                        ShapeUtils.setRunProperty(node, changeInfo);
                    }
                    Paragraph2 blockParagraph = Adapters.asType(block, Paragraph2.class);
                    // The merge happens only for the first deleted item and only while the target
                    // paragraph is still empty. The first merge fills the target, so later blocks
                    // go to the parent. For a body holding P1 and P2, P1's attributes and runs
                    // join the target and P2 is appended to the parent.
                    if (blockParagraph != null && !paragraph.hasChildNodes() && i == 0)
                    {
                        // The first deleted paragraph is merged into the target paragraph.
                        paragraph.appendChild(blockParagraph.getParaAttrs());
                        Iterator runs = blockParagraph.getChildren().iterator();
                        while (runs.hasNext())
                        {
                            Run run = (Run)runs.next();
                            paragraph.appendChild(run);
                        }
                        continue;
                    }
                    paragraph.getParentNode().appendChild(block);
                }
            }
        }
    }

    /**
     * Marks a node only when it is a RowContainer with a current row. That row gets attribute 12,
     * holding kind 1 with the change author and date. The result tells the caller whether the node
     * was marked.
     */
    private static boolean setRunProperty(Node4 node, ChangeInfo changeInfo)
    {
        RowContainer rowContainer;
        RevisionAwareNode revisionAwareNode = null;
        if ((rowContainer = Adapters.asType(node, RowContainer.class)) != null)
        {
            revisionAwareNode = rowContainer.getCurrentRow();
        }
        if (revisionAwareNode == null)
        {
            return false;
        }
        TypedAttribute value = new TypedAttribute(1, changeInfo.getAuthorName(), changeInfo.getDateValue());
        // The node must carry run properties.
        RunProperties2 runProperties = (RunProperties2)revisionAwareNode;
        revisionAwareNode.setAttribute(12, value);
        return true;
    }

    /**
     * Only regions holding an InsertionList are recorded. Each one is appended at the end of the
     * revision list, and the importer is marked dirty.
     */
    static void addTrackedChange(OdfImporter importContext)
    {
        String key;
        if ((key = readChangeId(importContext.getXmlReader())) == null)
        {
            return;
        }
        ChangedRegion changedRegion;
        if ((changedRegion = (ChangedRegion)importContext.getChangedRegions().get(key)) == null)
        {
            return;
        }
        InsertionList insertionList;
        if ((insertionList = Adapters.asType(changedRegion.getContent(), InsertionList.class)) == null)
        {
            return;
        }
        importContext.getRevisionList().add(importContext.getRevisionList().getCount(), changedRegion);
        importContext.markDirty(true);
    }

    /**
     * Removes the first revision whose change id matches. Once the region is confirmed to hold an
     * InsertionList, the importer is marked dirty whether or not a match was found. The earlier
     * returns leave it unmarked.
     */
    static void removeTrackedChange(OdfImporter importContext)
    {
        String changeId;
        if ((changeId = readChangeId(importContext.getXmlReader())) == null)
        {
            return;
        }
        ChangedRegion changedRegion;
        if ((changedRegion = (ChangedRegion)importContext.getChangedRegions().get(changeId)) == null)
        {
            return;
        }
        InsertionList insertionList;
        if ((insertionList = Adapters.asType(changedRegion.getContent(), InsertionList.class)) == null)
        {
            return;
        }
        for (int i = 0; i < importContext.getRevisionList().getCount(); i++)
        {
            if (StringHelper.equals(((ChangedRegion)importContext.getRevisionList().get(i)).getChangeId(), changeId))
            {
                importContext.getRevisionList().removeAt(i);
                importContext.markDirty(true);
                return;
            }
        }
        importContext.markDirty(true);
    }

    /**
     * Advances the reader until a node with local name "change-id" is found and returns its value.
     * It returns null once the reader is exhausted, so each call consumes reader position.
     */
    private static String readChangeId(XmlReader reader)
    {
        while (reader.moveNext())
        {
            if ("change-id".equals(reader.getLocalName()))
            {
                return reader.getValue();
            }
        }
        return null;
    }

    /**
     * A null handler makes this a no-op. Otherwise one warning carries the offset, the fixed code
     * 15 and the type string.
     */
    static void addFieldEntry(ErrorHandler handler, int offset, String type)
    {
        if (handler == null)
        {
            return;
        }
        handler.addWarning(new WarningSources(offset, 15, type));
    }

    /**
     * The property stored under id is an Integer key passed to the chart model's findAxis. When no
     * property is stored, the result is null.
     */
    static Axis resolveById(ChartType chartType, int id)
    {
        if (chartType.getProperties().getRawProperty(id) != null)
        {
            return chartType.getChartModel().findAxis((Integer)chartType.getProperties().getRawProperty(id));
        }
        return null;
    }

    /**
     * Does nothing unless both arguments are present. Otherwise it replaces the latin font
     * reference with a new object before filling it, so earlier latin settings are discarded.
     */
    static void applyFontProperties(RunProperties2 font, RunProperties3 extendedFont)
    {
        if (font == null || extendedFont == null)
        {
            return;
        }
        extendedFont.setLatinFontRef(new TextRunProperties2());
        extendedFont.getLatinFont().setLanguage(font.getNameAscii());
        extendedFont.setBold(font.getFontHint().toBool());
        extendedFont.setItalic(font.getFontHintBi().toBool());
        extendedFont.setUnderline(font.getUnderline());
        extendedFont.setFontColor(ColorSpec.fromColor(font.getCharStyle()));
        extendedFont.setFontFill(new FunctionHandler(ColorSpec.fromColor(font.getShadingColor())));
        // The size is multiplied by 50 for the Percent value, so a size of 24 becomes 1200.
        extendedFont.setShadowFormat(new Percent(font.getSize() * 50));
    }
}
