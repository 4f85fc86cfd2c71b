/*
 * Decides whether a line may break at a span and returns weighted break candidates, or null.
 * findLineBreak first rejects spans whose node starts with certain item kinds. It then scans from
 * the first item to the span, looks up a BreakRule for each pair of adjacent break classes and
 * adds accepted items to a WeightedIndex. Finally it compares the width left over with the span
 * width and asks LineBreakRules about the cursor position.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;

final class LineBreakFinder
{
    private TextCursor cursor;

    LineBreakFinder(TextCursor cursor) throws Exception
    {
        // The copy leaves the caller's cursor untouched, because findLineBreak rewinds and moves
        // this one.
        this.cursor = new TextCursor(cursor);
    }

    final WeightedIndex findLineBreak(SpanCursor span, int available, boolean forced, LineBreakRules rules) throws Exception
    {
        LayoutItem item;
        // Operator precedence ties the trailing-hyphen test to kind 0x2401 alone, so the other
        // four kinds reject the span whatever their text.
        if ((item = span.getNode().getFirstChild()) != null
                && (item.getKind() == 0x2A02
                || item.getKind() == 0x2E17
                || item.getKind() == 0x2C14
                || item.getKind() == 0x2C15
                || item.getKind() == 0x2401
                && item.getText().charAt(item.getText().length() - 1) == '-'))
        {
            return null;
        }

        this.cursor.moveToFirst();
        // These aliases are this.cursor itself, so the scan leaves it at the span, and the checks
        // after the loop read it there.
        TextCursor savedCursor = this.cursor;
        SpanCursor target = span;
        TextCursor textCursor = savedCursor;
        WeightedIndex candidates = new WeightedIndex();
        LayoutItem previousItem = textCursor.getCurrentNode();
        int prevClass = 0x001D;
        boolean reachedSpan = false;
        // Walks the items up to the span; class 0x001E ends the scan.
        while (true)
        {
            // reachedSpan still holds the previous pass's result here, so exactly one terminal
            // pass follows the pass that reaches the span.
            int curClass = reachedSpan ? 0x001E : ShapeUtils.getBreakClass(textCursor.getCurrentNode());
            reachedSpan = textCursor.getCurrentNode() == target.getNode()
                    && textCursor.getIndex() == target.getIndex();
            BreakRule rule = RuleTable.lookup(prevClass, curClass);
            item = curClass == 0x001E ? textCursor.getCurrentNode() : previousItem;
            if (item.getFormat().getFontInfo().getScript().isSpecial()
                    && !RuleTable.isForced(prevClass, curClass))
            {
                rule = null;
            }

            if (rule != null)
            {
                // For class 0x0018 the aligned length is multiplied by the item length: an aligned
                // length of 6 and a length of 4 give weight 24.
                int weight = curClass == 0x0018
                        ? rule.alignedLength(item.getFormat().getWidth())
                            * item.getLength()
                        : rule.alignedLength(item.getFormat().getWidth());
                // Before the span, only kinds 0x2401, 0x2A02 and 0x2A1E can qualify; from the span
                // on, every pair that has a rule is added.
                if (!reachedSpan)
                {
                    int weightLimit = weight;
                    LayoutItem element = item;
                    boolean accept;
                    switch (element.getKind())
                    {
                        case 0x2401:
                            TextRun2 run;
                            // A run that needs a far-east gap never qualifies. Any other run
                            // qualifies if its far-east spacing exceeds the weight, and otherwise
                            // only if it shares a script with its own last character.
                            if (!(run = Adapters.castTo(element, TextRun2.class)).needsFarEastGap())
                            {
                                if (run.getFarEastSpacing() > weightLimit)
                                {
                                    accept = true;
                                }
                                else
                                {
                                    TextRun2 sameRun = run;
                                    accept = run.isSameScriptAs(sameRun
                                            .getText().charAt(sameRun
                                            .getText().length() - 1));
                                }
                            }
                            else
                            {
                                accept = false;
                            }
                            break;

                        case 0x2A02:
                        case 0x2A1E:
                            accept = true;
                            break;

                        default:
                            accept = false;
                            break;
                    }
                    if (accept)
                    {
                        candidates.add(element, rule.getSize(), weight);
                    }
                }
                else
                {
                    candidates.add(item, rule.getSize(), weight);
                }
            }

            if (curClass == 0x001E)
            {
                break;
            }
            if (!reachedSpan)
            {
                // Inside the target node the cursor steps by index, while other nodes are skipped
                // whole and remembered as previousItem. Once the span is reached the cursor stays
                // put.
                if (textCursor.getCurrentNode() == target.getNode())
                {
                    textCursor.moveNext();
                }
                else
                {
                    previousItem = textCursor.getCurrentNode();
                    textCursor.seekTo((LayoutItem) textCursor.getCurrentNode().nextItem);
                }
            }
            prevClass = curClass;
        }
        WeightedIndex result = candidates;
        boolean allowed = true;
        int spanClass = ShapeUtils.getBreakClass(span.getNode());
        // Example: available 100 and total weight 70 leave 30, and a span width of 81 gives
        // halfWidth 40 by integer division, so remaining < halfWidth holds.
        int remaining = available - candidates.getTotalWeight();

        int halfWidth = span.getNode().getFormat().getWidth() / 2;
        TextCursor previousCursor = new TextCursor(this.cursor);
        previousCursor.movePrevious();
        if (remaining > 0)
        {
            // With width left over, the break stands only if that leftover is under halfWidth, the
            // rules refuse a break at the start, and the span script is not special.
            allowed = !rules.allowsBreakAtStart(this.cursor)
                    && remaining < halfWidth
                    && !span.getNode().getFormat()
                            .getFontInfo().getScript().isSpecial();
        }
        else
        {
            boolean specialClass;
            switch (spanClass)
            {
                case 0x000F:
                case 0x0011:
                case 0x0010:
                    specialClass = true;
                    break;

                default:
                    specialClass = false;
                    break;
            }

            // Classes 0x000F to 0x0011 are refused when the rules allow a break before the cursor
            // and either the available width exceeds halfWidth or the break is forced.
            if (specialClass)
            {
                allowed = !(rules.allowsBreakBefore(this.cursor)
                        && (available > halfWidth || forced));
            }
            else if (this.cursor.getCurrentNode()
                    .isBoundary()
                    && !rules.isBreakAllowed(this.cursor))
            {
                allowed = true;
            }
            else if (previousCursor.getCurrentNode()
                    .isBoundary()
                    && !rules.isBreakAllowed(previousCursor))
            {
                allowed = true;
            }
            else if (!forced || spanClass == 0x0019)
            {
                if (forced)
                {
                    allowed = !(previousCursor.getCurrentNode() != span
                            .getNode()
                            && previousCursor.getCurrentNode().getCharClass() != span.getNode()
                                    .getCharClass());
                }
            }
            else
            {
                allowed = false;
            }
        }
        if (allowed)
        {
            return result;
        }
        else
        {
            return null;
        }
    }
}
