package com.belvovio.signature.internal.cad.fileformats.objects;

import com.belvovio.signature.internal.c.a.cad.fileformats.parameters.DoubleParameter;

public class Point2D2 {

    private DoubleParameter firstComponent;
    private DoubleParameter secondComponent;
    private double firstCached;
    private double secondCached;

    /**
     * Creates a point from the specified x and y.
     *
     * @param x The x.
     * @param y The y.
     * @return Point2D.
     */
    public static Point2D2 create(int x, int y) {
        // The cached values stay 0.0 here, even though both components are set; only the setters
        // copy a component's value into its cache.
        Point2D2 point2D = new Point2D2();

        point2D.firstComponent = new DoubleParameter(x);
        point2D.firstCached = 0.0;

        point2D.secondComponent = new DoubleParameter(y);
        point2D.secondCached = 0.0;

        return point2D;
    }

    /**
     * Replaces the component and caches its current value; a null argument fails on getValue().
     */
    void setFirstComponent(DoubleParameter firstComponent) {
        this.firstComponent = firstComponent;
        this.firstCached = firstComponent.getValue();
    }

    void setSecondComponent(DoubleParameter secondComponent) {
        this.secondComponent = secondComponent;
        this.secondCached = secondComponent.getValue();
    }

    /**
     * Adds the point components to the properties of the given object and resets the cached values.
     */
    public void writeTo(String subClassName, CadObject CadObject) {
        // Both components go under the same subclass name, each keyed by its own getType() value.
        CadObject.addProperty(subClassName, firstComponent);
        CadObject.addProperty(subClassName, secondComponent);

        firstCached = 0.0;
        secondCached = 0.0;
    }
}
