/*
 * Walks a document tree and writes it out as WordML 2003 XML through a WordMLWriter. resolve
 * builds the per-export state: the XML writer, the resource state, the run writer, the field stack
 * and the bookmark maps. It then writes the root element with its namespace declarations and the
 * document-level parts in a fixed order (fonts, lists, styles, binary OLE and macro data,
 * background, settings), and finally visits each section's body. The inherited visitor callbacks
 * share that state: getSize hands out annotation ids from idCounter, and field delimiters update
 * fieldStack, fieldCodeDepth and fieldNesting, which switch the run writer into field-code mode.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ByteSource;
import com.belvovio.signature.internal.crypto.ByteWriter;
import com.belvovio.signature.internal.pdf.CompoundStorage;
import com.belvovio.signature.internal.crypto.DateValue;
import com.belvovio.signature.internal.crypto.IntMap;
import com.belvovio.signature.internal.crypto.NameIdMap;
import com.belvovio.signature.internal.pdf.NumberFormatter;
import com.belvovio.signature.internal.pdf.Options;
import com.belvovio.signature.internal.crypto.OleStorageWriter;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;
import com.belvovio.signature.internal.crypto.TextEscaper;
import com.belvovio.signature.internal.pdf.UriUtils;
import com.belvovio.signature.internal.crypto.ValueStack;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * Exports a document to WordprocessingML 2003 (WordML) format.
 */
class WordMlExporter extends NodeVisitor3 implements ElementContext, ResourceResolver
{
    /**
     * Resource state for this export, created in resolve after documentInfo because it needs the
     * writer. It supplies style relation targets, package-part flags, registered namespaces, OLE
     * image data and the skip flag that writeFieldChar toggles.
     */
    private ImageResourceWriter exportState;
    /**
     * The one XML writer that every element in this class goes through; start and end calls must
     * stay balanced across the visitor callbacks.
     */
    private WordMLWriter	documentInfo;
    /**
     * Next annotation id, advanced only by getSize. Bookmarks, comments, permissions and revision
     * marks all draw from it, so their ids do not collide within one export.
     */
    private int idCounter;
    private Document2 document;
    /**
     * Holds "begin" or "separate" for each open field. At the field end, the popped value tells
     * whether the field closed while still in its code part.
     */
    private ValueStack fieldStack;
    /**
     * Writes run elements, text and breaks. writeFieldChar tells it when text belongs to field
     * code, and visitFootnoteStart tells it which note kind is open.
     */
    private TextRunWriter markupTracker;
    /**
     * Font name of the list label run. It is set only while visitParagraphStart writes paragraph
     * properties and is read back through getNamespace.
     */
    private String listName;

    /**
     * Warning sink of the document, taken in resolve; setValueAt drops warnings while it is null.
     */
    private ErrorHandler warningSink;
    /**
     * Maps a bookmark name to the annotation id given at its start, so the matching end can reuse
     * the same id.
     */
    private NameIdMap bookmarkIds;
    /**
     * The paragraph from the current section body's getLastPart. visitParagraphStart compares
     * against it by identity to decide where the section properties of a non-last section go.
     */
    private Paragraph2 sectionStart;
    /**
     * Maps source comment and permission ids to annotation ids; mapAnnotationId fills it on first
     * use.
     */
    private IntMap commentIds = new IntMap();
    /**
     * Column bookmark start nodes keyed by name, so visitBookmarkEnd can repeat their column
     * range.
     */
    private Options bookmarkNodes;
    /**
     * Escaped list label text, non-null only while visitParagraphStart writes paragraph
     * properties; getRawName returns it.
     */
    private String listLabel;
    /**
     * True while the shape being written has an OLE link; visitShapeEnd then resets the shape's
     * rounded flag to 201.
     */
    private boolean inShapeFlag;
    /**
     * Number of fields currently open, counting every begin until its end. While it is non-zero
     * the export state's skip flag is set.
     */
    private int fieldNesting;
    private SectionNode2 currentSection;
    /**
     * Number of fields whose code part is open, from begin up to the separator, or up to the end
     * if there is no separator. While it is non-zero the run writer is in instruction mode.
     */
    private int fieldCodeDepth;

    /// <summary>
    /// Indicates that the math namespace should be declared.
    /// </summary>
    private boolean hasMath;

