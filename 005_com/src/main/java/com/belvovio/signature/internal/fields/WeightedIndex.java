package com.belvovio.signature.internal.fields;

import java.util.ArrayList;
import java.util.HashMap;

final class WeightedIndex {

    private ArrayList[] listsByLevel;
    private HashMap weights;
    private int totalWeight;

    //#region Constructor

    WeightedIndex() {
        // Six slots, so only levels 1 to 6 are valid; other levels throw
        // ArrayIndexOutOfBoundsException.
        this.listsByLevel = new ArrayList[6];
        this.weights = new HashMap();
        this.totalWeight = 0;
    }

    //#endregion

    // Adds a record to the list of its level (levels start at 1) and records its weight.
    final void add(LayoutItem record, int level, int weight) {

        // For example, level 3 maps to slot 2.
        int index = level - 1; // Zero-base the level

        // Index the records by level
        if (this.listsByLevel[index] == null) {
            this.listsByLevel[index] = new ArrayList();
        }
        com.belvovio.signature.internal.pdf.Adapters.addItem(this.listsByLevel[index], record);

        // Keep the record's weight and the running total
        this.weights.put(record, weight);
        this.totalWeight += weight;

    }

    final int getWeight(LayoutItem record) {
        if (this.weights.containsKey(record)) {
            return (Integer) this.weights.get(record);
        }
        return 0;
    }

    final ArrayList getLevel(int level) {

        int index = level - 1; // Zero-base the level

        // Null means nothing was ever added at this level.
        if (this.listsByLevel[index] == null)
            return null;

        return this.listsByLevel[index];

    }

    final int getWeightAtLevel(int level) {

        ArrayList records = this.getLevel(level);
        if (null == records)
            return 0;

        int result = 0;

        // For example, weights 2 and 3 at level 1 sum to 5.
        for (LayoutItem record : (Iterable<LayoutItem>) records)
            result += this.getWeight(record);

        return result;

    }

    final int getTotalWeight() {
        return totalWeight;
    }

}
