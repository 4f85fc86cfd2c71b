/*
 * Routes fill and line settings to exactly one owner object, either a GraphicProperties or a
 * SlideBackgroundParser, depending on which constructor built the instance. Each public setter
 * first confirms that exactly one owner is present, then forwards its value unchanged to the
 * setter of the same name on that owner. The class stores no fill values itself and holds only the
 * owner reference it was given.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.odf.text.GraphicProperties;
import com.belvovio.signature.internal.odf.text.SlideBackgroundParser;

// Sets fill properties on whichever owner it holds:
// graphic properties or drawing page properties
class OdpFillFormatContext {
    /**
     * For any constructed instance, exactly one of these two fields is non-null; the constructor
     * that was not used leaves its owner null.
     */
    private final GraphicProperties graphicProperties;
    private final SlideBackgroundParser pageProperties;

    /**
     * Rejects a null owner at construction, so the single-owner check in every setter finds one
     * owner.
     */
    public OdpFillFormatContext(GraphicProperties graphicProperties) {
        if (graphicProperties == null) {
            throw new ArgumentNullException2("graphicProperties");
        }

        this.graphicProperties = graphicProperties;
        this.pageProperties = null;
    }

    public OdpFillFormatContext(SlideBackgroundParser drawingPageProperties) {
        if (drawingPageProperties == null) {
            throw new ArgumentNullException2("drawingPageProperties");
        }

        this.graphicProperties = null;
        this.pageProperties = drawingPageProperties;
    }

    /**
     * Every setter follows this pattern: check ownership, then pass the value to whichever owner
     * is non-null. The value itself is not checked, so a null string reaches the owner as it is.
     */
    public final void setFillColor(String value) {
        checkSingleOwner();
        if (graphicProperties != null) {
            graphicProperties.setFillColor(value);
        }
        if (pageProperties != null) {
            pageProperties.setFillColor(value);
        }
    }

    public final void setFillOpacity(int value) {
        checkSingleOwner();
        if (graphicProperties != null) {
            graphicProperties.setFillOpacity(value);
        }
        if (pageProperties != null) {
            pageProperties.setFillOpacity(value);
        }
    }

    public final void setLineColor(String value) {
        checkSingleOwner();
        if (graphicProperties != null) {
            graphicProperties.setLineColor(value);
        }
        if (pageProperties != null) {
            pageProperties.setLineColor(value);
        }
    }

    public final void setLineStyle(String value) {
        checkSingleOwner();
        if (graphicProperties != null) {
            graphicProperties.setLineStyle(value);
        }
        if (pageProperties != null) {
            pageProperties.setLineStyle(value);
        }
    }

    public final void setLineDash(String value) {
        checkSingleOwner();
        if (graphicProperties != null) {
            graphicProperties.setLineDash(value);
        }
        if (pageProperties != null) {
            pageProperties.setLineDash(value);
        }
    }

    public final void setTextureUrl(String value) {
        checkSingleOwner();
        if (graphicProperties != null) {
            graphicProperties.setTextureUrl(value);
        }
        if (pageProperties != null) {
            pageProperties.setTextureUrl(value);
        }
    }

    public final void setTransparency(int value) {
        checkSingleOwner();
        if (graphicProperties != null) {
            graphicProperties.setTransparency(value);
        }
        if (pageProperties != null) {
            pageProperties.setTransparency(value);
        }
    }

    public final void setAngle(int value) {
        checkSingleOwner();
        if (graphicProperties != null) {
            graphicProperties.setAngle(value);
        }
        if (pageProperties != null) {
            pageProperties.setAngle(value);
        }
    }

    public final void setPatternName(String value) {
        checkSingleOwner();
        if (graphicProperties != null) {
            graphicProperties.setPatternName(value);
        }
        if (pageProperties != null) {
            pageProperties.setPatternName(value);
        }
    }

    public final void setBlipId(String value) {
        checkSingleOwner();
        if (graphicProperties != null) {
            graphicProperties.setBlipId(value);
        }
        if (pageProperties != null) {
            pageProperties.setBlipId(value);
        }
    }

    public final void setFillMode(String value) {
        checkSingleOwner();
        if (graphicProperties != null) {
            graphicProperties.setFillMode(value);
        }
        if (pageProperties != null) {
            pageProperties.setFillMode(value);
        }
    }

    /**
     * Counts the non-null owners and throws unless the count is exactly one. A count of zero would
     * mean nothing receives the value, and two would apply it twice. Both constructors leave one
     * field set and one null, and the fields are final, so this guard holds for every instance.
     */
    private void checkSingleOwner() {
        int count = 0;

        if (graphicProperties != null) {
            count++;
        }

        if (pageProperties != null) {
            count++;
        }

        if (count != 1) {
            throw new InvalidOperationException2(
            "Only single owner of OdpPictureFillFormatSerializationContext allowed");
        }
    }
}
