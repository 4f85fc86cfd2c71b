/*
 * Groups active, locked and new flags, a count, a limit, and two Setting entries exposed as
 * primary and secondary.
 */
package com.belvovio.signature.internal.chart.layout;

interface SettingsGroup {
    boolean isActive();

    void setActive(boolean active);

    boolean isLocked();

    void setLocked(boolean value);

    int getCount();

    void setCount(int value);

    int getLimit();

    void setLimit(int value);

    boolean isNew();

    void setNew(boolean value);

    Setting getPrimary();

    Setting getSecondary();
}
