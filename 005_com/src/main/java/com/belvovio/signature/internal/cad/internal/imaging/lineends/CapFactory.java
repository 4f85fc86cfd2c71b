/*
 * Maps a numeric cap type and the start-or-end flag to a CapPainter. Types 17 to 20 pick a front
 * or back variant by start, while type 2 passes start through as the arc's reversed flag.
 */
package com.belvovio.signature.internal.cad.internal.imaging.lineends;

import com.belvovio.signature.internal.core.vendor.cad.internal.imaging.drawing.paths.PathStyle;
import com.belvovio.signature.internal.cad.internal.imaging.font.FloatPoint;

public class CapFactory {
    /**
     * baseA to baseD go in order to each cap constructor; arcStart, arcEnd and capKey are used
     * only by type 2.
     */
    public static CapPainter createCap(float size, boolean start, int capType, int capKey, PathStyle pathStyle, FloatPoint baseA,
                 FloatPoint baseB, FloatPoint baseC, FloatPoint baseD, FloatPoint arcStart, FloatPoint arcEnd) {

        switch (capType) {
            case 2: {
                return new ArcCap(start, size, pathStyle, baseA, baseB, baseC, baseD, arcStart, arcEnd, capKey);
            }
            case 1: {
                return new DoubleLineShape(start, size, pathStyle, baseA, baseB, baseC, baseD);
            }

            case 3: {
                return new SingleLineShape(start, size, pathStyle, baseA, baseB, baseC, baseD);
            }

            case 18: {
                return start ? new DoubleCap(size, pathStyle, baseA, baseB, baseC, baseD) :
                        new DoubleCapBack(size, pathStyle, baseA, baseB, baseC, baseD);
            }

            case 17: {
                return start ?  new AngledCapFront(size, pathStyle, baseA, baseB, baseC, baseD) :
                        new AngledCapBack(size, pathStyle, baseA, baseB, baseC, baseD);
            }

            // For type 19 the start gets the trailing triangle and the end the leading one, the
            // reverse of type 20's square pairing.
            case 19: {
                return start ?  new TrailingTriangleCap(size, pathStyle, baseA, baseB, baseC, baseD) :
                        new LeadingTriangleCap(size, pathStyle, baseA, baseB, baseC, baseD);
            }

            case 20: {
                return start ?  new LeadingSquareCap(size, pathStyle, baseA, baseB, baseC, baseD) :
                        new TrailingSquareCap(size, pathStyle, baseA, baseB, baseC, baseD);
            }

            // Types 0, 16, 240 and 255 all yield a cap that draws nothing.
            case 0:
            case 16:
            case 240: case 255: {
                return new NoCap();
            }

            // Any other type throws IllegalArgumentException with the type in the message.
            default: {
                throw new IllegalArgumentException("Undefined cap " + capType);
            }
        }
    }
}
