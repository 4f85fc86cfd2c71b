/*
 * Base for slide descriptors that loads one slide schema set shared by all of them.
 */
package com.belvovio.signature.internal.opc.contenttypes;

import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlSchemaSet;

public abstract class SlidePartBase extends PresentationPartBase {
    public static final String[] schemaFiles = new String[] {"pml-slide.xsd"};

    public static final XmlSchemaSet schema = loadSchema(schemaFiles);

    /**
     * Final, so layouts, masters and slides all validate against this set.
     */
    @Override
    public final XmlSchemaSet getSchema() {
        return schema;
    }
}