    /**
     * Writes the document as Wordprocessing ML.
     *
     * @param aDocument document to save.
     */
    @Override
    public final ContentTypeHolder resolve(ShapeLayoutContext aDocument) throws Exception {
        // Z-order is assigned on the layout context before any shape output is produced below.
        aDocument.assignZOrder();
        // All later document-level reads in resolve and in the visitor callbacks go through this
        // owner.
        this.document = aDocument.owner;

        //get log for warnings generating
        this.warningSink = aDocument.owner.getErrorHandler();

        //create documentInfo object
        this.documentInfo = new WordMLWriter(aDocument.documentModel, aDocument.saveOptions.getPrettyFormat(), warningSink);
        this.exportState = new ImageResourceWriter(aDocument, this.documentInfo);

        // The run writer is constructed with this exporter as its context.
        markupTracker = new TextRunWriter(this);

        // Field and bookmark tracking is created fresh for this export before the body is visited.
        fieldStack = new ValueStack();
        fieldCodeDepth = 0;
        bookmarkNodes = new Options(false);
        bookmarkIds = new NameIdMap(false);

        // Print the Mso-application header with WORD document type.
        documentInfo.setIndenting(true);
        documentInfo.writeProcessingInstruction("mso-application", "progid=\"Word.Document\"");
        // Root element. Every prefix used later must be declared as an attribute here, before the
        // first child element starts.
        documentInfo.startElement("w:wordDocument");
        documentInfo.writeAttr("xmlns:w", "http://schemas.microsoft.com/office/word/2003/wordml");
        documentInfo.writeAttr("xmlns:v", "urn:schemas-microsoft-com:vml");
        documentInfo.writeAttr("xmlns:w10", "urn:schemas-microsoft-com:office:word");
        documentInfo.writeAttr("xmlns:sl", "http://schemas.microsoft.com/schemaLibrary/2003/core");
        documentInfo.writeAttr("xmlns:aml", "http://schemas.microsoft.com/aml/2001/core");
        documentInfo.writeAttr("xmlns:wx", "http://schemas.microsoft.com/office/word/2003/auxHint");
        documentInfo.writeAttr("xmlns:o", "urn:schemas-microsoft-com:office:office");
        documentInfo.writeAttr("xmlns:dt", "uuid:C2F41010-65B3-11d1-A29F-00AA00C14882");

        // The wsp namespace is declared only when the package part reports a locked layout.
        if (exportState.getPackagePart().isLayoutLocked()) {
            documentInfo.writeAttr("xmlns:wsp", "http://schemas.microsoft.com/office/word/2003/wordml/sp2");
        }

        // The m prefix is declared only if enableMath set hasMath before this point.
        if (hasMath) {
            documentInfo.writeAttr("xmlns:m", "http://schemas.openxmlformats.org/officeDocument/2006/math");
        }

        // Custom namespaces registered for the document.
        Iterator iterator = exportState.getCulture().pendingMarks.iterator();
        // Each registered namespace maps its URI to a counter. The prefix is "st" or "ns"
        // depending on the boolean stored in lineCache at that counter. For example, a URI with
        // counter 3 and true in lineCache becomes xmlns:st3, and qualifiedName later builds
        // st3:name from the same map.
        while (iterator.hasNext()) {
            final Map.Entry entry = (Map.Entry) iterator.next();
            final String uri = (String) (entry.getKey());
            final int counter = (Integer) entry.getValue();

            final String prefix = ((Boolean) exportState.getCulture().lineCache.get(counter)).booleanValue() ? "st" : "ns";
            documentInfo.writeAttr(StringHelper.format("xmlns:{0}{1}", prefix, counter), uri);
        }

        // If document does not have macros or OLE objects then we write these attributes with default value (no).
        documentInfo.writeAttr("w:macrosPresent", needsDocSuppData(document) ? "yes" : "no");
        // Same condition as the w:docOleData block written after the styles, keeping the flag and
        // the content in step.
        documentInfo.writeAttr("w:embeddedObjPresent", exportState.getCulture().hasPendingFloating() ? "yes" : "no");
        documentInfo.writeAttr("w:ocxPresent", exportState.getCulture().ignoreBreaks ? "yes" : "no");

        // Declares on the root that whitespace in text content is significant.
        documentInfo.writeAttr("xml:space", "preserve");

        // The generator comment is written only when the package part reports caching enabled.
        if (exportState.getPackagePart().isCacheEnabled()) {
            // Write the generator comment.
            String comment = StringHelper.format(" Generated by {0} ",
                    "Aspose.Words for Java 18.4");
            documentInfo.writeComment(comment);
        }

        // Writes one o:SmartTagType declaration per registered custom XML element, using its URI
        // and element name.
        for (CustomXmlElement tag : (Collection<CustomXmlElement>) exportState.getCulture().tableMarks.getValues()) {

            documentInfo.startElement("o:SmartTagType");
            documentInfo.writeAttribute("o:namespaceuri", tag.getUri());
            documentInfo.writeAttribute("o:name", tag.getElement());
            documentInfo.endElement();
        }

        ShapeUtils.writeDocumentInfo(document, documentInfo, false);

        // Export fonts.
        documentInfo.startElement("w:fonts");
        documentInfo.startElement("w:defaultFonts");
        final RunProperties2 defaultProps = document.getCompatibility().getDefaultRunProperties();
        final FontContext fontContext = document.getFontContext();
        // Each default font slot is resolved through FontNameResolver against the document's font
        // context before it is written.
        documentInfo.writeAttr("w:ascii", FontNameResolver.resolve(defaultProps.getAsciiFont(), fontContext));
        documentInfo.writeAttr("w:fareast", FontNameResolver.resolve(defaultProps.getFarEastFont(), fontContext));
        documentInfo.writeAttr("w:h-ansi", FontNameResolver.resolve(defaultProps.getHAnsiFont(), fontContext));
        documentInfo.writeAttr("w:cs", FontNameResolver.resolve(defaultProps.getComplexFont(), fontContext));
        documentInfo.endElement();

        for (FontEntry font : document.getFontInfos()) {
            documentInfo.startElement("w:font");
            documentInfo.writeAttr("w:name", font.getName());
            if (StringHelper2.isNotNullOrEmpty(font.getAltName())) {
                // Truncate the alternate name at the first null character.
                if (font.getAltName().indexOf("\0") >= 0) {
                    font.setAltName(font.getAltName().substring(0, font.getAltName().indexOf("\0")));
                }
                documentInfo.writeStringElement("w:altName", font.getAltName().replace("\0", ";"));
            }

            if (font.getPanose() != null) {
                documentInfo.writeStringElement("w:panose-1", StringHelper2.toHexString(font.getPanose()));
            }

            // The charset is written as a two-digit hex byte.
            documentInfo.writeStringElement("w:charset", NumberFormatter.toHexByte(font.getCharset()));
            documentInfo.writeStringElement("w:family", EnumParser.toFontFamily(font.getFamily()));
            if (!font.isTrueType()) {
                documentInfo.writeEmptyElement("w:notTrueType");
            }

            documentInfo.writeStringElement("w:pitch", WordMlNames.toPitch(font.getPitch()));
            // The signature is read as six 4-byte values at offsets 0 to 20, so it must hold at
            // least 24 bytes. The first four go to usb-0 through usb-3 and the last two to csb-0
            // and csb-1.
            if (font.getSignature() != null) {
                documentInfo.startElement("w:sig");
                documentInfo.writeAttr("w:usb-0", ValueConverter.toHexAt(font.getSignature(), 0));
                documentInfo.writeAttr("w:usb-1", ValueConverter.toHexAt(font.getSignature(), 4));
                documentInfo.writeAttr("w:usb-2", ValueConverter.toHexAt(font.getSignature(), 8));
                documentInfo.writeAttr("w:usb-3", ValueConverter.toHexAt(font.getSignature(), 12));
                documentInfo.writeAttr("w:csb-0", ValueConverter.toHexAt(font.getSignature(), 16));
                documentInfo.writeAttr("w:csb-1", ValueConverter.toHexAt(font.getSignature(), 20));
                documentInfo.endElement();
            }

            documentInfo.endElement();
        }

        documentInfo.endElement(); // </w:fonts>

        // Embedded fonts cannot be written in this format, so the request only produces a warning
        // and the export continues.
        if (document.getFontSettings().embedFonts) {
            ShapeUtils.warn(document.getErrorHandler(), 262144, 13,
                    "Fonts are not embedded, as it is not supported for {0} file format.", new Object[]{"WML"});
        }

        ShapeUtils.writeDocumentInfoWithTitle(document, documentInfo, false, "");

        // export lists table
        if (document.getLists().getListCount() != 0 || document.getLists().getCount() != 0) {

            documentInfo.startElement("w:lists");

            // Picture bullets are numbered by position. A level points to one through
            // w:lvlPicBulletId with this same index.
            for (int i = 0; i < document.getLists().getPictureCount(); i++) {
                final DrawingShape picture = document.getLists().getPictureAt(i);

                documentInfo.startElement("w:listPicBullet");
                documentInfo.writeIntAttribute("w:listPicBulletId", i);
                documentInfo.startElement("w:pict");
                ShapeUtils.writeShapeStart(picture, documentInfo, exportState);
                documentInfo.endElement(); // shape
                documentInfo.endElement(); // </w:pict>
                documentInfo.endElement(); // </w:listPicBullet>
            }

            // List definitions are numbered by position i. A list instance refers to its
            // definition by this index, found through indexOfList.
            for (int i = 0; i < document.getLists().getListCount(); i++) {
                final ListStyle ls = document.getLists().getListStyleAt(i);

                documentInfo.startElement("w:listDef");
                documentInfo.writeIntAttribute("w:listDefId", i);

                documentInfo.writeStringElement("w:lsid", ValueConverter.intToHex(ls.getListId()));
                documentInfo.writeStringElement("w:plt", ListFormatUtil.toPlt(ls.getLevelNumber()));
                documentInfo.writeStringElement("w:tmpl", ValueConverter.intToHex(ls.getStartAt()));
                documentInfo.writeStringElement("w:name", ls.getName());

                // A definition can be both a list style definition and a reference. Only a
                // reference skips its own levels and points at the style instead.
                if (ls.isListStyleDefinition()) {
                    documentInfo.writeStringElement("w:styleLink", exportState.getRelationTarget(ls.getStyleIndex()));
                }

                if (ls.isListStyleReference()) {
                    documentInfo.writeStringElement("w:listStyleLink", exportState.getRelationTarget(ls.getStyleIndex()));
                } else {
                    for (int j = 0; j < ls.getLevels().getCount(); j++) {
                        writeListLevel(ls.getLevels().getLevelAt(j));
                    }
                }

                documentInfo.endElement();
            }

            // Lists whose definition is not found are skipped.
            for (final ListDocument l : document.getLists()) {
                // indexOfList maps the instance's definition id to the position written as
                // w:listDefId above. A negative result means no definition exists, and the
                // instance is left out.
                final int index;
                if ((index = document.getLists().indexOfList(l.getListDefId())) < 0) {
                    continue;
                }

                documentInfo.startElement("w:list");

                documentInfo.writeIntAttribute("w:ilfo", l.getListId());
                documentInfo.writeIntElement("w:ilst", index);

                // A start override is written only for legal overrides. The full level formatting
                // is repeated inside the override only when noRestart is set.
                for (final ListLevelInfo lo : (Iterable<ListLevelInfo>) l.getLevelOverrides()) {
                    documentInfo.startElement("w:lvlOverride");
                    documentInfo.writeIntAttribute("w:ilvl", lo.getLevelProps().getLevelIndex());

                    if (lo.isLegal) {
                        documentInfo.writeIntElementIfChanged("w:startOverride", lo.start, 0);
                    }

                    if (lo.noRestart) {
                        writeListLevel(lo.getLevelProps());
                    }

                    documentInfo.endElement();
                }

                documentInfo.endElement();
            }

            documentInfo.endElement(); // </w:lists>

        }

        // Document styles and defaults.
        documentInfo.startElement("w:styles");
        // The built-in style name version is written as the fixed number 7.
        documentInfo.writeStringElement("w:versionOfBuiltInStylenames",
                NumberFormatter.formatNumber(7));

        final ListExtraData ld = exportState.getStore().getCompatibility().getExtraData();
        documentInfo.startElement("w:latentStyles");
        documentInfo.writeBoolAttribute("w:defLockedState", ld.getDefaultLocked());
        documentInfo.writeIntAttribute("w:latentStyleCount", ld.getStyleCount());

        // An exception is written only when its style identifier resolves to a non-empty name and
        // its lock state differs from the default. For example, with defLockedState true, only the
        // exceptions with locked false are listed.
        for (int i = 0; i < ld.getExceptions().getCount(); i++) {
            final LatentException le = ld.getExceptions().getExceptionAt(i);
            final String name;
            if (!StringHelper2.isNotNullOrEmpty(name = WordMlNames.toStringOr(le.getStyleIdentifier(), ""))) {
                continue;
            }

            if (le.isLocked() != ld.getDefaultLocked()) {
                documentInfo.startElement("w:lsdException");
                documentInfo.writeAttr("w:name", name);
                documentInfo.writeBoolAttribute("w:locked", le.isLocked());
                documentInfo.endElement();
            }
        }

        documentInfo.endElement();

        final StyleCollection slist = exportState.getStore().getCompatibility();
        for (int i = 0; i < slist.getCount(); i++) {
            final ElementAttributes st = slist.getStyleAt(i);
            documentInfo.startElement("w:style");
            {
                // Write style properties.
                documentInfo.writeAttr("w:type", EnumParser.toStyleType(st.getType()));
                // Styles with identifier 0, 65, 105 or 107 are marked as the default of their
                // type; every other style gets no w:default attribute.
                switch (st.getStyleIdentifier()) {
                    // Default style identifiers.
                    case 0:
                    case 65:
                    case 105:
                    case 107:
                        documentInfo.writeAttr("w:default", "on");
                        break;
                    default:
                        break;
                }

                documentInfo.writeAttr("w:styleId", exportState.getRelationTarget(st.getStyleId()));
                // The built-in name for the identifier is preferred and st.getName() is the
                // fallback. When the two differ, the style's own name is also kept in wx:uiName
                // below.
                final String name = WordMlNames.toStringOr(st.getStyleIdentifier(), st.getName());
                documentInfo.writeStringElement("w:name", name);

                // Write aliases.
                documentInfo.writeStringElement("w:aliases",
                        exportState.getStore().getCompatibility().getAliases(st, false));

                // Write additional custom name if it does not match built-in name.
                if (!StringHelper.equals(st.getName(), name)) {
                    documentInfo.writeStringElement("wx:uiName", st.getName());
                }

                // Write "based on" style name.
                documentInfo.writeStringElement("w:basedOn",
                        exportState.getRelationTarget(st.getBaseStyleId()));

                // Write next only if it differs from current style.
                if (st.getNextStyleId() != st.getStyleId()) {
                    documentInfo.writeStringElement("w:next", exportState.getRelationTarget(st.getNextStyleId()));
                }

                documentInfo.writeStringElement("w:link", exportState.getRelationTarget(st.getLinkStyleId()));
                documentInfo.writeEmptyElementIfTrue("w:autoRedefine", st.isAutoRedefine());
                documentInfo.writeEmptyElementIfTrue("w:hidden", st.getHidden());
                documentInfo.writeEmptyElementIfTrue("w:semiHidden", st.isSemiHidden());
                documentInfo.writeEmptyElementIfTrue("w:locked", st.isLocked());
                documentInfo.writeEmptyElementIfTrue("w:personal", st.isPersonal());
                documentInfo.writeEmptyElementIfTrue("w:personalCompose", st.isPersonalCompose());
                documentInfo.writeEmptyElementIfTrue("w:personalReply", st.isPersonalReply());
                // A revision id of 0 means none, and nothing is written; any other value is
                // written in hex.
                if (st.getRevisionId() != 0) {
                    documentInfo.writeStringElement("w:rsid", ValueConverter.intToHex(st.getRevisionId()));
                }

                // Write the default paragraph formatting, skip it for character styles (type 2).
                if (st.getType() != 2) {
                    ShapeUtils.writeParagraphFormat(st.getParagraphFormat(), this);
                }

                RunPropertiesWriter.writeRunPropertiesWithChanges(st.getRunProperties(), st, this);

                // Export table formatting only for table styles (type 3).
                if (st.getType() == 3) {
                    final SheetData tst = (SheetData) (st);
                    TablePropertiesWriter.writeTableProperties(tst.getAttributes(), true, true, this);
                    TablePropertiesWriter.writeTableProperties(tst.getConditionalProperties(), false, true, this);
                    ShapeUtils.writeCellProperties(tst.getCellAttrs(), this);

                    for (ConditionalFormat ts : (Iterable<ConditionalFormat>) tst.getConditionalFormats()) {
                        documentInfo.startElement("w:tblStylePr");
                        documentInfo.writeAttribute("w:type", WordMlNames.toTypeName(ts.getType()));

                        ShapeUtils.writeParagraphFormat(ts.getParagraphFormat(), this);
                        RunPropertiesWriter.writeRunPropertiesWithChanges(ts.getRunProperties(), ts.getRunProperties(), this);
                        TablePropertiesWriter.writeTableProperties(ts.getAttributes(), true, true, this);
                        TablePropertiesWriter.writeTableProperties(ts.getConditionalProperties(), false, true, this);
                        ShapeUtils.writeCellProperties(ts.getCellAttrs(), this);

                        documentInfo.endElement(); // </w:tblStylePr>
                    }
                }
            }

            documentInfo.endElement(); // </w:style>
        }

        documentInfo.endElement(); // </w:styles>

        // The document tail is written only when the export state reports a table cell.
        if (exportState.getCulture().hasTableCell) {
            ShapeUtils.writeDocumentTail(document, documentInfo);
        }

        // The OLE data for the document comes from the export state's image data and sits in a
        // single binData part.
        if (exportState.getCulture().hasPendingFloating()) {
            documentInfo.startElement("w:docOleData");
            documentInfo.startElement("w:binData");
            documentInfo.writeAttribute("w:name", "oledata.mso");
            documentInfo.writeBinaryData(exportState.getImageData());
            documentInfo.endElement(); // </w:binData>
            documentInfo.endElement(); // </w:docOleData>
        }

        // Builds the binary supplementary data stream in memory: a header, an optional macro
        // section, an optional record section and a trailer, in that order.
        if (needsDocSuppData(document)) {
            documentInfo.startElement("w:docSuppData");
            documentInfo.startElement("w:binData");
            documentInfo.writeAttribute("w:name", "editdata.mso");

            final ByteSource stream = new ByteSource();

            // Write ActiveMime header
            Adapters.writeString("ActiveMime", stream);
            // The header ints are fixed values written as they stand.
            Adapters.writeInt(-268369920, stream);
            Adapters.writeInt(4, stream);
            Adapters.writeInt(-1, stream);
            if (document.hasMacros()) {
                Adapters.writeInt(-267976704, stream);

                ByteSource storageSource = new ByteSource();
                final OleStorageWriter writer = new OleStorageWriter(document.getMacroData());
                writer.writeTo(storageSource);

                // The storage stream is rewound to its start so that the read below returns the
                // whole written storage.
                storageSource.seek(0L, 0);
                final byte[] storageBytes = Adapters.readBytes(storageSource, 1);

                // A missing macro project is written as empty.
                byte[] macroProjectBytes = document.getMacroProject();
                if (macroProjectBytes == null) {
                    macroProjectBytes = new byte[0];
                }

                // The section length counts the four ints that follow (16 bytes), the project
                // bytes, the 4-byte storage length and the storage bytes. For example, a 100-byte
                // project and a 512-byte storage give 16 + 100 + 4 + 512 = 632. Both lengths are
                // widened as unsigned before the sum and then cast back to int.
                Adapters.writeInt((int) (16 + (macroProjectBytes.length & 0xFFFFFFFFL) + 4 + (storageBytes.length & 0xFFFFFFFFL)), stream);
                Adapters.writeInt(4, stream);
                Adapters.writeInt(4, stream);
                Adapters.writeInt(macroProjectBytes.length, stream);
                Adapters.writeInt(document.getMacroVersion(), stream);
                stream.write(macroProjectBytes, 0, macroProjectBytes.length);

                // Macro
                Adapters.writeInt((int) storageSource.getLength(), stream);
                stream.write(storageBytes, 0, storageBytes.length);
            }

            // The records are written starting at offset 16 so that their size is known. The
            // stream then seeks back to 0 to fill the 16-byte header (four ints) with that size.
            // The length written next covers the header plus the records.
            if (needsDocSuppData(document)) {
                Adapters.writeInt(-267583488, stream);
                final ByteSource linkStream = new ByteSource();
                final MacroRecordWriter encoder = new MacroRecordWriter();
                linkStream.seek(16L);
                final int recordSize = encoder.writeMacros(document, new ByteWriter(linkStream));
                linkStream.seek(0L);
                Adapters.writeInt(268, linkStream);
                Adapters.writeInt(recordSize, linkStream);
                Adapters.writeInt(0, linkStream);
                Adapters.writeInt(1033, linkStream);
                final byte[] bytes = linkStream.toArray();
                Adapters.writeInt(bytes.length, stream);
                stream.write(bytes, 0, bytes.length);
            }

            // Trailer of the stream, written in every case after the optional sections.
            Adapters.writeInt(-267714560, stream);
            Adapters.writeInt(4, stream);
            Adapters.writeInt(2018915346, stream);

            // Write stream as binary data
            documentInfo.writeBinaryData(stream);
            documentInfo.endElement(); // </w:binData>
            documentInfo.endElement(); // </w:docSuppData>
        }

        // Write VML background of the document if it is filled.
        final DrawingShape bgShape = document.getBackgroundShape();
        if (DrawingShape.hasFill(bgShape)) {
            documentInfo.startElement("w:bgPict");
            documentInfo.startElement("w:background");
            documentInfo.writeAttr("w:bgcolor", ColorFormatter.format(bgShape.getFill().getColor(), false, true));
            documentInfo.endElement();
            ShapeUtils.writeBackgroundShape(bgShape, true, documentInfo, exportState);
            documentInfo.endElement(); // shape
            documentInfo.endElement(); // </w:bgPict>
        }

        ShapeUtils.writeSettings(this);

        // Write layout data.
        ShapeUtils.writeLayout(documentInfo, exportState.getCulture(), false);

        documentInfo.startElement("w:body");

        // Every top-level child is cast to a section, so any other node type there fails the cast.
        for (Node child = document.getFirstChild(); child != null; child = child.getNextSibling()) {
            final SectionNode2 section = (SectionNode2) child;
            currentSection = section;
            // Set before the body is visited, because visitParagraphStart needs it to spot the
            // section's ending paragraph.
            sectionStart = section.getBody().getLastPart();

            documentInfo.startElement("wx:sect");
            {
                section.getBody().accept(this);

                // The last section writes its properties after the body content.
                if (currentSection.isLastChild()) {
                    ShapeUtils.writeSectionProperties(currentSection, this);
                }
            }

            documentInfo.endElement();
        }

        documentInfo.endElement(); // </w:body>

        // Ends the document; any element still open at this point is closed by the writer.
        documentInfo.endDocument();

        // The result reports the content type of the written XML.
        return new ContentTypeHolder("text/xml");
    }


