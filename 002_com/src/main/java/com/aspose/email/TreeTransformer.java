/*
 * Builds a tree from a flat list of parsed nodes. Text and int-range nodes pass through unchanged,
 * and each open block node collects the nodes after it as children until a reference node with a
 * matching name ends it. transform walks the list once and calls transformBlock for each block.
 * Nested blocks recurse through transformBlock, and a one-element int array carries the shared
 * position so every caller resumes after the nodes consumed. Stray references, unknown node types
 * and unterminated blocks raise ParseException at the node's line and position.
 */
package com.aspose.email;

import com.aspose.email.internal.system.ObjectHelper;
import com.aspose.email.internal.system.StringHelper;
import com.aspose.email.internal.operators.ObjectConverter;

class TreeTransformer {
    
    /**
     * Flat input, read by index from both methods and never changed here.
     */
    private final NodeList2 nodes;

    public TreeTransformer(NodeList2 nodes) {
        this.nodes = nodes;
    }
    
    public final NodeList2 transform() {
        NodeList2 result = new NodeList2();
        for (int i = 0; i < this.nodes.size(); i++) {            
            RangeBase node = this.nodes.get_Item(i);
            if (ObjectConverter.isInstanceOf(node, TextNode.class)) {
                result.add(node);
            } else if (ObjectConverter.isInstanceOf(node, IntRangeBase.class)) {
                result.add(node);
            } else if (ObjectConverter.isInstanceOf(node, BlockNode.class)) {
                // the nested call advances the shared index past the consumed nodes
                int[] iWrapper = new int[]{i};
                result.add(this.transformBlock((BlockNode) node, iWrapper));
                // The call leaves the index on the node that ended the block, so the loop's
                // increment steps past it; for [Block A, Text, Ref A, Text] starting at 0, i
                // becomes 2 and the last text is added at top level.
                i = iWrapper[0];
            } else if (ObjectConverter.isInstanceOf(node, ReferenceNode.class)) {                
                final String[] fmt = new String[]{
                    StringDecoder.decode(new byte[]{}),
                    ((ReferenceNode) node).getName(),
                    StringDecoder.decode(new byte[]{})
                };
                // A reference reaching top level has no open block to match, so it is rejected.
                throw new ParseException(StringHelper.concat(fmt), node.getLineNumber(), node.getLinePosition());
            } else {                
                throw new ParseException(StringHelper.concat(new String[]{
                   StringDecoder.decode(new byte[]{}),
                   ObjectHelper.getType(node).toString()                   
                }), node.getLineNumber(), node.getLinePosition());
            }
        }     
        return result;
    }
    
    /**
     * On return, iWrapper[0] holds the index of the node that ended this block.
     */
    private BlockNode transformBlock(BlockNode block, int[] iWrapper) {
        // A closed block takes no following nodes, and the index is left unchanged.
        if (block.isClosed()) {
            return block;
        }
        // a block without a name is turned into a section
        if (StringHelper.compare(block.getName(), "", true) == 0) {
            // Only the position and one attribute carry over to the new section.
            block = new SectionNode(block.getLineNumber(), block.getLinePosition(), block.getAttribute(
                StringDecoder.decode(new byte[]{})
            ));
        }
        // current receives children and may move to alternative branches, while block stays the
        // node returned and matched by name.
        BlockNode current = block;
        // Skip the opening node itself.
        iWrapper[0]++;
        while (iWrapper[0] < this.nodes.size()) {            
            RangeBase node = this.nodes.get_Item(iWrapper[0]);
            if (ObjectConverter.isInstanceOf(node, TextNode.class)) {
                current.getChildren().add(node);
            } else if (ObjectConverter.isInstanceOf(node, IntRangeBase.class)) {
                current.getChildren().add(node);
            } else if (ObjectConverter.isInstanceOf(node, BlockNode.class)) {
                BlockNode child = (BlockNode) node;
                // This reserved name is accepted only while current is a section; the child
                // becomes its alternative and takes the nodes that follow.
                if (StringHelper.compare(child.getName(), StringDecoder.decode(new byte[]{}), true) == 0) {
                    SectionNode section = ObjectConverter.tryCast(current, SectionNode.class);
                    if (section == null) {
                        throw new ParseException(StringDecoder.decode(new byte[]{}), child.getLineNumber(), child.getLinePosition());
                    }
                    section.setAlternative(child);
                    current = child;
                } else if (StringHelper.compare(child.getName(), StringDecoder.decode(new byte[]{}), true) == 0) {
                    SectionNode section = ObjectConverter.tryCast(current, SectionNode.class);
                    if (section == null) {
                        throw new ParseException(StringDecoder.decode(new byte[]{}), child.getLineNumber(), child.getLinePosition());
                    }
                    // The other reserved name chains a fresh section as the alternative, built
                    // from the child's position and one attribute.
                    BlockNode newSection = new SectionNode(child.getLineNumber(), child.getLinePosition(), child.getAttribute(StringDecoder.decode(new byte[]{})));
                    section.setAlternative(newSection);
                    current = newSection;
                } else {
                    // Other blocks nest recursively; the call moves the index to their ending
                    // node, and the increment below steps past it.
                    current.getChildren().add(this.transformBlock(child, iWrapper));
                }
            } else if (ObjectConverter.isInstanceOf(node, ReferenceNode.class)) { 
                // the closing reference must match the open block's name
                ReferenceNode ref = (ReferenceNode) node;
                // Returning here leaves the index on this reference node.
                if (StringHelper.compare(block.getName(), ref.getName(), true) == 0) { return block; }
                throw new ParseException(StringHelper.concat(new String[]{}), node.getLineNumber(), node.getLinePosition());
            } else {
                throw new ParseException(StringHelper.concat(new String[]{
                   StringDecoder.decode(new byte[]{}),
                   ObjectHelper.getType(node).toString()   
                }), node.getLineNumber(), node.getLinePosition());
            }
            iWrapper[0]++;
        }
        // Running out of nodes means no matching reference was found, so the error points at the
        // block's start.
        throw new ParseException(StringHelper.concat(new String[]{}), block.getLineNumber(), block.getLinePosition());
    }
    
}
