/*
 * Writes WordprocessingML parts as XML to the stream of a given Part, choosing namespace
 * declarations by formatType. Format 0 gets the basic set, any non-zero format adds the w14/w15
 * extension prefixes and mc:Ignorable, and format 2 also selects Strict URIs and refuses
 * Strict-incompatible elements. The root writers open each part's root element and declare its
 * namespaces. The overrides fill base-class hooks for borders, shading, booleans and revision
 * markup. Each revision element is opened by writeRevisionStart; some callers close it at once,
 * while others leave it open for later content. Warnings about dropped content go to the optional
 * error handler.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.common.DateValue;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.NumberFormatter;
import com.belvovio.signature.internal.pdf.Part;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.common.TextEncoding;

import java.util.ArrayList;

/// Writes WordprocessingML output.
/// 
final class WordmlWriter extends OoxmlWriter
{
    /**
     * The output part: its stream receives the XML, and its content type decides supportsNesting.
     */
    private Part source;
    /**
     * Stays null until getPendingRelations first creates it.
     */
    private ArrayList pendingRelations;
    private String documentTitle;
    private WordNamespaces namespaces;
    /**
     * 0 is the basic format, any non-zero value is extended, and 2 is additionally Strict.
     */
    private int formatType;
    /**
     * May be null, in which case reportUnsupported discards its warnings.
     */
    private ErrorHandler errorHandler;
    
    WordmlWriter(Part source, boolean indented, int formatType, ErrorHandler errorHandler) throws Exception
    {
        // The final argument is true only for format 0. The strict flag given to WordNamespaces
        // comes from the same formatType, so the two stay consistent.
        super(source.getStream(), TextEncoding.getDefault(), indented, formatType == 0);
        this.source = source;
        this.formatType = formatType;
        this.namespaces = new WordNamespaces(this.formatType == 2);
        this.errorHandler = errorHandler;
    }
    
    /**
     * Extended formats declare wpc, the cx family, mc, wp14, w14, w15, wpg, wpi and wps. Format 0
     * instead binds the markup-compatibility URI to the ve prefix. The Ignorable list comes last
     * and includes wp14, because only this root declares that prefix.
     */
    final void writeDocumentRoot(String elementName)
    {
        startDocument(elementName);
        if (isExtendedFormat())
        {
            addAttribute("xmlns:wpc", namespaces.getWordCanvasNamespace());
            addAttribute("xmlns:cx", namespaces.getChartEx2014Namespace());
            addAttribute("xmlns:cx1", namespaces.getChartEx2015Namespace());
            addAttribute("xmlns:cx2", namespaces.getChartEx2015TenNamespace());
            addAttribute("xmlns:cx3", namespaces.getChartEx2016Namespace());
            addAttribute("xmlns:cx4", namespaces.getChartEx2016TenNamespace());
            addAttribute("xmlns:cx5", namespaces.getChartEx2016ElevenNamespace());
            writeMcNamespace();
        }
        else
        {
            addAttribute("xmlns:ve", namespaces.getMarkupCompatibilityNamespace());
        }
        
        addAttribute("xmlns:o", "urn:schemas-microsoft-com:office:office");
        addAttribute("xmlns:r", namespaces.getRelationshipsNamespace());
        addAttribute("xmlns:m", namespaces.getMathNamespace());
        addAttribute("xmlns:v", "urn:schemas-microsoft-com:vml");
        if (isExtendedFormat())
        {
            addAttribute("xmlns:wp14", namespaces.getWord2010DrawingNamespace());
        }
        
        addAttribute("xmlns:wp", namespaces.getWordDrawingNamespace());
        addAttribute("xmlns:w10", "urn:schemas-microsoft-com:office:word");
        addAttribute("xmlns:w", namespaces.getWordprocessingMlNamespace());
        if (isExtendedFormat())
        {
            writeWord2010Namespaces();
        }
        
        addAttribute("xmlns:wne", namespaces.getWordml2006Namespace());
        if (isExtendedFormat())
        {
            addAttribute("xmlns:wpg", namespaces.getWordGroupNamespace());
            addAttribute("xmlns:wpi", namespaces.getWordInkNamespace());
            addAttribute("xmlns:wps", namespaces.getWordShapeNamespace());
            writeIgnorable(true);
        }
    }
    
    /**
     * The fonts, web settings and styles roots share writeCommonNamespaces, which declares only r
     * and w plus the extension prefixes.
     */
    final void writeFontsRoot()
    {
        startDocument("w:fonts");
        writeCommonNamespaces();
    }
    
    /**
     * Only format 2 takes the purl.oclc.org URIs; every other format value falls to the
     * transitional URIs, because isStrictFormat tests only for 2.
     */
    final void writeExtendedPropertiesRoot()
    {
        startDocument("Properties");
        if (isStrictFormat())
        {
            addAttribute("xmlns", "http://purl.oclc.org/ooxml/officeDocument/extendedProperties");
            addAttribute("xmlns:vt", "http://purl.oclc.org/ooxml/officeDocument/docPropsVTypes");
        }
        else
        {
            addAttribute("xmlns", "http://schemas.openxmlformats.org/officeDocument/2006/extended-properties");
            addAttribute(
                "xmlns:vt",
                "http://schemas.openxmlformats.org/officeDocument/2006/docPropsVTypes");
        }
    }
    
    final void writeCustomPropertiesRoot()
    {
        startDocument("Properties");
        if (isStrictFormat())
        {
            addAttribute("xmlns", "http://purl.oclc.org/ooxml/officeDocument/customProperties");
            addAttribute("xmlns:vt", "http://purl.oclc.org/ooxml/officeDocument/docPropsVTypes");
        }
        else
        {
            addAttribute("xmlns", "http://schemas.openxmlformats.org/officeDocument/2006/custom-properties");
            addAttribute(
                "xmlns:vt",
                "http://schemas.openxmlformats.org/officeDocument/2006/docPropsVTypes");
        }
    }
    
    /**
     * Settings declare more prefixes than writeCommonNamespaces (o, m, v, w10 and sl). The
     * Ignorable list leaves out wp14 because wp14 is not declared on this element.
     */
    final void writeSettingsRoot()
    {
        startDocument("w:settings");
        if (isExtendedFormat())
        {
            writeMcNamespace();
        }
        
        addAttribute("xmlns:o", "urn:schemas-microsoft-com:office:office");
        addAttribute("xmlns:r", namespaces.getRelationshipsNamespace());
        addAttribute("xmlns:m", namespaces.getMathNamespace());
        addAttribute("xmlns:v", "urn:schemas-microsoft-com:vml");
        addAttribute("xmlns:w10", "urn:schemas-microsoft-com:office:word");
        addAttribute("xmlns:w", namespaces.getWordprocessingMlNamespace());
        if (isExtendedFormat())
        {
            writeWord2010Namespaces();
        }
        
        addAttribute("xmlns:sl", namespaces.getSchemaLibraryNamespace());
        if (isExtendedFormat())
        {
            writeIgnorable(false);
        }
    }
    
    final void writeWebSettingsRoot()
    {
        startDocument("w:webSettings");
        writeCommonNamespaces();
    }
    
    final void writeStylesRoot()
    {
        startDocument("w:styles");
        writeCommonNamespaces();
    }
    
    private void writeCommonNamespaces()
    {
        if (isExtendedFormat())
        {
            writeMcNamespace();
        }
        
        addAttribute("xmlns:r", namespaces.getRelationshipsNamespace());
        addAttribute("xmlns:w", namespaces.getWordprocessingMlNamespace());
        if (isExtendedFormat())
        {
            writeWord2010Namespaces();
            writeIgnorable(false);
        }
    }
    
    private void writeMcNamespace()
    {
        addAttribute("xmlns:mc", namespaces.getMarkupCompatibilityNamespace());
    }
    
    private void writeWord2010Namespaces()
    {
        addAttribute("xmlns:w14", namespaces.getWord2010Namespace());
        addAttribute("xmlns:w15", namespaces.getWord2012Namespace());
    }
    
    /**
     * Produces "w14 w15" or "w14 w15 wp14". Each caller declares these prefixes on the same
     * element first, because mc:Ignorable may only list declared prefixes.
     */
    private void writeIgnorable(boolean is2010Namespace)
    {
        addAttribute(
            "mc:Ignorable",
            StringHelper.format("w14 w15{0}", (is2010Namespace) ? " wp14" : ""));
    }
    
    @Override
    protected final void writeChild(String elementName, Border value)
    {
        // The art name, art description and art tag values fill the themeColor, themeShade and
        // themeTint slots. Shadow and frame pass through trueOrNull instead of being written as
        // plain booleans.
        writeElementWithAttributes(
            elementName,
            "w:val",
            Base64Encoder.lineStyleToString(value.getLineStyle()),
            "w:sz",
            value.getLineWidthRaw(),
            "w:space",
            value.getDistanceRaw(),
            "w:color",
            value.getColorValue(),
            "w:themeColor",
            value.getArtName(),
            "w:themeShade",
            value.getArtDescription(),
            "w:themeTint",
            value.getArtTag(),
            "w:shadow",
            trueOrNull(value.getShadow()),
            "w:frame",
            trueOrNull(value.getArtFlag()));
    }
    
    @Override
    final void writeExtras(RunAttributes value)
    {
        // Nothing is written for null or inherited attributes. Otherwise a single w:shd takes the
        // background colour as w:color and the foreground colour as w:fill, and the six font
        // getters fill the theme attributes in order.
        if (value == null || value.isInherited())
        {
            return;
        }
        
        writeElementWithAttributes(
            "w:shd",
            "w:val",
            ValueConverter.textureToString(value.getTexture(), true),
            "w:color",
            value.getBackgroundColor(),
            "w:fill",
            value.getForegroundColor(),
            "w:themeColor",
            value.getFontAscii(),
            "w:themeShade",
            value.getFontEastAsia(),
            "w:themeTint",
            value.getFontHAnsi(),
            "w:themeFill",
            value.getFontComplex(),
            "w:themeFillShade",
            value.getFontHint(),
            "w:themeFillTint",
            value.getFontSymbol());
    }
    
    @Override
    final void writeBoolElement(String name, boolean value)
    {
        // Booleans are written as "1" or "0", never as "true" or "false".
        writeStringElement(name, (value) ? "1" : "0");
    }
    
    @Override
    final void writeBoolElementOrEmpty(String name, boolean value)
    {
        // An empty on/off element already means true in WordprocessingML, so only false needs an
        // explicit "0".
        if (value)
        {
            writeEmptyElement(name);
        }
        else
        {
            writeStringElement(name, "0");
        }
    }
    
    @Override
    final void writeBoolAttribute(String name, boolean value)
    {
        addAttribute(name, (value) ? "1" : "0");
    }
    
    @Override
    final void writeBoolAttributeIfTrue(String name, boolean value)
    {
        // False writes nothing, so a missing attribute stands for false.
        if (value)
        {
            addAttribute(name, "1");
        }
    }
    
    @Override
    final void writeRunText(Revision value, String tagName, int indentDelta)
    {
        // Opens the revision element and leaves it open for content and a later endElement; the
        // indentDelta value becomes w:id.
        writeRevisionStart(tagName, indentDelta, value.getAuthor(), value.getDateTime());
    }
    
    @Override
    final void writeParagraphChild(ParagraphMark value, int indentDelta)
    {
        // Type 0 opens w:ins and any other type opens w:del; the element is left open.
        writeRevisionStart(
            (value.getType() == 0) ? "w:ins" : "w:del",
            indentDelta,
            value.getAuthor(),
            value.getDateTime());
    }
    
    @Override
    final void writeTableChild(TypedValue value, int indentDelta)
    {
        // Type 1 opens w:moveTo, and every other type, including 2, opens w:moveFrom; the element
        // is left open.
        writeRevisionStart(
            (value.getType() == 1) ? "w:moveTo" : "w:moveFrom",
            indentDelta,
            value.getAuthor(),
            value.getDateTime());
    }
    
    @Override
    final void writeBody()
    {
        // Ends whichever element is currently open, without naming it.
        endElement();
    }
    
    @Override
    final void writeSectionChild(ListTemplate value, int indentDelta)
    {
        // A disabled template maps to w:numberingChange. In Strict format that element is reported
        // with code 65536 and skipped entirely, so nothing is opened or closed.
        String name = (value.isEnabled()) ? "w:ins" : "w:numberingChange";
        if ("w:numberingChange".equals(name) && formatType == 2)
        {
            reportUnsupported(
                65536,
                StringHelper.format("The element '{0}' is not supported by Strict Open XML Document format, discarded.", "numberingChange"));
            return;
        }
        
        writeRevisionStart(name, indentDelta, value.getAuthor(), value.getDateTime());
        if (value.hasCustomValues())
        {
            // w:original is added only when the template has custom values, and is encoded by
            // NumberingEncoder.
            addAttribute("w:original", NumberingEncoder.encodeNumberFormat(value));
        }
        
        endElement(name);
    }
    
    @Override
    final void writeParagraphExtra(ParagraphMark value, int indentDelta)
    {
        // Unlike writeParagraphChild, this writes a complete w:ins or w:del and closes it by name.
        String elementName = (value.getType() == 0) ? "w:ins" : "w:del";
        writeRevisionStart(elementName, indentDelta, value.getAuthor(), value.getDateTime());
        endElement(elementName);
    }
    
    @Override
    final void writeTableExtra(TypedValue value, int indentDelta)
    {
        // Type 2 writes nothing, type 0 gives w:moveFrom and any other type gives w:moveTo.
        if (value.getType() != 2)
        {
            String elementName = (value.getType() == 0) ? "w:moveFrom"
                : "w:moveTo";
            writeRevisionStart(elementName, indentDelta, value.getAuthor(), value.getDateTime());
            endElement(elementName);
        }
    }
    
    @Override
    final void writeParagraphTail(ParagraphMark value, int indentDelta)
    {
        // Uses the same type rule as paragraphs, but produces the cell-level w:cellIns or
        // w:cellDel.
        String elementName = (value.getType() == 0) ? "w:cellIns" : "w:cellDel";
        writeRevisionStart(elementName, indentDelta, value.getAuthor(), value.getDateTime());
        endElement(elementName);
    }
    
    @Override
    final void writeParagraphBreak(ParagraphMark value, int indentDelta)
    {
        String elementName = (value.getType() == 0)
            ? "w:customXmlInsRangeStart"
            : "w:customXmlDelRangeStart";
        writeRevisionStart(elementName, indentDelta, value.getAuthor(), value.getDateTime());
        endElement(elementName);
    }
    
    @Override
    final void writeParagraphRuns(ParagraphMark value, int indentDelta)
    {
        String elementName = (value.getType() == 0)
            ? "w:customXmlInsRangeEnd"
            : "w:customXmlDelRangeEnd";
        // Range ends carry an empty author and DateValue.EMPTY, so w:author is written as an empty
        // string and w:date is omitted.
        writeRevisionStart(elementName, indentDelta, "", DateValue.EMPTY);
        endElement(elementName);
    }
    
    final void writePoint(VmlPoint point)
    {
        // Each coordinate is written as the string its value returns, with no unit conversion
        // here.
        writeElementWithAttributes(
            "a:pt",
            "x",
            point.getX().getString(),
            "y",
            point.getY().getString());
    }
    
    final void writeBorders(Insets2 margin,
        String namespacePrefix,
        String elementName,
        boolean writeEmpty)
    {
        // An empty margin produces no element unless writeEmpty is set; in that case a bare
        // element with no side attributes is written.
        if (margin.isEmpty() && !writeEmpty)
        {
            return;
        }
        
        // For prefix p and name q the tag is p:q, and the same tag closes the element.
        String tagName = StringHelper.format("{0}:{1}", namespacePrefix, elementName);
        startElement(tagName);
        if (!margin.isEmpty())
        {
            writeDoubleAttribute(namespacePrefix, "l", margin.getLeft());
            writeDoubleAttribute(namespacePrefix, "t", margin.getTop());
            writeDoubleAttribute(namespacePrefix, "r", margin.getRight());
            writeDoubleAttribute(namespacePrefix, "b", margin.getBottom());
        }
        
        endElement(tagName);
    }
    
    private void writeDoubleAttribute(String namespacePrefix, String localName, double value2)
    {
        // The zero test uses the value converted to EMUs and rounded, so a side that rounds to
        // zero EMUs is left out. The written text comes from the unconverted value, formatted with
        // the strict flag.
        if (MathHelper.roundToInt(UnitConverter2.toEmu(value2)) != 0)
        {
            writeAttribute(
                DrawingMlNamespaces.prefixNamespace(namespacePrefix, localName),
                UnitConverter2.formatValue(value2, formatType == 2));
        }
    }
    
    final void reportUnsupported(int code, String text)
    {
        // Without a handler the warning is discarded; otherwise it is wrapped with the caller's
        // code and text.
        if (errorHandler != null)
        {
            errorHandler.warning(
                new WarningSources(
                    code,
                    9,
                    text));
        }
    }
    
    /// <summary>
    /// Writes the common attributes.
    /// </summary>
    /// <param name="tagName">Name of the tag.</param>
    /// <param name="id">The id.</param>
    /// <param name="author">The author.</param>
    /// <param name="date">The date.</param>
    private void writeRevisionStart(String tagName, int id, String author, DateValue date)
    {
        // The element is left open so callers can add attributes such as w:original before closing
        // it; w:author is written even when empty.
        startElement(tagName);
        writeIntAttribute("w:id", id);
        writeAttribute("w:author", author);
        if (!DateValue.areEqual(date, DateValue.EMPTY))
        {
            writeAttribute("w:date", NumberFormatter.formatDate(date));
        }
    }
    
    @Override
    final boolean supportsNesting()
    {
        // Nesting is reported only for the styles part, judged by the part's content type.
        return "application/vnd.openxmlformats-officedocument.wordprocessingml.styles+xml".equals(
            source.getContentType());
    }
    
    final void writeRelationship(String tagName, String id)
    {
        // Writes a complete element that carries only the r:id attribute and closes it at once.
        startElement(tagName);
        addAttribute("r:id", id);
        endElement();
    }
    
    final Part getSource()
    {
        return source;
    }
    
    final ArrayList getPendingRelations()
    {
        // Created lazily, so the getter never returns null and repeated calls return the same
        // list.
        if (pendingRelations == null)
        {
            pendingRelations = new ArrayList();
        }
        
        return this.pendingRelations;
    }
    
    final String getDocumentTitle()
    {
        return documentTitle;
    }
    
    final void setDocumentTitle(String value)
    {
        documentTitle = value;
    }
    
    final int getFormatType()
    {
        return formatType;
    }
    
    private boolean isExtendedFormat()
    {
        // Every non-zero format counts as extended, so Strict (2) also receives the extension
        // namespaces.
        return formatType != 0;
    }
    
    private boolean isStrictFormat()
    {
        return formatType == 2;
    }
    
}
