/*
 * Holds the exported SVG text together with the tree built while rendering it; both are set in the
 * constructor and only read afterwards.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.EmfPlusPoint;

final class ExportResult
{
    private String content;
    private EmfPlusPoint tree;

    ExportResult(String content, EmfPlusPoint tree)
    {
        this.content = content;
        this.tree = tree;
    }

    final String getContent()
    {
        return this.content;
    }

    final EmfPlusPoint getTree()
    {
        return this.tree;
    }
}
