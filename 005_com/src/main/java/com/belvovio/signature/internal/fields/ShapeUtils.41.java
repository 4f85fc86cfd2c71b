/*
 * Writes a Word document's settings as a WordprocessingML w:docPr element, and writes character,
 * paragraph, list and table formatting as XAML-style attributes; all of these go through an
 * OoxmlWriter. The file also serializes a single office math node by placing it in a fresh
 * document and exporting that, flattens arrays of EMF+ path data into one clip group, measures the
 * packed size of multi-line text, and collects trimmed text from XPath-selected nodes of a DOM
 * document. The class holds no fields, so nothing is shared between calls except what callers pass
 * in. writeFlowDirection, writeThickness and writeBorders are shared by several of the attribute
 * writers.
 */
package com.belvovio.signature.internal.fields;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ByteHelper;
import com.belvovio.signature.internal.pdf.ByteSource;
import com.belvovio.signature.internal.pdf.Candidate;
import com.belvovio.signature.internal.pdf.ClipGroup;
import com.belvovio.signature.internal.pdf.EmfPlusImageInfo;
import com.belvovio.signature.internal.pdf.EmfPlusPathData;
import com.belvovio.signature.internal.pdf.FontMetrics2;
import com.belvovio.signature.internal.pdf.NumberFormatter;
import com.belvovio.signature.internal.pdf.PageSizeUtil;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;
import com.belvovio.signature.internal.pdf.XmlHelper;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.Text;

/**
 * Holds only static helpers and no instance state, so any method can be called without setting
 * anything up first.
 */
