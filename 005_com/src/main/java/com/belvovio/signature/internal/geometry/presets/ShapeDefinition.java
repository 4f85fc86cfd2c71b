package com.belvovio.signature.internal.geometry.presets;

import java.util.Iterator;

import com.belvovio.signature.internal.chart.layout.Copyable;
import com.belvovio.signature.internal.core.api.shared.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.api.shared.collections.Generic.GenericSource;
import com.belvovio.signature.internal.core.api.shared.collections.Generic.IEnumerator;
import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.core.api.shared.impl.util.NameTable;
import com.belvovio.signature.internal.core.api.shared.impl.util.TypeHelper;
import com.belvovio.signature.internal.core.api.shared.ms.System.Disposable;
import com.belvovio.signature.internal.core.api.shared.ms.System.MathUtils;
import com.belvovio.signature.internal.core.api.shared.ms.System.SystemArray;

public abstract class ShapeDefinition extends PropertyHost implements Copyable {
    private ShapeFrame transform;

    final ShapeFrame getTransform() {
        return this.transform;
    }

    public final void setTransform(ShapeFrame value) {
        if (this.transform != value) {
            if (value == null) {
                throw new ArgumentNullException2("value");
            }

            this.transform = value.copy();
        }
    }

    public abstract int getShapeType();

    public static ShapeDefinition forType(int type) {
        switch (type) {
            case 0:
                return new EmptyPathShapeGeometry();
            case 1:
                return new TriangleShape2();
            case 2:
                return new SingleAdjustGeometry();
            case 3:
                return new TriangleGeometry2();
            case 4:
                return new QuadrilateralGeometry();
            case 5:
                return new PresetShape5();
            case 6:
                return new PresetShape6();
            case 7:
                return new PositiveTabShape();
            case 8:
                return new NegativeTabShape();
            case 9:
                return new RingShapeGeometry();
            case 10:
                return new ArcShapeDefinition();
            case 11:
                return new PresetShape11();
            case 12:
                return new MoonShapeDefinition();
            case 13:
                return new DualAdjustShape();
            case 14:
                return new PresetShape14();
            case 15:
                return new PresetShape15();
            case 16:
                return new CurvedArrowGeometry();
            case 17:
                return new PresetShape17();
            case 18:
                return new PresetShape18();
            case 19:
                return new FoldedCornerShape2();
            case 20:
                return new PieShape();
            case 21:
                return new ArcPresetGeometry();
            case 22:
                return new TwoAdjustShapeLayoutA();
            case 23:
                return new ChordShape();
            case 24:
                return new TwoAdjustShapeLayoutB();
            case 25:
                return new TriangleGeometry();
            case 26:
                return new PresetShape26();
            case 27:
                return new BevelGeometry2();
            case 28:
                return new PresetShape28();
            case 29:
                return new ParallelogramGeometry();
            case 30:
                return new PresetShape30();
            case 31:
                return new PresetShape31();
            case 32:
                return new PresetShape32();
            case 33:
                return new PresetShape33();
            case 34:
                return new PresetShape34();
            case 35:
                return new PresetShape35();
            case 36:
                return new CameraSource();
            case 37:
                return new ChevronPresetShape();
            case 38:
                return new ArrowPresetShape();
            case 39:
                return new OffsetWedgeShape();
            case 40:
                return new ArcGeometry();
            default:
                return new EmptyPathShapeGeometry();
        }
    }

    public abstract ShapeDefinition createCopy();

    final PathEntry[] buildSegments(GenericSource<PathEntryBounds> geometry, ShapeGroup source) {
        GenericList<Segment> segments = new GenericList<Segment>();
        IEnumerator<PathEntryBounds> e = geometry.getEnumerator();

        for (Paragraph paragraph : source.getParagraphs()) {
            GenericList<PathEntryBounds> alist = new GenericList<PathEntryBounds>();
            double height = 0d;
            Run[] runs = paragraph.getRuns();
            for (Run run : runs) {
                TextProperty tr = TypeHelper.castOrNull(run, TextProperty.class);
                if (tr == null) {
                    continue;
                }
                for (int i = 0; i < tr.getText().length(); i++) {
                    // a vertical tab closes the current line segment
                    if (tr.getText().charAt(i) == '\u000b') {
                        segments.addItem(
                                new Segment(paragraph.getParagraphFormat().getLevel(), alist.toArray(new PathEntryBounds[0]),
                                        height));
                        alist.clear();
                        continue;
                    }

                    e.hasNext();
                    alist.addItem(e.next());
                }

                if (tr.getFormat().getFontSize() > height) {
                    height = tr.getFormat().getFontSize();
                }
            }

            segments.addItem(new Segment(paragraph.getParagraphFormat().getLevel(), alist.toArray(new PathEntryBounds[0]),
                    height));
        }

        return buildShape(segments);
    }

