/*
 * Produces image source strings for shapes and pairs each one with the view's content bounds and
 * canvas. A source comes either from encoding the shape's own image bytes or from rasterizing its
 * view. renderShape picks the path: paragraphs always rasterize, leaf drawings first consult a
 * per-instance cache keyed by rendering attributes and scaled size, and pictures may return an
 * external file source directly. rasterizeShape configures ImageSaveOptions from the FormatState
 * and hands the rendered bytes to an encoder from createEncoder. hasNonDefaultAttributes shares
 * the cache key's attribute filtering.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ByteSource;
import com.belvovio.signature.internal.pdf.ClipGroup;
import com.belvovio.signature.internal.pdf.EmfPlusPoint;
import com.belvovio.signature.internal.pdf.ImageHeaders;
import com.belvovio.signature.internal.pdf.ImageInfo;
import com.belvovio.signature.internal.pdf.ImageValidator;
import com.belvovio.signature.internal.pdf.PageSizeUtil;
import com.belvovio.signature.internal.pdf.StringHelper2;
import com.belvovio.signature.internal.pdf.UriUtils;

import java.util.HashMap;

final class ShapeImageRenderer {
    private ImageResourceWriter2 writer;
    /**
     * When true, a picture that only references a file source takes the normal encode or rasterize
     * path instead of returning its source name.
     */
    private boolean preserveSource;
    /**
     * Maps cache keys built in renderShape to encoded sources for the lifetime of this renderer,
     * so identical leaf shapes are encoded once.
     */
    private HashMap cache;

    ShapeImageRenderer(ImageResourceWriter2 writer, boolean preserveSource) {
        this.cache = new HashMap();
        this.writer = writer;
        this.preserveSource = preserveSource;
    }

    final RenderResult renderShape(ShapeBase shape, FormatState options) throws Exception {
        // Shape type -1 is handled as a Paragraph and is always rasterized with format 6 and
        // imageAvailable true, without caching.
        if (shape.getShapeType() == -1) {
            ImageEncoder encoder = this.createEncoder(shape, options.isHidden);
            Paragraph paragraph = (Paragraph) shape;
            ShapeWrapper4 view = paragraph.createView();
            String src = this.rasterizeShape(shape, view, 6, true, options, encoder);
            RenderResult result = new RenderResult(src, view.getContentBounds(), view.getCanvas());
            return result;
        } else {
            DrawingShape drawing = (DrawingShape) shape;
            ImageEncoder encoder = this.createEncoder(drawing, options.isHidden);
            // Bordered drawings are cloned with cloneNode(false), so stroke and image borders are
            // switched off on the copy used for rendering.
            if (ImageWriter3.isBordered(drawing)) {
                drawing = (DrawingShape) drawing.cloneNode(false);
                drawing.getStrokeFormat().setOn(false);
                if (drawing.getImageData() != null) {
                    drawing.getImageData().getBorders().clearFormatting();
                }
            }

            ShapeWrapper4 view = drawing.createView();
            ClipGroup canvas = view.getCanvas();
            EmfPlusPoint bounds = view.getContentBounds();
            String cachedSrc = null;
            String cacheKey = null;
            // Only shapes without child nodes get a cache key, so group shapes are never looked up
            // or stored.
            if (!drawing.hasChildNodes()) {
                // The cache key lists the rendering-relevant attributes and the scaled size.
                double scale = options.scale;
                ShapeDefaults attributes = drawing.getShapeAttributes();
                StringBuilder keyBuilder = new StringBuilder();

                // Each attribute not excluded by isSkippedAttribute is written as key=value plus a
                // space. Borders 4106 to 4109 are written only when visible, the boolean keys only
                // when true and key 4096 only when nonzero.
                for (int index = 0; index < attributes.getCount(); ++index) {
                    int key;
                    if (!isSkippedAttribute(key = attributes.getKey(index))) {
                        Object value = attributes.getValueAt(index);
                        if (key != 4106 && key != 4107 && key != 4108 && key != 4109) {
                            if (key != 508 && key != 443 && key != 441 && key != 442 && key != 317 && key != 318) {
                                if (key == 4096) {
                                    int intValue;
                                    if ((intValue = ((Integer) value).intValue()) != 0) {
                                        keyBuilder.append(key);
                                        keyBuilder.append('=');
                                        Adapters.appendValue(keyBuilder, Integer.valueOf(intValue));
                                        keyBuilder.append(' ');
                                    }
                                } else {
                                    // Image bytes are keyed by hashCode. For a byte array this is
                                    // the identity hash, so only the same array instance matches.
                                    if (key == 4102) {
                                        value = Integer.valueOf(value.hashCode());
                                    }

                                    keyBuilder.append(key);
                                    keyBuilder.append('=');
                                    Adapters.appendValue(keyBuilder, value);
                                    keyBuilder.append(' ');
                                }
                            } else {
                                boolean flag;
                                if (flag = ((Boolean) value).booleanValue()) {
                                    keyBuilder.append(key);
                                    keyBuilder.append(' ');
                                }
                            }
                        } else {
                            BorderAttribute border;
                            if ((border = (BorderAttribute) value).isVisible()) {
                                keyBuilder.append(key);
                                Adapters.appendText(keyBuilder, "={");
                                Adapters.appendValue(keyBuilder, Integer.valueOf(border.getLineStyle()));
                                keyBuilder.append(border.getLineWidthRaw());
                                Adapters.appendValue(keyBuilder, border.getColorValue());
                                keyBuilder.append(border.getDistanceRaw());
                                keyBuilder.append(border.getShadow());
                                keyBuilder.append(border.getArtFlag());
                                Adapters.appendText(keyBuilder, border.getArtName());
                                Adapters.appendText(keyBuilder, border.getArtDescription());
                                Adapters.appendText(keyBuilder, border.getArtTag());
                                Adapters.appendText(keyBuilder, "} ");
                            }
                        }
                    }
                }

                // The scaled size is appended so the same shape at another output size gets its
                // own entry.
                Adapters.appendText(keyBuilder, "W=");
                keyBuilder.append(Adapters.formatDouble(bounds.getWidth() * scale));
                Adapters.appendText(keyBuilder, " H=");
                keyBuilder.append(Adapters.formatDouble(bounds.getHeight() * scale));
                cacheKey = keyBuilder.toString();
                cachedSrc = (String) this.cache.get(cacheKey);
            }

            // A hit reuses the stored source but returns this call's bounds and canvas.
            if (cachedSrc != null) {
                return new RenderResult(cachedSrc, bounds, canvas);
            } else {
                boolean isPicture;
                if (isPicture = drawing.getShapeType() == 75 || drawing.getShapeType() == -2 || drawing.getShapeType() == 201) {
                    // A picture with no embedded bytes and a readable file-URI source name returns
                    // that name, skipping encoding and the cache, unless preserveSource is set.
                    if (!this.preserveSource && !drawing.hasChildNodes() && !ImageValidator.hasData(drawing.getImageData().getImageBytes()) && StringHelper2.isReadable(drawing.getImageData().getSourceFullName()) && UriUtils.isFileUri(drawing.getImageData().getSourceFullName())) {
                        return new RenderResult(drawing.getImageData().getSourceFullName(), bounds, canvas);
                    }
                }

                ImageBuffer buffer = new ImageBuffer();
                // Rasterizing starts on for shapes with children or rendering-relevant attributes;
                // the steps below only ever set it to true.
                buffer.rasterize = drawing.hasChildNodes();
                if (hasNonDefaultAttributes(drawing.getShapeAttributes())) {
                    buffer.rasterize = true;
                }

                // Non-picture shapes always rasterize. When exactly one descendant of node type 18
                // exists and it is an image, its format becomes the output format.
                if (drawing.getShapeType() != 75 && drawing.getShapeType() != -2 && drawing.getShapeType() != 201) {
                    buffer.rasterize = true;
                    NodeCollection2 children;
                    if ((children = drawing.createIterator(18, true)).getCount() == 1) {
                        DrawingShape child;
                        if ((child = (DrawingShape) children.getNode(0)).isImage() && child.getImageData() != null) {
                            buffer.format = child.getImageData().getImageFormat();
                        }
                    }
                } else {
                    // Embedded bytes decide the format. Without them and without a readable source
                    // name, the shape is rasterized. Otherwise raw bytes are loaded and their
                    // format is detected, or the format is reset if they hold no data.
                    if (ImageValidator.hasData(drawing.getImageData().getImageBytes())) {
                        buffer.format = ImageHeaders.detectFormat(drawing.getImageData().getImageBytes());
                    } else if (!StringHelper2.isReadable(drawing.getImageData().getSourceFullName())) {
                        buffer.rasterize = true;
                    } else {
                        buffer.rawBytes = drawing.getImageData().getRawBytes();
                        if (ImageValidator.hasData(buffer.rawBytes)) {
                            buffer.format = ImageHeaders.detectFormat(buffer.rawBytes);
                        } else {
                            buffer.resetFormat();
                        }
                    }

                    if (!buffer.rasterize) {
                        if (ImageHeaders.isUnsupportedFormat(buffer.format)) {
                            // An unsupported format is rasterized as format 6, unless
                            // options.lineIndex is 2; then the original bytes are kept and the
                            // format switch below decides.
                            if (options.lineIndex != 2) {
                                buffer.rasterize = true;
                                buffer.format = 6;
                            }
                        } else if (options.keepWithNext) {
                            byte[] imageBytes = buffer.rawBytes != null ? buffer.rawBytes : drawing.getImageData().getImageBytes();
                            ImageInfo info = ImageHeaders.readInfo(imageBytes, buffer.format);
                            long expectedSize = Adapters.computeSize(view.getContentSize(), options.scale, (double) options.indentLevel, (double) options.indentLevel);
                            if (expectedSize != info.getSize()) {
                                buffer.rasterize = true;
                            }
                        }
                    }

                    if (!buffer.rasterize && buffer.rawBytes == null) {
                        drawing.getImageData().getImageBytes();
                    }
                }

                // Formats 2, 3, 5, 6 and 7 are kept; 4 and every other value are reset.
                switch (buffer.format) {
                    case 2:
                    case 3:
                    case 5:
                    case 6:
                    case 7:
                        break;
                    case 4:
                    default:
                        buffer.resetFormat();
                }

                String src;
                if (!buffer.rasterize) {
                    byte[] bytes;
                    // Loaded raw bytes take precedence over the embedded image bytes.
                    if ((bytes = buffer.rawBytes) == null && drawing.getImageData() != null) {
                        bytes = drawing.getImageData().getImageBytes();
                    }

                    src = encoder.encode(bytes, 0, bytes.length, buffer.format, buffer.isImageAvailable());
                } else {
                    // Bytes loaded from the source are set on a clone under 4102, so the rebuilt
                    // view renders them.
                    if (buffer.rawBytes != null) {
                        drawing = (DrawingShape) drawing.cloneNode(false);
                        drawing.setShapeAttr(4102, buffer.rawBytes);
                        view = drawing.createView();
                    }

                    src = this.rasterizeShape(drawing, view, buffer.format, buffer.isImageAvailable(), options, encoder);
                }

                String renderedSrc = src;
                // Only keyed shapes are stored, under the key built before rendering.
                if (cacheKey != null) {
                    this.cache.put(cacheKey, renderedSrc);
                }

                return new RenderResult(renderedSrc, bounds, canvas);
            }
        }
    }

    /**
     * Encodes the given bytes without rasterizing, always with imageAvailable true; data must not
     * be null because its length is read.
     */
    final String encodeBytes(byte[] data, ShapeBase shape, int format, boolean useDataUri) throws Exception {
        ImageEncoder encoder = this.createEncoder(shape, useDataUri);
        String src = encoder.encode(data, 0, data.length, format, true);
        return src;
    }

    /**
     * true selects DataUriFontWriter and false TextDecoder, both sharing this renderer's writer.
     */
    private ImageEncoder createEncoder(ShapeBase shape, boolean useDataUri) {
        return (ImageEncoder) (useDataUri ? new DataUriFontWriter(shape, this.writer) : new TextDecoder(shape, this.writer));
    }

    /**
     * Throws for null options. Unsupported formats become 6, and format 5 becomes 6 when the
     * drawing's image data has transparent areas, after a warning goes to the owner's legacy
     * options handler if one exists.
     */
    private String rasterizeShape(ShapeBase shape, ShapeWrapper4 view, int format, boolean imageAvailable, FormatState options, ImageEncoder encoder) throws Exception {
        if (options == null) {
            throw new NullPointerException("options");
        } else {
            if (ImageHeaders.isUnsupportedFormat(format)) {
                format = 6;
            }

            if (format == 5 && shape instanceof DrawingShape) {
                DrawingShape drawing;
                if ((drawing = (DrawingShape) shape).getImageData() != null && drawing.getImageData().hasTransparentAreas()) {
                    IErrorHandler handler;
                    if ((handler = shape.getOwnerContainer().getLegacyOptions()) != null) {
                        String message = "JPEG images with transparent areas are not supported. The image is converted to PNG.";
                        handler.report(new WarningSources(65536, 8, message));
                    }

                    format = 6;
                }
            }

            ImageSaveOptions saveOptions;
            (saveOptions = new ImageSaveOptions(DocumentLoader2.getPrimaryCode(format))).setExportEmbeddedImages(format == 5);
            saveOptions.setResolution(options.indentLevel);
            saveOptions.setScale(options.scale);
            saveOptions.setUseAntiAliasing(options.isItalic);
            saveOptions.getOutputOptions().setRenderingMode(0);
            saveOptions.getOutputOptions().setEmulateRasterOperations(false);
            if (format == 5) {
                // A side shorter than 256 gets the highest JPEG quality.
                float minSide = Math.min(Float.intBitsToFloat((int) view.getContentSize()), PageSizeUtil.computeLimit(view.getContentSize()));
                // Example: sides 300 and 180 give a minimum of 180 and quality 100, while 300 and
                // 400 give 300 and quality 85.
                saveOptions.setJpegQuality(minSide < 256.0F ? 100 : 85);
            }

            ByteSource stream = new ByteSource();

            String src;
            try {
                view.writeTo(stream, saveOptions);
                stream.getLength();
                // The encoder receives the format mapped back from the save format actually used,
                // plus only the written length. The stream is closed even if rendering or encoding
                // throws.
                src = encoder.encode(stream.getBuffer(), 0, (int) stream.getLength(), DocumentLoader2.getReverseCode(saveOptions.getSaveFormat()), imageAvailable);
            } finally {
                stream.close();
            }

            return src;
        }
    }

    /**
     * Returns true at the first attribute that would add content to a cache key. A few more
     * general keys never count here, including 4102 and 4104, which ShapeImageAccessor uses for
     * image bytes and source name. An empty or all-default set returns false.
     */
    private static boolean hasNonDefaultAttributes(ShapeDefaults attributes) {
        for (int index = 0; index < attributes.getCount(); ++index) {
            int key;
            if (!isSkippedAttribute(key = attributes.getKey(index))) {
                Object value = attributes.getValueAt(index);
                if (key != 4106 && key != 4107 && key != 4108 && key != 4109) {
                    if (key != 508 && key != 443 && key != 441 && key != 442 && key != 317 && key != 318) {
                        if (key == 4096) {
                            int intValue;
                            if ((intValue = ((Integer) value).intValue()) != 0) {
                                return true;
                            }
                        } else if (key != 4155 && key != 4102 && key != 4104 && key != 260 && key != 261 && key != 446) {
                            return true;
                        }
                    } else {
                        boolean flag;
                        if (flag = ((Boolean) value).booleanValue()) {
                            return true;
                        }
                    }
                } else {
                    BorderAttribute border;
                    if ((border = (BorderAttribute) value).isVisible()) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Keys matched here are ignored both in cache keys and in the non-default attribute check.
     */
    private static boolean isSkippedAttribute(int attributeKey) {
        if (attributeKey >= 64 && attributeKey <= 127 || attributeKey == 128 || attributeKey == 267 || attributeKey == 319
                || attributeKey == 509 || attributeKey == 827 || attributeKey == 828 || attributeKey == 829
                || attributeKey == 830 || attributeKey == 772 || attributeKey >= 896 && attributeKey <= 914
                || attributeKey >= 919 && attributeKey <= 922 || attributeKey >= 937 && attributeKey <= 945
                || attributeKey >= 949 && attributeKey <= 959 || attributeKey == 4157 || attributeKey == 897
                || attributeKey == 4097 || attributeKey == 4098 || attributeKey == 4099 || attributeKey == 4103
                || attributeKey == 4112 || attributeKey == 4113 || attributeKey == 4114 || attributeKey == 4115
                || attributeKey == 4116 || attributeKey == 4117 || attributeKey == 4118 || attributeKey == 4119
                || attributeKey == 4120 || attributeKey == 4124 || attributeKey == 4129 || attributeKey == 4130
                || attributeKey == 4131 || attributeKey == 4132 || attributeKey == 4154 || attributeKey == 4155
                || attributeKey >= 4140 && attributeKey <= 4146) {
            return true;
        } else {
            return false;
        }
    }
}
