/*
 * Copies a drawing shape whose parent link is a picture fill, for a given layout context. For save
 * formats 50, 51 and 52, a picture with an outline or with image effects is handed whole to
 * ShapeUtils.convertShape. Otherwise a new DrawingShape is built from deep copies of the
 * original's shape and run attributes, its width or height may be rescaled, and its image bytes
 * are copied or reloaded from a link. The result is also kept in copiedShape, which each call
 * overwrites.
 */
package com.belvovio.signature.internal.fields;

final class ShapeCopier {
    private DrawingShape copiedShape;

    // Ratio of the original size to the size enlarged by both crop values.
    private static double computeScale(double traceScale, double scale, int cx, int cy) {
        double cropSum;
        // The two converted values are summed, and only a positive sum multiplies traceScale. The
        // result is scale divided by that product, or 1.0 when it is not positive. For example,
        // traceScale 100 and scale 50 give 0.5 with a zero sum and 0.25 with a sum of 2.
        if ((cropSum = UnitConverter2.fromEmu(cx) + UnitConverter2.fromEmu(cy)) > 0.0) {
            traceScale *= cropSum;
        }
        double result = 1.0;
        if (traceScale > 0.0) {
            result = scale / traceScale;
        }
        return result;
    }

    final DrawingShape copyShape(DrawingShape original, ShapeLayoutContext x) throws Exception {
        original.getMarkupLanguage();
        BlipFillData picture;
        // The parent link must be a BlipFillData; anything else throws ClassCastException.
        BlipFillData parentLink = picture = (BlipFillData) original.getParentLink();
        ShapeLayoutContext x2 = x;
        BlipFillData parentLink2 = parentLink;
        ShapeLayoutContext x3 = x2;
        boolean forceImageCopy;
        int saveFormat;
        // Only these three save formats can force conversion, triggered by an outline with at
        // least one entry or by a blip whose image has effects. All other formats always take the
        // copy path below.
        if ((saveFormat = x2.saveOptions.getSaveFormat()) == 50 || saveFormat == 51 || saveFormat == 52) {
            boolean outlineJoin;
            if ((parentLink2.getOutline() != null) && parentLink2.getOutline().getCount() > 0) {
                outlineJoin = true;
            } else {
                outlineJoin = false;
            }
            boolean hasTile;
            if ((parentLink2.getBlip() != null) && parentLink2.getBlip().getImage().getEffects().size() > 0) {
                hasTile = true;
            } else {
                hasTile = false;
            }

            if (outlineJoin || hasTile) {
                forceImageCopy = true;
            } else {
                forceImageCopy = false;
            }
        } else {
            forceImageCopy = false;
        }

        if (forceImageCopy) {
            return (DrawingShape) ShapeUtils.convertShape(original, x);
        }
        // The copy gets deep copies of the shape and run attributes, so later edits to it are not
        // made on the original's attribute stores.
        ShapeDefaults shapeDefaults = (ShapeDefaults) original.getShapeAttributes().deepCopy();
        this.copiedShape = new DrawingShape(original.getOwnerContainer());
        this.copiedShape.setShapeAttributes(shapeDefaults);
        this.copiedShape.setRoundedFlag(75);
        this.copiedShape.setRunAttributes((RunProperties2) original.getRunAttributesStore().deepCopy());
        ShapeCopier cp3 = this;
        // When attribute 446 is true, each axis gets a computeScale ratio from the copy's size,
        // attribute 260 or 261 and two wrapPolygon values. The axis with the larger ratio keeps
        // its size and the other is multiplied by smaller over larger. For example, 0.5 across and
        // 0.25 down halve the height, and equal ratios change nothing. The results go to
        // attributes 4131 and 4132.
        if ((Boolean) this.copiedShape.getShapeAttributes().getEffectiveValue(446)) {
            ShapeDefaults shapeDefaults2;
            int wrapPolygonBottom = (Integer) (shapeDefaults2 = cp3.copiedShape.getShapeAttributes()).getEffectiveValue(404);
            int wrapPolygonLeft = (Integer) shapeDefaults2.getEffectiveValue(401);
            int wrapPolygonRight = (Integer) shapeDefaults2.getEffectiveValue(403);
            int wrapPolygonTop = (Integer) shapeDefaults2.getEffectiveValue(402);
            double parsedWidth = ((Number) shapeDefaults2.getEffectiveValue(260)).doubleValue();
            double parsedHeight = ((Number) shapeDefaults2.getEffectiveValue(261)).doubleValue();
            double width = cp3.copiedShape.getWidth();
            double height = cp3.copiedShape.getHeight();
            double horizontalScale = computeScale(width, parsedWidth, wrapPolygonLeft, wrapPolygonRight);
            double verticalScale = computeScale(height, parsedHeight, wrapPolygonTop, wrapPolygonBottom);
            if (horizontalScale > verticalScale) {
                height = height * (verticalScale / horizontalScale);
            } else {
                width = width * (horizontalScale / verticalScale);
            }
            shapeDefaults2.setValue(4131, width);
            shapeDefaults2.setValue(4132, height);
        }
        if (original.getImageData().hasImageBytes()) {
            // Bytes that fail normalization are replaced by the fallback image, so a copy of a
            // shape that had image bytes still ends up with some.
            try {
                this.copiedShape.getImageData().setImageBytes(ImageHolder.normalizeImageBytes(original.getImageData().getImageBytes()));
            } catch (Exception e) {
                this.copiedShape.getImageData().setImageBytes(com.belvovio.signature.internal.pdf.ImageHeaders.getFallbackImageBytes());
            }
        }
        // A linked image is read again from its source. Null bytes leave the data as it is, and a
        // failure while setting them is reported as a warning through the owner's template error
        // handler instead of being thrown.
        if (this.copiedShape.getImageData().isLink()) {
            byte[] imageBytes = this.copiedShape.getImageData().readSourceBytes();
            DrawingShape dest = this.copiedShape;
            ErrorHandler errorHandler = x.owner.getTemplate();
            byte[] imageBytes2 = imageBytes;
            DrawingShape dest2 = dest;
            try {
                if (imageBytes2 != null) {
                    dest2.getImageData().setImageBytes(imageBytes2);
                }
            } catch (Exception ex) {
                ShapeUtils.warn(errorHandler, 65536, 2, com.belvovio.signature.internal.pdf.StringHelper.format("Some of DrawingML shape can not set image data loaded from specified link. {0}: {1}", "Detail message", ex.getMessage()));
            }
        }
        return this.copiedShape;
    }
}
