/*
 * Draws one border run between two junction segments into a graphics context. render first
 * classifies how the two junctions relate into a border type from 0 to 7, then sets the start and
 * end coordinates. It adjusts them for inner borders, junction kinds and neighbouring widths, and
 * hands off to drawBorders, which emits one line, art strip or styled path per drawn dash entry.
 * It may then add a shadow path. Every private helper reads the fields that render sets, so those
 * helpers give meaningful results only during or after a render call.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ArrayUtil;
import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.pdf.ClipGroup;
import com.belvovio.signature.internal.pdf.ColorTone;
import com.belvovio.signature.internal.pdf.DrawingElement;
import com.belvovio.signature.internal.pdf.EmfPlusImageInfo;
import com.belvovio.signature.internal.pdf.EmfPlusPathData;
import com.belvovio.signature.internal.pdf.ImageElement;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.Metrics;
import com.belvovio.signature.internal.pdf.PageSizeUtil;

/**
 * Holds the state of the current render call in fields, so helpers can share it without passing it
 * around. Each call overwrites all of it.
 */
final class BorderRenderer {
    /**
     * Junctions of the run being drawn; getActiveStyle reads every style attribute from
     * startJunction only.
     */
    private PathSegment startJunction, endJunction;

    /**
     * Working endpoint coordinates in page units. render and the shift helpers move them step by
     * step, and drawBorders reads them per dash entry.
     */
    private float startX, startY, endX, endY;
    private boolean isInnerBorder;
    private int borderType;

    private static final int[] joinPatternA = {3, 0, 1};
    private static final int[] joinPatternB = {1, 0, 3};
    private static final int[] joinPatternC = {1, 0, 1};

    /**
     * Same scheme as the join patterns, for five-line styles at crossings.
     */
    private static final int[] crossPatternA = {5, 0, 3, 0, 1};
    private static final int[] crossPatternB = {1, 0, 3, 0, 5};
    private static final int[] crossPatternC = {1, 0, 3, 0, 1};

