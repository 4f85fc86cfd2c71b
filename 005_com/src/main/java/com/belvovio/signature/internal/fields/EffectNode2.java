/*
 * The base of the effect node variants. Each variant supplies only getKind. copy makes a shallow
 * clone through Cloneable and then replaces the info and extra references with their own copies,
 * so the copy shares neither of them with the original.
 */
package com.belvovio.signature.internal.fields;

abstract class EffectNode2 implements Cloneable {
    abstract int getKind();

    final EffectNode2 copy() {
        EffectNode2 effectNode = (EffectNode2) this.memberwiseClone();
        if (this.info != null) {
            // Null parts are left null in the copy, since Object.clone has already carried the
            // null across.
            effectNode.info = this.info.copy();
        }
        if (this.extra != null) {
            effectNode.extra = this.extra.copy();
        }
        return effectNode;
    }

    private LayoutNode4 extra;

    final LayoutNode4 getExtra() {
        return this.extra;
    }

    final void setExtra(LayoutNode4 value) {
        this.extra = value;
    }

    private ShapeInfo3 info;

    final ShapeInfo3 getInfo() {
        return this.info;
    }

    final void setInfo(ShapeInfo3 value) {
        this.info = value;
    }

    private Object memberwiseClone() {
        try {
            return this.clone();
        } catch (CloneNotSupportedException exception) {
            throw new IllegalStateException(exception);
        }
    }
}
