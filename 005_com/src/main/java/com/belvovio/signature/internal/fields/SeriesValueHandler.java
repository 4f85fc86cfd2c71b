/*
 * Stateless fill that asks the context's layout to select a handler for the same context and
 * forwards both fill and color resolution to it; duplicate can therefore return a fresh instance.
 */
package com.belvovio.signature.internal.fields;

final class SeriesValueHandler extends FillBase
{
    @Override
    final com.belvovio.signature.internal.pdf.Candidate resolveFill(final SeriesContext seriesContext) throws Exception {
        return seriesContext.getLayout().selectHandler(seriesContext).resolveFill(seriesContext);
    }
    
    @Override
    final FillBase duplicate() {
        return new SeriesValueHandler();
    }
    
    @Override
    final com.belvovio.signature.internal.pdf.ColorValue resolveColor(final SeriesContext seriesContext) throws Exception {
        return seriesContext.getLayout().selectHandler(seriesContext).resolveColor(seriesContext);
    }
    
    @Override
    final int getType2() {
        return 6;
    }
}