    /**
     * @param startJunction Beginning of the border
     * @param endJunction   End of the border
     */
    final void render(PathSegment startJunction, PathSegment endJunction, boolean isInnerBorder, GraphicsContextStack context) {
        // Stored before classification, because getBorderWidthAt and getActiveStyle read these
        // fields.
        this.startJunction = startJunction;
        this.endJunction = endJunction;
        PathSegment endElement = endJunction;
        PathSegment startElement = startJunction;
        int borderType;

        // The first matching test wins, so the order matters. Both parents null gives 1, both
        // prevs null gives 2, both nexts null gives 3 and both children null gives 0. End being
        // the start's rightmost or leftmost gives the diagonal types 6 and 7.
        if (startElement.isParentNull() && endElement.isParentNull()) {
            borderType = 1;
        } else if (startElement.isPrevNull() && endElement.isPrevNull()) {
            borderType = 2;
        } else if (startElement.isNextNull() && endElement.isNextNull()) {
            borderType = 3;
        } else if (startElement.isChildNull() && endElement.isChildNull()) {
            borderType = 0;
        } else if (startElement.getRightmost() == endElement) {
            borderType = 6;
        } else if (startElement.getLeftmost() == endElement) {
            borderType = 7;
        } else {
            // Type 5 when end is reachable from start by following child links.
            PathSegment child = startElement.getChild();

            while (child != null && child != endElement) {
                child = child.getChild();
            }

            if (child == endElement) {
                borderType = 5;
            } else {
                // Type 4 when end is reachable from start by following prev links. Any other
                // pairing is rejected below.
                PathSegment prev = startElement.getPrev();

                while (prev != null && prev != endElement) {
                    prev = prev.getPrev();
                }

                if (prev == endElement) {
                    borderType = 4;
                } else {
                    throw new IllegalStateException("Border type is not detected.");
                }
            }
        }

        // From here on, isVertical, isMirrored and isDiagonal are answered from this field.
        this.borderType = borderType;
        this.isInnerBorder = isInnerBorder;
        // Coordinates are packed into a long: X in the low 32 bits
        startX = Float.intBitsToFloat((int) startJunction.getCoords());
        startY = Metrics.getY(startJunction.getCoords());
        endX = Float.intBitsToFloat((int) endJunction.getCoords());
        endY = Metrics.getY(endJunction.getCoords());
        // Inner borders are pulled off the junction points, so the line sits inside the shape
        // rather than centered on its outline.
        if (isInnerBorder) {
            // Mirrored types (0, 3 and 4) first extend each end outward by half that junction's
            // own border width, through packStartPoint and packEndPoint.
            if (isMirrored()) {
                long startPoint = packStartPoint(this.getBorderWidthAt(startJunction) / 2.0F);
                startX = Float.intBitsToFloat((int) (startPoint));
                startY = Metrics.getY(startPoint);
                long endPoint = packEndPoint(this.getBorderWidthAt(endJunction) / 2.0F);
                endX = Float.intBitsToFloat((int) (endPoint));
                endY = Metrics.getY(endPoint);
            }

            // Types 3 and 4 get no extra inner offset here. Type 4 is offset by a full width
            // later, for inner and outer borders alike.
            switch (borderType) {
                case 0:
                    // Type 0 flattens the start onto the end's Y before pushing both down one
                    // width, so the line is horizontal even when the junctions differ.
                    startY = endY;
                    startY += getBorderWidth();
                    endY += getBorderWidth();
                    break;
                case 1:
                    startX -= getBorderWidth() / 2.0F;
                    endX -= getBorderWidth() / 2.0F;
                    break;
                case 2:
                    offsetHalfBorder();
                    break;
                case 3:
                default:
                    break;
                case 4:
                    break;
                case 5:
                    // When the end junction has no child and flag two is set, its Y is taken from
                    // its prev segment. Without a prev this throws a NullPointerException.
                    if (endJunction.isChildNull() && endJunction.hasFlagTwo()) {
                        endY = Metrics.getY(endJunction.getPrev().getCoords());
                    }

                    offsetHalfBorder();
            }
        }

        // Moves the start forward by the junction's width: with offset -w, packStartPoint adds w
        // to X, or to Y on vertical runs. Diagonal types are excluded because getBorderWidthAt
        // throws for 6 and 7.
        if (!isDiagonal() && (isVertical() || startJunction.isKindOneOrTwo() || startJunction.isKindFour())) {
            long startPoint = packStartPoint(-getBorderWidthAt(startJunction));
            startX = Float.intBitsToFloat((int) (startPoint));
            startY = Metrics.getY(startPoint);
        }

        // The end is pulled back by its junction width only on non-diagonal runs. On vertical runs
        // this happens only for outer borders whose end has no child.
        boolean shiftEnd;
        if (!isDiagonal()) {
            if (isVertical()) {
                shiftEnd = endJunction.isChildNull() && !isInnerBorder;
            } else {
                shiftEnd = endJunction.isKindFour() || endJunction.isKindOneOrTwo();
            }
        } else {
            shiftEnd = false;
        }

        if (shiftEnd) {
            long endPoint = packEndPoint(-getBorderWidthAt(endJunction));
            endX = Float.intBitsToFloat((int) (endPoint));
            endY = Metrics.getY(endPoint);
        }

        // Diagonal runs start or end below the widest adjacent upper border, so they do not
        // overlap it.
        if (borderType == 6) {
            startY += maxAdjacentBorderWidth(startJunction);
        }

        if (borderType == 7) {
            endY += maxAdjacentBorderWidth(endJunction);
        }

        // Type 4 is always moved down by one full border width, whether inner or outer.
        if (borderType == 4) {
            startY += getBorderWidth();
            endY += getBorderWidth();
        }

        // The shadow below is added after the lines, so it comes later in the context's element
        // order.
        drawBorders(context);

        // Shadows apply only to types 0 and 2. Both are non-diagonal, so shiftAcross below cannot
        // hit its throwing default.
        boolean drawShadow = getActiveStyle().getShadow() && (borderType == 0 || borderType == 2);

        if (drawShadow) {
            // Restarts from the raw junction coordinates, discarding every offset applied above.
            startX = Float.intBitsToFloat((int) (startJunction.getCoords()));
            startY = Metrics.getY(startJunction.getCoords());
            endX = Float.intBitsToFloat((int) (endJunction.getCoords()));
            endY = Metrics.getY(endJunction.getCoords());
            if (!isDiagonal()) {
                shiftAcross(-getBorderWidth() / 2.0F);
            }

            // The start is moved forward by one width. The end is moved by one width only when not
            // mirrored (type 2). Type 0 is mirrored and keeps its end point.
            long shadowStart = packStartPoint(-getBorderWidth());
            EmfPlusPathData path = EmfPlusPathData.fromPoints(shadowStart, packEndPoint(getBorderWidth() * (isMirrored() ? 0.0F : 1.0F)));
            path.setPen(new EmfPlusImageInfo(Brush2.BLACK, getBorderWidth()));
            context.addElement(path);
        }
    }

