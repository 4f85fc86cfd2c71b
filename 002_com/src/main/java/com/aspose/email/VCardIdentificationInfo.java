package com.aspose.email;

import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.exceptions.ArgumentNullException;

import java.util.Date;

/**
 * Represents the Identification Types properties.
 */
public final class VCardIdentificationInfo {
    private VCardFullName fullName;
    private String displayName;
    private String nickname;
    private DateTime birthday = new DateTime();
    private VCardPhoto photo;

    /**
     * Represents the Identification Types properties.
     */
    public VCardIdentificationInfo() {
        this.fullName = new VCardFullName();
    }

    VCardIdentificationInfo(PropertyList plist) {
        if (plist == null) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[] {}));
        }

        if (plist.containsProperty("")) {
            this.fullName = new VCardFullName(plist.getProperty(""));
            plist.removeProperty("");
        } else {
            this.fullName = new VCardFullName();
        }

        if (plist.containsProperty("")) {
            this.displayName = plist.getProperty("").getGroup();
            plist.removeProperty("");
        }

        if (plist.containsProperty(StringDecoder.decode(new byte[] {}))) {
            this.nickname = plist.getProperty(StringDecoder.decode(new byte[] {})).getGroup();
            plist.removeProperty(StringDecoder.decode(new byte[] {}));
        }

        if (plist.containsProperty(StringDecoder.decode(new byte[] {}))) {
            DateTime[] dt = { birthday };
            plist.getProperty(StringDecoder.decode(new byte[] {})).tryParseDate(dt);
            dt[0].CloneTo(birthday);
            plist.removeProperty(StringDecoder.decode(new byte[] {}));
        }

        if (plist.containsProperty(StringDecoder.decode(new byte[] {}))) {
            this.photo = new VCardPhoto(plist.getProperty(StringDecoder.decode(new byte[] {})));
            plist.removeProperty(StringDecoder.decode(new byte[] {}));
        }
    }

    /**
     * Gets the full/formatted name.
     * @return The full/formatted name.
     */
    public final VCardFullName getFullName() {
        return this.fullName;
    }

    /**
     * Sets the full/formatted name.
     * @param value The full/formatted name.
     */
    public final void setFullName(VCardFullName value) {
        this.fullName = value;
    }

    /**
     * Gets the display name.
     * @return The display name.
     */
    public final String getDisplayName() {
        return this.displayName;
    }

    /**
     * Sets the display name.
     * @param value The display name.
     */
    public final void setDisplayName(String value) {
        this.displayName = value;
    }

    /**
     * Gets the nickname.
     * @return The nickname.
     */
    public final String getNickname() {
        return this.nickname;
    }

    /**
     * Sets the nickname.
     * @param value The nickname.
     */
    public final void setNickname(String value) {
        this.nickname = value;
    }

    /**
     * Gets the person's birthday.
     * @return The person's birthday.
     */
    public final Date getBirthday() {

        return DateTime.toJava(getBirthdayTime());
    }


    DateTime getBirthdayTime() {
        return birthday;
    }

    /**
     * Sets the person's birthday.
     * @param value The person's birthday.
     */
    public final void setBirthday(Date value) {

        setBirthdayTime(DateTime.fromJava(value));
    }


    void setBirthdayTime(DateTime value) {
        value.CloneTo(birthday);
    }

    /**
     * Gets the person's image or photo.
     * @return The person's image or photo.
     */
    public final VCardPhoto getPhoto() {
        return this.photo;
    }

    /**
     * Sets the person's image or photo.
     * @param value The person's image or photo.
     */
    public final void setPhoto(VCardPhoto value) {
        this.photo = value;
    }

    final void fillProperties(PropertyList plist) {
        if (plist == null) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[] {}));
        }

        if (this.fullName != null &&
                this.fullName.isEmpty() == false) {
            plist.setProperty("", this.fullName.toProperty());
        }

        if (!StringHelper.isNullOrEmpty(this.displayName)) {
            VCardProperty prop = new VCardProperty();
            prop.setValue("");
            prop.setDecodedValue(this.displayName);
            plist.setProperty("", prop);
        }

        if (!StringHelper.isNullOrEmpty(this.nickname)) {
            VCardProperty prop = new VCardProperty();
            prop.setValue(StringDecoder.decode(new byte[] {}));
            prop.setDecodedValue(this.nickname);
            plist.setProperty(StringDecoder.decode(new byte[] {}), prop);
        }

        if (DateTime.op_Inequality(this.birthday, DateTime.MinValue)) {
            VCardProperty prop = new VCardProperty();
            prop.setValue(StringDecoder.decode(new byte[] {}));
            prop.setDecodedValue(this.birthday.toString(StringDecoder.decode(new byte[] {})));
            plist.setProperty(StringDecoder.decode(new byte[] {}), prop);
        }

        if (this.photo != null) {
            plist.setProperty(StringDecoder.decode(new byte[] {}), photo.toProperty(
                    StringDecoder.decode(new byte[] {})));
        }
    }
}