    @Override
    public final void setValueAt(int i, String message) {
        // Warnings go out with source code 13 and the given kind; they are dropped if no sink was
        // set.
        if (warningSink != null) {
            warningSink.report(new WarningSources(i, 13, message));
        }
    }


    @Override
    public final boolean isUpperCase() {
        return false;
    }

    @Override
    public final int getCompliance() {
        return 0;
    }

    @Override
    @Deprecated
    public final DrawingDocument getRootStyle() {
        return document;
    }

    @Override
    @Deprecated
    public final int getSize() {
        // Post-increment: the first call returns 0 and the next 1, so each call gives a new id for
        // this export.
        return idCounter++; // returns the next annotation id
    }

    @Override
    public final void write2(HeaderFooter header) throws Exception {
        // A header or footer linked to the previous section produces no element at all.
        if (!header.isLinkedToPrevious()) {
            documentInfo.startElement(header.isHeader() ? "w:hdr" : "w:ftr");
            // The element name depends on whether it is a header or a footer; the w:type attribute
            // names its kind.
            documentInfo.writeAttribute("w:type", SectionTypeConverter.toName(header.getHeaderFooterType(), false));

            header.accept(this);

            documentInfo.endElement();
        }
    }

    @Override
    @Deprecated
    public final void read(PropertySet props, boolean flag) throws Exception {
        // The same property set is written twice, through PropertyWriter modes 0 and then 1.
        PropertyWriter wv;
        (wv = new PropertyWriter(0, this)).read(props, flag);
        wv = new PropertyWriter(1, this);
        wv.read(props, flag);
    }

