/*
 * Builds fill objects for shapes and measures table cells for layout. A shape's fill format
 * selects the fill: a solid colour, gradient stops shaped by an alignment value, a closed path
 * figure rotated with or without the shape, an angled matrix fill, or an image brush. The table
 * part reads border widths, margins and row properties to compute insets, heights and content
 * bounds, walking merged cells through their parents, containers and siblings. layoutCellContent
 * and propagateRowSizes call each other: pending boxes are merged into a cell, and a continued
 * merge clone is laid out recursively.
 */
package com.belvovio.signature.internal.fields;

class ShapeUtils implements ContentWriter2
{
    /**
     * Fills the given gradient with stops taken from the shape's fill format, always passing them
     * through adjustGradientStops before storing them.
     */
    private static void applyGradientFill(ShapeDefinition shapeDefinition,
                                          com.belvovio.signature.internal.pdf.GradientFill fill)
    {
        // Without image data the gradient is a fixed two-colour ramp; otherwise the stops come
        // from the fill format's own point list.
        if (hasNoImageData(shapeDefinition.getFillFormat()))
        {
            StampWrapper fillRec = shapeDefinition.getFillFormat();
            com.belvovio.signature.internal.pdf.Brush2 fillColor1 = fillRec.getColorData();
            // The end colour is resolved from the fill data together with the shape definition,
            // while the start colour is the plain colour data.
            com.belvovio.signature.internal.pdf.Brush2 fillColor2 = resolveFillColor(
                fillRec.getFillData(),
                shapeDefinition);

            // The start colour takes getOpacity and the end colour takes getRotation as its
            // opacity, so each end of the ramp can have its own transparency.
            com.belvovio.signature.internal.pdf.Brush2 clr1 = withOpacity(fillColor1, fillRec.getOpacity());
            com.belvovio.signature.internal.pdf.Brush2 clr2 = withOpacity(fillColor2, fillRec.getRotation());

            // The four inner stops are blends of the two end colours at weights 0.2 to 0.8, at
            // matching positions, giving six evenly spaced stops.
            fill.setStops(adjustGradientStops(new com.belvovio.signature.internal.pdf.GradientStop[]
                {
                    new com.belvovio.signature.internal.pdf.GradientStop(clr1, 0.0f),
                    new com.belvovio.signature.internal.pdf.GradientStop(com.belvovio.signature.internal.pdf.Adapters.blendColors(clr1, clr2, 0.2f), 0.2f),
                    new com.belvovio.signature.internal.pdf.GradientStop(com.belvovio.signature.internal.pdf.Adapters.blendColors(clr1, clr2, 0.4f), 0.4f),
                    new com.belvovio.signature.internal.pdf.GradientStop(com.belvovio.signature.internal.pdf.Adapters.blendColors(clr1, clr2, 0.6f), 0.6f),
                    new com.belvovio.signature.internal.pdf.GradientStop(com.belvovio.signature.internal.pdf.Adapters.blendColors(clr1, clr2, 0.8f), 0.8f),
                    new com.belvovio.signature.internal.pdf.GradientStop(clr2, 1.0f)
                },
                fillRec));
        }
        else
        {
            StampWrapper fillRec = shapeDefinition.getFillFormat();
            // stops[0] is read below, so this branch expects the point list to hold at least one
            // entry.
            LinkedValueHolder[] brushes = fillRec.getPoints();
            com.belvovio.signature.internal.pdf.GradientStop[] stops = new com.belvovio.signature.internal.pdf.GradientStop[brushes.length];
            for (int i = 0; i < brushes.length; i++)
            {
                // stop positions are stored as 16.16 fixed point values
                double position = (float) (brushes[i].position / 65536.0);
                // Opacity is interpolated linearly from getRotation at position 0 to getOpacity at
                // position 1; with 0.2 and 1.0, a stop at 0.5 gets 0.2 + 0.5 * 0.8 = 0.6.
                double opacity = fillRec.getRotation() + position * (fillRec.getOpacity() - fillRec.getRotation());
                com.belvovio.signature.internal.pdf.Brush2 convBrush = withOpacity(brushes[i].rawValue, opacity);
                stops[i] = new com.belvovio.signature.internal.pdf.GradientStop(convBrush, (float) position);
            }

            // Room is counted for one extra stop at each end that does not already reach 0 or 1.
            int stopCount = stops.length;
            if (stops[0].getPosition() > 0.0f)
                stopCount++;
            if (stops[stops.length - 1].getPosition() < 1.0f)
                stopCount++;

            com.belvovio.signature.internal.pdf.GradientStop[] paddedStops = stops;
            // Stops already spanning 0 to 1 are used as they are, with no copy.
            if (stopCount > stops.length)
            {
                paddedStops = new com.belvovio.signature.internal.pdf.GradientStop[stopCount];
                int index = 0;
                // For points at 0.25 and 0.75 the result is four stops: first colour at 0 and
                // 0.25, last colour at 0.75 and 1, so the ends hold solid colour.
                if (stops[0].getPosition() > 0.0f)
                    paddedStops[index++] = new com.belvovio.signature.internal.pdf.GradientStop(stops[0].getColor(), 0.0f);

                // index is 1 when a leading pad was written, so the original stops land right
                // after it.
                System.arraycopy(stops, 0, paddedStops, index, stops.length);
                if (stops[stops.length - 1].getPosition() < 1.0f)
                    paddedStops[paddedStops.length - 1] = new com.belvovio.signature.internal.pdf.GradientStop(stops[stops.length - 1].getColor(), 1.0f);
            }

            fill.setStops(adjustGradientStops(paddedStops, fillRec));
        }
    }

