/*
 * Writes a document run as WordprocessingML run elements to the exporter's current writer.
 * writeContent splits the run's text at control characters: plain characters are collected into
 * text segments, and each control character becomes its own element, such as a tab, break, note
 * reference or direction element. writeRun opens any marker elements and the run element (m:r
 * inside a math scope, w:r otherwise) and writes the run properties. closeRun ends the same set of
 * elements, and the runDepth counter makes it a no-op when no run is open.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ElementStack;
import com.belvovio.signature.internal.pdf.NumberFormatter;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;

final class TextRunWriter2 extends TextHandler {

    private DocxExporter context;
    /**
     * 0 makes character 2 write a footnote reference; any other value makes it write an endnote
     * reference.
     */
    private int noteKind = 0;
    /**
     * Counts runs opened by writeRun and not yet closed, so that closeRun can tell whether there
     * is anything to end.
     */
    private int runDepth;

    TextRunWriter2(DocxExporter context)
    {
        this.context = context;
    }

    /**
     * Runs carrying property 885 go to the special-run writer. Empty text, and text that starts
     * with character 1, produce no output at all.
     */
    @Override
    final void writeContent(Run run) throws java.lang.Exception {
        String text = run.getText();
        if (run.getRunProperties().hasAttribute(885)) {
            writeSpecialRun(context, run);
            return;
        }
        if (!StringHelper2.isNotEmpty(text)) {
            return;
        }
        if (text.charAt(0) == 1) {
            return;
        }
        // Symbol runs write one complete run per character, each holding a w:sym with the resolved
        // font name and the character code formatted by NumberFormatter.
        if (run.isSymbol()) {
            for (int index = 0; index < text.length(); index++) {
                writeRunProperties(run);
                WordmlWriter out = context.getCurrentWriter();
                NamedObject co = run.getRunProperties().getOtherFontObj();
                ThemeOverride themeOverride = context.getRootStyle().getThemeOverride();
                NamedObject co1 = co;
                String fontName = NamedObject.resolveName(co, themeOverride);
                out.writeElementWithAttributes("w:sym", "w:font", fontName, "w:char", NumberFormatter.formatChar(text.charAt(index)));
                closeRun(run.getRunProperties());
            }
            return;
        }
        // When the first character passes isWordCharacter, no run is opened here; the same test
        // after a direction character decides whether a run is reopened.
        if (!Adapters.isWordCharacter(text.charAt(0))) {
            writeRunProperties(run);
        }
        Run run2 = run;
        TextRunWriter2 writer = this;
        String text1 = run2.getText();
        boolean deleteRevision = run2.isDeleteRevision();
        int start = 0;
        WordmlWriter out = writer.context.getCurrentWriter();
        // start marks the first character not yet written. Plain characters fall to the default
        // case, which skips the update of start, so they collect into one segment that is written
        // before the next control character or at the end.
        for (int index = 0; index < text1.length(); index++) {
            switch (text1.charAt(index)) {
                case 2:
                {
                    writer.writeTextSegment(text1, start, index, deleteRevision);
                    TextRunWriter2 writer2 = writer;
                    String refName = writer.noteKind == 0 ? "w:footnoteRef" : "w:endnoteRef";
                    writer2.context.getCurrentWriter().writeEmptyElement(refName);
                    break;
                }
                case 3:
                    writer.writeTextSegment(text1, start, index, deleteRevision);
                    out.writeEmptyElement("w:separator");
                    break;
                case 4:
                    writer.writeTextSegment(text1, start, index, deleteRevision);
                    out.writeEmptyElement("w:continuationSeparator");
                    break;
                case 5:
                    writer.writeTextSegment(text1, start, index, deleteRevision);
                    out.writeEmptyElement("w:annotationRef");
                    break;
                case 9:
                {
                    writer.writeTextSegment(text1, start, index, deleteRevision);
                    TextRunWriter2 writer2 = writer;
                    writer.context.getCurrentWriter().writeEmptyElement("w:tab");
                    break;
                }
                case 11:
                case 12:
                case 14:
                {
                    writer.writeTextSegment(text1, start, index, deleteRevision);
                    char charAt = text1.charAt(index);
                    int charSpacing = run2.getRunProperties().getCharSpacing();
                    char c = charAt;
                    TextRunWriter2 writer2 = writer;
                    String clear = null;
                    // Character 11 with zero character spacing becomes a plain w:br. Otherwise a
                    // typed w:br is written, and the clear attribute is filled only for character
                    // 11; for example, character 12 gives a typed break with clear left null.
                    if (c == 11 && charSpacing != 0) {
                        clear = LocaleHelper.clearTypeToString(charSpacing);
                    }
                    if (c == 11 && charSpacing == 0) {
                        writer2.context.getCurrentWriter().writeEmptyElement("w:br");
                    } else {
                        writer2.context.getCurrentWriter().writeElementWithAttributes("w:br", "w:type", LocaleHelper.breakTypeToString(c, true), "w:clear", clear);
                    }
                }
                break;
                case 13:
                    writer.writeTextSegment(text1, start, index, deleteRevision);
                    out.writeEmptyElement("w:cr");
                    break;
                case 30:
                    writer.writeSpecialSegment(text1, start, index, run2);
                    out.writeEmptyElement("w:noBreakHyphen");
                    break;
                case 31:
                    writer.writeSpecialSegment(text1, start, index, run2);
                    out.writeEmptyElement("w:softHyphen");
                    break;
                // The run is closed before the direction element, which is then pushed on the
                // paragraph's element stack. 8234 and 8235 give w:dir and 8237 and 8238 give
                // w:bdo, with "rtl" for 8235 and 8238 and "ltr" for the other two; for example,
                // 8238 writes w:bdo with val "rtl".
                case 8234:
                case 8235:
                case 8237:
                case 8238:
                {
                    writer.writeTextSegment(text1, start, index, deleteRevision);
                    writer.closeRun(run2.getRunProperties());
                    char charAt = text1.charAt(index);
                    Paragraph2 paragraph = run2.getParagraph();
                    char c = charAt;
                    TextRunWriter2 writer2 = writer;
                    String prefix = StringHelper.format("w:{0}", c != 8235 && c != 8234 ? "bdo" : "dir");
                    String direction = c != 8235 && c != 8238 ? "ltr" : "rtl";
                    writer2.context.getCurrentWriter().writeElementWithValue(prefix, "w:val", direction);
                    ElementStack stack;
                    (stack = writer2.context.getParagraphStack(paragraph)).push(prefix);
                    int nextIndex;
                    if ((nextIndex = index + 1) < text1.length() && !Adapters.isWordCharacter(text1.charAt(nextIndex))) {
                        writer.writeRunProperties(run2);
                    }
                    break;
                }
                // Character 8236 is written out as its own one-character segment, after the text
                // before it, and not as an element.
                case 8236:
                    writer.writeSpecialSegment(text1, start, index, run2);
                    writer.writeSpecialSegment(text1, index, index + 1, run2);
                    break;
                default:
                    continue;
            }
            start = index + 1;
        }
        // The text after the last control character is written, and then the run opened for this
        // text is closed.
        writer.writeTextSegment(text1, start, text1.length(), deleteRevision);
        closeRun(run.getRunProperties());
    }

    @Override
    final void writeRunProperties(Run run) throws java.lang.Exception {
        writeRun(run.getRunProperties(), run, true);
    }

    /**
     * Each call raises runDepth by one. The marker elements are written before the run element, so
     * closeRun must end them after the run, based on the same four property checks.
     */
    final void writeRun(RunProperties2 runProperties, Node2 node, boolean writeRsid) throws java.lang.Exception {
        runDepth++;
        WordmlWriter out = context.getCurrentWriter();
        if (runProperties.containsMarkerEnd()) {
            out.writeMarker(runProperties.getEndMarker(), context.getSize());
        }
        if (runProperties.hasStartMarker()) {
            out.writeMarker(runProperties.getStartMarker(), context.getSize());
        }
        if (runProperties.hasStartRange()) {
            out.writeMarker(runProperties.getStartRange(), context.getSize());
        }
        if (runProperties.hasEndRange()) {
            out.writeMarker(runProperties.getEndRange(), context.getSize());
        }
        out.startElement(out.isInScope() ? "m:r" : "w:r");
        if (writeRsid) {
            String rsid;
            // w:rsidRPr is always written from local value 30; w:rsidR is added only when value 40
            // is set and its hex form differs from the writer's document title.
            out.writeAttribute("w:rsidRPr", ValueConverter.integerToHex(runProperties.getLocalValue(30)));
            if (runProperties.hasLocalValue(40) && !StringHelper.equals(rsid = ValueConverter.integerToHex(runProperties.getLocalValue(40)), out.getDocumentTitle())) {
                out.writeAttribute("w:rsidR", rsid);
            }
        }
        StyleHandlerSingleton.getInstance().writeRunProperties(runProperties, node, false, context);
    }

    /**
     * Ends the run element and then one more element for each marker or range property that is
     * present, matching what writeRun opened; the call does nothing when runDepth is 0.
     */
    @Override
    final void closeRun(RunProperties2 runProperties) throws java.lang.Exception {
        TextRunWriter2 writer = this;
        if ((runDepth > 0 ? 1 : 0) == 0) {
            return;
        }
        WordmlWriter out;
        (out = context.getCurrentWriter()).endElement();
        if (runProperties.hasStartMarker()) {
            WordmlWriter out2 = out;
            out.endElement();
        }
        if (runProperties.containsMarkerEnd()) {
            WordmlWriter out2 = out;
            out.endElement();
        }
        if (runProperties.hasStartRange()) {
            WordmlWriter out2 = out;
            out.endElement();
        }
        if (runProperties.hasEndRange()) {
            WordmlWriter out2 = out;
            out.endElement();
        }
        runDepth--;
    }

    /**
     * The flag is the run's delete-revision state. In field code it selects w:delInstrText or
     * w:instrText. Elsewhere a deleted segment becomes w:delText unless a math scope is open, and
     * non-deleted text becomes m:t in math scope or w:t otherwise. An empty range writes nothing.
     */
    private void writeTextSegment(String text, int start, int end, boolean field) {
        if (start >= end) {
            return;
        }
        WordmlWriter out = context.getCurrentWriter();
        String elementName;
        if (context.isInFieldCode()) {
            elementName = field ? "w:delInstrText" : "w:instrText";
        } else {
            elementName = field && !out.isInScope() ? "w:delText" : out.isInScope() ? "m:t" : "w:t";
        }
        out.startElement(elementName);
        // xml:space="preserve" is added when the segment starts or ends with a space, so that
        // those spaces survive when the XML is read again.
        if (text.charAt(start) == ' ' || text.charAt(end - 1) == ' ') {
            out.writeXmlAttribute("xml:space", "preserve");
        }
        out.writeString(text.substring(start, start + (end - start)));
        out.endElement();
    }

    private void writeSpecialSegment(String text, int start, int end, Run run2) throws java.lang.Exception {
        writeTextSegment(text, start, end, run2.isDeleteRevision());
        // When the segment ends inside the text, the run is closed and reopened so that the
        // element written next follows in a fresh run; at position 0 or at the end of the text the
        // run is left open.
        if (end != 0 && end < text.length()) {
            closeRun(run2.getRunProperties());
            writeRunProperties(run2);
            return;
        }
    }

    final void setNoteKind(int noteKind) {
        this.noteKind = noteKind;
    }
}
