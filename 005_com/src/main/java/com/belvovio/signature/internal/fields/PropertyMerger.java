/*
 * Turns a node's attribute values into runs and passes each run to a ColorMapper. For one node,
 * the property id is mapped together with each of six flag bits to an attribute id, and every
 * attribute value found is stored with the OR of the flags that produced it. applySprms emits
 * those value and mask pairs directly. applyToDocumentSorted builds one such set per element, then
 * groups consecutive elements that share a value for each mask into position ranges. emitRuns
 * sorts the pairs when a comparator is given and calls applyColor once per pair in that order.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.common.ObjectIntMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

final class PropertyMerger {
    /**
     * Shared comparator for the two entry points that take none; applyToDocumentRange passes null,
     * so its runs are emitted in collection order.
     */
    private static Comparator defaultComparator = new SortKeyComparator();

    static void applyToDocumentRange(ShapeElement container, int identifier, int property, ColorMapper extractor) throws Exception {
        ArrayList arrayList = new ArrayList();
        collectRuns(arrayList, container, identifier);
        emitRuns(arrayList, property, extractor, (Comparator)null);
    }

    static void applySprmsToRange(RevisionAwareNode element, int identifier, ColorMapper extractor) throws Exception {
        applySprms(element, 54836, extractor, defaultComparator);
    }

    static void applySprms(RevisionAwareNode element, int sprm, ColorMapper mapper, Comparator comparator) throws Exception {
        ObjectIntMap hashtable = collectSprmValues(element, sprm, mapper);
        ArrayList arrayList = new ArrayList();

        ObjectIntMap.Enumerator enumerator;
        // Each distinct value becomes one key with zero begin and end positions and its flag mask
        // as the type.
        for(enumerator = hashtable.getEnumerator(); enumerator.moveNext(); Adapters.addItem(arrayList, new SortKey(0, 0, enumerator.getValue(), enumerator.getKey()))) {
        }

        emitRuns(arrayList, sprm, mapper, comparator);
    }

    static void applyToDocument(ShapeElement document, int identifier, ColorMapper extractor) throws Exception {
        applyToDocumentSorted(document, 54834, extractor, defaultComparator);
    }

    static void applyToDocumentSorted(ShapeElement document, int identifier, ColorMapper extractor, Comparator comparator) throws Exception {
        ArrayList rawProps = new ArrayList();

        // Combined flags of all elements; every value up to it is merged below
        int maxLength = 0;
        for(int index = 0; index < document.size(); ++index) {
            ObjectIntMap props = collectSprmValues(document.getAt(index), identifier, extractor);
            PropertySet props2 = new RunProperties2();
            ObjectIntMap.Enumerator j = props.getEnumerator();
            while(j.moveNext()) {
                // Each element's set is keyed by flag mask, so a value found under flags 1 and 4
                // is stored under 5.
                props2.add(j.getValue(), j.getKey());
                maxLength |= j.getValue();
            }

            Adapters.addItem(rawProps, props2);
        }

        ArrayList chain = new ArrayList();

        for(int i = 0; i <= maxLength; ++i) {
            collectRuns(chain, rawProps, i);
        }

        emitRuns(chain, identifier, extractor, comparator);
    }

    private static void emitRuns(ArrayList runs, int property, ColorMapper extractor, Comparator comparator) throws Exception {
        if (comparator != null) {
            Collections.sort(runs, comparator);
        }

        Iterator iterator = runs.iterator();

        while(iterator.hasNext()) {
            SortKey pair = (SortKey)iterator.next();
            extractor.applyColor(property, pair.getMiddle(), pair.getMajor(), pair.getMinor(), pair.getValue());
        }

    }

    /**
     * Collects runs of consecutive positions [begin, end) whose value for type is equal and
     * non-null; props must be non-empty because element 0 seeds the first run. E.g. values A, A,
     * null, B give (0, 2, A) and (3, 4, B).
     */
    private static void collectRuns(ArrayList pairs, ArrayList props, int type) {
        Object previous = ((PropertySet)props.get(0)).get(type);
        int beginPos = 0;

        for(int currentPos = 1; currentPos < props.size(); ++currentPos) {
            Object current = ((PropertySet)props.get(currentPos)).get(type);
            if (!Adapters.equals(previous, current)) {
                if (previous != null) {
                    Adapters.addItem(pairs, new SortKey(beginPos, currentPos, type, previous));
                }

                previous = current;
                beginPos = currentPos;
            }
        }

        if (previous != null) {
            Adapters.addItem(pairs, new SortKey(beginPos, props.size(), type, previous));
        }

    }

    private static ObjectIntMap collectSprmValues(RevisionAwareNode document, int identifier, ColorMapper mapper) {
        ObjectIntMap flags = new ObjectIntMap();
        accumulateFlags(flags, document, identifier, 2, mapper);
        accumulateFlags(flags, document, identifier, 8, mapper);
        accumulateFlags(flags, document, identifier, 1, mapper);
        accumulateFlags(flags, document, identifier, 4, mapper);
        accumulateFlags(flags, document, identifier, 32, mapper);
        accumulateFlags(flags, document, identifier, 16, mapper);
        return flags;
    }

    private static void accumulateFlags(ObjectIntMap flags, RevisionAwareNode target, int property, int flag, ColorMapper extractor) {
        int searchId = extractor.mapColor(property, flag);
        Object revision;
        if ((revision = target.getAttribute(searchId)) != null) {
            int currentValue = flags.get(revision);
            // A value not yet in the map starts from 0, so the first flag is stored alone.
            if (ObjectIntMap.isMissing(currentValue)) {
                currentValue = 0;
            }

            flags.set(revision, currentValue | flag);
        }
    }
}
