package com.belvovio.signature.internal.cad.fileformats.objects;

import com.belvovio.signature.internal.c.a.cad.fileformats.parameters.DoubleParameter;

public class Point3D extends Point2D2 {

    private DoubleParameter thirdComponent;
    private double thirdCached;

    /**
     * Creates a point from the specified x, y and z.
     *
     * @param x The x.
     * @param y The y.
     * @param z The z.
     * @return Point3D.
     */
    public static Point3D create(int x, int y, int z) {
        Point3D point3D = new Point3D();

        // The setters also cache x and y, so only the third cache starts at 0.
        point3D.setFirstComponent(new DoubleParameter(x));

        point3D.setSecondComponent(new DoubleParameter(y));

        point3D.thirdComponent = new DoubleParameter(z);
        point3D.thirdCached = 0;

        return point3D;
    }

    @Override
    public void writeTo(String subClassName, CadObject CadObject) {
        // The base call adds the first two components before the third, all under the same
        // subclass name.
        super.writeTo(subClassName, CadObject);

        CadObject.addProperty(subClassName, thirdComponent);
        thirdCached = 0.0;
    }
}
