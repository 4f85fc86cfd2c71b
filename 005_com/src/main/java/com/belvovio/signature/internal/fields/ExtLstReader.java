/*
 * Reads an extLst element into an Options map of ExtensionData, keyed by each ext element's uri.
 * For every ext child, readExtLst collects namespaces, gets a string from readUri and swaps the
 * instance's xmlReader for a nested reader built from that string. It then dispatches on the uri's
 * position in ELEMENT_NAMES to one helper, which walks the ext's children and returns at the first
 * element it wants. Afterwards popReader restores the outer reader, so each createNestedReader is
 * matched by a popReader before the next ext is read. Several helpers also turn on strict
 * alignment in the context's compatibility options when a matching element or prefix is seen.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.NamespaceScope;
import com.belvovio.signature.internal.pdf.Options;
import com.belvovio.signature.internal.pdf.StringHelper;

final class ExtLstReader extends ShapeTagMapper
{
    /**
     * xmlReader starts as the context's reader and is replaced by a nested reader for the duration
     * of each ext; every local helper reads through this field.
     */
    private XmlReader2 context;
    private WmlElementReader xmlReader;

    /**
     * Position 0 is the ext element and positions 1 to 9 are compared with the ext uri attribute.
     * The remaining entries are element or attribute local names. The switches hard-code these
     * positions, so the order must not change.
     */
    private static final ElementNameTable ELEMENT_NAMES = new ElementNameTable(
            "ext",
            "{E40237B7-FDA0-4F09-8148-C483321AD2D9}",
            "{909E8E84-426E-40DD-AFC4-6F175D3DCCD1}",
            "{28A0092B-C50C-407E-A947-70E740481C1C}",
            "{CE6537A1-D6FC-4f65-9D91-7224C49458BB}",
            "{02D57815-91ED-43cb-92C2-25804820EDAC}",
            "{C809E66F-F1BF-436E-b5F7-EEA9579F0CBA}",
            "http://schemas.microsoft.com/office/drawing/2008/diagram",
            "{91240B29-F687-4F45-9708-019B960494DF}",
            "{96DAC541-7B7A-43D3-8B79-37D633B846F1}",
            "dataModelExt",
            "webVideoPr",
            "embeddedHtml",
            "w",
            "h",
            "hiddenLine",
            "useLocalDpi",
            "cNvPr",
            "hiddenFill",
            "noFill",
            "grpFill",
            "pattFill",
            "blipFill",
            "gradFill",
            "solidFill",
            "hlinkClick",
            "hlinkHover",
            "svgBlip");

    private ExtLstReader(XmlReader2 context)
    {
        this.context = context;
        xmlReader = context.getSettings();
    }

    public static Options readExtLst(XmlReader2 context) throws Exception
    {
        ExtLstReader reader = new ExtLstReader(context);
        Options extensions = new Options();

        // The name is captured once, so the end-element test keeps targeting extLst while the
        // reader moves over its children.
        String extLstName = reader.xmlReader.getLocalName();

        if (reader.xmlReader.isElement(extLstName))
        {
            // The loop runs until the extLst end tag, and children other than ext are skipped.
            while (!reader.xmlReader.isEndElement(extLstName))
            {
                switch (ELEMENT_NAMES.indexOf(reader.xmlReader.getLocalName()))
                {
                    case 0:
                        String extensionUri = reader.xmlReader.getStringAttribute("uri", "");
                        ExtensionData extension = new ExtensionData(extensionUri, null);

                        // The extension body is read by a nested reader that carries the collected namespaces.
                        NamespaceScope namespaceScope = new NamespaceScope(null);
                        // The string readUri returns feeds the nested reader. It is also kept as
                        // relId when the uri is not handled or when no fallback data is found.
                        String relId = reader.xmlReader.readUri(null, namespaceScope);
                        reader.xmlReader = reader.context.createNestedReader(relId, namespaceScope.toMap());

                        switch (ELEMENT_NAMES.indexOf(extensionUri))
                        {
                            case 1:
                                extension.setDataModelExt(readDataModelExt(reader));
                                break;
                            case 2:
                                extension.setHiddenFill(readHiddenFill(reader, extension));
                                break;
                            case 3:
                                extension.setFlag(readFlag(reader));
                                break;
                            case 4:
                                extension.setEmbeddedHtml(readEmbeddedHtml(reader));
                                break;
                            case 5:
                                // A non-null result goes into the lazily created fill properties;
                                // otherwise the readUri string is stored as relId instead.
                                FallbackData fallbackData = readFallbackData(reader);
                                if (fallbackData != null)
                                {
                                    extension.getFillProps().setFallbackData(fallbackData);
                                }
                                else
                                {
                                    extension.setRelId(relId);
                                }
                                break;
                            case 6:
                                extension.setWebVideoPr(readWebVideoPr(reader));
                                break;
                            case 7:
                                extension.setRelIdAlt(readRelIdAlt(reader));
                                break;
                            case 8:
                                extension.setClipEffect(readClipEffect(reader));
                                break;
                            case 9:
                                extension.setHlinkExt(readHlinkExt(reader));
                                break;
                            // An unrecognised uri keeps only the readUri string as relId, and its
                            // content is not parsed.
                            default:
                                extension.setRelId(relId);
                                break;
                        }

                        // Entries are keyed by uri, so two ext elements with the same uri go under
                        // one key.
                        extensions.set(extension.getUri(), extension);
                        // The outer reader is restored here, so the loop's next isEndElement test
                        // runs on extLst again and not on the nested content.
                        reader.xmlReader = reader.context.popReader();
                        break;
                    default:
                        skipUnknownTag(reader.xmlReader);
                        break;
                }
            }
        }

        return extensions;
    }

    /**
     * Walks the ext's children and returns val of the first useLocalDpi (position 16). The result
     * is false when either the element or its val attribute is missing.
     */
    private static boolean readFlag(ExtLstReader reader)
            throws Exception
    {
        boolean value = false;

        while (reader.xmlReader.isElement("ext"))
        {
            switch (ELEMENT_NAMES.indexOf(reader.xmlReader.getLocalName()))
            {
                case 16:
                    value = reader.xmlReader.getBooleanAttribute("val", false);
                    return value;
                default:
                    skipUnknownTag(reader.xmlReader);
                    break;
            }
        }

        return value;
    }

    private static DataLabelProperties readEmbeddedHtml(ExtLstReader reader)
            throws Exception
    {
        // Unlike the local helpers, these two delegate to ExtensionValueReader with the shared
        // context and do not loop over the ext's children here.
        return ExtensionValueReader.readEmbeddedHtml(reader.context);
    }

    private static FallbackData readFallbackData(ExtLstReader reader)
            throws Exception
    {
        return ExtensionValueReader.readFallbackData(reader.context);
    }

    /**
     * Returns null when the ext has no webVideoPr child. Otherwise the result holds whichever
     * attributes at positions 12, 13 and 14 appeared on it.
     */
    private static LabeledSize readWebVideoPr(ExtLstReader reader)
    {
        LabeledSize result = null;

        while (reader.xmlReader.isElement("ext"))
        {
            switch (ELEMENT_NAMES.indexOf(reader.xmlReader.getLocalName()))
            {
                case 11:
                    // A wp15 prefix turns on strict alignment in the context's compatibility
                    // options before any attributes are read.
                    if ("wp15".equals(reader.xmlReader.getPrefix()))
                    {
                        reader.context.getCompatibilityOptions().setStrictAlignment(true);
                    }
                    result = new LabeledSize();
                    // Attributes are dispatched by local name: entry 12 sets the label, w sets the
                    // width and h sets the height. Any other attribute is reported through
                    // emitError, and reading continues.
                    while (reader.xmlReader.moveToNextAttribute())
                    {
                        switch (ELEMENT_NAMES.indexOf(reader.xmlReader.getLocalName()))
                        {
                            case 12:
                                result.setLabel(reader.xmlReader.getValue());
                                break;
                            case 13:
                                result.setWidth(reader.xmlReader.getDoubleValue());
                                break;
                            case 14:
                                result.setHeight(reader.xmlReader.getDoubleValue());
                                break;
                            default:
                                reader.xmlReader.emitError(
                                        16777216,
                                        14,
                                        StringHelper.format(
                                                "Unexpected attribute '{0}' is occurred while reading document, ignored.",
                                                reader.xmlReader.getLocalName()));
                                break;
                        }
                    }
                    return result;
                default:
                    ShapeTagMapper.skipUnknownTag(reader.xmlReader);
                    break;
            }
        }

        return result;
    }

    /**
     * Looks for hiddenFill (position 18), which always turns on strict alignment, then reads its
     * first fill child (positions 19 to 24) with DrawingFillReader.readFill. It returns null when
     * hiddenFill has no fill child or when the ext has no hiddenFill.
     */
    private static FillBase readHiddenFill(ExtLstReader reader, ExtensionData data)
            throws Exception
    {
        FillBase result = null;

        while (reader.xmlReader.isElement("ext"))
        {
            switch (ELEMENT_NAMES.indexOf(reader.xmlReader.getLocalName()))
            {
                case 18:
                    reader.context.getCompatibilityOptions().setStrictAlignment(true);

                    while (reader.xmlReader.isElement("hiddenFill"))
                    {
                        switch (ELEMENT_NAMES.indexOf(reader.xmlReader.getLocalName()))
                        {
                            case 19:
                            case 20:
                            case 21:
                            case 22:
                            case 23:
                            case 24:
                                // When called from readExtLst, the extension has just been
                                // constructed, so its hidden fill is still null here and the first
                                // fill child is read.
                                if (data.getHiddenFill() != null)
                                {
                                    skipUnknownTag(reader.xmlReader);
                                    break;
                                }

                                result = DrawingFillReader.readFill(reader.context);
                                return result;
                            default:
                                skipUnknownTag(reader.xmlReader);
                                break;
                        }
                    }

                    return null;
                default:
                    skipUnknownTag(reader.xmlReader);
                    break;
            }
        }

        return result;
    }

    /**
     * Reads the first hiddenLine child (position 15) with ShapeEffectReader and returns it, or
     * returns null if there is none.
     */
    private static Annotation2 readClipEffect(ExtLstReader reader)
    {
        Annotation2 result = null;

        while (reader.xmlReader.isElement("ext"))
        {
            switch (ELEMENT_NAMES.indexOf(reader.xmlReader.getLocalName()))
            {
                case 15:
                    result = ShapeEffectReader.read(reader.context);
                    return result;
                default:
                    skipUnknownTag(reader.xmlReader);
                    break;
            }
        }

        return result;
    }

    /**
     * Builds a ShapeInfo3 from the first cNvPr child, with id defaulting to 0 and name to null. A
     * dgm14 prefix turns on strict alignment.
     */
    private static ShapeInfo3 readDataModelExt(ExtLstReader reader)
    {
        ShapeInfo3 result = null;

        while (reader.xmlReader.isElement("ext"))
        {
            switch (ELEMENT_NAMES.indexOf(reader.xmlReader.getLocalName()))
            {
                case 17:
                    if ("dgm14".equals(reader.xmlReader.getPrefix()))
                    {
                        reader.context.getCompatibilityOptions().setStrictAlignment(true);
                    }

                    int shapeId = reader.xmlReader.getIntAttribute("id", 0);
                    String shapeIdOriginal = reader.xmlReader.getStringAttribute("name", null);
                    result = new ShapeInfo3(shapeId, shapeIdOriginal);

                    // hlinkClick and hlinkHover children set the click and hover links, and a
                    // repeated one replaces the earlier link. Other children are skipped.
                    while (reader.xmlReader.isElement("cNvPr"))
                    {
                        switch (ELEMENT_NAMES.indexOf(reader.xmlReader.getLocalName()))
                        {
                            case 25:
                                result.setClickLink(HyperlinkReader.read(reader.context));
                                break;
                            case 26:
                                result.setHoverLink(HyperlinkReader.read(reader.context));
                                break;
                            default:
                                skipUnknownTag(reader.xmlReader);
                                break;
                        }
                    }

                    return result;
                default:
                    skipUnknownTag(reader.xmlReader);
                    break;
            }
        }

        return result;
    }

    /**
     * Returns the relId attribute of the first dataModelExt child, or the empty string when either
     * the child or the attribute is missing.
     */
    private static String readRelIdAlt(ExtLstReader reader)
    {
        String relIdAlt = "";

        while (reader.xmlReader.isElement("ext"))
        {
            switch (ELEMENT_NAMES.indexOf(reader.xmlReader.getLocalName()))
            {
                case 10:
                    relIdAlt = reader.xmlReader.getStringAttribute("relId", "");
                    return relIdAlt;
                default:
                    skipUnknownTag(reader.xmlReader);
                    break;
            }
        }
        return relIdAlt;
    }

    /**
     * Returns the blip read from the first svgBlip child (position 27), or null if there is none.
     */
    private static ImageData readHlinkExt(ExtLstReader reader)
            throws Exception
    {
        ImageData result = null;

        while (reader.xmlReader.isElement("ext"))
        {
            switch (ELEMENT_NAMES.indexOf(reader.xmlReader.getLocalName()))
            {
                case 27:
                    result = DrawingFillReader.readBlip(reader.context);
                    return result;
                default:
                    skipUnknownTag(reader.xmlReader);
                    break;
            }
        }

        return result;
    }
}
