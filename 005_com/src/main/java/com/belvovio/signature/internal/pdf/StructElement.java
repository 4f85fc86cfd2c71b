package com.belvovio.signature.internal.pdf;

import java.util.ArrayList;
import java.util.Iterator;

/**
* A PDF structure element that can contain child elements and marked-content references
 * (ISO 32000 §14.7.2).
*/
abstract class StructElement extends Request {
    /**
     * Gets the list of child kids (references or content).
     */
    private ArrayList kids;

    /**
     * Initializes a new instance of the StructElement class.
     * 
     * @param document PDF document context.
     */
    protected StructElement(PdfDocument document) {
        super(document);
        // Kids keep insertion order, which is the order written in /K.
        this.kids = new ArrayList();
    }

    /**
     * Prepares the attached paintable objects.
     * 
     * @param output The visitor executor.
     */
    @Override
    protected void prepareKids(Executor output) throws Exception {
        Iterator iterator = this.kids.iterator();
        while (iterator.hasNext()) {
            StructKid kid = (StructKid) iterator.next();
            kid.prepareKid(output);
        }
    }

    /**
     * Adds a structure element as a child.
     * 
     * @param w The structure element to add.
     */
    public final void addElement(PdfStructElem w) {
        // The element's parent is set to this before it is appended.
        w.setParent(this);
        ElementKid element = new ElementKid(w);
        Adapters.add(this.kids, element);
    }

    /**
     * Adds a marked-content reference kid.
     * 
     * @param mcid The marked-content identifier.
     * @param pageRef Page reference string (e.g., "3 0 R").
     */
    public final void addMarkedContent(int mcid, String pageRef) {
        MarkedContentKid kid = new MarkedContentKid(mcid, pageRef);
        // No duplicate check is made here, so adding the same MCID twice yields two entries.
        Adapters.add(this.kids, kid);
    }

    /**
     * Adds an object reference kid.
     * 
     * @param target Referenced paintable object.
     * @param pageRef Page reference string.
     */
    public final void addObjectRef(Request target, String pageRef) {
        ObjectRefKid kid = new ObjectRefKid(target, pageRef);
        Adapters.add(this.kids, kid);
    }

    /**
     * Writes the /K array.
     * 
     * @param output The output stream.
     */
    protected final void writeKids(Output output) throws Exception {
        // An empty kid list writes no /K key at all rather than an empty array.
        if (this.kids.size() == 0) {
            return;
        }

        output.write("/K [");
        Iterator iterator = this.kids.iterator();
        while (iterator.hasNext()) {
            StructKid kid = (StructKid) iterator.next();
            kid.writeKid(output);
            // A newline separates kids, which keeps adjacent indirect references and dictionaries
            // apart.
            output.writeNewline();
        }
        
        output.write("]");
    }
}
