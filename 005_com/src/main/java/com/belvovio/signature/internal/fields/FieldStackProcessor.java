/*
 * Checks field nesting while nodes are read: field starts, separators and ends are pushed on one
 * stack in document order. Each pushFieldEnd pops its own group back off. processStack runs at the
 * end to close or drop whatever groups remain. A count of open form-field starts decides whether a
 * form field is kept, and each removal reports a warning to the error handler when one is set.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.GenericStack;

final class FieldStackProcessor
{
    private ErrorHandler errorHandler;
    private GenericStack stack = new GenericStack();
    /**
     * Counts form-field starts not yet closed; pushFieldStart raises it and pushFieldEnd lowers
     * it.
     */
    private int openFieldCount = 0;

    FieldStackProcessor(ErrorHandler errorHandler)
    {
        this.errorHandler = errorHandler;
    }

    /**
     * Each pass pops one group from the top. A start with no end gets a generated end unless its
     * type is 0, in which case the group is removed. A lone separator is removed.
     */
    final void processStack()
    {
        while (stack.size() > 0)
        {
            FieldNodeGroup parts = this.popFieldParts();
            BinaryDataNode fieldStart = parts.getFieldStart();
            FieldResultNode separator = parts.getSeparator();
            SeparatorNode fieldEnd = parts.getFieldEnd();

            if (fieldStart != null && fieldEnd == null)
            {
                if (fieldStart.getFieldType() != 0)
                {
                    // Close the unterminated field with a generated field end
                    boolean hasSeparator = separator != null;
                    // The generated end goes after the separator's parent when there is a
                    // separator, or under the start's root parent otherwise. It copies the start's
                    // run properties through a deep clone.
                    Object parent = hasSeparator ? separator.getParentNode() : fieldStart.getRootParent();
                    ((CompositeNode)parent).appendChild(new SeparatorNode(fieldStart.getOwnerContainer(), (RunProperties2)fieldStart.getRunProperties().deepClone(), fieldStart.getFieldType(), hasSeparator));
                }
                else
                {
                    this.reportError(1, 17, "Fields with FieldType.FieldNone are not supported by Aspose.Words.");
                    parts.remove();
                }
            }
            else if (fieldStart == null && fieldEnd == null)
            {
                this.reportError(1, 17, "FieldSeparator without corresponding FieldStart and FieldEnd was removed.");
                parts.remove();
            }
        }
    }

    final void pushFieldStart(BinaryDataNode fieldStart)
    {
        stack.push(fieldStart);

        if (FieldNodeTypes.isFormFieldType(fieldStart.getFieldType()))
        {
            ++openFieldCount;
        }
    }

    final void pushFieldSeparator(FieldResultNode separator)
    {
        stack.push(separator);
    }

    /**
     * Form fields are not pushed; one found while no form-field start is open is removed.
     */
    final void pushFormField(FormField formField)
    {
        if (openFieldCount == 0)
        {
            this.reportError(1, 17, "Invalid form field was removed.");
            formField.remove();
        }
    }

    /**
     * The end is pushed and then popped back at once, together with the separator and start
     * beneath it.
     */
    final void pushFieldEnd(SeparatorNode fieldEnd)
    {
        stack.push(fieldEnd);

        FieldNodeGroup parts = this.popFieldParts();

        if (parts.getFieldStart() == null)
        {
            this.reportError(1, 17, "FieldSeparator without corresponding FieldStart was removed.");
            parts.remove();
        }

        // The decrement happens even when the group was removed for lacking a start.
        if (FieldNodeTypes.isFormFieldType(fieldEnd.getFieldType()))
        {
            --openFieldCount;
        }

        if (parts.getFieldStart() != null && parts.getFieldEnd() != null)
        {
            parts.normalize();
            // Only when the start's ancestor has node type 4 is it compared with the end's; a
            // group that spans two such ancestors is removed.
            Node4 story = parts.getFieldStart().findAncestorOfType(0);

            if (story.getNodeType() == 4 && story != parts.getFieldEnd().findAncestorOfType(0))
            {
                this.reportError(1, 17, "Invalid field is located in different document stories, removed.");
                parts.remove();
            }
        }
    }

    /**
     * Pops the end, then the separator, then the start, each only if the top has that type, so a
     * group may be partial. For example, a stack of start and separator yields a group with no
     * end.
     */
    private FieldNodeGroup popFieldParts()
    {
        FieldNodeGroup parts = new FieldNodeGroup();

        if (stack.size() > 0 && stack.peek() instanceof SeparatorNode)
        {
            parts.setFieldEnd((SeparatorNode)((SeparatorNode)stack.pop()));
        }

        if (stack.size() > 0 && stack.peek() instanceof FieldResultNode)
        {
            parts.setSeparator((FieldResultNode)((FieldResultNode)stack.pop()));
        }

        if (stack.size() > 0 && stack.peek() instanceof BinaryDataNode)
        {
            parts.setFieldStart((BinaryDataNode)((BinaryDataNode)stack.pop()));
        }

        return parts;
    }

    private void reportError(int severity, int source, String message)
    {
        // Without a handler the warning is dropped.
        if (errorHandler != null)
        {
            errorHandler.onWarning(new WarningSources(1, 17, message));
        }
    }
}
