/*
 * Converts a path shape to and from an animation-motion behavior. applyShapeAttributes reads a
 * behavior into a shape, and parsePath turns the path text and point-type text into segments.
 * parsePath walks the path one command at a time and hands each command and its coordinates to
 * parsePathPoints through a shared one-element counter. applyAnimMotion goes the other way: it
 * creates an animMotion element and fills it from formatPathData and formatPathPointTypes. The
 * path text is command letters, each followed by space-separated X Y pairs, and the type text
 * holds point-type letters matched to the move, line and curve blocks.
 */
package com.belvovio.signature.internal.chart.layout;

/**
 * Holds only static methods and keeps no state; the command codes 0 to 4 and point-type codes 0 to
 * 8 must mean the same thing in the parser and in both formatters.
 */
class PathConverter
{
    /**
     * Copies origin, edit mode and rotation straight across, then parses the path using the
     * behavior's point-type string. The from, to, by and rotation-center points are each set only
     * when the behavior carries them, so an absent one leaves the shape's current value. When any
     * of them is present, the shape must be a PathShapeImpl or the cast throws ClassCastException.
     */
    public static void applyShapeAttributes(PathShape shape, com.belvovio.signature.internal.odf.text.AnimateMotionBehavior behavior)
    {
        shape.setOrigin(behavior.getOrigin());
        shape.setPathEditMode(behavior.getPathEditMode());
        shape.setAngle(behavior.getRotation());

        shape.setPath(PathConverter.parsePath(shape, behavior.getPath(), behavior.getPtsTypes()));

        if (behavior.getFrom() != null)
            ((PathShapeImpl)shape).setFrom(new com.belvovio.signature.internal.c.a.s.i.codec.PointF(behavior.getFrom().getXCoordinate(), behavior.getFrom().getYCoordinate()));
        if (behavior.getTo() != null)
            ((PathShapeImpl)shape).setTo(new com.belvovio.signature.internal.c.a.s.i.codec.PointF(behavior.getTo().getXCoordinate(), behavior.getTo().getYCoordinate()));
        if (behavior.getBy() != null)
            ((PathShapeImpl)shape).setBy(new com.belvovio.signature.internal.c.a.s.i.codec.PointF(behavior.getBy().getXCoordinate(), behavior.getBy().getYCoordinate()));
        if (behavior.getRCtr() != null)
            ((PathShapeImpl)shape).setRotationCenter(new com.belvovio.signature.internal.c.a.s.i.codec.PointF(behavior.getRCtr().getXCoordinate(), behavior.getRCtr().getYCoordinate()));
    }

