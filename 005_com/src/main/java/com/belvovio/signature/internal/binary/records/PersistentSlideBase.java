/*
 * Slide-level base container that finds its children by a key packed from a record type and
 * instance 9 through TypeHelper.packTypeInstance. The slide atom and slide show info getters cache
 * the child, and when it is missing and the container is writable they create one and add it
 * through insertChild. The other getters search on every call and return null when the child is
 * absent. timeStamp is held only in a field here.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.vendor.office.presentation.impl.helpers.TypeHelper;

public class PersistentSlideBase extends SlideContainer2 {

    private long timeStamp;
    /**
     * Set on first lookup and never cleared in this class, so a child removed later is still
     * returned.
     */
    private NamedStringRecord slideAtom;
    private CharacterRunAtom slideShowInfo;

    /// Gets slide attribute atom, creating it when the container is writable.
    public NamedStringRecord getSlideAtom() {
        if (slideAtom != null) {
            return slideAtom;
        }

        slideAtom =
                (NamedStringRecord) findChildByType(TypeHelper.packTypeInstance(0xFD9, 9));

        // A missing atom in a read-only container leaves the field null, so the next call searches
        // again instead of returning a cached null.
        if (slideAtom == null && isWritable()) {
            slideAtom = new NamedStringRecord();
            // The new atom gets setFlag(true) before insertion; the slide show info atom is
            // inserted with no such setup.
            slideAtom.setFlag(true);
            insertChild(slideAtom);
        }

        return slideAtom;
    }

    /// Gets slide show info atom, creating it when the container is writable.
    public CharacterRunAtom getSlideShowSlide() {
        if (slideShowInfo != null) {
            return slideShowInfo;
        }

        slideShowInfo =
                (CharacterRunAtom) findChildByType(TypeHelper.packTypeInstance(0x3F9, 9));

        if (slideShowInfo == null && isWritable()) {
            slideShowInfo = new CharacterRunAtom();
            insertChild(slideShowInfo);
        }

        return slideShowInfo;
    }

    /// Gets Headers and Footers container.
    public HeadersFootersContainer getHeadersFooters() {
        // A child with this key of another class makes the cast throw ClassCastException.
        return (HeadersFootersContainer) findChildByType(TypeHelper.packTypeInstance(0x2B0D, 9));
    }

    /// Gets animation time line container.
    public TimelineContainer getTimeline() {
        return (TimelineContainer) findChildByType(TypeHelper.packTypeInstance(0x2B0B, 9));
    }

    /// Gets transition.
    public TransitionContainer getTransition() {
        return (TransitionContainer) findChildByType(TypeHelper.packTypeInstance(0x41C, 9));
    }

    /// Gets build list.
    public BuildList getBuild() {
        return (BuildList) findChildByType(TypeHelper.packTypeInstance(0x41D, 9));
    }

    public GradientFillAtom getExternalSound() {
        // Delegates to getDocumentAtom with false and casts the result to GradientFillAtom.
        return (GradientFillAtom) getDocumentAtom(false);
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long value) {
        timeStamp = value;
    }

}