    /**
     * Reshapes a stop array by the fill's alignment percentage: 0 keeps it, 100 mirrors it, and
     * other values fold it into a symmetric ramp of twice as many stops.
     */
    private static com.belvovio.signature.internal.pdf.GradientStop[] adjustGradientStops(com.belvovio.signature.internal.pdf.GradientStop[] original,
                                                                          StampWrapper fillRec)
    {
        float alignment = fillRec.getAlignment();
        // Only rotation angle codes 4, 7 and 8 combined with an offset of -45, -90 or -135 flip
        // the alignment; every other combination uses it unchanged.
        switch (fillRec.getRotationAngle())
        {
            case 4:
            case 7:
            case 8:
                boolean varyAlign;
                switch ((int) fillRec.getOffsetX())
                {
                    case -45:
                    case -90:
                    case -135:
                        varyAlign = true;
                        break;
                    default:
                        varyAlign = false;
                        break;
                }
                if (varyAlign)
                    alignment = (alignment > 0) ? alignment - 100 : alignment + 100;
                break;
        }
        // Exactly zero returns the caller's own array, not a copy.
        if (alignment == 0)
            return original;

        final int count = original.length;
        // Mirroring reverses the order and maps each position p to 1 - p, so positions stay
        // ascending; stops at 0 and 0.3 become stops at 0.7 and 1.
        if (alignment == 100)
        {
            com.belvovio.signature.internal.pdf.GradientStop[] result = new com.belvovio.signature.internal.pdf.GradientStop[original.length];
            for (int k = 0; k < count; k++)
                result[count - 1 - k] = new com.belvovio.signature.internal.pdf.GradientStop(original[k].getColor(), 1 - original[k].getPosition());
            return result;
        }

        // align is the percentage as a fraction; x scales the rising half and y the falling half
        // of the folded ramp.
        float align = 0.01f * alignment;
        float x, y;
        if (align > 0.0f)
        {
            x = 1 - align;
            y = align;
        }
        else
        {
            x = -align;
            y = 1 + align;
        }

        // Each source stop is written twice, once into the first half and once mirrored into the
        // second, so the result has 2 * count entries.
        final com.belvovio.signature.internal.pdf.GradientStop[] result = new com.belvovio.signature.internal.pdf.GradientStop[2 * count];
        for (int i = 0; i < count; i++)
        {
            // A negative alignment walks the stops backwards with positions flipped to 1 - p, so
            // the ramp starts from the last colour.
            final com.belvovio.signature.internal.pdf.GradientStop p = original[align > 0 ? i : count - 1 - i];
            final float position =  (align > 0) ? p.getPosition() : 1 - p.getPosition();
            result[i] = new com.belvovio.signature.internal.pdf.GradientStop(p.getColor(), position * x);
            // With align 0.5 and stops A at 0 and B at 1, x = y = 0.5 gives A at 0, B at 0.5, B at
            // 0.5, A at 1; with align -0.25 the result is B at 0, A at 0.25, A at 0.25, B at 1.
            result[result.length - 1 - i] = new com.belvovio.signature.internal.pdf.GradientStop(p.getColor(), 1 - position * y);
        }

        return result;
    }