    @Override
    public final String getNameAt(int i) {
        return exportState.getRelationTarget(i);
    }

    @Override
    public final void attach(ElementContext context, RunProperties2 aProps) {
    }

    @Override
    public final String getRawName() {
        // Non-null only while visitParagraphStart writes the properties of a list paragraph that
        // has no picture bullet.
        return listLabel;
    }

    @Override
    public final String getNamespace() {
        return listName;
    }

    @Override
    @Deprecated
    public final MarkupWriter getDocumentInfo() {
        return documentInfo;
    }

    @Override
    public int visitTableStart(Table q) throws Exception {
        documentInfo.startElement("w:tbl");

        // The table-level properties come from the first row's attributes. visitRowStart passes
        // false as the second argument where this passes true.
        TablePropertiesWriter.writeTableProperties(q.getFirstRow().getAttributes(), true, false, this);

        // Make sure a fresh table grid is generated.
        q.updateGrid();

        // Write the table grid column widths.
        TableGridWriter.writeGrid(documentInfo, q);

        return 0;
    }


    @Override
    public int visitTableEnd(Table q) {
        // Closes the w:tbl opened in visitTableStart; each end callback closes exactly the element
        // its start opened.
        documentInfo.endElement();
        return 0;
    }

    @Override
    public int visitRowStart(TableRow row) throws Exception {
        // Opens the row element, followed by the row's own properties.
        documentInfo.startElement("w:tr");
        TablePropertiesWriter.writeTableProperties(row.getAttributes(), false, false, this);
        return 0;
    }


