/*
 * Matches a node against either one node type or a list of types. The constructor precomputes
 * whether every type it can match is composite, and matchesCompositeOnly reports that flag.
 */
package com.belvovio.signature.internal.fields;

/**
 * Matches nodes by node type.
 */
class NodeTypeFilter extends NodeMatcher {
    private int nodeType = 0;

    public NodeTypeFilter(int nodeType) {
        this.nodeType = nodeType;
        this.initCompositeFlag();
    }

    /**
     * With a non-empty array, allMatch is true only if isCompositeType holds for every entry.
     * Otherwise it follows the single nodeType, which is 0 when the array constructor was used.
     */
    private void initCompositeFlag() {
        if (nodeTypes != null && nodeTypes.length > 0) {
            for (int i = 0; i < nodeTypes.length; i++) {
                if (!ShapeUtils.isCompositeType(nodeTypes[i])) {
                    allMatch = false;
                    return;
                }
            }
            allMatch = true;
        } else {
            allMatch = ShapeUtils.isCompositeType(nodeType);
        }
    }

    private int[] nodeTypes;
    private boolean allMatch;

    public NodeTypeFilter(int[] nodeTypes) {
        this.nodeTypes = nodeTypes;
        this.initCompositeFlag();
    }

    @Override
    boolean isMatch(Node4 node) throws Exception {
        // A non-null array takes precedence: the node matches only if its type is listed, so an
        // empty array matches nothing.
        if (this.nodeTypes != null) {
            for (int type : this.nodeTypes) {
                if (node.getNodeType() == type) {
                    return true;
                }
            }

            return false;
        } else if (node.getNodeType() != this.nodeType
                && this.nodeType != 0) {
            return false;
        }

        return true;
    }

    @Override
    final boolean matchesCompositeOnly() {
        return this.allMatch;
    }
}
