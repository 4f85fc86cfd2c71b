/*
 * Copies a tree of page elements into a new ElementGroup while flipping the y axis, so coordinates
 * run up from the page bottom. As a visitor it keeps a stack of output containers. Each begin or
 * visit method that opens a container adds the copy to the container on top and pushes it, the
 * matching end method pops it, and emit adds leaf elements to the top. beginPage sets the flip
 * matrix and page height used by the text-run, shape and bitmap transforms, so those transforms
 * rely on being visited inside a page. Each transformTree call adds to the same outputRoot.
 */
package com.aspose.note.internal.fixed2float;

import com.aspose.note.internal.drawing.Matrix;
import com.aspose.note.internal.elements.Attribute;
import com.aspose.note.internal.elements.Bitmap;
import com.aspose.note.internal.elements.Clip;
import com.aspose.note.internal.elements.Container;
import com.aspose.note.internal.elements.Curve;
import com.aspose.note.internal.elements.Element;
import com.aspose.note.internal.elements.ElementGroup;
import com.aspose.note.internal.elements.ElementVisitor;
import com.aspose.note.internal.elements.Fill;
import com.aspose.note.internal.elements.GroupElement;
import com.aspose.note.internal.elements.Line;
import com.aspose.note.internal.elements.Marker;
import com.aspose.note.internal.elements.Page;
import com.aspose.note.internal.elements.PageElement;
import com.aspose.note.internal.elements.Shape;
import com.aspose.note.internal.elements.Stroke;
import com.aspose.note.internal.elements.TextLine;
import com.aspose.note.internal.elements.TextRun;
import com.aspose.note.internal.geometry.Point;
import com.aspose.note.internal.runtime.Disposable;
import com.aspose.note.internal.runtime.FloatHelper;
import com.aspose.note.system.collections.Generic.Stack;

import java.util.Iterator;

public class PageTransformer extends ElementVisitor implements Disposable {

    /**
     * The top of the stack is the container that receives emitted elements; outputRoot sits at the
     * bottom.
     */
    private final Stack<PageElement> stack = new Stack<PageElement>();
    private final ElementGroup outputRoot = new ElementGroup();
    private Matrix matrix;
    private float pageHeight;

    public ElementGroup transformTree(ElementGroup source) {
        // outputRoot is pushed first so elements met outside a page still land in it; pages
        // themselves are added to outputRoot directly by beginPage.
        stack.push(outputRoot);
        for (int i = 0; i < source.size(); ++i) {
            source.get(i).accept(this);
        }

        return outputRoot;
    }

    @Override
    public void beginPage(Page page) {
        // Only the width and height are copied from the source page.
        Page newPage = new Page(page.getWidth(), page.getHeight());
        outputRoot.add(newPage);
        stack.push(newPage);

        // flips the y axis so that y grows upwards from the bottom of the page
        matrix = new Matrix(1, 0,
                0, -1,
                0, page.getHeight());

        // Kept for transformShape and applyPageTransform, which build the same flip from it. With
        // height 800, a point at y 100 maps to y 700.
        pageHeight = page.getHeight();
    }

    @Override
    public void endPage(Page page) {
        stack.pop();
    }

    @Override
    public void beginGroup(GroupElement group) {
        // The copy keeps the source transform and clip and becomes the container for the group's
        // children.
        GroupElement newGroup = copyGroup(group);
        ((Container) stack.peek()).add(newGroup);

        stack.push(newGroup);

        // A group holding only a Bitmap gets that bitmap added here and its transform remapped;
        // visitBitmap itself adds nothing.
        if (group.size() == 1 && group.get(0) instanceof Bitmap) {
            emit(group.get(0));
            applyPageTransform(newGroup);
        }
    }

    @Override
    public void endGroup(GroupElement group) {
        stack.pop();
    }

    @Override
    public void visitShape(Shape shape) {
        // Copies every property into a new shape, then moves its position into a flipped
        // transform; the source shape is left unchanged.
        Shape newShape = new Shape(shape.getX(),
                shape.getY(),
                shape.getWidth(),
                shape.getHeight(),
                shape.getPosition(),
                shape.getScale(),
                shape.getOpacity(),
                shape.getStyle());

        newShape.setFill(shape.getFill());
        newShape.setStroke(shape.getStroke());
        newShape.setTransform(shape.getTransform());
        newShape.setClip(shape.getClip());
        newShape.setY(shape.getY());
        newShape.setShadow(shape.getShadow());
        newShape.setFlag(shape.getFlag());

        transformShape(newShape);
        emit((PageElement) newShape);
    }

    @Override
    public void visitTextRun(TextRun textRun) {
        // The run's transform is combined with the page flip. The copy is pushed, so content
        // nested in the run goes into it until endTextRun.
        TextRun newRun = copyTextRun(textRun);
        emit((PageElement) newRun);
        stack.push(newRun);
    }

    @Override
    public void endTextRun(TextRun run) {
        stack.pop();
    }

    @Override
    public void visitTextLine(TextLine line) {
        // Only the x coordinate is carried over to the new line.
        TextLine newLine = copyTextLine(line);
        emit((PageElement) newLine);
        stack.push(newLine);
    }

    @Override
    public void endTextLine(TextLine line) {
        stack.pop();
    }

    @Override
    public void visitMarker(Marker marker) {
        // Markers and the other leaf elements below are added as the same objects, not as copies.
        emit((PageElement) marker);
    }

    @Override
    public void visitElement(Element e) {
        emit((PageElement) e);
    }

    @Override
    public void visitBitmap(Bitmap image) {

    }

    @Override
    public void visitFill(Fill fill) {
        emit((PageElement) fill);
    }

