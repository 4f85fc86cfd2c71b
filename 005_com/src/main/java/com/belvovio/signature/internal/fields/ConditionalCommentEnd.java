package com.belvovio.signature.internal.fields;

/**
 * Marks the end of a conditional comment block.
 */
final class ConditionalCommentEnd extends Node3
{
    ConditionalCommentEnd()
    {
    }

    @Override
    final void write(XhtmlDocumentWriter writer) throws Exception
    {
        // Written as raw text to close the block opened by ConditionalCommentStart.
        writer.addRawText("<![endif]-->", true);
    }
}
