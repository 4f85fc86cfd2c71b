/*
 * Runs a cascade of region-based recognition strategies over a thresholded image and appends each
 * recognized TextRun to a shared result list. In applyMatchers, one BlockDetector is shared by
 * region matching, low-score rule chains, a smoothed-frame retry and skew matching, and each of
 * these fallbacks runs only while the result count has not grown. collectRegionMatches writes back
 * to every region it reaches its coverage, quad and excluded flag, which addLowScoreMatches and
 * matchSkewed later read to select or skip regions. Some passes swap the image frame on the
 * ThresholdImage for a derived bitmap and put the original back afterwards, so later passes see
 * the frame they expect.
 */
package com.belvovio.signature.internal.barcode.detection;

import com.belvovio.signature.internal.barcode2.BarCodeType;
import com.belvovio.signature.internal.barcode2.CodeConstants;
import com.belvovio.signature.internal.imaging.alignment.BoundedCounterFilter;
import com.belvovio.signature.internal.imaging.alignment.PatternAligner;
import com.belvovio.signature.internal.imaging.alignment.ProjectionPeakDetector;
import com.belvovio.signature.internal.components.imaging.barcode.core.analysis.ImageConverter;
import com.belvovio.signature.internal.components.imaging.barcode.core.analysis.ImageStats;
import com.belvovio.signature.internal.components.imaging.barcode.core.builders.MatrixBuilder;
import com.belvovio.signature.internal.components.imaging.barcode.core.builders.ShapeBuilder;
import com.belvovio.signature.internal.components.imaging.barcode.core.collections.ObjectList;
import com.belvovio.signature.internal.c.a.b.i.detection.ContourThinner;
import com.belvovio.signature.internal.components.imaging.barcode.core.contours.EdgeBuilder;
import com.belvovio.signature.internal.components.imaging.barcode.core.drawing.Point2;
import com.belvovio.signature.internal.components.imaging.barcode.core.drawing.Rect;
import com.belvovio.signature.internal.components.imaging.barcode.core.geometry.Quad;
import com.belvovio.signature.internal.components.imaging.barcode.core.image.Bitmap;
import com.belvovio.signature.internal.components.imaging.barcode.core.image.ImageFrame;
import com.belvovio.signature.internal.components.imaging.barcode.core.matching.MatchContext;
import com.belvovio.signature.internal.components.imaging.barcode.core.matching.MatchResult;
import com.belvovio.signature.internal.detection.regions.BoundingRegion;
import com.belvovio.signature.internal.detection.regions.RegionContext;
import com.belvovio.signature.internal.detection.regions.RegionSnapshot;
import com.belvovio.signature.internal.components.imaging.barcode.core.primitives.IntList;
import com.belvovio.signature.internal.components.imaging.barcode.core.primitives.IntValue;
import com.belvovio.signature.internal.c.a.b.i.imaging.ImageCropper;
import com.belvovio.signature.internal.c.a.b.i.imaging.ImageSmoother;
import com.belvovio.signature.internal.c.a.b.i.linedetect.BlockDetector;
import com.belvovio.signature.internal.components.imaging.barcode.core.regions.LineScanner;
import com.belvovio.signature.internal.c.a.b.i.linedetect.RegionBuilder;
import com.belvovio.signature.internal.c.a.b.i.linedetect.SignatureLineDetector;
import com.belvovio.signature.internal.components.imaging.barcode.core.results.ResultFactory;
import com.belvovio.signature.internal.core.engine.barcode.impl.preprocess.ScaleStep;
import com.belvovio.signature.internal.components.imaging.barcode.core.results.SearchContext;
import com.belvovio.signature.internal.core.engine.barcode.impl.preprocess.SessionState;
import com.belvovio.signature.internal.components.imaging.barcode.core.results.Validator;
import com.belvovio.signature.internal.core.recognition.barcode.engine.rules.NonEmptyCheck;
import com.belvovio.signature.internal.core.recognition.barcode.engine.rules.ObjectStack;
import com.belvovio.signature.internal.core.recognition.barcode.engine.rules.RuleChain;
import com.belvovio.signature.internal.barcode.core.finder.Finder;
import com.belvovio.signature.internal.components.imaging.barcode.core.shapes.ShapeCandidate;
import com.belvovio.signature.internal.components.imaging.barcode.core.shapes.ShapeMask;
import com.belvovio.signature.internal.components.imaging.barcode.core.shapes.ShapeSource;
import com.belvovio.signature.internal.arrays.MathHelper;
import com.belvovio.signature.internal.components.imaging.barcode.core.system.TypeRef;
import com.belvovio.signature.internal.components.imaging.barcode.core.text.TextBuilder;
import com.belvovio.signature.internal.c.a.b.i.linetrace.ContourTracer;
import com.belvovio.signature.internal.c.a.b.i.linetrace.EdgeTracer;
import com.belvovio.signature.internal.c.a.b.i.linetrace.GridRenderer;
import com.belvovio.signature.internal.c.a.b.i.linetrace.PathFinder;
import com.belvovio.signature.internal.c.a.b.i.linetrace.SegmentTracer;
import com.belvovio.signature.internal.c.a.b.i.linetrace.ShapeFactory;
import com.belvovio.signature.internal.components.imaging.barcode.core.utils.IntBits;

/**
 * Applies the shape-matching detection strategies to the thresholded image and
 * accumulates the resulting text runs. Successive strategies run only while the
 * results set has not grown, providing progressive fallbacks.
 */
public class SignatureMatcher extends BarFilter
{
    /**
     * Passed into every SessionState, SearchContext and ResultFactory.fill call; when true,
     * applyMatchers also removes results whose font equals GRAPHICS_MODE_A before returning.
     */
    private boolean useFallbackMode;

    public SignatureMatcher(boolean fallbackMode)
    {
        useFallbackMode = fallbackMode;
    }

    /**
     * The default constructor leaves fallback mode off.
     */
    public SignatureMatcher()
    {
        useFallbackMode = false;
    }