    /**
     * Moves both X coordinates right by half the active border width. Used for types 2 and 5.
     */
    private void offsetHalfBorder() {
        startX += getActiveStyle().getBorderWidth() / 2.0F;
        endX += getActiveStyle().getBorderWidth() / 2.0F;
    }

    /**
     * Returns the largest width among upper edges along the parent chain and prev-upper edges
     * along the prev chain, both starting at the junction itself. Returns 0 when no such edges
     * exist.
     */
    private static float maxAdjacentBorderWidth(PathSegment junction) {
        float maxWidth = 0.0f;
        PathSegment current = junction;

        while (current != null) {
            if (current.getUpperEdge() != null) {
                maxWidth = Math.max(maxWidth, current.getUpperEdge().getBorderWidth());
            }

            current = current.getParent();
        }

        current = junction;

        while (current != null) {
            if (current.getPrevUpperEdge() != null) {
                maxWidth = Math.max(maxWidth, current.getPrevUpperEdge().getBorderWidth());
            }

            current = current.getPrev();
        }

        return maxWidth;
    }

    /**
     * Picks which edge of the junction supplies the width for the current type. Only types 0 to 5
     * are handled, and callers guard with isMirrored or !isDiagonal so that 6 and 7 never reach
     * here.
     */
    private float getBorderWidthAt(PathSegment junction) {
        switch (borderType) {
            case 0:
                return junction.getLowerEdge().getBorderWidth();
            case 1:
                return junction.getPrevUpperEdge().getBorderWidth();
            case 2:
                return junction.getUpperEdge().getBorderWidth();
            case 3:
                return junction.getChildLowerEdge().getBorderWidth();
            case 4:
                if (junction.hasFlagFour()) {
                    return junction.getLowerEdge().getBorderWidth();
                }

                return junction.getChildLowerEdge().getBorderWidth();
            case 5:
                if (junction.hasFlagTwo()) {
                    return junction.getPrevUpperEdge().getBorderWidth();
                }

                return junction.getUpperEdge().getBorderWidth();
            default:
                throw new IllegalStateException("Unexpected border type.");
        }
    }

