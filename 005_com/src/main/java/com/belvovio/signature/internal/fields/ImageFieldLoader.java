/*
 * Builds the result of an image field. A DrawingShape is created from the field's source name, its
 * size is set from the image header, and that size is fitted to the enclosing paragraph's frame
 * when there is one. The bytes are embedded only for unlinked sources. The shape is returned as a
 * one-node range inside a ValueFieldAction.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ImageHeaders;
import com.belvovio.signature.internal.pdf.ImageInfo;
import com.belvovio.signature.internal.pdf.StringHelper2;

final class ImageFieldLoader {
    private Field2 context;
    private LinkedSource source;

    static FieldAction create(Field2 field) throws Exception {
        // The field must also implement LinkedSource, or the cast throws.
        ImageFieldLoader thisLoader = new ImageFieldLoader(field, (LinkedSource)field);
        if (!StringHelper2.isNotNullOrEmpty(thisLoader.source.getSourceFullName())) {
            return new BoldTextAction(thisLoader.context, "Error! Filename not specified.");
        }
        // The shape starts at 216 by 216. That size is kept when no bytes load and the source is
        // linked.
        DrawingShape shape = new DrawingShape(thisLoader.context.getDocument12().getOwnerContainer(), 75);
        shape.setWidthValue(216.0);
        shape.setHeightValue(216.0);
        shape.setWrapType(0);
        shape.getImageData().setSourceFullName(thisLoader.source.getSourceFullName());
        byte[] imageBytes = shape.getImageData().loadImageBytes();
        if (imageBytes != null) {
            // The native size is read from the image header, in points, and is then fitted against
            // the frame.
            ImageInfo imageInfo = ImageHeaders.readImageInfo(imageBytes);
            ImageSize imageSize = new ImageSize(imageInfo.getWidthPoints(), imageInfo.getHeightPoints());
            Paragraph2 paragraph = thisLoader.context.getDocument12().getParentParagraph();
            ElementContext pAttrs = paragraph.getParaAttrs();
            if (pAttrs.hasFrame()) {
                // When attribute 1310 is present, the frame bounds the width. In mode 1 it also
                // bounds the height.
                if (pAttrs.hasAttr(1310)) {
                    switch (pAttrs.getFrameMode()) {
                        case 0: 
                        case 2: {
                            // Frame sizes are divided by 20 to compare them with point sizes.
                            // Example: a 400 by 300 image with frame width 4000 gives a limit of
                            // 200, so it is scaled by 0.5 to 200 by 150. A width equal to the
                            // limit scales by 1.
                            double pageWidth = (double)pAttrs.getFrameWidth() / 20.0;
                            imageSize = imageSize.getWidth() < pageWidth ? imageSize : imageSize.scale(pageWidth / imageSize.getWidth());
                            break;
                        }
                        case 1: {
                            double pageWidth = (double)pAttrs.getFrameWidth() / 20.0;
                            double pageHeight = (double)pAttrs.getFrameHeight() / 20.0;
                            // The smaller of the two ratios is used, so the image fits both limits
                            // while keeping its aspect ratio.
                            imageSize = imageSize.getWidth() >= pageWidth || imageSize.getHeight() >= pageHeight ? imageSize.scale(Math.min(pageWidth / imageSize.getWidth(), pageHeight / imageSize.getHeight())) : imageSize;
                            break;
                        }
                        default: {
                            throw new IllegalArgumentException();
                        }
                    }
                } else {
                    // Without attribute 1310, modes 0 and 2 leave the size unchanged, and mode 1
                    // bounds only the height.
                    switch (pAttrs.getFrameMode()) {
                        case 0: 
                        case 2: {
                            break;
                        }
                        case 1: {
                            double pageHeight = (double)pAttrs.getFrameHeight() / 20.0;
                            imageSize = imageSize.getHeight() < pageHeight ? imageSize : imageSize.scale(pageHeight / imageSize.getHeight());
                            break;
                        }
                        default: {
                            // Any other frame mode throws IllegalArgumentException.
                            throw new IllegalArgumentException();
                        }
                    }
                }
            }
            shape.setWidthValue(imageSize.getWidth());
            shape.setHeightValue(imageSize.getHeight());
            // Linked images keep only the source name; unlinked images embed the bytes.
            if (!thisLoader.source.isLinked()) {
                shape.getImageData().setImageBytes(imageBytes);
            }
        } else if (!thisLoader.source.isLinked()) {
            return new BoldTextAction(thisLoader.context, "Error! Filename not specified.");
        }
        return new ValueFieldAction(thisLoader.context, new ContextReaderFactory(new BarcodeResult(shape, shape)));
    }

    private ImageFieldLoader(Field2 field, LinkedSource source) {
        this.context = field;
        this.source = source;
    }

    /**
     * An immutable size. scale applies one ratio to both sides, so the aspect ratio is kept.
     */
    static final class ImageSize {
        private double width;
        private double height;

        public ImageSize(double width, double height) {
            this.width = width;
            this.height = height;
        }

        public final double getWidth() {
            return this.width;
        }

        public final double getHeight() {
            return this.height;
        }

        public final ImageSize scale(double scaleRatio) {
            return new ImageSize(this.width * scaleRatio, this.height * scaleRatio);
        }
    }
}