    /**
     * Runs all matcher strategies against the image, appending detected text
     * runs to the results collection, then drops the results of the first
     * graphics mode when fallback mode is on.
     */
    public final TextRunList applyMatchers(ThresholdImage t, TextRunList results) {
        // Any exception from any stage is caught here, so the method still returns the results
        // list with whatever entries were added before the failure.
        try
        {
            // Images in any other graphics mode are returned unchanged.
            if ((t.getGraphics().isAnyOf(CodeConstants.GRAPHICS_MODE_A,
                    CodeConstants.GRAPHICS_MODE_B)))
            {
                // Snapshot of the list size before this pass, used to decide which fallbacks run.
                // For example, with 2 entries on entry, if region matching adds one the size
                // becomes 3, so the low-score, smoothed retry and skew stages are all skipped.
                int resultCount = results.size();
                // The same detector is reused by the following stages, so the coverage and
                // excluded values that collectRegionMatches writes on its regions are seen by
                // addLowScoreMatches and matchSkewed.
                BlockDetector blockDetector = new BlockDetector(t.getFrame());

                // Match value 0 is neither 4 nor 5, so collectRegionMatches uses the feature-shape
                // factory here.
                results = this.collectRegionMatches(t, blockDetector, results, null, 0);

                if (results.size() == resultCount)
                {
                    // The search context is built only when region matching found nothing;
                    // addLowScoreMatches itself returns early unless the operation is 2 or 3.
                    SearchContext context = this.createContext(t, useFallbackMode);
                    results = this.addLowScoreMatches(context, blockDetector, results);
                }
                
                // Evaluated whether or not anything was found yet; it only gates the
                // smoothed-frame retry.
                boolean searchEnabled = isSearchEnabled(t, blockDetector);

                if (results.size() == resultCount && searchEnabled)
                {
                    results = this.retryWithSafety(t, results);
                }

                if (results.size() == resultCount)
                {
                    // matchSkewed skips regions that collectRegionMatches already marked as
                    // excluded after a success.
                    matchSkewed(t.getFrame(), t, blockDetector, results, null);
                }
                
                // Unlike the stages above, snapshot matching does not depend on the result count;
                // it is skipped only when hasFlag reports 128.
                if (!hasFlag(t, 128))
                {
                    matchRegions(t, results, blockDetector);
                }

                // Special cases and the extra region and fallback passes run whenever this
                // condition holds, even after earlier stages found results.
                if (isEnabledA(t) || hasFlag(t, 2))
                {
                    results = this.processSpecialCases(t, results);
                    this.addRegionMatches(t, blockDetector, results);
                    addFallbackMatches(t, results);
                }

                // Matches are first gathered into a separate list and removed afterwards, so
                // results is not modified while it is being iterated; with fallback mode off
                // nothing is collected.
                TextRunList toRemove = new TextRunList();
                for (TextRun result : results) {
                    if (useFallbackMode) {
                        if (result.getFont() == CodeConstants.GRAPHICS_MODE_A) {
                            toRemove.add(result);
                        }
                    }
                }
                for (TextRun result : toRemove) {
                    results.remove(result);
                }
            }
        }
        catch (Exception _e)
        {
        }
        return results;
    }

    /**
     * Builds region snapshots from a bitmap copy of the frame and, for each snapshot, tries grid
     * alignment at scales 0 to 4 over its content bounds; the first readable grid per snapshot is
     * added and the scale loop stops.
     */
    private void addFallbackMatches(ThresholdImage t, TextRunList results) {
        Bitmap image = ImageConverter.toBitmap(t.getFrame());
        BlockDetector blocks = new BlockDetector(new ImageFrame(image), true);
        blocks.buildRegionResults(t.getFrame(), true);
        for (RegionSnapshot region : blocks.regionResults) {
            image = region.source;
            Quad bounds = computeBounds(image);
            MatchContext ctx = new MatchContext(bounds);
            ctx.density = region.density;
            SessionState state = new SessionState(null, -1, t.getTop(),
                    t.getGraphics(), false, useFallbackMode);
            int scale = 0;
            while(true)
            {
                // Scales 0 through 4 give at most five attempts per snapshot.
                if(scale >= 5) {
                    break;
                }
                // One-element arrays serve as out parameters: matchGrid fills the step and column
                // count that renderGrid then uses with threshold 128.
                int[] step = {0};
                int[] cols = {0};
                PatternAligner.matchGrid(image, bounds, scale, 0, 128, step, cols);
                ShapeMask mask = GridRenderer.renderGrid(image, bounds, step[0], cols[0], 128, false);
                ShapeCandidate shape = new ShapeCandidate(mask, bounds, 0);
                TextRun result = new ResultFactory().build(image, shape, state);
                if (result != null) {
                    // The positions assigned by ResultFactory are replaced with the snapshot's
                    // quad corners.
                    result.getPositions().clear();
                    result.getPositions().addAll(region.quad.getPoints());
                    results.add(result);
                    break;
                }
                scale++;
            }
        }
    }

    /**
     * Operation 1 disables the smoothed retry; operation 2 enables it only when the detector
     * reports a weak signal; every other operation enables it. For example, operation 3 returns
     * true, and operation 2 with a strong signal returns false.
     */
    private static boolean isSearchEnabled(ThresholdImage t, BlockDetector blockDetector) {
        if(t.getOperation() == 1) return false;
        else if(t.getOperation() == 2){
            if(blockDetector.isWeakSignal())
                return true;
        }
        else return true;
        return false;
    }

    /**
     * For each region snapshot, tries scales 0 to 4, at each scale first the feature shape and
     * then the fallback shape, and keeps the first result that ResultFactory can build.
     */
    private void matchRegions(ThresholdImage t, TextRunList results, BlockDetector blockDetector) {
        blockDetector.buildRegionResults(t.getFrame(), false);
        // Snapshots are rebuilt on the shared detector with the second argument false, unlike the
        // true used in addFallbackMatches.
        for(RegionSnapshot region : blockDetector.regionResults){
            Bitmap image = region.source;
            Quad bounds = computeBounds(image);
            MatchContext ctx = new MatchContext(bounds);
            ctx.density = region.density;
            TextRun result = null;
            SessionState state = new SessionState(null, -1, t.getTop(),
                    t.getGraphics(), false, useFallbackMode);
            int scale = 0;
            while(true)
            {
                if(scale >= 5)
                    break;
                // The current scale is written both to the match context step and to the session
                // index, so the factory and the builder see the same attempt number.
                ctx.step  = scale;
                state.index = scale;
                if(result == null) {
                    ShapeCandidate shape = ShapeFactory.createFeatureShape(region.source, ctx);
                    if (shape != null) {
                        // The shape's quad is replaced by the region's quad before the result is
                        // built.
                        shape.quad = region.quad.getQuad();
                        result = new ResultFactory().build(image, shape, state);
                    }
                }
                if(result == null)
                {
                    ShapeCandidate shape = ShapeFactory.createFallbackShape(region.source, ctx);
                    if(shape != null){
                        shape.quad = region.quad.getQuad();
                        result = new ResultFactory().build(image, shape, state);
                    }
                }
                if(result != null) {
                    // As in addFallbackMatches, the result's positions become the snapshot's quad
                    // corners.
                    result.getPositions().clear();
                    result.getPositions().addAll(region.quad.getPoints());
                    results.add(result);
                    break;
                }
                scale++;
            }
        }
    }

