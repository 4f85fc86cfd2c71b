/*
 * Renders shapes into clip groups and keeps the results in the inherited element cache. The static
 * entry point first prepares layout bounds for the shape's top-level shape when the owner is a
 * Document2. It then builds an instance with effects mode 0 and no theme and hands off to the
 * instance renderShape. That method answers from the cache when it can; otherwise
 * renderShapeContent asks a renderer for the shape and caches a state for the shape and for each
 * entry of the effects context's shape map, with buildContentChain choosing the outline attached
 * to the shape's state.
 */
package com.belvovio.signature.internal.fields;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

final class FontTables extends ElementCacheBase {
    /**
     * The colour cache is created on first use and then reused for every later map entry handled
     * by this instance.
     */
    private com.belvovio.signature.internal.crypto.ColorCache colorCache;
    private int effectsRenderingMode = 0;
    private TextBoxShape theme;

    FontTables(ErrorHandler errorHandler, int effectsRenderingMode, TextBoxShape theme, HashMap shapeIndex) {
        super(errorHandler, shapeIndex);
        this.effectsRenderingMode = effectsRenderingMode;
        this.theme = theme;
    }

    static com.belvovio.signature.internal.pdf.ClipGroup renderShape(ShapeWrapper wrapperArg)
        throws Exception
    {
        ShapeBase shape;
        Document2 documentArg;
        // The shape index stays empty unless the owner container is a Document2, in which case the
        // document's own shape index replaces it.
        HashMap shape_index = new HashMap();
        shape = wrapperArg.getShape();
        if ((documentArg = com.belvovio.signature.internal.pdf.Adapters.castTo(shape.getOwnerContainer(), Document2.class)) != null)
        {
            PageLayout pageLayout = documentArg.findPageLayout(shape.hasNestedChildren());
            if (pageLayout != null)
            {
                ShapeBase topLevel = shape.getTopLevelShape();
                // Layout is suspended while the top-level shape's bounds are computed. The
                // previous flag is put back afterwards rather than simply cleared.
                boolean old = documentArg.getLayoutDocument().isLayoutSuspended();
                documentArg.getLayoutDocument().setLayoutSuspended(true);
                pageLayout.getShapeBounds(topLevel);
                documentArg.getLayoutDocument().setLayoutSuspended(old);
            }

            shape_index = documentArg.getShapeIndex();
        }
        return (new FontTables( shape.getOwnerContainer().getTemplate(), 0, null, shape_index)).renderShape(wrapperArg, true);
    }

    final com.belvovio.signature.internal.pdf.ClipGroup renderShape(ShapeWrapper wrapper, boolean storeInCache)
        throws Exception
    {
        ShapeBase shape = wrapper.getShape();

        if (shape == null)
            throw new IllegalArgumentException("DmlShape");

        // After a cache miss the image is read back from the cache once renderShapeContent has
        // stored the shape. The returned value is therefore whatever restoreFromCache yields at
        // that point.
        com.belvovio.signature.internal.pdf.ClipGroup image = restoreFromCache(wrapper, true);
        if (image != null)
            return image;

        renderShapeContent(shape, wrapper);

        image = restoreFromCache(wrapper, true);
        // With storeInCache false, the shape's subtree is removed only after the image has been
        // read, so the caller still receives it.
        if (!storeInCache)
            removeSubtreeFromCache(shape);

        return image;
    }

