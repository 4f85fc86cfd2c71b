/*
 * Holds a plane orientation as normal, anchor and up vectors, together with a version counter.
 * Every setter and copyFrom replaces the stored vectors and increments the version once. A caller
 * can therefore detect a change by comparing getVersion with a value it saw earlier. Getters build
 * a new array on each call, so editing a returned array never changes the plane.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.Vector3;

class Plane3D2 implements Versioned, PlaneOrientation {
    /**
     * Shared instance built by the private constructor, so its owner is null.
     */
    static final Plane3D2 INSTANCE = new Plane3D2();

    private long version;
    private Vector3 normalVector;
    private Vector3 anchorPoint;
    private Vector3 upVector;
    private IChartElement owner;

    Plane3D2(IChartElement owner) {
        this.owner = owner;
        this.normalVector = new Vector3(0f, 0f, 0f);
        this.anchorPoint = new Vector3(0f, 0f, 0f);
        this.upVector = new Vector3(0f, 0f, 0f);
    }

    private Plane3D2() {
        this.normalVector = new Vector3(0f, 0f, 0f);
        this.anchorPoint = new Vector3(0f, 0f, 0f);
        this.upVector = new Vector3(0f, 0f, 0f);
    }

    @Override
    public final float[] getNormalVector() {
        return new float[]{normalVector.x, normalVector.y, normalVector.z};
    }

    @Override
    public final void setNormalVector(float[] value) {
        // Only the first three elements are read, so a shorter array throws
        // ArrayIndexOutOfBoundsException. The normal and up vectors are normalized when set; the
        // anchor point is not.
        this.normalVector = new Vector3(value[0], value[1], value[2]);
        this.normalVector.normalize();
        incrementVersion();
    }

    @Override
    public final float[] getAnchorPoint() {
        return new float[]{anchorPoint.x, anchorPoint.y, anchorPoint.z};
    }

    @Override
    public final void setAnchorPoint(float[] value) {
        this.anchorPoint = new Vector3(value[0], value[1], value[2]);
        incrementVersion();
    }

    @Override
    public final float[] getUpVector() {
        return new float[]{upVector.x, upVector.y, upVector.z};
    }

    @Override
    public final void setUpVector(float[] value) {
        this.upVector = new Vector3(value[0], value[1], value[2]);
        this.upVector.normalize();
        incrementVersion();
    }

    final void copyFrom(PlaneOrientation orientation) {
        // Values are taken as given, without normalizing. The version rises by one for the whole
        // copy, not once per vector.
        this.anchorPoint = new Vector3(orientation.getAnchorPoint()[0], orientation.getAnchorPoint()[1],
                orientation.getAnchorPoint()[2]);
        this.normalVector = new Vector3(orientation.getNormalVector()[0], orientation.getNormalVector()[1],
                orientation.getNormalVector()[2]);
        this.upVector = new Vector3(orientation.getUpVector()[0], orientation.getUpVector()[1],
                orientation.getUpVector()[2]);
        incrementVersion();

    }

    @Override
    public final long getVersion() {
        return version;
    }

    private void incrementVersion() {
        ++version;
    }

    @Override
    public final IChartElement getOwner() {
        return owner;
    }
}