    @Override
    public int visitRowEnd(TableRow row) {
        documentInfo.endElement();
        return 0;
    }

    @Override
    public int visitCellStart(TableCell2 cell) throws Exception {
        // Opens the cell element, followed by its cell properties.
        documentInfo.startElement("w:tc");
        ShapeUtils.writeCellProperties(cell.getCellAttrs(), this);
        return 0;
    }

    @Override
    @Deprecated
    public int visitOfficeMathStart(MathNode math) throws Exception {
        // Writes the math object with its run properties; visitOfficeMathEnd then closes it
        // through writeMathEnd.
        ShapeUtils.writeMathObject(math.getMathObject(), math.getRunProperties(), this);
        return 0;
    }

    @Override
    @Deprecated
    public int visitOfficeMathEnd(MathNode math) {
        ShapeUtils.writeMathEnd(documentInfo);
        return 0;
    }

    @Override
    public int visitCellEnd(TableCell2 cell) {
        documentInfo.endElement();
        return 0;
    }

    @Override
    public int visitParagraphStart(Paragraph2 paragraph) throws Exception {
        documentInfo.startElement("w:p");

        final Paragraph2 p = paragraph;
        final ParagraphFormat pf = p.getParagraphFormat();

        // For list paragraphs without a picture bullet, expose the list label to the properties writer.
        if (p.isListParagraphIndented() && !p.getNumbering().getLevelProps().hasDefinition()) {
            listLabel = p.getBorders().getLabelString();
            // The label is escaped before getRawName hands it out.
            listLabel = TextEscaper.escape(listLabel);

            listName = p.getBorders().getRunAttrsView().getName();
        }

        // Returns true when it opened w:pPr, which must then be closed exactly once at the end of
        // this method.
        boolean needCloseTag = ShapeUtils.writeParagraphProperties(pf, this);

        // Cleared right away so that later paragraphs and other callers never see a stale label.
        listLabel = null;
        listName = null;

        final ShapeWriter pn = ShapeWriter.getInstance();
        // The paragraph-mark run properties are told whether pPr is still unopened. If they open
        // it, they return true and the close below takes care of it.
        final boolean canBeInsertion = !needCloseTag;
        if (pn.writeRunProperties(p.getRunAttrs(), p, canBeInsertion, this)) {
            needCloseTag = true;
        }

        // Write w:sectPr inside paragraph properties after paragraph that ends a section.
        if (p == sectionStart && !currentSection.isLastChild()) {
            if (!needCloseTag) {
                documentInfo.startElement("w:pPr");
                needCloseTag = true;
            }

            ShapeUtils.writeSectionProperties(currentSection, this);

        }

        if (needCloseTag) {
            documentInfo.endElement("w:pPr");
        }

        return 0;
    }

    @Override
    public int visitParagraphEnd(Paragraph2 paragraph) {
        documentInfo.endElement();
        return 0;
    }

    @Override
    public int visitFieldStart(BinaryDataNode binaryData) throws Exception {
        // The field start, separator and end all go to writeFieldChar, which chooses the delimiter
        // by the node's type and not by which callback was called.
        writeFieldChar(binaryData);
        return 0;
    }

    @Override
    public int visitFieldResult(FieldResultNode fieldResult) throws Exception {
        writeFieldChar(fieldResult);
        return 0;
    }

    @Override
    public int visitFieldSeparator(SeparatorNode separator) throws Exception {
        writeFieldChar(separator);
        return 0;
    }

    @Override
    public int visitBookmarkStart(AttributeNode bookmarkStart) {
        // The id comes from the shared counter and is stored by name, so the end tag reuses it.
        final int id = getSize();
        bookmarkIds.add(bookmarkStart.getName(), id);

        documentInfo.startElement("aml:annotation");
        documentInfo.writeIntAttribute("aml:id", id);
        documentInfo.writeAttribute("w:type", "Word.Bookmark.Start");
        documentInfo.writeAttr("w:name", bookmarkStart.getName());

        // When the bookmark marks a column, write additional information.
        if (bookmarkStart.isMarked()) {
            bookmarkNodes.add(bookmarkStart.getName(), bookmarkStart);

            documentInfo.writeIntAttribute("w:col-first", bookmarkStart.getFirstColumn());
            documentInfo.writeIntAttribute("w:col-last", bookmarkStart.getLastColumn() - 1);
        }

        documentInfo.endElement();

        return 0;
    }

    @Override
    public int visitBookmarkEnd(NamedNode2 bookmarkEnd) {
        final int id;
        // A bookmark end whose start has not been visited in this export has no id and fails with
        // an exception.
        if (NameIdMap.isAbsent(id = bookmarkIds.get(bookmarkEnd.getName()))) {
            throw new IllegalStateException();
        }

        documentInfo.startElement("aml:annotation");
        documentInfo.writeIntAttribute("aml:id", id);
        documentInfo.writeAttribute("w:type", "Word.Bookmark.End");

        // When the first column is specified for the bookmark, retrieve this information from the corresponding Bookmark start node.

        final AttributeNode startNode = (AttributeNode) (bookmarkNodes.get(bookmarkEnd.getName()));
        if (startNode != null) {
            documentInfo.writeIntAttribute("w:col-first", startNode.getFirstColumn());
            documentInfo.writeIntAttribute("w:col-last", startNode.getLastColumn() - 1);
        }

        documentInfo.endElement();

        return 0;
    }

    @Override
    public int visitPermissionStart(ProtectedRange permStart) {
        documentInfo.startElement("w:permStart");
        // Permission ids use the same map as comments, so a permission and a comment with the same
        // source id share one annotation id.
        documentInfo.writeIntAttribute("w:id", mapAnnotationId(permStart.getId()));

        // When the permission marks a column, write additional information.
        if (permStart.isProtected()) {
            documentInfo.writeIntAttribute("w:col-first", permStart.getFirstColumn());
            // As with bookmarks, the last column is written one lower than the stored value.
            documentInfo.writeIntAttribute("w:col-last", permStart.getLastColumn() - 1);
        }

        documentInfo.writeAttribute("w:ed", permStart.getSingleUser());
        documentInfo.writeAttribute("w:edGrp", EditorRestrictionFormatter.formatEditorRestriction(permStart.getEditorGroup()));

        documentInfo.endElement("w:permStart");
        return 0;
    }

    @Override
    public int visitPermissionEnd(IdentifiedNode permEnd) {
        documentInfo.startElement("w:permEnd");
        documentInfo.writeIntAttribute("w:id", mapAnnotationId(permEnd.getId()));
        documentInfo.endElement("w:permEnd");
        return 0;
    }

    @Override
    public int visitSpecialChar(CharNode charNode) throws Exception {
        // Special characters are written as breaks by the run writer.
        markupTracker.writeBreak(charNode);
        return 0;
    }

    @Override
    public int visitGroupShapeStart(Paragraph para) throws Exception {
        // Only a top-level group is wrapped in a run and w:pict; nested groups write only their
        // own element.
        if (para.isTopLevel()) {
            beginPict(para);
        }

        ShapeUtils.writeParagraphStart(para, documentInfo, exportState);
        return 0;
    }


