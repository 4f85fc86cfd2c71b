/*
 * Groups consecutive bordered runs into one span, so a shared border is drawn around the group
 * rather than around each run. When no span is open, updateSpan scans forward from a run with a
 * visible border. If at least one following sibling matches, it opens a span whose style carries
 * the border, a background only when every run shares it, and the largest font size. The span is
 * closed by endSpanFor at its last run, by updateSpan when a later run arrives, or by flush.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import java.util.Iterator;

/**
 * Wraps adjacent runs that share direction and a visible border into a
 * single bordered span element.
 */
final class FontSpanTracker
{
    private DocumentEventHandler context;
    /**
     * Holds the last run covered by the open span, or null when no span is open.
     */
    private TextContent spanRun;
    /**
     * Holds 0 with no span and 1 while a span is open, plus 2 when the wrapped runs share fill
     * color and shading.
     */
    private int spanFlags;

    FontSpanTracker(DocumentEventHandler context)
    {
        this.context = context;
    }

    /**
     * Opens or closes the shared span for the given run. Returns the span
     * flags: 1 while a span is open, plus 2 when all wrapped runs share fill
     * color and shading.
     */
    final int updateSpan(TextContent run)
    {
        if (this.spanRun == null)
        {
            if (run.getCharacterFormat().getBorder().isVisible())
            {
                TextContent firstRun = run;
                TextContent lastRun = run;
                TextContent next = Adapters.cast(firstRun.getNextSibling(), TextContent.class);
                // The scan takes in following TextRun8 or CharNode siblings that have the same
                // bidi setting and an equal border. Any other sibling, or a null, ends the scan.
                while ((next instanceof TextRun8 || next instanceof CharNode) && next.getCharacterFormat().getBidi() == firstRun.getCharacterFormat().getBidi() && next.getCharacterFormat().getBorder().equalsBorder(firstRun.getCharacterFormat().getBorder()))
                {
                    lastRun = next;
                    next = Adapters.cast(next.getNextSibling(), TextContent.class);
                }

                TextContent end = lastRun;
                // A lone bordered run gets no span. For example, runs A and B with the same border
                // followed by an unbordered C give one span from A to B.
                if (lastRun != run)
                {
                    this.spanFlags = 1;
                    this.spanRun = end;
                    this.context.getStyleSheet().addElement("span", 0);
                    ContentTree tree = this.context.getContentTree();
                    boolean isEqualFormatting = true;
                    double maxSize = run.getCharacterFormat().getSize();

                    // Every text node from run through end is compared with the first run. A
                    // single differing fill color or shading removes the shared background.
                    Iterator iterator = new BarcodeResult(run, end).iterator();
                    while (iterator.hasNext())
                    {
                        Node4 node = (Node4) iterator.next();
                        TextContent current = Adapters.cast(node, TextContent.class);
                        if (current != null)
                        {
                            isEqualFormatting = isEqualFormatting && current.getCharacterFormat().getFillColor().equals(run.getCharacterFormat().getFillColor()) && current.getCharacterFormat().getShading().equalsShading(run.getCharacterFormat().getShading());
                            // The span takes the largest size in the range, so runs of 10 and 14
                            // give a font-size of 14.
                            maxSize = Math.max(current.getCharacterFormat().getSize(), maxSize);
                        }
                    }

                    if (isEqualFormatting)
                    {
                        this.spanFlags |= 2;
                    }

                    CssStyleBuilder style = new CssStyleBuilder();
                    BorderSideHelper.applyAllBorderSides(run.getCharacterFormat().getBorder(), style);
                    if (isEqualFormatting)
                    {
                        // Fill color wins; shading is used only when the fill color is empty.
                        if (!run.getCharacterFormat().getFillColor().isEmpty())
                        {
                            style.setProperty("background-color", run.getCharacterFormat().getFillColor());
                        }
                        else
                        {
                            ShapeUtils.applyShading(run.getCharacterFormat().getShading(), style);
                        }
                    }

                    style.setNumberWithPrecision("font-size", maxSize, 4);
                    tree.addStyle(style);
                }
            }
        }
        else if (this.spanRun.isBefore(run))
        {
            // A run after the span's last run means endSpanFor did not close it, so it is closed
            // here and the returned flags become 0.
            this.endSpan();
        }

        return this.spanFlags;
    }

    final void endSpanFor(TextContent run)
    {
        // The comparison is by identity, so only the exact last run closes the span.
        if (this.spanRun == run)
        {
            this.endSpan();
        }
    }

    final void flush()
    {
        if (this.spanRun != null)
        {
            this.endSpan();
        }
    }

    private void endSpan()
    {
        this.context.getStyleSheet().endElement("span");
        this.spanFlags = 0;
        this.spanRun = null;
    }
}
