/*
 * Collects the runs of a ruby annotation and emits them either as one ruby node or, when the base
 * or the annotation text is missing, as ordinary runs. setRubyBase switches where addEntry files
 * each run, and flush decides the output.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ElementNameTable;

final class RubyBlock
{
    private DocumentBuilder3 context;
    private FieldCode rubyInfo;
    private BidiRunBuffer rubyWriter;
    private boolean inRubyBase;
    private static final ElementNameTable RUBY_ALIGN_VALUES = new ElementNameTable(
        "left", "auto", "center", "line-edge", "right", "distribute-letter", "distribute-space"
    );

    RubyBlock(DocumentBuilder3 context, CssStyleDeclaration cssStyle, boolean flag) {
        this.context = context;
        this.rubyWriter = new BidiRunBuffer(this.context, flag);
        this.inRubyBase = false;
        this.rubyInfo = new FieldCode();

        // Maps the ruby-align keyword's position in the table. Auto, center and line-edge give 0,
        // right gives 4, distribute-letter gives 1 and left gives 3. Any other result, such as
        // distribute-space, gives 2.
        switch (RUBY_ALIGN_VALUES.indexOf(cssStyle.getKeyword("ruby-align")))
        {
            case 1:
            case 2:
            case 3:
                this.rubyInfo.alignment = 0;
                break;
            case 4:
                this.rubyInfo.alignment = 4;
                break;
            case 5:
                this.rubyInfo.alignment = 1;
                break;
            default:
                this.rubyInfo.alignment = 2;
                break;
            case 0:
                this.rubyInfo.alignment = 3;
                break;
        }
    }

    final void flush()
    {
        // A ruby node needs both base and annotation runs. It is emitted as an empty text node
        // with the current run attributes, carrying rubyInfo under attribute 885.
        if (rubyInfo.getRightRuns().size() > 0 && rubyInfo.getLeftRuns().size() > 0)
        {
            TextNode node = new TextNode(context.getDocument(), "", context.getCurrentRunAttrs());
            node.getRunAttributes().setAttribute(885, rubyInfo);
            context.insertNodeAtCursor(node);
        }
        else
        {
            rubyWriter.flushRuns();
        }
    }

    final void addEntry(String text, RunProperties2 props, com.belvovio.signature.internal.pdf.RunContext info, boolean flag)
    {
        TextRun3 run;
        if (inRubyBase)
        {
            run = new TextRun3();
            run.text = text;
            run.props = props;
            Adapters.add(rubyInfo.getLeftRuns(), run);
            // Each base run overwrites fontSize, so the last run's size wins; annotation runs set
            // fontSizeCs and offset the same way.
            rubyInfo.fontSize = props.getSize();
        }
        else
        {
            run = new TextRun3();
            run.text = text;
            run.props = props;
            Adapters.add(rubyInfo.getRightRuns(), run);
            rubyInfo.fontSizeCs = props.getSize();
            rubyInfo.offset = props.getSize();
        }

        // Every run is also buffered, so flush can fall back to plain runs.
        rubyWriter.addRun(text, props, info, flag);
    }

    final void setRubyBase(boolean inRubyBase)
    {
        this.inRubyBase = inRubyBase;
    }

    final boolean isEmpty()
    {
        return rubyWriter.isEmpty();
    }

    final boolean isLineBreakPending()
    {
        return rubyWriter.endsWithSpace();
    }
}
