/*
 * Node filter that accepts only type-9 nodes whose name NameResolver resolves under the stored
 * root.
 */
package com.belvovio.signature.internal.fields;

final class NamedFieldFilter extends NodeTypeFilter
{
    private CompositeNode root;
    
    public NamedFieldFilter(final CompositeNode root) {
        super(new int[] { 9 });
        this.root = root;
    }
    
    @Override
    final boolean isMatch(final DocumentNode node) throws Exception {
        if (!super.isMatch(node)) {
            return false;
        }
        // The cast relies on the base check having already admitted only type-9 nodes.
        final AttributeNode attributeNode = (AttributeNode)node;
        final NamedItem match;
        if ((match = NameResolver.resolve(this.root, attributeNode.getName(), attributeNode)) != null) {
            return true;
        }
        return false;
    }
}
