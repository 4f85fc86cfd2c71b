/*
 * Declares a delegate type whose subclasses act on a given LineFormat5.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;

abstract class NodeVisitor extends Delegate {
    public abstract void visit(LineFormat5 lineFormat);

}
