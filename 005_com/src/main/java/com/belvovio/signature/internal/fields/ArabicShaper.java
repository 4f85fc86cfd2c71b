/*
 * Shapes a run of Arabic text in two passes over sourceRun. The first pass gives each character a
 * join type from 0 to 3, based on its joining class from ArabicCharHelper. It also revises the
 * last joining character each time a new one joins after it. The second pass merges a lam followed
 * by an alef variant into one ligature. Every other character is written to the writer as the
 * presentation form for its join type, with its source index, and then the writer is finished.
 */
package com.belvovio.signature.internal.fields;

final class ArabicShaper extends FieldEmitter {
    ArabicShaper(FieldContext context) {
        super(context);
    }

    @Override
    final void emit() {
        char preChar = 0;
        int preIndex = 0;
        // Starts at 4, which is outside 1–3, so the first character always takes the non-joining
        // branch.
        int preClassValue = 4;
        int preJoinType = 3;
        // Holds one join type per source character; the second pass reads it by index, including
        // the saved lam index.
        int[] iJoinType = new int[this.sourceRun.getLength()];
        preChar = this.sourceRun.get(0);

        int i;
        char c;
        for (i = 0; i < this.sourceRun.getLength(); ++i) {
            int classValue;

            classValue = com.belvovio.signature.internal.pdf.ArabicCharHelper.getJoiningClass(c = this.sourceRun.get(i));

            // A character starts a new join if any of these holds: its class is not 0, 2 or 3; the
            // last joining character's class is not 1, 2 or 3; or the previous character is a
            // zero-width non-joiner.
            if ((classValue != 0 && classValue != 2 && classValue != 3)
                    || (preClassValue != 1 && preClassValue != 2 && preClassValue != 3)
                    || preChar == '\u200c') {
                // Class 5 characters get type 3 but leave preIndex, preJoinType and preClassValue
                // alone, so the characters on either side of them can still join.
                if (classValue != 5) {
                    iJoinType[i] = 3;
                    preIndex = i;
                    preJoinType = 3;
                    preClassValue = classValue;
                } else {
                    iJoinType[i] = 3;
                }
            } else {
                // When a character joins after the earlier one, the earlier one is upgraded: 3
                // becomes 0, and 2 becomes 1 if its class is 2. For three class-2 characters the
                // array goes [3], then [0,2], then [0,1,2].
                if (preJoinType == 3 && (preClassValue == 2 || preClassValue == 1)) {
                    iJoinType[preIndex] = 0;
                } else if (preJoinType == 2 && preClassValue == 2) {
                    iJoinType[preIndex] = 1;
                }

                iJoinType[i] = 2;
                preIndex = i;
                preJoinType = 2;
                preClassValue = classValue;
            }
            preChar = c;
        }

        // a lam followed by an alef form is replaced by the lam-alef ligature
        preChar = '\uffff';
        // preChar now marks a pending lam: it is 1604 while a lam waits for an alef, and 65535 or
        // a ligature code otherwise.
        int preIndex2 = 0;
        int preLength2 = 0;

        for (i = 0; i < this.sourceRun.getLength(); ++i) {
            char requireCtx1;
            int classValue2;
            classValue2 = com.belvovio.signature.internal.pdf.ArabicCharHelper.getJoiningClass(requireCtx1 = this.sourceRun.get(i));
            // Drops the pending lam if the next character is neither an alef variant nor class 5,
            // or if it is a zero-width non-joiner.
            if (preChar == 1604 && requireCtx1 != 1575 && requireCtx1 != 1570 && requireCtx1 != 1571
                    && requireCtx1 != 1573 && classValue2 != 5
                    || requireCtx1 == '\u200c') {
                preChar = 65535;
            }

            if (requireCtx1 == 1604) {
                preChar = requireCtx1;
                preIndex2 = i;
                // Saved before the lam's own form is appended, so a later ligature starts at the
                // lam's output position.
                preLength2 = this.writer.getLength();

            }

            if (preChar == 1604) {
                if (iJoinType[preIndex2] == 1) {
                    switch (requireCtx1) {
                        case 1570:
                            this.appendCharSpan('\ufef6', preLength2, i);
                            preChar = '\ufef6';
                            // continue skips writing the alef separately, and the new preChar
                            // stops a second alef from joining the same lam.
                            continue;
                        case 1571:
                            this.appendCharSpan('\ufef8', preLength2, i);
                            preChar = '\ufef8';
                            continue;
                        case 1573:
                            this.appendCharSpan('\ufefa', preLength2, i);
                            preChar = '\ufefa';
                            continue;
                        case 1575:
                            this.appendCharSpan('\ufefc', preLength2, i);
                            preChar = '\ufefc';
                            continue;
                        default:
                            break;
                    }
                } else if (iJoinType[preIndex2] == 0) {
                    switch (requireCtx1) {
                        case 1570:
                            this.appendCharSpan('\ufef5', preLength2, i);
                            preChar = '\ufef5';
                            continue;
                        case 1571:
                            this.appendCharSpan('\ufef7', preLength2, i);
                            preChar = '\ufef7';
                            continue;
                        case 1573:
                            this.appendCharSpan('\ufef9', preLength2, i);
                            preChar = '\ufef9';
                            continue;
                        case 1575:
                            this.appendCharSpan('\ufefb', preLength2, i);
                            preChar = '\ufefb';
                            continue;
                        default:
                            break;
                    }
                }
            }

            // A lam also reaches this line, because it falls to the default case.
            char requireCtx2 = com.belvovio.signature.internal.pdf.ArabicCharHelper.getPresentationForm(requireCtx1, iJoinType[i]);
            this.writer.append(requireCtx2, i);
        }

        this.writer.finish();
    }

}