    @Override
    public int visitGroupShapeEnd(Paragraph para) throws Exception {
        // Closes in reverse order of visitGroupShapeStart: the group content, its element, then
        // the w:pict of a top-level group.
        ShapeUtils.writeParagraphEnd(para, documentInfo);
        documentInfo.endElement();

        if (para.isTopLevel()) {
            endPict(para);
        }

        return 0;
    }

    @Override
    public int visitShapeStart(DrawingShape shape) throws Exception {
        writeRevisionStarts(shape.getRunAttributesStore());

        // A linked OLE shape has its rounded flag set to 75 while it is written; visitShapeEnd
        // sets it to 201 afterwards.
        if (shape.hasOleLink()) {
            inShapeFlag = true;
            shape.setRoundedFlag(75);
        } else
            inShapeFlag = false;

        // The link target is split into a base address and a fragment, which go into w:dest and
        // w:bookmark. The w:hlink stays open around the whole shape and is closed at the end of
        // visitShapeEnd.
        if (shape.isHyperlink()) {
            final String href = UriUtils.getBaseUri(shape.getHRef());
            final String bookmark = UriUtils.getFragment(shape.getHRef());
            final String target = shape.getTarget();
            final String toolTip = shape.getScreenTip();

            documentInfo.startElement("w:hlink");
            documentInfo.writeAttribute("w:dest", href);
            documentInfo.writeAttribute("w:bookmark", bookmark);
            documentInfo.writeAttribute("w:target", target);
            documentInfo.writeAttribute("w:screenTip", toolTip);
        }

        if (shape.isTopLevel()) {
            beginPict(shape);
        }

        // An inline OLE object that has storage writes no shape element, at either its start or
        // its end.
        if (!isInlineOleObject(shape)) {
            ShapeUtils.writeShapeStart(shape, documentInfo, exportState);
        }

        return 0;
    }

    @Override
    public int visitShapeEnd(DrawingShape shape) throws Exception {
        // A shape with children closes two extra elements before its own.
        if (shape.hasChildNodes()) {
            documentInfo.endElement();
            documentInfo.endElement();
        }

        if (!isInlineOleObject(shape))
        {
            ShapeUtils.writeShapeEnd(shape, documentInfo);
            documentInfo.endElement();
        }

        if (shape.isOleObject()) {
            shape.isOleObject();
            DrawingShape lshape = shape;

            // Type -2 writes an o:OLEObject description, and type 201 writes a w:ocx control;
            // other OLE shape types add nothing.
            switch (lshape.getShapeType()) {
                case -2: // OLE object
                {
                    lshape.isLegacy();
                    final OleShapeInfo oleShape = lshape.getOleData();

                    documentInfo.startElement("o:OLEObject");
                    documentInfo.writeAttribute("Type", oleShape.isLink() ? "Link" : "Embed");
                    documentInfo.writeAttribute("ProgID", oleShape.getProgId());
                    documentInfo.writeAttribute("ShapeID", ShapeAttributeFormatter.fontFamilyName(lshape));
                    documentInfo.writeAttribute("DrawAspect", oleShape.getOleIcon() ? "Icon" : "Content");

                    if (oleShape.isLink()) {
                        String moniker;
                        // A linked object with a source item gets the moniker as full name, then
                        // "!", then item. For example, "data.xls" with item "A1" gives
                        // "data.xls!A1".
                        if (StringHelper2.isNotNullOrEmpty(oleShape.getSourceItem()))
                        {
                            moniker = StringHelper.format("{0}!{1}",
                                    oleShape.getSourceFullName(), oleShape.getSourceItem());
                        } else
                        {
                            moniker = oleShape.getSourceFullName();
                        }

                        documentInfo.writeAttribute("Moniker", moniker);
                        documentInfo.writeAttribute("UpdateMode", oleShape.getAutoUpdate() ? "Always" : "OnCall");
                        documentInfo.writeTextAttribute("o:LinkType", AttributeValueMaps.exportFormatName(oleShape.getOleWidth()));
                        documentInfo.writeEmptyElementIfTrue("o:LockedField", oleShape.isLocked());
                        documentInfo.writeTextAttribute("o:WordFieldCodes", "\\f " + oleShape.getOleHeight());
                    } else {
                        // An embedded object points to its stored data by the prefixed id.
                        documentInfo.writeAttribute("ObjectID", oleShape.getOleData().getPrefixedId());
                    }

                    documentInfo.endElement(); // </o:OLEObject>
                    break;
                }
                case 201: // OLE control
                    writeOleControl(lshape);
                    break;
                default:
                    break;
            }
        }

        // Closing runs in reverse of visitShapeStart: the shape, the OLE description, w:pict,
        // w:hlink, then the revision marks.
        if (shape.isTopLevel()) {
            endPict(shape);
        }

        if (shape.isHyperlink()) {
            documentInfo.endElement("w:hlink");
        }

        if (inShapeFlag) {
            shape.setRoundedFlag(201);
        }

        writeRevisionEnds(shape.getRunAttributesStore());
        return 0;
    }

    @Override
    public int visitRun(TextRun8 textRun) throws Exception {
        // Revision marks wrap the text run, opened before and closed after it.
        writeRevisionStarts(textRun.getRunProperties());
        markupTracker.writeTextElement(textRun);
        writeRevisionEnds(textRun.getRunProperties());
        return 0;
    }

    @Override
    public int visitSubDocument(SubDocumentNode subDoc) {
        documentInfo.startElement("w:subDoc");
        documentInfo.writeAttribute("w:link", subDoc.getFileName());
        documentInfo.endElement("w:subDoc");
        return 0;
    }

    @Override
    public int visitCommentStart(Comment comment) throws Exception {
        // Write revision starts given in run properties object of the comment.
        writeRevisionStarts(comment.getRunProperties());

        // The comment sits in its own run, and aml:content stays open so the comment body is
        // written inside it until visitCommentEnd.
        markupTracker.startRunElement(comment.getRunProperties(), comment.getRunProperties(), false);

        documentInfo.startElement("aml:annotation");
        documentInfo.writeIntAttribute("aml:id", mapAnnotationId(comment.getId()));
        documentInfo.writeAttribute("aml:author", comment.getAuthor());
        // The creation date is written only when it differs from the empty date value.
        if (!DateValue.areEqual(comment.getColor(), DateValue.EMPTY_DATE))
            documentInfo.writeAttributeValue("aml:createdate", comment.getColor());
        documentInfo.writeAttribute("w:type", "Word.Comment");
        documentInfo.writeAttribute("w:initials", comment.getInitial());
        documentInfo.startElement("aml:content");

        return 0;
    }

    @Override
    public int visitCommentEnd(Comment comment) throws Exception {
        // aml:content
        documentInfo.endElement();
        // aml:annotation
        documentInfo.endElement();

        // Closes the run and the revision marks in reverse order of visitCommentStart.
        markupTracker.endRunElement(comment.getRunProperties());
        writeRevisionEnds(comment.getRunProperties());
        return 0;
    }


    @Override
    public int visitCommentRangeStart(CommentNode commentStart) {
        documentInfo.startElement("aml:annotation");
        // Range start, range end and the comment itself map the same source id to one annotation
        // id, which links them in the output.
        documentInfo.writeIntAttribute("aml:id", mapAnnotationId(commentStart.getId()));
        documentInfo.writeAttribute("w:type", "Word.Comment.Start");
        documentInfo.endElement();
        return 0;
    }