    @Override
    public void visitStroke(Stroke stroke) {
        emit((PageElement) stroke);
    }

    @Override
    public void visitClip(Clip clip) {
        emit((PageElement) clip);
    }

    @Override
    public void visitCurve(Curve p) {
        emit((PageElement) p);
    }

    @Override
    public void visitLine(Line line) {
        emit((PageElement) line);
    }

    @Override
    public boolean visitGroup(ElementGroup group) {
        // The new group gets each attribute name and value and the flag of the source group, then
        // receives the children until endGroupVisit.
        ElementGroup g = new ElementGroup();

        Iterator iterator = group.attributes().iterator();
        while (iterator.hasNext()) {
            Attribute attribute = (Attribute) iterator.next();
            g.attributes().add(attribute.getName(), attribute.getValue());
        }
        g.setFlag(group.getFlag());

        ((Container) stack.peek()).add(g);
        stack.push(g);
        return true;
    }

    @Override
    public void endGroupVisit(ElementGroup group) {
        stack.pop();
    }

    private TextRun copyTextRun(TextRun src) {
        TextRun out = new TextRun(src.getText());
        out.setX(src.getX());
        out.setY(src.getY());
        out.setFont(src.getFont());
        out.setTransform(transformMatrix(src.getTransform()));

        return out;
    }

    private GroupElement copyGroup(GroupElement src) {
        GroupElement out = new GroupElement();
        out.setTransform(src.getTransform());
        out.setClip(src.getClip());
        return out;
    }

    private Matrix transformMatrix(Matrix m) {
        // Starts from a default Matrix and multiplies in the element transform, when present, and
        // then the page flip. A result within 0.01 of identity is returned as null, so no
        // transform is stored.
        Matrix newMatrix = new Matrix();

        if (m != null)
            newMatrix.multiply(m, 1);

        newMatrix.multiply(matrix, 1);

        return isIdentity(newMatrix) ? null : newMatrix;
    }

    // moves the shape position into the transform offset, expressed in flipped page coordinates
    private void transformShape(Shape shape) {

        // Only the linear part of the transform is applied to the position, and its offset is
        // added afterwards. Example: an identity transform, position (10, 50) and page height 800
        // give offset (10, 750), with the position reset to (0, 0).
        Matrix shapeTransform =
                shape.getTransform() != null
                        ? shape.getTransform()
                        : new Matrix();

        Matrix matrix = new Matrix(
                shapeTransform.getM11(),
                shapeTransform.getM12(),
                shapeTransform.getM21(),
                shapeTransform.getM22(),
                0, 0);

        Point shapePosition = matrix.transformPoint(shape.getPosition());
        Point newPosition = new Point(shapePosition.getX() + shapeTransform.getOffsetX(),
                pageHeight - shapePosition.getY() - shapeTransform.getOffsetY());


        shape.setPosition(new Point(0, 0));
        shape.setTransform(new Matrix(matrix.getM11(),
                matrix.getM12(),
                matrix.getM21(),
                matrix.getM22(),
                newPosition.getX(),
                newPosition.getY()));

        // A transform left equal to identity within tolerance is dropped as null.
        shape.setTransform(isIdentity(shape.getTransform())
                ? null : shape.getTransform());
    }

    // scales the bitmap to a unit square and flips it into page coordinates
    private void applyPageTransform(GroupElement group) {
        Matrix groupTransform =
                group.getTransform() != null
                        ? group.getTransform()
                        : new Matrix();

        Bitmap bitmap = (Bitmap) group.get(0);

        // This matrix scales width and height to 1 and flips y inside the unit square. For a 200
        // by 100 bitmap it maps pixel (200, 0) to (1, 1) and pixel (0, 100) to (0, 0).
        groupTransform.multiply(new Matrix(1f / bitmap.getSize().getWidth(),
                0,
                0,
                -1f / bitmap.getSize().getHeight(),
                0, 1f), 0);

        groupTransform.multiply(new Matrix(1, 0,
                0, -1,
                0, pageHeight), 1);

        group.setTransform(isIdentity(groupTransform) ? null : groupTransform);
    }

    private Matrix invertMatrix(Matrix m) {

        if (isIdentity(m))
            return m.copy();

        float det = m.getM11() * m.getM22() - m.getM12() * m.getM22();

        if (FloatHelper.areEqual(det, 0.0F))
            return null;

        return new Matrix(m.getM22() / det, -m.getM12(),
                -m.getM21() / det, m.getM11() / det,
                (m.getM12() * m.getOffsetY() - m.getM21() * m.getOffsetX()) / det,
                (m.getM21() * m.getOffsetX() - m.getM11() * m.getOffsetY()) / det);
    }

    // compares against the identity matrix with a tolerance of 0.01
    private boolean isIdentity(Matrix m) {
        // Every component must be within tolerance, so a translation of 0.5 alone is not treated
        // as identity.
        return Math.abs(m.getM11() - 1f) <= 0.01F &&
                Math.abs(m.getM22() - 1f) <= 0.01F &&
                Math.abs(m.getM12()) <= 0.01F &&
                Math.abs(m.getM21()) <= 0.01F &&
                Math.abs(m.getOffsetX()) <= 0.01F &&
                Math.abs(m.getOffsetY()) <= 0.01F;
    }

    /**
     * The top of the stack must be a Container, since elements are added to it through a cast.
     */
    private void emit(PageElement out) {
        ((Container) stack.peek()).add(out);
    }

    private TextLine copyTextLine(TextLine src) {
        TextLine out = new TextLine();
        out.setX(src.getX());

        return out;
    }

    @Override
    public void dispose() {
        // Clears the container stack; outputRoot and what it holds are kept.
        stack.clear();
    }
}
