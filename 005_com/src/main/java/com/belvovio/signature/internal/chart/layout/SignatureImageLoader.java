/*
 * Connects a frame's imagedata child with picture data through relationship ids. Reading follows
 * the child's relationship id to an image in the resource cache. When no image is found,
 * resolveImage draws the frame's VML paths onto a new bitmap, adds it to the presentation's images
 * and reports this through a one-element flag array. storeImage goes the other way and writes a
 * picture's relationship id into the child.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.codec.GraphicsRenderer;
import com.belvovio.signature.internal.c.a.s.i.codec.Pen;
import com.belvovio.signature.internal.c.a.s.i.codec.RasterBitmap;
import com.belvovio.signature.internal.c.a.s.i.codec.SolidBrush2;
import com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath;
import com.belvovio.signature.internal.c.a.s.i.gradient.Matrix;
import com.belvovio.signature.internal.odf.text.ElementContainer;
import com.belvovio.signature.internal.odf.text.ShapeAttributes2;
import com.belvovio.signature.internal.opc.contenttypes.RelationshipCollection;
import com.belvovio.signature.internal.c.a.s.i.styles.PropertyValue;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;

class SignatureImageLoader {
    /**
     * Only fills an empty image; a shape that already has one, or a frame without imagedata, is
     * left as is.
     */
    public static void setDefaultImage(ShapeHolder shape, ElementContainer drawFrame, ResourceCache resourceCache) {
        if (shape.getFormat().getImage() == null) {
            ShapeAttributes2 imageAttrs = findAttributes(drawFrame);
            if (imageAttrs != null) {
                shape.getFormat().setImage(findImageByRelId(imageAttrs.getRelId(), resourceCache));
            }
        }
    }

    /**
     * The imagedata child is built even when image is null; in that case no relationship id is
     * written. For a picture, an id is allocated and a relationship to it is ensured in the
     * drawing part.
     */
    public static void storeImage(ElementContainer drawFrame, PictureData image, PartContext partCtx) {
        ShapeAttributes2 imageAttrs = (ShapeAttributes2) drawFrame.getChildFactory().getChildNamed("imagedata")
                .build();

        if (image != null) {
            String imageRelId = partCtx.getDrawingPart().getRelationships().ensureRelationship(partCtx.getIdGenerator()
                    .allocateIdFor(image)).getId();
            imageAttrs.setRelId(imageRelId);
        }
    }

    /**
     * A null id gives null. Otherwise the id is looked up in the cache's relationships and its
     * target part is mapped to a picture.
     */
    private static PictureData findImageByRelId(String relId, ResourceCache resourceCache) {
        RelationshipCollection rels = resourceCache.getRelationships();
        if (relId != null) {
            return resourceCache.getImage(rels.findById(relId).getTargetPart());
        }
        return null;
    }

    /**
     * @param isImageChanged <code>Bool[1]</code>
     */
    public static PictureData resolveImage(ISlide slide, ElementContainer drawFrame,
        ResourceCache resourceCache, boolean[] isImageChanged) {
        ShapeAttributes2 imageAttrs = findAttributes(drawFrame);
        PictureData image = null;
        if (imageAttrs != null) {
            image = findImageByRelId(imageAttrs.getRelId(), resourceCache);
        }
        // Reset before the fallback, so an image found through the relationship reports no change.
        isImageChanged[0] = false;
        if (image == null) {
            // The target size comes from the style parsed from the frame's name.
            ShapeTransform shapeTransform = ShapeStyleParser.parseStyle(drawFrame.getName());
            float width = shapeTransform.getWidth();
            float height = shapeTransform.getHeight();
            image = renderImage(slide, drawFrame, width, height, isImageChanged);
        }
        return image;
    }

    /**
     * @param isImageChanged <code>Bool[1]</code>
     */
    private static PictureData renderImage(ISlide slide, ElementContainer drawFrame, float dstWidth,
        float dstHeight, boolean[] isImageChanged) {

        isImageChanged[0] = false;
        PictureData fillImage = null;
        // If no paths are parsed, no image is made and the flag stays false.
        DrawingPath[] paths = VmlGeometryParser.parsePath(drawFrame, dstWidth, dstHeight);
        if (paths.length > 0) {
            String colorStr = drawFrame.getAlias();
            // Starts from the base color; a nonempty alias string overrides it.
            SolidColorFormat fillColor = new SolidColorFormat(null, ArgbColor.getBaseColor().copyOf());
            if (colorStr != null && colorStr.length() > 0) {
                new PropertyValue(colorStr).applyTo(fillColor);
            }
            // 13 is the type code of a float value
            int drawWidth = TypeHelper.castToInt(Float.valueOf(dstWidth), 13) + 2;
            int drawHeight = TypeHelper.castToInt(Float.valueOf(dstHeight), 13) + 2;
            // Line width comes from the frame's label, with 1 as the default.
            float lineWidth = new PropertyValue(drawFrame.getLabel()).getFloatValue(1f);
            // The canvas is two pixels larger than the target in each direction.
            RasterBitmap img = new RasterBitmap(drawWidth, drawHeight);
            GraphicsRenderer g = GraphicsRenderer.create(img);
            try {
                SolidBrush2 br = new SolidBrush2(ArgbColor.getBaseColor().copyOf());
                try {
                    // Paints the whole canvas in the base color before any path is drawn.
                    g.fillRectangle(br, (float) 0, (float) 0, dstWidth + 2, dstHeight + 2);
                } finally {
                    if (br != null) {
                        br.dispose();
                    }
                }
                // Shifts drawing one pixel right and down, which leaves a one-pixel margin on
                // every side of the target area.
                g.applyMatrix(new Matrix(1, 0, 0, 1, 1, 1));
                // The pen uses the fill color with alpha forced to 255.
                Pen pen = new Pen(ArgbColor.withAlpha(255, fillColor.getColorValue().copyOf()).copyOf(), lineWidth);
                try {
                    for (int i = 0; i < paths.length; i++) {
                        g.drawPath(pen, paths[i]);
                    }
                } finally {
                    if (pen != null) {
                        pen.dispose();
                    }
                }
            } finally {
                if (g != null) {
                    g.dispose();
                }
            }

            // The bitmap is stored after the renderer is disposed, and only then is the change
            // flag set.
            fillImage = ((ImageCollection2) slide.getPresentation().getSlideShowSettings())
                    .addFromBitmap(img);
            isImageChanged[0] = true;
        }
        return fillImage;
    }

    private static ShapeAttributes2 findAttributes(ElementContainer drawFrame) {
        return (ShapeAttributes2) drawFrame.findChild("imagedata");
    }
}
