package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.internal.diagnostics.ExceptionHandler;
import com.belvovio.signature.internal.opc.contenttypes.OpenXmlPartBase;
import com.belvovio.signature.internal.opc.contenttypes.PackagePart;
import com.belvovio.signature.internal.opc.contenttypes.PackageRelatedPart;
import com.belvovio.signature.internal.opc.contenttypes.RelatedPartBase;
import com.belvovio.signature.internal.odf.text.CustomProperties;
import com.belvovio.signature.internal.odf.text.CustomProperty;

/**
 * Reads and writes the custom document properties for a package.
 *
 * This serializer handles the "custom-properties" part and uses the
 * OpenXML custom properties serializer to read/write properties into
 * the provided {@link DocumentProperties2} instance.
 */
class CustomPropertiesSerializer extends OpenXmlPartBase {
    /**
     * @param part The package part for the custom properties part.
     * @param container The related part base used by the serializer.
     */
    public CustomPropertiesSerializer(PackagePart part, RelatedPartBase container) {
        super(part, container);
    }

    /**
     * @param part The package part for the custom properties part.
     * @param packageRelatedPart The package-related part within which this part resides.
     */
    public CustomPropertiesSerializer(PackagePart part, PackageRelatedPart packageRelatedPart) {
        super(part, packageRelatedPart);
    }

    /**
     * Reads custom properties from the XML stream into the supplied
     * {@link DocumentProperties2} instance.
     *
     * @param properties The document properties container to populate.
     */
    final void readCustomProperties(DocumentProperties2 properties) {
        // Node type 1 is an element. Every other node kind, such as text or whitespace, is skipped
        // before the name check.
        startReading();
        while (getReader().read()) {
            // Only elements are of interest (node type 1)
            if (getReader().getNodeType() != 1) {
                continue;
            }
            // Only the Properties element in the custom-properties namespace is parsed. If it
            // occurs more than once, each occurrence stores its properties again, so later values
            // replace earlier ones with the same name.
            if (!"http://schemas.openxmlformats.org/officeDocument/2006/custom-properties".equals(getReader().getNamespaceUri())
                    || !"Properties".equals(getReader().getLocalName())) {
                continue;
            }
            CustomProperties _customProperties = new CustomProperties(getReader());
            CustomProperty[] props = _customProperties.getProperties();
            for (int i = 0; i < props.length; i++) {
                // A RuntimeException from one property's value conversion or store drops only that
                // property, and the remaining properties still load.
                try {
                    ((DocumentProperties) properties).storeCustomProperty(props[i].getName(), props[i].getValue().toObject());
                } catch (RuntimeException e) {
                    ExceptionHandler.ignoreException(e);
                }
            }
        }
        endReading();
    }

    /**
     * Writes custom properties from a {@link DocumentProperties2} into the
     * underlying custom properties XML part.
     *
     * @param properties The document properties to write out.
     */
    final void writeCustomProperties(DocumentProperties2 properties) {
        startWriting();
        CustomProperties _customProperties = new CustomProperties();
        for (int i = 0; i < properties.getCountOfCustomProperties(); i++) {
            CustomProperty property = _customProperties.getCreatePropertyDelegate().invoke();
            // Every property is written with this same fixed format id.
            property.setFmtId("{D5CDD505-2E9C-101B-9397-08002B2CF9AE}");
            // Property ids start at 2, so the property at index 0 gets pid 2 and the one at index
            // 3 gets pid 5.
            property.setPid(i + 2);
            property.setName(properties.getCustomPropertyName(i));
            Object propValue = ((DocumentProperties) properties).getCustomPropertyValue(property.getName());
            // A property whose stored value is null is still written, with its name but no value.
            if (propValue != null) {
                property.setValue(propValue);
            }
        }
        _customProperties.writeXml(null, getWriter(), "Properties");

        endWriting();
    }
}