    private void addRegionMatches(ThresholdImage t, BlockDetector detector, TextRunList results) {
        // Skipped when the image flag is set and the operation is 3; otherwise match value 5
        // selects the split-shape factory.
        if (t.isFlag() && t.getOperation() == 3) return;
        collectRegionMatches(t, detector, results, null, 5);
    }
    
    /**
     * Runs the region and the line rule chains over every region snapshot
     * found in the source of the search context.
     * 
     * @param context
     *            - Search context.
     * @param results
     *            - Collection to store found results.
     */
    public void collectMatches(SearchContext context, TextRunList results)
    {
        // Each snapshot returned by the scanner gets its own match context and processing stack
        // below.
        ObjectList regionSnapshots = LineScanner.scan(context.getSource());
        
        // The region chain detects projection peaks, builds a shape and validates it; each addRule
        // pairs a step with type flags from IntBits.flagsOf, and Validator gets an empty TypeRef
        // array.
        RuleChain regionRule = new RuleChain();
        regionRule.addRule(new ProjectionPeakDetector(), IntBits.flagsOf(ShapeSource.class));
        regionRule.addRule(new ShapeBuilder(), IntBits.flagsOf(ShapeMask.class));
        regionRule.addRule(new Validator(), new TypeRef[0]);
        
        // The match chain starts with pattern alignment, guarded by BoundedCounterFilter(5), then
        // traces contours and validates.
        RuleChain matchRule = new RuleChain(new PatternAligner(), IntBits.flagsOf(MatchResult.class)).setExitGuard(new BoundedCounterFilter(5));
        matchRule.addRule(new ContourTracer(), IntBits.flagsOf(ShapeMask.class));
        matchRule.addRule(new Validator(), new TypeRef[0]);
        
        // The combined chain holds both sub-chains and carries a NonEmptyCheck condition.
        RuleChain filterRule = new RuleChain();
        filterRule.addChain(regionRule);
        filterRule.addChain(matchRule);
        filterRule.setCondition(new NonEmptyCheck());
        
        for (int index = 0; index < regionSnapshots.size(); index++){
            RegionSnapshot regionSnapshot = (RegionSnapshot)regionSnapshots.get(index);
            // Quad spanning the whole snapshot in topLeft, topRight, bottomLeft, bottomRight
            // order; a 100x40 snapshot gives (0,0), (99,0), (0,39), (99,39).
            Quad fullRegion = new Quad(new Point2(0, 0), new Point2(regionSnapshot.source.width - 1, 0), new Point2(0,
                    regionSnapshot.source.height - 1), new Point2(regionSnapshot.source.width - 1, regionSnapshot.source.height - 1));
            
            MatchContext matchContext = new MatchContext(fullRegion);
            matchContext.density = regionSnapshot.density;
            matchContext.source = regionSnapshot.source;
            
            // A fresh stack per snapshot keeps one snapshot's state out of the next; the push
            // order leaves the region snapshot on top and the search context at the bottom.
            ObjectStack processingContext = new ObjectStack();
            processingContext.push(context);
            processingContext.push(results);
            processingContext.push(matchContext);
            processingContext.push(regionSnapshot);
            
            filterRule.evaluate(processingContext);
        }
    }
    
    /**
     * Creates search context from the thresholded image.
     * 
     * @param image
     *            - Image to search in.
     * @param fallbackMode
     *            - Whether fallback mode is on.
     * @return Search context with initialized properties.
     */
    public SearchContext createContext(ThresholdImage image, boolean fallbackMode)
    {
        SearchContext context = new SearchContext(image.getFrame());
        context.fallback = fallbackMode;
        context.graphics = image.getGraphics();
        context.top = image.getTop();
        // Operations 2 and 3 mark the context as two-way; operation 1 gives false.
        context.twoWay = image.getOperation() == 2 || image.getOperation() == 3;
        context.operation = image.getOperation();
        
        return context;
    }
    
    /**
     * Reads the symbols of a valid bit matrix and builds a result from them.
     * 
     * @param context
     *            - Context of image where the result is searched.
     * @param base
     *            - Bit matrix to read.
     * @param corners
     *            - Corner points stored with the result.
     * @return The result, or null if nothing could be read.
     */
    public static TextRun buildPageResult(SearchContext context, BitMatrix base, ObjectList<Point2> corners,
            boolean fallbackMode)
    {
        // A null matrix, or one that ResultFactory rejects, yields null before any symbols are
        // read.
        if (base == null || !ResultFactory.isValid(base))
        {
            return null;
        }
        // One-element array used as an out parameter for the corner list that SymbolReader fills.
        ObjectList[] corrected = new ObjectList[]{null};
        TextBuilder sequence = SymbolReader.extract(base, corrected);
        ObjectList correctedCorners = corrected[0];
        
        if (sequence == null)
        {
            return null;
        }
        
        String text = null;
        BarCodeType type = null;
        // Text and type start as null in one-element arrays, and ResultFactory.fill writes its
        // outputs into index 0.
        String[] retText = new String[] { text };
        BarCodeType[] retCodeType = new BarCodeType[] { type };

        ResultFactory.fill(sequence, context.graphics, context.top,
                retText, retCodeType, fallbackMode);
        text = retText[0];
        type = retCodeType[0];
        // The result's positions come from the corners passed in by the caller.
        IntValue pos = new IntValue(corners);

        return new TextRun(text, type, pos);
    }
    
    private void processNestedElements(ThresholdImage t, TextRunList results) {
        // Runs unless the image flag is set together with operation 2 or 3.
        if (!t.isFlag() || (t.getOperation() != 2 &&
                t.getOperation() != 3)) {
            SignatureLineDetector lineDetector = new SignatureLineDetector(t.getFrame());
            while (lineDetector.hasNext()) {
                RegionContext ctx = lineDetector.next(t.getFrame());
                // Null line contexts are skipped, and the loop keeps going while the detector
                // reports more lines.
                if (ctx == null) continue;
                ImageFrame current = ctx.getImage();
                // Per-line snapshot of the result count, used to decide whether skew matching runs
                // for this line.
                int result = results.size();
                BlockDetector regionDetector = new BlockDetector(current);
                BlockDetector lineDetector1 = null;
                ObjectList l1 = regionDetector.getFilteredRegions();
                // True when the line holds exactly one filtered region and its orientation is 2 or
                // 8.
                boolean flagInLine = l1.size() == 1 &&
                        (((BoundingRegion) l1.get(0)).getOrientation() == 2
                        || ((BoundingRegion) l1.get(0)).getOrientation() == 8);
                // With no regions, or a single region of that orientation, the largest nested line
                // inside the line image is searched, and when one exists its image becomes current
                // with its own detector.
                if (l1.size() == 0 || flagInLine) {
                    SignatureLineDetector lineDetector2= new SignatureLineDetector(ctx.getImage());
                    if(lineDetector2.nextLargest(ctx.getImage()) != null) {
                        current = lineDetector2.nextLargest(ctx.getImage()).getImage();
                        lineDetector1 = new BlockDetector(current);
                    }
                }
                if (lineDetector1 != null) {
                    // The nested detector, when present, is searched first; both searches use
                    // match value 2, which selects the feature-shape factory, and attach the line
                    // context to their results.
                    collectRegionMatches(t, lineDetector1, results, ctx, 2);
                }
                collectRegionMatches(t, regionDetector, results, ctx, 2);
                if (results.size() == result) {
                    // Skew matching uses the current image, which is the nested line image when
                    // one was found, but the regions of the line's own detector.
                    matchSkewed(current, t, regionDetector, results, ctx);
                }
            }
        }
    }
    