    /**
     * Computes optional join dash widths and patterns for each end. It then walks the dash pattern
     * across the run, moving the coordinates half an entry before and after each one. Each even
     * (line) entry is drawn centered in its band.
     */
    private void drawBorders(GraphicsContextStack context) {
        float[] startDashes = null;
        int[] startPattern = null;
        // A join at the start is considered only for straight runs. Vertical runs test flag eight
        // and horizontal runs test flag four.
        boolean hasStartJoin = !isDiagonal()
                && (isVertical() ? startJunction.hasFlagEight() : startJunction.hasFlagTwo());
        if (hasStartJoin) {
            boolean kindFlag = startJunction.isKindTwo();
            boolean typeFlag;
            switch (borderType) {
                case 0:
                case 4:
                    typeFlag = true;
                    break;
                case 1:
                    typeFlag = false;
                    break;
                case 2:
                case 5:
                    typeFlag = true;
                    break;
                case 3:
                    typeFlag = false;
                    break;
                default:
                    throw new IllegalStateException("Unknown border type.");
            }

            // The join dash order is flipped by the junction kind, by the type-specific side, by
            // the art flag and by needsReverse. Each factor toggles the result by XOR.
            boolean orderFlag = kindFlag ^ typeFlag;
            boolean artFlag;
            switch (borderType) {
                case 0:
                case 2:
                    artFlag = getActiveStyle().getArtFlag();
                    break;
                case 1:
                case 3:
                case 4:
                case 5:
                    artFlag = false;
                    break;
                default:
                    throw new IllegalStateException("Unknown border type.");
            }

            // Join dashes give the widths of the crossing border's lines. The pattern picks how
            // many of them each line is extended by at this end.
            startDashes = getDashes(orderFlag ^ artFlag ^ needsReverse());
            startPattern = selectPattern(startJunction);
        }

        float[] endDashes = null;
        int[] endPattern = null;
        // Mirrors the start logic, using flag four for vertical runs and flag one for horizontal
        // runs.
        boolean hasEndJoin = !isDiagonal()
                && (isVertical() ? endJunction.hasFlagFour() : endJunction.hasFlagOne());
        if (hasEndJoin) {
            boolean kindFlag = endJunction.isKindTwo();
            boolean typeFlag;
            switch (borderType) {
                case 0:
                case 4:
                    typeFlag = false;
                    break;
                case 1:
                    typeFlag = true;
                    break;
                case 2:
                case 5:
                    typeFlag = false;
                    break;
                case 3:
                    typeFlag = true;
                    break;
                default:
                    throw new IllegalStateException("Unknown border type.");
            }

            boolean orderFlag = kindFlag ^ typeFlag;
            boolean artFlag;
            switch (borderType) {
                case 0:
                    artFlag = false;
                    break;
                case 1:
                    // For types 1 and 2 the art flag counts only on one side of the child test, so
                    // an end with a child and one without reverse differently.
                    artFlag = endJunction.isChildNull() && getActiveStyle().getArtFlag();
                    break;
                case 2:
                    artFlag = !endJunction.isChildNull() && getActiveStyle().getArtFlag();
                    break;
                case 3:
                    artFlag = getActiveStyle().getArtFlag();
                    break;
                case 4:
                    artFlag = getActiveStyle().getArtFlag();
                    break;
                case 5:
                    artFlag = false;
                    break;
                default:
                    throw new IllegalStateException("Unknown border type.");
            }

            endDashes = getDashes(orderFlag ^ artFlag ^ needsReverse());
            endPattern = selectPattern(endJunction);
        }

        // For diagonals, the unit ratios of the run direction give the normal. The coordinates are
        // first moved back by half the border width along it, so the per-entry shifts start from
        // one edge.
        double dxRatio = 0.0;
        double dyRatio = 0.0;
        if (isDiagonal()) {
            float dy = Math.abs(endY - startY);
            float dx = Math.abs(endX - startX);
            double length = Math.sqrt(dy * dy + dx * dx);
            dxRatio = dx / length;
            dyRatio = dy / length;
            shiftAlong(
                    -(float) (getActiveStyle().getBorderWidth() / 2.0f * dyRatio),
                    -(float) (getActiveStyle().getBorderWidth() / 2.0f * dxRatio));
        }

        // These dashes define the lines across the border itself. Even entries are line widths and
        // odd entries are gaps.
        float[] dashes = getDashes(needsReverse());

        // Example with dashes {1, 2, 1} from offset 0. Entry 0 shifts 0.5, is drawn at 0.5 and
        // ends at 1. Entry 1 is a gap covering 1 to 3. Entry 2 is drawn at 3.5, ending at 4.
        for (int i = 0; i < dashes.length; i++) {
            float shift = dashes[i] / 2.0f;
            float across = (float) (dashes[i] / 2.0f * dyRatio);
            float along = (float) (dashes[i] / 2.0f * dxRatio);
            if (isDiagonal()) {
                shiftAlong(across, along);
            } else {
                shiftAcross(shift);
            }

            // Odd entries are gaps between the lines
            if (!MathHelper.isOdd(i)) {
                // With a join pattern, the line start is pulled back by the summed trailing join
                // dashes. Otherwise it starts exactly at the current point.
                long start;
                // startPattern is indexed by the dash index i, so the pattern must have at least
                // as many entries as the dashes.
                if (hasStartJoin && startPattern != null) {
                    start = packStartPoint(sumDashLengths(startPattern[i], startDashes));
                } else {
                    start = Metrics.toPoint(startX, startY);
                }

                long end;
                if (hasEndJoin && endPattern != null) {
                    end = packEndPoint(sumDashLengths(endPattern[i], endDashes));
                } else {
                    end = Metrics.toPoint(endX, endY);
                }

                DrawingElement element;
                // Art borders are tiled from images sized by this line's width. Other styles build
                // vector paths.
                if (getActiveStyle().isArtBorder()) {
                    element = buildLine(start, end, dashes[i], isMirrored());
                } else {
                    float width = dashes[i];
                    EmfPlusPathData path = null;
                    switch (getActiveStyle().getLineStyle()) {
                        // Style 0 leaves path null, so nothing is drawn for it. Style 4, and any
                        // value outside those listed, reaches the throwing default.
                        case 0:
                            break;
                        case 1:
                        case 2:
                        case 3:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                        case 12:
                        case 13:
                        case 14:
                        case 15:
                        case 16:
                        case 17:
                        case 18:
                        case 19:
                        case 22:
                        case 26:
                        case 27:
                            EmfPlusImageInfo pen = new EmfPlusImageInfo(getLineColor(), width);
                            path = ShapeUtils.createLine(start, end, pen);
                            break;
                        // Wave, double-wave and stroked styles use the full border width rather
                        // than the single dash width.
                        case 20:
                            path = ShapeUtils.createWaveLine(start, end, getBorderWidth(),
                                    getLineColor(), isMirrored());
                            break;
                        case 21:
                            path = ShapeUtils.createDoubleWaveLine(start, end, getBorderWidth(),
                                    getLineColor(), isMirrored());
                            break;
                        case 23:
                            path = ShapeUtils.createStrokedLine(start, end, getBorderWidth(),
                                    getLineColor(), isMirrored());
                            break;
                        // Styles 24 and 25 color each line by its dash index, through
                        // createTintedPen.
                        case 24:
                            path = ShapeUtils.createLine(start, end,
                                    createTintedPen(i, width, false));
                            break;
                        case 25:
                            path = ShapeUtils.createLine(start, end,
                                    createTintedPen(i, width, true));
                            break;
                        default:
                            throw new IllegalArgumentException("Parameter name: Unknown border line style");
                    }

                    // A single-line border also gets the pen dash pattern for its style, built at
                    // a scale of 1, when the style defines one.
                    if (path != null && dashes.length == 1) {
                        EmfPlusImageInfo pen = path.getPen();
                        float[] penDashes;
                        if ((penDashes = BorderAttribute.getPenDashPattern(getActiveStyle().getLineStyle(), 1.0F))
                                != null) {
                            pen.setDashPattern(penDashes);
                        }
                    }

                    element = path;
                }

                // Null elements, such as those from style 0, are skipped.
                if (element != null) {
                    context.addElement(element);
                }
            }

            // The second half-shift moves the point past this entry, so the next entry starts at
            // its band's edge.
            if (isDiagonal()) {
                shiftAlong(across, along);
            } else {
                shiftAcross(shift);
            }
        }
    }

