/*
 * Base for chart elements that keep their parent and a ClrMap built with the node itself at
 * construction.
 */
package com.belvovio.signature.internal.chart.layout;

public abstract class NodeBase implements IChartElement
{
    /**
     * One map shared by all nodes, built with a null owner.
     */
    static final ClrMap emptyState = new ClrMap(null);
    private ClrMap state;
    private IChartElement parent;

    abstract ClrMap createState();

    ClrMap getState()
    {
        return state;
    }

    NodeBase(IChartElement parent)
    {
        this.parent = parent;
        this.state = new ClrMap(this);
    }

    @Override
    public IChartElement getParent()
    {
        return parent;
    }
}