    /**
     * Collects recognized results from the regions of the detector, trying
     * the traced, coverage and upscaled strategies for regions that yield none.
     * 
     * @param t
     *            - Image where results are searched.
     * @param detector
     *            - Region indexer.
     * @param results
     *            - Collection where recognized results are stored.
     * @param regionContext
     *            - Parent region attached to the results, or null.
     * @param match
     *            - Selects the shape factory to use.
     * @return The results collection.
     */
    public final TextRunList collectRegionMatches(ThresholdImage t, BlockDetector detector,
                                                      TextRunList results, RegionContext regionContext, int match) {
        Bitmap current = detector.getImage();

        // The loop stops as soon as the image reports cancellation, leaving any remaining regions
        // without coverage or excluded updates.
        for(int regionIdx = 0; regionIdx < detector.getFilteredRegions().size() && !t.isCancelled(); regionIdx++){
            int maxScale = 5;
            boolean success = false;

            BoundingRegion region = (BoundingRegion) detector.getFilteredRegions().get(regionIdx);
            float[] angle = {0};
            // toQuad writes the region's rotation angle into angle[0] as a side output.
            Quad bounds = region.toQuad(angle);
            float v = angle[0];
            Rect rect = intersectRect(bounds.topLeft.copy(), bounds.bottomRight.copy()).copy();
            // Density is the sample over the rectangle spanned by the top-left and bottom-right
            // corners, masked with 0xff to an unsigned value from 0 to 255.
            int density = current.getSample(rect) & 0xff;
            MatchContext ctx = new MatchContext(bounds, v, region.score, density);
            // Storing the quad on the region lets the traced, coverage and upscaled fallbacks
            // below work on the same bounds.
            region.quad = bounds;
            boolean flagNew = t.getOperation() == 2 || t.getOperation() == 3;

            // The coverage starts near Integer.MAX_VALUE, so the first ratio replaces it; if no
            // sized shape is found it keeps this value, and addLowScoreMatches, which needs
            // coverage below 2.5, skips the region.
            float coverage = 2.1474836E09F;
            ObjectList<ShapeCandidate> shapes = new ObjectList<>();

            // Steps 0 through 5 inclusive give up to six attempts per region.
            for(int step = 0; step <= maxScale; step++) {
                try
                {
                    ctx.step = step;
                    ShapeCandidate shape = null;
                    // Match value 4 selects the fallback shape, 5 the split shape, and any other
                    // value the feature shape.
                    if (match == 4) {
                        shape = ShapeFactory.createFallbackShape(current, ctx);
                    } else if (match == 5) {
                        shape = ShapeFactory.createSplitShape(current, ctx);
                    }
                    else {
                        shape = ShapeFactory.createFeatureShape(current, ctx);
                    }
                    // Candidates without a size are neither kept nor used for coverage.
                    if(shape == null || shape.size == null)
                        continue;

                    // Every sized candidate is kept even when recognition fails, because the later
                    // fallbacks retry these same shapes.
                    shapes.add(shape);

                    // Coverage ends up as the smallest ratio of region size to shape size on
                    // either axis; a 120x60 region with a 40x30 shape gives 3 and 2, so coverage
                    // becomes 2 unless an earlier shape gave less.
                    float dx = (1f * region.getBounds().width()) / shape.size.width();
                    float dy = (1f * region.getBounds().height()) / shape.size.height();
                    if (dx < coverage) coverage = dx;
                    if (dy < coverage) coverage = dy;

                    SessionState instance = new SessionState(region, step, t.getTop(),
                            t.getGraphics(), flagNew, useFallbackMode);
                    TextRun result = new ResultFactory().build(current, shape, instance);
                    if(result != null){
                        results.add(ResultFactory.attach(regionContext, result));
                        success = true;
                        break;
                    }
                } catch (RuntimeException rte) {
                    continue;
                }
            }

            // The three fallbacks run in order, traced, coverage, then upscaled, and each runs
            // only if nothing before it succeeded.
            if(!success) {
                TextRunList tmpBars = matchTraced(t, regionContext, shapes, current, region);
                results.addAll(tmpBars);
                success = tmpBars.size() > 0;
            }

            if(!success) {
                TextRunList tmpBars = matchByCoverage(current, t, regionContext, shapes, region);
                results.addAll(tmpBars);
                success = tmpBars.size() > 0;
            }

            if(!success) {
                TextRunList tmpBars = matchUpscaled(t, regionContext, shapes, current, region);
                results.addAll(tmpBars);
                success = tmpBars.size() > 0;
            }
            region.coverage = coverage;
            // Marking a successful region as excluded makes matchSkewed skip it later.
            region.setExcluded(success);
        }
        return results;
    }

