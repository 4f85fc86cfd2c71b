/*
 * Declares a callback that receives two ints and a PathPoint on each visit.
 */
package com.belvovio.signature.internal.biff.records;

interface PointVisitor {
    void visit(int first, int second, PathPoint point);
}