    /// <summary>
    /// Create rotated fill for the shape.
    /// </summary>
    /// <param name="shapeDefinition">Shape definition.</param>
    /// <param name="imageSize">Fill image size.</param>
    /// <returns>Fill for the shape.</returns>
    static com.belvovio.signature.internal.pdf.Candidate createRotatedFill(
        ShapeDefinition shapeDefinition,
        long imageSize)
    {
        // The path holds one closed figure; its transform or origin is set below, depending on
        // whether the fill rotates with the shape.
        final StampWrapper fillRec = shapeDefinition.getFillFormat();
        final com.belvovio.signature.internal.pdf.EmfPlusPathData pathData = new com.belvovio.signature.internal.pdf.EmfPlusPathData();
        com.belvovio.signature.internal.pdf.EmfPlusFigure figure = new com.belvovio.signature.internal.pdf.EmfPlusFigure();
        figure.setClosed(true);
        pathData.addFigure(figure);

        // the low 32 bits of the packed size hold the width as float bits
        final com.belvovio.signature.internal.pdf.EmfPlusPoint bounds = new com.belvovio.signature.internal.pdf.EmfPlusPoint(0.0f, 0.0f,
            Float.intBitsToFloat((int) imageSize), com.belvovio.signature.internal.pdf.PageSizeUtil.getPageScale(imageSize));

        // Packed size of the fill's width and height, measured against the bounds or against
        // rotated bounds.
        long packedShapeSize;
        if (shapeDefinition.rotateWithShape())
        {
            // When rotating with the shape, the packed size is rotated about the centre of the
            // unrotated bounds by the shape's rotation, and the figure gets a transform built from
            // the same angle.
            packedShapeSize = com.belvovio.signature.internal.pdf.Adapters.packSize(
                    (float) fillRec.getWidth(),
                    (float) fillRec.getHeight(),
                    bounds);
            long rotCenter = com.belvovio.signature.internal.pdf.Adapters.packCenter(bounds);
            float angle = (float)shapeDefinition.getRotation();
            final com.belvovio.signature.internal.pdf.Matrix matrix = new com.belvovio.signature.internal.pdf.Matrix();
            matrix.rotate(angle, rotCenter);
            long newSize = matrix.apply(packedShapeSize);

            figure.setTransform(com.belvovio.signature.internal.pdf.Adapters.rotatePoint(bounds, (float)shapeDefinition.getRotation()), false);
            packedShapeSize = newSize;
        }
        else
        {
            // Otherwise the bounds themselves are rotated first, and both the packed size and the
            // figure origin are based on those rotated bounds.
            final com.belvovio.signature.internal.pdf.EmfPlusPoint rotatedBounds = com.belvovio.signature.internal.pdf.Adapters.rotateShape(bounds, (float) shapeDefinition.getRotation());
            packedShapeSize = com.belvovio.signature.internal.pdf.Adapters.packSize((float) fillRec.getWidth(), (float) fillRec.getHeight(), rotatedBounds);

            figure.setOrigin(rotatedBounds);
        }

        // createShapeFill receives the path data filled in above, so the figure must be set up
        // before this call.
        return createShapeFill(shapeDefinition, pathData, packedShapeSize);
    }

