package com.belvovio.signature.internal.pdf.writer;

import com.belvovio.signature.internal.c.a.s.i.codec.ImageSaver;
import com.belvovio.signature.internal.c.a.s.i.matrix.Matrix;
import com.belvovio.signature.internal.c.a.s.i.matrix.Pen;
import com.belvovio.signature.internal.c.a.s.i.matrix.SolidBrush2;
import com.belvovio.signature.internal.c.a.s.i.fontrender.TextureBrush2;
import com.belvovio.signature.internal.c.a.s.i.curves.BezierShape;
import com.belvovio.signature.internal.c.a.s.i.curves.GeometryVisitor;
import com.belvovio.signature.internal.c.a.s.i.curves.GraphicsElement;
import com.belvovio.signature.internal.c.a.s.i.curves.GraphicsPath;
import com.belvovio.signature.internal.c.a.s.i.curves.PathShape;
import com.belvovio.signature.internal.c.a.s.i.curves.PointShape;
import com.belvovio.signature.internal.c.a.s.i.curves.PolylineElement;
import com.belvovio.signature.internal.c.a.s.i.curves.StyledElement;
import com.belvovio.signature.internal.c.a.s.i.curves.TextElement;
import com.belvovio.signature.internal.c.a.s.i.curves.TextLine;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.parsing.ParseException;
import com.belvovio.signature.internal.c.a.s.i.shapes.ShapeFactory;

/**
 * A {@link GeometryVisitor} implementation that processes the graphics shape hierarchy and
 * forwards content to the {@link PdfDocumentWriter}. It applies PDF compliance handling and
 * image filtering before passing content to the current page writer.
 */
public class PageContentProcessor extends GeometryVisitor {

    /** The document writer that receives processed content. */
    private final PdfDocumentWriter walker;

    /** Shape factory passed to image filtering. */
    private final ShapeFactory state;

    /** Controls whether subsequent visited elements are actively written to the document. */
    private boolean active;

    /**
     * Constructs a {@code PageContentProcessor} that writes to the given stream with the
     * specified options. Creates an internal {@link PdfDocumentWriter} from the parameters.
     *
     * @param stream  the output stream to write the PDF to.
     * @param options the save options.
     */
    public PageContentProcessor(RandomAccessStream stream, PdfSaveOptions2 options) {
        this(new PdfDocumentWriter(stream, options));
    }

    /**
     * Constructs a {@code PageContentProcessor} that delegates page writing to an existing
     * {@link PdfDocumentWriter}.
     *
     * @param owner the document writer to delegate page-level operations to.
     */
    public PageContentProcessor(PdfDocumentWriter owner) {
        this.state = new ShapeFactory();
        this.active = true;
        this.walker = owner;
    }

    /**
     * Processes a single graphics element by invoking its {@code accept} method with this
     * visitor. Any {@link ParseException} thrown during processing is silently swallowed.
     *
     * @param element the graphics element to process.
     */
    public final void accept(GraphicsElement element) {
        // Only ParseException is caught. The rest of the failing element is then skipped, and
        // other exceptions reach the caller.
        try {
            element.accept(this);
        } catch (ParseException ex) {
            // Parse errors are ignored.
        }
    }

    /**
     * Completes writing through the document writer.
     */
    public final void finish() {
        walker.close();
    }

    /**
     * Starts a new page on the document writer.
     */
    @Override
    public void enterPoint(PointShape x) {
        // enterPoint and leavePoint bracket one page; every getCurrentPage call below assumes a
        // page is open between them.
        walker.startPage(x.getPosition().getPoint());
    }

    /**
     * Ends the current page on the document writer.
     */
    @Override
    public void leavePoint(PointShape x) {
        walker.endPage();
    }

    /**
     * Handles structured content segments by delegating to the current page writer.
     */
    @Override
    public void enterSegment(StyledElement x) {
        walker.getCurrentPage().enterSegment(x);
    }

    /**
     * Handles structured content segments by delegating to the current page writer.
     */
    @Override
    public void leaveSegment(StyledElement x) {
        walker.getCurrentPage().leaveSegment(x);
    }

    /**
     * Processes a fill element. If the element's brush or its pen's brush is not solid, the
     * element is converted into a path that is visited instead. Otherwise the fill is forwarded
     * directly to the current page content writer.
     */
    @Override
    public void visitFill(TextElement y) {
        // Brush kind 0 is the only kind this class treats as solid, since it is cast to
        // SolidBrush2. Any other kind on the element's brush or its Style3 brush sends the fill
        // through conversion; a null brush counts as solid.
        boolean isShading = (y.getBrush() != null && y.getBrush().getKind() != 0)
                || (y.getStyle3() != null && y.getStyle3().getBrush() != null
                && y.getStyle3().getBrush().getKind() != 0);

        if (isShading) {
            walker.getResources().clearShadings();

            TextLine v = TextLine.fromElement(y);

            v.setParent(y.getChild());
            v.setClip(new Matrix());
            // The region offset is applied first and the element's own style afterwards; a region
            // at (10, 20) translates the style by 10 and 20 before the effect is combined.
            v.getStyle().translate(y.getRegion().getX(), y.getRegion().getY(), 1);
            if (y.getStyle() != null) {
                v.getStyle().applyEffect(y.getStyle(), 1);
            }

            v.setClip(y.getClipValue());
            v.setName(y.getName());
            // Visiting the converted path re-enters this visitor, so it passes through enterPath
            // and its compliance filtering like any other path.
            v.accept(this);
        } else {
            walker.getCurrentPage().visitFill(y);
        }
    }

