/*
 * Reads font-family values. createDeclaration scans from a start index for a comma-separated run
 * of family names and reports through the length holder how many values it took. Each name is a
 * string or one or more identifiers. deriveValue turns an accepted run into a CssFontValue. Both
 * methods use the same state machine, keyed on the previous value's kind.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.components.document.fields.holders.IntHolder;
import com.belvovio.signature.internal.pdf.StringHelper;

final class FontFamilyProperty extends PropertyBase {
    FontFamilyProperty() {
        super("font-family", true, null);
    }

    // value kinds: 0 identifier, 1 string, 7 comma
    @Override
    final CssProperty createDeclaration(CssValueList all, int startIndex, boolean isImportant, IntHolder length) {
        boolean endOfLoop = false;
        // Starting in state 7 checks the first value as if it followed a comma, so a run must
        // begin with a name.
        int i = 7;
        boolean invalid = false;
        length.set(0);

        for(int index = startIndex; index < all.getCount() && !endOfLoop && !invalid; ++index) {
            CssKeyword val = all.get(index);
            switch(i) {
                case 0:
                    if (val.getKind() != 0 && val.getKind() != 7) {
                        endOfLoop = true;
                    } else {
                        length.set(length.get() + 1);
                    }
                    break;
                case 1:
                    if (val.getKind() == 7) {
                        length.set(length.get() + 1);
                    } else {
                        endOfLoop = true;
                    }
                    break;
                // After a comma only a name may follow. Anything else, including a second comma,
                // makes the whole run invalid instead of just ending it.
                case 7:
                    if (val.getKind() == 1) {
                        length.set(length.get() + 1);
                    } else if (val.getKind() == 0) {
                        length.set(length.get() + 1);
                    } else {
                        invalid = true;
                    }
                    break;
                default:
                    break;
            }

            i = val.getKind();
        }

        // A run is rejected when it took nothing, was invalid, or ended on a comma. Example: Arial
        // , "Times New" , serif has kinds 0,7,1,7,0, so length is 5 and it is accepted. Arial ,
        // ends on kind 7, so it returns null with length reset to 0.
        if (length.get() != 0 && !invalid && i != 7) {
            CssValueList list = new CssValueList();
            int readCnt = length.get();
            if (readCnt == -1) {
                readCnt = all.getCount() - startIndex;
            }

            for(int offset = 0; offset < readCnt; ++offset) {
                list.add(all.get(startIndex + offset));
            }

            return this.makeDeclaration(list, isImportant);
        } else {
            length.set(0);
            return null;
        }
    }

    /**
     * Consecutive identifiers are joined with single spaces until a comma closes the name, and
     * strings are added as they are. Example: Times New Roman , serif gives Times New Roman built
     * with identValue, then serif through textValue at the end. Any value that breaks the pattern
     * makes the result null.
     */
    @Override
    protected final CssDeclaration deriveValue(CssValueList list) {
        boolean endOfLoop = false;
        int i = 7;
        CssValueList parts = new CssValueList();
        String word = "";

        // joins consecutive identifiers into one family name
        for(int j = 0; j < list.getCount() && !endOfLoop; ++j) {
            CssKeyword val = list.get(j);
            switch(i) {
                case 0:
                    if (val.getKind() == 0) {
                        if (!StringHelper.equals(word, "")) {
                            word = StringHelper.concat(word, " ");
                        }

                        word = StringHelper.concat(word, ((Identifier)val).getValue());
                    } else if (val.getKind() == 7) {
                        StringHelper.equals(word, "");
                        parts.add(word.contains(" ") ? CssValueParser.identValue(word) : CssValueParser.stringValue(word));
                        word = "";
                    } else {
                        endOfLoop = true;
                    }
                    break;
                case 1:
                    if (val.getKind() != 7) {
                        endOfLoop = true;
                    }
                    break;
                case 7:
                    if (val.getKind() == 1) {
                        parts.add(val);
                    } else if (val.getKind() == 0) {
                        word = ((Identifier)val).getValue();
                    } else {
                        endOfLoop = true;
                    }
                    break;
                default:
                    break;
            }

            i = val.getKind();
        }

        if (!endOfLoop && !StringHelper.equals(word, "")) {
            parts.add(CssValueParser.textValue(word));
        }

        return (CssDeclaration)(endOfLoop ? null : new CssFontValue(parts));
    }
}