    /// <summary>
    /// Create fill for the shape.
    /// </summary>
    /// <param name="shapeDefinition">Shape definition.</param>
    /// <param name="imageSize">Fill image size.</param>
    /// <returns>Brush for the shape, or null when the size is empty.</returns>
    static com.belvovio.signature.internal.pdf.Candidate createFillForAngle(ShapeDefinition shapeDefinition, long imageSize)
    {
        // A zero width or a zero page-scale value in the packed size means there is nothing to
        // fill, and the caller gets null.
        StampWrapper fillRec = shapeDefinition.getFillFormat();
        if (Float.intBitsToFloat((int) imageSize) == 0.0f || com.belvovio.signature.internal.pdf.PageSizeUtil.getPageScale(imageSize) == 0.0f)
        {
            return null;
        }

        // A simple fill format skips all matrix work and becomes a solid colour with its opacity.
        if (isSimpleFill(fillRec))
        {
            return createColorFill(fillRec.getColorData(), fillRec.getOpacity());
        }

        final com.belvovio.signature.internal.pdf.EmfPlusPoint cellSize = new com.belvovio.signature.internal.pdf.EmfPlusPoint(0.0f, 0.0f,
            Float.intBitsToFloat((int) imageSize), com.belvovio.signature.internal.pdf.PageSizeUtil.getPageScale(imageSize));
        // The fill angle is the negated offset minus 90, so an offset of -45 gives -45 and an
        // offset of 0 gives -90.
        final float fillAngle = (float)-fillRec.getOffsetX() - 90;
        final float textAngle = (float)shapeDefinition.getTextAngle();

        com.belvovio.signature.internal.pdf.EmfPlusPoint bounds = com.belvovio.signature.internal.pdf.EmfPlusPoint.ZERO;
        final com.belvovio.signature.internal.pdf.Matrix matrix = new com.belvovio.signature.internal.pdf.Matrix();
        // With rotateWithShape the text angle is appended to the matrix after the fill rotation
        // and rescale; otherwise it only rotates the cell used to derive the bounds.
        if (shapeDefinition.rotateWithShape())
        {
            // Each rotation here is about the cell centre, packed by Adapters.packCenter.
            matrix.rotate(fillAngle, com.belvovio.signature.internal.pdf.Adapters.packCenter(cellSize), 1);
            bounds = com.belvovio.signature.internal.pdf.Adapters.rotateShape(cellSize, -fillAngle);
            applyRotationTransform(matrix, fillAngle, cellSize);
            matrix.rotate(textAngle, com.belvovio.signature.internal.pdf.Adapters.packCenter(cellSize), 1);
        }
        else
        {
            matrix.rotate(fillAngle, com.belvovio.signature.internal.pdf.Adapters.packCenter(cellSize));
            final com.belvovio.signature.internal.pdf.EmfPlusPoint rotatedCell = com.belvovio.signature.internal.pdf.Adapters.rotateShape(cellSize, textAngle);
            // The bounds undo the fill rotation on the text-rotated cell, and the rescale below is
            // computed from that rotated cell, not from the original.
            bounds = com.belvovio.signature.internal.pdf.Adapters.rotateShape(rotatedCell, -fillAngle);
            applyRotationTransform(matrix, fillAngle, rotatedCell);
        }
        final com.belvovio.signature.internal.pdf.ShapeMatrix shapeMatrix = new com.belvovio.signature.internal.pdf.ShapeMatrix(bounds);
        shapeMatrix.applyTransform(matrix);
        // After the transform, the matrix is scaled by 1.00001 on both axes, which turns 1000
        // units into 1000.01.
        shapeMatrix.getMatrix().scale(1.00001f, 1.00001f);
        shapeMatrix.setMode(1);

        // The line settings are applied last, on the finished matrix and mode.
        applyRotatedLine(shapeDefinition, shapeMatrix);

        return shapeMatrix;
    }

    /// <summary>
    /// Create image-based fill.
    /// </summary>
    /// <param name="fillRec">Fill format.</param>
    /// <param name="imageData">Image bytes, or null to use the fill format's image.</param>
    /// <param name="rotationDegree">Rotation degree</param>
    /// <returns>Brush for the shape.</returns>
    static com.belvovio.signature.internal.pdf.Candidate createImageFill(
        StampWrapper fillRec,
        byte[] imageData,
        float rotationDegree,
        boolean applyZoomFactor) throws Exception
    {
        // Explicit image bytes take precedence; the fill format's own image is used only when none
        // are passed.
        if (imageData == null)
            imageData = fillRec.getImageBytes();
        // With no image anywhere the result falls back to a plain colour fill, so callers always
        // get a brush.
        if (imageData == null)
            return createColorFill(fillRec.getColorData(), fillRec.getOpacity());

        final com.belvovio.signature.internal.pdf.ImageBrush shapeFill = new com.belvovio.signature.internal.pdf.ImageBrush(imageData);
        final com.belvovio.signature.internal.pdf.Matrix matrix = shapeFill.getMatrix();
        // The rotation is written straight into the brush's own matrix, so it affects the returned
        // brush.
        matrix.rotate(rotationDegree, 0);

        // The resolution adjustment runs only on request and after the rotation has been set.
        if (applyZoomFactor)
            applyImageResolution(shapeFill);

        return shapeFill;
    }