class ShapeUtils implements ContentWriter2
{
    // <xsd:complexType name="CT_DocProps">
    static void writeDocumentSettings(WordMlExporter exporter) throws Exception
    {
        // Emits every child of w:docPr in one fixed sequence, so moving a call moves that element
        // in the output; the original order follows the schema sequence. Most boolean settings use
        // writeEmptyElementIfTrue, which adds a flag element only when the value is true, so a
        // false setting leaves no trace. The writer must be positioned where w:docPr may start,
        // and this method closes exactly what it opens.
        WordDocument doc = (WordDocument) exporter.getStyles();
        WordSettings settings = doc.getSettings();
        OoxmlWriter writer = exporter.getWriter();

        writer.startElement("w:docPr");

        writer.writeStringElement("w:view", EnumParser.viewTypeName(doc.getViewOptions().getViewType()));
        ViewOptions viewOptions = doc.getViewOptions();
        writer.startElement("w:zoom");
        // The w:val attribute is left out when the zoom type is 0, but w:percent is always
        // written, so w:zoom always appears.
        if (viewOptions.getZoomType() != 0)
            writer.writeAttribute("w:val", EnumParser.zoomTypeName(viewOptions.getZoomType()));
        writer.writeIntAttribute("w:percent", viewOptions.getZoomPercent());
        writer.endElement();
        writer.writeEmptyElementIfTrue("w:hideSpellingErrors", settings.isMacroEnabled);
        writer.writeEmptyElementIfTrue("w:hideGrammaticalErrors", settings.isFormFilled);
        writer.writeEmptyElementIfTrue("w:removePersonalInformation", settings.showGrid);
        writer.writeEmptyElementIfTrue("w:dontDisplayPageBoundaries",
                doc.getViewOptions().getDoNotDisplayPageBoundaries());
        writer.writeEmptyElementIfTrue("w:displayBackgroundShape",
                doc.getViewOptions().getDisplayBackgroundShape());
        writer.writeEmptyElementIfTrue("w:printFormsData", settings.showMargins);
        writer.writeEmptyElementIfTrue("w:embedTrueTypeFonts", settings.showBookmarks);
        writer.writeEmptyElementIfTrue("w:saveSubsetFonts", settings.showHiddenText);
        writer.writeEmptyElementIfTrue("w:saveFormsData", settings.showSpecialChars);
        // settings.viewMode is one integer, so at most one of the elements keyed on it is written:
        // 1 gives mirrorMargins, 2 printTwoOnOne, 3 bookFoldPrinting and 4 bookFoldRevPrinting.
        writer.writeEmptyElementIfTrue("w:mirrorMargins", settings.viewMode == 1);
        writer.writeEmptyElementIfTrue("w:alignBordersAndEdges", settings.showParagraphMarks);
        writer.writeEmptyElementIfTrue("w:bordersDontSurroundHeader", settings.showTabs);
        writer.writeEmptyElementIfTrue("w:bordersDontSurroundFooter", settings.showSpaces);
        writer.writeEmptyElementIfTrue("w:gutterAtTop", settings.showObjects);
        // Writes one w:proofState element that carries both the spelling and grammar states as
        // attributes, each mapped to a name by EnumParser.proofStateName.
        writer.writeElementWithAttributes(
                "w:proofState",
                "w:spelling", EnumParser.proofStateName(settings.spellingState),
                "w:grammar", EnumParser.proofStateName(settings.grammarState));
        writer.writeEmptyElementIfTrue("w:formsDesign", doc.getViewOptions().getFormsDesign());

        // The element is skipped when settings.title is null, while w:documentType below is always
        // written.
        writer.writeStringElementIfNotNull("w:attachedTemplate", settings.title);
        writer.writeStringElement("w:documentType", EnumParser.documentTypeName(settings.revisionCount));
        // The pane filter is written only when the stored value differs from 20516; any other
        // value is formatted by NumberFormatter.formatPaneFilter.
        if (settings.bookmarkTable.getData() != 20516)
            writer.writeStringElement(
                    "w:stylePaneFormatFilter",
                    NumberFormatter.formatPaneFilter(settings.bookmarkTable.getData()));

        // Mail-merge output is delegated to a new MailMergeWriter, which writes through the same
        // exporter, so its elements land here, between the pane filter and trackRevisions.
        MailMergeWriter mailMergeWriter;
        (mailMergeWriter = new MailMergeWriter()).writeMailMerge(settings.styleSheet, exporter);

        writer.writeEmptyElementIfTrue("w:trackRevisions", settings.fastSave);

        // <xsd:complexType name="CT_DocProtect">
        DocumentProtectionSettings dp = settings.listTable;
        // A protection type of -1 means nothing is protected, and the whole w:documentProtection
        // element is skipped.
        if (dp.getProtectionType() != -1)
        {
            writer.startElement("w:documentProtection");
            writer.writeAttribute("w:edit", EnumParser.protectionEditName(dp.getProtectionType()));
            writer.writeBoolAttributeIfTrue("w:formatting", dp.getFormattingRestricted());
            writer.writeBoolAttributeIfTrue("w:enforcement", dp.getEnforcement());
            // The password hash is always written as hex through ValueConverter.intToHex, even
            // when the formatting and enforcement attributes are left out.
            writer.writeAttribute("w:unprotectPassword", ValueConverter.intToHex(dp.getPasswordHash()));
            writer.endElement();
        }

        writer.writeIntElement("w:defaultTabStop", settings.defaultTabStop);
        // A style id of 0 is skipped, and so is an id that doc.getCompatibility().findById cannot
        // resolve, so the output never names a style the export state has no id for.
        if (settings.clickAndTypeStyle != 0 && doc.getCompatibility().findById(settings.clickAndTypeStyle, false) != null)
        {
            writer.writeStringElement("w:clickAndTypeStyle",
                    exporter.getExportState().styleIdOf(settings.clickAndTypeStyle));
        }

        // A value of 4095 is skipped, as is an id that cannot be resolved. The id is then mapped
        // to a style name by the same export-state lookup as clickAndTypeStyle.
        if (settings.maxShapeId != 4095 && doc.getCompatibility().findById(settings.maxShapeId, false) != null)
        {
            writer.writeStringElement("w:defaultTableStyle",
                    exporter.getExportState().styleIdOf(settings.maxShapeId));
        }
        HyphenationOptions ht;
        // ht is assigned inside this call and read by the next three calls, so this line must stay
        // ahead of them.
        writer.writeEmptyElementIfTrue("w:autoHyphenation", (ht = settings.formatTable).getAutoHyphenation());
        writer.writeIntElementIfPositive("w:consecutiveHyphenLimit",
                ht.getConsecutiveHyphenLimit());
        // writeIntElementIfChanged gets 360 as the value to compare against. The grid spacings
        // below are compared against 180, the grid-every counts against 1, and the grid origins
        // against 1800 and 1440.
        writer.writeIntElementIfChanged("w:hyphenationZone",
                ht.getHyphenationZone(),
                360);
        // The stored flag is inverted, so doNotHyphenateCaps appears only when hyphenating
        // capitals is off.
        writer.writeEmptyElementIfTrue("w:doNotHyphenateCaps", !ht.getHyphenateCaps());

        writer.writeEmptyElementIfTrue("w:evenAndOddHeaders", settings.isTemplate);

        writer.writeIntElementIfChanged("w:drawingGridHorizontalSpacing", settings.topMargin,
                180);
        writer.writeIntElementIfChanged("w:drawingGridVerticalSpacing", settings.bottomMargin,
                180);
        writer.writeIntElementIfChanged("w:displayHorizontalDrawingGridEvery",
                settings.columnCount, 1);
        writer.writeIntElementIfChanged("w:displayVerticalDrawingGridEvery", settings.copies,
                1);
        // The grid-origin cases do not overlap: when isLandscape is false only
        // useMarginsForDrawingGridOrigin is written, and when it is true only the two explicit
        // origin elements below can be written.
        writer.writeEmptyElementIfTrue("w:useMarginsForDrawingGridOrigin", !settings.isLandscape);
        if (settings.isLandscape)
        {
            writer.writeIntElementIfChanged("w:drawingGridHorizontalOrigin", settings.pageWidth,
                    1800);
            writer.writeIntElementIfChanged("w:drawingGridVerticalOrigin", settings.pageHeight,
                    1440);
        }

        writer.writeEmptyElementIfTrue("w:doNotShadeFormData", settings.hasEmbeddedFonts);
        writer.writeEmptyElementIfTrue("w:punctuationKerning", settings.hasCustomXml);
        writer.writeStringElement("w:characterSpacingControl",
                EnumParser.characterSpacingName(settings.sectionIndex));
        writer.writeEmptyElementIfTrue("w:printTwoOnOne", settings.viewMode == 2);
        writer.writeEmptyElementIfTrue("w:strictFirstAndLastChars", settings.isProtected);

        // The third argument comes from settings.protectionType, converted by
        // BinaryConverter.toInt with false. A second writeRsids call later passes 31 instead.
        writeRsids(settings, writer, BinaryConverter.toInt(settings.protectionType, false));

        // Layout settings are taken from the exporter's export state, not from the document
        // settings, and are written here, between the rsids and the styles map.
        writeLayoutSettings(writer, exporter.getExportState().getLayout(), true);

        exporter.writeStylesMap(settings.stylesMap, true);

        writer.writeEmptyElementIfTrue("w:doNotEmbedSystemFonts", !settings.showFieldCodes);

        writer.writeEmptyElementIfTrue("w:showEnvelope", settings.hasHeader);

        // Unlike the flags around it, this goes through writeBoolElementOrEmpty, which takes the
        // flag value itself rather than deciding whether to write.
        writer.writeBoolElementOrEmpty("w:validateAgainstSchema",
                settings.useColorManagement);
        writer.writeEmptyElementIfTrue("w:saveInvalidXML", settings.isDirty);
        writer.writeEmptyElementIfTrue("w:ignoreMixedContent", settings.hasMacros);
        writer.writeEmptyElementIfTrue("w:useXSLTWhenSaving", settings.isHidden);
        // w:saveThroughXSLT with its w:xslt value is written only when settings.language is
        // neither null nor empty.
        if (StringHelper2.isNotEmpty(settings.language))
        {
            writer.startElement("w:saveThroughXSLT");
            writer.writeStringValue("w:xslt", settings.language);
            writer.endElement();
        }

        writer.writeEmptyElementIfTrue("w:optimizeForBrowser", settings.isComplete);
        writer.writeEmptyElementIfTrue("w:relyOnVML", settings.overwriteOnSave);
        writer.writeEmptyElementIfTrue("w:allowPNG", settings.backupOnSave);
        writer.writeEmptyElementIfTrue("w:doNotRelyOnCSS", settings.compressImages);
        writer.writeEmptyElementIfTrue("w:doNotSaveWebPagesAsSingleFile",
                settings.embedImages);
        writer.writeEmptyElementIfTrue("w:doNotOrganizeInFolder", settings.hideErrors);
        writer.writeEmptyElementIfTrue("w:doNotUseLongFileNames", settings.keepFormatting);
        // Only a DPI other than 96 is written. A precision of 3 also leaves out w:targetScreenSz,
        // and any other precision is formatted by ValueFormatter.formatScreenSize.
        if (settings.dpi != 96)
            writer.writeIntElement("w:pixelsPerInch", settings.dpi);
        if (settings.precision != 3)
            writer.writeStringElement("w:targetScreenSz",
                    ValueFormatter.formatScreenSize(settings.precision));
        writer.writeEmptyElementIfTrue("w:alwaysMergeEmptyNamespace", settings.hasPassword);
        writer.writeEmptyElementIfTrue("w:alwaysShowPlaceholderText", settings.hasComments);
        writer.writeEmptyElementIfTrue("w:autoFormatOverride",
                settings.listTable.getAutoFormat());

        // Both flags come from viewMode, so at most one is true. For example, viewMode 3 writes
        // bookFoldPrinting and then the sheet count from settings.tableCount.
        boolean bookFold =
                settings.viewMode == 3, bookFolRev =
                settings.viewMode == 4;
        writer.writeEmptyElementIfTrue("w:bookFoldPrinting", bookFold);
        writer.writeEmptyElementIfTrue("w:bookFoldRevPrinting", bookFolRev);
        // The sheet count is written only when one of the two book-fold modes is active; it has no
        // meaning in the other view modes.
        if (bookFold || bookFolRev)
            writer.writeIntElement("w:bookFoldPrintingSheets", settings.tableCount);

        writer.writeEmptyElementIfTrue("w:doNotUnderlineInvalidXML",
                settings.hasTrackedMoves);
        writer.writeEmptyElementIfTrue("w:linkStyles", settings.trackChanges);
        writer.writeEmptyElementIfTrue("w:printFractionalCharacterWidth",
                settings.showRuler);
        writer.writeEmptyElementIfTrue("w:printPostScriptOverText", settings.snapToGrid);

        // <xsd:complexType name="CT_Compat">
        WordCompatSettings wn;
        // wn is assigned inside the first compat call and every later call in this block reads it,
        // so that call must stay first in the block.
        writer.startElement("w:compat");
        writer.writeEmptyElementIfTrue("w:origWordTableRules",
                (wn = settings.sectionTable).getUseSingleBorderforContiguousCells());
        writer.writeEmptyElementIfTrue("w:wpJustification", wn.getWPJustification());
        writer.writeEmptyElementIfTrue("w:noTabHangInd", wn.getNoTabHangInd());
        writer.writeEmptyElementIfTrue("w:noLeading", wn.getNoLeading());
        writer.writeEmptyElementIfTrue("w:spaceForUL", wn.getSpaceForUL());
        writer.writeEmptyElementIfTrue("w:noColumnBalance", wn.getNoColumnBalance());
        writer.writeEmptyElementIfTrue("w:balanceSingleByteDoubleByteWidth",
                wn.getBalanceSingleByteDoubleByteWidth());
        writer.writeEmptyElementIfTrue("w:transparentMetafiles",
                wn.getTransparentMetafiles());
        writer.writeEmptyElementIfTrue("w:noExtraLineSpacing",
                wn.getNoExtraLineSpacing());
        writer.writeEmptyElementIfTrue("w:doNotLeaveBackslashAlone",
                wn.getDoNotLeaveBackslashAlone());
        writer.writeEmptyElementIfTrue("w:ulTrailSpace", wn.getUlTrailSpace());
        writer.writeEmptyElementIfTrue("w:doNotExpandShiftReturn",
                wn.getDoNotExpandShiftReturn());
        writer.writeEmptyElementIfTrue("w:spacingInWholePoints",
                wn.getSpacingInWholePoints());
        writer.writeEmptyElementIfTrue("w:lineWrapLikeWord6",
                wn.getLineWrapLikeWord6());
        writer.writeEmptyElementIfTrue("w:printBodyTextBeforeHeader",
                wn.getPrintBodyTextBeforeHeader());
        writer.writeEmptyElementIfTrue("w:printColBlack", wn.getPrintColBlack());
        writer.writeEmptyElementIfTrue("w:wpSpaceWidth", wn.getWPSpaceWidth());

        writer.writeEmptyElementIfTrue("w:showBreaksInFrames",
                wn.getShowBreaksInFrames());
        writer.writeEmptyElementIfTrue("w:subFontBySize", wn.getSubFontBySize());
        writer.writeEmptyElementIfTrue("w:suppressBottomSpacing",
                wn.getSuppressBottomSpacing());
        writer.writeEmptyElementIfTrue("w:suppressTopSpacing",
                wn.getSuppressTopSpacing());
        writer.writeEmptyElementIfTrue("w:suppressTopSpacingMac5",
                wn.getSuppressSpacingAtTopOfPage());
        writer.writeEmptyElementIfTrue("w:suppressTopSpacingWP",
                wn.getSuppressTopSpacingWP());
        writer.writeEmptyElementIfTrue("w:suppressSpBfAfterPgBrk",
                wn.getSuppressSpBfAfterPgBrk());
        writer.writeEmptyElementIfTrue("w:swapBordersFacingPages",
                wn.getSwapBordersFacingPgs());
        writer.writeEmptyElementIfTrue("w:convMailMergeEsc",
                wn.getConvMailMergeEsc());
        writer.writeEmptyElementIfTrue("w:truncateFontHeight",
                wn.getTruncateFontHeightsLikeWP6());
        writer.writeEmptyElementIfTrue("w:mwSmallCaps", wn.getMWSmallCaps());
        writer.writeEmptyElementIfTrue("w:usePrinterMetrics",
                wn.getUsePrinterMetrics());
        writer.writeEmptyElementIfTrue("w:ww6BorderRules",
                wn.getDoNotSuppressParagraphBorders());
        writer.writeEmptyElementIfTrue("w:wrapTrailSpaces", wn.getWrapTrailSpaces());
        writer.writeEmptyElementIfTrue("w:footnoteLayoutLikeWW8",
                wn.getFootnoteLayoutLikeWW8());
        writer.writeEmptyElementIfTrue("w:shapeLayoutLikeWW8",
                wn.getShapeLayoutLikeWW8());
        writer.writeEmptyElementIfTrue("w:alignTablesRowByRow",
                wn.getAlignTablesRowByRow());
        writer.writeEmptyElementIfTrue("w:forgetLastTabAlignment",
                wn.getForgetLastTabAlignment());
        writer.writeEmptyElementIfTrue("w:adjustLineHeightInTable",
                wn.getAdjustLineHeightInTable());
        writer.writeEmptyElementIfTrue("w:autoSpaceLikeWord95",
                wn.getAutoSpaceLikeWord95());
        writer.writeEmptyElementIfTrue("w:noSpaceRaiseLower",
                wn.getNoSpaceRaiseLower());
        writer.writeEmptyElementIfTrue("w:doNotUseHTMLParagraphAutoSpacing",
                wn.getDoNotUseHTMLParagraphAutoSpacing());
        writer.writeEmptyElementIfTrue("w:layoutRawTableWidth",
                wn.getLayoutRawTableWidth());
        writer.writeEmptyElementIfTrue("w:layoutTableRowsApart",
                wn.getLayoutTableRowsApart());
        writer.writeEmptyElementIfTrue("w:useWord97LineBreakingRules",
                wn.getUseWord97LineBreakRules());
        // This and several later compat values are stored as "do not" flags and inverted here. For
        // example, when getDoNotBreakWrappedTables is false, breakWrappedTables receives true.
        writer.writeBoolElementOrEmpty("w:breakWrappedTables",
                !wn.getDoNotBreakWrappedTables());
        writer.writeEmptyElementIfTrue("w:snapToGridInCell",
                !wn.getDoNotSnapToGridInCell());
        writer.writeEmptyElementIfTrue("w:dontAllowFieldEndSelect",
                wn.getSelectFldWithFirstOrLastChar());
        writer.writeEmptyElementIfTrue("w:applyBreakingRules",
                wn.getApplyBreakingRules());
        writer.writeEmptyElementIfTrue("w:wrapTextWithPunct",
                !wn.getDoNotWrapTextWithPunct());
        writer.writeEmptyElementIfTrue("w:useAsianBreakRules",
                !wn.getDoNotUseEastAsianBreakRules());
        writer.writeEmptyElementIfTrue("w:useWord2002TableStyleRules",
                wn.getUseWord2002TableStyleRules());
        writer.writeEmptyElementIfTrue("w:dontGrowAutofit", !wn.getGrowAutofit());
        // Closes w:compat; the elements after it belong to w:docPr again.
        writer.endElement();

        // A second rsids block is written with 31 as its argument, but only when the export-state
        // settings report a locked layout.
        if (exporter.getExportState().getSettings().isLayoutLocked())
            writeRsids(settings, writer, 31);
        NameValueCollection nc;
        // w:docVars is written only when at least one variable exists, so an empty collection
        // leaves no empty container.
        if ((nc = doc.getDocVariables()).getCount() > 0)
        {
            // <xsd:complexType name="CT_DocVars">
            writer.startElement("w:docVars");
            // Each entry becomes a w:docVar with name and value taken through toString, so a null
            // key or value would raise NullPointerException here.
            for (Map.Entry entry : nc)
                writer.writeElementWithAttributes(
                        "w:docVar",
                        "w:name", entry.getKey().toString(),
                        "w:val", entry.getValue().toString());
            writer.endElement();
        }

        // Closes the w:docPr element opened at the top of the method.
        writer.endElement();
    }

