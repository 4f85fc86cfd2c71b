package com.aspose.email;

import com.aspose.email.internal.ae.TextBuilder;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.specialized.StringCollection;
import com.aspose.email.system.exceptions.ArgumentNullException;

import java.util.Date;
import java.util.Iterator;

/**
 * Represents the Explanatory Types properties.
 */
public final class VCardExplanatoryInfo {
    private StringCollection categories = new StringCollection();
    private String note;
    private String prodId;
    private DateTime revision = new DateTime();
    private String sortString;
    private VCardSound sound;
    private String uid;
    private String fbUrl;
    private VCardUrlCollection urls = new VCardUrlCollection();
    private String version;
    private int noteType = -1;

    /**
     * Represents the Explanatory Types properties.
     */
    public VCardExplanatoryInfo() {
    }

    VCardExplanatoryInfo(PropertyList plist) {
        if (plist == null) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[] {}));
        }

        if (plist.containsProperty(StringDecoder.decode(new byte[] {}))) {
            VCardProperty categoriesProperty = plist.getProperty(StringDecoder.decode(new byte[] {}));
            this.categories.addRange(VCardProperty.splitCommas(
                    categoriesProperty.getDecodedValue()));
            plist.removeProperty(StringDecoder.decode(new byte[] {}));
        }

        if (plist.containsProperty(StringDecoder.decode(new byte[] {}))) {
            VCardProperty noteProperty = plist.getProperty(StringDecoder.decode(new byte[] {}));
            this.note = noteProperty.getJoinedValues();
            this.noteType = noteProperty.getEncodingType();
            plist.removeProperty(StringDecoder.decode(new byte[] {}));
        }

        if (plist.containsProperty(StringDecoder.decode(new byte[] {}))) {
            this.prodId = plist.getProperty(StringDecoder.decode(new byte[] {})).getDecodedValue();
            plist.removeProperty(StringDecoder.decode(new byte[] {}));
        }

        if (plist.containsProperty(StringDecoder.decode(new byte[] {}))) {
            DateTime[] dt = { revision };
            plist.getProperty(StringDecoder.decode(new byte[] {})).tryParseDate(dt);
            dt[0].CloneTo(revision);
            plist.removeProperty(StringDecoder.decode(new byte[] {}));
        }

        if (plist.containsProperty(StringDecoder.decode(new byte[] {}))) {
            this.sortString = plist.getProperty(StringDecoder.decode(new byte[] {})).getDecodedValue();
            plist.removeProperty(StringDecoder.decode(new byte[] {}));
        }

        if (plist.containsProperty(StringDecoder.decode(new byte[] {}))) {
            this.sound = new VCardSound(plist.getProperty(
                        StringDecoder.decode(new byte[] {})));
            plist.removeProperty(StringDecoder.decode(new byte[] {}));
        }

        if (plist.containsProperty(StringDecoder.decode(new byte[] {}))) {
            VCardProperty uidProperty = plist.getProperty(StringDecoder.decode(new byte[] {}));
            this.uid = uidProperty.getDecodedValue();
            plist.removeProperty(StringDecoder.decode(new byte[] {}));
        }

        if (plist.containsProperty(StringDecoder.decode(new byte[] {}))) {
            VCardProperty fbUrlProperty = plist.getProperty(StringDecoder.decode(new byte[] {}));
            this.fbUrl = fbUrlProperty.getDecodedValue();
            plist.removeProperty(StringDecoder.decode(new byte[] {}));
        }

        VCardProperty[] props = plist.getProperties(StringDecoder.decode(new byte[] {}));

        if (props != null) {
            for (int i = 0; i < props.length; i++) {
                this.urls.addItem(new VCardUrl(props[i]));
            }

            plist.removeAllProperties(StringDecoder.decode(new byte[] {}));
        }

        if (plist.containsProperty(StringDecoder.decode(new byte[] {}))) {
            this.version = plist.getProperty(StringDecoder.decode(new byte[] {})).getDecodedValue();
            plist.removeProperty(StringDecoder.decode(new byte[] {}));
        }
    }

    /**
     * Gets a list of categories with which the vCard is
     * associated.
     * @return A list of categories with which the vCard is
     * associated.
     */
    public final StringCollection getCategories() {
        return this.categories;
    }

    /**
     * Sets a list of categories with which the vCard is
     * associated.
     * @param value A list of categories with which the vCard is
     * associated.
     */
    public final void setCategories(StringCollection value) {
        this.categories = value;
    }

    /**
     * Gets any additional information about a person or about
     * the vCard.
     * @return Any additional information about a person or about
     * the vCard.
     */
    public final String getNote() {
        return this.note;
    }

    /**
     * Sets any additional information about a person or about
     * the vCard.
     * @param value Any additional information about a person or about
     * the vCard.
     */
    public final void setNote(String value) {
        this.note = value;
    }

    /**
     * Gets id of the software product which created the vCard.
     * @return Id of the software product which created the vCard.
     */
    public final String getProdId() {
        return this.prodId;
    }

    /**
     * Sets id of the software product which created the vCard.
     * @param value Id of the software product which created the vCard.
     */
    public final void setProdId(String value) {
        this.prodId = value;
    }

    /**
     * Gets the last revision time.
     * @return The last revision time.
     */
    public final Date getRevision() {

        return DateTime.toJava(getRevisionTime());
    }


    DateTime getRevisionTime() {
        return revision;
    }

    /**
     * Sets the last revision time.
     * @param value The last revision time.
     */
    public final void setRevision(Date value) {

        setRevisionTime(DateTime.fromJava(value));
    }


    void setRevisionTime(DateTime value) {
        value.CloneTo(revision);
    }

    /**
     * Gets a string to be used when sorting all vCard properties.
     * @return A string to be used when sorting all vCard properties.
     */
    public final String getSortString() {
        return this.sortString;
    }

    /**
     * Sets a string to be used when sorting all vCard properties.
     * @param value A string to be used when sorting all vCard properties.
     */
    public final void setSortString(String value) {
        this.sortString = value;
    }

    /**
     * Gets an audio/voice recording of name pronunciation.
     * @return An audio/voice recording of name pronunciation.
     */
    public final VCardSound getSound() {
        return this.sound;
    }

    /**
     * Sets an audio/voice recording of name pronunciation.
     * @param value An audio/voice recording of name pronunciation.
     */
    public final void setSound(VCardSound value) {
        this.sound = value;
    }

    /**
     * Gets a unique indentifier for the object this vCard represents.
     * @return A unique indentifier for the object this vCard represents.
     */
    public final String getUid() {
        return this.uid;
    }

    /**
     * Sets a unique indentifier for the object this vCard represents.
     * @param value A unique indentifier for the object this vCard represents.
     */
    public final void setUid(String value) {
        this.uid = value;
    }

    /**
     * Gets an url to be used for "free/busy" time information.
     * @return An url to be used for "free/busy" time information.
     */
    public final String getFbUrl() {
        return this.fbUrl;
    }

    /**
     * Sets an url to be used for "free/busy" time information.
     * @param value An url to be used for "free/busy" time information.
     */
    public final void setFbUrl(String value) {
        this.fbUrl = value;
    }

    /**
     * Gets the list of URLs associated with the vCard.
     * @return The list of URLs associated with the vCard.
     */
    public final VCardUrlCollection getUrls() {
        return this.urls;
    }

    /**
     * Sets the list of URLs associated with the vCard.
     * @param value The list of URLs associated with the vCard.
     */
    public final void setUrls(VCardUrlCollection value) {
        this.urls = value;
    }

    /**
     * Gets the version of vCard format.
     * @return The version of vCard format.
     */
    public final String getVersion() {
        return this.version;
    }

    final void fillProperties(PropertyList plist) {
        if (plist == null) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[] {}));
        }

        if (!StringHelper.isNullOrEmpty(this.note)) {
            VCardProperty prop = new VCardProperty();
            prop.setValue(StringDecoder.decode(new byte[] {}));
            prop.setEncodingType(this.noteType);
            prop.setDecodedValue(this.note);
            plist.setProperty(StringDecoder.decode(new byte[] {}), prop);
        }

        VCardProperty revisionProperty = new VCardProperty();
        revisionProperty.setValue(StringDecoder.decode(new byte[] {}));
        revisionProperty.setDecodedValue(DateTime.getUtcNow().toUniversalTime().toString(
                StringDecoder.decode(new byte[] {})));
        plist.setProperty(StringDecoder.decode(new byte[] {}), revisionProperty);

        if (!StringHelper.isNullOrEmpty(this.uid)) {
            VCardProperty prop = new VCardProperty();
            prop.setValue(StringDecoder.decode(new byte[] {}));
            prop.setDecodedValue(this.uid);
            plist.setProperty(StringDecoder.decode(new byte[] {}), prop);
        }

        if (!StringHelper.isNullOrEmpty(this.prodId)) {
            VCardProperty prop = new VCardProperty();
            prop.setValue(StringDecoder.decode(new byte[] {}));
            prop.setDecodedValue(this.prodId);
            plist.setProperty(StringDecoder.decode(new byte[] {}), prop);
        }

        VCardProperty versionProp = new VCardProperty();
        versionProp.setValue(StringDecoder.decode(new byte[] {}));
        versionProp.setDecodedValue(StringDecoder.decode(new byte[] {}));
        plist.setProperty(StringDecoder.decode(new byte[] {}), versionProp);

        if (this.sound != null) {
            plist.setProperty(StringDecoder.decode(new byte[] {}), this.sound.toProperty());
        }

        if (this.urls != null) {
            Iterator iterator = this.urls.iterator();
            while (iterator.hasNext()) {
                plist.addItem(((VCardUrl) iterator.next()).toProperty());
            }
        }

        if (this.categories != null &&
                this.categories.size() > 0) {
            TextBuilder value = new TextBuilder(1024);

            for (String category : this.categories) {
                value.appendFormat(StringDecoder.decode(new byte[] {}), new Object[] { category });
            }

            // Drop the last character appended by the loop
            value.setLength(value.getLength() - 1);

            VCardProperty categoriesProperty = new VCardProperty();
            categoriesProperty.setValue(StringDecoder.decode(new byte[] {}));
            categoriesProperty.setDecodedValue(value.toString());
            plist.setProperty(StringDecoder.decode(new byte[] {}), categoriesProperty);
        }

        if (!StringHelper.isNullOrEmpty(this.fbUrl)) {
            VCardProperty prop = new VCardProperty();
            prop.setValue(StringDecoder.decode(new byte[] {}));
            prop.setDecodedValue(this.fbUrl);
            plist.setProperty(StringDecoder.decode(new byte[] {}), prop);
        }
    }
}