    /**
     * Creates a fresh animMotion element through the creator and returns its common data to the
     * caller in behavior[0], so the array needs at least one slot. Origin and edit mode are
     * narrowed to byte. The path and its point types both come from the same segment collection,
     * so their letters line up.
     */
    public static void applyAnimMotion(PathShape shape, com.belvovio.signature.internal.odf.text.NamedChoice.CreatorDelegate creator, com.belvovio.signature.internal.odf.text.CommonBehaviorData[] behavior)
    {
        com.belvovio.signature.internal.odf.text.AnimateMotionBehavior animBethavior =
            (com.belvovio.signature.internal.odf.text.AnimateMotionBehavior)creator.createPosition("animMotion").asElement();
        behavior[0] = animBethavior.getCommon();
        animBethavior.setOrigin((byte) shape.getOrigin());
        animBethavior.setPathEditMode((byte) shape.getPathEditMode());
        animBethavior.setRotation(shape.getAngle());
        animBethavior.setPath(formatPathData(shape.getPath()));
        animBethavior.setPtsTypes(formatPathPointTypes(shape.getPath()));

        // A point is written only when both its X and Y are numbers, and NaN in either coordinate
        // marks it absent; the same test guards to, by and rotation center below.
        if (!com.belvovio.signature.internal.chart.layout.core.ms.System.DoubleUtils.isNaN(((PathShapeImpl)shape).getFrom().getX()) &&
            !com.belvovio.signature.internal.chart.layout.core.ms.System.DoubleUtils.isNaN(((PathShapeImpl)shape).getFrom().getY()))
            TimeLineLoader.applyOffset(animBethavior.getAddFromDelegate(), ((PathShapeImpl)shape).getFrom().copy());

        if (!com.belvovio.signature.internal.chart.layout.core.ms.System.DoubleUtils.isNaN(((PathShapeImpl)shape).getTo().getX()) &&
            !com.belvovio.signature.internal.chart.layout.core.ms.System.DoubleUtils.isNaN(((PathShapeImpl)shape).getTo().getY()))
            TimeLineLoader.applyOffset(animBethavior.getAddToDelegate(), ((PathShapeImpl)shape).getTo().copy());

        if (!com.belvovio.signature.internal.chart.layout.core.ms.System.DoubleUtils.isNaN(((PathShapeImpl)shape).getBy().getX()) &&
            !com.belvovio.signature.internal.chart.layout.core.ms.System.DoubleUtils.isNaN(((PathShapeImpl)shape).getBy().getY()))
            TimeLineLoader.applyOffset(animBethavior.getAddByDelegate(), ((PathShapeImpl)shape).getBy().copy());

        if (!com.belvovio.signature.internal.chart.layout.core.ms.System.DoubleUtils.isNaN(((PathShapeImpl)shape).getRotationCenter().getX()) &&
            !com.belvovio.signature.internal.chart.layout.core.ms.System.DoubleUtils.isNaN(((PathShapeImpl)shape).getRotationCenter().getY()))
            TimeLineLoader.applyOffset(animBethavior.getAddRCtrDelegate(), ((PathShapeImpl)shape).getRotationCenter().copy());
    }

    /**
     * Reads one command letter per pass, notes whether it is relative and picks up its point type,
     * then lets parsePathPoints consume the command and its coordinates. A null or empty path
     * yields an empty collection. The loop ends only when the counter lands exactly on the path
     * length. Trimming first keeps a leading or trailing space from being read as a command
     * letter, which would throw DocumentRuntimeException.
     */
    static PathSegmentCollection parsePath(PathShape shape, String path, String gPtsTypes)
    {
        PathSegmentCollectionImpl segments = new PathSegmentCollectionImpl();
        String gPath = path == null ? "" : com.belvovio.signature.internal.chart.layout.core.ms.System.StringUtils.trim(path);

        int gPathLength = gPath.length();
        int gParseCntr = 0;
        int gPtsBlockCount = 0;
        // Points block whose type was read last.
        int gLastPtsBlock = 0;
        for (; gParseCntr != gPathLength; )
        {
            int command;
            boolean isRelative = false;
            int ptsType = 0;
            switch (gPath.charAt(gParseCntr))
            {
                // Lowercase relative forms set isRelative and fall through to the uppercase case
                // for their command code; only move, line and curve open a new points block.
                case 'm':
                    isRelative = true;
                case 'M':
                    command = 0; // move
                    gPtsBlockCount++;
                    break;

                case 'l':
                    isRelative = true;
                case 'L':
                    command = 1; // line
                    gPtsBlockCount++;
                    break;

                case 'c':
                    isRelative = true;
                case 'C':
                    command = 2; // curve
                    gPtsBlockCount++;
                    break;

                // Only uppercase Z and E are accepted here; they leave the block count unchanged,
                // so they never pick up a type letter.
                case 'Z':
                    command = 3; // close
                    break;

                case 'E':
                    command = 4; // end
                    break;

                default:
                    throw new DocumentRuntimeException("Unknow command.");
            }

            // A type letter is read once per new block and only while the block number is within
            // the type string, so other commands keep type 0. For example, path M 0 0 L 5 5 E with
            // types sf gives M type 8 from s, L type 6 from f and E type 0.
            if (gPtsTypes != null && gPtsTypes.length() > 0 && gPtsBlockCount != gLastPtsBlock && gPtsBlockCount <= gPtsTypes.length())
            {
                gLastPtsBlock = gPtsBlockCount;
                switch (gPtsTypes.charAt(gLastPtsBlock - 1))
                {
                    case 's':
                        ptsType = 8;
                        break;

                    case 't':
                        ptsType = 7;
                        break;

                    case 'a':
                        ptsType = 5;
                        break;

                    case 'f':
                        ptsType = 6;
                        break;

                    case 'S':
                        ptsType = 4;
                        break;

                    case 'T':
                        ptsType = 3;
                        break;

                    case 'A':
                        ptsType = 1;
                        break;

                    case 'F':
                        ptsType = 2;
                        break;

                    default:
                        throw new DocumentRuntimeException("Unknow command.");
                }
            }
            // The counter goes in a one-element array so parsePathPoints can move it forward, and
            // the new position is copied back for the next pass.
            int[] parseCntr = new int[] { gParseCntr };
            segments.addSegment(command, parsePathPoints(gPath, gPtsTypes, parseCntr), ptsType, isRelative);
            gParseCntr = parseCntr[0];
        }

        return segments;
    }

