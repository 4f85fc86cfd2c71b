/*
 * Abstract base that subclasses complete by supplying shape properties, text properties and chart
 * style. The extension list and its setter default to null for subclasses that do not override
 * them.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.api.slides.ms.System.Delegate;

public abstract class ShapeBase extends ElementBase {

    public abstract ChartSeriesBase getShapeProperties();
    public abstract TextProperties getTextProperties();
    public abstract GraphicData getChartStyle();

    public CameraStateBase getExtensions() {
        return null;
    }

    public CameraStateBase.Setter getExtLstSetter() {
        return null;
    }

    public static abstract class Setter extends Delegate {
    }

    public static abstract class Adder extends Delegate {
    }

}
