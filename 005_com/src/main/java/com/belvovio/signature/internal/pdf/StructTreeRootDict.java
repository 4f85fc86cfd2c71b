package com.belvovio.signature.internal.pdf;

/**
* /StructTreeRoot dictionary — root of the structure tree (ISO 32000 §14.7.2).
 *
 * Contains /K (structure elements), /ParentTree (mapping), /RoleMap (role name mappings),
 * and /ParentTreeNextKey (counter for parent IDs).
*/
final class StructTreeRootDict extends StructElement {
    /**
     * The ParentTree number tree mapping MCIDs to structure elements.
     */
    private ParentTree parentTree;

    public StructTreeRootDict(PdfDocument document) {
        super(document);
    }

    /**
     * Writes the /StructTreeRoot dictionary body including type, /K, /ParentTree, /RoleMap.
     * 
     * @param output The output stream.
     */
    @Override
    protected final void writeBody(Output output) throws Exception {
        output.beginDict();
        output.writeEntry("/Type", "/StructTreeRoot");
        // setParentTree must be called before preparing or writing. Both paths use parentTree
        // without a null check.
        output.writeIntEntry("/ParentTreeNextKey", this.parentTree.getNextKey());
        output.writeEntry("/ParentTree", this.parentTree.getReference());

        // /RoleMap
        output.writeName("/RoleMap");
        output.beginDict();
        // RoleMap entries map these custom structure types to the standard types Note and Sect.
        // They are written whether or not such elements exist.
        output.writeEntry("/Footnote", "/Note");
        output.writeEntry("/Endnote", "/Note");
        output.writeEntry("/Annotation", "/Sect");
        output.endDict();

        // /K
        writeKids(output);
        output.endDict();
    }

    /**
     * Prepares child elements and the parent tree for writing.
     * 
     * @param output The visitor executor.
     */
    @Override
    protected final void prepareKids(Executor output) throws Exception {
        // The parent tree is visited before the structure kids.
        this.parentTree.visit(output);
        super.prepareKids(output);
    }

    /**
     * Sets the parent tree.
     */
    public final void setParentTree(ParentTree value) {
        this.parentTree = value;
    }
}
