package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.slides.ms.System.ClassIdentifier;

class PropertyBag extends ObservableBase {
    private ParagraphFormat4 provider;
    /**
     * Created once and never reassigned, so getSettings never returns null.
     */
    private ClassIdentifier settings = new ClassIdentifier();

    public final ParagraphFormat4 getOwner() {
        return provider;
    }

    public final void setOwner(ParagraphFormat4 value) {
        provider = value;
    }

    public final ClassIdentifier getSettings() {
        return settings;
    }

    /**
     * This bag's settings are copied into the argument object, not into a new one.
     */
    public final void copySettingsTo(ClassIdentifier targetSettings) {
        settings.copyTo(targetSettings);
    }
}
