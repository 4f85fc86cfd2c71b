/*
 * Serializes an element's extension set as an XML extLst element with one child per extension. The
 * three entry points differ only in the prefix and namespace they pass to writeExtLstWithNs. That
 * method looks up each extension's URI in a fixed table and picks a writer for it. Recognized URIs
 * get structured markup, usually wrapped by writeExtHeader and writeExtFooter, while unrecognized
 * ones, and some recognized ones without data, are written as raw text from resolveUri. All output
 * goes through the WriterContext2's current writer, and nothing is written when the set is null or
 * empty.
 */
package com.belvovio.signature.internal.fields;

final class ExtLstWriter {
    /**
     * Known extension URIs; writeExtLstWithNs switches on the number lookup returns for each
     * extension's URI, with cases 0 to 8 for the structured writers and a default that writes raw
     * text.
     */
    private static final com.belvovio.signature.internal.pdf.ElementNameTable knownExtensionUris
            = new com.belvovio.signature.internal.pdf.ElementNameTable(
                    "{E40237B7-FDA0-4F09-8148-C483321AD2D9}",
                    "{909E8E84-426E-40DD-AFC4-6F175D3DCCD1}",
                    "{28A0092B-C50C-407E-A947-70E740481C1C}",
                    "{91240B29-F687-4F45-9708-019B960494DF}",
                    "{CE6537A1-D6FC-4f65-9D91-7224C49458BB}",
                    "{02D57815-91ED-43cb-92C2-25804820EDAC}",
                    "{C809E66F-F1BF-436E-b5F7-EEA9579F0CBA}",
                    "http://schemas.microsoft.com/office/drawing/2008/diagram",
                    "{96DAC541-7B7A-43D3-8B79-37D633B846F1}"
            );

    /**
     * Uses the default prefix a with no namespace declaration, giving an a:extLst element.
     */
    static void writeExtLst(com.belvovio.signature.internal.pdf.Options baseExtensions,
                            com.belvovio.signature.internal.fields.WriterContext2 wc) throws Exception {
        writeExtLstWithNs("a", null, baseExtensions, wc);
    }

    /**
     * Like writeExtLst but with a caller-chosen prefix, still declaring no namespace.
     */
    static void writeExtLstWithPrefix(String prefix, com.belvovio.signature.internal.pdf.Options baseExtensions,
                                      com.belvovio.signature.internal.fields.WriterContext2 wc) throws Exception {
        writeExtLstWithNs(prefix, null, baseExtensions, wc);
    }