    /// <summary>
    /// Apply a rotation transformation which collapses the resulting shape
    /// back into the cell.
    /// </summary>
    /// <param name="matrix">Matrix to apply the transformation to.</param>
    /// <param name="angle">Rotation angle.</param>
    /// <param name="cellSize">Cell bounds.</param>
    private static void applyRotationTransform(com.belvovio.signature.internal.pdf.Matrix matrix, float angle,
                                               com.belvovio.signature.internal.pdf.EmfPlusPoint cellSize)
    {
        // Multiples of 90 need no rescale; in Java, -90 % 90 is -0.0, which also compares equal to
        // 0.
        if (angle % 90 == 0)
        {
            return;
        }

        // bounds is the cell after rotation by the same angle; its size sets the per-axis scale
        // below.
        final com.belvovio.signature.internal.pdf.EmfPlusPoint bounds = com.belvovio.signature.internal.pdf.Adapters.rotateShape(cellSize, angle);
        final float scaleFactor = (float) Math.sqrt(2.0);

        // Translate, scale, translate back with the same order flag makes the scale act about the
        // cell centre instead of the origin.
        matrix.translate(-cellSize.getWidth() / 2, -cellSize.getHeight() / 2, 1);
        // Each axis scales by sqrt(2) times cell size over rotated size; if a 100-wide cell
        // rotates to bounds 200 wide, the x factor is 1.4142 * 100 / 200, about 0.707.
        matrix.scale(
                scaleFactor * cellSize.getWidth() / bounds.getWidth(),
                scaleFactor * cellSize.getHeight() / bounds.getHeight(),
                1);
        matrix.translate(cellSize.getWidth() / 2, cellSize.getHeight() / 2, 1);
    }

    /// <summary>
    /// Compute the leading inset of the cell.
    /// </summary>
    static int computeCellWidth(TableColumn cell) {
        // A spanned cell takes half of border side 2, or 0 when it has no parent node; margins are
        // ignored in that case.
        if (cell.isSpanned()) {
            if (cell.getParentNode() == null) {
                return 0;
            }
            return ShapeUtils.getCellBorderWidth(cell, 2) / 2;
        }

        final int leftInset;
        final boolean splittable = cell.getNodeStyle().isSplittable();
        // The splittable style chooses both which table margin and which border side define the
        // leading edge.
        if (splittable) {
            leftInset = cell.getTableData().getLeftMargin();
        } else {
            leftInset = cell.getTableData().getRightMargin();
        }

        // The inset is the larger of margin and half border, with integer halving: margin 108 and
        // border 5 give max(108, 2) = 108.
        return Math.max(leftInset,
            (splittable ? ShapeUtils.getCellBorderWidth(cell, 2) : ShapeUtils.getCellBorderWidth(cell, 1)) / 2);
    }

    /// <summary>
    /// Compute the trailing inset of the cell.
    /// </summary>
    static int computeMaxCellWidth(TableColumn cell) {
        // Spanned cells report no trailing inset.
        if (cell.isSpanned()) {
            return 0;
        }

        // Total inset is the larger of both margins together and half of borders 1 and 2 together;
        // margins 108 + 108 and borders 4 and 6 give max(216, 5) = 216.
        final int rightInset =
            Math.max(cell.getTableData().getLeftMargin() + cell.getTableData().getRightMargin(),
                (ShapeUtils.getCellBorderWidth(cell, 1)
                    + ShapeUtils.getCellBorderWidth(cell, 2)) / 2);

        // Subtracting the leading inset leaves the trailing share; with the numbers above and a
        // leading inset of 108 the result is 108.
        return rightInset - computeCellWidth(cell);
    }

    /// <summary>
    /// Compute real row height for the given table cell.
    /// </summary>
    static int computeRowHeight(
        ElementBox cell, boolean truncateOnOverflow)
        throws Exception
    {
        // The row is the parent of the cell's column; height rule 1 returns the row's set height
        // plus the trailing margin, without measuring content.
        if (((DocumentPart)((TableColumn) cell.getParent()).getParent()).
            getRowProperties().getHeightRule() == 1)
        {
            return ((DocumentPart)((TableColumn) cell.getParent()).getParent()).
                getRowProperties().getHeight()
                + ((ContainerNode) cell.getContainer()).getTrailingMargin();
        }

        // Content is measured only for a non-empty, non-virtual cell in an unmerged column;
        // otherwise it counts as 0 before margins.
        int height = 0;
        if (!cell.isEmpty() && !cell.isVirtual()
            && 0 == ((TableColumn) cell.getParent()).getMergeType())
        {
            // Node type 32 reports its own height; any other first child is treated as a
            // ContainerNode and its minimum is used.
            if (cell.getFirstChild().getNodeType() == 32)
            {
                height = cell.getFirstChild().getHeight();
            }
            else
            {
                // When truncating, the layout minimum is used instead of the plain minimum.
                height = truncateOnOverflow
                    ? ((ContainerNode) cell.getFirstChild()).getLayoutMinimum()
                    : ((ContainerNode) cell.getFirstChild()).getMinimum();
            }
        }

        // Under height rule 0 the row height is a floor, but only when not truncating: content
        // 200, row height 300 and margins of 10 each give 320, or 220 with truncation.
        if (!truncateOnOverflow && ((DocumentPart)((TableColumn) cell.getParent()).getParent()).
            getRowProperties().getHeightRule() == 0)
        {
            height = Math.max(height, ((DocumentPart)((TableColumn) cell.getParent()).getParent()).
                getRowProperties().getHeight());
        }

        return height + ((ContainerNode) cell.getContainer()).getLeadingMargin()
            + ((ContainerNode) cell.getContainer()).getTrailingMargin();
    }