    private void renderShapeContent(ShapeBase shape, ShapeWrapper shapeWrapper) throws Exception {
        DmlEffectsContext effectsCtx = new DmlEffectsContext();
        effectsCtx.setWarningLogger(new WarningLogger(this.owner));
        effectsCtx.setDmlEffectsRenderingMode(effectsRenderingMode);
        effectsCtx.setTheme(theme);
        ShapeFitter renderer = ShapeRendererFactory.create(shape, effectsCtx);
        if (renderer != null)
            SeriesLabelVisitor.attach(renderer.getTarget());

        // When the factory returns no renderer, the state falls back to an empty clip group, null
        // content and the origin point.
        ResourceState shapeState = new ResourceState(renderer != null ? renderer.getTarget() : new com.belvovio.signature.internal.pdf.ClipGroup());
        shapeState.setContent(((renderer != null) ? buildContentChain(renderer, shape, shapeWrapper) : null));
        shapeState.setState(((renderer != null) ? renderer.getBounds() : com.belvovio.signature.internal.pdf.EmfPlusPoint.ORIGIN));
        // Each entry in the effects context's shape map, read after the renderer is created, is
        // cached as a state of its own. That state holds the entry's page wrapped in a new clip
        // group, and a colour from the colour cache serves as both its state value and its content
        // chain.
        Iterator iterator = (effectsCtx.getShapeMap().entrySet()).iterator();
        while (iterator.hasNext())
        {
            Map.Entry pair = ((Map.Entry)iterator.next());
            ShapeBase iShape = (ShapeBase)pair.getKey();
            com.belvovio.signature.internal.pdf.Page iImage = (com.belvovio.signature.internal.pdf.Page)pair.getValue();
            com.belvovio.signature.internal.pdf.ClipGroup cachedImage = new com.belvovio.signature.internal.pdf.ClipGroup();
            cachedImage.add((com.belvovio.signature.internal.pdf.Page)iImage);
            if (colorCache == null)
                colorCache = new com.belvovio.signature.internal.crypto.ColorCache();

            com.belvovio.signature.internal.pdf.EmfPlusPoint color = colorCache.colorFor(cachedImage);
            ResourceState iState = new ResourceState(cachedImage);
            iState.setState(color);
            iState.setContent(new PointChain(color));
            storeInCache(iShape, iState);
        }

        storeInCache(shape, shapeState);
    }

    private PointChain buildContentChain(ShapeFitter renderer, ShapeBase shape, ShapeWrapper shapeWrapper) throws Exception
    {
        PointChain content = null;
        long[] points;
        // There are four cases: no outline points gives null; an empty outline uses the renderer's
        // bounds; a group shape uses what a fresh colour cache computes from the rendered target;
        // any other shape has its outline points transformed in place.
        if (shape.getOutlinePoints() == null)
            points = null;
        else
        {
            long[] shapePoints = shape.getOutlinePoints();
            if (com.belvovio.signature.internal.pdf.Adapters.asList(shapePoints).isEmpty())
                points = com.belvovio.signature.internal.pdf.Adapters.toPointArray(renderer.getBounds());
            else if (shape.isGroupShape())
                points = com.belvovio.signature.internal.pdf.Adapters.toPointArray(new com.belvovio.signature.internal.crypto.ColorCache().colorFor(renderer.getTarget()));
            else
            {
                // Map the points from the 21600-unit shape space into the shape's size and rotation
                com.belvovio.signature.internal.crypto.TransformMatrix matrix = new com.belvovio.signature.internal.crypto.TransformMatrix();
                float scaleX = Float.intBitsToFloat((int) shape.getSize()) / 21600.0F;
                float scaleY = com.belvovio.signature.internal.crypto.SizeHelper.getHeight(shape.getSize()) / 21600.0F;
                // Applied in the listed order, the centre 10800 moves to 0 and stays there under
                // scaling and rotation. It then ends at scale times 10800, so with scaleX 2 the
                // centre lands at 21600.
                matrix.translate(-10800.0F, -10800.0F, 1);
                matrix.scale(scaleX, scaleY, 1);
                matrix.rotate((float) shape.getRotation(), 1);
                matrix.translate(scaleX * 10800.0F, scaleY * 10800.0F, 1);
                matrix.transformPoints(shapePoints);
                points = shapePoints;
            }
        }

        // A tracer is built only when no points were found and the wrapper requires an outline.
        // When neither source gives content, the method returns null.
        OutlineTracer tracer = points == null ? (shapeWrapper.isOutlineRequired() ? new OutlineTracer(this.owner) : null) : null;
        if (tracer != null)
        {
            tracer.trace(renderer.getTarget(), renderer.getBounds());
            content = tracer.getPointChain();
        }
        else if (points != null)
            content = new PointChain(points);

        return content;
    }
}
