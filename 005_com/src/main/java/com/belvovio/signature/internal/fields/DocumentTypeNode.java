/*
 * Markup node that holds the name, public identifier, system identifier and internal-subset flag
 * of a document type declaration. The constructor passes the fixed value 2 to MarkupNode and
 * assigns every field once. The getters only return the stored values.
 */
package com.belvovio.signature.internal.fields;

final class DocumentTypeNode extends MarkupNode {
    private String name, publicId, systemId;
    private boolean internalSubset;

    DocumentTypeNode(String name, String publicId, String systemId,
            boolean hasInternalDtdSubset) {
        super(2);
        this.name = name;
        this.publicId = publicId;
        this.systemId = systemId;
        internalSubset = hasInternalDtdSubset;
    }

    // ******************************************************
    // * Properties

    final String getName() {
        return name;
    }

    final String getPublicId() {
        return publicId;
    }

    final String getSystemId() {
        return systemId;
    }

    final boolean hasInternalSubset() {
        return internalSubset;
    }

    // * Properties
    // ******************************************************
}
