/*
 * Flattens a tree of ClipGroup nodes by visiting it and baking the accumulated group matrices into
 * copies of each shape, image and text, producing one ClipGroup of transformed elements.
 * transformStack holds the combined matrix at the current depth, and frameStack holds a StackFrame
 * that collects the output of each open group. visitGroup pushes and endGroup pops, so the two
 * calls must pair up. Leaf visitors append to the top frame, and closing a frame moves its
 * children to the parent, wrapped in a new ClipGroup when the group had a clip. Any part of a
 * matrix that cannot be baked into element data stays on the element as a residual matrix.
 */
package com.belvovio.signature.internal.pdf;

import java.util.ArrayList;

public final class GraphicsTransformer extends NodeVisitor
{
    /**
     * These root entries guarantee that peek always finds a frame and a matrix at the outermost
     * level.
     */
    private GraphicsTransformer()
    {
        this.frameStack.push(new StackFrame(null, null));
        this.transformStack.push(new Matrix());
    }


    public static ClipGroup transform(ClipGroup content) throws Exception
    {
        GraphicsTransformer transformer = new GraphicsTransformer();
        content.accept(transformer);

        final ClipGroup result = new ClipGroup();
        result.setChildren(transformer.currentFrame().getChildren());

        return result;
    }



    @Override
    public final void visitGroup(ClipGroup node)
    {
        Matrix transform = node.getMatrix();

        if (transform != null)
        {
            // The matrix is composed on a copy so that the parent's matrix, still on the stack
            // below, is not changed.
            Matrix m = currentTransform().copy();
            m.multiply(transform);

            this.transformStack.push(m);
        }

        if (node.getClip() != null)
        {
            ClipGroup clipNode = new ClipGroup();

            clipNode.setClip(node.getClip().copy(true));
            // The clip copy is mapped with the current transform, which by now already includes
            // this group's own matrix.
            clipNode.getClip().applyMatrix(this.currentTransform());

            this.frameStack.push(new StackFrame(this.currentFrame(), clipNode));
        }
        else
        {
            this.frameStack.push(new StackFrame(this.currentFrame(), null));
        }
    }


    @Override
    public final void endGroup(ClipGroup node)
    {
        // Pops under the same non-null test that visitGroup used to push, which keeps
        // transformStack in step with the groups.
        Matrix transform = node.getMatrix();
        if (transform != null)
        {
            this.transformStack.pop();
        }

        StackFrame frame = this.frameStack.pop();
        // A group that collected nothing is dropped, together with its clip.
        if (frame.isEmpty())
        {
            return;
        }

        if (frame.getContent() != null)
        {
            frame.getContent().setChildren(frame.getChildren());

            Adapters.addAll(frame.getParent().getChildren(), frame.getContent());
            // Marking the parent non-empty keeps this output when the parent's own group closes.
            frame.getParent().markNonEmpty(false);
        }
        else
        {
            // No clip: the children move straight up into the parent frame
            ArrayList grandParent = frame.getParent().getChildren();
            ArrayList parent = frame.getChildren();
            grandParent.addAll(parent);
            frame.getParent().markNonEmpty(false);
        }
    }


    private void appendShape(Page childNode)
    {
        Adapters.addAll(this.currentFrame().getChildren(), childNode);
        this.currentFrame().markNonEmpty(false);
    }


    @Override
    public final void visitShape(EmfPlusPathData shape)
    {
        Matrix main = this.currentTransform().copy();

        if (shape.getMatrix() != null)
        {
            main.multiply(shape.getMatrix());
        }

        // Without a stroke, the whole matrix is baked into the geometry and the shape keeps a
        // fresh matrix. A solid stroke (dash style 0) bakes translation and a scale through
        // computeStretchMatrices and keeps the stretch on the shape. A dashed stroke bakes nothing
        // and keeps the whole matrix on the shape.
        GraphicsTransformer.MatrixPair matrices = shape.getStroke() == null?new GraphicsTransformer.MatrixPair(main, new Matrix()):(shape.getStroke().getDashStyle() == 0?computeStretchMatrices(main, false):new GraphicsTransformer.MatrixPair(new Matrix(), main));

        // The first matrix goes into the brush, the pen, the clip and every figure copy; the
        // second becomes the new shape's matrix.
        EmfPlusPathData newShape = new EmfPlusPathData();
        newShape.setFillMode(shape.getFillMode());
        newShape.setBrush(transformNode(shape.getBrush(), matrices.getFirst()));
        newShape.setStroke(shape.getStroke() == null?null:transformEmfPlusPen(shape.getStroke(), matrices.getFirst()));
        newShape.setMatrix(matrices.getSecond());
        if (shape.getClip() != null)
        {
            newShape.setClip(shape.getClip().copy(true));
            newShape.getClip().applyMatrix(matrices.getFirst());
        }

        for (int i = 0; i < shape.getCount(); ++i)
        {
            EmfPlusFigure figure = ((EmfPlusFigure) shape.getItem(i)).copy();
            figure.applyMatrix(matrices.getFirst());
            newShape.addFigure(figure);
        }

        this.appendShape(newShape);
    }

