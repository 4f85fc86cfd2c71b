package com.aspose.tasks;

import com.aspose.tasks.private_.NumericConverter.ArrayConverter;

/// <summary>
/// Represents single time record, extracted from raw xml tree.
/// </summary>
class WorkTimeRecord {
    private int uid;
    private double durationHours;
    private double totalHours;
    private double overtimeHours;
    private double extraHours;

    /// <summary>Gets the identifier.</summary>
    int getUid() {
        return uid;
    }

    /// <summary>Sets the identifier.</summary>
    void setUid(int value) {
        uid = value;
    }

    /// <summary>Allows to get duration time.</summary>
    double getDurationHours() {
        return durationHours;
    }

    /// <summary>
    /// Sets the duration hours.
    /// </summary>
    void setDurationHours(double value) {
        durationHours = value;
    }

    /// <summary>Allows to get total hours.</summary>
    double getTotalHours() {
        return totalHours;
    }


    /// <summary>Sets the total hours.</summary>
    void setTotalHours(double value) {
        totalHours = value;
    }

    /// <summary>Allows to get total overtime duration.</summary>
    double getOvertimeHours() {
        return overtimeHours;
    }

    /// <summary>
    /// Sets the overtime hours.
    /// </summary>
    void setOvertimeHours(double value) {
        overtimeHours = value;
    }

    /// <summary>Sets the additional hours.</summary>
    void setExtraHours(double value) {
        extraHours = value;
    }

    /// <summary>Gets the number of duration periods in the total hours, rounded up.</summary>
    int countPeriods() {
        int count = ArrayConverter.castToInt(getTotalHours() / getDurationHours(), 14);
        if (getTotalHours() % getDurationHours() > 0)
            count++;
        return count;
    }

    /// <summary>Gets the duration minutes.</summary>
    int durationMinutes() {
        return ArrayConverter.castToInt(getDurationHours(), 14) * 60;
    }

    /// <summary>Gets the overtime minutes.</summary>
    int overtimeMinutes() {
        return ArrayConverter.castToInt(getOvertimeHours(), 14) * 60;
    }
}