    private TextRunList matchUpscaled(ThresholdImage t, RegionContext regionContext, ObjectList<ShapeCandidate> shapes, Bitmap current, BoundingRegion region) {
        // Without a stored quad there is no zone to rescale, so an empty list is returned.
        if (region.quad == null) return new TextRunList();
        TextRunList tmpBarcodes = new TextRunList();
        // For operations 2 and 3 the module-scale check below is bypassed.
        boolean flag = t.getOperation() == 2 || t.getOperation() == 3;
        try {
            for (int shapeStep = 0; shapeStep < shapes.size(); shapeStep++) {
                ShapeCandidate shape = shapes.get(shapeStep);
                Quad localZone = region.quad;
                if (localZone == null) return tmpBarcodes;
                int moduleW = shape.size.width();
                int moduleH = shape.size.height();
                // Module scale is the zone's side length divided by the module size, using integer
                // division; a zone 300 pixels wide with moduleW 20 gives 15.
                int modScaleX = MathHelper.abs(localZone.topRight.x() - localZone.topLeft.x()) / moduleW;
                int modScaleY = MathHelper.abs(localZone.bottomLeft.y() - localZone.topLeft.y()) / moduleH;
                // Without the operation flag, both scales must be at least 10; otherwise the loop
                // ends and the remaining shapes are not tried.
                if((modScaleX >= 10 && modScaleY >= 10) || flag){
                    Quad upscaledQuad = localZone;
                    Bitmap preview = current;
                    // Small modules: crop the zone and upscale it three times
                    if (modScaleX < 3 && modScaleY < 3) {
                        // This branch can only be reached through the operation flag, since
                        // otherwise both scales are at least 10.
                        int scale = 3;
                        Rect rect = localZone.toRect();
                        preview = ImageCropper.crop(preview, rect);
                        preview = ImageCropper.upscale(preview, scale);
                        // Each corner is shifted to the crop origin and multiplied by 3; a
                        // top-left of (110,50) with the crop at (100,40) becomes (30,30).
                        upscaledQuad = new Quad(new Point2((localZone.topLeft.x() - rect.x()) * scale, (localZone.topLeft.y() - rect.y()) * scale),
                                new Point2((localZone.topRight.x() - rect.x()) * scale, (localZone.topRight.y() - rect.y()) * scale),
                                new Point2((localZone.bottomLeft.x() - rect.x()) * scale, (localZone.bottomLeft.y() - rect.y()) * scale),
                                new Point2((localZone.bottomRight.x() - rect.x()) * scale, (localZone.bottomRight.y() - rect.y()) * scale));
                    }

                    IntList[] startsOut = {null};
                    IntList[] endsOut = {null};
                    // initBounds fills the start and end lists through the one-element arrays;
                    // rows are then found from them and columns from those rows.
                    EdgeTracer.initBounds(preview, moduleW, moduleH, upscaledQuad, startsOut, endsOut);
                    IntList starts = startsOut[0];
                    IntList ends = endsOut[0];

                    IntList targetRows = EdgeBuilder.findRows(preview, starts, ends);
                    IntList peakColumns = EdgeBuilder.findColumns(preview, targetRows, ends);

                    ShapeBuilder builder = new ShapeBuilder();
                    // With threshold 128, a null mask moves on to the next kept shape.
                    ShapeMask mask = builder.buildMask(preview, moduleW, moduleH, 128, peakColumns, targetRows, false, modScaleX, modScaleY);
                    if(mask == null) continue;

                    // The new candidate keeps the quad and score of the shape it came from.
                    ShapeCandidate shape1 = new ShapeCandidate(mask, shape.quad, shape.score);
                    SessionState state = new SessionState(region, 0, t.getTop(),
                            t.getGraphics(), false, useFallbackMode);
                    TextRun bar = new ResultFactory().build(current, shape1, state);
                    if (bar != null) {
                        tmpBarcodes.add(ResultFactory.attach(regionContext, bar));
                        break;
                    }
                }
                else break;

            }
        } catch (RuntimeException _e) {
        }
        return tmpBarcodes;
    }

    private TextRunList matchTraced(ThresholdImage t, RegionContext regionImage, ObjectList<ShapeCandidate> shapes, Bitmap current, BoundingRegion region) {
        TextRunList tmpBarcodes = new TextRunList();
        for (int v = 0; v < shapes.size(); v++) {
            ShapeCandidate shape = shapes.get(v);
            // Only shapes whose width and height are both even are traced; the others are skipped.
            if (shape.size.width() % 2 != 0 || shape.size.height() % 2 != 0) continue;
            // The grid is traced over the region quad stored by collectRegionMatches, using
            // threshold 127.
            BitMatrix img = PathFinder.trace(current, region.quad, shape.size.width(), shape.size.height(), 127);
            shape = new ShapeCandidate(img, shape.quad, shape.score);
            SessionState instance = new SessionState(region, 0, t.getTop(),
                    t.getGraphics(), false, useFallbackMode);
            TextRun result = new ResultFactory().build(current, shape, instance);
            // The first shape that gives a result ends the search.
            if (result != null) {
                tmpBarcodes.add(ResultFactory.attach(regionImage, result));
                break;
            }
        }
        return tmpBarcodes;
    }

    private TextRunList matchByCoverage(Bitmap image, ThresholdImage t, RegionContext regionImage, ObjectList<ShapeCandidate> shapes, BoundingRegion region) {
        // Only regions with a score above 0.9 and a stored quad are tried.
        if (!(region.score > 0.9 && region.quad != null)) return new TextRunList();
        TextRunList tmpBarcodes = new TextRunList();
        try {
            for (int v = 0; v < shapes.size(); v++) {
                ShapeCandidate shape = shapes.get(v);
                int moduleW = shape.size.width();
                int moduleH = shape.size.height();
                // Both module dimensions must exceed 8.
                if(moduleW <= 8 || moduleH <= 8) continue;
                ClampingTransform cropTransform = region.quad.buildTransform(image, moduleW, moduleH);
                float avgCoverage = ContourThinner.horizontalSpan(moduleW, moduleH, cropTransform);
                // Only two open windows of average span are accepted. For example, 2.6 takes the
                // thinning path, 4.2 takes the matrix-builder path, and 3.0 is skipped.
                boolean fit1 = avgCoverage > 2.5 && avgCoverage < 2.8;
                boolean fit2 = avgCoverage > 4 && avgCoverage < 4.5;
                if(!fit1 && !fit2) continue;
                float coverageRate = ContourThinner.coverageRatio(image, 127, shape.size, cropTransform, avgCoverage);
                // Shapes whose coverage ratio is below 110 are skipped before any matrix is built.
                if(coverageRate < 110) continue;
                BitMatrix bitMatrix = null;
                if(fit1){
                    bitMatrix = ContourThinner.thin(image, 127, shape.size, cropTransform);
                }
                if(fit2){
                    IntList[] startsOut = {null};
                    IntList[] endsOut = {null};
                    EdgeTracer.initBounds(image, moduleW, moduleH, region.quad, startsOut, endsOut);
                    IntList starts = startsOut[0];
                    IntList ends = endsOut[0];
                    MatrixBuilder builder = new MatrixBuilder();
                    // The end list is passed before the start list, and both axis arguments are
                    // the same quantized value of avgCoverage plus 0.5.
                    bitMatrix = builder.buildMatrix(image, moduleW, moduleH, 128, ends, starts, false,
                            IntBits.quantize(avgCoverage + 0.5f, 13), IntBits.quantize(avgCoverage + 0.5f, 13));
                }
                // A null matrix moves on to the next shape, and the first built result ends the
                // search.
                if(bitMatrix == null) continue;
                shape = new ShapeCandidate(bitMatrix, shape.quad, shape.score);
                SessionState instance = new SessionState(region, 0, t.getTop(),
                        t.getGraphics(), false, useFallbackMode);
                TextRun result = new ResultFactory().build(image, shape, instance);
                if (result != null) {
                    tmpBarcodes.add(ResultFactory.attach(regionImage, result));
                    break;
                }
            }
        } catch (RuntimeException re) {
        }
        return tmpBarcodes;
    }

