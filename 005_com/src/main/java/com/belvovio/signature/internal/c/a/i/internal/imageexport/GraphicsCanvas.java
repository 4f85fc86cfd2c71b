package com.belvovio.signature.internal.c.a.i.internal.imageexport;

import com.belvovio.signature.internal.drawing.Composer;
import com.belvovio.signature.internal.drawing.ImageDataSource;
import com.belvovio.signature.internal.drawing.PixelWriter;
import com.belvovio.signature.internal.drawing.Point2;
import com.belvovio.signature.internal.drawing.RasterImage3;
import com.belvovio.signature.internal.drawing.RawDataSettings;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.drawing.Size;
import com.belvovio.signature.internal.fileformats.psd.PsdImage;
import com.belvovio.signature.internal.fileformats.psd.layers.ChannelImageData;
import com.belvovio.signature.internal.fileformats.psd.layers.PsdLayer;
import com.belvovio.signature.internal.fileformats.psd.layers.TaggedBlock;
import com.belvovio.signature.internal.fileformats.psd.layers.TextLayer;
import com.belvovio.signature.internal.common.api.imaging.fileformats.psd.layers.layerresources.EffectsResource;
import com.belvovio.signature.internal.c.a.i.internal.Exceptions.DisposedException;
import com.belvovio.signature.internal.c.a.i.internal.blending.BlendMode;
import com.belvovio.signature.internal.c.a.i.internal.bytes.ArrayAllocator;
import com.belvovio.signature.internal.c.a.i.internal.bytes.Painter;
import com.belvovio.signature.internal.c.a.i.internal.bytes.RegionTiler;
import com.belvovio.signature.internal.c.a.i.internal.cache.CachedImage;
import com.belvovio.signature.internal.c.a.i.internal.conversion.TypeHelper;
import com.belvovio.signature.internal.c.a.i.internal.diagnostics.Check;
import com.belvovio.signature.internal.environment.MathUtils;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.c.a.i.internal.layout.TextLayerRenderer;
import com.belvovio.signature.internal.c.a.i.internal.psdlayer.DecoderRegistry;
import com.belvovio.signature.internal.c.a.i.internal.psdlayer.LayerBounds;
import com.belvovio.signature.internal.c.a.i.internal.psdlayerio.PsdHeader;

public final class GraphicsCanvas {
    // Draws the source colour over the destination, scaling the source alpha by blendLevel.
    public static int blendColor(int dstArgb, int srcArgb, float blendLevel) {
        byte alphaDst = (byte) ((dstArgb >> 24) & 0xff);
        if ((alphaDst & 0xff) == 0) {
            return srcArgb;
        }

        byte alphaSrc = TypeHelper.toByte((srcArgb >> 24 & 0xff) * blendLevel);
        if ((alphaSrc & 0xff) == 0) {
            return dstArgb;
        }

        byte finalAlpha = MathUtils.combineAlpha(alphaDst, alphaSrc);

        byte redDst = (byte) ((dstArgb >> 16) & 0xff);
        byte greenDst = (byte) ((dstArgb >> 8) & 0xff);
        byte blueDst = (byte) ((dstArgb) & 0xff);

        byte redSrc = (byte) ((srcArgb >> 16) & 0xff);
        byte greenSrc = (byte) ((srcArgb >> 8) & 0xff);
        byte blueSrc = (byte) ((srcArgb) & 0xff);

        float src = (alphaSrc & 0xff) / 255.0f;

        byte finalRed = TypeHelper.toByte(((redDst & 0xff) * (1 - src)) + ((redSrc & 0xff) * src));
        byte finalGreen = TypeHelper.toByte(((greenDst & 0xff) * (1 - src)) + ((greenSrc & 0xff) * src));
        byte finalBlue = TypeHelper.toByte(((blueDst & 0xff) * (1 - src)) + ((blueSrc & 0xff) * src));

        return ((finalAlpha & 0xff) << 24)
                | ((finalRed & 0xff) << 16)
                | ((finalGreen & 0xff) << 8)
                | ((finalBlue) & 0xff);
    }

    public static class LayerPainter implements Composer {
        private PsdLayer layer;
        private PsdImage document;
        private Composer fallbackRenderer;
        private PixelWriter sink;
        private RawDataSettings cache;

