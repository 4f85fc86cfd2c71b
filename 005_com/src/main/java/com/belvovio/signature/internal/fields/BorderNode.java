/*
 * Layout node that reports type 4 and carries one inverted flag, which starts false and is copied
 * along with the node.
 */
package com.belvovio.signature.internal.fields;

final class BorderNode extends LayoutNode4
{
    private boolean inverted;
    
    @Override
    final int getNodeType() {
        return 4;
    }
    
    final boolean isInverted() {
        return this.inverted;
    }
    
    final void setInverted(final boolean inverted) {
        this.inverted = inverted;
    }
}
