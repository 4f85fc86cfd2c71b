/*
 * Recomputes the key with the largest count in counts only while dirty is set, caching bestKey and
 * bestCount so getMaxCount can reuse the scan.
 */
package com.belvovio.signature.internal.barcode.detection;

import com.belvovio.signature.internal.c.a.b.i.collections.IEnumerator;
import com.belvovio.signature.internal.c.a.b.i.ah.CharCodeMap;

class MostFrequentKeyFinder {

	private CharCodeMap<String, Integer> counts;
	private boolean dirty;

	private int bestCount;
	private Object bestKey;

	public Object getMostFrequentKey() {
		if (dirty) {
			IEnumerator enumerator;

			if (counts.size() == 0) {
				throw new RecognitionException();
			}
			enumerator = counts.keySet().iterator();
			bestCount = -1;

			for (;;) {
				String key;
				int count;

				if (!enumerator.hasNext()) {
					break;
				} else if ((key = (String) enumerator.next()) == null) {
					// A null key returns early and leaves dirty set, so the next call scans again.
					return bestKey;
				}

				count = counts.get(key);
				// Strict comparison keeps the first key seen among equal counts.
				if (count > bestCount) {
					bestCount = count;
					bestKey = key;
				}
			}

			dirty = false;
		}

		return bestKey;
	}

	public int getMaxCount() {
		if (dirty) {
			getMostFrequentKey();
		}
		return bestCount;
	}
}