    @Override
    public int visitCommentRangeEnd(ShapeGroupNode commentEnd) {
        documentInfo.startElement("aml:annotation");
        documentInfo.writeIntAttribute("aml:id", mapAnnotationId(commentEnd.getId()));
        documentInfo.writeAttribute("w:type", "Word.Comment.End");
        documentInfo.endElement();
        return 0;
    }

    /**
     * Returns a stable annotation id per source id. The first time an id is seen it draws the next
     * getSize value, and later calls return the same one. For example, if source id 5 first
     * appears at a range start when the counter is 7, the comment and the range end with id 5 also
     * get 7.
     */
    private int mapAnnotationId(int id) {
        int aId;
        if (!IntMap.isAbsent(aId = commentIds.get(id))) {
            return aId;
        }

        aId = getSize();
        commentIds.set(id, aId);
        return aId;
    }

    @Override
    public int visitFootnoteStart(Footnote footnote) throws Exception {
        // Write revision starts given in run properties object of the footnote.
        writeRevisionStarts(footnote.getRunProperties());

        markupTracker.startRunElement(footnote.getRunProperties(), footnote.getRunProperties(), false);

        // Only types 0 and 1 are accepted; any other type stops the export with an exception.
        switch (footnote.getFootnoteType()) {
            case 0: // footnote
                markupTracker.setNoteKind(0);
                documentInfo.startElement("w:footnote");
                break;
            case 1: // endnote
                markupTracker.setNoteKind(1);
                documentInfo.startElement("w:endnote");
                break;
            default:
                throw new IllegalStateException("Unknown footnote type.");
        }

        // w:suppressRef is set for notes without automatic numbering, which then get their custom
        // mark after the note in visitFootnoteEnd.
        documentInfo.writeBoolAttributeIfTrue("w:suppressRef", !footnote.isAuto());

        return 0;
    }


    @Override
    public int visitFootnoteEnd(Footnote footnote) throws Exception {
        documentInfo.endElement(); // w:footnote / w:endnote

        // A custom reference mark is written after the note.
        if (!footnote.isAuto()) {
            DocxExporter.writeFootnoteRef(documentInfo, footnote);
        }

        markupTracker.endRunElement(footnote.getRunProperties());
        writeRevisionEnds(footnote.getRunProperties());

        return 0;
    }

    @Override
    public int visitSmartTagStart(CustomXmlElement customXml) {
        // Element and attribute names are prefixed with the namespace's registered counter. If the
        // URI was never registered, they are written unprefixed.
        documentInfo.startElement(qualifiedName("st", customXml.getUri(), customXml.getElement()));

        for (XmlAttribute2 attr : customXml.getChildren7()) {
            documentInfo.writeAttribute(qualifiedName("st", attr.getUri(), attr.getName()), attr.getValue());
        }

        documentInfo.writeBoolAttribute("w:st", true);

        return 0;
    }

    /**
     * For example, a URI registered with counter 2 and the name "place" gives st2:place; an
     * unknown URI gives just place.
     */
    private String qualifiedName(String prefix, String URI, String name) {
        Object obj;
        if ((obj = exportState.getCulture().pendingMarks.get(URI)) != null) {
            return StringHelper.format("{0}{1}:{2}", prefix, obj, name);
        }
        return name;
    }

    @Override
    public int visitSmartTagEnd(CustomXmlElement customXml1) {
        documentInfo.endElement();

        return 0;
    }

    @Override
    public int visitAbsolutePositionTab(TabNode tabNode) throws Exception {
        // Warns, then lets the base visitor handle the tab.
        setValueAt(65536, "Absolute position tabs are not supported in WordML, using regular tab character.");
        return super.visitAbsolutePositionTab(tabNode);
    }

    @Override
    public int visitStructuredDocumentTagStart(StructuredDocumentTag sdt) throws Exception {
        // Warns, then lets the base visitor handle the tag so that only its content is written.
        setValueAt(65536,
                "Structured document tag is not supported in WordML format, during conversion only the plain content is retained.");
        return super.visitStructuredDocumentTagStart(sdt);
    }

    // Returns whether the document needs the docSuppData part.

    private static boolean needsDocSuppData(Document2 document) {
        // True when the document has macros or its hasContent check passes; resolve uses this for
        // macrosPresent and for the docSuppData block.
        return document.hasMacros() || document.hasContent();
    }

    /**
     * Writes one list level; it is used both for definition levels and for the full level
     * formatting inside an override.
     */
    private void writeListLevel(ListLevel lstLevel) throws Exception {
        documentInfo.startElement("w:lvl");

        documentInfo.writeIntAttribute("w:ilvl", lstLevel.getLevelIndex());
        documentInfo.writeBoolAttributeIfTrue("w:tentative", lstLevel.dirty);
        documentInfo.writeIntElement("w:start", lstLevel.getStartAt());

        // A number style of 0 is not written.
        if (lstLevel.getNumberStyle() != 0) {
            documentInfo.writeIntElement("w:nfc", lstLevel.getNumberStyle());
        }

        if (lstLevel.hasCustomRestartLevel()) {
            // Convert zero based to one based list level.
            documentInfo.writeIntElement("w:lvlRestart", lstLevel.getRestartAfterLevel() + 1);
        }

        // A style id of 0xFFF means the level has no linked paragraph style.
        if (lstLevel.getStyleId() != 0xFFF) {
            documentInfo.writeStringElement("w:pStyle", exportState.getRelationTarget(lstLevel.getStyleId()));
        }

        documentInfo.writeEmptyElementIfTrue("w:isLgl", lstLevel.isLegal());
        // A trailing character of 0 is not written.
        if (lstLevel.getTrailingCharacter() != 0) {
            documentInfo.writeStringElement("w:suff", ListFormatUtil.toSuffix(lstLevel.getTrailingCharacter()));
        }

        if (StringHelper2.isNotNullOrEmpty(lstLevel.getNumberFormat())) {
            documentInfo.startElement("w:lvlText");
            // Control characters in the number format are escaped before going into the attribute.
            documentInfo.writeAttr("w:val", ValueConverter.escapeControlChars(lstLevel.getNumberFormat()));
            documentInfo.endElement();
        }

        // A picture-bullet level refers to the w:listPicBullet with this index from the lists
        // block.
        if (lstLevel.hasDefinition()) {
            documentInfo.writeIntElement("w:lvlPicBulletId", lstLevel.getDefinitionIndex());
        }

        if (lstLevel.isLinked()) {
            documentInfo.writeElementWithAttributes("w:legacy", "w:legacy", lstLevel.isLinked(), "w:legacySpace",
                    lstLevel.getIndentX(), "w:legacyIndent", lstLevel.getIndentY());
        }

        // The justification, tab settings and run properties of the level are written last.
        documentInfo.writeStringElement("w:lvlJc", ListFormatUtil.toJustification(lstLevel.getAlignment()));
        ShapeUtils.writeParagraphFormat(lstLevel.getTabs(), this);
        RunPropertiesWriter.writeRunPropertiesWithChanges(lstLevel.getRunAttrStore(), lstLevel.getRunAttrStore(), this);

        documentInfo.endElement();
    }

