/*
 * Keeps an indexed list of author names, filled either from the document's authors entry through
 * StringListCodec or, by the no-argument constructor, with the single entry "Unknown", and written
 * back out with the same codec.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.runtime.IntParser;

import java.util.ArrayList;

final class AuthorList2 {
    private ArrayList<String> authors = new ArrayList<>();

    AuthorList2(BinaryDocument document, BinaryReader reader) throws Exception {
        StringListCodec.readStrings(reader, document.fileInfo.authorsEntry, this.authors);
    }

    AuthorList2() {
        Adapters.addItem(this.authors, (Object)"Unknown");
    }

    final int readAuthor(IntParser output) throws Exception {
        return StringListCodec.writeStrings(output, this.authors);
    }

    /**
     * Out-of-range ids, negative ones included, fall back to "Unknown" instead of throwing.
     */
    final String getAuthor(int id) {
        if (id < 0 || id >= this.authors.size()) {
            return "Unknown";
        }
        return this.authors.get(id);
    }

    /**
     * Returns the index of the first equal name, appending the name when absent: on ["Unknown"],
     * "Editor" yields 1, and a second call yields 1 again.
     */
    final int getOrAddAuthor(String author) {
        int n = this.authors.indexOf(author);
        if (n < 0) {
            Adapters.addItem(this.authors, (Object)author);
            n = this.authors.size() - 1;
        }
        return n;
    }
}
