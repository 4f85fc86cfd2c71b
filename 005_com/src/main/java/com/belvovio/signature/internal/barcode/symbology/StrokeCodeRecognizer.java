/*
 * Recognizes stroke-code symbols from matched stroke pieces. Each StrokeSegment reduces a list of
 * MatchSet pieces to a code taken from its first and last indexes, plus end and middle points, a
 * spread measure and a mean error. groupChains starts a chain at every segment with code 1 and
 * follows findNextSegment through codes 2, 3 and so on. buildCharacter decodes each chain with
 * decodeText and adds its bounding quad, length and width statistics. Decoding joins the segments'
 * prefix strings, checks the segment count against the first character, verifies the last two
 * characters against a checksum, and runs a state-stack text decoder. normalizeText then strips
 * its marker characters or spells them out as FNC tokens.
 */
package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.barcode.checksum.ChecksumCalculator;
import com.belvovio.signature.internal.barcode.checksum.ChecksumFactory;
import com.belvovio.signature.internal.barcode2.BarCodeTypeBase;
import com.belvovio.signature.internal.barcode2.CodeConstants;
import com.belvovio.signature.internal.arrays.CharClass;
import com.belvovio.signature.internal.arrays.CharStringUtils;
import com.belvovio.signature.internal.arrays.MathHelper;
import com.belvovio.signature.internal.arrays.StringUtils;
import com.belvovio.signature.internal.core.engine.barcode.impl.collections.ObjectList;
import com.belvovio.signature.internal.core.engine.barcode.impl.drawing.Point2;
import com.belvovio.signature.internal.core.engine.barcode.impl.text.TextBuilder;
import com.belvovio.signature.internal.c.a.b.i.imaging.CornerQuad;
import com.belvovio.signature.internal.core.engine.barcode.impl.geometry.Geometry;
import com.belvovio.signature.internal.c.a.b.i.imaging.PointPair;

