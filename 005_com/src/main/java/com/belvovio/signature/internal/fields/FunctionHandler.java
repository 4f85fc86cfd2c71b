/*
 * Fill whose color comes from a ColorSpec evaluator: resolveColor asks it to resolve against the
 * context's axis info and next series, and resolveFill wraps that color in a solid fill. Copies,
 * equality and hashing all include the evaluator.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Candidate;
import com.belvovio.signature.internal.pdf.ColorValue;
import com.belvovio.signature.internal.pdf.SolidFill;

class FunctionHandler extends FillBase
{
    private ColorSpec evaluator;
    
    FunctionHandler() {
    }
    
    FunctionHandler(final ColorSpec evaluator) {
        this.evaluator = evaluator;
    }
    
    @Override
    final Candidate resolveFill(final SeriesContext seriesContext) throws Exception {
        return new SolidFill(this.resolveColor(seriesContext));
    }
    
    @Override
    public final void onChanged(final ColorSpec colorSpec) {
        // Writes this handler's evaluator into the given spec instead of keeping the spec.
        this.getEvaluator().copyInto(colorSpec);
    }
    
    @Override
    final FillBase duplicate() {
        // The copy receives the evaluator's duplicate() result rather than this handler's
        // evaluator object.
        final FunctionHandler functionHandler;
        (functionHandler = new FunctionHandler()).evaluator = this.getEvaluator().duplicate();
        return functionHandler;
    }
    
    @Override
    public boolean equals(final Object o) {
        return super.equals(o) && com.belvovio.signature.internal.pdf.Adapters.equals(((FunctionHandler)o).getEvaluator(), this.getEvaluator());
    }
    
    @Override
    public int hashCode() {
        return super.hashCode() ^ this.getEvaluator().hashCode();
    }
    
    @Override
    final ColorValue resolveColor(final SeriesContext seriesContext) throws Exception {
        return this.getEvaluator().resolve(seriesContext.getAxisInfo(), seriesContext.getNextSeries());
    }
    
    @Override
    final int getType2() {
        return 5;
    }
    
    /**
     * Creates a default SolidColor on first access, so equals, hashCode and duplicate never see a
     * null evaluator.
     */
    final ColorSpec getEvaluator() {
        if (this.evaluator == null) {
            this.evaluator = new SolidColor();
        }
        return this.evaluator;
    }
    
    final void setEvaluator(final ColorSpec evaluator) {
        this.evaluator = evaluator;
    }
}
