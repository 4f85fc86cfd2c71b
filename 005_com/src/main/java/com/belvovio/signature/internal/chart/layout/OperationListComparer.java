/*
 * Order-sensitive equality comparer for GlyphReader segment lists, built on OperationComparer for
 * each element. Lists are equal only if they have the same size and each pair of segments at the
 * same position is equal. The hash folds the element hashes in index order, so two lists with the
 * same segments in a different order usually hash differently.
 */
package com.belvovio.signature.internal.chart.layout;

/**
 * Сравниватель списков операций
 */
class OperationListComparer extends AbstractEqualityComparer {

    public static final OperationListComparer INSTANCE = new OperationListComparer();

    /**
     * Сравнивает два списка операций
     *
     * @param first первый список операций
     * @param second второй список операций
     * @return результат сравнения
     */
    protected boolean listsEqual(GlyphReader first, GlyphReader second) {
        // A size mismatch returns early, so the loop can index both readers with the same i
        // safely.
        if (first.size() != second.size()) {
            return false;
        } else {
            for (int i = 0; i < first.size(); ++i) {
                PathSegment2 firstSegment = first.getSegmentAt(i);
                PathSegment2 secondSegment = second.getSegmentAt(i);
                // Stops at the first unequal pair; two empty lists skip the loop and compare
                // equal.
                if (!OperationComparer.INSTANCE.equals(firstSegment, secondSegment)) {
                    return false;
                }
            }

            return true;
        }
    }

    /**
     * Вычисляет хэшкод для списка операций
     *
     * @param list список операций
     * @return хэшкод
     */
    protected int listHashCode(GlyphReader list) {
        // An empty list hashes to 0 and does not use the seed 17.
        if (list.size() == 0) {
            return 0;
        } else {
            int hash = 17;

            for (int i = 0; i < list.size(); ++i) {
                // Example with one segment whose hash is h: the result is 17 * 486187739 + h, with
                // int overflow wrapping silently.
                hash = hash * 486187739 + OperationComparer.INSTANCE.hashCodeOf(list.getSegmentAt(i));
            }

            return hash;
        }
    }

    @Override
    protected int hashCodeCore(Object obj) {
        return this.listHashCode((GlyphReader) obj);
    }

    @Override
    protected boolean equalsCore(Object first, Object second) {
        return this.listsEqual((GlyphReader) first, (GlyphReader) second);
    }
}
