package com.belvovio.signature.internal.pdf;

/**
* Kid for marked-content reference (/Type/MCR).
*/
final class MarkedContentKid extends StructKid {
    /**
     * The page reference string (e.g., "3 0 R").
     */
    private String pageRef;

    /**
     * The marked-content identifier.
     */
    private int mcid;

    public MarkedContentKid(int mcid, String pageRef) {
        this.mcid = mcid;
        this.pageRef = pageRef;
    }

    /**
     * Writes the marked-content kid dictionary.
     * 
     * @param output The output stream.
     */
    @Override
    public final void writeKid(Output output) throws Exception {
        output.beginDict();
        output.writeEntry("/Type", "/MCR");
        output.writeEntry("/Pg", this.pageRef);
        // The MCID must equal the identifier used by the marked-content sequence on the page given
        // in /Pg.
        output.writeIntEntry("/MCID", this.mcid);
        output.endDict();
    }

    /**
     * Marked content kids have no children — nothing to prepare.
     * 
     * @param output The visitor executor.
     */
    @Override
    public final void prepareKid(Executor output) {
        // NOP
    }
}
