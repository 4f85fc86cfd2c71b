/*
 * Copies a backdrop's anchor point, normal vector and up vector into a PlaneOrientation as
 * three-element float arrays, each value cast to float. It also copies them back into a newly
 * created backdrop.
 */
package com.belvovio.signature.internal.chart.layout;

/**
 * Converts plane orientation to and from backdrop elements.
 */
class Scene3dConverter {
    public static void copyFromModel(final PlaneOrientation dest,
                                     final com.belvovio.signature.internal.odf.text.Backdrop src) {
        // A null backdrop leaves the destination unchanged.
        if (src == null) return;
        dest.setAnchorPoint(new float[]{(float) src.getAnchor().getX(), (float) src.getAnchor().getY(),
                (float) src.getAnchor().getZ(),});
        dest.setNormalVector(new float[]{(float) src.getNorm().getX(), (float) src.getNorm().getY(),
                (float) src.getNorm().getZ(),});
        dest.setUpVector(new float[]{(float) src.getUp().getX(), (float) src.getUp().getY(),
                (float) src.getUp().getZ(),});
    }

    public static void copyToModel(final PlaneOrientation src,
                                   final com.belvovio.signature.internal.odf.text.Backdrop.BackdropFactory dest) {
        final float[] anchor = src.getAnchorPoint();
        final float[] norm = src.getNormalVector();
        final float[] up = src.getUpVector();
        // No backdrop is created when the normal and up vectors are both all zero, whatever the
        // anchor holds. For example, anchor (1, 2, 3) with zero vectors writes nothing. Each array
        // needs at least three entries.
        if ((norm[0] == 0) && (norm[1] == 0) && (norm[2] == 0) && (up[0] == 0) && (up[1] == 0) && (up[2] == 0))
            return;

        final com.belvovio.signature.internal.odf.text.Backdrop backdrop = dest.createBackdrop();
        backdrop.getAnchor().setX(anchor[0]);
        backdrop.getAnchor().setY(anchor[1]);
        backdrop.getAnchor().setZ(anchor[2]);

        backdrop.getNorm().setX(norm[0]);
        backdrop.getNorm().setY(norm[1]);
        backdrop.getNorm().setZ(norm[2]);

        backdrop.getUp().setX(up[0]);
        backdrop.getUp().setY(up[1]);
        backdrop.getUp().setZ(up[2]);
    }
}
