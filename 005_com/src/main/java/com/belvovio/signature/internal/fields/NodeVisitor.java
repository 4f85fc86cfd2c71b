package com.belvovio.signature.internal.fields;

/**
 * Subclasses implement both visit callbacks and finish(); each may throw a checked Exception.
 */
abstract class NodeVisitor {

    //#region Visitor Methods

    /**
     * Visits a paragraph with the given options.
     */
    abstract void visitSpan(Paragraph2 activeParagraph, CellPaddings paraOptions)
        throws Exception;

    /**
     * Visits a table with the given options.
     */
    abstract void visitRun(Table activeRun, CellPaddings runOptions)
        throws Exception;

    /**
     * Called when visiting is complete.
     */
    abstract void finish()
        throws Exception;

    //#endregion

}