    final WarpPath[] getWarpPaths() {
        GenericList<GraphicsPath> paths = getTextGeometry().getPaths();
        WarpPath[] result = new WarpPath[paths.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = new WarpPath(paths.get_Item(i));
        }
        return result;
    }

    abstract PathEntry[] buildShape(GenericList<Segment> segments);

    public abstract AdjustableGeometryPath getTextGeometry();

    static int[] distribute(int total, int partitions) {
        int[] buckets = new int[partitions];
        int current = 0;
        for (int i = 0; i < total; i++) {
            buckets[current]++;
            current = current + 1 < partitions ? current + 1 : 0;
        }
        return buckets;
    }

    final PathEntry[] warpGlyphs(PathEntryBounds[] glyphs, BoundsMapper map, WarpPath path, WarpPath offset) {
        PathEntry[] warps = new PathEntry[glyphs.length];
        for (int f = 0; f < glyphs.length; f++) {
            PresetList geometry = glyphs[f].getEntry().getPath();
            PresetList result = new PresetList();
            Iterator<PathPointCollection> iterator = geometry.cursor();
            try {
                while (iterator.hasNext()) {
                    PathPointCollection fig = iterator.next();
                    PathPointCollection warp = new PathPointCollection(fig.getCapacity(), fig.isClosed());
                    if (fig.getCount() > 0) {
                        PointD start = fig.getPoint(0).copy();

                        int limit = fig.isFinalized() ? fig.getCount() + 1 : fig.getCount();
                        for (int i = 1; i < limit; i++) {
                            PointD end = i < fig.getCount() ? fig.getPoint(i).copy() : fig.getPoint(0).copy();
                            subdivide(
                                    start.copy(),
                                    end.copy(),
                                    path,
                                    offset,
                                    map,
                                    warp);
                            end.copyTo(start);
                        }

                        if (fig.isFinalized()) {
                            warp.finish();
                        }
                    }

                    result.add(warp);
                }
            } finally {
                if (TypeHelper.isInstance(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }
            warps[f] = new PathEntry(result, glyphs[f].getEntry().getStyle().copy());
        }
        return warps;
    }

    // Splits the edge recursively until the warped edge is close enough to a straight line.
    private void subdivide(PointD pt1, PointD pt2, WarpPath path, WarpPath offset, BoundsMapper map, PathPointCollection plist) {
        Vector2 delta = PointD.difference(pt2, pt1).copy();
        PointD center = new PointD(pt1.getXCoord() + delta.getX() / 2d, pt1.getYCoord() + delta.getY() / 2d);

        PointD start = this.mapPoint(map, pt1.copy(), path, offset).copy();
        PointD mid = this.mapPoint(map, center.copy(), path, offset).copy();
        PointD end = this.mapPoint(map, pt2.copy(), path, offset).copy();
        Vector2 v1 = PointD.difference(end, start).copy();
        Vector2 v2 = PointD.difference(end, mid).copy();
        if (!(v2.length() > 1.0E-6D && v1.length() > 1.0E-6D) || v1.angleTo(v2.copy()) < 0.034906585039886591D) {
            plist.addPoint(end.copy());
        } else {
            subdivide(pt1.copy(), center.copy(), path, offset, map, plist);
            subdivide(center.copy(), pt2.copy(), path, offset, map, plist);
        }
    }

    // Maps a point from glyph space onto the band between the two warp paths.
    private PointD mapPoint(BoundsMapper map, PointD pt, WarpPath path, WarpPath offset) {
        PointD p = new PointD(
                this.getTransform().getPosition().posX(),
                this.getTransform().getPosition().posY());
        double lx = map.toRelativeX(pt.getXCoord());
        double ly = map.toRelativeY(pt.getYCoord());
        PointD anchor = path.pointAt(lx).copy();
        Vector2 normal = PointD.difference(offset.pointAt(lx).copy(), anchor).copy();

        return new PointD(
                p.getXCoord() + anchor.getXCoord() + normal.getX() * (double) ly,
                p.getYCoord() + anchor.getYCoord() + normal.getY() * (double) ly);
    }

    @Override
    public Object cloneT() {
        return this.createCopy();
    }

    static class Segment {
        private BoundsMapper warpMap;
        private Rectangle2D2 bounds = new Rectangle2D2();
        private PathEntryBounds[] glyphs;
        private int index;
        private double totalLength;
        private double maxExtent;
        private double scale;

        public final BoundsMapper getWarpMap() {
            return this.warpMap;
        }

        public final Rectangle2D2 getBounds() {
            return this.bounds;
        }

        public final int getIndex() {
            return this.index;
        }

        public final double getTotalLength() {
            return this.totalLength;
        }

        public final double getMaxExtent() {
            return this.maxExtent;
        }

        public final double getScale() {
            return this.scale;
        }

        public final PathEntryBounds[] getGlyphs() {
            return glyphs;
        }

        public Segment(int index, PathEntryBounds[] glyphs, double height) {
            this.glyphs = glyphs;
            this.index = index;
            this.scale = height;
            this.recompute();
        }

        public static Segment merge(GenericSource<Segment> list) {
            GenericList<PathEntryBounds> alist = new GenericList<PathEntryBounds>();
            int count = 0;
            int index = 0;
            double height = 0d;
            int counter = 0;
            Iterator<Segment> iterator = list.getEnumerator();
            try {
                while (iterator.hasNext()) {
                    Segment s = iterator.next();
                    alist.addRange(SystemArray.asGenericList(s.glyphs));
                    if (count != s.index) {
                        count = counter == 0 ? s.index : 0;
                    }

                    if (height < s.scale) {
                        height = s.scale;
                    }

                    ++counter;
                }
            } finally {
                if (TypeHelper.isInstance(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }

            return new Segment(count, alist.toArray(new PathEntryBounds[0]), height);
        }

        public static GenericList<Segment> flatten(GenericSource<Segment> segments) {
            GenericList<Segment> result = new GenericList<Segment>();
            Iterator<Segment> iterator = segments.getEnumerator();
            try {
                while (iterator.hasNext()) {
                    Segment next = iterator.next();
                    result.addRange(next.split());
                }
            } finally {
                if (TypeHelper.isInstance(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }

            return result;
        }

        public final GenericList<Segment> split() {
            GenericList<Segment> result = new GenericList<Segment>();
            if (this.glyphs.length > 0) {
                GenericList<PathEntryBounds> alist = new GenericList<PathEntryBounds>();
                PathEntryBounds pgl = this.glyphs[0];
                alist.addItem(this.glyphs[0]);

                for (int i = 1; i < this.glyphs.length; ++i) {
                    PathEntryBounds gl = this.glyphs[i];
                    if (gl.getLocalBounds().getBottom() > pgl.getLocalBounds().getBottom() + gl.getWidth() / 2d) {
                        if (alist.get_Item(alist.size() - 1).getEntry().getPath().size() == 0) {
                            alist.removeAt(alist.size() - 1);
                        }

                        result.addItem(
                                new Segment(this.index, alist.toArray(new PathEntryBounds[0]), this.scale));
                        alist = new GenericList<PathEntryBounds>();
                    }

                    alist.addItem(gl);
                    pgl = gl;
                }

                if (alist.size() > 0) {
                    result.addItem(new Segment(this.index, alist.toArray(new PathEntryBounds[0]), this.scale));
                }
            }

            return result;
        }

        public final void transform(PointD pt, double k) {
            PathEntryBounds[] items = this.glyphs;

            for (PathEntryBounds glyph : items) {
                glyph.transform(pt.copy(), k);
            }

            this.scale = this.scale * k;
            this.recompute();
        }

        private void recompute() {
            this.warpMap = new BoundsMapper(this.glyphs);
            this.totalLength = 0d;
            this.maxExtent = 0d;
            if (this.glyphs.length > 0) {
                double x1 = Double.MAX_VALUE;
                double x2 = -1.0D * Double.MAX_VALUE;
                double y1 = Double.MAX_VALUE;
                double y2 = -1.0D * Double.MAX_VALUE;
                PathEntryBounds[] items = this.glyphs;
                for (PathEntryBounds glyph : items) {
                    Rectangle2D2 cb = glyph.getLocalBounds().copy();
                    x1 = MathUtils.minDouble(x1, cb.getLeft());
                    x2 = MathUtils.maxDouble(x2, cb.getRight());
                    y1 = MathUtils.minDouble(y1, cb.getTop());
                    y2 = MathUtils.maxDouble(y2, cb.getBottom());
                    this.totalLength += cb.width();
                    if (cb.height() > this.maxExtent) {
                        this.maxExtent = cb.height();
                    }
                }

                this.bounds = new Rectangle2D2(x1, y1, x2, y2);
            } else {
                this.bounds = new Rectangle2D2();
            }
        }
    }

    private static final NameTable SHAPE_NAMES = new NameTable("textArchDown", "textArchDownPour",
            "textArchUp", "textArchUpPour",
            "textButton",
            "textButtonPour",
            "textCanDown", "textCanUp",
            "textCascadeDown", "textCascadeUp",
            "textChevron",
            "textChevronInverted",
            "textCircle", "textCirclePour",
            "textCurveDown", "textCurveUp",
            "textDeflate",
            "textDeflateBottom",
            "textDeflateInflate",
            "textDeflateInflateDeflate",
            "textDeflateTop",
            "textDoubleWave1",
            "textFadeDown", "textFadeLeft",
            "textFadeRight", "textFadeUp",
            "textInflate",
            "textInflateBottom",
            "textInflateTop", "textNoShape",
            "textPlain",
            "textRingInside",
            "textRingOutside",
            "textSlantDown",
            "textSlantUp", "textStop",
            "textTriangle", "textTriangleInverted",
            "textWave1", "textWave2",
            "textWave4");
}
