/*
 * Base for simple selector parts, all sharing one static specificity of (0, 1, 0) unless a
 * subclass overrides getSpecificity.
 */
package com.belvovio.signature.internal.fields;

abstract class SimpleSelector extends AbstractStyleValue
{
    private static InlineVersion specificity;
    
    static {
        SimpleSelector.specificity = new InlineVersion(0, 1, 0);
    }
    
    @Override
    InlineVersion getSpecificity() {
        return SimpleSelector.specificity;
    }
}
