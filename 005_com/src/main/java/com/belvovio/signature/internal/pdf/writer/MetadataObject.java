package com.belvovio.signature.internal.pdf.writer;

import com.belvovio.signature.internal.c.a.s.i.common.CodecUtils;
import com.belvovio.signature.internal.c.a.s.i.common.FontInfo;
import com.belvovio.signature.internal.dotnet.System.DateTime;
import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.exceptions.ArgumentOutOfRangeException;
import com.belvovio.signature.internal.text.TextEncoding;

/**
 * Represents the XMP metadata stream object. The XMP packet carries document-level metadata
 * (title, creator, producer, timestamps, and, under PDF/A compliance, the PDF/A conformance level)
 * serialised as an RDF/XML document.
 */
public class MetadataObject extends PdfStreamObject {

    /**
     * Constructs the metadata object for the given context.
     *
     * @param context the PDF context for this document.
     */
    public MetadataObject(PdfContext context) {
        super(context);
    }

    /**
     * Constructs an XML element string for the given tag name, attribute string, and content.
     * Returns an empty string when the content is null or empty.
     *
     * @param tag     the XML element name.
     * @param attHead the attribute string to embed in the opening tag.
     * @param s       the content to place inside the element.
     * @return the formatted XML element string, or {@code Empty} when content is absent.
     */
    public static String buildElement(String tag, String attHead, String s) {
        // Null or empty content drops the whole element, so nested wrappers collapse: an empty
        // title makes rdf:li, rdf:Alt and dc:title all empty strings.
        if (!CodecUtils.isNotNullOrEmpty(s)) {
            return StringUtils.Empty;
        }

        // attHead must not be null. Content starting with "<" gets a newline after the opening
        // tag, and content ending in ">" gets one before the closing tag. Nested output ends in a
        // newline, so only the opening side applies. Tag "dc:format" with "application/pdf" gives
        // "<dc:format>application/pdf</dc:format>" plus a newline.
        return StringUtils.concatAll(
                "<",
                tag,
                attHead.length() == 0 ? StringUtils.Empty : StringUtils.concatAll(" ", attHead),
                ">",
                StringUtils.startsWith(s, "<") ? "\n" : StringUtils.Empty,
                s,
                StringUtils.endsWith(s, ">") ? "\n" : StringUtils.Empty,
                "</",
                tag,
                ">\n");
    }

    /**
     * Constructs a simple XML element with no attributes.
     *
     * @param tag the element name.
     * @param s the element content.
     * @return the formatted XML element string.
     */
    public static String buildSimpleElement(String tag, String s) {
        return buildElement(tag, StringUtils.Empty, s);
    }

    /**
     * Constructs an XML date element with no attributes.
     *
     * @param tag the element name.
     * @param dt the DateTime value to embed when it is not the minimum value.
     * @return the formatted XML date element, or {@code Empty} for the minimum value.
     */
    public static String buildDateElement(String tag, DateTime dt) {
        // DateTime.MIN_VALUE is treated as unset and omitted. "Z" is appended without any
        // conversion, so the value is written as given.
        return (DateTime.isEqual(dt, DateTime.MIN_VALUE)) ? StringUtils.Empty : buildElement(tag, StringUtils.Empty,
                StringUtils.concatAll(dt.format("s"), "Z"));
    }

    /**
     * Escapes XML special characters in the given string, replacing {@code &}, {@code <}, and
     * {@code >} with their XML entity equivalents.
     *
     * @param s the raw string that may contain XML-special characters.
     * @return the escaped string safe for embedding in XML content.
     */
    private static String escapeXml(String s) {
        // Null or empty input is returned unchanged, and buildElement then drops the element.
        if (!CodecUtils.isNotNullOrEmpty(s)) {
            return s;
        }

        // The ampersand is replaced first; replacing it last would turn "&lt;" into "&amp;lt;".
        // Quotes are left as they are; in this class the escaped values go only into element
        // content.
        return StringUtils.replaceString(
                StringUtils.replaceString(
                        StringUtils.replaceString(s, "&", "&amp;"),
                        "<",
                        "&lt;"),
                ">",
                "&gt;");
    }

