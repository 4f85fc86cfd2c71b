/*
 * Writes a value into a field and wraps the result in a named range. Any assignment that already
 * has the name is removed first. The new content is plain text when the value has no cursor.
 * Otherwise the nodes at the cursor are merged into the field range. A blank name or a null value
 * leaves the document unchanged.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.StringHelper2;

final class FieldInsertAction extends FieldAction
{
    private String fieldName;
    private ContentSupplier value;

    FieldInsertAction(Field2 field, String fieldName, String value)
    {
        // A null string stays null rather than being wrapped, so perform then does nothing.
        this(field, fieldName, value == null ? null : new StaticRunResult(new StringOperand(value)));
    }

    FieldInsertAction(Field2 field, String fieldName, ContentSupplier result)
    {
        super(field);
        this.fieldName = fieldName;
        this.value = result;
    }

    @Override
    final void perform() throws Exception
    {
        if (StringHelper2.hasText(this.fieldName))
        {
            if (this.value != null)
            {
                Assignment assign;

                // Removing the old assignment first keeps the name from being bound twice.
                if ((assign = NodeTypes.findAssignment(this.getContext(), this.fieldName)) != null)
                {
                    assign.remove();
                }

                FieldCursor tag;
                if ((tag = this.value.getCursor()) == null)
                {
                    String s = this.value.getContent().getValueString();
                    NamedElementWriter w = new NamedElementWriter(this.getContext(), s, false);
                    w.run();
                }
                else
                {
                    // Merged content replaces the current result, so the separator must exist
                    // before nodes are merged into the field range.
                    this.getContext().remove(1);
                    this.getContext().ensureSeparator(true);
                    NodeMerger.mergeNodes(tag, (CompositeNode)this.getContext().getFieldRange(), (NodeFilter)new NodeTextFilter(tag, true), (CloneOptions)null, true);
                }

                // The end marker is placed relative to the separator and the start marker directly
                // after the field range, so the range spans the new result.
                BaseGraphics end = new BaseGraphics(this.getStyles(), this.fieldName);
                this.getContext().getSeparate().getDocumentNode().add(end, this.getContext().getSeparate());

                NamedRangeStart start = new NamedRangeStart(this.getStyles(), this.fieldName);
                this.getContext().getFieldRange().getDocumentNode().addAfter(start, this.getContext().getFieldRange());
            }
        }
    }
}
