/*
 * Plain pair of a text fragment and its own run properties.
 */
package com.belvovio.signature.internal.fields;

final class TextRun3
{

    TextRun3()
    {
        props = new RunProperties2();
    }

    String text;
    RunProperties2 props;
}
