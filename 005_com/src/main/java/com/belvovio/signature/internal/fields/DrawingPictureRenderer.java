/*
 * Renders a DrawingML picture shape into a tree of groups, images and paths. renderPicture pushes
 * the picture's transform and builds an effect group from the geometry. It then picks the picture
 * content: an extension image loaded by buildFromImage through SvgRootLoader, a direct image
 * element for image types 2 and 3, or the geometry path filled with the blip from createShape.
 * That content is merged into the effect group between the fill copies and the remaining outlines.
 * With effects and more than one item, rasterizeToImage flattens the group into one bitmap.
 * wrapInGroup and rasterizeToImage both build an outer group, inner group and single image, and
 * renderChild recognises that layout to fold in the effect transform.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ImageElement;

import java.util.ArrayList;

final class DrawingPictureRenderer extends ShapeRenderer2 implements Renderer2 {
    private BlipFillData picture;

    public DrawingPictureRenderer(BlipFillData pictureShape) {
        super(pictureShape);
        this.picture = pictureShape;
        // The hasEffects checks in renderPicture read this inherited field rather than asking the
        // picture again.
        this.effectSettings = this.picture.getEffectSettings();
        this.effectOptions = this.picture.getEffectOptions();
    }

    @Override
    public final com.belvovio.signature.internal.pdf.Page renderPicture(RenderContext2 context) throws Exception {
        // The matching pop is in the finally block, so the stack stays balanced whether rendering
        // returns normally or falls into the catch.
        context.getTransformStack().push(this.picture.getTransform());
        try {
            Dimensions d;
            (d = this.createDimensions(context)).setEnabled(true);
            // effect is the group that is finally returned. The picture content is inserted into
            // it, and it may be flattened to a bitmap below.
            com.belvovio.signature.internal.pdf.ClipGroup effect = ShapeTransformer.buildEffect(this.picture.getGeometry(), d);
            com.belvovio.signature.internal.pdf.Page shape;
            BlipInfo blipInfo;
            // An image extension registered under this key takes precedence over the plain blip.
            if ((blipInfo = this.picture.getBlip().getImage().hasExtensions() ? (BlipInfo) this.picture.getBlip().getImage().getExtensions().get("{96DAC541-7B7A-43D3-8B79-37D633B846F1}") : null) != null) {
                shape = this.buildFromImage(blipInfo);
            } else {
                switch (this.picture.getBlip().getImage().getImageType()) {
                    case 2:
                    case 3: {
                        // Types 2 and 3 skip the geometry. The image bytes are placed at the
                        // origin with the size of the transform bounds, the image's effects are
                        // applied, and the result is clipped to the image's own bounds.
                        byte[] bytes = this.picture.getBlip().getImage().getImageBytes();
                        Dimensions variable = d;
                        DrawingPictureRenderer r6 = this;
                        ShapeTransform3 transform;
                        com.belvovio.signature.internal.pdf.EmfPlusPoint size = (transform = this.picture.getTransform()).getBounds();
                        ImageElement image;
                        ShapeUtils.applyImageEffects((image = new ImageElement(com.belvovio.signature.internal.pdf.Metrics.pack(0.0f, 0.0f), size.getSize(), bytes, r6.getPictureContext())), r6.picture.getBlip().getImage().getEffects(), variable.getSeriesContext());
                        shape = wrapInGroup(image, com.belvovio.signature.internal.pdf.EmfPlusPathData.fromRect(image.getImageBounds()));
                        break;
                    }
                    default: {
                        // Every other type becomes the geometry path with the blip as its fill,
                        // which is null when the geometry yields no path.
                        shape = this.createShape(d);
                        break;
                    }
                }
            }

            DrawingPictureRenderer r7 = this;
            Dimensions dims = d;
            boolean embed = false;
            int replaceIndex = -1;
            // Only a geometry path from createShape can be embedded; groups from the other two
            // branches pass through unchanged.
            if (shape instanceof com.belvovio.signature.internal.pdf.EmfPlusPathData) {
                boolean shouldEmbedImage;
                // Embedding is chosen when the outline is null or empty, when effect settings
                // exist, or when the preset name is "rect" in any letter case. A non-rect preset
                // with an outline and no effects keeps the path as it is.
                if ((shouldEmbedImage = r7.picture.getOutline() == null || r7.picture.getOutline().getCount() == 0)) {
                    shouldEmbedImage = true;
                } else if (ShapeUtils.hasEffects(r7.effectSettings)) {
                    shouldEmbedImage = true;
                } else if ("rect".equals(r7.picture.getGeometry().getPresetName().toLowerCase())) {
                    shouldEmbedImage = true;
                } else {
                    shouldEmbedImage = false;
                }
                embed = shouldEmbedImage;
            }

            if (embed) {
                com.belvovio.signature.internal.pdf.EmfPlusPathData path = (com.belvovio.signature.internal.pdf.EmfPlusPathData) shape;
                com.belvovio.signature.internal.pdf.Page replacement;
                // Only fill type 2 with fill mode 4 is rebuilt. The image is sized to the series
                // area and the path loses its fill. The path stays as the clip unless the preset
                // is exactly lowercase "rect", in which case the image is left unclipped. Any
                // other fill leaves the path unchanged.
                if (path.getFill() != null && path.getFill().getFillType() == 2) {
                    com.belvovio.signature.internal.pdf.ImageFillSource fillSource;
                    if ((fillSource = (com.belvovio.signature.internal.pdf.ImageFillSource) path.getFill()).getFillMode() != 4) {
                        replacement = path;
                    } else {
                        com.belvovio.signature.internal.pdf.EmfPlusPoint area = dims.getSeriesContext().getArea();
                        ImageElement image = new ImageElement(com.belvovio.signature.internal.pdf.Metrics.pack(0.0f, 0.0f), area.getSize(), fillSource.getImageBytes(), r7.getPictureContext());
                        path.setFill(null);
                        replacement = wrapInGroup(image, "rect".equals(r7.picture.getGeometry().getPresetName()) ? null : path);
                    }
                } else {
                    replacement = path;
                }
                shape = replacement;
            }
            if (shape != null) {
                ArrayList list = new ArrayList();
                ArrayList list2 = new ArrayList();
                for (int i = 0; i < effect.getCount(); i++) {
                    com.belvovio.signature.internal.pdf.EmfPlusPathData path2;
                    com.belvovio.signature.internal.pdf.EmfPlusPathData path3;
                    if ((path3 = com.belvovio.signature.internal.pdf.Adapters.tryCast(effect.get(i), com.belvovio.signature.internal.pdf.EmfPlusPathData.class)) != null) {
                        // The copy keeps the fill without stroke, the original keeps the stroke without fill.
                        (path2 = path3.copy(true)).setStroke(null);
                        path3.setFill(com.belvovio.signature.internal.pdf.Candidate.getEmpty());

                        // The stroked original is removed only when isEmptyShape finds both its
                        // new fill and its outline empty, and a fill copy is kept only when it is
                        // not empty.
                        if (isEmptyShape(path3)) {
                            com.belvovio.signature.internal.pdf.Adapters.addToList(list2, path3);
                        }

                        if (!isEmptyShape(path2)) {
                            com.belvovio.signature.internal.pdf.Adapters.addToList(list, path2);
                        }
                    }
                }
                // Removal waits until the scan is over so that the indices used by effect.get(i)
                // do not shift mid-loop.
                for (com.belvovio.signature.internal.pdf.EmfPlusPathData page : (Iterable<com.belvovio.signature.internal.pdf.EmfPlusPathData>) list2) {
                    effect.removeAt(effect.indexOf((com.belvovio.signature.internal.pdf.Page) page));
                }
                // The final order is the fill copies, then the picture at replaceIndex, then
                // whatever stayed in the effect. For example, one path with a visible fill and a
                // kept stroked original gives [fill copy, picture, stroked original], so the
                // picture sits over the fill and under the outline.
                effect.insertRange(0, list);
                // When shape is null nothing is inserted and replaceIndex stays -1.
                replaceIndex = list.size();
                effect.insert(replaceIndex, shape);
            }
            // Flattening needs both effect settings and at least two items, so a lone item is
            // never rasterized here.
            if (ShapeUtils.hasEffects(this.effectSettings) && effect.getCount() > 1) {
                rasterizeToImage(effect, replaceIndex, context);
            }
            this.applyEffects(context.getTransformStack(), effect);
            // EffectsApplier combines the outline, the effect group and the render options into
            // the returned page.
            return EffectsApplier.applyEffectsWithShape(this.picture.getOutline(), effect, context.getOutput(), this.createEffect(this.picture, effect), this.picture.getRenderOptions());
        } catch (Exception ex) {
            // Any failure becomes a warning, when the output has a warning sink, plus an empty
            // group, so one bad picture does not propagate its exception to the caller.
            if (context.getOutput() != null && context.getOutput().getWarnings() != null) {
                context.getOutput().getWarnings().warn(4, 2, com.belvovio.signature.internal.pdf.StringHelper.format("DrawingML picture rendering failed with exception:'{0}'", ex.getMessage()));
            }
            return new com.belvovio.signature.internal.pdf.ClipGroup();
        } finally {
            context.getTransformStack().pop();
        }
    }

    private static void rasterizeToImage(com.belvovio.signature.internal.pdf.ClipGroup result, int removetIndex, RenderContext2 context) throws Exception {
        // Paths from removetIndex onward, which starts at the picture, are shrunk to 0.99 in x and
        // y before rendering. With replaceIndex 0 or -1, nothing is scaled.
        if (removetIndex > 0) {
            for (int i = removetIndex; i < result.getCount(); i++) {
                if (result.get(i) instanceof com.belvovio.signature.internal.pdf.EmfPlusPathData) {
                    com.belvovio.signature.internal.pdf.EmfPlusPathData path;
                    if ((path = (com.belvovio.signature.internal.pdf.EmfPlusPathData) result.get(i)).getTransform() == null) {
                        // A path without a transform gets a new Matrix so the scale call has
                        // something to act on.
                        path.setTransform(new com.belvovio.signature.internal.pdf.Matrix());
                    }
                    path.getTransform().scale(0.99f, 0.99f, 1);
                }
            }
        }
        // The whole group, including the picture and the surrounding paths, is turned into the
        // bytes of one image, and that image's size is read back from its header.
        byte[] imageBytes = ShapeUtils.renderToImageBytes(result, 96.0f, com.belvovio.signature.internal.pdf.ImageFormatType.DEFAULT_FORMAT, 12700, context.getOutput().getOwnerContainer().getImageSettings());
        com.belvovio.signature.internal.pdf.ImageInfo info = com.belvovio.signature.internal.pdf.ImageHeaders.readImageInfo(imageBytes);
        // heightPoints holds the packed width and height from the image info and becomes the new
        // element's size.
        long heightPoints = com.belvovio.signature.internal.pdf.PageSizeUtil.pack(com.belvovio.signature.internal.pdf.Adapters.toFloat(info.getWidthPoints()), com.belvovio.signature.internal.pdf.Adapters.toFloat(info.getHeightPoints()));
        ImageElement image = new ImageElement(com.belvovio.signature.internal.pdf.Metrics.pack(0.0f, 0.0f), heightPoints, imageBytes);
        com.belvovio.signature.internal.pdf.ClipGroup result2;
        (result2 = new com.belvovio.signature.internal.pdf.ClipGroup()).add(image);
        com.belvovio.signature.internal.pdf.ClipGroup page;
        (page = new com.belvovio.signature.internal.pdf.ClipGroup()).add(result2);
        // The effect group is emptied and refilled in place, so the caller's reference now holds
        // page, then result2, then the bitmap, which is the layout renderChild looks for.
        result.clear();
        result.add(page);
    }

    private static boolean isEmptyShape(com.belvovio.signature.internal.pdf.EmfPlusPathData shape) {
        boolean outlineEmpty;
        // The outline counts as empty when there is no stroke, no fill at all, or a stroke with an
        // empty fill. The fill counts as empty when it is missing or empty. A shape is empty only
        // when both are, so a stroke-only copy with a null fill is empty, while a path with a
        // non-null fill and a stroke with a non-empty fill is not.
        if ((outlineEmpty = shape.getStroke() == null || shape.getFill() == null || shape.getStroke().getFill().isEmpty())) {
            outlineEmpty = true;
        } else {
            outlineEmpty = false;
        }
        boolean fillEmpty;
        if ((fillEmpty = shape.getFill() == null || shape.getFill().isEmpty())) {
            fillEmpty = true;
        } else {
            fillEmpty = false;
        }

        if (fillEmpty && outlineEmpty) {
            return true;
        }
        return false;
    }

    @Override
    protected final void renderChild(com.belvovio.signature.internal.pdf.Page effect, TransformStack transform) {
        // Only a group whose single child is itself a group is handled; any other page is ignored.
        // Its clip, if present, is passed back into this method first. Then, when the inner group
        // holds exactly one image, the effect transform is multiplied into the inner group's
        // matrix.
        if (effect instanceof com.belvovio.signature.internal.pdf.ClipGroup) {
            com.belvovio.signature.internal.pdf.ClipGroup group;
            boolean subEffect;
            if ((subEffect = (group = (com.belvovio.signature.internal.pdf.ClipGroup) effect).getCount() == 1 && group.get(0) instanceof com.belvovio.signature.internal.pdf.ClipGroup)) {
                if (group.getClip() != null) {
                    this.renderChild(group.getClip(), transform);
                }
                com.belvovio.signature.internal.pdf.ClipGroup subGroup;
                if ((subEffect = (subGroup = (com.belvovio.signature.internal.pdf.ClipGroup) group.get(0)).getCount() == 1 && subGroup.get(0) instanceof ImageElement)) {
                    if (subGroup.getTransform() == null) {
                        subGroup.setTransform(new com.belvovio.signature.internal.pdf.Matrix());
                    }
                    subGroup.getTransform().multiply(getEffectTransform(transform, true), 1);
                    return;
                }
                return;
            }
            return;
        }
    }

    private com.belvovio.signature.internal.pdf.Page buildFromImage(BlipInfo blip) throws Exception {
        // The image part's bytes are parsed by SvgRootLoader with the owner's load context and
        // resource loader. The byte source is closed in finally even when parsing throws.
        LoadContext loadContext = blip.getImagePart().getOwnerContainer().getLoadContext();
        byte[] imageBytes = blip.getImagePart().getImageBytes();
        com.belvovio.signature.internal.pdf.ByteSource source = new com.belvovio.signature.internal.pdf.ByteSource(imageBytes);
        RenderedElement rsz;
        try {
            ResourceCache resourceCache = new ResourceCache(loadContext.getResourceLoader(), loadContext.getTemplate());
            rsz = new SvgRootLoader(loadContext, source, loadContext.getBaseUri(), resourceCache).createViewport();
        } finally {
            source.close();
        }
        // The cast assumes the viewport's shape is a ClipGroup. The loaded size rectangle is
        // mapped onto the picture bounds so the drawing is stretched to the shape, and the outer
        // group clips to those same bounds.
        com.belvovio.signature.internal.pdf.ClipGroup cGrp = (com.belvovio.signature.internal.pdf.ClipGroup) rsz.getShape();
        com.belvovio.signature.internal.pdf.EmfPlusPoint bounds = this.picture.getTransform().getBounds();
        // The packed size keeps the width in its low 32 bits.
        cGrp.setTransform(com.belvovio.signature.internal.pdf.Matrix.mapRect(new com.belvovio.signature.internal.pdf.EmfPlusPoint(0.0f, 0.0f,
                Float.intBitsToFloat((int) rsz.getSize()),
                com.belvovio.signature.internal.pdf.PageSizeUtil.getHeight(rsz.getSize())), bounds));
        com.belvovio.signature.internal.pdf.ClipGroup result;
        (result = new com.belvovio.signature.internal.pdf.ClipGroup()).setClip(com.belvovio.signature.internal.pdf.EmfPlusPathData.fromRect(bounds));
        result.add(cGrp);
        return result;
    }

    /**
     * The inner group gets its own matrix for renderChild to multiply into. A null shape leaves
     * the image without a clip.
     */
    private static com.belvovio.signature.internal.pdf.ClipGroup wrapInGroup(ImageElement image, com.belvovio.signature.internal.pdf.EmfPlusPathData shape) {
        com.belvovio.signature.internal.pdf.ClipGroup foreground;
        (foreground = new com.belvovio.signature.internal.pdf.ClipGroup()).add(image);
        foreground.setTransform(new com.belvovio.signature.internal.pdf.Matrix());
        com.belvovio.signature.internal.pdf.ClipGroup result;
        (result = new com.belvovio.signature.internal.pdf.ClipGroup()).setClip(shape);
        result.add(foreground);
        return result;
    }

    private com.belvovio.signature.internal.pdf.EmfPlusPathData createShape(Dimensions container) throws Exception {
        SeriesContext trace = container.getSeriesContext();
        com.belvovio.signature.internal.pdf.EmfPlusPathData shape;
        // A geometry that yields no path makes this return null, which renderPicture keeps as a
        // null shape and skips.
        if ((shape = ShapeTransformer.buildShape(this.picture.getGeometry(), container)) == null) {
            return null;
        }
        // The blip's override flag is forced on only while the fill is created and is restored in
        // finally, so the blip keeps its prior setting even when createFill throws.
        boolean hypertextElement = this.picture.getBlip().isOverride();
        try {
            this.picture.getBlip().setOverride(true);
            shape.setFill(this.picture.getBlip().createFill(trace));
        } finally {
            this.picture.getBlip().setOverride(hypertextElement);
        }
        return shape;
    }

    private com.belvovio.signature.internal.pdf.ImageOptions2 getPictureContext() {
        // Assumes the picture's parent is a DrawingShape; any other parent throws
        // ClassCastException here.
        return ((DrawingShape) this.picture.getParentShape()).getImageData().getImageOptions();
    }
}
