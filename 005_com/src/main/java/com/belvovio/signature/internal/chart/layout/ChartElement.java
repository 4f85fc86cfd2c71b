/*
 * Base for layout elements. On construction it joins the item list of its layout container, and on
 * first request it builds the Escher container used when the shape is serialized. The base
 * createTargetContainer does nothing, so subclasses must override it to set targetContainer.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.binary.records.EscherContainer;
import com.belvovio.signature.internal.chart.layout.impl.util.TypeHelper;

class ChartElement {
    private boolean visible;
    private PptShapeNode parentElement;
    protected Object owner;
    protected EscherContainer targetContainer;
    protected LayoutContainer container;

    /**
     * Starts visible with no parent element. It adds itself to the container's items unless the
     * container is null or is a TextParagraphWrapper.
     */
    ChartElement(LayoutContainer boxStyle) {
        setVisible(true);
        container = boxStyle;
        setParentElement(null);
        if (TypeHelper.isInstance(container, TextParagraphWrapper.class)) {

        } else if (container != null) {
            container.getItems().addItem(this);
        }
    }

    void createTargetContainer() {
    }

    /**
     * Builds the container at most once per null state. If the override still leaves it null, a
     * NullReferenceException is thrown instead of returning null.
     */
    final EscherContainer getTargetContainer() {
        if (targetContainer == null) {
            createTargetContainer();
        }
        if (targetContainer == null) {
            throw new com.belvovio.signature.internal.animation.exceptions.NullReferenceException("TargetConteiner for shape serialization is not created!");
        }
        return targetContainer;
    }

    SlideWrapper getModel() {
        return (container != null) ? container.getRootModel() : null;
    }

    final LayoutContainer getContainer() {
        return container;
    }

    final SlideWrapper getRootModel() {
        return getModel();
    }

    /**
     * An element with no container counts as attached. Otherwise the answer is whether the
     * container has a parent.
     */
    final boolean isAttached() {
        if (container == null) {
            return true;
        }
        return this.container.hasParent();
    }

    final boolean isVisible() {
        return visible;
    }

    final void setVisible(boolean visible) {
        this.visible = visible;
    }

    final void setParentElement(PptShapeNode parentElement) {
        this.parentElement = parentElement;
    }
}