    /**
     * Types 0 and 2 reverse only without the art flag. Types 4 and 5 always reverse, and 1, 3, 6
     * and 7 never do.
     */
    private boolean needsReverse() {
        switch (borderType) {
            case 0:
            case 2:
                if (!getActiveStyle().getArtFlag()) {
                    return true;
                }

                return false;
            case 1:
            case 3:
            case 6:
            case 7:
                return false;
            case 4:
            case 5:
                return true;
            default:
                throw new IllegalStateException("Unknown border type.");
        }
    }

    /**
     * Returns the dash widths for the active style, scaled by a style-dependent parameter. When
     * reverse is set, the array is reversed in place.
     */
    private float[] getDashes(boolean reverse) {
        int lineStyle = getActiveStyle().getLineStyle();
        // Styles scale by the border width, by 1, or by the effective line width. Style 4 and
        // unlisted styles fall back to the border width.
        float param;
        switch (getActiveStyle().getLineStyle()) {
            case 1:
            case 6:
            case 7:
            case 8:
            case 9:
            case 20:
            case 21:
            case 22:
            case 23:
                param = getActiveStyle().getBorderWidth();
                break;
            case 2:
            case 5:
                param = 1.0f;
                break;
            case 3:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 24:
            case 25:
                param = (float) getActiveStyle().getEffectiveLineWidth();
                break;
            case 4:
            default:
                param = getActiveStyle().getBorderWidth();
                break;
            case 26:
            case 27:
                param = 1.0f;
        }

        float[] dashes = BorderAttribute.getDashPattern(lineStyle, param);
        // Reverses in place by swapping from both ends inward. For example {1, 2, 3} becomes {3,
        // 2, 1}.
        if (reverse) {
            int length = dashes.length;
            float[] target = dashes;
            int offset = 0;
            if (dashes == null) {
                throw new NullPointerException("array");
            }

            if (length < 0) {
                throw new IllegalArgumentException("length");
            }

            if (target.length < length + offset) {
                throw new IllegalArgumentException("length");
            }

            // length now points at the last element and is decremented after each swap.
            --length;

            int index = 0;
            while (index < length - offset) {
                float swap = target[offset + index];
                target[offset + index] = target[offset + length];
                target[offset + length--] = swap;
                ++index;
            }
        }

        return dashes;
    }

