/*
 * Rewrites a tree of clip groups so each path is replaced by the shapes from laying it out with
 * its effects. Each group start saves the enclosing group and its pending lists on stacks, then
 * allocates one slot per child. Each visited path stores its shapes in its child's slot. At group
 * end the slots are spliced into the group and the enclosing state is restored, so nested groups
 * stay independent.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ClipGroup;
import com.belvovio.signature.internal.core.Container2;
import com.belvovio.signature.internal.core.EffectSettings;
import com.belvovio.signature.internal.pdf.EmfPlusPathData;
import com.belvovio.signature.internal.core.GraphicsNode;
import com.belvovio.signature.internal.pdf.NodeVisitor;
import com.belvovio.signature.internal.core.ObjectStack;

import java.util.ArrayList;

final class SeriesLabelVisitor extends NodeVisitor {
    private ClipGroup currentGroup;
    private ArrayList[] shapeLists;
    private ObjectStack<ClipGroup> groupStack;
    private ObjectStack<ArrayList[]> listStack;

    public SeriesLabelVisitor() {
        this.groupStack = new ObjectStack<ClipGroup>();
        this.listStack = new ObjectStack<ArrayList[]>();
    }

    static void attach(ClipGroup group) throws Exception {
        group.acceptVisitor(new SeriesLabelVisitor());
    }

    @Override
    public final boolean visitContainer(Container2 container2) {
        return false;
    }

    @Override
    public final void visitGroupStart(ClipGroup group) throws Exception {
        this.groupStack.push(this.currentGroup);
        this.currentGroup = group;
        this.listStack.push(this.shapeLists);
        this.shapeLists = new ArrayList[group.getCount()];
        super.visitGroupStart(group);
    }

    @Override
    public final void visitPath(EmfPlusPathData path) throws Exception {
        EffectSettings effects;
        // Paths without an effect source are laid out with default EffectSettings.
        if (path.getEffectSource() == null) {
            effects = new EffectSettings();

        }
        else {
            effects = path.getEffectSource().getEffects();
        }

        ShapeWrapper3 wrapper = ShapeUtils.layoutPath(path, new ShapeEffects(effects, null));
        ArrayList list;
        // A null layout result becomes an empty list, so the path is removed at group end.
        if ((list = wrapper.layoutShapes()) == null) {
            list = new ArrayList();

        }

        // The path must be a child of the current group, whose count sized the slot array.
        this.shapeLists[this.currentGroup.indexOf((GraphicsNode)path)] = list;
        super.visitPath(path);
    }

    @Override
    public final void visitGroupEnd(ClipGroup group) throws Exception {
        int offset = 0;
        for (int count = 0; count < this.shapeLists.length; ++count) {
            ArrayList list;
            if ((list = this.shapeLists[count]) == null) {
                continue;
            }
            group.removeAt(count + offset);
            group.insertRange(count + offset, list);
            // The offset tracks how far later children have shifted. Replacing slot 0 with three
            // shapes moves slot 2 to position 4, and an empty list shifts the rest back by one.
            offset += list.size() - 1;
        }
        this.currentGroup = this.groupStack.pop();
        this.shapeLists = this.listStack.pop();
        super.visitGroupEnd(group);
    }
}