    /**
     * Collects recognized results from regions with a skewed element.
     * 
     * @param image
     *            - Image to search in.
     * @param t
     *            - Image where results are searched.
     * @param detector
     *            - Region indexer.
     * @param results
     *            - Collection of recognized results.
     * @param regionContext
     *            - Parent region attached to the results, or null.
     * @return The results collection.
     */
    public final TextRunList matchSkewed(Bitmap image, ThresholdImage t, BlockDetector detector, TextRunList results,
                                             RegionContext regionContext) {
        for(int index = 0; index < detector.getFilteredRegions().size() && !t.isCancelled(); index++){
            BoundingRegion region = (BoundingRegion)detector.getFilteredRegions().get(index);
            // Regions that an earlier pass already read are skipped.
            if(region.getExcluded()) continue;
            int maxScale = 5;
            // The detector returns a straightened image together with its bounds and angle;
            // regions where it finds nothing are skipped.
            SkewDetector.SkewResult skewed = SkewDetector.detect(image, region);
            if(skewed == null) continue;
            Bitmap skewedImage = skewed.image;
            Quad skewedBounds = skewed.bounds;
            Rect sub = intersectRect(skewedBounds.topLeft.copy(), skewedBounds.bottomRight.copy()).copy();
            // Density is sampled from the straightened image, not from the image passed in.
            int density = skewedImage.getSample(sub) & 0xff;
            float degrees = skewed.angle;
            // Scales 0 through 5 inclusive give up to six alignment attempts per region.
            for(int scale = 0; scale <= maxScale; scale++) {
                try
                {
                    int[] gx = {0}, gy = {0};
                    PatternAligner.matchGrid(skewedImage, skewedBounds, scale, 0, density, gx, gy);
                    int moduleX = gx[0];
                    int moduleY = gy[0];

                    // A grid is used only when moduleX is at least 10, moduleY is at least 8, and
                    // moduleX is not smaller than moduleY; 12x9 passes, while 9x9 and 10x12 are
                    // skipped.
                    if (moduleX < 10 || moduleY < 8 || moduleX < moduleY)
                        continue;

                    // Segment tracing is tried first, and edge tracing only when it returns null.
                    BitMatrix img = SegmentTracer.traceSegments(skewedImage, skewedBounds, moduleX, moduleY, density, region.score);

                    if (img == null) {
                        img = EdgeTracer.traceEdges(skewedImage, moduleX, moduleY, density, skewedBounds);
                    }

                    if (img == null)
                        continue;
                    TextRun result = null;
                    // An invalid matrix leaves result null, so the next scale is tried.
                    if (ResultFactory.isValid(img)) {
                        ObjectList[] corrected = new ObjectList[]{null};
                        TextBuilder sequence = SymbolReader.extract(img, corrected);
                        ObjectList corners = corrected[0];

                        if (sequence == null)
                            continue;

                        String text = null;
                        BarCodeType type = null;
                        String[] retText = new String[] { text };
                        BarCodeType[] retCodeType = new BarCodeType[] { type };
                        ResultFactory.fill(sequence, t.getGraphics(), t.getTop(),
                                retText, retCodeType, useFallbackMode);

                        text = retText[0];
                        type = retCodeType[0];
                        result = new TextRun(text, type);
                        // The region from regionOf is attached first, and the caller's region
                        // context is attached afterwards.
                        ResultFactory.attach(ResultFactory.regionOf(region), result);
                        // The skew angle is stored on the result through setFontSize.
                        result.setFontSize(degrees);
                    }
                    if (result == null)
                        continue;
                    ResultFactory.attach(regionContext, result);
                    results.add(result);
                    // Marking the region as excluded makes later calls with the same detector skip
                    // it; break moves on to the next region.
                    region.setExcluded(true);
                    break;
                    } catch (RuntimeException rte) {
                    continue;
                }
            }
        }
        return results;
    }
    
    /**
     * Runs the scale rule chain over regions with low coverage and low score.
     * Only used for operations 2 and 3.
     * 
     * @param context
     *            - Search context.
     * @param detector
     *            - Region indexer.
     * @param results
     *            - Collection of recognized results.
     * @return The results collection.
     */
    public TextRunList addLowScoreMatches(SearchContext context, BlockDetector detector, TextRunList results)
    {
        // Only operations 2 and 3 are handled; any other operation returns the list untouched.
        boolean flag = context.operation == 2 || context.operation == 3;
        if(!flag)
            return results;
        // The main chain scales, aligns the pattern and renders the grid; each step is paired with
        // type flags from IntBits.flagsOf.
        RuleChain rule = new RuleChain();
        rule.addRule(new ScaleStep(2), IntBits.flagsOf(MatchContext.class));
        rule.addRule(new PatternAligner(), IntBits.flagsOf(MatchResult.class));
        rule.addRule(new GridRenderer(), IntBits.flagsOf(ShapeMask.class));

        // The branch adds result building under a NonEmptyCheck condition, and only the main chain
        // is evaluated directly below.
        RuleChain subRule = rule.branch();
        subRule.addRule(new ResultFactory(), new TypeRef[0]);
        subRule.setCondition(new NonEmptyCheck());
        
        for (int index = 0; index < detector.getFilteredRegions().size(); index++) {
            BoundingRegion region = (BoundingRegion) detector.getFilteredRegions().get(index);
            // Only regions with coverage below 2.5 and score below 0.6 are processed; coverage 2.0
            // with score 0.5 qualifies, and coverage 3 does not.
            if (!(region.coverage < 2.5 && region.score < 0.6))
                continue;

            try {
                // Each region gets a fresh stack with the region on top, and a runtime exception
                // skips only that region.
                ObjectStack processingContext = new ObjectStack();
                processingContext.push(context);
                processingContext.push(results);
                processingContext.push(region);
                rule.evaluate(processingContext);
            } catch (RuntimeException rte) {
                continue;
            }
        }
        return results;
    }
    
