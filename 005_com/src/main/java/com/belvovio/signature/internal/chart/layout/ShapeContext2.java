/*
 * Ties a parent element to a connector start vector and a property holder, both created in the
 * constructor, and to a connector end collection that is created only when first requested.
 */
package com.belvovio.signature.internal.chart.layout;

public class ShapeContext2 implements IChartElement, ConnectorContext {
    private final IChartElement parent;
    private final Vector2L connectorStart;
    private EffectCollection connectorEnd;
    private final PropertyArrayHolder propertyHolder;

    @Override
    public final TagCollection getConnectorStart() {
        return connectorStart;
    }

    @Override
    public final ParagraphCollection getConnectorEnd() {
        if (connectorEnd == null)
            connectorEnd = new EffectCollection(this);

        return connectorEnd;
    }

    ShapeContext2(IChartElement parent) {
        this.parent = parent;
        connectorStart = new Vector2L();
        propertyHolder = new PropertyArrayHolder();
    }

    final PropertyArrayHolder getPropertyHolder() {
        return propertyHolder;
    }

    @Override
    public final IChartElement getParent() {
        return parent;
    }
}
