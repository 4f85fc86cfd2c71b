/*
 * A named node in a NodeCollection2 that may point at one slide. getChildren turns that slide into
 * a range of the presentation's layout slides. The range runs from this node's slide up to, but
 * not including, the slide of the next later sibling that has data; with no such sibling it runs
 * to the end of the list. The data can be swapped through the package-private setData, which
 * NodeCollection2.unlinkData calls.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;

public class HierarchyNode implements IChartElement, INode {

    public final String getName() {
        return name;
    }

    private String name;
    private NodeCollection2 owner;
    private Slide2 data;

    @Override
    public final Slide2 getData() {
        return data;
    }

    final void setData(Slide2 value) {
        this.data = value;
    }

    HierarchyNode(String name, NodeCollection2 owner, Slide2 data) {
        this.name = name;
        this.owner = owner;
        this.data = data;
    }

    /**
     * For example, with layout slides [A,B,C,D,E] and sibling nodes n0(B), n1(null), n2(D), n0
     * yields [B,C] and n2 yields [D,E]. A node with null data yields an empty list.
     */
    public final IValueList getChildren() {
        NodeValueList result = new NodeValueList(this);

        if (getData() == null)
            return result;

        // The owning collection's parent is taken as the presentation whose layout slide list is
        // walked.
        Presentation2 presentation = TypeHelper.cast(TypeHelper.cast(owner, IChartElement.class).getParent(), Presentation2.class);


        NodeCollection2 parent = TypeHelper.cast(owner, NodeCollection2.class);

        // thisIndex is the slide's position in the presentation's list; thisSlideIndex is the
        // node's position among its siblings.
        int thisIndex = presentation.getLayoutSlides().indexOf(getData());
        int thisSlideIndex = parent.indexOf(this);
        Slide2 nextMaster = null;

        // Find the next node that has its own data; its slide ends this node's range.
        if (parent.indexOf(this) != parent.size() - 1) {
            for (int i = thisSlideIndex + 1; i < parent.size(); i++) {
                if (parent.getNode(i).getData() != null) {
                    nextMaster = parent.getNode(i).getData();
                    break;
                }
            }
        }

        // If the next sibling's slide comes before this node's slide in the presentation, the
        // loop's bound is already passed and nothing is added.
        if (nextMaster != null) {
            for (int i = thisIndex; i < presentation.getLayoutSlides().indexOf(nextMaster); i++) {
                result.addValue(presentation.getLayoutSlides().getValue(i));
            }
        } else {
            for (int i = thisIndex; i < presentation.getLayoutSlides().size(); i++) {
                result.addValue(presentation.getLayoutSlides().getValue(i));
            }
        }

        return result;
    }

    @Override
    public final IChartElement getParent() {
        return owner;
    }

}
