/*
 * Merges consecutive text pieces that share a font name into TextRun6 runs. appendText keeps
 * buffering while the font stays the same and closes the current run when it changes. getRuns
 * flushes the last run and returns all runs in order.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.StringHelper;
import java.util.ArrayList;

final class TextRunBuilder2
{
    private ArrayList runs;

    private StringBuilder pendingText;

    private String pendingFont;

    TextRunBuilder2()
    {
        this.runs = new ArrayList();
        this.pendingText = new StringBuilder();
    }

    final void appendText(final String sourceText, final String fontName)
    {
        // Example: appending "a" and "b" with font F and then "X" with font G yields runs "ab" and
        // "X".
        if (!StringHelper.equals(this.pendingFont, fontName))
        {
            this.flushRun();
        }
        Adapters.append(this.pendingText, sourceText);
        this.pendingFont = fontName;
    }

    final TextRun6[] getRuns()
    {
        this.flushRun();
        return (TextRun6[]) Adapters.toArray(this.runs, TextRun6.class);
    }

    private void flushRun()
    {
        // Empty pending text never becomes a run, so the first append and an empty builder add
        // nothing.
        if (this.pendingText.length() > 0)
        {
            Adapters.add(this.runs, new TextRun6(this.pendingText.toString(), this.pendingFont));
            this.pendingText.setLength(0);
        }
    }
}