    static byte[] saveToBytes(OfficeMathNode node, boolean flag) throws Exception
    {
        // Builds a new WordDocument that holds only the given node, appended to the first
        // paragraph of the first section's body, so the export contains that node and the default
        // document structure.
        WordDocument doc = new WordDocument();
        Paragraph par = doc.getFirstSection().getBody().getChildStart();
        par.appendNode(node);

        byte[] result;
        ByteSource memoryStream = new ByteSource();
        WordMlExporter wp = new WordMlExporter();
        // Math export is enabled before resolve runs, and the output is written into memoryStream
        // using the options that SaveOptionsBase.fromSaveFormat gives for format 31.
        wp.enableMath(true);
        wp.resolve(new ShapeLayoutContext(doc, memoryStream, "",
                SaveOptionsBase.fromSaveFormat(31)));
        // With flag set, ByteHelper.toBytes receives the node's context info, or
        // ByteHelper.defaultEncoding() when that is null, together with the default charset and
        // the exported bytes. Without the flag, the exported bytes are returned as they are.
        if (flag)
        {
            String contextInfo = node.getContextInfo() == null
                    ? ByteHelper.defaultEncoding()
                    : node.getContextInfo();
            result = ByteHelper.toBytes(contextInfo, ByteHelper.defaultCharset(),
                    memoryStream.toArray());
        }
        else
        {
            result = memoryStream.toArray();
        }
        return result;
    }

