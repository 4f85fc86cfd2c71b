/*
 * Holds a latitude and longitude pair that is read from and written to a vCard property whose
 * decoded value holds two semicolon-separated numbers. The package-private constructor parses such
 * a property, toProperty builds one from the current values, and isEmpty treats the pair 0, 0 as
 * having no data.
 */
package com.aspose.email;

import com.aspose.email.internal.b.FloatHelper;
import com.aspose.email.internal.m.InvariantCulture;
import com.aspose.email.system.exceptions.ArgumentNullException;

/**
 * Represents the VCard geographic data type.
 */
public final class VCardGeo {
    private float latitude;
    private float longitude;

    /**
     * Represents the VCard geographic data type.
     */
    public VCardGeo() {
    }

    VCardGeo(VCardProperty property) {
        if (property == null) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[] {}));
        }

        String[] parts = VCardProperty.splitSemicolons(property.getDecodedValue());

        // Only the first two parts are read; any further parts are ignored, and a value with no
        // parts leaves both coordinates at 0.
        if (parts.length > 0) {
            // The one-element array serves as an out parameter for tryParse, and its content is
            // copied back into the field.
            float[] f = { this.latitude };
            FloatHelper.tryParse(parts[0], 167, InvariantCulture.getInstance(), f);
            this.latitude = f[0];

            if (parts.length > 1) {
                // The same array is reused, first reseeded with the current longitude.
                f[0] = this.longitude;
                FloatHelper.tryParse(parts[1], 167, InvariantCulture.getInstance(), f);
                this.longitude = f[0];
            }
        }
    }

    /**
     * Gets the latitude.
     * @return The latitude.
     */
    public final float getLatitude() {
        return this.latitude;
    }

    /**
     * Sets the latitude.
     * @param value The latitude.
     */
    public final void setLatitude(float value) {
        this.latitude = value;
    }

    /**
     * Gets the longitude.
     * @return The longitude.
     */
    public final float getLongitude() {
        return this.longitude;
    }

    /**
     * Sets the longitude.
     * @param value The longitude.
     */
    public final void setLongitude(float value) {
        this.longitude = value;
    }

    final boolean isEmpty() {
        // A point at exactly latitude 0 and longitude 0 also counts as empty.
        return this.latitude == 0 && this.longitude == 0;
    }

    final VCardProperty toProperty() {
        // Formatting uses the same culture as parsing, so the text reads back through the
        // constructor.
        String[] values = new String[] {
                FloatHelper.format(this.latitude, InvariantCulture.getInstance()),
                FloatHelper.format(this.longitude, InvariantCulture.getInstance())
            };
        VCardProperty property = new VCardProperty();
        property.setValue(StringDecoder.decode(new byte[] {}));
        property.setDecodedValue(VCardProperty.joinSemicolons(values));
        return property;
    }
}
