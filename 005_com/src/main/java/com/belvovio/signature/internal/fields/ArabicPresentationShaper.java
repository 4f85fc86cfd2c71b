/*
 * Replaces a base character followed by combining marks with one precomposed code point, looked up
 * in a static table keyed on (base, mark) pairs. emit walks the source run once and tracks the
 * current cluster's base and the writer position where that cluster's output began. Each mark that
 * has an entry with that base goes to appendCharSpan with the composed form; every other character
 * is copied through with its source index. The composed form becomes the new base, so compositions
 * can chain, and finish is called on the writer once the run is exhausted.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.system.CharMap;
import com.belvovio.signature.internal.system.CharUtils;

final class ArabicPresentationShaper extends FieldEmitter
{
    // Keys are a base letter combined with a mark (base | mark << 16); values are the precomposed presentation forms.
    static {
        (ArabicPresentationShaper.presentationForms = new CharMap()).put(0x5E9 | 0x5C1 << 16, '\ufb2a');
        ArabicPresentationShaper.presentationForms.put(0x5E9 | 0x5C2 << 16, '\ufb2b');
        ArabicPresentationShaper.presentationForms.put(0xFB49 | 0x5C1 << 16, '\ufb2c');
        ArabicPresentationShaper.presentationForms.put(0xFB49 | 0x5C2 << 16, '\ufb2d');
        ArabicPresentationShaper.presentationForms.put(0x5D0 | 0x5B7 << 16, '\ufb2e');
        ArabicPresentationShaper.presentationForms.put(0x5D0 | 0x5B8 << 16, '\ufb2f');
        ArabicPresentationShaper.presentationForms.put(0x5D0 | 0x5BC << 16, '\ufb30');
        ArabicPresentationShaper.presentationForms.put(0x5D1 | 0x5BC << 16, '\ufb31');
        ArabicPresentationShaper.presentationForms.put(0x5D2 | 0x5BC << 16, '\ufb32');
        ArabicPresentationShaper.presentationForms.put(0x5D3 | 0x5BC << 16, '\ufb33');
        ArabicPresentationShaper.presentationForms.put(0x5D4 | 0x5BC << 16, '\ufb34');
        ArabicPresentationShaper.presentationForms.put(0x5D5 | 0x5BC << 16, '\ufb35');
        ArabicPresentationShaper.presentationForms.put(0x5D6 | 0x5BC << 16, '\ufb36');
        ArabicPresentationShaper.presentationForms.put(0x5D8 | 0x5BC << 16, '\ufb38');
        ArabicPresentationShaper.presentationForms.put(0x5D9 | 0x5BC << 16, '\ufb39');
        ArabicPresentationShaper.presentationForms.put(0x5DA | 0x5BC << 16, '\ufb3a');
        ArabicPresentationShaper.presentationForms.put(0x5DB | 0x5BC << 16, '\ufb3b');
        ArabicPresentationShaper.presentationForms.put(0x5DC | 0x5BC << 16, '\ufb3c');
        ArabicPresentationShaper.presentationForms.put(0x5DE | 0x5BC << 16, '\ufb3e');
        ArabicPresentationShaper.presentationForms.put(0x5E0 | 0x5BC << 16, '\ufb40');
        ArabicPresentationShaper.presentationForms.put(0x5E1 | 0x5BC << 16, '\ufb41');
        ArabicPresentationShaper.presentationForms.put(0x5E3 | 0x5BC << 16, '\ufb43');
        ArabicPresentationShaper.presentationForms.put(0x5E4 | 0x5BC << 16, '\ufb44');
        ArabicPresentationShaper.presentationForms.put(0x5E6 | 0x5BC << 16, '\ufb46');
        ArabicPresentationShaper.presentationForms.put(0x5E7 | 0x5BC << 16, '\ufb47');
        ArabicPresentationShaper.presentationForms.put(0x5E8 | 0x5BC << 16, '\ufb48');
        ArabicPresentationShaper.presentationForms.put(0x5E9 | 0x5BC << 16, '\ufb49');
        ArabicPresentationShaper.presentationForms.put(0x5EA | 0x5BC << 16, '\ufb4a');
        ArabicPresentationShaper.presentationForms.put(0x5D5 | 0x5B9 << 16, '\ufb4b');
        ArabicPresentationShaper.presentationForms.put(0x5D1 | 0x5BF << 16, '\ufb4c');
        ArabicPresentationShaper.presentationForms.put(0x5DB | 0x5BF << 16, '\ufb4d');
        ArabicPresentationShaper.presentationForms.put(0x5E4 | 0x5BF << 16, '\ufb4e');
    }
    
     ArabicPresentationShaper(final FieldContext context) {
        super(context);
    }
    
    @Override
    final void emit() {
        // The current base is 0xFFFF until a base is seen; no key has 0xFFFF in its low half, so
        // marks at the start of the run find no entry and are copied unchanged.
        char c = '\uffff';
        // Output position where the current base was written; composed forms are handed to
        // appendCharSpan with this start and the current source index.
        int i = 0;
        for (int j = 0; j < this.sourceRun.getLength(); ++j) {
            final char value = this.sourceRun.get(j);
            // A base character starts a new cluster that following marks may combine with
            if (CharUtils.getCombiningClass(value) == '\0') {
                c = value;
                i = this.writer.getLength();
            }
            final char composed;
            // A base looks itself up as base | base << 16, which matches no entry, so it falls
            // through to appendChar. Assigning the composed form to c lets a later mark build on
            // it: 0x5E9 then 0x5BC gives 0xFB49, and a following 0x5C1 then matches 0xFB49 | 0x5C1
            // << 16 and gives 0xFB2C. A mark with no entry leaves c unchanged, so a later mark can
            // still compose with the same base.
            if (!CharMap.isUndefined(composed = ArabicPresentationShaper.presentationForms.get(c | value << 16))) {
                this.appendCharSpan(c = composed, i, j);
            }
            else {
                this.writer.appendChar(value, j);
            }
        }
        this.writer.finish();
    }
    
    private static CharMap presentationForms;
}