    static ClipGroup buildShapeCollection(ArrayList list,
            EmfPlusImageInfo emfPlusImage, Candidate candidate)
    {
        // Flattens the arrays in list into one ClipGroup, keeping list order and then array order.
        // An empty list gives an empty group.
        ClipGroup ShapeCollection = new ClipGroup();
        for (int i = 0; i < list.size(); i++)
        {
            // Every element of list must be an EmfPlusPathData[]; any other element type fails the
            // cast with ClassCastException.
            EmfPlusPathData[] shape = (EmfPlusPathData[]) list.get(i);
            for (int j = 0; j < shape.length; j++)
            {
                (shape[j]).setImageInfo(emfPlusImage);
                (shape[j]).setCandidate(candidate);
                ShapeCollection.add(shape[j]);
            }
        }
        return ShapeCollection;
    }

    static long measureTextWidth(String text, FontMetrics2 fontMetrics,
            boolean verticalDraw)
    {
        // Width is the widest line. Each newline resets the running width and adds a line, and the
        // total height is the line count times the per-line height.
        float maxWidth = 0, currentwidth = 0;
        int n_lines = 1;
        for (int i = 0; i < text.length(); i++)
        {
            char ch = text.charAt(i);

            if (ch == '\n')
            {
                currentwidth = 0;
                n_lines++;
            }
            else
            {
                // Vertical drawing gives every character the maximum character width instead of
                // its own. Example: for "ab\nc" with widths a=5, b=6, c=4 and line height 10, the
                // widths run 5, 11, then 4, so the width is 11 and the height is 2 × 10 = 20.
                currentwidth += verticalDraw
                        ? fontMetrics.getMaxCharWidth()
                        : fontMetrics.getCharWidth(ch);
                if (maxWidth < currentwidth) maxWidth = currentwidth;
            }
        }
        float height = fontMetrics.getLineHeight();
        // In vertical mode each line also gets the maximum character width added to its height.
        // Empty text still counts one line, giving width 0 and one line of height.
        if (verticalDraw) height += fontMetrics.getMaxCharWidth();

        // Width and total height are packed into a single long by PageSizeUtil.packSize.
        return PageSizeUtil.packSize(maxWidth, height * n_lines);
    }

