/*
 * Presents the fill settings of a line. Each property is read from the helper's FillFormat3 value
 * when one exists and from FillFormat3.DEFAULT otherwise. attach builds three sub-formats and
 * subscribes handlers, so that a change in any of them calls notifyChanged, which runs the
 * handlers registered on changeListeners. Setters go through assignOrDefault and write only when
 * the helper then holds a value. A real change of fill type also runs the handlers on
 * changeNotifier.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.chart.layout.impl.util.EventHolder;

public class LineFillFormat extends RefreshableOwner
        implements ColorTransformSource<FillFormat2>, FillFormat6 {
    @Override
    void attach() {
        // The sub-formats are created here and their change events are wired to this object's
        // handlers, so edits made through them raise this object's change notification.
        solidFill = new SolidColorFormat(this, 7);
        gradientFill = new GradientFill4(this);
        patternFill = new PatternFormat2(this);

        solidFill.changeNotifier.add(lineChangedAction);
        gradientFill.changeEvent.add(gradientChangedTask);
        patternFill.changeListeners.add(fillChangedHandler);
    }

    @Override
    Object getTarget() {
        // The value is built from the parent and the three sub-formats made in attach; if attach
        // has not run, they are passed as null.
        return new FillFormat3(getParent(), solidFill, gradientFill, patternFill);
    }

    final EventHolder<AbstractTask> changeNotifier
            = new EventHolder<AbstractTask>() {{
        // This anonymous EventHolder's instance initializer stores, in changeTask, a task that
        // runs every handler registered at the moment it runs.
        changeTask = new AbstractTask() {
            @Override
            public void run() {
                for (AbstractTask handler : handlers) {
                    handler.run();
                }
            }
        };
    }};
    /**
     * The field has no initializer, so the task stored while changeNotifier was built is not
     * overwritten when the field initializers continue in order.
     */
    private AbstractTask changeTask;

    final EventHolder<CallbackTask> changeListeners
            = new EventHolder<CallbackTask>() {{
        changeCallback = new CallbackTask() {
            @Override
            public void execute() {
                for (CallbackTask handler : handlers) {
                    handler.execute();
                }
            }
        };
    }};

    /**
     * Set the same way while changeListeners is built; notifyChanged calls it to reach the
     * subscribers of changeListeners.
     */
    private CallbackTask changeCallback;
    /**
     * There is one handler per sub-format because each sub-format's event takes a different
     * handler type, and all three only forward to notifyChanged.
     */
    private final AbstractAction lineChangedAction = new AbstractAction() {
        @Override
        public String getDelegateId() {
            return "Aspose.Slides.LineFillFormat.OnLineFillFormatChanged()";
        }

        @Override
        public void perform() {
            LineFillFormat.this.notifyChanged();
        }
    };
    private final GradientTask gradientChangedTask = new GradientTask() {
        @Override
        public String getDelegateId() {
            return "Aspose.Slides.LineFillFormat.OnLineFillFormatChanged()";
        }

        @Override
        public void execute() {
            LineFillFormat.this.notifyChanged();
        }
    };
    private final FillHandler fillChangedHandler = new FillHandler() {
        @Override
        public String getDelegateId() {
            return "Aspose.Slides.LineFillFormat.OnLineFillFormatChanged()";
        }

        @Override
        public void applyFill() {
            LineFillFormat.this.notifyChanged();
        }
    };
    private SolidColorFormat solidFill;
    private GradientFill4 gradientFill;
    private PatternFormat2 patternFill;

    LineFillFormat(IChartElement parent) {
        super(parent);
    }

    /**
     * Casts the helper's value, so it is valid only after hasValue is true or prepareWrite has
     * run.
     */
    final FillFormat3 getFillData() {
        return (FillFormat3) getHelper().getValue();
    }

    @Override
    public final byte getFillType() {
        return getHelper().hasValue()
                ? getFillData().getFillType()
                : FillFormat3.DEFAULT.getFillType();
    }

    @Override
    public final void setFillType(byte value) {
        // Values 4 and 5 are rejected with BaseException, whose message names them as picture and
        // group fill.
        if (value != 4 && value != 5) {
            getHelper().assignOrDefault(FillFormat3.DEFAULT.getFillType(), value);

            // Only a real change is written, so setting the current type fires nothing; on a
            // change, the changeListeners handlers run first through notifyChanged, and then the
            // changeNotifier handlers run.
            if (getHelper().hasValue() && getFillData().getFillType() != value) {
                getFillData().setFillType(value);
                notifyChanged();

                if (changeTask != null) {
                    changeTask.run();
                }
            }
        } else {
            throw new BaseException("LineFillFormat.FillType cannot be FillType.Picture or FillType.Group.");
        }
    }

    @Override
    public final byte getRotateWithShape() {
        return getHelper().hasValue()
                ? getFillData().getRotateWithShape()
                : FillFormat3.DEFAULT.getRotateWithShape();
    }

    @Override
    public final void setRotateWithShape(byte value) {
        getHelper().assignOrDefault(FillFormat3.DEFAULT.getRotateWithShape(), value);
        // Unlike setFillType, this writes and notifies even when the value is unchanged, as long
        // as a value exists.
        if (getHelper().hasValue()) {
            getFillData().setRotateWithShape(value);
            notifyChanged();
        }
    }

    /**
     * ensureAccessible runs first, and then the SolidColorFormat built in attach is returned.
     */
    @Override
    public final ColorFormat getGradientFill() {
        getHelper().ensureAccessible();
        return solidFill;
    }

    /**
     * Returns the GradientFill4 built in attach, after the same access check.
     */
    @Override
    public final IntMap getPatternFill() {
        getHelper().ensureAccessible();
        return gradientFill;
    }

    /**
     * Returns the PatternFormat2 built in attach, after the same access check.
     */
    @Override
    public final PatternFill2 getSolidFill() {
        getHelper().ensureAccessible();
        return patternFill;
    }

    /**
     * prepareWrite runs before getFillData so the cast has a value to work on; this copy raises no
     * change notification.
     */
    final void assign(FillFormat6 source) {
        getHelper().prepareWrite();
        getFillData().assign(source);
    }

    /**
     * Like assign but taken from a style, and this one does notify.
     */
    final void setFromSource(FillStyle2 style) {
        getHelper().prepareWrite();
        getFillData().setFromSource(style);

        notifyChanged();
    }

    final void notifyChanged() {
        // The null check covers calls made before changeCallback has been set.
        if (changeCallback != null) {
            changeCallback.execute();
        }
    }
}
