/*
 * Keeps an ordered list of distinct author names in which a name's position is its index: add
 * returns the existing index for a duplicate, otherwise the result of Adapters.addAndGetIndex, and
 * get returns "Unknown" for any index past the end.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;

import java.util.ArrayList;

// ============================================================
//  Revision authors list.
// ============================================================
final class AuthorList {
    private ArrayList authors;

    /**
     * With addUnknownAuthor true, "Unknown" is added first and so takes index 0.
     */
    AuthorList(boolean addUnknownAuthor) {
        this.authors = new ArrayList();
        if (addUnknownAuthor) this.add("Unknown");
    }

    final int add(String name) {
        if (name == null) throw new NullPointerException("author");

        int i = this.authors.indexOf(name);
        return i == -1 ? Adapters.addAndGetIndex(this.authors, (Object) name) : i;
    }

    final String get(int index) {
        return index >= this.authors.size() ? "Unknown" : (String) this.authors.get(index);
    }

    final int getCount() {
        return this.authors.size();
    }
}
