/*
 * Fills a parsed pattern with the characters of an input string, working from the right end of
 * both. render walks the segments and their placeholders from last to first, taking one input
 * character per placeholder through a shared index and putting each segment's literal text in
 * front. A placeholder left without input gets a filler for code 1 or nothing for code 2. Input
 * characters and any appended tail go through the case flags, but literal text does not.
 */
package com.aspose.tasks;

import java.util.Iterator;

import com.aspose.tasks.private_.collections2.IEnumerable;
import com.aspose.tasks.private_.collections2.IObjectCollection;
import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.decimal.CharClassifier;
import com.aspose.tasks.private_.decimal.StringHelper;
import com.aspose.tasks.private_.encoding.TextBuilder;

class SegmentRenderer {
    private final boolean uppercase;
    private final boolean preserveLength;
    private final boolean lowercase;
    private final IObjectCollection<SegmentRenderer.Segment> segments;

    SegmentRenderer(IObjectCollection<SegmentRenderer.Segment> segments, boolean uppercase, boolean lowercase, boolean preserve) {
        this.segments = segments;
        this.uppercase = uppercase;
        this.lowercase = lowercase;
        this.preserveLength = preserve;
    }

    private static int countCharacters(IEnumerable<SegmentRenderer.Segment> segments) {
        int count = 0;
        Iterator iterator = segments.iterator();

        while(iterator.hasNext()) {
            SegmentRenderer.Segment seg = (SegmentRenderer.Segment)iterator.next();
            count += seg.getIndices().size();
        }

        return count;
    }

    String render(String original) {
        int neededChars = countCharacters(this.segments);
        int origConsumed = original == null ? 0 : original.length();
        int idx = origConsumed - 1;
        TextBuilder result = new TextBuilder();
        // Without preserveLength, an input at least as long as the placeholder count is split: its
        // first neededChars characters fill placeholders and the rest is appended. For "ABCDE"
        // with three placeholders, idx becomes 2, "DE" is appended, and C, B, A fill the
        // placeholders from the right. With preserveLength or a shorter input, filling starts at
        // the last character, so surplus leading characters are dropped.
        if (!this.preserveLength && origConsumed >= neededChars) {
            idx -= origConsumed - neededChars;
            if (original != null && idx < origConsumed) {
                String _suffix = StringHelper.substringFrom(original, idx + 1);
                _suffix = this.applyCase(_suffix);
                result.append(_suffix);
            }
        }

        for(int i = this.segments.size() - 1; i >= 0; --i) {
            SegmentRenderer.Segment segment = (SegmentRenderer.Segment)this.segments.getAt(i);
            // A one-element array lets renderSegments move the shared index back by one per
            // placeholder.
            int[] idxRef = new int[]{idx};
            String groupResult = this.renderSegments(original, segment.getIndices(), idxRef);
            idx = idxRef[0];
            result.insert(0, groupResult);
            result.insert(0, segment.getText());
        }

        return result.toString();
    }

    private String applyCase(String text) {
        // Setting only uppercase applies toLower and setting only lowercase applies toUpper, while
        // both or neither leave the text unchanged.
        if (this.uppercase && !this.lowercase) {
            text = StringHelper.toLower(text);
        } else if (this.lowercase && !this.uppercase) {
            text = StringHelper.toUpper(text);
        }

        return text;
    }

    private String renderSegments(String original, IObjectCollection<Integer> indices, int[] index) {
        TextBuilder sb = new TextBuilder();

        for(int i = indices.size() - 1; i >= 0; --i) {
            int chIndex = (Integer)indices.getAt(i);
            String ch = this.renderCharacter(original, chIndex, index[0]);
            sb.insert(0, ch);
            --index[0];
        }

        return sb.toString();
    }

    private String renderCharacter(String original, int type, int index) {
        String ch = type == 1 ? ByteUtil.decode(new byte[]{-40}) : StringHelper.empty;
        // The negative index is tested first, so a null original, which always leaves the index
        // negative, is never dereferenced.
        if (index >= 0 && original.length() > index) {
            ch = CharClassifier.charToString(original.charAt(index));
        }

        ch = this.applyCase(ch);
        return ch;
    }

    /**
     * Holds literal text that is written before its placeholder codes; the text stays null until
     * the parser sets it.
     */
    static class Segment {
        private ObjectList<Integer> indices;
        private String text;

        Segment() {
            this.setText((String)null);
            this.setIndices(new ObjectList<Integer>());
        }

        ObjectList<Integer> getIndices() {
            return this.indices;
        }

        private void setIndices(ObjectList<Integer> indices) {
            this.indices = indices;
        }

        String getText() {
            return this.text;
        }

        void setText(String text) {
            this.text = text;
        }
    }
}
