/*
 * Snapshots a Plane3D's normal, anchor and up vectors so that plane settings can be compared and
 * copied through the PropertyBase contract. apply reads a plane through readFrom, which also runs
 * the base-class apply and clones each vector. assign copies another PlaneState's arrays, and
 * isEqualTo compares the three vectors. The two child-reading hooks do nothing here.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;

class PlaneState extends PropertyBase {
    private float[] normalVector;
    private float[] anchorPoint;
    private float[] upVector;

    PlaneState() {
    }

    void copyFrom(PlaneState other) {
        // Copies array references only, so both states share the same three arrays afterwards.
        this.normalVector = other.normalVector;
        this.anchorPoint = other.anchorPoint;
        this.upVector = other.upVector;
    }

    void readFrom(Plane3D plane) {
        // Calls the base-class apply, not the override below, so this does not recurse back into
        // readFrom.
        super.apply(plane);
        // Each vector is cloned, so later edits to the plane's arrays do not change this snapshot.
        this.normalVector = (float[]) plane.getNormalVector().clone();
        this.anchorPoint = (float[]) plane.getAnchorPoint().clone();
        this.upVector = (float[]) plane.getUpVector().clone();
    }

    @Override // com.belvovio.signature.internal.chart.layout.PropertyBase
    void readChildWith(ISlide iSlide, RenderOptions2 renderOptions2) {
    }

    @Override // com.belvovio.signature.internal.chart.layout.PropertyBase
    void readChild(ISlide iSlide) {
    }

    boolean isSameAs(PlaneState other) {
        // A null state never counts as equal.
        if (other == null) {
            return false;
        }
        return ArrayHelper.floatArrayEquals(this.normalVector, other.normalVector) && ArrayHelper.floatArrayEquals(this.anchorPoint, other.anchorPoint) && ArrayHelper.floatArrayEquals(this.upVector, other.upVector);
    }

    @Override // com.belvovio.signature.internal.chart.layout.PropertyBase
    boolean isEqualTo(PropertyBase propertyBase) {
        // A PropertyBase of another subtype makes this cast throw ClassCastException, while null
        // passes the cast and yields false.
        return isSameAs((PlaneState) propertyBase);
    }

    @Override // com.belvovio.signature.internal.chart.layout.PropertyBase
    void apply(Object obj) {
        readFrom((Plane3D) obj);
    }

    @Override // com.belvovio.signature.internal.chart.layout.PropertyBase
    void assign(PropertyBase propertyBase) {
        copyFrom((PlaneState) propertyBase);
    }
}