    /**
     * Transforms copies of kinds 4, 2 and 3; any other kind comes back as the same instance, and
     * null comes back as null.
     */
    private static Candidate transformNode(Candidate node, Matrix matrix)
    {
        if (node == null)
        {
            return null;
        }

        switch (node.getKind())
        {
        case 4:
            {
                PatternCandidate pc = (PatternCandidate) node;
                PatternCandidate clone = (PatternCandidate) pc.duplicate();

                Matrix matrixCopy = matrix.copy();
                if (pc.getTransform() != null)
                {
                    matrixCopy.multiply(pc.getTransform());
                }

                // The pattern's own transform is folded into its origin and brush, so the clone's
                // transform restarts from a fresh Matrix.
                clone.setTransform(new Matrix());
                clone.setOrigin(matrixCopy.transformPoint(pc.getOrigin()));

                clone.getBrush().applyMatrix(matrixCopy);
                return clone;
            }

        case 2:
            {
                PathCandidate tc = (PathCandidate) node;
                PathCandidate clone = (PathCandidate) tc.duplicate();
                if (clone.getTransform() == null)
                {
                    clone.setTransform(new Matrix());
                }

                // A path brush does not move its geometry; instead it accumulates the matrix on
                // its transform, which is created when missing.
                clone.getTransform().concat(matrix, 1);
                return clone;
            }

        case 3:
            {
                GradientCandidate gc = (GradientCandidate) node;
                GradientCandidate clone = (GradientCandidate) gc.duplicate();

                Matrix matrix2 = matrix.copy();
                if (gc.getTransform() != null)
                {
                    matrix2.multiply(gc.getTransform());
                }

                // Translation and absolute scale move the gradient offset, and the remainder
                // becomes the clone's transform.
                MatrixPair matrices = computeFitMatrices(matrix2, true);
                clone.setTransform(matrices.getSecond());
                clone.setOffset(matrices.getFirst().transform(gc.getOffset()));
                return clone;
            }
        }

        return node;
    }

    private static EmfPlusImageInfo transformEmfPlusPen(EmfPlusImageInfo pen, Matrix matrix)
    {
        if (pen == null)
        {
            return null;
        }

        // The width follows the absolute scale: a width of 2 under a scale of -1.5 becomes 3.
        float factor = java.lang.Math.abs(matrix.getScale());

        EmfPlusImageInfo result = pen.copy();
        result.multiply(transformNode(pen.getBrush(), matrix));
        result.setWidth(result.getWidth() * factor);

        return result;
    }


    @Override
    public final void visitImage(ImageElement image)
    {
        // Images use only the group transform. Translation and absolute scale go into the copy's
        // position and size, and any non-identity remainder wraps the copy in a ClipGroup that
        // carries it.
        MatrixPair matrices = computeFitMatrices(currentTransform(), true);

        ImageElement clone = (ImageElement) image.copy();
        EmfPlusPoint bounds = matrices.getFirst().transform(clone.getLocation());
        clone.setPosition(bounds.getPosition());
        clone.setSize(bounds.getSize());
        if (!matrices.getSecond().isIdentity())
        {
            ClipGroup container = new ClipGroup();
            container.setMatrix(matrices.getSecond());
            container.addChild(clone);
            appendShape(container);
        }
        else
        {
            appendShape(clone);
        }
    }

    @Override
    public final void visitText(TextElement text)
    {
        Matrix m = this.currentTransform().copy();
        if (text.getMatrix() != null)
        {
            m.multiply(text.getMatrix());
        }

        // The uniform split gives one scale for both axes, which is used as the font size.
        // Example: factors 4 and 2 give a scale of 2, and the x-axis stretch of 4 / 2 = 2 stays in
        // the second matrix together with the rounded factors.
        MatrixPair matrices = computeStretchMatrices(m, true);
        TextElement clone = (TextElement) text.copy();
        clone.setTransform(matrices.getSecond());

        if (clone.getClip() != null)
        {
            if (text.getMatrix() != null)
            {
                // The clip gets only the translation of the text's own matrix, then the baked
                // first matrix.
                clone.getClip().applyMatrix(text.getMatrix().getTranslation());
            }

            clone.getClip().applyMatrix(matrices.getFirst());
        }

        float fontSize = matrices.getFirst().getScale();
        clone.setPosition(matrices.getFirst().transformPoint(text.getOffset()));
        clone.getFont().setFontSize(fontSize);
        // The width comes from the low 32 bits of the packed size and the height from
        // Metrics.getHeight; both are scaled by the font size.
        clone.setSize(Metrics.getSize(Float.intBitsToFloat((int) text.getSize()) * fontSize, Metrics.getHeight(text.getSize()) * fontSize));

        this.appendShape(clone);
    }