    /**
     * Consumes one command and its coordinates starting at the command letter, leaving the counter
     * at the next command or at the path end. For Z, z, E and e it returns null instead of an
     * array.
     */
    private static com.belvovio.signature.internal.c.a.s.i.codec.PointF[] parsePathPoints(String gPath, String gPtsTypes, int[] gParseCntr)
    {
        // Steps past the letter and any spaces after it. In Z E the counter moves from the Z to
        // the E at index 2; a closing letter at the end of the path leaves the counter at the
        // length, which ends the loop in parsePath.
        if (gPath.charAt(gParseCntr[0]) == 'Z' ||
            gPath.charAt(gParseCntr[0]) == 'z' ||
            gPath.charAt(gParseCntr[0]) == 'E' ||
            gPath.charAt(gParseCntr[0]) == 'e')
        {
            gParseCntr[0]++;
            while (gParseCntr[0] + 1 < gPath.length())
                if (gPath.charAt(++gParseCntr[0]) != ' ')
                    break;
            return null;
        }

        com.belvovio.signature.internal.chart.layout.core.collections.Generic.GenericList<com.belvovio.signature.internal.c.a.s.i.codec.PointF> points = new com.belvovio.signature.internal.chart.layout.core.collections.Generic.GenericList<com.belvovio.signature.internal.c.a.s.i.codec.PointF>();
        do
        {
            // Skips to the first point value.
            while (!com.belvovio.signature.internal.chart.layout.core.ms.System.CharClass.isCombiningSpacingMark(gPath.charAt(gParseCntr[0])))
            {
                // A minus sign also starts a value, so negative coordinates are not skipped;
                // running out of characters first throws DocumentRuntimeException.
                if (gPath.charAt(gParseCntr[0]) == '-')
                    break;
                if (gParseCntr[0] + 1 >= gPath.length())
                    throw new DocumentRuntimeException("broken path.");

                gParseCntr[0]++;
            }

            // Parse point.
            while (!com.belvovio.signature.internal.chart.layout.core.ms.System.CharClass.isLetter(gPath.charAt(gParseCntr[0])))
            {
                // Stops when only the final character is left, so that character is not read as a
                // point.
                if (gParseCntr[0] + 1 >= gPath.length())
                    break;

                // X runs from the counter to the next space, and Y runs from there to the
                // following space or the path end; substring takes a start and a length. In M 10
                // 20 L 30 40 the scan reaches index 2, X is 10 from indices 2 to 3, Y is 20 from 5
                // to 6, and the counter stops on the space at 7. The space skip then moves it to
                // the L at 8, a letter that ends the point loop.
                int nPtX2Cntr = com.belvovio.signature.internal.chart.layout.core.ms.System.StringUtils.indexOfCharFrom(gPath, ' ', gParseCntr[0]);
                String sPtX = com.belvovio.signature.internal.chart.layout.core.ms.System.StringUtils.substring(gPath, gParseCntr[0], nPtX2Cntr - gParseCntr[0]);
                gParseCntr[0] = nPtX2Cntr + 1; // Skips space delimiter.

                nPtX2Cntr = com.belvovio.signature.internal.chart.layout.core.ms.System.StringUtils.indexOfCharFrom(gPath, ' ', gParseCntr[0]);
                if (nPtX2Cntr == -1)
                    nPtX2Cntr = gPath.length();
                String sPtY = com.belvovio.signature.internal.chart.layout.core.ms.System.StringUtils.substring(gPath, gParseCntr[0], nPtX2Cntr - gParseCntr[0]);
                gParseCntr[0] = nPtX2Cntr;

                // Both values are parsed with the invariant culture, matching the culture
                // formatPathData writes with.
                points.addItem(new com.belvovio.signature.internal.c.a.s.i.codec.PointF(com.belvovio.signature.internal.chart.layout.core.ms.System.DoubleUtils.parse(sPtX, com.belvovio.signature.internal.text.collation.Culture.getInvariant()), com.belvovio.signature.internal.chart.layout.core.ms.System.DoubleUtils.parse(sPtY, com.belvovio.signature.internal.text.collation.Culture.getInvariant())).copy());

                // Points delimiter or end of path?
                if (gParseCntr[0] == gPath.length())
                    break;

                // Skips space delimiters.
                while (gParseCntr[0] + 1 < gPath.length() && gPath.charAt(++gParseCntr[0]) == ' ');
            }

            break;
        } while (true);

        // Returns the pairs in the order they appear; only closing and end commands give null.
        return points.toArray(new com.belvovio.signature.internal.c.a.s.i.codec.PointF[0]);
    }


