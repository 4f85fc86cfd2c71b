/*
 * Writes the opening of a conditional comment as raw text, putting the stored condition inside it.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.StringHelper;

/**
 * Marks the start of a conditional comment block.
 */
final class ConditionalCommentStart extends Node3
{
    private String condition;

    ConditionalCommentStart(String condition)
    {
        this.condition = condition;
    }

    @Override
    final void write(XhtmlDocumentWriter writer) throws Exception
    {
        // Example: the condition "gte mso 9" produces <!--[if gte mso 9]>.
        writer.addRawText(StringHelper.format("<!--[if {0}]>", this.condition), true);
    }
}
