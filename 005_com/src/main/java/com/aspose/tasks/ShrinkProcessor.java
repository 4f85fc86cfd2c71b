/*
 * Order processor for one task that gives the base class a single ShrinkStep, built in the
 * constructor, as its solver, and routes updateOrder to layoutOrFallback and fillOrder to
 * recalculate.
 */
package com.aspose.tasks;

class ShrinkProcessor extends OrderProcessor {
    private final ShrinkStep valueHelper;

    public ShrinkProcessor(ProjectTask task) {
        super(task);
        valueHelper = new ShrinkStep(task);
    }

    @Override
    protected BaseLayoutProcessor createSolver() {
        return valueHelper;
    }

    @Override
    void updateOrder(ProjectValueContext ctx, double peer) {
        layoutOrFallback(ctx, peer);
    }

    @Override
    protected void fillOrder(ProjectValueContext ctx, double peer) {
        recalculate(ctx, peer);
    }
}
