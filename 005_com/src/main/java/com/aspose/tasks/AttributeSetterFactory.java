/*
 * Turns an integer code into a Handler whose write function passes a ProjectValueContext and a
 * value to one callback on the inherited handle field. Each call to createHandler builds a new
 * Handler and a new anonymous PairHandler, so the handlers it returns share nothing but that
 * handle. The codes fall into groups by value type: 4 and 51 take Integer, 47 takes Double, 6 and
 * 8 take DateValue, 5, 7, 13, 32, 36, 37 and 61 take DecimalNumber, and every other listed code
 * takes DateTimeValue. Codes that are not listed yield null, so callers must check the result
 * before using it.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.decimal.DateValue;
import com.aspose.tasks.private_.decimal.DecimalNumber;

/**
 * Extends ValueHolder with Integer keys; the handle field that every callback below calls into
 * comes from the superclass, not from this class.
 */
class AttributeSetterFactory extends ValueHolder<Integer> {
    /**
     * The editor goes straight to the ValueHolder constructor; this class adds no fields of its
     * own.
     */
    public AttributeSetterFactory(ElementEditor editor) {
        super(editor);
    }

    /**
     * Picks the callback with a switch on the code; unboxing the Integer for the switch throws
     * NullPointerException when the argument is null. Example: createHandler(37) returns a handler
     * that, when written with a context and a DecimalNumber, calls handle.onAmountChanged with
     * both of them.
     */
    public CloneableNode createHandler(Integer integer) {
        // Stays null when no case matches, for example for codes 0 to 3, 11 or 62, and that null
        // is what the method returns.
        Handler result = null;
        switch (integer) {
            case 4: {
                Handler handler = new Handler<>();
                // The Integer is unboxed with intValue before the call, so writing a null value
                // throws NullPointerException instead of reaching onIndexAssigned.
                handler.setWriteFunction(new PairHandler<ProjectValueContext, Integer>() {
                    @Override
                    public void accept(ProjectValueContext context, Integer integer) {
                        AttributeSetterFactory.this.handle.onIndexAssigned(context, integer.intValue());
                    }
                });
                result = handler;
                break;
            }
            case 5: {
                Handler handler = new Handler<>();
                // Raw PairHandler: accept receives plain Objects and casts them, so a value of the
                // wrong type fails with ClassCastException only when the handler is written to,
                // not when it is created here.
                handler.setWriteFunction(new PairHandler() {
                    // Typed helper that accept delegates to after casting; the actual forwarding
                    // to the handle happens here.
                    public void apply(ProjectValueContext context, DecimalNumber amount) {
                        AttributeSetterFactory.this.handle.onAmountAssigned(context, amount);
                    }

                    @Override
                    public void accept(Object context, Object amount) {
                        apply((ProjectValueContext) context, (DecimalNumber) amount);
                    }
                });
                result = handler;
                break;
            }
            case 6: {
                Handler handler = new Handler<>();
                // Same raw pattern as code 5, but the value is cast to DateValue, so a
                // DecimalNumber written here fails the cast.
                handler.setWriteFunction(new PairHandler() {
                    public void apply(ProjectValueContext context, DateValue date) {
                        AttributeSetterFactory.this.handle.onStatusChanged(context, date);
                    }

                    @Override
                    public void accept(Object context, Object date) {
                        apply((ProjectValueContext) context, (DateValue) date);
                    }
                });
                result = handler;
                break;
            }
            case 7: {
                Handler handler = new Handler<>();
                // Differs from code 5 only in the callback it reaches; both cast the value to
                // DecimalNumber.
                handler.setWriteFunction(new PairHandler() {
                    public void apply(ProjectValueContext context, DecimalNumber amount) {
                        AttributeSetterFactory.this.handle.onAmountUpdated(context, amount);
                    }

                    @Override
                    public void accept(Object context, Object amount) {
                        apply((ProjectValueContext) context, (DecimalNumber) amount);
                    }
                });
                result = handler;
                break;
            }
            case 8: {
                Handler handler = new Handler<>();
                // DateValue variant built like code 6, with its own callback on the handle.
                handler.setWriteFunction(new PairHandler() {
                    public void apply(ProjectValueContext context, DateValue date) {
                        AttributeSetterFactory.this.handle.onStatusUpdated(context, date);
                    }

                    @Override
                    public void accept(Object context, Object date) {
                        apply((ProjectValueContext) context, (DateValue) date);
                    }
                });
                result = handler;
                break;
            }
            case 9: {
                Handler handler = new Handler<>();
                // The DateTimeValue codes use typed PairHandlers and pass the value on without
                // unboxing, so a null time reaches the callback unchanged rather than failing
                // here.
                handler.setWriteFunction(new PairHandler<ProjectValueContext, DateTimeValue>() {
                    @Override
                    public void accept(ProjectValueContext context, DateTimeValue time) {
                        AttributeSetterFactory.this.handle.onDurationUpdated(context, time);
                    }
                });
                result = handler;
                break;
            }
            case 10: {
                Handler handler = new Handler<>();
                // Built exactly like code 9; only the callback on the handle differs.
                handler.setWriteFunction(new PairHandler<ProjectValueContext, DateTimeValue>() {
                    @Override
                    public void accept(ProjectValueContext context, DateTimeValue time) {
                        AttributeSetterFactory.this.handle.onDurationAssigned(context, time);
                    }
                });
                result = handler;
                break;
            }
            case 13: {
                Handler handler = new Handler<>();
                // DecimalNumber code using the raw cast pattern of code 5.
                handler.setWriteFunction(new PairHandler() {
                    public void apply(ProjectValueContext context, DecimalNumber amount) {
                        AttributeSetterFactory.this.handle.onAmountReset(context, amount);
                    }

                    @Override
                    public void accept(Object context, Object amount) {
                        apply((ProjectValueContext) context, (DecimalNumber) amount);
                    }
                });
                result = handler;
                break;
            }
            case 17: {
                Handler handler = new Handler<>();
                // DateTimeValue code built like code 9.
                handler.setWriteFunction(new PairHandler<ProjectValueContext, DateTimeValue>() {
                    @Override
                    public void accept(ProjectValueContext context, DateTimeValue time) {
                        AttributeSetterFactory.this.handle.onDurationReset(context, time);
                    }
                });
                result = handler;
                break;
            }
            case 32: {
                Handler handler = new Handler<>();
                // DecimalNumber code with the same cast-then-forward steps as code 5.
                handler.setWriteFunction(new PairHandler() {
                    public void apply(ProjectValueContext context, DecimalNumber amount) {
                        AttributeSetterFactory.this.handle.onAmountCommitted(context, amount);
                    }

                    @Override
                    public void accept(Object context, Object amount) {
                        apply((ProjectValueContext) context, (DecimalNumber) amount);
                    }
                });
                result = handler;
                break;
            }
            case 33: {
                Handler handler = new Handler<>();
                // DateTimeValue code built like code 9.
                handler.setWriteFunction(new PairHandler<ProjectValueContext, DateTimeValue>() {
                    @Override
                    public void accept(ProjectValueContext context, DateTimeValue time) {
                        AttributeSetterFactory.this.handle.onDurationCommitted(context, time);
                    }
                });
                result = handler;
                break;
            }
            case 35: {
                Handler handler = new Handler<>();
                // DateTimeValue code built like code 9.
                handler.setWriteFunction(new PairHandler<ProjectValueContext, DateTimeValue>() {
                    @Override
                    public void accept(ProjectValueContext context, DateTimeValue time) {
                        AttributeSetterFactory.this.handle.onDurationFinalized(context, time);
                    }
                });
                result = handler;
                break;
            }
            case 36: {
                Handler handler = new Handler<>();
                // DecimalNumber code with the same cast-then-forward steps as code 5.
                handler.setWriteFunction(new PairHandler() {
                    public void apply(ProjectValueContext context, DecimalNumber amount) {
                        AttributeSetterFactory.this.handle.onAmountFinalized(context, amount);
                    }

                    @Override
                    public void accept(Object context, Object amount) {
                        apply((ProjectValueContext) context, (DecimalNumber) amount);
                    }
                });
                result = handler;
                break;
            }
            case 37: {
                Handler handler = new Handler<>();
                // DecimalNumber code; this is the handler the createHandler(37) example produces.
                handler.setWriteFunction(new PairHandler() {
                    public void apply(ProjectValueContext context, DecimalNumber amount) {
                        AttributeSetterFactory.this.handle.onAmountChanged(context, amount);
                    }

                    @Override
                    public void accept(Object context, Object amount) {
                        apply((ProjectValueContext) context, (DecimalNumber) amount);
                    }
                });
                result = handler;
                break;
            }
            case 38: {
                Handler handler = new Handler<>();
                // DateTimeValue code built like code 9.
                handler.setWriteFunction(new PairHandler<ProjectValueContext, DateTimeValue>() {
                    @Override
                    public void accept(ProjectValueContext context, DateTimeValue time) {
                        AttributeSetterFactory.this.handle.onDurationChanged(context, time);
                    }
                });
                result = handler;
                break;
            }
            case 39: {
                Handler handler = new Handler<>();
                // DateTimeValue code built like code 9.
                handler.setWriteFunction(new PairHandler<ProjectValueContext, DateTimeValue>() {
                    @Override
                    public void accept(ProjectValueContext context, DateTimeValue time) {
                        AttributeSetterFactory.this.handle.onDurationShifted(context, time);
                    }
                });
                result = handler;
                break;
            }
            case 47: {
                Handler handler = new Handler<>();
                // The one Double code; doubleValue unboxes the value, so a null value throws
                // NullPointerException before the handle is called.
                handler.setWriteFunction(new PairHandler<ProjectValueContext, Double>() {
                    @Override
                    public void accept(ProjectValueContext context, Double value) {
                        AttributeSetterFactory.this.handle.onRateAssigned(context, value.doubleValue());
                    }
                });
                result = handler;
                break;
            }
            case 50: {
                Handler handler = new Handler<>();
                // DateTimeValue code built like code 9.
                handler.setWriteFunction(new PairHandler<ProjectValueContext, DateTimeValue>() {
                    @Override
                    public void accept(ProjectValueContext context, DateTimeValue time) {
                        AttributeSetterFactory.this.handle.onDurationAdjusted(context, time);
                    }
                });
                result = handler;
                break;
            }
            case 51: {
                Handler handler = new Handler<>();
                // Integer code handled like code 4, with the same unboxing and the same
                // NullPointerException on a null value, but a different callback.
                handler.setWriteFunction(new PairHandler<ProjectValueContext, Integer>() {
                    @Override
                    public void accept(ProjectValueContext context, Integer integer) {
                        AttributeSetterFactory.this.handle.onIndexCleared(context, integer.intValue());
                    }
                });
                result = handler;
                break;
            }
            case 60: {
                Handler handler = new Handler<>();
                // DateTimeValue code built like code 9.
                handler.setWriteFunction(new PairHandler<ProjectValueContext, DateTimeValue>() {
                    @Override
                    public void accept(ProjectValueContext context, DateTimeValue time) {
                        AttributeSetterFactory.this.handle.onDurationCleared(context, time);
                    }
                });
                result = handler;
                break;
            }
            case 61: {
                Handler handler = new Handler<>();
                // DecimalNumber code with the same cast-then-forward steps as code 5.
                handler.setWriteFunction(new PairHandler() {
                    public void apply(ProjectValueContext context, DecimalNumber amount) {
                        AttributeSetterFactory.this.handle.onAmountCleared(context, amount);
                    }

                    @Override
                    public void accept(Object context, Object amount) {
                        apply((ProjectValueContext) context, (DecimalNumber) amount);
                    }
                });
                result = handler;
                break;
            }
        }
        // Returns the handler typed as a CloneableNode; null here means the code has no setter in
        // this factory.
        return result;
    }
}
