package com.belvovio.signature.internal.pdf;

/**
* Kid for object reference (/Type/OBJR).
*/
final class ObjectRefKid extends StructKid {
    /**
     * Referenced paintable object.
     */
    private Request target;

    /**
     * Page reference string (e.g., "3 0 R").
     */
    private String pageRef;

    public ObjectRefKid(Request target, String pageRef) {
        this.target = target;
        this.pageRef = pageRef;
    }

    /**
     * Writes the object reference kid dictionary.
     * 
     * @param output The output stream.
     */
    @Override
    public final void writeKid(Output output) throws Exception {
        output.beginDict();
        output.writeEntry("/Type", "/OBJR");
        // pageRef is written verbatim and must already be an indirect reference such as "3 0 R".
        output.writeEntry("/Pg", this.pageRef);
        // The target must be a written object so its reference is valid in /Obj.
        output.writeEntry("/Obj", this.target.getReference());
        output.endDict();
    }

    /**
     * Object reference kids have no children — nothing to prepare.
     * 
     * @param output The visitor executor.
     */
    @Override
    public final void prepareKid(Executor output) {
        // Objects do not have children kids.
    }
}