    /**
     * Constructs the XMP packet for this document and writes it to the writer as a stream object.
     * The XMP includes Adobe XMP, Dublin Core, PDF, and (for PDF/A) PDF/A identification blocks.
     *
     * @param writer the PDF writer to emit into.
     */
    @Override
    public void writeTo(PdfWriter writer) {
        String h1 = StringUtils.format(
                "<?xpacket begin=\"{0}\" id=\"W5M0MpCehiHzreSzNTczkc9d\"?>\n",
                TextEncoding.getUTF8().getString(new byte[] { -17, -69, -65 }));
        String h3 = "<?xpacket end=\"w\"?>\n";
        FontInfo id = context.getDocumentInfo();

        // Each block is an rdf:Description with its own namespace; an empty block is dropped by
        // buildElement.
        String nodeAdobe = buildElement(
                "rdf:Description",
                "rdf:about=\"\" xmlns:xmp=\"http://ns.adobe.com/xap/1.0/\"",
                StringUtils.concatAll(
                        buildDateElement("xmp:CreateDate", id.getSecondary().getValue()),
                        buildDateElement("xmp:ModifyDate", id.getTertiary().getValue()),
                        buildSimpleElement("xmp:CreatorTool", escapeXml(id.getCreator()))));
        // The accessor pairings match InfoObject's dictionary entries.
        String nodeDc = buildElement(
                "rdf:Description",
                "rdf:about=\"\" xmlns:dc=\"http://purl.org/dc/elements/1.1/\"",
                StringUtils.concatAll(
                        buildSimpleElement("dc:format", "application/pdf"),
                        buildSimpleElement("dc:title", buildSimpleElement("rdf:Alt", buildElement("rdf:li", "xml:lang=\"x-default\"",
                                escapeXml(id.getAlternateName())))),
                        buildSimpleElement("dc:creator", buildSimpleElement("rdf:Seq", buildSimpleElement("rdf:li",
                                escapeXml(id.getSubject())))),
                        buildSimpleElement("dc:description", buildSimpleElement("rdf:Alt", buildElement("rdf:li", "xml:lang=\"x-default\"",
                                escapeXml(id.getKeywords()))))));
        String nodePdf = buildElement(
                "rdf:Description",
                "rdf:about=\"\" xmlns:pdf=\"http://ns.adobe.com/pdf/1.3/\"",
                StringUtils.concatAll(
                        buildSimpleElement("pdf:Keywords", escapeXml(id.getProducer())),
                        buildSimpleElement("pdf:Producer", escapeXml(id.getName()))));
        // Added only under compliance, and then the level must be 1 or 2; otherwise
        // complianceLevel throws before any data is set or written.
        String nodePdfA = context.hasCompliance()
                ? buildElement(
                "rdf:Description",
                "rdf:about=\"\" xmlns:pdfaid=\"http://www.aiim.org/pdfa/ns/id/\"",
                StringUtils.concatAll(
                        buildSimpleElement("pdfaid:part", "1"),
                        buildSimpleElement("pdfaid:conformance", complianceLevel(context.getSettings().getComplianceLevel()))))
                : StringUtils.Empty;
        String nodeRdf = buildElement(
                "rdf:RDF",
                "xmlns:rdf=\"http://www.w3.org/1999/02/22-rdf-syntax-ns#\"",
                StringUtils.concatAll(nodeAdobe, nodeDc, nodePdf, nodePdfA));
        String ms = StringUtils.concatAll(
                h1,
                buildElement("x:xmpmeta", "xmlns:x=\"adobe:ns:meta/\" x:xmptk=\"PDFNet\"", nodeRdf),
                h3);
        // The packet is encoded as UTF-8 and must be set as the stream data before super.writeTo
        // emits the object.
        byte[] bs = TextEncoding.getUTF8().getBytes(ms);

        setData(bs, 0, bs.length);

        super.writeTo(writer);
    }

    /**
     * Maps an integer compliance-level constant to the single-letter conformance string used in
     * XMP metadata.
     *
     * @param cl the compliance level integer (1 = Level A, 2 = Level B).
     * @return the single-letter conformance string ({@code "A"} or {@code "B"}).
     * @throws ArgumentOutOfRangeException when {@code cl} is outside the valid range.
     */
    private static String complianceLevel(int cl) {
        // Only 1 and 2 are accepted; any other value throws.
        switch (cl) {
            case 1:
                return "A";

            case 2:
                return "B";

            default:
                throw new ArgumentOutOfRangeException("compliance");
        }
    }

    /**
     * Writes the stream dictionary header entries required for an XMP metadata stream object:
     * {@code /Type /Metadata} and {@code /Subtype /XML}.
     *
     * @param writer the PDF writer to emit into.
     */
    @Override
    public void writeHeaderEntries(PdfWriter writer) {
        writer.writeEntry("/Type", "/Metadata");
        writer.writeEntry("/Subtype", "/XML");
    }
}