    /**
     * Processes a stroked path element. If active, first checks whether the stroke should be
     * written (it may be suppressed for PDF/A compliance when the pen is invisible) and
     * if it passes, forwards the path to the current page content writer.
     */
    @Override
    public void enterPath(TextLine v) {
        // While a rejected path is open, nested paths are not re-evaluated; they stay suppressed
        // until leavePath resets the flag.
        if (!active) {
            return;
        }

        active = shouldWrite(v);

        if (active) {
            if (walker.getContext().hasCompliance()) {
                Pen k = v.getFontStyle();

                if (k != null) {
                    // Under compliance, a zero-width pen or a solid pen with ARGB 0 is removed
                    // from the path, while the path itself is still written.
                    if (k.getWidth() == 0) {
                        v.setFontStyle((Pen) null);
                    }

                    // Only kind 0 is inspected; pens with any other brush kind are kept unchanged.
                    switch (k.getBrush().getKind()) {
                        case 0:
                            SolidBrush2 s = (SolidBrush2) k.getBrush();
                            if (s.getColor().getArgb() == 0) {
                                v.setFontStyle((Pen) null);
                            }
                            break;
                    }
                }

                new StampSkipVisitor(getOwner().getContext()).process(v);
            }

            walker.getCurrentPage().enterPath(v);
        }
    }

    /**
     * Processes the trailing edge of a stroked path element by forwarding it to the current
     * page content writer if active.
     */
    @Override
    public void leavePath(TextLine v) {
        if (active) {
            walker.getCurrentPage().leavePath(v);
        }

        // Reset unconditionally, so a suppressed path affects elements only up to its own
        // leavePath.
        active = true;
    }

    /**
     * Processes a text element by forwarding it to the current page content writer if active.
     */
    @Override
    public void visitText(PathShape z) {
        if (active) {
            walker.getCurrentPage().visitText(z);
        }
    }

    /**
     * Begins a text run by forwarding it to the current page content writer if active.
     */
    @Override
    public void enterText(PathShape z) {
        if (active) {
            walker.getCurrentPage().enterText(z);
        }
    }

    /**
     * Processes a group of geometry elements by forwarding it to the current page
     * content writer if active.
     */
    @Override
    public void visitGroup(PolylineElement g) {
        if (active) {
            walker.getCurrentPage().visitGroup(g);
        }
    }

    /**
     * Processes a Bezier shape by forwarding it to the current page content writer if active.
     */
    @Override
    public void visitBezierShape(BezierShape p) {
        if (active) {
            walker.getCurrentPage().visitBezierShape(p);
        }
    }

    /**
     * Processes a raster image element. If PDF/A compliance is active and the image is flagged
     * by {@link #isEmptyStream(GraphicsPath)}, the image is rasterised. The image is then
     * filtered before being written to the current page content writer.
     */
    @Override
    public void visitImage(GraphicsPath h) {
        // Under compliance, images that report transparency in a canonical pixel format are
        // rasterised before filtering.
        if (walker.getContext().hasCompliance() && isEmptyStream(h)) {
            h = new StampSkipVisitor(walker.getContext()).rasterize(h);
        }

        GraphicsPath h0 = h.applyFilter(
                this,
                state,
                true,
                getOwner().getContext().getSettings().isOptimized());

        // A null filter result drops the image without writing anything.
        if (h0 != null) {
            walker.getCurrentPage().visitImage(h0);
        }
    }

    /**
     * Determines whether an image element must be rasterised: its pixel format must be a
     * canonical one and its converted bitmap data must report the flag.
     *
     * @param h the image element to test.
     * @return {@code true} if the image must be rasterised; {@code false} otherwise.
     */
    private static boolean isEmptyStream(GraphicsPath h) {
        // The result is the transparency flag of the converted bitmap; non-canonical pixel formats
        // return false without converting.
        TextureBrush2 h0 = new TextureBrush2(h.getPathData());

        try {
            if (!ImageSaver.isCanonicalFormat(h0.getPixels().getPixelFormat())) {
                return false;
            }

            return TextureBrush2.toBitmapData(h0.getPixels(), false, false).hasTransparency();
        } finally {
            if (h0 != null) {
                h0.dispose();
            }
        }
    }

    /**
     * Determines whether a given path element should be written. When compliance mode is active,
     * the metadata setting value is 1 and the element has a pen but no brush, a path with an
     * invisible pen (zero width or zero-colour solid brush) is skipped.
     *
     * @param v the path element to evaluate.
     * @return {@code true} if the element should be written; {@code false} if it should be skipped.
     */
    private boolean shouldWrite(TextLine v) {
        // Suppression applies only to stroke-only paths (a pen and no brush) with compliance on
        // and a metadata value of 1; every other path is written.
        if (walker.getContext().hasCompliance()
                && walker.getContext().getSettings().getMetadata().getValue() == 1
                && v.getFontStyle() != null
                && v.getBrush() == null) {
            Pen k = v.getFontStyle();

            if (k.getWidth() == 0) {
                return false;
            }

            // Pens whose brush kind is not 0 always pass; only solid brushes are checked for ARGB
            // 0.
            switch (k.getBrush().getKind()) {
                case 0:
                    SolidBrush2 s = (SolidBrush2) k.getBrush();
                    if (s.getColor().getArgb() == 0) {
                        return false;
                    }
                    break;
            }
        }

        return true;
    }

    /**
     * Returns the {@link PdfDocumentWriter} that owns this visitor.
     *
     * @return the owning document writer.
     */
    public final PdfDocumentWriter getOwner() {
        return walker;
    }
}
