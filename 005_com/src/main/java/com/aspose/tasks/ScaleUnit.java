package com.aspose.tasks;

/**
 * Scale unit.
 */
public final class ScaleUnit {

    private boolean flag;

    // Gets the base of the scale.
    private int base = 0;
    // Gets the unit type of the scale.
    private int unitCode = 0;

    /**
     * Initializes a new instance of the {@link ScaleUnit}
     * object with the specified unit code.
     *
     * @param unitCode The unit code
     */
    ScaleUnit(int unitCode) {
        this(unitCode, 0);
    }

    /**
     * Initializes a new instance of the {@link ScaleUnit}
     * object with the specified unit code and base.
     *
     * @param unitCode The unit code
     * @param base     The base of the scale
     */
    ScaleUnit(int unitCode, int base) {
        this.unitCode = unitCode;
        this.base = base;

        switch (this.unitCode) {
            case 2:
            case 1:
                flag = true;
                break;

            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
                flag = true;
                break;

            default:
                flag = false;
                break;
        }
    }

    /**
     * Gets the base of the scale.
     *
     * @return the base of the scale
     */
    public int getBase() {
        return base;
    }

    /**
     * Gets the unit type of the scale.
     *
     * @return the unit type of the scale
     */
    public int getUnitCode() {
        return unitCode;
    }

    /**
     * Gets a boolean value indicating whether units of the scale is the same as the specified units of other.
     *
     * @param other The scale unit to check.
     * @return True if scales unit is the same, false otherwise.
     */
    public boolean isSameUnit(ScaleUnit other) {
        if (other == null) {
            return false;
        }

        if ((this.unitCode == 6) || (this.unitCode == 9)) {
            return ((this.base == other.base) && (this.unitCode == other.unitCode));
        } else {
            return (this.unitCode == other.unitCode);
        }
    }

    @Override
    public boolean equals(Object obj) {
        ScaleUnit arg = com.aspose.tasks.private_.NumericConverter.ArrayConverter.tryCast(obj, ScaleUnit.class);
        return isSameUnit(arg);
    }

    @Override
    public int hashCode() {
        if ((this.unitCode == 6) || (this.unitCode == 9)) {
            return (17 * 31 + this.unitCode) * 31 + getBase();
        } else {
            return this.unitCode;
        }
    }

    int getUnitLength() {
        int res;

        switch (unitCode) {
            case 4:
            case 7:
                res = 9;
                break;

            case 5:
            case 8:
                res = 12;
                break;

            case 6:
            case 9:
                res = 14;
                break;

            default:
                res = 0;
                break;
        }

        return res;
    }
}
