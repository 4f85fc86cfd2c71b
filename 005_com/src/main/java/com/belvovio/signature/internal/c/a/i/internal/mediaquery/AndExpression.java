/*
 * Joins two media expressions into one whose description is the left description, then AND, then
 * the right one; a left of (color) gives (color) AND followed by the right text.
 */
package com.belvovio.signature.internal.c.a.i.internal.mediaquery;

import com.belvovio.signature.internal.environment.StringHelper;

/**
 * Represents an "AND" expression in a media query 
 */
class AndExpression extends MediaQuery {
    private MediaExpression left;
    private MediaExpression right;

    public AndExpression(MediaExpression left, MediaExpression right){
        this.left = left;
        this.right = right;
    }

    @Override
    public String describe(){
        return StringHelper.concat(new String[]{left.describe(), " AND ", right.describe()});
    }
}
