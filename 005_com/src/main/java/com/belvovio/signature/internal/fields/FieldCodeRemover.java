/*
 * Walks a path of type-23 and type-24 nodes and acts only for fields of type 70. Each type-23
 * start is paired with the next type-24 end, and the content between them is rewritten. An end
 * with no pending start uses the fallback start given to the constructor. A start still pending
 * when the walk ends is closed with the end marker. pendingStart is the only state carried between
 * onNode calls, and it is cleared after each pair.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.StringHelper;
import java.util.ArrayList;

final class FieldCodeRemover extends PathAction
{
    private FieldResultNode pendingStart;
    private FieldResultNode fallbackStart;
    private SeparatorNode endMarker;
    
    FieldCodeRemover(final FieldResultNode fallbackStart, final SeparatorNode endMarker) {
        super(23, 24);
        this.fallbackStart = fallbackStart;
        this.endMarker = endMarker;
    }
    
    @Override
    protected final void onPair(final Node4 node4, final Node4 node5) {
        // Fields of any other type are skipped before the base class sees the pair.
        if (((AbstractField)node4).getFieldType() != 70) {
            return;
        }
        super.onPair(node4, node5);
    }
    
    @Override
    protected final void onNode(final Node4 node4) {
        final AbstractField abstractField = (AbstractField)node4;
        abstractField.getFieldType();
        switch (abstractField.getNodeType()) {
            case 23: {
                this.pendingStart = (FieldResultNode)abstractField;
                return;
            }
            case 24: {
                if (this.pendingStart == null) {
                    this.pendingStart = this.fallbackStart;
                }
                stripFieldMarkers(this.pendingStart, abstractField);
                this.pendingStart = null;
                return;
            }
            default: {}
        }
    }
    
    @Override
    protected final void onEnd() throws Exception {
        super.onEnd();
        // A start with no matching end is paired with the end marker.
        if (this.pendingStart != null) {
            stripFieldMarkers(this.pendingStart, this.endMarker);
        }
    }
    
    // Replaces each EN_SPACE character node between the two nodes with a plain space text node.
    private static void stripFieldMarkers(final Node4 node4, final Node4 node5) {
        final NodeWalker nodeWalker = new NodeWalker(new BarcodeResult(node4, false, node5, false));
        // The list is created only on the first match, so a range without matches returns without
        // allocating.
        ArrayList<CharNode> list = null;
        // Matches are collected during the walk and replaced only afterwards, so the tree does not
        // change while the walker is still moving through it.
        while (nodeWalker.advance(true)) {
            CharNode charNode;
            if (nodeWalker.current().getNodeType() != 26 || !StringHelper.equals((charNode = (CharNode)nodeWalker.current()).getText(), ControlChars.EN_SPACE)) {
                continue;
            }
            if (list == null) {
                list = new ArrayList<CharNode>();
            }
            Adapters.add(list, charNode);
        }
        final ArrayList<CharNode> list2 = list;
        if (list2 == null) {
            return;
        }
        for (final CharNode charNode : list2) {
            final CharNode charNode2;
            (charNode2 = charNode).getParentNode().insertAfter(new TextNode(charNode2.getOwnerContainer(), ControlChars.SPACE, (RunProperties2)charNode2.getRunProperties().deepCopy()), charNode2);
            charNode2.remove();
        }
    }
}
