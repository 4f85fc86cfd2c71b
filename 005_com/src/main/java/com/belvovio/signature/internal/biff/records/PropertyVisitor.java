/*
 * Declares four callbacks, one each for name, value, type and range, and each is given an
 * EvalContext and an Item.
 */
package com.belvovio.signature.internal.biff.records;

interface PropertyVisitor {
    void visitName(EvalContext context, Item item);

    void visitValue(EvalContext context, Item item);

    void visitType(EvalContext context, Item item);

    void visitRange(EvalContext context, Item item);
}
