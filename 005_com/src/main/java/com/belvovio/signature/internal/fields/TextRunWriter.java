package com.belvovio.signature.internal.fields;

import java.util.Iterator;
import com.belvovio.signature.internal.crypto.Match;
import com.belvovio.signature.internal.crypto.MatchCollection;
import com.belvovio.signature.internal.pdf.RegexReplacer;
import com.belvovio.signature.internal.pdf.StringHelper2;
import com.belvovio.signature.internal.pdf.NumberFormatter;

final class TextRunWriter extends TextHandler
{
    private boolean instructionMode;
    private boolean boldFlag;
    private boolean italicFlag;
    private int noteKind = 0;
    private WordMlExporter parent;
    private WordMLWriter writer;

    TextRunWriter(WordMlExporter parent)
    {
        this.parent = parent;
        this.writer = (WordMLWriter)parent.getDocumentInfo();
    }

    final void writeTextElement(TextNode node) throws Exception
    {
        writeText(node);
    }

    final void writeBreak(CharNode node) throws Exception
    {
        writeText(node);
    }

    @Override
    final void writeText(Run run) throws Exception
    {
        String text = run.getText();
        if (run.getRunProperties().hasProperty(885))
        {
            writeDrawingRun(parent, run);
            return;
        }

        if (!StringHelper2.isNotEmpty(text))
        {
            return;
        }

        if (text.charAt(0) == '\u0001')
        {
            return;
        }

        boolean farEast = StringHelper2.isFullWidthChar(text.charAt(0));
        boolean hasFarEastHint = run.getRunProperties().hasProperty(230);

        if (farEast && hasFarEastHint)
        {
            for (int i = 0; i < text.length(); i++)
            {
                startRun(run);
                writer.writeElementWithAttributes("", "w:font", run.getRunProperties().getNameOther(), "w:char", NumberFormatter.formatCharCode(text.charAt(i)));
                endRunElement(run.getRunProperties());
            }

            return;
        }

        startRun(run);
        String instrText;
        MatchCollection matches;
        Iterator iterator = (matches = textSplitter.findMatches(text)).iterator();

        while (iterator.hasNext())
        {
            Match match;
            if (StringHelper2.isNotEmpty(instrText = (match = (Match)iterator.next()).getGroups().getGroup(10).getValue()))
            {
                writeRunText(instrText);
                continue;
            }

            String noteRef;
            if (StringHelper2.isNotEmpty(noteRef = match.getGroups().getGroup(1).getValue()))
            {
                writer.writeEmptyElement(noteKind == 0 ? "w:footnoteRef" : "w:endnoteRef");
                continue;
            }

            String separator;
            if (StringHelper2.isNotEmpty(separator = match.getGroups().getGroup(2).getValue()))
            {
                writer.writeEmptyElement("w:separator");
                continue;
            }

            String continuationSeparator;
            if (StringHelper2.isNotEmpty(continuationSeparator = match.getGroups().getGroup(3).getValue()))
            {
                writer.writeEmptyElement("w:continuationSeparator");
                continue;
            }

            String annotationRef;
            if (StringHelper2.isNotEmpty(annotationRef = match.getGroups().getGroup(4).getValue()))
            {
                writer.writeEmptyElement("w:annotationRef");
                continue;
            }

            String tab;
            if (StringHelper2.isNotEmpty(tab = match.getGroups().getGroup(5).getValue()))
            {
                writer.writeEmptyElement("w:tab");
                continue;
            }

            String emptyElement;
            if (StringHelper2.isNotEmpty(emptyElement = match.getGroups().getGroup(6).getValue()))
            {
                writer.writeEmptyElement("");
                continue;
            }

            String specialChar;
            if (StringHelper2.isNotEmpty(specialChar = match.getGroups().getGroup(7).getValue()))
            {
                char carriageReturn = specialChar.charAt(0);
                int spacing = run.getRunProperties().getCharSpacing();

                String type = null;
                if (carriageReturn == '\u000b' && spacing != 0)
                {
                    type = LocaleHelper.fromLcid(spacing);
                }

                if (carriageReturn == '\u000b' && spacing == 0)
                {
                    writer.writeEmptyElement("");
                    continue;
                }

                writer.writeElementWithAttributes("", "w:type", LocaleHelper.charToType(carriageReturn, false), "w:clear", type);
                continue;
            }

            String softHyphen;
            if (StringHelper2.isNotEmpty(softHyphen = match.getGroups().getGroup(9).getValue()))
            {
                if (!text.startsWith(ControlChars.UNIT_SEPARATOR))
                {
                    endRunElement(run.getRunProperties());
                    startRun(run);
                }

                writer.writeEmptyElement("w:softHyphen");
                continue;
            }

            String noBreakHyphen;
            if (StringHelper2.isNotEmpty(noBreakHyphen = match.getGroups().getGroup(8).getValue()))
            {
                if (!text.startsWith(ControlChars.RECORD_SEPARATOR))
                {
                    endRunElement(run.getRunProperties());
                    startRun(run);
                }

                writer.writeEmptyElement("w:noBreakHyphen");
                continue;
            }
        }

        endRunElement(run.getRunProperties());
    }

    // Element name depends on whether field instructions and deleted text are being written.
    private void writeRunText(String text) throws Exception
    {
        if (StringHelper2.isNotEmpty(text))
        {
            String elementName = instructionMode ? italicFlag ? "w:delInstrText" : "w:instrText" : italicFlag ? "w:delText" : writer.isInScope() ? "" : "";
            writer.writeElementString(elementName, text);
        }
    }

    @Override
    final void startRun(Run run) throws Exception
    {
        startRunElement(run.getRunProperties(), run, false);
    }

    final boolean startRunElement(RunProperties2 properties, InlineNode node, boolean flag) throws Exception
    {
        boldFlag = properties.hasEndMarker() || properties.hasEndRange();
        italicFlag = properties.hasStartMarker() || properties.hasStartRange();
        writer.startElement(writer.isInScope() ? "" : "");
        return ShapeWriter.getInstance().writeRunProperties(properties, node, false, parent);
    }

    @Override
    final void endRunElement(RunProperties2 properties)
    {
        writer.endElement(writer.isInScope() ? "" : "");
        if (boldFlag)
        {
            boldFlag = false;
        }

        if (italicFlag)
        {
            italicFlag = false;
        }
    }

    final void setInstructionMode(boolean instructionMode)
    {
        this.instructionMode = instructionMode;
    }

    final void setNoteKind(int noteKind)
    {
        this.noteKind = noteKind;
    }

    private static RegexReplacer textSplitter = new RegexReplacer("", 0);

}
