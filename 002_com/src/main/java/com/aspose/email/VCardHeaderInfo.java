package com.aspose.email;

import com.aspose.email.internal.kz.ObjectConverter;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentException;

/**
 * Contains the common vCard header properties, such as value
 * location and property parameters.
 */
public class VCardHeaderInfo {
    private final List<String> parameters = new List<String>();
    private int valueLocation;

    public final java.util.List<String> getParameters() {
        return List.toJava(getParameterList());
    }

    List<String> getParameterList() {
        return parameters;
    }

    /**
     * Gets the VCard value location.
     * @return The VCard value location.
     */
    public final int getValueLocation() {
        return this.valueLocation;
    }

    /**
     * Sets the VCard value location.
     * @param value The VCard value location.
     */
    public final void setValueLocation(int value) {
        int val = value;

        if (!com.aspose.email.system.Enum.isDefined(ObjectConverter.toType(VCardValueLocation.class), val)) {
            throw new ArgumentException(StringDecoder.decode(new byte[] {}));
        }

        this.valueLocation = val;
    }
}