    private void writeOleControl(final DrawingShape thisShape) throws Exception {
        thisShape.isConnector();

        RawOleStorage oleStorage = thisShape.getOleData().getOleObject();
        // A control without OLE storage produces no w:ocx element.
        if (oleStorage == null) {
            return;
        }

        // re-pack the OLE storage

        OleStorageWriter oleWriter = new OleStorageWriter(thisShape.getOleData().getSourceDescriptor());
        CompoundStorage Storage = oleStorage.getStorage();

        // Copies every storage entry except the three named streams into a new storage, which is
        // then serialized as the control's data.
        Iterator iterator = Storage.iterator();
        while (iterator.hasNext()) {
            Map.Entry pair = (Map.Entry) iterator.next();
            String key = (String) pair.getKey();
            // skip all unnecessary streams
            if ("\003ObjInfo".equals(key)
                    || "\003OCXNAME".equals(key)
                    || "\003PRINT".equals(key)) {
                continue;
            }

            oleWriter.getEntries().addEntry(pair.getKey(), pair.getValue());
        }

        ByteSource stream = new ByteSource();
        oleWriter.writeTo(stream); //write updated package...

        // The serialized storage is handed to the export state, and the string it returns is used
        // as the w:data value.
        String strData = exportState.buildImageElement("22", "mso", stream);

        documentInfo.startElement("w:ocx");
        documentInfo.writeAttribute("w:data", strData);

        // Get OLE name data if it can be read from the OLE storage properties.
        OcxNameRecord nameRecord = OcxNameRecord.fromStream(Storage);
        // w:id and w:name are written only when a name record can be read from the storage; both
        // get the same value.
        if (nameRecord != null) {
            documentInfo.writeAttribute("w:id", nameRecord.getValue());
            documentInfo.writeAttribute("w:name", nameRecord.getValue());
        }

        // write the class id of the storage
        String formatStr = Storage.getFormat().toString("D");
        documentInfo.writeAttribute("w:classid", "CLSID:" + formatStr.toUpperCase());

        // Only floating controls are linked to their shape by id.
        if (!(thisShape.isInline())) {
            documentInfo.writeAttribute("w:shapeid", ValueConverter.formatEscapedId(thisShape));
            documentInfo.writeAttribute("w:class", "shape");
        }

        // Width and height are converted from points to pixels.
        documentInfo.writeDoubleAttribute("w:w", Adapters.pointToPixel(thisShape.getWidth()));
        documentInfo.writeDoubleAttribute("w:h", Adapters.pointToPixel(thisShape.getHeight()));

        documentInfo.writeAttribute("wx:iPersistPropertyBag", "true");

        documentInfo.endElement();

    }

    /**
     * Writes one field delimiter as a run holding w:fldChar and keeps the field counters in step.
     * For example, begin, separate, end gives depth 1, 0, 0 and nesting 1, 1, 0. A field with no
     * separator pops "begin" at its end, so the depth still drops back to 0.
     */
    private void writeFieldChar(FieldChar field) throws Exception {
        // Write revision starts given in run properties object of the field node.
        writeRevisionStarts(field.getRunProperties());

        markupTracker.startRunElement(field.getRunProperties(), field, false);

        String type;
        switch (field.getNodeType()) {
            case 22: // field start
                type = "begin";
                fieldStack.push(type);
                fieldCodeDepth++;
                fieldNesting++;
                break;
            case 23: // field separator
                type = "separate";
                // The "begin" of this field is swapped for "separate", so a later end knows the
                // code part is already closed.
                fieldStack.pop();
                fieldStack.push(type);
                fieldCodeDepth--;
                break;
            case 24: // field end
                type = "end";
                if ("begin".equals((String) fieldStack.pop())) {
                    fieldCodeDepth--;
                }
                fieldNesting--;
                break;
            default:
                throw new IllegalStateException("Field delimiter expected.");
        }


        // Text after this delimiter is written as field code only while some field's code part is
        // open.
        markupTracker.setInstructionMode(fieldCodeDepth != 0);

        // The skip flag stays set while any field is open, including inside its result.
        exportState.setSkipFlag(fieldNesting != 0);
        // Starts the w:fldChar element with its type; it stays open for the lock attributes and
        // any w:fldData until the endElement below.
        documentInfo.hasAttributeValues("w:fldChar", "w:fldCharType", type);

        if (field.getNodeType() == 22) {
            // Export attributes for Field locking and marking whether the field result is up-to-date.
            documentInfo.writeBoolAttributeIfTrue("w:dirty", field.isDirty());
            documentInfo.writeBoolAttributeIfTrue("w:fldLock", field.isLocked());
        }

        final FormField fc;
        // Binary field data is written only for a field start of a supported type whose form field
        // has a field.
        if (field.getNodeType() == 22 && SequenceNodeTypes.isFieldTypeSupported(field.getFieldType())
                && (fc = ((BinaryDataNode) field).getFieldCode()) != null && fc.getField() != null)
        {
            documentInfo.startElement("w:fldData");
            final ByteSource context = ShapeUtils.buildFieldData(fc);
            documentInfo.writeBinaryData(context);
            documentInfo.endElement();
        }

        documentInfo.endElement();

        markupTracker.endRunElement(field.getRunProperties());
        writeRevisionEnds(field.getRunProperties());
    }

    /**
     * Opens a run for the shape and w:pict inside it; endPict closes them in reverse order.
     */
    private void beginPict(ShapeBase shape) throws Exception {
        markupTracker.startRunElement(shape.getRunProperties(), shape, false);
        documentInfo.startElement("w:pict");
    }

    /// <summary>
    /// Ends exporting a VML shape started with <see cref="beginPict"/>.
    /// </summary>
    private void endPict(ShapeBase shape) throws Exception {
        documentInfo.endElement();

        markupTracker.endRunElement(shape.getRunProperties());
    }

    /**
     * Each revision kind present opens a mark with a new id; moves also warn, once for each kind
     * present. writeRevisionEnds closes one mark per kind, so both must see the same properties.
     */
    private void writeRevisionStarts(RunProperties2 props) throws Exception {
        if (props.hasInsertRevision())
            documentInfo.writeRevisionMark(props.getStartMarker(), getSize());

        if (props.hasDeleteRevision())
            documentInfo.writeRevisionMark(props.getEndMarker(), getSize());

        if (props.hasMoveFromRevision()) {
            warnMoveRevisions();
            documentInfo.writeRevisionMark(props.getStartRange(), getSize());
        }

        if (props.hasMoveToRevision()) {
            warnMoveRevisions();
            documentInfo.writeRevisionMark(props.getEndRange(), getSize());
        }
    }

    private void warnMoveRevisions() {
        setValueAt(1,
                "WML does not support MoveTo/MoveFrom revisions, tracked moves will be converted to deletions and insertions.");
    }

    /**
     * Checks the same four kinds as writeRevisionStarts, so each opened mark gets exactly one
     * close.
     */
    private void writeRevisionEnds(RunProperties2 props) throws Exception {
        if (props.hasInsertRevision())
            documentInfo.writeBody();

        if (props.hasDeleteRevision())
            documentInfo.writeBody();

        if (props.hasMoveFromRevision())
            documentInfo.writeBody();

        if (props.hasMoveToRevision())
            documentInfo.writeBody();
    }

    /**
     * Inline, connector and OLE storage must all hold for a shape to skip its shape element in
     * visitShapeStart and visitShapeEnd.
     */
    private static boolean isInlineOleObject(DrawingShape shape) {
        return shape.isInline()
                && shape.isConnector()
                && shape.getOleData().getOleObject() != null;
    }

    /// <summary>
    /// Get export state related to current export session.
    /// </summary>
    final ImageResourceWriter getExportState() {
        return exportState;
    }

    /// <summary>
    /// Gets a value indicating that the math namespace should be declared.
    /// </summary>
    final boolean isMathEnabled() {
        return hasMath;
    }

    /// <summary>
    /// Enables declaration of the math namespace.
    /// </summary>
    final void enableMath(boolean value) {
        // Once hasMath is set, resolve declares the m prefix on the root element if it has not
        // been written yet.
        hasMath = true;
    }
}
