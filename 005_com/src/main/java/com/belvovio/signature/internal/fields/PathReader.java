/*
 * Builds a PathGeometry from a path element read through a WmlElementReader. parse checks the
 * element name, reads the fill attribute, walks the remaining attributes, then turns each
 * recognised child element into a segment object appended in document order. Coordinate and radius
 * strings are kept as text; when WmlElementReader.isUnitString accepts one, the optional
 * CompatibilityOptions listener is told to raise its level to at least one.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;

final class PathReader extends ShapeTagMapper {
    private PathGeometry pathGeometry;
    private WmlElementReader reader;
    private CompatibilityOptions linkListener;

    private PathReader(WmlElementReader reader, CompatibilityOptions linkListener) {
        this.reader = reader;
        this.linkListener = linkListener;
        this.pathGeometry = new PathGeometry();
    }

    static PathGeometry parse(WmlElementReader reader, CompatibilityOptions linkListener) {
        // Any other element yields null, and the reader is not advanced.
        if (!"path".equals(reader.getLocalName())) {
            return null;
        }

        final PathReader pathReader = new PathReader(reader, linkListener);
        // fill is read by name before the attribute loop starts.
        pathReader.parseAttributes();

        // Read attributes
        while (pathReader.reader.moveToNextAttribute()) {
            // Indexes 0 to 3 of ELEMENT_NAMES are the attribute names; any other attribute goes to
            // reportUnexpectedTag.
            switch (ELEMENT_NAMES.indexOf(pathReader.reader.getLocalName())) {
            case 0:
                pathReader.pathGeometry.setHeight(pathReader.reader.readDoubleValue());
                break;
            case 1:
                pathReader.pathGeometry.setWidth(pathReader.reader.readDoubleValue());
                break;
            case 2:
                pathReader.pathGeometry.setStroke(pathReader.reader.readBooleanValue());
                break;
            case 3:
                pathReader.pathGeometry.setExtrusionOk(pathReader.reader.readBooleanValue());
                break;
            default:
                pathReader.reportUnexpectedTag(pathReader.reader);
            }
        }

        // Read path items
        while (pathReader.reader.readNextChild("path")) {
            switch (ELEMENT_NAMES.indexOf(pathReader.reader.getLocalName())) {
            case 4:
                pathReader.pathGeometry.addPath(new ClosePath());
                break;
            case 5:
                pathReader.pathGeometry.addPath(pathReader.readLineSegment());
                break;
            case 6:
                pathReader.pathGeometry.addPath(pathReader.readMoveTo());
                break;
            case 7:
                pathReader.pathGeometry.addPath(pathReader.readArcSegment());
                break;
            case 8:
                pathReader.pathGeometry.addPath(pathReader.readCubicBezierSegment());
                break;
            case 9:
                pathReader.pathGeometry.addPath(pathReader.readQuadraticCurveSegment());
                break;
            default:
                pathReader.skipUnknownTag(pathReader.reader);
            }
        }

        return pathReader.pathGeometry;
    }

    /**
     * Runs for every coordinate and radius string read; with a null listener it does nothing.
     */
    private void notifyIfRef(String value) {
        if (this.linkListener != null && WmlElementReader.isUnitString(value)) {
            this.linkListener.ensureLevelAtLeastOne();
        }
    }

    private void parseAttributes() {
        this.pathGeometry.setFillMode(ShapeTypeMap.toFillMode(this.reader.getAttributeValue("fill", "")));
    }

    /**
     * Keeps the first two pt children; later ones are skipped, and with fewer than two the
     * remaining array slots stay null.
     */
    private QuadraticCurveSegment readQuadraticCurveSegment() {
        final PathPoint[] points = new PathPoint[2];
        int count = 0;

        while (this.reader.readNextChild("quadBezTo")) {
            switch (ELEMENT_NAMES.indexOf(this.reader.getLocalName())) {
            case 10:
                if (count < 2) {
                    points[count] = this.readPoint();
                    count++;
                    break;
                }
                this.skipUnknownTag(this.reader);
                break;
            default:
                this.skipUnknownTag(this.reader);
            }
        }

        return new QuadraticCurveSegment(points);
    }

    /**
     * Works as the quadratic case with room for three points: four pt children, for example, keep
     * the first three and skip the fourth.
     */
    private CubicBezierSegment readCubicBezierSegment() {
        final PathPoint[] points = new PathPoint[3];
        int count = 0;

        while (this.reader.readNextChild("cubicBezTo")) {
            switch (ELEMENT_NAMES.indexOf(this.reader.getLocalName())) {
            case 10:
                if (count < 3) {
                    points[count] = this.readPoint();
                    count++;
                    break;
                }
                this.skipUnknownTag(this.reader);
                break;
            default:
                this.skipUnknownTag(this.reader);
            }
        }

        return new CubicBezierSegment(points);
    }

    /**
     * Reads only attributes, and a missing one becomes the empty string; hR goes to the horizontal
     * radius and wR to the vertical radius.
     */
    private ArcSegment readArcSegment() {
        final ArcSegment segment = new ArcSegment();
        String hr = this.reader.getAttributeValue("hR", "");
        this.notifyIfRef(hr);
        segment.setHorizontalRadius(new RadiusValue(hr));
        String wr = this.reader.getAttributeValue("wR", "");
        this.notifyIfRef(wr);
        segment.setVerticalRadius(new RadiusValue(wr));
        segment.setStartAngle(new AngleValue(this.reader.getAttributeValue("stAng", "")));
        segment.setSweepAngle(new AngleValue(this.reader.getAttributeValue("swAng", "")));
        return segment;
    }

    /**
     * The first pt child sets the point and returns at once; any non-pt children before it are
     * skipped.
     */
    private MoveToPath readMoveTo() {
        final MoveToPath p = new MoveToPath();

        while (this.reader.readNextChild("moveTo")) {
            switch (ELEMENT_NAMES.indexOf(this.reader.getLocalName())) {
            case 10:
                p.setMoveToPoint(this.readPoint());
                return p;
            default:
                this.skipUnknownTag(this.reader);
            }
        }

        return p;
    }

    /**
     * Every pt child is read and each overwrites the previous point, so the last one wins.
     */
    private PathLineSegment readLineSegment() {
        final PathLineSegment s = new PathLineSegment();

        while (this.reader.readNextChild("lnTo")) {
            switch (ELEMENT_NAMES.indexOf(this.reader.getLocalName())) {
            case 10:
                s.setPoint(this.readPoint());
                break;
            default:
                this.skipUnknownTag(this.reader);
            }
        }

        return s;
    }

    /**
     * The reader must be positioned on a pt element; any other element name throws
     * IllegalStateException.
     */
    private PathPoint readPoint() {
        if (!"pt".equals(this.reader.getLocalName())) {
            throw new IllegalStateException("Cannot read a point from the '{0}' tag. The 'pt' tag is required.");
        }

        String x = this.reader.getAttributeValue("x", "");
        this.notifyIfRef(x);
        String y = this.reader.getAttributeValue("y", "");
        this.notifyIfRef(y);
        return new PathPoint(x, y);
    }

    /**
     * The switch cases depend on this order: indexes 0 to 3 are attributes, 4 to 9 are segment
     * elements and 10 is the point element.
     */
    private static final ElementNameTable ELEMENT_NAMES = new ElementNameTable("h", "w", "stroke", "extrusionOk", "close", "lnTo", "moveTo", "arcTo", "cubicBezTo", "quadBezTo", "pt");
}