    static ExpressionHandler createDefaultHandler()
    {
        // Each call returns a new EmbeddedChartConverter as the ExpressionHandler.
        return new EmbeddedChartConverter();
    }

    static String selectText(Document doc, String xpath,
            String rootAttrs) throws Exception
    {
        // The root attributes become the namespace map for the XPath query. When parseAttributes
        // returns null, the query runs with a null map.
        HashMap ns = parseAttributes(rootAttrs);
        Iterable nodes = null;
        try
        {
            // Any failure while selecting nodes, such as a malformed expression, makes the method
            // return an empty string instead of throwing.
            nodes = XmlHelper.selectNodes(doc.getDocumentElement(), xpath, ns);
        }
        catch (Exception e)
        {
            return "";
        }

        StringBuilder builder = new StringBuilder();
        // The trimmed text of each selected node is appended with no separator between nodes, so
        // two nodes "a" and "b" give "ab", and an empty selection gives "".
        for (Node node : (Iterable<Node>) nodes)
            Adapters.appendTo(builder,
                    StringHelper.trim(extractText(node)));
        return builder.toString();
    }

    // Node type codes used here: 1 element, 4 text, 10 attribute.
    private static String extractText(Node node)
    {
        // Works recursively. Type 6 yields nothing; text nodes give their data, attributes give
        // their value, and elements join the non-empty text of their children.
        if (XmlHelper.isNodeType(6, node))
            return "";

        if (XmlHelper.isNodeType(4, node))
            return ((Text) node).getData();

        if (XmlHelper.isNodeType(1, node))
        {
            Element element = (Element) node;

            StringBuilder builder = new StringBuilder();
            Element lastElement = null;

            for (int i = 0; i < element.getChildNodes().getLength(); i++)
            {
                Node childNode = element.getChildNodes().item(i);
                String childText = extractText(childNode);
                // Children whose text is null or empty are skipped and do not update lastElement,
                // so they never cause a space to be inserted.
                if (StringHelper.isNullOrEmpty(childText)) continue;

                // A space goes before a child only when the last appended child was cast to a
                // non-null element, and then only if this child is an element, or is text and
                // endsWithText holds for that previous element. For example,
                // <a><b>x</b><c>y</c></a> gives "x y".
                if (lastElement != null)
                {
                    if (XmlHelper.isNodeType(1, childNode))
                        builder.append(' ');

                    if (XmlHelper.isNodeType(4, childNode)
                            && endsWithText(lastElement))
                        builder.append(' ');
                }

                Adapters.appendTo(builder, childText);
                lastElement = Adapters.castNode(childNode, Element.class);
            }
            return builder.toString();
        }

        if (XmlHelper.isNodeType(10, node))
            return ((Attr) node).getNodeValue();

        // Any node type other than the four handled above gives an empty string.
        StringHelper.format("Unexpected node type: {0}.", node.getNodeType());
        return "";
    }