    /**
     * Writes each segment as its command letter, lowercase when relative, then a space, then each
     * point's X and Y with a space after each. A move to one point followed by an end segment
     * gives M, X, Y and E separated by single spaces; the final trim drops the space written after
     * E.
     */
    static String formatPathData(PathSegmentCollection segments)
    {
        String path = "";
        for (PathSegment3 s : segments)
        {
            switch (s.getCommandType())
            {
                case 0:
                    path = com.belvovio.signature.internal.chart.layout.core.ms.System.StringUtils.concatObject(path, com.belvovio.signature.internal.chart.layout.core.impl.util.TypeHelper.box(s.isRelative() ? 'm' : 'M'));
                    break;
                case 1:
                    path = com.belvovio.signature.internal.chart.layout.core.ms.System.StringUtils.concatObject(path, com.belvovio.signature.internal.chart.layout.core.impl.util.TypeHelper.box(s.isRelative() ? 'l' : 'L'));
                    break;
                case 2:
                    path = com.belvovio.signature.internal.chart.layout.core.ms.System.StringUtils.concatObject(path, com.belvovio.signature.internal.chart.layout.core.impl.util.TypeHelper.box(s.isRelative() ? 'c' : 'C'));
                    break;
                case 3:
                    path = com.belvovio.signature.internal.chart.layout.core.ms.System.StringUtils.concatObject(path, com.belvovio.signature.internal.chart.layout.core.impl.util.TypeHelper.box(s.isRelative() ? 'z' : 'Z'));
                    break;
                case 4:
                    path = com.belvovio.signature.internal.chart.layout.core.ms.System.StringUtils.concatObject(path, com.belvovio.signature.internal.chart.layout.core.impl.util.TypeHelper.box(s.isRelative() ? 'e' : 'E'));
                    break;

                // Command codes outside 0 to 4 throw DocumentRuntimeException.
                default:
                    throw new DocumentRuntimeException("fail.");
            }

            path = com.belvovio.signature.internal.chart.layout.core.ms.System.StringUtils.concatObject(path, com.belvovio.signature.internal.chart.layout.core.impl.util.TypeHelper.box(' '));

            // A null point array, which parsePath passes for Z and E, adds nothing after the
            // letter and its space.
            if (s.getPoints() != null)
            {
                for (java.awt.geom.Point2D.Float pt : s.getPoints())
                {
                    // Coordinates are narrowed to float before formatting, so the text carries
                    // float precision only.
                    float ptX = Double.valueOf(pt.getX()).floatValue();
                    float ptY = Double.valueOf(pt.getY()).floatValue();
                    path = com.belvovio.signature.internal.chart.layout.core.ms.System.StringUtils.concat(path, com.belvovio.signature.internal.chart.layout.core.ms.System.StringUtils.concatObjects(com.belvovio.signature.internal.chart.layout.core.ms.System.DoubleUtils.toString(ptX, com.belvovio.signature.internal.text.collation.Culture.getInvariant()), com.belvovio.signature.internal.chart.layout.core.impl.util.TypeHelper.box(' ')));
                    path = com.belvovio.signature.internal.chart.layout.core.ms.System.StringUtils.concat(path, com.belvovio.signature.internal.chart.layout.core.ms.System.StringUtils.concatObjects(com.belvovio.signature.internal.chart.layout.core.ms.System.DoubleUtils.toString(ptY, com.belvovio.signature.internal.text.collation.Culture.getInvariant()), com.belvovio.signature.internal.chart.layout.core.impl.util.TypeHelper.box(' ')));
                }
            }
        }
        path = com.belvovio.signature.internal.chart.layout.core.ms.System.StringUtils.trim(path);
        return path;
    }

