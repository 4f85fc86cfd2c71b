package de.dalrefen.vii.aggregate;

import de.dalrefen.vii.VIIConfiguration;
import de.dalrefen.vii.VIIConfigurationAware;
import de.dalrefen.vii.common.Signal;
import de.dalrefen.vii.doctype.VIIEntry;

/**
 * An aggregator of the entries of one class.
 */
public abstract class AbstractAggregator<E extends VIIEntry> implements Aggregator<E>, VIIConfigurationAware {

    private final Class<E> entryClass;
    protected VIIConfiguration vii;

    protected AbstractAggregator(Class<E> entryClass) {
        this.entryClass = entryClass;
    }

    @Override
    public boolean supports(VIIEntry entry) {
        return entryClass.isInstance(entry);
    }

    /**
     * @return the class of the entries aggregated
     */
    public Class<E> getEntryClass() {
        return entryClass;
    }

    @Override
    public void setVIIConfiguration(VIIConfiguration viiConfig) {
        this.vii = viiConfig;
    }

    /**
     * Raises the entry's signal to the given one if that is more severe.
     */
    protected void cumulate(VIIEntry entry, Signal signal) {
        entry.setCumulated(Signal.max(entry.getCumulated(), signal));
    }

    /**
     * Aggregates the child with its own aggregator and raises the parent to its signal, with its reasons.
     */
    protected <C extends VIIEntry> void aggregateChild(VIIEntry parent, C child) {
        Aggregator<C> aggregator = vii.getAggregatorFor(child);
        aggregator.aggregateResults(child);
        cumulate(parent, child.getCumulated());
        parent.addCumulatedReasons(child.getCumulatedReasons());
    }
}