    /**
     * Moves both endpoints perpendicular to a straight run. The sign depends on the side of the
     * type: types 0 and 4 move up in Y, 3 moves down in Y, 1 moves right in X, and 2 and 5 move
     * left in X. Diagonal types throw.
     */
    private void shiftAcross(float amount) {
        switch (borderType) {
            case 0:
            case 4:
                startY -= amount;
                endY -= amount;
                break;
            case 1:
                startX += amount;
                endX += amount;
                break;
            case 2:
            case 5:
                startX -= amount;
                endX -= amount;
                break;
            case 3:
                startY += amount;
                endY += amount;
                break;
            default:
                throw new IllegalStateException("Unexpected border type.");
        }
    }

    /**
     * Moves both endpoints along the diagonal's normal. X moves in opposite directions for types 6
     * and 7, while Y moves the same way for both. Straight types throw.
     */
    private void shiftAlong(float across, float along) {
        switch (borderType) {
            case 6:
                startX -= across;
                endX -= across;
                startY += along;
                endY += along;
                break;
            case 7:
                startX += across;
                endX += across;
                startY += along;
                endY += along;
                break;
            default:
                throw new IllegalStateException("Unexpected border type.");
        }
    }

    /**
     * Returns the start point moved back by offset along the run axis: Y on vertical runs and X
     * otherwise. A negative offset moves it forward.
     */
    private long packStartPoint(float offset) {
        if (isVertical()) {
            return Metrics.toPoint(startX, startY - offset);
        }

        return Metrics.toPoint(startX - offset, startY);
    }

    /**
     * Returns the end point moved forward by offset along the run axis. A negative offset pulls it
     * back.
     */
    private long packEndPoint(float offset) {
        if (isVertical()) {
            return Metrics.toPoint(endX, endY + offset);
        }

        return Metrics.toPoint(endX + offset, endY);
    }

    /**
     * Only three-line and five-line styles have join patterns. For any other line count, lines
     * start and end at the plain points.
     */
    private int[] selectPattern(PathSegment junction) {
        switch (getActiveStyle().getLineCount()) {
            case 3:
                return choosePattern(junction, joinPatternA, joinPatternB, joinPatternC);
            case 4:
            default:
                return null;
            case 5:
                return choosePattern(junction, crossPatternA, crossPatternB, crossPatternC);
        }
    }