    /**
     * Result of the split helpers: first is baked into element data, and second stays on the
     * element as a matrix.
     */
    static final class MatrixPair
    {

        public MatrixPair(Matrix first, Matrix second)
        {
            this.first = first;
            this.second = second;
        }


        private Matrix first;

        public final Matrix getFirst()
        {
            return first;
        }


        private Matrix second;

        public final Matrix getSecond()
        {
            return second;
        }

    }





    /**
     * Output of one open group: its children, the parent frame they move into when the group
     * closes, and the clip node that wraps them, if any.
     */
    static final class StackFrame
    {

        public StackFrame(StackFrame parent, ClipGroup content)
        {
            this.parent = parent;
            this.content = content;
        }


        /**
         * Stays true until something is appended; endGroup drops frames that are still empty.
         */
        private boolean empty = true;

        public final boolean isEmpty()
        {
            return empty;
        }

        public final void markNonEmpty(boolean transparency)
        {
            empty = false;
        }


        private StackFrame parent;

        public final StackFrame getParent()
        {
            return parent;
        }


        private java.util.ArrayList children = new java.util.ArrayList<>();

        public final java.util.ArrayList getChildren()
        {
            return children;
        }


        private ClipGroup content;

        public final ClipGroup getContent()
        {
            return content;
        }

    }

/**
 * Bakes the translation (elements 4 and 5) and the absolute values of elements 0 and 1 into first.
 * Second scales by the rounded values of elements 0 and 1, then concatenates a matrix built from
 * element 2 and skews by element 3. Example: elements 0 and 1 of -2 and 3 with translation 10, 20
 * give first = translate (10, 20) followed by scale (2, 3).
 */
private static MatrixPair computeFitMatrices(Matrix matrix, boolean isContentPreserved)
{
    float[] factors = matrix.getElements();
    float x = factors[0];
    float y = factors[1];
    float scaleX = java.lang.Math.abs(x);
    float scaleY = java.lang.Math.abs(y);
    float roundX = Rounding.round(x);
    float roundY = Rounding.round(y);

    Matrix firstMatrix = new Matrix();
    firstMatrix.translate(factors[4], factors[5], 1);
    firstMatrix.scale(scaleX, scaleY, 1);

    Matrix secondMatrix = new Matrix();
    secondMatrix.scale(roundX, roundY, 1);

    Matrix temp = new Matrix(1, factors[2], 0, 1, 0, 0);
    secondMatrix.concat(temp, 1);
    secondMatrix.skew(factors[3], 1);

    return new MatrixPair(firstMatrix, secondMatrix);
}

/**
 * Bakes min(|x|, |y|) as the scale and restores each axis in second through |axis| / min. With
 * isUniform the rounded factors go into second; otherwise they multiply the baked scale in first.
 */
private static MatrixPair computeStretchMatrices(Matrix matrix, boolean isUniform)
{
    float[] factors = matrix.getElements();
    float x = factors[0];
    float y = factors[1];
    float roundX = Rounding.round(x);
    float roundY = Rounding.round(y);
    float scale = java.lang.Math.min(java.lang.Math.abs(x), java.lang.Math.abs(y));

    float firstX = isUniform ? scale : scale * roundX;
    float firstY = isUniform ? scale : scale * roundY;
    float secondX = isUniform ? roundX : 1;
    float secondY = isUniform ? roundY : 1;

    Matrix firstMatrix = new Matrix();
    firstMatrix.translate(factors[4], factors[5], 1);
    firstMatrix.scale(firstX, firstY, 1);

    Matrix secondMatrix = new Matrix();
    secondMatrix.scale(secondX, secondY, 1);
    secondMatrix.scale(java.lang.Math.abs(x) / scale, java.lang.Math.abs(y) / scale, 1);

    Matrix temp = new Matrix(1, factors[2], 0, 1, 0, 0);
    secondMatrix.concat(temp, 1);
    secondMatrix.skew(factors[3], 1);

    return new MatrixPair(firstMatrix, secondMatrix);
}

    private Matrix currentTransform()
    {
        return this.transformStack.peek();
    }

    private ObjectStack<Matrix> transformStack = new ObjectStack<Matrix>();

    private StackFrame currentFrame()
    {
        return this.frameStack.peek();
    }

    private ObjectStack<StackFrame> frameStack = new ObjectStack<StackFrame>();
}
