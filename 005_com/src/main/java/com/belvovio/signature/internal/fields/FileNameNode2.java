/*
 * Node that holds a file name in a drawing document. Its constructor rejects the name through
 * Adapters.validateArgument, and accept turns the result of visitFileNameNode into a boolean
 * through visitorActionToBool.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;

public class FileNameNode2 extends Node4 {

    private String fileName;

    FileNameNode2(DrawingDocument doc, String fileName) {
        super(doc);
        Adapters.validateArgument(fileName, "fileName");
        this.fileName = fileName;
    }

    final String getFileName() {
        return fileName;
    }

    @Override
    public int getNodeType() {
        return 34;
    }

    @Override
    public boolean accept(NodeVisitor3 visitor) throws Exception {
        return visitorActionToBool(visitor.visitFileNameNode(this));
    }
}
