/*
 * Keeps five parallel stacks with one entry per open element: the default, bidi and far-east
 * locale ids, plus the current insert and delete edits. pushElement and popElement each touch all
 * five, so every push needs a matching pop. An element without a recognized lang attribute, or one
 * that is not ins or del, repeats its parent's values. The getters return 1024 and null when
 * nothing has been pushed.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.util.DateValue;
import com.belvovio.signature.internal.util.IntStack;
import com.belvovio.signature.internal.pdf.NumberFormatter;
import com.belvovio.signature.internal.util.ObjectStack;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;

final class LangTracker {
    LangTracker() {
        this.localeIds = new IntStack();
        this.localeIdsBi = new IntStack();
        this.localeIdsFarEast = new IntStack();
        this.insStack = new ObjectStack<TypedAttribute>();
        this.delStack = new ObjectStack<TypedAttribute>();
    }

    final void pushElement(FeatureFlags reader,
                           CssStyleDeclaration inheritedStyle) {
        int localeId;
        int localeIdFarEast;
        int localeIdBi;
        String langValue;

        // Starting from the parent's values means an element with no lang, or an unrecognized one,
        // inherits them.
        localeId = getLocaleId();
        localeIdBi = getLocaleIdBi();
        localeIdFarEast = getLocaleIdFarEast();
        langValue = reader.findAttributeValue("lang");
        if (StringHelper2.hasValue(langValue)) {
            int id = AlignmentParser.toLocaleId(langValue);
            // 127 is treated as no match; the normalized tag is then looked up a second way, and
            // if that also gives 127, the element's lang is ignored.
            if (id == 127) {
                id = LocaleHelper.findLocaleId(StringHelper.normalizeTag(langValue),
                                               false);
            }
            if (id != 127) {
                // Under direction 2, lang sets only the bidi locale. Otherwise it sets both the
                // default and the far-east locale and leaves the bidi locale as inherited.
                if (CssLayoutHelper.getDirection(inheritedStyle) == 2) {
                    localeIdBi = id;
                } else {
                    localeIdFarEast = id;
                    localeId = id;
                }
            }
        }

        this.localeIds.push(localeId);
        this.localeIdsBi.push(localeIdBi);
        this.localeIdsFarEast.push(localeIdFarEast);
        // An ins element starts a new edit of type 0 and a del element one of type 1. Any other
        // element repeats the top entry, or null on an empty stack, so the stacks stay the same
        // depth as the locale stacks.
        TypedAttribute edit = "ins".equals(reader.getElementName())
                                     ? createEdit(reader, 0)
                                     : peekEdit(this.insStack);
        this.insStack.push(edit);
        edit = "del".equals(reader.getElementName())
                       ? createEdit(reader, 1)
                       : peekEdit(this.delStack);
        this.delStack.push(edit);
    }

    final void popElement() {
        this.insStack.pop();
        this.delStack.pop();
        this.localeIds.pop();
        this.localeIdsBi.pop();
        this.localeIdsFarEast.pop();
    }

    private static TypedAttribute createEdit(FeatureFlags reader, int type) {
        String author;
        DateValue date;

        // A missing cite gives an empty author, and a missing datetime is passed to parseDate as
        // an empty string.
        author = reader.getAttributeValue("cite", "");
        date = NumberFormatter.parseDate(
                reader.getAttributeValue("datetime", ""));
        return new TypedAttribute(type, author, date);
    }

    private static TypedAttribute peekEdit(ObjectStack<TypedAttribute> stack) {
        if (stack.size() != 0) {
            return stack.peek();
        }
        return null;
    }

    final int getLocaleId() {
        if (this.localeIds.getCount() != 0) {
            return this.localeIds.peek();
        }
        return 1024;
    }

    final int getLocaleIdBi() {
        if (this.localeIdsBi.getCount() != 0) {
            return this.localeIdsBi.peek();
        }
        return 1024;
    }

    final int getLocaleIdFarEast() {
        if (this.localeIdsFarEast.getCount() != 0) {
            return this.localeIdsFarEast.peek();
        }
        return 1024;
    }

    final TypedAttribute currentInsert() {
        if (this.insStack.size() != 0) {
            return this.insStack.peek();
        }
        return null;
    }

    final TypedAttribute currentDelete() {
        if (this.delStack.size() != 0) {
            return this.delStack.peek();
        }
        return null;
    }

    private IntStack localeIds;

    private IntStack localeIdsBi;

    private IntStack localeIdsFarEast;

    private ObjectStack<TypedAttribute> insStack;

    private ObjectStack<TypedAttribute> delStack;
}