        public LayerPainter(PsdImage document, Composer fallbackRenderer) {
            this.document = document;
            this.fallbackRenderer = fallbackRenderer;
            synchronized (this.document.getLockObject()) {
                PsdLayer[] layers = document.getLayers();
                if (layers.length > 0) {
                    this.layer = layers[0];
                    if (this.layer.getWidth() == 0 && this.layer.getHeight() == 0 && layers.length > 1) {
                        this.layer = layers[1];
                    }
                }
            }
        }

        public LayerPainter(PsdImage document, PixelWriter sink, RawDataSettings cache) {
            this.document = document;
            this.sink = sink;
            this.cache = cache;
            synchronized (this.document.getLockObject()) {
                PsdLayer[] layers = document.getLayers();
                if (layers != null && layers.length > 0) {
                    this.layer = layers[0];
                    if (this.layer.getWidth() == 0 && this.layer.getHeight() == 0 && layers.length > 1) {
                        this.layer = layers[1];
                    }
                }
            }
        }

        @Override
        public void process(Rectangle2 clip, int[] destBuffer1D, Point2 p0, Point2 p1) {
            synchronized (document.getLockObject()) {
                synchronized (document.lockObject) {
                    PsdLayer[] layers = document.getLayers();

                    for (int i = 0; i < layers.length; i++) {
                        PsdLayer layer = layers[i];
                        if (layer.isVisible() && layer.isVisibleInGroup() && layer.getWidth() > 0
                                && layer.getHeight() > 0) {
                            // only layers with the "norm" blend mode key are drawn
                            if (layer.getBlendModeKey() != 0x6e6f726dL) {
                                continue;
                            }
                            TextLayer textLayer = TypeHelper.castAs(layer, TextLayer.class);
                            PsdHeader header = document.getHeader();

                            if (textLayer == null) {
                                Rectangle2 rect = Rectangle2.intersect(
                                        new Rectangle2(layer.getLeft(), layer.getTop(), layer.getWidth(), layer.getHeight()),
                                        new Rectangle2(0, 0, header.getWidth(), header.getHeight()));
                                Rectangle2 rect2 = Rectangle2.intersect(rect, clip);
                                if (rect2.isValid()) {
                                    LayerCompositor child = new LayerCompositor(layer, rect2, p0, clip, destBuffer1D);
                                    int xOff = MathUtils.min(0, layer.getLeft());
                                    int yOff = MathUtils.min(0, layer.getTop());
                                    Rectangle2 area = new Rectangle2(
                                            rect2.getX() - rect.getX() - xOff,
                                            rect2.getY() - rect.getY() - yOff,
                                            rect2.getWidth(),
                                            rect2.getHeight());
                                    if (fallbackRenderer != null) {
                                        layer.loadArgbPixels(area, (Composer) child);
                                    } else {
                                        layer.loadRawData(area, cache, sink);
                                    }
                                }
                            } else {
                                String text = textLayer.getInnerText();
                                if (!StringHelper.isNullOrEmpty(StringHelper.trim(text))
                                        && StringHelper.split(text, '\r', '\u0003').length != 0) {
                                    CachedImage renderedText = textLayer.getTextData();
                                    boolean failedToRender = true;
                                    try {
                                        if (renderedText == null) {
                                            TextLayerRenderer tlr = new TextLayerRenderer(textLayer);
                                            renderedText = tlr.render(false);
                                            textLayer.setTextData(renderedText);
                                        }
                                        Rectangle2 rect = Rectangle2.intersect(
                                                new Rectangle2(textLayer.getLeft(), textLayer.getTop(), renderedText.getWidth(),
                                                        renderedText.getHeight()),
                                                new Rectangle2(0, 0, header.getWidth(), header.getHeight()));
                                        Rectangle2 rect2 = Rectangle2.intersect(rect, clip);
                                        if (rect2.isValid()) {
                                            Rectangle2 area = new Rectangle2(
                                                    rect2.getX() - rect.getX() + (textLayer.getLeft() < 0 ? -textLayer.getLeft() : 0),
                                                    rect2.getY() - rect.getY() + (textLayer.getTop() < 0 ? -textLayer.getTop() : 0),
                                                    rect2.getWidth(),
                                                    rect2.getHeight());
                                            Rectangle2 backgroundBounds = new Rectangle2(p0, new Size(p1.getX() - p0.getX(),
                                                    p1.getY() - p0.getY()));
                                            LayerCompositor child2 = new LayerCompositor(renderedText, textLayer,
                                                    TextLayerRenderer.defaultArgb, destBuffer1D, backgroundBounds);
                                            renderedText.loadArgbPixels(area, (Composer) child2);
                                        }
                                        failedToRender = false;
                                    } finally {
                                        if (failedToRender) {
                                            textLayer.setTextData((CachedImage) null);
                                            if (renderedText != null) {
                                                try {
                                                    renderedText.dispose();
                                                } catch (DisposedException e) {
                                                    Check.handleException(e);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    if (fallbackRenderer != null) {
                        fallbackRenderer.process(clip, destBuffer1D, p0, p1);
                    }
                }
            }
        }
    }

    public static class RegionRenderer implements Painter {
        private Composer fallbackRenderer;
        private PixelWriter sink;
        private Rectangle2 bounds = new Rectangle2();
        private PsdImage document;
        private RawDataSettings cache;

        public RegionRenderer(PsdImage document, Rectangle2 bounds, Composer fallbackRenderer) {
            bounds.copyTo(this.bounds);
            this.fallbackRenderer = fallbackRenderer;
            this.document = document;
        }

        public RegionRenderer(PsdImage document, Rectangle2 bounds, PixelWriter sink, RawDataSettings cache) {
            bounds.copyTo(this.bounds);
            this.sink = sink;
            this.document = document;
            this.cache = cache;
        }

        @Override
        public void draw(Rectangle2 area) {
            Rectangle2 imageBounds = Rectangle2.intersect(bounds.copy(), area.copy()).copy();
            if (!imageBounds.isEmpty() && document.getLayers() != null && document.getLayers().length > 0) {
                LayerPainter renderer;
                if (fallbackRenderer != null) {
                    renderer = new LayerPainter(document, fallbackRenderer);
                } else {
                    renderer = new LayerPainter(document, sink, cache);
                }

                int[] data = ArrayAllocator.allocateInts(area.getWidth() * area.getHeight());
                renderer.process(imageBounds.copy(), data, imageBounds.getLocation().copy(),
                        new Point2(imageBounds.getRight(), imageBounds.getBottom()));
            }
        }
    }

    public static class PsdRenderSource implements ImageDataSource {
        private PsdImage document;
        private RawDataSettings cache = new RawDataSettings();

        public PsdRenderSource(PsdImage document) {
            this.document = document;
        }

        @Override
        public boolean isRawDataAvailable() {
            return document.getHeader().getColorMode() == 4;
        }

        @Override
        public RawDataSettings createRawDataSettings() {
            return cache;
        }

        @Override
        public void loadArgbPixels(Rectangle2 bounds, Composer composer) {
            synchronized (document.getLockObject()) {
                try {
                    RegionTiler.processArea(bounds, new RegionRenderer(document, bounds, composer));
                } finally {
                    // release the text images rendered while drawing
                    PsdLayer[] layers = document.getLayersLocked();
                    for (PsdLayer layer : layers) {
                        TextLayer textLayer = TypeHelper.castAs(layer, TextLayer.class);
                        if (textLayer != null && textLayer.getTextData() != null) {
                            textLayer.getTextData().dispose();
                            textLayer.setTextData((CachedImage) null);
                        }
                    }
                }
            }
        }

        @Override
        public void loadRawData(Rectangle2 bounds, RawDataSettings dataSettings, PixelWriter pixelWriter) {
            cache = dataSettings;
            RegionTiler.processArea(bounds, new RegionRenderer(document, bounds, pixelWriter, dataSettings));
        }
    }

    public static class LayerCompositor implements Composer {
        private PsdLayer layer;
        private RasterImage3 parent;
        private int transparentColor;
        private int[] pixels;
        private Rectangle2 bounds = new Rectangle2();
        private ChannelImageData[] channels;
        private Point2 offset = new Point2();
        private Rectangle2 targetBounds = new Rectangle2();

        public LayerCompositor(RasterImage3 parent, PsdLayer layer, int transparentColor, int[] pixels,
                               Rectangle2 rect) {
            this.parent = parent;
            this.layer = layer;
            this.transparentColor = transparentColor;
            setPixels(pixels);
            rect.copyTo(this.bounds);
        }

        public LayerCompositor(PsdLayer layer, Rectangle2 bounds, Point2 offset, Rectangle2 clip, int[] destination) {
            this.layer = layer;
            bounds.copyTo(this.bounds);
            this.pixels = destination;
            offset.copyTo(this.offset);
            clip.copyTo(this.targetBounds);
        }

        public ChannelImageData[] getChannels() {
            return channels;
        }

        public int[] getPixels() {
            return pixels;
        }

        public void setPixels(int[] pixels) {
            this.pixels = pixels;
        }

        @Override
        public void process(Rectangle2 rectangle2, int[] data1D, Point2 point2, Point2 point1) {
            Rectangle2 ranges = Rectangle2.getEmpty().copy();
            if (layer.getBlendingRanges() != null) {
                ranges = new Rectangle2(layer.getBlendingRanges().getLeft(), layer.getBlendingRanges().getTop(),
                        layer.getBlendingRanges().getRight() - layer.getBlendingRanges().getLeft(),
                        layer.getBlendingRanges().getBottom() - layer.getBlendingRanges().getTop());
            }

            if (layer.getBlendingRanges() != null && layer.getBlendingRanges().getFlags() == 4) {
                ranges = new Rectangle2(layer.getBlendingRanges().getLeft(), layer.getBlendingRanges().getTop(),
                        layer.getBlendingRanges().getRight() - layer.getBlendingRanges().getLeft(),
                        layer.getBlendingRanges().getBottom() - layer.getBlendingRanges().getTop());
            }

            byte layerOpacity = layer.getOpacity();
            float bf = (layerOpacity & 0xff) / 255.0f;
            if (this.parent != null) {
                int bytesPerPixel = 0;
                Rectangle2 clip = Rectangle2.intersect(
                        new Rectangle2(point2.copy(), new Size(point1.getX() - point2.getX(),
                                point1.getY() - point2.getY())),
                        rectangle2.copy()).copy();


                if (getChannels() == null && (layer.getOpacity() & 0xff) > 0) {
                    int srcPos = 0;

                    clip.setX(clip.getX() + layer.getLeft());
                    clip.setY(clip.getY() + layer.getTop());
                    clip.intersectWith(
                            new Rectangle2(0, 0, layer.getSettings().getWidth(), layer.getSettings().getHeight()));
                    clip.intersectWith(this.bounds.copy());

                    int srcScanWidth = point1.getX() - point2.getX();
                    if (layer.getLeft() < 0) {
                        point2.setX(point2.getX() + layer.getLeft());
                    }
                    if (layer.getTop() < 0) {
                        point2.setY(point2.getY() + layer.getTop());
                    }

                    int dy = MathUtils.max(0, layer.getTop() + point2.getY() - this.bounds.getY());
                    int sourceXY = (clip.getLeft() + point2.getX());
                    int destPos = MathUtils.max(0, ((dy * this.bounds.getWidth()) + sourceXY));

                    if (Rectangle2.areEqual(ranges, Rectangle2.getEmpty())) {
                        for (int j = 0; j < clip.getHeight(); j++) {
                            for (int i = 0; i < clip.getWidth(); i++) {
                                int sourcePixel = data1D[j * srcScanWidth + i];

                                if (sourcePixel != this.transparentColor) {
                                    this.pixels[destPos + (this.bounds.getWidth() * j) + i] = blendColor(
                                            this.pixels[destPos + (this.bounds.getWidth() * j) + i],
                                            sourcePixel,
                                            bf);
                                }
                            }
                        }
                    } else {
                        for (int j = 0; j < clip.getHeight(); j++) {
                            for (int i = 0; i < clip.getWidth(); i++) {
                                int sourcePixel = data1D[j * srcScanWidth + i];

                                if (sourcePixel != this.transparentColor) {
                                    if (!ranges.contains(i + clip.getX(), j + clip.getY())) {
                                        if ((layerOpacity & 0xff) < 255) {
                                            sourcePixel = (((TypeHelper.toByte((sourcePixel >> 24 & 0xFF) * bf)
                                                    & 0xff) << 24) | (sourcePixel & 0x00ffffff));
                                        }

                                        this.pixels[destPos + (this.bounds.getWidth() * j) + i] = sourcePixel;
                                    }
                                }
                            }
                        }
                    }

                } else if (getChannels() != null)

                {

                    ChannelImageData[] channels = getChannels();

                    byte[] alpha = channels[0].getData();
                    byte[] red = channels[1].getData();
                    byte[] green = channels[2].getData();
                    byte[] blue = channels[3].getData();


                    int startIndex = clip.getLeft() + clip.getTop() * layer.getWidth();
                    int endIndex = clip.getRight() + clip.getBottom() * layer.getWidth();

                    if (endIndex > layer.getWidth() * layer.getHeight()) {
                        endIndex = layer.getWidth() * layer.getHeight();
                    }

                    int srcStart = 0;


                    for (int i = startIndex; i < endIndex; i++) {
                        red[i] = (byte) ((data1D[srcStart] >> 16) & 0xff);
                        green[i] = (byte) ((data1D[srcStart] >> 8) & 0xff);
                        blue[i] = (byte) ((data1D[srcStart]) & 0xff);
                        alpha[i] = (byte) ((data1D[srcStart++] >> 24) & 0xff);

                    }

                    layer.setChannels(channels);
                    layer.refresh();

                    layer.saveArgbPixels(clip.copy(), data1D);
                }
            } else {
                if ((layer.getOpacity() & 0xff) > 0) {
                    int[][] argb = {data1D};
                    long[][] mergedEffectPixels = {null};
                    boolean[] allSource = {true};
                    prepareLayer(argb, rectangle2.copy(), point2.copy(), point1.copy(), (PsdLayer) this.layer,
                            mergedEffectPixels, allSource);

                    int[] argbData = argb[0];
                    long[] effectsImage = mergedEffectPixels[0];
                    boolean fastRender = allSource[0];
                    int top = 0;
                    if (offset.getY() > 0 && rectangle2.getHeight() >= offset.getY() + point2.getY() + bounds.getHeight()) {
                        top += offset.getY() + point2.getY();
                    }

                    int left = 0;
                    if (offset.getX() > 0 && rectangle2.getWidth() >= offset.getX() + point2.getX() + bounds.getWidth()) {
                        left += offset.getX() + point2.getX();
                    }

                    int effectsTop = 0;
                    int effectsLeft = this.bounds.getX() - left;
                    if (targetBounds.getWidth() >= effectsLeft + this.bounds.getWidth()) {
                        effectsTop += effectsLeft;
                    }

                    int effectsTopL = (this.bounds.getY() - top) * targetBounds.getWidth();
                    if (targetBounds.getHeight() >= this.bounds.getY() - top + this.bounds.getHeight()) {
                        effectsTop += effectsTopL;
                    }
                    int pos1 = effectsTop;


                    if (Rectangle2.areEqual(ranges, Rectangle2.getEmpty())) {
                        for (int j = 0; j < this.bounds.getHeight(); j++) {
                            for (int i = 0; i < this.bounds.getWidth(); i++) {
                                int sourcePixel = argbData[j * this.bounds.getWidth() + i];
                                this.pixels[effectsTop + i] = blendColor(this.pixels[effectsTop + i], sourcePixel, bf);
                            }

                            effectsTop += targetBounds.getWidth();
                        }
                    } else {
                        int width = layer.getBlendingRanges().getRight() - layer.getBlendingRanges().getLeft();
                        boolean flag = (layer.getBlendingRanges().getFlags() & 8) == 8;

                        for (int j = 0; j < this.bounds.getHeight(); j++) {
                            for (int i = 0; i < this.bounds.getWidth(); i++) {
                                int sourcePixel = argbData[j * this.bounds.getWidth() + i];

                                if (ranges.contains(i + this.bounds.getX(), j + this.bounds.getY())) {
                                    int colorRangeValue = layer.getBlendingRanges().getImageData()[
                                            ((j + this.bounds.getY()) - layer.getBlendingRanges().getTop()) * width +
                                                    i + this.bounds.getX() - layer.getBlendingRanges().getLeft()];
                                    if ((colorRangeValue & 0xff) > 0 && (colorRangeValue & 0xff) <= 0xff) {
                                        this.pixels[effectsTop + i] = blendColor(this.pixels[effectsTop + i], sourcePixel, bf);
                                    }
                                } else {
                                    this.pixels[effectsTop + i] = blendColor(this.pixels[effectsTop + i], sourcePixel, bf);
                                }
                            }

                            effectsTop += targetBounds.getWidth();
                        }
                    }

                    if (effectsImage != null) {
                        if (!fastRender) {
                            for (int i = 0; i < effectsImage.length; i++) {
                                int ca = (int) (effectsImage[i] & 0xFFFFFFFFL);
                                this.pixels[i] = blendColor(this.pixels[i], ca, bf);
                            }
                        } else {
                            for (int j = 0; j < this.bounds.getHeight(); j++) {
                                for (int i = 0; i < this.bounds.getWidth(); i++) {
                                    int ca = (int) (effectsImage[j * this.bounds.getWidth() + i] & 0xFFFFFFFFL);
                                    this.pixels[pos1 + i] = blendColor(this.pixels[pos1 + i], ca, bf);
                                }

                                pos1 += targetBounds.getWidth();
                            }
                        }
                    }
                }
            }
        }

        private void prepareLayer(int[][] argb, Rectangle2 sourceRect, Point2 resultOrigin, Point2 point,
                                  PsdLayer layer, long[][] mergedEffectPixels, boolean[] allSource) {
            TaggedBlock[] resources = this.layer.getResources();
            boolean hasEffectsLayer = false;
            EffectsResource efl = null;
            allSource[0] = true;
            mergedEffectPixels[0] = null;
            for (int i1 = 0; i1 < resources.length; i1++) {
                EffectsResource ef = TypeHelper.castAs(resources[i1],
                        EffectsResource.class);
                if (ef != null) {
                    hasEffectsLayer = ef.isActive();
                    efl = ef;
                }
            }

            if (!hasEffectsLayer) {
                return;
            }

            efl.attachTo(layer);
            applyEffects(argb, efl, sourceRect.copy(), resultOrigin.copy(), point.copy(), layer);
            if ((layer.getOpacity() & 0xFF) <= 0 || layer.getWidth() <= 0 || layer.getHeight() <= 0) {
                mergedEffectPixels[0] = efl.getPixelData();
                return;
            }

            LayerBounds bounds = new LayerBounds(this.layer, sourceRect.copy());
            bounds.setRowLengths(argb[0]);
            PsdImage img = (PsdImage) layer.getContainer();
            efl.addBounds(bounds);
            allSource[0] = efl.getEffects().size() == 0;
            BlendMode bm = DecoderRegistry.getDecoder(efl.getBlendMode());
            if (bm != null) {
                int effColor = efl.getBlendColor().toArgb();
                if (allSource[0]) {
                    for (int i2 = 0; i2 < argb[0].length; i2++) {
                        argb[0][i2] = BlendMode.blendWithOpacity(argb[0][i2], effColor,
                                (float) efl.getOpacity());
                    }
                    // the blend colour went straight into the layer pixels, so no effect pixels are returned
                    return;
                } else {

                    for (int i2 = 0; i2 < efl.getPixelData().length; i2++) {
                        int b = ((int) (efl.getPixelData()[i2] & 0xFFFFFFFFL) >> 24)
                                * TypeHelper.toInt(efl.getOpacity()) >> 8;
                        efl.getPixelData()[i2] = (bm.blend(
                                (int) (efl.getPixelData()[i2] & 0xFFFFFFFFL),
                                effColor, (byte) b)) & 0xFFFFFFFFL;
                    }
                }
            }

            mergedEffectPixels[0] = efl.getPixelData();
        }

        private void applyEffects(int[][] argb, EffectsResource efl, Rectangle2 bounds,
                                  Point2 resultPoint, Point2 point, PsdLayer layer) {
            int n = efl.getEffects().size();
            for (int i1 = 0; i1 < n; i1++) {
                switch (efl.getEffects().get_Item(i1).getChannelCount()) {
                    case 0:
                        efl.getEffects().get_Item(i1).renderEffect(argb, efl, bounds.copy(), resultPoint.copy(),
                                point.copy(), layer);
                        addEffectFromResource(layer, efl, i1);
                        break;
                }
            }
        }

        private void addEffectFromResource(PsdLayer layer, EffectsResource efl, int index) {
            if ((efl.getOpacities()[index] & 0xFF) == 0) {
                return;
            }

            LayerBounds bounds = new LayerBounds();
            bounds.setLeft(efl.getLeftOffsets()[index] + layer.getLeft());
            bounds.setRight(efl.getRightOffsets()[index] + layer.getRight());
            bounds.setTop(efl.getTopOffsets()[index] + layer.getTop());
            bounds.setBottom(efl.getBottomOffsets()[index] + layer.getBottom());
            bounds.setWidth(efl.getWidths()[index]);
            bounds.setHeight(efl.getHeights()[index]);
            bounds.setOpacity(efl.getOpacities()[index]);
            bounds.setBlendModeKey(efl.getBlendModeKeys()[index]);
            bounds.setRowLengths(efl.getRowLengths()[index]);
            efl.addBounds(bounds);
        }
    }
}