    /**
     * Maps each segment's point-type code back to the letter parsePath reads: s is 8, t 7, a 5, f
     * 6, S 4, T 3, A 1 and F 2. Type 0 adds no letter; parsePath gives it to close, end and any
     * block without a letter. Codes outside 0 to 8 throw DocumentRuntimeException.
     */
    static String formatPathPointTypes(PathSegmentCollection segments)
    {
        String pathTypes = "";
        for (PathSegment3 s : segments)
        {
            switch (s.getPointsType())
            {
                case 0: break; // Skips.
                case 5: pathTypes = com.belvovio.signature.internal.chart.layout.core.ms.System.StringUtils.concatObject(pathTypes, com.belvovio.signature.internal.chart.layout.core.impl.util.TypeHelper.box('a')); break;
                case 8: pathTypes = com.belvovio.signature.internal.chart.layout.core.ms.System.StringUtils.concatObject(pathTypes, com.belvovio.signature.internal.chart.layout.core.impl.util.TypeHelper.box('s')); break;
                case 7: pathTypes = com.belvovio.signature.internal.chart.layout.core.ms.System.StringUtils.concatObject(pathTypes, com.belvovio.signature.internal.chart.layout.core.impl.util.TypeHelper.box('t')); break;
                case 6: pathTypes = com.belvovio.signature.internal.chart.layout.core.ms.System.StringUtils.concatObject(pathTypes, com.belvovio.signature.internal.chart.layout.core.impl.util.TypeHelper.box('f')); break;
                case 4: pathTypes = com.belvovio.signature.internal.chart.layout.core.ms.System.StringUtils.concatObject(pathTypes, com.belvovio.signature.internal.chart.layout.core.impl.util.TypeHelper.box('S')); break;
                case 3: pathTypes = com.belvovio.signature.internal.chart.layout.core.ms.System.StringUtils.concatObject(pathTypes, com.belvovio.signature.internal.chart.layout.core.impl.util.TypeHelper.box('T')); break;
                case 1: pathTypes = com.belvovio.signature.internal.chart.layout.core.ms.System.StringUtils.concatObject(pathTypes, com.belvovio.signature.internal.chart.layout.core.impl.util.TypeHelper.box('A')); break;
                case 2: pathTypes = com.belvovio.signature.internal.chart.layout.core.ms.System.StringUtils.concatObject(pathTypes, com.belvovio.signature.internal.chart.layout.core.impl.util.TypeHelper.box('F')); break;

                default:
                    throw new DocumentRuntimeException("fail.");
            }
        }
        pathTypes = com.belvovio.signature.internal.chart.layout.core.ms.System.StringUtils.trim(pathTypes);
        return pathTypes;
    }
}
