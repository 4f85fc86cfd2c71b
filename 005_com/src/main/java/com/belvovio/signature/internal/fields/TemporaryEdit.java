package com.belvovio.signature.internal.fields;

/**
 * Base for an edit made in place of a field's result: run ensures the field has a separator,
 * removes part 1 of the field, calls the subclass's apply and, when restore is set, hands the
 * range for part 1 to the context's Applier. The Applier is fetched before the field is changed
 * and used after apply, and with restore set to false it is not fetched at all.
 */
abstract class TemporaryEdit {
    private Field2 node;
    private boolean restore;
    protected TemporaryEdit(Field2 field) {
        // Restore is on by default.
        this(field, true);
    }
    protected TemporaryEdit(Field2 field, boolean restore) {
        this.node = field;
        this.restore = restore;
    }
    final void run() throws Exception {
        Applier replay = this.restore ? this.node.getOptions().getContext().getApplier() : null;
        this.node.ensureSeparator(true);
        this.node.remove(1);
        this.apply();
        if (replay != null)
            replay.apply(this.node.getRangeFor(1));
    }
    protected abstract void apply() throws Exception;
    protected final Field2 getNode() {
        return this.node;
    }
}