    /// <summary>
    /// Obtain outer cell border width.
    /// </summary>
    /// <param name="cell">Cell model.</param>
    /// <param name="side">Border side index.</param>
    /// <returns>Border width.</returns>
    static int getCellBorderWidth(TableColumn cell, int side)
    {
        // Spanned cells keep only border side 1; every other side reads as 0.
        if (cell.isSpanned() && 1 != side)
        {
            return 0;
        }

        final TableData table = cell.getTableData();
        // Any missing link from the table to the border counts as width 0, so callers can add
        // widths without null checks.
        if (null == table || null == table.getBorders() || null == table.getBorders().getBorderAt(side))
        {
            return 0;
        }
        else
        {
            return table.getBorders().getBorderAt(side).getBorderWidth();
        }
    }

    /// <summary>
    /// Compute position and size of the table cell content.
    /// </summary>
    /// <param name="cell">Cell model.</param>
    /// <returns>Content size.</returns>
    static com.belvovio.signature.internal.pdf.EmfPlusPoint computeCellBounds(ElementBox cell) throws Exception
    {
        // Left and right use half their border width while top uses the full width; borders 4, 6
        // and 2 give insets 2, 3 and 2.
        int left = getCellBorderWidth((TableColumn) cell.getParent(), 1) / 2;
        int right = getCellBorderWidth((TableColumn) cell.getParent(), 2) / 2;
        int top = getCellBorderWidth((TableColumn) cell.getParent(), 3);
        int horzFull = cell.getWidth();
        ContainerNode cellParent = (ContainerNode) cell.getContainer();

        // The height starts at minus the top border and then accumulates the space before of one
        // or more containers.
        int totalFull = -top;
        if (((TableColumn) cell.getParent()).getMergeType() == 0)
        { // non-merged cell
            totalFull += cellParent.getSpaceBefore();
        }
        else
        {
            if (!cell.needsRotation())
            {
                cell.getParent();
            }
            // For merge type 1 when the container's parent is not the column's row, nodes are
            // skipped forward until one sits in the original container.
            if (((TableColumn) cell.getParent()).getMergeType() == 1
                && cell.getContainer().getParent() != cell.getParent().getParent())
            {
                cell = ShapeUtils.nextNode(cell);
                while ((ContainerNode) cell.getContainer() != cellParent)
                {
                    cell = ShapeUtils.nextNode(cell);
                }
            }
            // Each following node whose container shares a container with the last one counted
            // adds its space before; cellParent ends as the last container counted.
            for (; cell != null && cell.getContainer().getContainer() == cellParent.getContainer();
                 cell = ShapeUtils.nextNode(cell))
            {
                cellParent = (ContainerNode) cell.getContainer();
                totalFull += cellParent.getSpaceBefore();
            }
        }

        // Space after is subtracted only from that last container.
        if (cellParent.hasSpaceAfter())
        {
            totalFull -= cellParent.getSpaceAfter();
        }

        // With width 1000, borders 4, 6 and 2, and 300 space before, the result is left 2, top 2,
        // width 995 and height 298.
        return com.belvovio.signature.internal.pdf.Adapters.toPoint(new com.belvovio.signature.internal.pdf.Bounds(left, top,
            horzFull - left - right, totalFull));
    }

    /// <summary>
    /// Compute the cell extent, including the rows a continued merge spans.
    /// </summary>
    /// <param name="cell">Cell model.</param>
    /// <returns>Cell extent.</returns>
    static int computeSpanWidth(ElementBox cell) throws Exception
    {
        cell.getContainer();
        cell.getContainer();
        // Only merge type 1 sums several rows; every other type takes the upper extent of the
        // cell's own container.
        if (((TableColumn) cell.getParent()).getMergeType() != 1)
        {
            return ShapeUtils.getUpperExtent((ContainerNode) cell.getContainer());
        }
        else
        {
            return ShapeUtils.computeSpannedSize(cell);
        }
    }

