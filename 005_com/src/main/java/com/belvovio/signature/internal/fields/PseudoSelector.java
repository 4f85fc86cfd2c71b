/*
 * Pseudo-element selector part that matches every node it is tested against and reports itself as
 * a pseudo-element. All instances share one fixed specificity of (0, 0, 1).
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.StringHelper2;

final class PseudoSelector extends AbstractStyleValue
{
    private int type;
    private String name;
    private static InlineVersion specificity;
    
    static {
        PseudoSelector.specificity = new InlineVersion(0, 0, 1);
    }
    
    PseudoSelector(final int type, final String name) {
        StringHelper2.hasChars(name);
        this.type = type;
        this.name = name;
    }
    
    @Override
    final boolean matches(final XmlNode node, final int treeDepth) {
        return true;
    }
    
    @Override
    final int getType() {
        return this.type;
    }
    
    @Override
    final InlineVersion getSpecificity() {
        return PseudoSelector.specificity;
    }
    
    @Override
    final String toCssString(final boolean legacy) {
        // Types 1 to 4 are written with one colon when legacy output is requested; any other type,
        // or non-legacy output, gets two. For example, type 2 named "before" gives ":before" in
        // legacy mode.
        final boolean isOldName = this.type == 1 || this.type == 2 || this.type == 3 || this.type == 4;
        final String colons = (legacy && isOldName) ? ":" : "::";
        return colons + this.name;
    }
    
    @Override
    final boolean isPseudoElement() {
        return true;
    }
    
    @Override
    protected final String getPseudoName() {
        return this.name;
    }
}