    /**
     * Chooses a pattern by how many borders meet at the junction. With two, primary is used except
     * for types 4 and 5, which depend on one flag. With three, full is used when both relevant
     * flags are set. Four always uses full, and any other count throws.
     */
    private int[] choosePattern(PathSegment junction, int[] primary, int[] secondary, int[] full) {
        switch (junction.countFlags()) {
            case 2:
                switch (borderType) {
                    case 4:
                        if (junction.hasFlagFour()) {
                            return primary;
                        }

                        return secondary;
                    case 5:
                        if (junction.hasFlagOne()) {
                            return primary;
                        }

                        return secondary;
                    default:
                        return primary;
                }
            case 3:
                switch (borderType) {
                    case 4:
                        if (junction.hasFlagFour() && junction.hasFlagEight()) {
                            return full;
                        }

                        if (junction.hasFlagFour()) {
                            return primary;
                        }

                        return secondary;
                    case 5:
                        if (junction.hasFlagOne() && junction.hasFlagTwo()) {
                            return full;
                        }

                        if (junction.hasFlagOne()) {
                            return primary;
                        }

                        return secondary;
                    default:
                        return primary;
                }
            case 4:
                return full;
            default:
                throw new IllegalStateException("Unexpected number of connected borders at a point.");
        }
    }

    /**
     * Sums the last count entries of dashes. For example, count 2 on {1, 2, 3} gives 3 + 2 = 5.
     * count must not exceed the array length.
     */
    private static float sumDashLengths(int count, float[] dashes) {
        float sum = 0f;
        int index = dashes.length - 1;
        while (count > 0) {
            sum += dashes[index];
            index--;
            count--;
        }

        return sum;
    }

    /**
     * Tiles the border art images along the run. When the flag is set, two end pieces of length
     * width frame the middle pieces. Otherwise every piece is a middle piece. The middle pieces
     * are stretched by equal spacing so that the total exactly equals the run length.
     */
    private ClipGroup buildLine(long start, long end, float width, boolean horizontal) {

        BorderArt borderArt = BorderArtLoader.getBorderArt(getActiveStyle().getLineStyle());
        float length = horizontal
                ? Float.intBitsToFloat((int) (end)) - Float.intBitsToFloat((int) (start))
                : Metrics.getY(end) - Metrics.getY(start);

        // The art's length-to-width ratio sets the nominal middle piece length, ratio times width.
        float ratio = horizontal ? borderArt.getHorizontalRatio() : borderArt.getVerticalRatio();
        // When the run is too short for one nominal middle piece, the ratio is shrunk so that a
        // single piece fills it. Example: length 10, width 4, ratio 2 gives 10 − 8 = 2 < 8, so the
        // ratio becomes 2 / 4 = 0.5.
        if (length - (horizontal ? 2 : 0) * width < width * ratio) {
            ratio = (length - (horizontal ? 2 : 0) * width) / width;
        }

        // Example: length 100, width 4, ratio 2 with the flag set gives count 13, of which 11 are
        // middle pieces.
        int count = countDashes(length, width, ratio, horizontal);
        int middleCount = count - (horizontal ? 2 : 0);
        // Spreads the leftover length over the middle pieces. For the example above, (100 − 8 −
        // 88) / 11 ≈ 0.364, so each middle piece is about 8.364 long and 8 + 11 × 8.364 = 100.
        float spacing = (length - (horizontal ? 2 : 0) * width - middleCount * width * ratio) / (float) middleCount;
        float offset = 0.0f;
        ClipGroup clipGroup = new ClipGroup();

        for (int i = 0; i < count; i++) {
            // 0 and 2 mark the end pieces, 1 a middle piece
            int part = (horizontal
                    ? ((i == 0) ? 0 : ((i == count - 1) ? 2 : 1))
                    : 1);
            // End pieces are square (width by width). Middle pieces take their nominal length plus
            // the spacing.
            float partLength = (float) ((part == 1) ? (ratio * width + spacing) : width);
            long size = horizontal
                    ? PageSizeUtil.toSize(partLength, width) : PageSizeUtil.toSize(width, partLength);

            // Pieces are centered on the line across its width and placed end to end by the
            // running offset.
            long location = horizontal
                    ? Metrics.toPoint(Float.intBitsToFloat((int) (start)) + offset,
                        Metrics.getY(start) - width / 2.0f)
                    : Metrics.toPoint(Float.intBitsToFloat((int) (start)) - width / 2.0f, Metrics.getY(start)
                    + offset);
            clipGroup.add(new ImageElement(location, size, borderArt.getBorder(borderType, part)));
            offset += partLength;
        }

        return clipGroup;
    }