    /**
     * Finds the content bounds of the bitmap by scanning inwards from its edges.
     * 
     * @param bitmap
     *            - Bitmap to scan.
     * @return Quad of the content bounds.
     */
    public static Quad computeBounds(Bitmap bitmap)
    {
        int w = bitmap.width;
        int h = bitmap.height;
        // Each edge is scanned up to 10 pixels inward from the right, left, bottom and top sides,
        // with 235 passed for the right and top scans and 150 for the left and bottom scans.
        ObjectList r1 = ImageCropper.scanEdge(bitmap, w - 10, w, 0, h, 1, true, 235);
        ObjectList r2 = ImageCropper.scanEdge(bitmap, 10, 0, 0, h, -1, true, 150);
        ObjectList r3 = ImageCropper.scanEdge(bitmap, h - 10, h, 0, w, 1, false, 150);
        ObjectList r4 = ImageCropper.scanEdge(bitmap, 10, 0, 0, w, -1, false, 235);

        // Each side uses the first hit of its scan or falls back to the bitmap edge, and the top
        // coordinate is moved one pixel down; a 200x100 bitmap with no hits gives (0,0), (199,0),
        // (0,99), (199,99).
        int rx = (r1.size() > 0) ?  ((Integer) r1.get(0)):(w - 1);
        int by = (r3.size() > 0) ?  ((Integer) r3.get(0)):(h - 1);
        int ly = (r4.size() > 0) ?  ((Integer) r4.get(0) + 1):(0);
        int lx = (r2.size() > 0) ?  ((Integer) r2.get(0)):(0);

        return new Quad(new Point2(lx, ly), new Point2(rx, ly),
                new Point2(lx, by), new Point2(rx, by));
    }
    
    /**
     * Repeats the region and skew searches on a smoothed copy of the frame,
     * restoring the original frame afterwards.
     *
     * @param t the threshold image
     * @param results current list of results
     * @return the results list
     */
    private TextRunList retryWithSafety(ThresholdImage t, TextRunList results) {
        ImageFrame originalFrame = t.getFrame();
        // The frame is replaced by a smoothed copy for every search in the try block, and finally
        // puts the original back even when a search throws.
        Bitmap tempBw = ImageSmoother.smooth(t.getFrame());
        t.setFrame(new ImageFrame(tempBw));
        try {
            BlockDetector regions = new BlockDetector(t.getFrame());
            // Match value 3 selects the feature-shape factory on the smoothed frame.
            collectRegionMatches(t, regions, results, null, 3);
            matchSkewed(t.getFrame(), t, regions, results, null);
            if (!hasFlag(t, 128)) {
                processNestedElements(t, results);
            }
        } finally {
            t.setFrame(originalFrame);
        }
        return results;
    }
    
    private TextRunList processSpecialCases(ThresholdImage t, TextRunList results) {
        // The same condition as in applyMatchers, so it holds whenever this method is called from
        // there.
        boolean flag = isEnabledA(t) || hasFlag(t, 2);
        if (flag) {
            // The detector is built with its second argument true, and each region is trimmed at
            // threshold 128 before fallback-shape matching and skew matching.
            BlockDetector detector = new BlockDetector(t.getFrame(), true);
            for (int index = 0; index < detector.getFilteredRegions().size(); index++) {
                trimBoundaries((BoundingRegion) detector.getFilteredRegions().get(index), t.getFrame(), 128);
            }
            collectRegionMatches(t, detector, results, null, 4);
            matchSkewed(t.getFrame(), t, detector, results, null);
        }
        return results;
    }
    
    /**
     * Trim region boundaries if excess whitespace present.
     * 
     * @param region
     *            - Source region to trim.
     * @param image
     *            - Region area image.
     * @param density
     *            - Threshold level.
     */
    private void trimBoundaries(BoundingRegion region, Bitmap image, int density) {
        try
        {
            // Trimming needs a non-null image wider than 10 pixels, a right edge beyond 10, and a
            // region with positive width and height.
            if (image != null && image.width > 10 && region.right > 10
                    && region.left < region.right && region.top < region.bottom)
            {
                // Up to 10 columns are examined from the right edge inward, and the first column
                // that does not qualify stops the trimming.
                int firstColumn = region.right - 1;
                int lastColumn = region.right - 10;
                for (int index = firstColumn; index >= lastColumn; index--)
                {
                    boolean flag = false;
                    IntList hitMap = image.scanLine(new Point2(index, region.top), new Point2(index, region.bottom),
                            density);
                    int lev = 0;
                    for (int pos = region.top; pos < region.bottom; pos++) {
                        lev += image.getSample(index, pos) & 0xff;
                    }
                    // The integer mean of the column's samples is compared with the threshold; a
                    // darker column stops the trimming.
                    if (lev / (region.bottom - region.top) < density) flag = true;
                    // A column is clipped only when scanLine returns fewer than 10 hits and the
                    // mean is at least the threshold; a mean of 200 with 3 hits clips, while a
                    // mean of 100 at threshold 128 stops.
                    if (hitMap.size() < 10 && flag == false) {
                        region.clipRight(index);
                    } else {
                        break;
                    }
                }
                // The bottom edge is trimmed the same way, row by row over up to 10 rows moving
                // upward.
                int firstRow = region.bottom - 1;
                int lastRow = region.bottom - 10;
                for (int index = firstRow; index >= lastRow; index--)
                {
                    boolean flag = false;
                    IntList hitMap = image.scanLine(new Point2(region.left, index), new Point2(region.right, index),
                            density);
                    int lev = 0;
                    for (int pos = region.left; pos < region.right; pos++) {
                        lev += image.getSample(pos, index) & 0xff;
                    }
                    if (lev / (region.right - region.left) < density) flag = true;
                    if (hitMap.size() < 10 && flag == false) {
                        // The bottom edge is moved only when the row lies strictly between top and
                        // bottom, and both bottom corner points are then updated with the same
                        // index.
                        if (index < region.bottom && index > region.top) {
                            region.bottom = index;
                            region.bottomLeftPoint.add(index);
                            region.bottomRightPoint.add(index);
                        }
                    } else {
                        break;
                    }
                }
            }
        }
        catch (RuntimeException _e)
        {
            throw _e;
        }
    }
    
    /**
     * Gets the rectangle spanned by two opposite quad corners.
     * 
     * @param first
     *            - First corner.
     * @param second
     *            - Opposite corner.
     * @return Spanned rectangle.
     */
    public static Rect intersectRect(Point2 first, Point2 second)
    {
        Rect excluded;
        // Normalizes two opposite corners into a rectangle whose width and height are not negative
        // in the three named cases; the last branch treats first as the top-left corner. For
        // example, first (50,10) and second (20,40) give x 20, y 10, width 30, height 30.
        if (first.x() < second.x() && first.y() > second.y())
        {
            excluded = new Rect(first.x(), second.y(), second.x() - first.x(), first.y() - second.y());
        }
        else if (first.x() > second.x() && first.y() > second.y())
        {
            excluded = new Rect(second.x(), second.y(), first.x() - second.x(), first.y() - second.y());
        }
        else if (first.x() > second.x() && first.y() < second.y())
        {
            excluded = new Rect(second.x(), first.y(), first.x() - second.x(), second.y() - first.y());
        }
        else
        {
            excluded = new Rect(first.x(), first.y(), second.x() - first.x(), second.y() - first.y());
        }
        return excluded;
    }

