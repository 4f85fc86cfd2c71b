/*
 * Writes XML to a RandomAccessStream through a RecipientEntry writer from TextReaderFactory, with
 * namespace handling off and optional tab indentation. Callers open the document and root element
 * with writeStartValue, nest elements with writeValue and endLine, and close the root and the
 * document and flush with writeNewLine. Text and attribute values pass through removeInvalidChars,
 * which drops characters outside the XML character ranges using a scratch buffer shared by the
 * instance.
 */
package com.belvovio.signature.internal.c.a.s.i.common;

import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.c.a.s.i.fontrender.FormatHelper;
import com.belvovio.signature.internal.c.a.s.i.fontrender.TextReaderFactory;
import com.belvovio.signature.internal.encoding.Encoding;
import com.belvovio.signature.internal.encoding.ManagedStringBuilder;
import com.belvovio.signature.internal.c.a.s.ms.System.DateTime;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.RecipientEntry;

public class XmlTextWriter {

    private final RecipientEntry xmlWriter;
    private final ManagedStringBuilder buffer;

    public XmlTextWriter(RandomAccessStream outStream, Encoding encoding, boolean indent) {
        // UTF-7 (code page 65000) without a preamble: the preamble is written explicitly
        if ((encoding.getCodePage() == 65000) && (encoding.getPreamble().length == 0)) {
            byte[] preamble = EncodingTables.getUtf7Preamble();
            outStream.write(preamble, 0, preamble.length);
        }
        this.xmlWriter = TextReaderFactory.createTextReader(outStream, encoding);
        this.buffer = new ManagedStringBuilder(2048);
        this.xmlWriter.setNamespaces(false);
        // With indent set, formatting is switched on with an indentation of one tab character.
        if (indent) {
            this.xmlWriter.setFormatting(1);
            this.xmlWriter.setIndentation(1);
            this.xmlWriter.setIndentChar('\t');
        }
    }

    public XmlTextWriter(RandomAccessStream outStream, boolean indent) {
        this(outStream, Encoding.getUTF8(), indent);
    }

    public final RecipientEntry getWriter() {
        return this.xmlWriter;
    }

    public final void writeStartValue(String localName) {
        this.xmlWriter.writeStartDocument(true);
        writeValue(localName);
    }

    public final void writeNewLine() {
        this.xmlWriter.writeEndElement();
        this.xmlWriter.writeEndDocument();
        this.xmlWriter.flush();
    }
    public final void writeValue(String localName) {
        this.xmlWriter.writeStartElement(localName);
    }

    public final void endLine() {
        this.xmlWriter.writeEndElement();
    }

    /**
     * Produces one complete element: start tag, filtered text, end tag. writeValue and endLine
     * calls must stay balanced around it for writeNewLine to close the root.
     */
    public final void writeElement(String key, String value) {
        this.writeValue(key);
        this.writeEncodedText(value);
        this.endLine();
    }

    public final void writeElementIfNotEmpty(String key, String value) {
        if (CodecUtils.isNotNullOrEmpty(value)) {
            writeElement(key, value);
        }
    }

    public final void writeBinaryElement(String key, DateTime value) {
        // A DateTime of 0 or 1 ticks is skipped entirely; any other becomes an element holding the
        // text from FormatHelper.formatIsoDateTime.
        if (value.getTicks() > 1) {
            String str = FormatHelper.formatIsoDateTime(value.copy());
            writeElement(key, str);
        }
    }

    public final void writeEncodedText(String value) {
        this.xmlWriter.writeString(removeInvalidChars(value));
    }

    public final void writeEncodedAttribute(String key, String value) {
        this.xmlWriter.writeAttributeString(key, removeInvalidChars(value));
    }

    public final String replaceInvalidChars(String input, boolean replaceWithSpace) {
        if (!hasInvalidChars(input)) {
            return input;
        }
        // Clearing the shared buffer first keeps text from an earlier call out of this result.
        this.buffer.setLength(0);

        for (int i = 0; i < input.length(); ++i) {
            char c = input.charAt(i);
            if (isValidXmlChar(c)) {
                this.buffer.appendChar(c);
            } else if (replaceWithSpace) {
                this.buffer.appendString(" ");
            }

        }
        return this.buffer.toString();
    }

    public final String removeInvalidChars(String input) {
        return replaceInvalidChars(input, false);
    }

    private static boolean hasInvalidChars(String input) {
        if (!CodecUtils.isNotNullOrEmpty(input)) {
            return false;
        }

        for (int i = 0; i < input.length(); i++) {
            if (!isValidXmlChar(input.charAt(i))) {
                return true;
            }
        }

        return false;
    }

    /**
     * Surrogate halves (U+D800 to U+DFFF) and U+FFFE and U+FFFF fall outside these ranges, so
     * characters beyond the Basic Multilingual Plane are removed too.
     */
    private static boolean isValidXmlChar(char c) {
        return c == '\t'
                || c == '\n'
                || c == '\r'
                || c >= 32 && c <= '\ud7ff'
                || c >= '\ue000' && c <= '\ufffd';
    }
}
