/*
 * Typed accessors over a PropertySet of form-field attributes keyed by integer ids from 21000 to
 * 21170. One static template holds a default value for every id, and getDefaultAttrs hands it out
 * as the default attribute set. Getters read through getEffectiveValue and cast to the type stored
 * in the template. String setters check for null first and cut the value to a fixed maximum length
 * before storing. Boolean and int setters store the value as given. getOptions creates its
 * drop-down list on first use.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;

final class FormFieldSettings extends PropertySet {

    /**
     * One instance shared by every FormFieldSettings as its default set, so changing it changes
     * the defaults for all of them.
     */
    private static FormFieldSettings template;

    static {
        // Each default's boxed type must match the cast in its getter, or that getter throws
        // ClassCastException. For example, 21030 holds int 20 for getIndent, and 21060 holds null,
        // which getOptions replaces with a new list.
        template = new FormFieldSettings();
        template.add(21000, false);
        template.add(21010, false);
        template.add(21020, false);
        template.add(21030, (int) 20);
        template.add(21040, true);
        template.add(21050, (int) 0);
        template.add(21060, null);
        template.add(21070, (int) 0);
        template.add(21080, true);
        template.add(21090, "");
        template.add(21100, "");
        template.add(21110, "");
        template.add(21112, false);
        template.add(21120, "");
        template.add(21130, "");
        template.add(21132, false);
        template.add(21140, "");
        template.add(21150, "");
        template.add(21160, (int) 0);
        template.add(21170, (int) 0);
    }

    @Override
    protected final PropertySet getDefaultAttrs() {
        return template;
    }

    final String getName() {
        return ((String) (getEffectiveValue(21120)));
    }

    /**
     * Names longer than 20 characters keep only their first 20; a 25-character name keeps
     * characters 0 to 19, while a 20-character name is stored whole.
     */
    final void setName(String value) {
        Adapters.checkNotNull(value, "value");
        if (value.length() > 20) {
            value = value.substring(0, 0 + 20);
        }
        setValue(21120, value);
    }

    final boolean getEnabled() {
        return (boolean) (getEffectiveValue(21080));
    }

    final void setEnabled(boolean value) {
        setValue(21080, value);
    }

    final boolean isLocked() {
        return (boolean) (getEffectiveValue(21000));
    }

    final void setLocked(boolean value) {
        setValue(21000, value);
    }

    final String getEntryMacro() {
        return ((String) (getEffectiveValue(21090)));
    }

    /**
     * Entry macros are cut to 32 characters; a 40-character value keeps characters 0 to 31.
     */
    final void setEntryMacro(String value) {
        Adapters.checkNotNull(value, "value");
        if (value.length() > 32) {
            value = value.substring(0, 0 + 32);
        }
        setValue(21090, value);
    }

    final String getExitMacro() {
        return ((String) (getEffectiveValue(21100)));
    }

    /**
     * Exit macros use the same 32-character limit as entry macros.
     */
    final void setExitMacro(String value) {
        Adapters.checkNotNull(value, "value");
        if (value.length() > 32) {
            value = value.substring(0, 0 + 32);
        }
        setValue(21100, value);
    }

    final boolean isMultiLine() {
        return (boolean) (getEffectiveValue(21112));
    }

    final void setMultiLine(boolean value) {
        setValue(21112, value);
    }

    final String getHelpText() {
        return ((String) (getEffectiveValue(21110)));
    }

    /**
     * Help text is limited to 255 characters; longer input keeps its first 255.
     */
    final void setHelpText(String value) {
        Adapters.checkNotNull(value, "value");
        if (value.length() > 255) {
            value = value.substring(0, 0 + 255);
        }
        setValue(21110, value);
    }

    final boolean isReadOnly() {
        return (boolean) (getEffectiveValue(21132));
    }

    final void setReadOnly(boolean value) {
        setValue(21132, value);
    }

    final String getStatusText() {
        return ((String) (getEffectiveValue(21130)));
    }

    /**
     * Status text is limited to 138 characters, a tighter cap than help text.
     */
    final void setStatusText(String value) {
        Adapters.checkNotNull(value, "value");
        if (value.length() > 138) {
            value = value.substring(0, 0 + 138);
        }
        setValue(21130, value);
    }

    final int getTextInputLength() {
        return (int) (getEffectiveValue(21160));
    }

    final void setTextInputLength(int value) {
        setValue(21160, value);
    }

    final int getTextInputType() {
        return (int) (getEffectiveValue(21170));
    }

    final void setTextInputType(int value) {
        setValue(21170, value);
    }

    final String getTextInputDefault() {
        return ((String) (getEffectiveValue(21140)));
    }

    /**
     * The default text input value shares the 255-character cap used for help text.
     */
    final void setTextInputDefault(String value) {
        Adapters.checkNotNull(value, "value");
        if (value.length() > 255) {
            value = value.substring(0, 0 + 255);
        }
        setValue(21140, value);
    }

    final String getTextInputFormat() {
        return ((String) (getEffectiveValue(21150)));
    }

    /**
     * Format strings are cut to 64 characters before storing.
     */
    final void setTextInputFormat(String value) {
        Adapters.checkNotNull(value, "value");
        if (value.length() > 64) {
            value = value.substring(0, 0 + 64);
        }
        setValue(21150, value);
    }

    final boolean isAllowMultiple() {
        return (boolean) (getEffectiveValue(21040));
    }

    final void setAllowMultiple(boolean value) {
        setValue(21040, value);
    }

    final int getIndent() {
        return (int) (getEffectiveValue(21030));
    }

    final void setIndent(int value) {
        setValue(21030, value);
    }

    final boolean isChecked() {
        return (boolean) (getEffectiveValue(21020));
    }

    final void setChecked(boolean value) {
        setValue(21020, value);
    }

    final boolean isVisible() {
        return (boolean) (getEffectiveValue(21010));
    }

    final void setVisible(boolean value) {
        setValue(21010, value);
    }

    final int getBorderWidth() {
        return (int) (getEffectiveValue(21050));
    }

    final void setBorderWidth(int value) {
        setValue(21050, value);
    }

    final int getZOrder() {
        return (int) (getEffectiveValue(21070));
    }

    final void setZOrder(int value) {
        setValue(21070, value);
    }

    /**
     * If the effective value is null, as in the template, a new DropDownItemList is stored with
     * setValue. Later calls then return that same list, so items a caller adds to it stay in this
     * settings object.
     */
    final DropDownItemList getOptions() {
        DropDownItemList rv;
        if ((rv = ((DropDownItemList) (getEffectiveValue(21060)))) == null) {
            setValue(21060, rv = new DropDownItemList());
        }
        return rv;
    }

}