    @Override
    public void process(RenderContext t) {
        // The palette of the render context serves as the result list.
        if (!isApplicable(t)) {
            return;
        }
        this.applyMatchers((ThresholdImage) t, t.getPalette());
    }

    @Override
    public void onConfigure(ThresholdImage t){
        if (t == null)
            return;

        // The pass below runs only when the dominant pixel value is 0 and the contrast lies within
        // 0.08 of 1.0; 0.95 passes and 1.1 does not.
        byte pix = ImageSmoother.dominantValue(t.getFrame());
        float contrast = ImageStats.contrast(t.getFrame());
        if ((pix & 0xff) == 0 && MathHelper.abs(contrast - 1.00f) < 0.08){
            ImageFrame originalFrame = t.getFrame();
            // The located bitmap is downsampled by 2 and processed as the frame, and the original
            // frame is set back afterwards.
            Bitmap tempBw = Finder.locate(t.getFrame(), -1);
            tempBw = ImageCropper.downsample(tempBw, 2);
            t.setFrame(new ImageFrame(tempBw));
            process((RenderContext) t);
            t.setFrame(originalFrame);
        }
    }
    
    @Override
    public void dispatch(RenderContext t) {
        if (!isApplicable(t)) {
            return;
        }
        // The palette size is recorded before the parent dispatch so that onConfigure runs only
        // when that dispatch added nothing.
        int sz = t.getPalette().size();
        super.dispatch(t);
        if (t.getPalette().size() == sz) {
            onConfigure(IntBits.findNode(t, ThresholdImage.class));
        }

        // The rule-chain pass and the nested-line pass run after every applicable dispatch,
        // whether or not anything was found.
        collectMatches(createContext(IntBits.findNode(t, ThresholdImage.class), useFallbackMode), t.getPalette());
        processNestedElements(IntBits.findNode(t, ThresholdImage.class), t.getPalette());
    }
    
    private void matchSymbols(ThresholdImage t, TextRunList des) {
        Bitmap source = ImageSmoother.bitmapOf(t.getFrame());
        SearchContext context = createContext(t, useFallbackMode);
        // Quads come from a smoothed bitmap of the frame, but each crop is taken from the frame
        // itself.
        ObjectList quads = RegionBuilder.buildRegions(source);
        for(int i = 0; i < quads.size(); i++){
            Quad quad = (Quad)quads.get(i);
            try {
                Bitmap extractedBitmap = ImageCropper.crop(t.getFrame(), quad.toRect().copy().copy());
                // Left peaks are searched from column 0 to the middle, and right peaks from the
                // last column inward over the same width.
                int mid = extractedBitmap.width / 2;
                IntList l1 = ProjectionPeakDetector.findPeaks(extractedBitmap, 0, mid, false);
                IntList r1 = ProjectionPeakDetector.findPeaks(extractedBitmap, extractedBitmap.width - 1, extractedBitmap.width - mid, true);
                if (l1 != null && r1 != null) {
                    // The first right peak and the last left peak are the ones that get shifted.
                    int r0 = r1.get(0);
                    int l0 = l1.get(l1.size() - 1);
                    boolean flag = false;
                    // Try the outer peaks shifted by one pixel in each direction
                    for (int rd = -1; rd <= 1 && !flag; rd++) {
                        for (int ld = -1; ld <= 1; ld++) {
                            // Both values are reset from the saved r0 and l0 each time, so the
                            // shifts do not accumulate; with r0 = 50 the tries are 49, 50 and 51,
                            // giving nine combinations in all.
                            r1.set(0, r0 + rd);
                            l1.set(l1.size() - 1, l0 + ld);
                            ShapeBuilder builder = new ShapeBuilder();
                            // The mask dimensions are the sizes of the two peak lists, built at
                            // threshold 128.
                            ShapeMask mask = builder.buildMask(extractedBitmap, l1.size(), r1.size(), 128, l1, r1, false, -1, -1);
                            TextRun bar = buildPageResult(context, mask, quad.getPoints(), useFallbackMode);
                            if (bar != null) {
                                des.add(bar);
                                flag = true;
                                break;
                            }
                        }
                    }
                    // A peak-based success skips grid matching for this quad; an exception in the
                    // peak path falls through to it.
                    if (flag) continue;
                }
            } catch (RuntimeException re) {
            }
            // Grid orders 1 to 4 are tried in turn, and the first valid, readable contour grid is
            // added with the quad attached.
            for (int order = 1; order < 5; order++) {
                try {
                    int[] gx = {0}, gy = {0};
                    PatternAligner.matchGrid(t.getFrame(), quad, order, 0, 128, gx, gy);
                    int moduleX = gx[0];
                    int moduleY = gy[0];
                    ShapeMask img = ContourTracer.traceContour(t.getFrame(), quad, moduleX, moduleY, false);
                    if (img == null || !ResultFactory.isValid(img))
                        continue;
                    ObjectList[] corrected = new ObjectList[]{null};
                    TextBuilder sequence = SymbolReader.extract(img, corrected);
                    ObjectList corners = corrected[0];
                    if (sequence == null)
                        continue;

                    String text = null;
                    BarCodeType type = null;
                    String[] retText = new String[] { text };
                    BarCodeType[] retCodeType = new BarCodeType[] { type };
                    ResultFactory.fill(sequence, t.getGraphics(), t.getTop(),
                            retText, retCodeType, useFallbackMode);
                    text = retText[0];
                    type = retCodeType[0];
                    TextRun result = new TextRun(text, type);
                    ResultFactory.attach(quad.getQuad(), result);
                    des.add(result);
                    break;
                } catch (RuntimeException rte) {
                    continue;
                }
            }
        }
    }

    @Override
    public void processWithFlag(RenderContext t, boolean combined) {
        if (!isApplicable(t)) {
            return;
        }
        super.processWithFlag(t, combined);
        ThresholdImage iFrames = (ThresholdImage) t;

        // The parent processing always runs; the rule-chain pass and the symbol pass run only when
        // isEnabledA holds or hasFlag reports 64.
        boolean hasMode = isEnabledA(iFrames) || hasFlag(iFrames, 64);

        if (hasMode) {
            collectMatches(createContext(iFrames, useFallbackMode), iFrames.getPalette());
            matchSymbols(iFrames, iFrames.getPalette());
        }
    }

    public final boolean isApplicable(RenderContext t) {
        // process, dispatch and processWithFlag all return early unless the context is in graphics
        // mode A or B.
        return t.getGraphics().isAnyOf(CodeConstants.GRAPHICS_MODE_A,
                CodeConstants.GRAPHICS_MODE_B);
    }
}
