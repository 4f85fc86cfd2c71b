/*
 * Splits a format pattern into segments, each holding literal text followed by placeholder codes,
 * and passes them with three flags to a SegmentRenderer. The scanner feeds every character to the
 * handler. Unescaped characters are classified through TokenTable, while escaped ones always count
 * as literal text. Codes 1 and 2 become placeholders, and codes 3, 4 and 5 only set flags without
 * adding anything to a segment.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.numeric.NodeContainer;

class PatternParser {
    SegmentRenderer parseSegments(String format) {
        // These are mutable holders because the anonymous handler cannot assign enclosing locals;
        // they become the renderer's uppercase, lowercase and preserve arguments in that order.
        final NodeContainer usuppercase = new NodeContainer<>(false);
        final NodeContainer uslowercase = new NodeContainer<>(false);
        final NodeContainer REPALL = new NodeContainer<>(false);
        final ObjectList<SegmentRenderer.Segment> segments = new ObjectList<>();
        final CharAccumulator text = new CharAccumulator();
        (new EscapeScanner(new QuoteScanner.CharHandler() {
            @Override
            public boolean handle(char ch, boolean escaped) {
                int token = 0;
                if (!escaped) {
                    token = TokenTable.getInstance().classify(ch);
                }

                // A segment starts on the first character, or when literal text follows
                // placeholders, and the pending text is flushed into the old segment first; "ab#c"
                // with # classified as 1 gives segment text ab with one placeholder, then segment
                // text c.
                if (segments.size() < 1 || token == 0 && ((SegmentRenderer.Segment)segments.getAt(segments.size() - 1)).getIndices().size() > 0) {
                    if (segments.size() > 0) {
                        ((SegmentRenderer.Segment)segments.getAt(segments.size() - 1)).setText(text.toString());
                        text.setLength(0);
                    }

                    segments.append(new SegmentRenderer.Segment());
                }

                switch(token) {
                    case 1:
                    case 2:
                        ((SegmentRenderer.Segment)segments.getAt(segments.size() - 1)).getIndices().append(token);
                        break;
                    case 3:
                        usuppercase.value = true;
                        break;
                    case 4:
                        uslowercase.value = true;
                        break;
                    case 5:
                        REPALL.value = true;
                        break;
                    default:
                        text.appendChar(ch);
                }

                return true;
            }
        })).scan(format);
        // The last segment's text is flushed only here, and an empty pattern yields no segments at
        // all.
        if (segments.size() > 0) {
            ((SegmentRenderer.Segment)segments.getAt(segments.size() - 1)).setText(text.toString());
        }

        return new SegmentRenderer(segments, (Boolean)usuppercase.value, (Boolean)uslowercase.value, (Boolean)REPALL.value);
    }
}