class StrokeCodeRecognizer
    extends ResolverBase
{
    // 1-based segment number for a start/end code pair; 0 or -1 when the pair is not recognized
    protected static int codeFromCoordinates(int x, int y)
    {
        int shift = 220;
        int code = -1;
        x -= shift;
        y -= 240;
        // An out-of-range input returns -1 directly, skipping the +1, so callers can tell it apart
        // from an in-range pair that is not listed, which returns 0.
        if (x < 0 || 7 < x)
            return -1;
        if (y < 0 || 7 < y)
            return -1;

        if (x == y)
            code = x;
        else
        {
            if (0 == x && 4 == y)
                code = 8;
            if (1 == x && 5 == y)
                code = 9;
            if (2 == x && 6 == y)
                code = 10;
            if (3 == x && 7 == y)
                code = 11;
            if (4 == x && 0 == y)
                code = 12;
            if (5 == x && 1 == y)
                code = 13;
            if (6 == x && 2 == y)
                code = 14;
            if (7 == x && 3 == y)
                code = 15;
        }
        return code + 1;
    }

    @Override
    public ResolverBase copy()
    {
        return new StrokeCodeRecognizer();
    }

    @Override
    public MatchResult match(Integer[] codes, BarCodeTypeBase symbology, DecodeOptions options)
    {
        MatchResult resultNull = null;
        // The result object is built before the length check, but a null is returned whenever the
        // check fails.
        MatchResult result = new MatchResult(CodeConstants.STROKE, codes);
        // Only seven-code sequences qualify. The first and last codes are the start/end pair, and
        // the codes between them form the prefix.
        if (codes.length != 7)
            return resultNull;

        String prefix = IntegerArrayUtil.toCharString(codes, 1, codes.length - 2);
        // A result below 1 covers both the out-of-range case (-1) and an unlisted pair (0).
        if (codeFromCoordinates(codes[0], codes[codes.length - 1]) < 1)
            return resultNull;
        result.prefix = prefix;
        return result;
    }

    public ObjectList<Candidate> recognizeAll(ObjectList<StrokeSegment> strokes, DecodeOptions options)
    {
        Candidate candidate;
        ObjectList<Candidate> recognized = new ObjectList<Candidate>();
        // Each chain is the ordered list of segments reached from one code-1 segment. Chains whose
        // text fails to decode produce null and are dropped here.
        ObjectList<ObjectList<StrokeSegment>> plexes = groupChains(strokes);
        for (int i = 0; i < plexes.size(); i++)
        {
            candidate = buildCharacter(plexes.get(i), options);
            if (null != candidate)
                recognized.add(candidate);
        }

        return recognized;
    }

    protected Candidate buildCharacter(ObjectList<StrokeSegment> strokes, DecodeOptions options)
    {
        // Decoding runs first, so geometry and statistics are computed only for chains that
        // decode. A successful decode also guarantees that the chain holds at least two segments.
        MatchResult matchResult = decodeText(strokes, options);
        if (null == matchResult)
            return null;
        
        Candidate candidate = new Candidate(matchResult);
        CornerQuad bounds = computeBoundingBox(strokes);
        double length = QuadMeasure.computeLength(bounds);

        double sum = 0;
        double sumDouble = 0;
        double cnt = 0;
        // This assumes the first segment has at least one MatchSet. Its error value seeds the
        // running minimum.
        double minWidth = strokes.get(0).strokes.get(0).error;
        for (int i = 0; i < strokes.size(); i++)
        {
            for (int k = 0; k < strokes.get(i).strokes.size(); k++)
            {
                // The error of every MatchSet across all segments is averaged into avgWidth, and
                // maxScore is averaged into scale. cnt counts the pieces, not the segments, so a
                // segment with more pieces weighs more.
                sum += strokes.get(i).strokes.get(k).error;
                sumDouble += strokes.get(i).strokes.get(k).maxScore;
                minWidth = MathHelper.minDouble(minWidth, strokes.get(i).strokes.get(k).error);
                cnt += 1.0;
            }
        }

        double width = sum / cnt;
        double scale = sumDouble / cnt;
        candidate.bounds = bounds;
        candidate.length = length;
        candidate.avgWidth = (float) width;
        candidate.minWidth = (float) minWidth;
        candidate.scale = (float) scale;
        return candidate;
    }

    protected CornerQuad computeBoundingBox(ObjectList<StrokeSegment> strokes)
    {
        ObjectList left = new ObjectList();
        ObjectList right = new ObjectList();
        for (int i = 0; i < strokes.size(); i++)
        {
            StrokeSegment block = strokes.get(i);

            // The left edge collects both endpoints of each segment's first piece's firstRange,
            // and the right edge collects both endpoints of its last piece's lastRange. For N
            // segments, each list ends up with 2N points.
            left.add(block.strokes.get(0).firstRange.start.toPoint());
            left.add(block.strokes.get(0).firstRange.end.toPoint());
            right.add(block.strokes.get(block.strokes.size() - 1).lastRange.start.toPoint());
            right.add(block.strokes.get(block.strokes.size() - 1).lastRange.end.toPoint());
        }

        // diameterEndpoints reduces each point cloud to two points, and orientQuadPair combines
        // the two pairs into one quad.
        return PathGeometry.orientQuadPair(PathGeometry.diameterEndpoints(left), PathGeometry.diameterEndpoints(right));
    }

    protected MatchResult decodeText(ObjectList<StrokeSegment> strokes, DecodeOptions options)
    {
        MatchResult result = new MatchResult();
        result.kind = CodeConstants.STROKE;

        TextBuilder tb = new TextBuilder();
        for (int i = 0; i < strokes.size(); i++)
        {
            StrokeSegment stroke = strokes.get(i);
            // Each segment contributes its own matched prefix text, in chain order. The joined
            // string's characters are later read as numeric codes.
            tb.append(stroke.info.prefix);
        }

        String charList = tb.toString();
        // At least three characters are needed so that splitSuffix can remove two checksum
        // characters and still leave a start character.
        if (charList.length() < 3)
            return null;
        Integer[] codes = new Integer[charList.length()];
        for (int i = 0; i < charList.length(); i++)
            codes[i] = (int) charList.charAt(i);
        result.codes = codes;

        // The first character's numeric value fixes how many segments the chain must have, through
        // expectedSegmentCount. A chain that stopped early or ran on is rejected here.
        if (expectedSegmentCount(codes[0]) != strokes.size())
            return null;
        
        ResolveResult resolve = splitSuffix(charList);
        if (null == resolve)
            return null;
        // The two checksum characters are kept as "x;y" in suffix. Only the remaining base text
        // goes to the state decoder.
        result.suffix = resolve.format;

        String encoded = decodeSequence(resolve.baseName);
        if (null == encoded)
            return null;
        // options.closed chooses between removing the function markers and spelling them out.
        result.prefix = normalizeText(options.closed, encoded);
        return result;
    }

    protected int expectedSegmentCount(int first)
    {
        // The segment count is the integer quotient by 7 plus 2. For example, a first value of 21
        // gives 21/7 + 2 = 5 segments, and 20 gives 2 + 2 = 4.
        int divisor = 7;
        int dividend = first;
        int prefixLength = dividend / divisor;
        int expectedLength = prefixLength + 2;
        return expectedLength;
    }

    protected String normalizeText(boolean closed, String encoded)
    {
        String result;
        // The decoder emits 'Ï', 'Ê', 'É' and 'Í' as markers for FNC1, FNC2, FNC3 and FNC4. Closed
        // mode deletes them; otherwise each becomes a bracketed token.
        if (closed)
        {
            result = StringUtils.replace(encoded, CharClass.toString('Í'), "");
            result = StringUtils.replace(result, CharClass.toString('É'), "");
            result = StringUtils.replace(result, CharClass.toString('Ê'), "");
            result = StringUtils.replace(result, CharClass.toString('Ï'), "");
        }
        else
        {
            result = StringUtils.replace(encoded, CharClass.toString('Í'), "<FNC4>");
            result = StringUtils.replace(result, CharClass.toString('É'), "<FNC3>");
            result = StringUtils.replace(result, CharClass.toString('Ê'), "<FNC2>");
            result = StringUtils.replace(result, CharClass.toString('Ï'), "<FNC1>");
        }

        return result;
    }

    protected String decodeSequence(String charList)
    {
        if (StringUtils.isEmpty(charList))
            return null;
        if (charList.length() < 1)
            return null;
        
        // The first character has two jobs: its value mod 7 picks the starting state stack, and
        // its value divided by 7 gave the segment count checked in decodeText.
        char first = charList.charAt(0);
        char[] chars = StringUtils.toCharArray(StringUtils.substring(charList, 1, charList.length()-1));
        TextBuilder tb = new TextBuilder();
        // states 1, 2 and 3 select the character mapping used by mapChar
        ObjectList<Integer> states = new ObjectList<Integer>();
        // Cases 3 and 4 also emit an FNC1 marker first. Cases 5 and 6 push one or two extra 2
        // entries, so the first one or two characters decode in state 2 before state 3 takes over.
        switch (first % 7)
        {
        case 0:
            states.add(1);
            break;
        case 1:
            states.add(2);
            break;
        case 2:
            states.add(3);
            break;
        case 3:
            states.add(2);
            tb.appendChar('Ï');
            break;
        case 4:
            states.add(3);
            tb.appendChar('Ï');
            break;
        case 5:
            states.add(3);
            appendRepeated(states, 2, 1);
            break;
        case 6:
            states.add(3);
            appendRepeated(states, 2, 2);
            break;
        default: return null;
        }

        for (int i = 0; i < chars.length; i++)
        {
            char c = chars[i];
            // The top of the stack gives the state for this character. Extra pushed entries are
            // popped after one use each, so they act as one-character shifts, while the bottom
            // entry stays as the current mode. For example, starting from [1], 'h' makes [1,2,2];
            // the next two characters decode in state 2, then state 1 resumes.
            int s = states.get(states.size() - 1);
            if (1 < states.size())
                states.removeAt(states.size() - 1);
            // 'f' emits FNC1 in every state, and 'g' is skipped in every state. Neither reaches
            // the per-state switch.
            if (c == 'f')
            {
                tb.appendChar('Ï');
                continue;
            }
            if (c == 'g')
                continue;
            switch (s)
            {
            case 1:
                // In states 1 and 2, values below '`' are data characters. 'a' and '`' emit FNC2
                // and FNC3, and the state's own latch-free code ('e' in state 1, 'd' in state 2)
                // emits FNC4.
                if (c < '`')
                    tb.append(mapChar(c, 1));
                if (c == 'a')
                    tb.appendChar('Ê');
                if (c == '`')
                    tb.appendChar('É');
                if (c == 'e')
                    tb.appendChar('Í');
                // 'c' and 'd' latch by replacing the whole stack. 'b' shifts for one character,
                // 'h' shifts to the other letter state for two, and 'i' and 'j' shift to state 3
                // for two or three characters.
                if ('c' == c)
                    replaceWith(states, 3);
                if ('d' == c)
                    replaceWith(states, 2);
                if ('b' == c)
                    states.add(2);
                if ('h' == c)
                    appendRepeated(states, 2, 2);
                if ('i' == c)
                    appendRepeated(states, 3, 2);
                if ('j' == c)
                    appendRepeated(states, 3, 3);
                break;
            case 2:
                if (c < '`')
                    tb.append(mapChar(c, 2));
                if (c == 'a')
                    tb.appendChar('Ê');
                if (c == '`')
                    tb.appendChar('É');
                if (c == 'd')
                    tb.appendChar('Í');
                if ('c' == c)
                    replaceWith(states, 3);
                if ('e' == c)
                    replaceWith(states, 1);
                if ('b' == c)
                    states.add(1);
                if ('h' == c)
                    appendRepeated(states, 1, 2);
                if ('i' == c)
                    appendRepeated(states, 3, 2);
                if ('j' == c)
                    appendRepeated(states, 3, 3);
                break;
            case 3:
                // In state 3, values below 'd' are data. 'd' and 'e' latch to states 2 and 1, and
                // 'h', 'i' and 'j' shift for one, two or three characters.
                if (c < '\u0064')
                    tb.append(mapChar(c, 3));
                if ('d' == c)
                    replaceWith(states, 2);
                if ('e' == c)
                    replaceWith(states, 1);
                if ('h' == c)
                    appendRepeated(states, 1, 1);
                if ('i' == c)
                    appendRepeated(states, 2, 2);
                if ('j' == c)
                    appendRepeated(states, 2, 3);
                break;
            default:
                return null;
            }

        }

        return tb.toString();
    }

    protected void replaceWith(ObjectList<Integer> states, int ds)
    {
        // Clearing first drops any pending one-character shifts, so a latch cancels shifts that
        // have not yet been used.
        states.clear();
        states.add(ds);
    }

    protected void appendRepeated(ObjectList<Integer> states, int ds, int cnt)
    {
        // Each added entry covers exactly one later character, because decodeSequence pops one
        // pushed entry per character.
        for (int i = 0; i < cnt; i++)
            states.add(ds);
    }

    private String mapChar(char bf, int dest)
    {
        switch (dest)
        {
        case 1:
            // State 1 moves values up to '?' up by 0x20 and moves higher values down by 0x40. For
            // example, 0x21 becomes 0x41 ('A'), and 0x41 becomes 0x01.
            if (bf <= '?')
                return CharClass.toString((char) (bf + 0x20));
            return CharClass.toString((char) (bf - 0x40));

        case 2:
            // State 2 always adds 0x20, so 0x41 becomes 0x61 ('a').
            return CharClass.toString((char) (bf + 0x20));

        case 3:
            char c = bf;
            // Values below 10 get a leading "0".
            if (c < '\n')
                return StringUtils.concat(new String[] { "0", CharStringUtils.toString(c) });
            return CharStringUtils.toString(c);

        default:
            return "";
        }
    }

    protected ResolveResult splitSuffix(String charList)
    {
        ResolveResult result = new ResolveResult();
        if (charList.length() < 3)
            return null;

        // The last two characters are split off. For "ABCDE", baseName is "ABC" and format is
        // "D;E".
        String baseName = StringUtils.substring(charList, 0, charList.length() - 2);
        String format = StringUtils.concat(new String[] { CharStringUtils.toString(charList.charAt(charList.length() - 2)), ";", CharStringUtils.toString(charList.charAt(charList.length() - 1)) });
        String value = null;

        ChecksumFactory csf = new ChecksumFactory();
        // The checksum is calculated over baseName only. If no calculator is found, or it returns
        // null, the text is rejected.
        ChecksumCalculator csc = csf.createChecksum(CodeConstants.STROKE, baseName);
        if (csc != null)
        {
            String val = csc.calculateChecksum();
            if (val != null)
                value = val;
        }

        if (value == null)
            return null;

        // The calculated checksum string must end with the "x;y" form of the two trailing
        // characters.
        if (!StringUtils.endsWith(value, format))
            return null;

        result.format = format;
        result.baseName = baseName;
        return result;
    }  

    protected ObjectList<ObjectList<StrokeSegment>> groupChains(ObjectList<StrokeSegment> strokes)
    {
        ObjectList<ObjectList<StrokeSegment>> plexes = new ObjectList<ObjectList<StrokeSegment>>();

        ObjectList<StrokeSegment> starts = new ObjectList<StrokeSegment>();
        for (int i = 0; i < strokes.size(); i++)
        {
            // Only segments with code 1 start a chain, so a chain whose code-1 segment was missed
            // is never built.
            if (1 == strokes.get(i).code)
                starts.add(strokes.get(i));
        }

        for (int i = 0; i < starts.size(); i++)
        {
            ObjectList<StrokeSegment> plex = new ObjectList<StrokeSegment>();
            StrokeSegment item = starts.get(i);
            plex.add(item);

            // Each step looks for a code one higher than the last one. Codes set by
            // codeFromCoordinates stop at 16, so the walk ends after at most sixteen segments per
            // chain.
            while (null != item)
            {
                item = findNextSegment(item, strokes);
                if (null != item)
                    plex.add(item);
            }
            plexes.add(plex);
        }

        return plexes;
    }

    public StrokeSegment findNextSegment(StrokeSegment block, ObjectList<StrokeSegment> strokes)
    {
        StrokeSegment nextBlock = null;

        // A segment can be picked by several chains, because nothing marks it as used.
        int nextCode = block.code + 1;
        for (int i = 0; i < strokes.size(); i++)
        {
            StrokeSegment other = strokes.get(i);
            if (other.code == nextCode)
            {
                Point2 src = block.midCenter;
                Point2 tgt = block.endCenter;
                Point2 nxt = other.midCenter;
                // The candidate's midpoint must lie on the side that isCounterClockwise accepts,
                // relative to the line from this segment's midpoint to its end point. This keeps
                // the chain turning in one direction.
                boolean cw = Geometry.isCounterClockwise(src.toPoint(), tgt.toPoint(), nxt.toPoint());
                if (!cw)
                    continue;

                // The value angleBetweenLines returns for the two midpoints must not exceed twice
                // the larger totalDistance of the two segments. totalDistance comes from the same
                // function applied to each piece's range endpoints.
                double degrees = Geometry.angleBetweenLines(src.toPoint(), nxt.toPoint());
                double distance1 = block.totalDistance;
                double distance2 = other.totalDistance;
                double dist = MathHelper.maxDouble(distance1, distance2);
                if ((2f * dist) < degrees)
                    continue;

                if (null == nextBlock)
                    nextBlock = other;

                // Among the accepted candidates, the one with the highest meanWidth wins. On a
                // tie, the earliest one in the list is kept.
                if (nextBlock.meanWidth < other.meanWidth)
                    nextBlock = other;
            }
        }

        return nextBlock;
    }

    static class StrokeSegment
    {
        public ObjectList<MatchSet> strokes;
        public int code = -1;
        public Point2 startCenter = new Point2();
        public Point2 endCenter = new Point2();
        public Point2 midCenter = new Point2();
        public double totalDistance;
        public float meanWidth;
        public ResolverBase.MatchResult info;

        public StrokeSegment(ObjectList<MatchSet> strokes, ResolverBase.MatchResult result)
        {
            this.strokes = strokes;
            this.info = result;
            computeFeatures();
        }

        protected void computeFeatures()
        {
            // The list must hold at least one MatchSet. The indexes of the first and last pieces
            // are the coordinates passed to codeFromCoordinates.
            int startIndex = strokes.get(0).index.intValue();
            int endIndex = strokes.get(strokes.size() - 1).index.intValue();

            code = codeFromCoordinates(strokes.get(0).index.intValue(), strokes.get(strokes.size() - 1).index.intValue());

            PointPair beginCorners = strokes.get(0).firstRange;
            // startCenter is the midpoint of the first piece's firstRange, and endCenter is the
            // midpoint of the last piece's lastRange.
            startCenter = new Point2((beginCorners.start.getX() + beginCorners.end.getX()) / 2,
                (beginCorners.start.getY() + beginCorners.end.getY()) / 2);

            PointPair finishCorners = strokes.get(strokes.size() - 1).lastRange;
            endCenter = new Point2((finishCorners.start.getX() + finishCorners.end.getX()) / 2,
                (finishCorners.start.getY() + finishCorners.end.getY()) / 2);

            midCenter = new Point2(
                (startCenter.getX() + endCenter.getX()) / 2,
                (startCenter.getY() + endCenter.getY()) / 2);

            totalDistance = 0;
            float widthSum = 0;
            for (int i = 0; i < strokes.size(); i++)
            {
                MatchSet item = strokes.get(i);
                // totalDistance keeps the largest angleBetweenLines value over both ranges of
                // every piece. findNextSegment uses it as the reach limit.
                totalDistance = MathHelper.maxDouble(totalDistance, Geometry.angleBetweenLines(item.firstRange.start.toPoint(), item.firstRange.end.toPoint()));
                totalDistance = MathHelper.maxDouble(totalDistance, Geometry.angleBetweenLines(item.lastRange.start.toPoint(), item.lastRange.end.toPoint()));
                widthSum += item.error;
            }

            // The cast applies to widthSum, so the division by the piece count is done in float.
            meanWidth = (float) widthSum/strokes.size();
        }
    }
}
