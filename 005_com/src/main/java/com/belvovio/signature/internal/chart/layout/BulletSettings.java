package com.belvovio.signature.internal.chart.layout;

/**
 * Represents the settings/content of a bullet.
 */
public interface BulletSettings {
    /**
     * Gets the type of the bullet.
     */
    byte getType();

    /**
     * Sets the type of the bullet.
     */
    void setType(byte value);

    /**
     * Gets the Char for bullet, if type is Char.
     */
    char getChar();

    /**
     * Sets the Char for bullet, if type is Char.
     */
    void setChar(char value);

    /**
     * Gets the bullet font.
     */
    FontSettings2 getBulletFont();

    /**
     * Sets the bullet font.
     */
    void setBulletFont(FontSettings2 value);

    /**
     * Gets the bullet height.
     */
    float getHeight();

    /**
     * Sets the bullet height.
     */
    void setHeight(float value);

    /**
     * Gets the bullet's color.
     */
    ColorFormat getBulletFill();

    /**
     * Gets the AutoNumberedBullet format of bullet.
     */
    LinkedObject getBulletTextFormat();

    /**
     * Gets the start number for auto-numbered bullet.
     */
    short getNumberedBulletStartWith();

    /**
     * Sets the start number for auto-numbered bullet.
     */
    void setNumberedBulletStartWith(short value);

    /**
     * Gets the auto-numbered bullet style.
     */
    byte getNumberedBulletStyle();

    /**
     * Sets the auto-numbered bullet style.
     */
    void setNumberedBulletStyle(byte value);

    /**
     * Despite the is- prefix, returns a byte rather than a boolean, so its value is compared, not
     * tested directly.
     */
    byte isBulletHardColor();

    /**
     * Sets the bullet hard color flag as a byte value.
     */
    void setBulletHardColor(byte value);

    /**
     * Byte-valued like isBulletHardColor, not a boolean.
     */
    byte isBulletHardFont();

    /**
     * Sets the bullet hard font flag as a byte value.
     */
    void setBulletHardFont(byte value);
}
