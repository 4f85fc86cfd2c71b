package com.belvovio.signature.internal.fileformats.wmf.objects;

import com.belvovio.signature.internal.fileformats.emf.objects.ExtPenObject;

/**
 * Object holder class
 */
public class EmfObjectHolder extends IndexRecord {
    private ExtPenObject emfObject;

    /**
     * Instantiates a new EmfObjectHolder
     */
    public EmfObjectHolder() {
        this.setEmfObject(new ExtPenObject());
    }

    /**
     * Returns the EMF object
     *
     * @return the EMF object
     */
    public ExtPenObject getEmfObject() {
        return emfObject;
    }

    /**
     * Sets the EMF object
     *
     * @param emfObject the EMF object
     */
    public void setEmfObject(ExtPenObject emfObject) {
        this.emfObject = emfObject;
    }
}
