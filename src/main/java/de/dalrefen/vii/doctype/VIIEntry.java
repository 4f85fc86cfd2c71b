package de.dalrefen.vii.doctype;

import de.dalrefen.ci.asn1.DumpWriter;
import de.dalrefen.vii.common.Signal;
import de.dalrefen.vii.common.SignalReason;
import de.dalrefen.vii.common.SignalReasons;

import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * A node of the result tree: a document, signature or certificate with its attributes, its
 * cumulated signal and the reasons for it.
 */
public abstract class VIIEntry {

    private final Map<String, Object> attributes = new HashMap<>();
    private final SortedSet<SignalReason> cumulatedReasons = new TreeSet<>();
    private VIIEntry parent;
    private Signal cumulated = Signal.NONE;

    protected VIIEntry(VIIEntry parent) {
        this.parent = parent;
    }

    public Object get(String key) {
        return attributes.get(key);
    }

    public void put(String key, Object value) {
        attributes.put(key, value);
    }

    public VIIEntry getParent() {
        return parent;
    }

    public void setParent(VIIEntry parent) {
        this.parent = parent;
    }

    public Signal getCumulated() {
        return cumulated;
    }

    public void setCumulated(Signal cumulated) {
        this.cumulated = cumulated;
    }

    /**
     * @return the reasons, in their order; the set may be changed
     */
    public SortedSet<SignalReason> getCumulatedReasons() {
        return cumulatedReasons;
    }

    public void addCumulatedReason(SignalReason reason) {
        if (reason != null) {
            cumulatedReasons.add(reason);
        }
    }

    public void addCumulatedReasons(Collection<SignalReason> reasons) {
        for (SignalReason r : reasons) {
            addCumulatedReason(r);
        }
    }

    /**
     * @return the first reason, or the general reason of the cumulated signal when there is none
     */
    public SignalReason getFirstCumulatedReason() {
        return cumulatedReasons.isEmpty() ? SignalReasons.getSignalReasonForSignal(cumulated) : cumulatedReasons.first();
    }

    /**
     * Writes the entry and what it holds, indented.
     */
    public void dump(DumpWriter w) throws IOException {
        w.write(getClass().getSimpleName() + " {");
        w.indent();
        dumpAttributes(w);
        w.outdent();
        w.newLine();
        w.write('}');
    }

    protected void dumpAttributes(DumpWriter w) throws IOException {
        w.newLine();
        w.write("signal: " + cumulated.light + " " + cumulatedReasons);
    }
}
