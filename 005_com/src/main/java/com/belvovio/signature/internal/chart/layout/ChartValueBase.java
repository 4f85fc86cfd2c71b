/*
 * Base for chart values whose data source type lives either in a local field or in an IntHolder
 * supplied at construction. When a holder is given, both the getter and the setter go through it
 * instead of the field. A restriction flag set in the constructor turns every call to
 * setDataSourceType into an InvalidOperationException2, so the type can then change only through
 * the holder.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.chart.layout.ms.System.StringUtils;

public abstract class ChartValueBase implements IChartElement, DataSourceFormat {
    private IntHolder dataSourceTypeHolder;
    private int dataSourceType;

    @Override
    public final int getDataSourceType() {
        // The holder, when present, takes precedence; the local field is used only when no holder
        // was passed in.
        if (this.dataSourceTypeHolder != null) {
            return this.dataSourceTypeHolder.getValue();
        }

        return dataSourceType;
    }

    @Override
    public final void setDataSourceType(int value) {
        // With the restriction off, the value goes to the holder if there is one, and otherwise to
        // the field. With the restriction on, it always throws, whatever the value.
        if (this.centralizedTypeChanging == false) {
            if (this.dataSourceTypeHolder != null) {
                this.dataSourceTypeHolder.setValue(value);
            } else {
                this.dataSourceType = value;
            }
        } else {
            throw new InvalidOperationException2(StringUtils.concatAll("This BaseChartValue instance is created with ",
                    "CentralizedTypeChangingRestriction and so DataSourceType is ",
                    "centralized managed with dataSourceTypeHolder whitch is passed as parameter into constructor."));
        }
    }

    private boolean centralizedTypeChanging;

    IChartElement parent;

    ChartValueBase(IChartElement parent, IntHolder dataSourceTypeHolder, boolean centralizedTypeChangingRestriction) {
        if (this.centralizedTypeChanging && dataSourceTypeHolder == null) {
            throw new ArgumentException2(StringUtils.concatAll("centralizedTypeChangingRestriction paranenter is true ",
                    "and so dataSourceTypeHolder can't be null"));
        }

        this.parent = parent;
        // The flag is fixed for the object's lifetime because nothing else assigns it.
        this.centralizedTypeChanging = centralizedTypeChangingRestriction;
        this.dataSourceTypeHolder = dataSourceTypeHolder;
    }

    @Override
    public final IChartElement getParent() {
        return this.parent;
    }
}