    /// <summary>
    /// Sum the extents of the rows spanned by a merged cell.
    /// </summary>
    /// <param name="cell">Cell model.</param>
    /// <returns>Summed extent.</returns>
    static int computeSpannedSize(ElementBox cell) throws Exception
    {
        // The column whose parent matches the container's parent is found first, so the loop below
        // starts in the right row.
        final ContainerNode cellParent = (ContainerNode) cell.getContainer();
        int width = 0;

        // find the column that belongs to the cell's row
        TableColumn currentCell = (TableColumn) cell.getParent();
        while (currentCell != null && currentCell.getParent() != cellParent.getParent())
        {
            currentCell = currentCell.getRightSibling();
        }

        // The walk goes through the container's following siblings while they are ContainerNodes,
        // keeping currentCell in step with each one's parent.
        for (ContainerNode paddingElement = (ContainerNode) cell.getContainer();
             paddingElement != null;
             paddingElement = com.belvovio.signature.internal.pdf.Adapters.castNode(paddingElement.getNextSibling(), ContainerNode.class))
        {
            if (currentCell.getParent() != paddingElement.getParent())
            {
                // currentCell moves at most one sibling to the right per container.
                currentCell = currentCell.getRightSibling();
            }

            // The first container that is not open-ended ends the sum without adding its own
            // extent; extents 100 and 120 before a closed one give 220.
            if (currentCell == null || !paddingElement.isOpenEnded())
            {
                break;
            }

            width += getUpperExtent(paddingElement);
        }

        return width;
    }

    /// <summary>
    /// Compute total cell height.
    /// </summary>
    /// <param name="cell">Cell model.</param>
    /// <returns>Cell height.</returns>
    static int computeRowTotalHeight(ElementBox cell) throws Exception
    {
        // spanElement stays null unless the cell continues a merge, in which case the owning block
        // supplies the trailing margin.
        ContainerNode spanElement = null;
        int lead;

        if (((TableColumn) cell.getParent()).getMergeType() == 1)
        {
            spanElement = ShapeUtils.findOwningBlock(cell);
        }

        lead = ((ContainerNode) cell.getContainer()).getLeadingMargin();
        // Total is leading margin plus content height plus trailing margin; 20 + 380 + 20 gives
        // 420.
        return lead
            + ShapeUtils.computeContentHeight(cell)
            + (spanElement != null ? spanElement.getTrailingMargin()
                : ((ContainerNode) cell.getContainer()).getTrailingMargin());
    }

    /// <summary>
    /// Compute cell content height.
    /// </summary>
    /// <param name="node">Source model node.</param>
    /// <returns>Content height.</returns>
    static int computeContentHeight(TreeNode node) throws Exception
    {
        int contentHeight;

        // Exactly one of the two casts is expected to succeed; when the node is not an ElementBox,
        // it is used as a ContainerNode.
        ElementBox cell = com.belvovio.signature.internal.pdf.Adapters.castNode(node, ElementBox.class);
        ContainerNode span = com.belvovio.signature.internal.pdf.Adapters.castNode(node, ContainerNode.class);

        // The row properties come from the owning block's parent for merge type 1, otherwise from
        // the column's parent.
        DocumentPart info = cell == null
            ? (DocumentPart) ((span).getParent())
            : (((TableColumn) cell.getParent()).getMergeType() == 1
                ? (DocumentPart) ShapeUtils.findOwningBlock(cell).getParent()
                : (DocumentPart) ((TableColumn) cell.getParent()).getParent());

        switch (info.getRowProperties().getHeightRule())
        {
            case 0:
                {
                    // Rule 0 starts from the node's top clearance and keeps it unchanged only for
                    // a node-kind-16 grandparent with no shading and an unspanned node.
                    contentHeight = node.getTopClearance();
                    if (((TableBlock) info.getParent()).getParent().getNodeKind() == 16
                        && info.getCellProperties().getShadingData() == null
                        && !node.isSpanned())
                    {
                        break;
                    }

                    // In every other rule-0 case the row height is a floor: clearance 150 and
                    // height 300 give 300.
                    contentHeight = Math.max(info.getRowProperties().getHeight(), contentHeight);
                    break;
                }
            case 1:
                {
                    // Rule 1 is the exact row height less the leading margin: 400 - 20 gives 380.
                    contentHeight = info.getRowProperties().getHeight()
                        - (cell != null ? ((ContainerNode) cell.getContainer()).getLeadingMargin()
                            : ((ContainerNode) span).getLeadingMargin());
                    break;
                }

            // Any other rule uses the top clearance alone.
            default:
                contentHeight = node.getTopClearance();
                break;
        }

        return contentHeight;
    }

