package de.dalrefen.vii.validate;

import de.dalrefen.vii.doctype.VIICertEntry;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The certificates to check, each with the time and with the entries that take its result.
 */
public class PairsMap {

    private final Map<CertificateDatePair, List<VIICertEntry>> pairs = new LinkedHashMap<>();

    public void add(CertificateDatePair pair, VIICertEntry entry) {
        pairs.computeIfAbsent(pair, p -> new ArrayList<>()).add(entry);
    }

    public void addAll(PairsMap other) {
        other.pairs.forEach((pair, entries) -> entries.forEach(e -> add(pair, e)));
    }

    public Set<CertificateDatePair> keySet() {
        return pairs.keySet();
    }

    public List<VIICertEntry> get(CertificateDatePair pair) {
        return pairs.getOrDefault(pair, List.of());
    }
}