    private static boolean endsWithText(Node e)
    {
        // Walks down through last children for as long as they are elements. It returns true as
        // soon as a last child of type 6 is found, and false at any other node type or at an
        // element with no children.
        Node n = e;
        Node l;
        while ((l = n.getLastChild()) != null)
        {
            if (XmlHelper.isNodeType(6, l))
                return true;
            if (!XmlHelper.isNodeType(1, l))
                return false;
            n = l;
        }
        return false;
    }

    /// <summary>
    /// Parses key-value pairs passed under rootAttrs argument.
    /// Returns a <see cref="HashMap"/> containing parsed values
    /// or <code>null</code> if rootAttrs is <code>null</code> or empty,
    /// or does not contain any valid XML attributes.
    /// </summary>
    private static HashMap parseAttributes(String rootAttrs) throws Exception
    {
        // The attributes are parsed by placing them inside a synthetic "<root ... />" element. For
        // example, a="1" b="2" gives the map {a=1, b=2}, keyed by each attribute's local name.
        if (StringHelper.isNullOrEmpty(rootAttrs)) return null;
        try
        {
            Document d = XmlHelper.parse(
                    StringHelper.format("<root {0} />", rootAttrs), false);
            NamedNodeMap attrs = d.getDocumentElement().getAttributes();
            if (attrs.getLength() == 0) return null;

            // Attributes with the same local name map to one key, and the value put last wins.
            HashMap result = new HashMap(attrs.getLength());
            for (int i = 0; i < attrs.getLength(); i++)
                result.put(attrs.item(i).getLocalName(),
                        attrs.item(i).getNodeValue());
            return result;
        }
        catch (Exception e)
        {
            // Attributes that cannot be parsed are not accepted at all.
            return null;
        }
    }

