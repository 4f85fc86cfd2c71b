package de.dalrefen.vii.util.ades;

import de.dalrefen.vii.common.Describable;
import de.dalrefen.vii.common.Description;
import de.dalrefen.vii.doctype.VIIDocumentEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * A document with AdES signatures, described by its signature type, its detached contents and what
 * its type adds.
 */
public abstract class AbstractAdESDocumentEntry extends VIIDocumentEntry implements Describable {

    protected AbstractAdESDocumentEntry(VIIDocumentEntry parent) {
        super(parent);
    }

    /**
     * @return what this kind of document adds, or null
     */
    public abstract List<Description> getDocumentSpecificDescriptions();

    /**
     * @return whether the signatures are detached or enveloped, or null
     */
    public abstract Description getSignatureTypeDescription();

    /**
     * @return the contents of detached signatures, or null
     */
    public abstract Description getDetachedContentsDescription();

    @Override
    public List<Description> getDescriptions() {
        List<Description> result = new ArrayList<>();
        add(result, getSignatureTypeDescription());
        add(result, getDetachedContentsDescription());
        if (getDocumentSpecificDescriptions() != null) {
            for (Description d : getDocumentSpecificDescriptions()) {
                add(result, d);
            }
        }
        return result;
    }

    private static void add(List<Description> list, Description d) {
        if (d != null) {
            list.add(d);
        }
    }
}
