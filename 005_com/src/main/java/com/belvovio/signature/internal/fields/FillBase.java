/*
 * Base for shape fills that reports and changes fill colour, stroke colour, opacity and related
 * properties through a single integer kind code. getType2 returns that code, and most methods
 * switch on it and cast this to the matching subclass: 0 to ImageFill, 1 to PropertyWriter, 4 to
 * ColorPair and 5 to FunctionHandler. For kind 6, the colour lives in the shadow of the owner's
 * parent holder. The owner shape is set through applyStyle and supplies the theme for resolving
 * colours and the parent holder whose fill setOn and the kind-6 paths replace.
 */
package com.belvovio.signature.internal.fields;

abstract class FillBase implements com.belvovio.signature.internal.fields.ShapeProperties {
    // Shape this fill belongs to, set through applyStyle.
    private com.belvovio.signature.internal.fields.ShapeBase owner;

    /**
     * Kind code that selects every type-dependent branch below; a subclass must return a code that
     * matches its class, or the casts throw ClassCastException.
     */
    abstract int getType2();

    abstract com.belvovio.signature.internal.fields.FillBase duplicate();

    /**
     * Two fills are equal when they have the same class and kind code; colours and other contents
     * are not compared, so two fills of one class that differ only in colour compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!com.belvovio.signature.internal.pdf.Adapters.sameClass(this, o)) return false;
        return getType2() == ((FillBase) o).getType2();
    }

    @Override
    public int hashCode() {
        return getType2();
    }

    public void onChanged(com.belvovio.signature.internal.fields.ColorSpec sender) {
    }

    abstract com.belvovio.signature.internal.pdf.ColorValue resolveColor(com.belvovio.signature.internal.fields.SeriesContext context)
            throws Exception;

    com.belvovio.signature.internal.pdf.Candidate resolveFill(com.belvovio.signature.internal.fields.SeriesContext tx)
            throws Exception {
        return com.belvovio.signature.internal.pdf.Candidate.getDefault();
    }

    @Override
    final public void setImageBytes(byte[] value) {
        // Ignored unless the kind code is 0.
        if (getType2() == 0) {
            ((com.belvovio.signature.internal.fields.ImageFill) this).getImageData().setData(value);
        }
    }

    @Override
    final public com.belvovio.signature.internal.pdf.ColorValue getFill() {
        // Resolves the spec against the owner's root-style default theme, so an owner must have
        // been applied for kinds that have a spec; with no spec, the default colour is returned.
        return getSpec() != null
                ? getSpec().resolve(owner.getRootStyle().getDefaultTheme(), null)
                : com.belvovio.signature.internal.pdf.ColorValue.Default;
    }

    @Override
    final public void setFill(com.belvovio.signature.internal.pdf.ColorValue value) {
        // The colour is wrapped as a solid spec and handed to setSpec, so kinds other than 4, 5
        // and 6 ignore it.
        setSpec(SolidColor.fromColor2(value));
    }

    @Override
    final public com.belvovio.signature.internal.pdf.ColorValue getStroke() {
        // Reads the first colour of a kind-4 pair; every other kind reports the default.
        return getBaseSpec() != null
                ? getBaseSpec().resolve(owner.getRootStyle().getDefaultTheme(), null)
                : com.belvovio.signature.internal.pdf.ColorValue.Default;
    }

    final public void setFillColor(com.belvovio.signature.internal.pdf.ColorValue value) {
        SolidColor s = SolidColor.fromColor2(value);

        // Only kind 4 takes the colour, as the second of its pair; other kinds leave their state
        // unchanged.
        switch (getType2()) {
            case 4:
                ((com.belvovio.signature.internal.fields.ColorPair) this).setSecond(s);
                break;
        }
    }

    @Override
    final public com.belvovio.signature.internal.fields.LinkedValueHolder[] getGradientStops() {
        // Only kind 1 has stops, built with the owner's default theme; other kinds return null.
        return getType2() == 1
                ? PresetShapes.createAdjustValues(((com.belvovio.signature.internal.fields.PropertyWriter) this).getStops(),
                owner.getRootStyle().getDefaultTheme())
                : (com.belvovio.signature.internal.fields.LinkedValueHolder[]) null;
    }

    @Override
    public double getOpacity() {
        if (getSpec() != null) {
            // The first modifier with zero layers is read as the opacity value; with no spec or no
            // such modifier, the result is 1.0.
            for (com.belvovio.signature.internal.fields.ColorModifierBase result : getSpec().getItems()) {
                if (result.getLayerCount() == 0)
                    return ((com.belvovio.signature.internal.fields.ModifierValue) result).getValue();
            }
        }

        return 1.0;
    }

    @Override
    public void setOpacity(double value) {
        // Without a spec nothing is stored, apart from the kind-6 step below.
        if (getSpec() != null) {
            boolean added = false;

            for (com.belvovio.signature.internal.fields.ColorModifierBase item : getSpec().getItems()) {
                if (item.getLayerCount() == 0) {
                    added = true;
                    ((com.belvovio.signature.internal.fields.ModifierValue) item).setValue(value);
                    break;
                }
            }

            // Append a new modifier only when none was updated in place.
            if (!added) {
                ModifierValue mod = new ModifierValue();
                mod.setValue(value);

                com.belvovio.signature.internal.pdf.Adapters.addTo(getSpec().getItems(), mod);
            }
        }

        // Kind 6 reads its spec from the owner's parent shadow, so the updated spec is rewrapped
        // and installed on that parent as a new fill.
        if (getType2() == 6) {
            setSpecWrapped(getSpec());
        }
    }

    @Override
    final public double getScale() {
        // Same lookup as getOpacity, but on the first colour of a kind-4 pair.
        if (getBaseSpec() != null) {
            for (com.belvovio.signature.internal.fields.ColorModifierBase item : getBaseSpec().getItems()) {
                if (item.getLayerCount() == 0)
                    return ((com.belvovio.signature.internal.fields.ModifierValue) item).getValue();
            }
        }

        return 1.0;
    }

    @Override
    final public boolean isScaled() {
        return false;
    }

    @Override
    public boolean getOn() {
        return true;
    }

    @Override
    final public void setOn(boolean value) {
        // Requires an owner whose parent link is a ChartElementHolder.
        final com.belvovio.signature.internal.fields.ChartElementHolder holder = (com.belvovio.signature.internal.fields.ChartElementHolder) (owner.getParentLink());

        // Turning on replaces a kind-3 fill with a FunctionHandler2, and turning off installs a
        // DisabledOption; turning on any other kind leaves the holder's fill as it is.
        if (value && (holder.getFill2().getType2() == 3)) {
            holder.setFill(new com.belvovio.signature.internal.fields.FunctionHandler2());
        } else if (!value) {
            holder.setFill(new DisabledOption());
        }
    }

    @Override
    final public byte[] getImageBytes() throws Exception {
        return getType2() == 0
                ? ((com.belvovio.signature.internal.fields.ImageFill) this).getImageData().getImageBytes()
                : (byte[]) null;
    }

    @Override
    final public double getTop() {
        return 0.0;
    }

    @Override
    final public double getLeft() {
        return 0.0;
    }

    @Override
    final public double getRotation() {
        if (getType2() == 1) {
            // Only a kind-1 fill whose inner fill is a LineFormat3 has an angle; all other cases
            // give 0.
            com.belvovio.signature.internal.fields.LineFormat3 object = com.belvovio.signature.internal.pdf.Adapters.asType(((com.belvovio.signature.internal.fields.PropertyWriter) this).getFill3(), LineFormat3.class);
            return object != null ? object.getAngle().getValue() : 0.0;
        }
        return 0.0;
    }

    @Override
    final public int getFlags() {
        return 0;
    }

    @Override
    final public void setFlags(int value) {
    }

    @Override
    final public int getType3() {
        // Maps the kind code to another code, for example kind 0 gives 3, kind 4 gives 1 and kind
        // 5 gives 0; unlisted kinds also give 0.
        switch (getType2()) {
            case 0:
                return 3;

            case 1: {
                final com.belvovio.signature.internal.fields.PathFillProperties object = com.belvovio.signature.internal.pdf.Adapters
                        .asType(((com.belvovio.signature.internal.fields.PropertyWriter) this).getFill3(), PathFillProperties.class);

                // A kind-1 fill reports its path fill code when it has one, otherwise 7 or 10 for
                // a scaled or unscaled LineFormat3, otherwise 4.
                if (object != null) {
                    return object.getFillCode();
                }

                com.belvovio.signature.internal.fields.LineFormat3 obj2 = com.belvovio.signature.internal.pdf.Adapters
                        .asType(((com.belvovio.signature.internal.fields.PropertyWriter) this).getFill3(), LineFormat3.class);

                if (obj2 != null) {
                    return obj2.isScaled() ? 7 : 10;
                }

                return 4;
            }

            case 4:
                return 1;

            case 5:
                return 0;
        }

        return 0;
    }

    final public com.belvovio.signature.internal.fields.ShapeBase getOwner() {
        return owner;
    }

    @Override
    final public void applyStyle(com.belvovio.signature.internal.fields.ShapeBase style) {
        this.owner = style;
    }

    final com.belvovio.signature.internal.fields.ColorSpec getSpec() {
        switch (getType2()) {
            case 4:
                return ((com.belvovio.signature.internal.fields.ColorPair) this).getSecond();

            case 5:
                return ((com.belvovio.signature.internal.fields.FunctionHandler) this).getEvaluator();

            case 6: {
                // Kind 6 keeps no spec of its own: it returns the evaluator of the inner shadow on
                // the owner's parent, or null when there is no owner or no shadow.
                if ((owner != null) && (((com.belvovio.signature.internal.fields.ChartElementHolder) owner.getParentLink()).getShadow()
                        != null)) {
                    return ((com.belvovio.signature.internal.fields.ChartElementHolder) owner.getParentLink()).getShadow()
                            .getInner().getEvaluator();
                }
            }
            break;
        }
        return null;
    }

    final void setSpec(final com.belvovio.signature.internal.fields.ColorSpec value) {
        // Mirror of getSpec; kinds other than 4, 5 and 6 drop the value.
        switch (getType2()) {
            case 4:
                ((com.belvovio.signature.internal.fields.ColorPair) this).setSecond(value);
                break;

            case 5:
                ((com.belvovio.signature.internal.fields.FunctionHandler) this).setEvaluator(value);
                break;

            case 6:
                setSpecWrapped(value);
                break;
        }
    }

    private com.belvovio.signature.internal.fields.ColorSpec getBaseSpec() {
        switch (getType2()) {
            case 4:
                return ((com.belvovio.signature.internal.fields.ColorPair) this).getFirst();
        }
        return null;
    }

    // Wraps the spec in a new FunctionHandler and installs it on the owner's parent.
    private void setSpecWrapped(final com.belvovio.signature.internal.fields.ColorSpec value) {
        // The new handler gets this fill's owner so that its owner-based lookups work; with no
        // owner, it is created but never installed.
        FunctionHandler fun = new FunctionHandler(value);
        ((FillBase) fun).owner = owner;

        if (owner != null) {
            ((ChartElementHolder) owner.getParentLink()).setFill(fun);
        }
    }
}