    /// <summary>
    /// Writes character formatting properties as XAML attributes,
    /// without the colour and direction attributes.
    /// </summary>
    static void writeFontAttributes(OoxmlWriter writer,
            CharacterFormat characterFormat, FillResolver fillResolver, boolean skipColors)
    {
        // Passes 3 as the font-name selector to the five-argument overload.
        writeFontAttributes(writer, characterFormat, 3, fillResolver, true);
    }

    static void writeFontAttributes(OoxmlWriter writer,
            CharacterFormat characterFormat, int fieldChar, FillResolver fillResolver, boolean skipColors)
    {
        // The selector is passed straight to getFontName, so it decides which of the format's font
        // names becomes FontFamily.
        writer.writeAttribute("FontFamily",
                characterFormat.getFontName(fieldChar));
        // Size is formatted with NumberFormatter.formatDecimal and suffixed with "pt"; a formatted
        // value of 11.5 gives "11.5pt".
        writer.writeAttribute("FontSize",
                StringHelper.format("{0}pt",
                        NumberFormatter.formatDecimal(characterFormat.getSize())));

        if (characterFormat.getItalic()) writer.writeAttribute("FontStyle", "Italic");
        if (characterFormat.getBold()) writer.writeAttribute("FontWeight", "Bold");

        // Any underline value other than 0 is reduced to a single "Underline" decoration; the
        // underline kind is not carried over.
        if (characterFormat.getUnderline() != 0)
        {
            writer.writeAttribute("TextDecorations", "Underline");
        }

        // All caps takes precedence: when both flags are set, "AllSmallCaps" is written, and
        // "SmallCaps" appears only when just small caps is set.
        if (characterFormat.getAllCaps() || characterFormat.getSmallCaps())
            writer.writeAttribute("Typography.Capitals",
                    characterFormat.getAllCaps()
                            ? "AllSmallCaps"
                            : "SmallCaps");

        // Background is written only for non-empty shading. Foreground is always written once
        // colours are included, resolved through fillResolver from the format's colour attribute.
        if (!skipColors)
        {
            if (!characterFormat.getShading().isEmpty())
                writer.writeAttribute("Background",
                        ListFormatHelper
                                .formatColor(characterFormat.getShading()));

            writer.writeAttribute("Foreground",
                    ListFormatHelper.formatColor(fillResolver
                            .resolveColor(characterFormat.getColorAttr())));

            writeFlowDirection(writer, characterFormat.getBidi());
        }
    }

