/*
 * Turns a simple field element into field nodes inserted through the writer. parse takes the field
 * type from the first word of the "instr" attribute. It inserts a start node, a code run and a
 * separator, and sets the lock flag from fldLock, which defaults to "off". It then lets
 * contentReader read the field result and finally inserts an end node.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.StringHelper;

final class ParserState
{
    private BaseContentReader contentReader;
    
    ParserState(final BaseContentReader contentReader) {
        super();
        this.contentReader = contentReader;
    }
    
    final void parse(final AbstractNodeWriter writer) throws Exception {
        final WmlElementReader settings = writer.getReader();
        final DrawingDocument styles = writer.getDocument();
        final String instr;
        // For example, an instr of " PAGE \* MERGEFORMAT" is trimmed of spaces and split, so
        // values[0] is "PAGE".
        final String[] values = StringHelper.split(StringHelper.trimChar(instr = settings.getAttribute("instr", ""), ' '), ' ');
        final int code = NodeTypes.getFieldType(values[0]);
        final FieldStartNode fieldStart = new FieldStartNode(styles, new RunFormatting(), code);
        writer.insertBefore(fieldStart);
        // The code run keeps the full instr text as read, not the split words.
        writer.insertBefore(new FieldCodeRun(styles, instr));
        writer.insertBefore(new FieldSeparatorNode(styles, new RunFormatting(), code));
        fieldStart.isLocked(WmlElementReader.parseOnOff(settings.getAttribute("fldLock", "off")));
        // The result content is read after the separator is inserted and before the end node, so
        // it sits between the two.
        this.contentReader.read(writer);
        final RowContainer rowContainer;
        RunFormatting runFormatting;
        // The end node's formatting is the top of the enclosing RowContainer's formatting stack. A
        // fresh RunFormatting is used when the parent is not a RowContainer or the stack is empty.
        if ((rowContainer = Adapters.asType(writer.getCurrentNode().getParentNode(), RowContainer.class)) == null || rowContainer.getFormattingStack().isEmpty()) {
            runFormatting = new RunFormatting();
        }
        else {
            runFormatting = (RunFormatting)rowContainer.getFormattingStack().peek();
        }
        writer.insertBefore(new FieldEndNode(styles, runFormatting, code, true));
    }
}
