package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Drawing;
import com.belvovio.signature.internal.pdf.DrawingPath;
import com.belvovio.signature.internal.pdf.LineEnd;

/**
 * A stroke renderer whose styler is a ShadowRenderer over the stroke's two line ends. Tips are
 * clipped with a PathClipper, and corners go through a CornerRounder.
 */
final class CachedStrokeRenderer extends StrokeRenderer {
    private boolean useCache;

    /**
     * Creates a stroke renderer.
     *
     * @param state  The stroke state.
     * @param size   The size passed to the base renderer.
     * @param pushed The flag passed on to the styler.
     */
    CachedStrokeRenderer(StrokeState2 state, int size, boolean pushed) {
        super(state, size);
        this.useCache = pushed;
    }

    @Override
    protected final ElementVisitor2 getStyler() {
        // A new styler is built on each call. The tail end takes the radius and the closed flag,
        // the head end takes the offset and the filled flag, and the tail comes first.
        return new ShadowRenderer(new LineEnd[]
                {
                        //  The two line ends of the stroke.
                        new LineEnd(state.getTail(), state.getRadius(),
                                state.isClosed()),
                        new LineEnd(state.getHead(), state.getOffset(),
                                state.isFilled()),
                },
                state, useCache, size);
    }

    //  The clipper used by the stroke renderer.
    @Override
    protected final PathClipper createTip(Drawing drawing, DrawingPath path) {
        // A new clipper is built on each call, using the stroke kind from the state.
        return new PathClipper(true, drawing, path, state.getKind());
    }

    //  Create an offsetter used on the path of the stroke.
    @Override
    protected final ArrayScaler getOffsetter() {
        return new CornerRounder();
    }
}