    /// <summary>
    /// Layout single cell content.
    /// </summary>
    /// <param name="cell">Cell to layout.</param>
    /// <param name="horizontalRepositioned">When false, the cell width is reset from its column.</param>
    static void layoutCellContent(ElementBox cell, boolean horizontalRepositioned) throws Exception
    {
        final boolean horizontalUntransformed = !horizontalRepositioned;

        // X always comes from the column; width is reset only when the cell was not repositioned
        // horizontally.
        cell.setX(((TableColumn) cell.getParent()).getX());
        if (horizontalUntransformed)
        {
            cell.setWidth(((TableColumn) cell.getParent()).getWidth());
        }
        // effectively unbounded height before layout
        cell.setHeight(1073741823);

        DocumentPart cellStyle = (DocumentPart) ((TableColumn) cell.getParent()).getParent();
        // In a merged table block, X is mirrored from the cell width property minus the cell's
        // right edge.
        if (((TableBlock) cellStyle.getParent()).isMerged())
        {
            cell.setX(cellStyle.getCellProperties().getWidth() - cell.getRightEdge());
        }

        // Pending boxes are merged before the height calculation so their moved children are
        // measured with the cell.
        ShapeUtils.propagateRowSizes(cell);
        cell.isSpanned();

        // Empty cells skip measuring but are still marked dirty below.
        if (!cell.isEmpty())
        {
            RowHeightCalculator painter = new RowHeightCalculator();
            painter.calculateHeight(cell, 1073741823, true, false);
        }

        cell.setDirty(true);
    }

    /// <summary>
    /// Move the content of pending boxes into the cell and lay out the continued merged cell.
    /// </summary>
    /// <param name="cell">Cell whose pending boxes are merged into it.</param>
    static void propagateRowSizes(ElementBox cell) throws Exception
    {
        // Cached layouts are cleared first so nothing computed before the merge is reused;
        // cell.pending is read again on each pass and is never assigned here.
        cell.clearCachedLayouts();
        while (null != cell.pending)
        {
            // An empty pending box is removed from its container and detached from its parent, and
            // none of its content moves.
            if (((ElementBox) cell.pending).isEmpty())
            {
                cell.pending.getContainer().removeChild(cell.pending, true);
                cell.pending.getParent().detachChild(cell.pending);
            }
            else
            {
                if (!cell.isEmpty())
                {
                    // A trailing child of node type 8 has its own children laid out before new
                    // content is appended after it.
                    if (cell.getLastChild().getNodeType() == 8)
                    {
                        ShapeUtils.layoutChildren((ContainerNode) cell.getLastChild());
                    }
                }

                cell.getParent();
                // Passing null for both ends takes all children, which are moved one by one in
                // order to the end of the cell.
                TreeNode[] transfer = ((CellNode) cell.pending).getChildrenBetween((TreeNode) null, (TreeNode) null);
                for (int i = 0; i < transfer.length; i++)
                {
                    ((CellNode) cell.pending).removeChild(transfer[i], true);
                    cell.appendChild(transfer[i]);
                }
            }
        }

        // Merge types 0 and 1 stop here; any other type may have a continuation clone that is
        // processed as well.
        if (((TableColumn) cell.getParent()).getMergeType() != 0
            && ((TableColumn) cell.getParent()).getMergeType() != 1)
        {
            ElementBox clone = ShapeUtils.cloneChains(cell, false);
            if (clone != null)
            {
                ((ContainerNode) clone.getContainer()).setLayoutInProgress(true);
                // The clone's container is flagged as in layout while the recursion runs, and the
                // flag is cleared once the nested work returns.
                propagateRowSizes(clone);
                if (clone.getContainer().getContainer() == cell.getContainer().getContainer())
                {
                    // Only a clone whose container shares a container with the cell's own is laid
                    // out again, with its width reset from its column; that call merges its
                    // pending boxes once more.
                    layoutCellContent(clone, false);
                }

                ((ContainerNode) clone.getContainer()).setLayoutInProgress(false);
            }
        }
    }

}
