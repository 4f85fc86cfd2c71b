/*
 * Callback invoked with a visit target, and it may throw.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.support.VisitTarget;

interface NodeVisitor2 {
   void visit(VisitTarget target) throws Exception;
}