    /**
     * The prefix names the list element and the ext children of cases 4, 5 and 8, while the other
     * structured cases always write a:ext.
     */
    static void writeExtLstWithNs(String prefix, String namespace, com.belvovio.signature.internal.pdf.Options baseExtensions,
                                  com.belvovio.signature.internal.fields.WriterContext2 wc) throws Exception {
        // A null or empty set produces no output at all rather than an empty list element.
        if ((baseExtensions == null) || (baseExtensions.getCount() == 0)) {
            return;
        }

        // For example, prefix c yields the element name c:extLst.
        final String elementName = com.belvovio.signature.internal.pdf.StringHelper.format("{0}:extLst", prefix);
        // This writer opens and closes the list and serves the default branch, so the list element
        // is ended on the same writer it was started on.
        final com.belvovio.signature.internal.fields.XmlWriter2 xw = wc.getCurrentWriter();

        xw.startElement(elementName);

        // A namespace is declared only when the caller supplies a non-empty one; both shorter
        // entry points pass null.
        if (com.belvovio.signature.internal.pdf.StringHelper2.hasValue(namespace)) {
            xw.writeAttribute(com.belvovio.signature.internal.pdf.StringHelper.format("xmlns:{0}", prefix), namespace);
        }

        for (final com.belvovio.signature.internal.fields.ExtensionData ext : baseExtensions.getExtensions()) {
            // Null entries are skipped without any output.
            if (ext == null) {
                continue;
            }

            switch (ExtLstWriter.knownExtensionUris.lookup(ext.getUri())) {
                case 1:
                    // Written only when a hidden fill is present; otherwise this extension
                    // contributes nothing, not even raw text.
                    if (ext.getHiddenFill() != null) {
                        final com.belvovio.signature.internal.fields.FillBase hidden = ext.getHiddenFill();
                        final com.belvovio.signature.internal.fields.XmlWriter2 w = wc.getCurrentWriter();

                        writeExtHeader(wc, ext);
                        w.writeElementWithAttributes("a14:hiddenFill", "xmlns:a14",
                                "http://schemas.microsoft.com/office/drawing/2010/main");
                        ContentUtils.writeFill(hidden, wc, false);
                        w.endElement("a14:hiddenFill");
                        writeExtFooter(wc);
                    }
                    break;

                case 0:
                    // Same rule as case 1: without data model content the extension is dropped
                    // silently.
                    if (ext.getDataModelExt() != null) {
                        final com.belvovio.signature.internal.fields.ShapeInfo3 cNvPr = ext.getDataModelExt();

                        writeExtHeader(wc, ext);

                        final com.belvovio.signature.internal.fields.XmlWriter2 w = wc.getCurrentWriter();

                        w.writeElementWithAttributes("dgm14:cNvPr", "xmlns:dgm14",
                                "http://schemas.microsoft.com/office/drawing/2010/diagram");

                        // The numeric id is written as decimal text, for example 5 becomes "5".
                        w.writeStringAttribute("id", Integer.toString(cNvPr.getId()));
                        w.writeStringAttribute("name", cNvPr.getName());

                        // Each hyperlink child is optional, and they are written in the order
                        // click then hover.
                        if (cNvPr.getClickLink() != null) {
                            final com.belvovio.signature.internal.fields.Hyperlink lnk = cNvPr.getClickLink();
                            com.belvovio.signature.internal.fields.ContentUtils.writeHyperlinkElement("a:hlinkClick", lnk.getId(),
                                    lnk.getTgtFrame(), lnk.getTooltip(), lnk.getFormat(), wc);
                        }

                        if (cNvPr.getHoverLink() != null) {
                            final com.belvovio.signature.internal.fields.Hyperlink lnk = cNvPr.getHoverLink();

                            com.belvovio.signature.internal.fields.ContentUtils.writeHyperlinkElement("a:hlinkHover", lnk.getId(),
                                    lnk.getTgtFrame(), lnk.getTooltip(), lnk.getFormat(), wc);
                        }

                        w.endElement("dgm14:cNvPr");
                        writeExtFooter(wc);
                    }
                    break;

                case 3:
                    // Written unconditionally, passing the extension's clip effect to
                    // writeLineElement as the hidden line content.
                    writeExtHeader(wc, ext);
                    com.belvovio.signature.internal.fields.ContentUtils.writeLineElement("a14:hiddenLine", ext.getClipEffect(), wc);
                    writeExtFooter(wc);
                    break;

                case 2: {
                    final com.belvovio.signature.internal.fields.XmlWriter2 w = wc.getCurrentWriter();

                    writeExtHeader(wc, ext);
                    w.writeElementWithAttributes("a14:useLocalDpi", "xmlns:a14",
                            "http://schemas.microsoft.com/office/drawing/2010/main");
                    // The extension's flag becomes the val attribute.
                    w.writeBoolAttribute("val", ext.isFlag());
                    w.endElement("a14:useLocalDpi");
                    writeExtFooter(wc);
                    break;
                }

                case 4: {
                    final com.belvovio.signature.internal.fields.XmlWriter2 w = wc.getCurrentWriter();

                    // Uses the list's prefix for ext and declares the c15 namespace on it for the
                    // nested chart content.
                    w.writeElementWithAttributes(prefix + ":ext", "uri", ext.getUri());
                    w.writeAttribute("xmlns:c15", "http://schemas.microsoft.com/office/drawing/2012/chart");
                    ChartXmlHelper.writeElement("c15", ext.getEmbeddedHtml(), wc, false);
                    w.endElement(prefix + ":ext");
                    break;
                }

                case 5: {
                    final com.belvovio.signature.internal.fields.XmlWriter2 w = wc.getCurrentWriter();

                    // With a label range, writes its formula text as c15:f followed by the cached
                    // values; without one, falls back to raw text resolved for the current
                    // compliance setting.
                    if (ext.getFillProps().getLabelRange() != null) {
                        w.writeElementWithAttributes(prefix + ":ext", "uri", ext.getUri());
                        w.writeAttribute("xmlns:c15", "http://schemas.microsoft.com/office/drawing/2012/chart");
                        w.startElement("c15:datalabelsRange");
                        w.writeElementText("c15:f", ext.getFillProps().getLabelRange().getFormula().getValue());
                        ChartXmlHelper.writeElement("c15:dlblRangeCache",
                                ext.getFillProps().getLabelRange().getCache(), wc, false);
                        w.endElement("c15:datalabelsRange");
                        w.endElement(prefix + ":ext");
                    } else {
                        w.writeRaw(ext.resolveUri(wc.getCompliance()));
                    }
                    break;
                }

                case 6: {
                    final com.belvovio.signature.internal.fields.XmlWriter2 w = wc.getCurrentWriter();

                    // Video properties give a wp15:webVideoPr element whose h and w are formatted
                    // with NumberFormatter; when they are absent, the raw text is written instead.
                    if (ext.getWebVideoPr() != null) {
                        w.writeElementWithAttributes("a:ext", "uri", ext.getUri());
                        w.writeElementWithAttributes("wp15:webVideoPr", "xmlns:wp15",
                                "http://schemas.microsoft.com/office/word/2012/wordprocessingDrawing");

                        final com.belvovio.signature.internal.fields.LabeledSize objSize = ext.getWebVideoPr();
                        w.writeStringAttribute("embeddedHtml", objSize.getLabel());
                        w.writeStringAttribute("h", com.belvovio.signature.internal.pdf.NumberFormatter.format(objSize.getHeight()));
                        w.writeStringAttribute("w", com.belvovio.signature.internal.pdf.NumberFormatter.format(objSize.getWidth()));

                        w.endElement("wp15:webVideoPr");
                        w.endElement("a:ext");
                    } else {
                        w.writeRaw(ext.resolveUri(wc.getCompliance()));
                    }
                    break;
                }

                case 7: {
                    final com.belvovio.signature.internal.fields.XmlWriter2 w = wc.getCurrentWriter();

                    // Writes a fixed element whose namespaces come from WordNamespaces entries 6,
                    // 8 and 24, together with the extension's alternate relationship id.
                    w.writeElementWithAttributes("a:ext", "uri", ext.getUri());
                    w.writeAttribute("xmlns:a", WordNamespaces.namespaceAt(6, false));
                    w.startElement("dsp:dataModelExt");
                    w.writeStringAttribute("minVer", WordNamespaces.namespaceAt(8, false));
                    w.writeStringAttribute("relId", ext.getRelIdAlt());
                    w.writeAttribute("xmlns:dsp", WordNamespaces.namespaceAt(24, false));
                    w.endElement("dsp:dataModelExt");
                    w.endElement("a:ext");
                    break;
                }

                case 8: {
                    final com.belvovio.signature.internal.fields.XmlWriter2 w = wc.getCurrentWriter();

                    w.writeElementWithAttributes(prefix + ":ext", "uri", ext.getUri());
                    // Opens the SVG blip element and declares its namespace before writeBlipExt
                    // adds the content.
                    w.startElement("asvg:svgBlip");
                    w.writeAttribute("xmlns:asvg", "http://schemas.microsoft.com/office/drawing/2016/SVG/main");

                    com.belvovio.signature.internal.fields.ContentUtils.writeBlipExt(ext.getHlinkExt(), wc);

                    w.endElement("asvg:svgBlip");
                    w.endElement(prefix + ":ext");
                    break;
                }

                default:
                    // Unmatched URIs are copied as raw text resolved for the context's compliance
                    // setting.
                    xw.writeRaw(ext.resolveUri(wc.getCompliance()));
                    break;
            }
        }

        xw.endElement(elementName);
    }

    /**
     * Opens a:ext carrying the extension URI and its own a namespace declaration, choosing the
     * namespace form by whether compliance equals 2.
     */
    private static void writeExtHeader(com.belvovio.signature.internal.fields.WriterContext2 wc, com.belvovio.signature.internal.fields.ExtensionData ext) {
        String ns = WordNamespaces.namespaceAt(6, wc.getCompliance() == 2);
        wc.getCurrentWriter().writeElementWithAttributes("a:ext", "uri", ext.getUri(), "xmlns:a", ns);
    }

    /**
     * Closes the element that writeExtHeader opened; every case that calls the header calls this
     * after its content, which keeps the elements balanced.
     */
    private static void writeExtFooter(com.belvovio.signature.internal.fields.WriterContext2 wc) {
        wc.getCurrentWriter().endElement("a:ext");
    }
}