    /// <summary>
    /// Writes this paragraph's formatting as XAML attributes.
    /// </summary>
    static void writeRunAttributes(OoxmlWriter writer, Paragraph paragraph)
            throws Exception
    {
        // Delegates to writeBlockAttributes with false; writeParagraphAttributes makes the same
        // call with true.
        writeBlockAttributes(writer, paragraph, false);
    }

    /// <summary>
    /// Writes the list marker properties of this paragraph as XAML attributes.
    /// </summary>
    static void writeListMarker(OoxmlWriter writer, Paragraph paragraph)
    {
        ListLabelInfo listLabel = ListLabelInfo.forParagraph(paragraph);
        listLabel.isListItem();

        // Padding is always "0". MarkerOffset is written only when the paragraph's indents report
        // a positive indent, formatted in points.
        ParagraphIndents indents = ParagraphIndents.of(paragraph);
        writer.writeAttribute("Padding", "0");
        if (indents.hasPositiveIndent())
            writer.writeAttribute("MarkerOffset", ListFormatHelper.formatLength(
                    indents.getPositiveIndent(), "pt"));

        ListLevel level = listLabel.getNumberDefinition();
        // StartIndex is written only for a start value above 0, so a list that starts at 0 or less
        // falls back to the reader's default.
        if (level.getStartAt() > 0)
            writer.writeIntAttribute("StartIndex", level.getStartAt());

        writer.writeAttribute("MarkerStyle",
                ListFormatHelper.numberStyleName(level));

        writeFlowDirection(writer, paragraph.getTabs().getBidi());
    }

    static void writeMarginSpacing(OoxmlWriter writer, Paragraph paragraph) throws Exception
    {
        ParagraphFormat2 pf = paragraph.getTabs();
        // Thickness values run left, top, right, bottom: the left indent, the space before, the
        // right indent and the space after.
        writeThickness(writer,
                "Margin",
                ParagraphIndents.of(paragraph).getLeftIndent(),
                pf.getSpaceBefore(),
                pf.getRightIndent(),
                pf.getSpaceAfter());

        // Borders come from the paragraph's frame properties and are passed in top, right, bottom,
        // left order, which differs from the Thickness order above.
        writeBorders(writer,
                pf.getFrameProperties().getTop(),
                pf.getFrameProperties().getRight(),
                pf.getFrameProperties().getBottom(),
                pf.getFrameProperties().getLeft());
    }

    static void writeParagraphAttributes(OoxmlWriter writer, Paragraph paragraph)
            throws Exception
    {
        writeBlockAttributes(writer, paragraph, true);
    }

    static void writeCellAttributes(OoxmlWriter writer, Table table)
    {
        // Cell padding uses the same left, top, right, bottom order as the Thickness in
        // writeMarginSpacing.
        writeThickness(writer,
                "Padding",
                table.getLeftPadding(),
                table.getTopPadding(),
                table.getRightPadding(),
                table.getBottomPadding());

        // Only the table's left indent becomes a margin; the other three sides are always written
        // as 0.
        writeThickness(writer, "Margin", table.getLeftIndent(), 0.0, 0.0, 0.0);

        writer.writeAttribute("CellSpacing",
                StringHelper.format("{0}pt", NumberFormatter.formatDecimal(table.getCellSpacing())));

        writeFlowDirection(writer, table.getBidi());
    }

    /// <summary>
    /// Writes cell border properties as XAML attributes.
    /// </summary>
    static void writeBorderAttributes(OoxmlWriter writer, CellAttributes cell)
    {
        // Borders are passed in top, right, bottom, left order, followed by the cell's shading.
        writeBorders(writer,
                cell.getTopBorder(),
                cell.getRightBorder(),
                cell.getBottomBorder(),
                cell.getLeftBorder());

        writeShading(writer, cell.getShading());
    }

    private static void writeFlowDirection(OoxmlWriter writer, boolean bidi)
    {
        // Nothing is written for left-to-right content, so the reader's default direction applies.
        if (bidi)
            writer.writeAttribute("FlowDirection", "RightToLeft");
    }
}