    /**
     * Fits whole nominal middle pieces into the run, less any end pieces, then adds the two end
     * pieces back. Example: (100 − 8) / 8 = 11.5, truncated to 11, plus 2 gives 13.
     */
    private static int countDashes(float distance, float width, float ratio, boolean horizontal) {
        return (int) ((distance - (horizontal ? 2 : 0) * width) / (width * ratio))
                + (horizontal ? 2 : 0);
    }

    /**
     * Builds a pen for dash index index. Three tones of the line color are placed at the line
     * positions 0, 2 and 4, with EMPTY at the gap positions. The index must therefore be below 5.
     */
    private EmfPlusImageInfo createTintedPen(int index, float width, boolean reverse) {
        Brush2[] tones = null;
        ColorTone lineColor = new ColorTone(getLineColor());
        Brush2[] colors;
        // Tones are spaced by 85 so that all three stay within the tone range. For example, a tone
        // of 100 gives {tone − 85, tone, tone + 85}.
        if (lineColor.getTone() < 85.0f) {
            tones = new Brush2[]{
                getLineColor(),
                ColorTone.shift(getLineColor(), 85.0f),
                ColorTone.shift(getLineColor(), 170.0f)
            };
        } else if (lineColor.getTone() < 170.0f) {
            tones = new Brush2[]{
                ColorTone.shift(getLineColor(), -85.0f),
                getLineColor(),
                ColorTone.shift(getLineColor(), 85.0f)
            };
        } else {
            tones = new Brush2[]{
                ColorTone.shift(getLineColor(), -170.0f),
                ColorTone.shift(getLineColor(), -85.0f),
                getLineColor()
            };
        }

        // reverse chooses the order from tones[0] to tones[2]. needsReverse below may flip it
        // again, matching the reversed dash order.
        if (reverse) {
            colors = new Brush2[]{
                tones[0],
                Brush2.EMPTY,
                tones[1],
                Brush2.EMPTY,
                tones[2]
            };
        } else {
            colors = new Brush2[]{
                tones[2],
                Brush2.EMPTY,
                tones[1],
                Brush2.EMPTY,
                tones[0]
            };
        }

        if (needsReverse()) {
            ArrayUtil.reverse(colors);
        }

        EmfPlusImageInfo pen = new EmfPlusImageInfo(colors[index], width);
        return pen;
    }

    /**
     * Types 6 and 7 use the start junction's outer and inner edges. Vertical runs use the
     * child-lower edge and the rest use the prev-upper edge.
     */
    private BorderAttribute getActiveStyle() {
        if (borderType == 6) {
            return startJunction.getOuterEdge();
        }

        if (borderType == 7) {
            return startJunction.getInnerEdge();
        }

        if (isVertical()) {
            return startJunction.getChildLowerEdge();
        }

        return startJunction.getPrevUpperEdge();
    }

    /**
     * An empty style color falls back to black.
     */
    private Brush2 getLineColor() {
        Brush2 value;
        if (!(value = getActiveStyle().getColorValue()).isEmpty()) {
            return value;
        }

        return Brush2.BLACK;
    }

    private float getBorderWidth() {
        return getActiveStyle().getBorderWidth();
    }

    /**
     * True for types 0, 3 and 4.
     */
    private boolean isMirrored() {
        if (borderType != 3 && borderType != 0) {
            return borderType == 4;
        }

        return true;
    }

    /**
     * True for types 1, 2 and 5.
     */
    private boolean isVertical() {
        if (borderType != 1 && borderType != 2) {
            return borderType == 5;
        }

        return true;
    }

    /**
     * True only for types 6 and 7.
     */
    private boolean isDiagonal() {
        if (borderType != 6) {
            return borderType == 7;
        }

        return true;
    }
}
