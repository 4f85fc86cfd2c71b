/*
 * A RemovalCollector set up with a predicate that accepts a task only when its objectCode4 flag is
 * false, its objectCode111 flag is true and it is not the root task.
 */
package com.aspose.tasks;

class VisibilityFilter extends RemovalCollector {
    public VisibilityFilter() {
        super(new VisibilityPredicate());
    }

    private static class VisibilityPredicate implements Filter {
        public boolean isEligible(ProjectTask task) {
            return !task.getProperty(TypeCodeTable2.objectCode4).getValue() && task.getProperty(TypeCodeTable2.objectCode111).getValue() && !task.isRoot();
        }

        @Override
        public boolean test(Object value) {
            return isEligible((ProjectTask) value);
        }
    }
}
