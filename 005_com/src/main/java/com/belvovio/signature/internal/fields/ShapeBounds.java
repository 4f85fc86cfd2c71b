/*
 * Moves rectangles between a shape's own left, top, width and height and their stored form. When
 * the rotation is near 90 or 270 degrees, the stored form has width and height swapped around the
 * same centre. applyBounds and applyRect write into a shape, and fromShape reads out of one. A
 * quarter turn applied twice gives back the original box, so fromShape followed by applyBounds
 * round-trips.
 */
package com.belvovio.signature.internal.fields;

final class ShapeBounds {
    
    double left;
    double top;
    double width;
    double height;
    
    private ShapeBounds(double left, double top, double width, double height) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }
    
    private void rotateQuarter() {
        // The centre stays fixed: left 0, top 0, width 100, height 40 becomes left 30, top -30,
        // width 40, height 100, and the centre is still (50, 20).
        this.left += ((width - height) / 2.0D);
        this.top += ((height - width) / 2.0D);
        
        double tmp = this.width;
        this.width = this.height;
        this.height = tmp;
    }
    
    private static boolean isSidewaysRotation(double rotation) {
        // Java's % keeps the sign, so -90 stays -90 and is then shifted to 270, which counts as
        // sideways. NaN or infinite rotations fall outside every range and reach the throw.
        double realRotation = rotation % 360.0D;
        if (realRotation < 0.0D) {
            realRotation += 360.0D;
        }
        
        if (realRotation >= 0.0D && realRotation < 45.0D) {
            return false;
        } else if (realRotation >= 45.0D && realRotation < 135.0D) {
            return true;
        } else if (realRotation >= 135.0D && realRotation < 225.0D) {
            return false;
        } else if (realRotation >= 225.0D && realRotation < 315.0D) {
            return true;
        } else if (realRotation >= 315.0D) {
            return false;
        }
        
        throw new IllegalStateException("Unexpected angle.");
    }
    
    static void applyRect(ShapeBase shape, double left, double right, double top, double bottom) {
        double l = left;
        double r = right;
        
        // Swapped edges are reordered so width and height stay non-negative: left 200, right 100,
        // top 0, bottom 400 gives applyBounds(5, 0, 5, 20).
        if (l > r) {
            double tmp = l;
            
            l = r;
            r = tmp;
        }
        
        double t = top;
        double b = bottom;
        
        if (t > b) {
            double tmp = t;
            
            t = b;
            b = tmp;
        }
        
        applyBounds(shape, l / 20.0, t / 20.0, (r - l) / 20.0, (b - t) / 20.0);
    }
    
    static void applyBounds(ShapeBase shape, double left, double top, double width, double height) {
        ShapeBounds bounds = new ShapeBounds(left, top, width, height);
        
        // Depending on the rotation, the stored bounds may be sideways.
        if (isSidewaysRotation(shape.getRotation())) {
            bounds.rotateQuarter();
        }
        
        shape.setLeft(bounds.left);
        shape.setTop(bounds.top);
        shape.setWidthValue(bounds.width);
        shape.setHeightValue(bounds.height);
    }
    
    static ShapeBounds fromShape(ShapeBase shape) {
        ShapeBounds bounds = new ShapeBounds(shape.getLeft(), shape.getTop(), shape.getWidth(), shape.getHeight());
        
        // Depending on the rotation, we store bounds sideways.
        if (isSidewaysRotation(shape.getRotation())) {
            bounds.rotateQuarter();
        }
        
        return bounds;
    }
}
