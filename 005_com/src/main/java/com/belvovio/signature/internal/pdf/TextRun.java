package com.belvovio.signature.internal.pdf;

/**
 * Run that adds a text string to the inherited format.
 */
public interface TextRun extends RunHolder
{
    String getText();
}
