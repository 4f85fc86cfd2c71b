/*
 * Gives ODP serializers typed access to the element being serialized, the page context and the
 * serializer context held by PartParser. The three protected getters cast the base accessors to
 * their ODP types. The overrides of getContext, getSourceStream and getParentPart return those
 * typed results, so a value of the wrong type fails with a ClassCastException when it is first
 * read.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.opc.contenttypes.ContentTypeBase;
import com.belvovio.signature.internal.opc.contenttypes.PackagePart2;
import com.belvovio.signature.internal.opc.contenttypes.PartBase;
import com.belvovio.signature.internal.opc.contenttypes.PartBase2;
import com.belvovio.signature.internal.opc.contenttypes.PartParser;
import com.belvovio.signature.internal.opc.contenttypes.SchemaLoader;

/*
 * Base class for ODP element serializers
 */
abstract class OdpSerializerBase extends PartParser {
    
    /**
     * Calls super explicitly so it reads the base value rather than the override below, which
     * calls back into this method.
     */
    protected final OdpSerializationContext getSerializerContext() {
        return (OdpSerializationContext) super.getParentPart();
    }

    protected final OdpContentContext getPageContext() {
        return (OdpContentContext) super.getSourceStream();
    }

    protected final PackagePart2 getElement() {
        return (PackagePart2) super.getContext();
    }

    OdpSerializerBase(PackagePart2 element, PartBase parent) {
        super(element, parent);
    }

    OdpSerializerBase(PackagePart2 element, OdpContentContext pageContext) {
        super(element, pageContext);
    }

    /**
     * Builds a schema set from the given names and passes it to parsePart, with the other
     * arguments null and false.
     */
    @Override
    protected void parseContent(String... schemaNames) {
        parsePart(SchemaLoader.createSchemaSet(schemaNames), null, null, false, false);
    }

    @Override
    protected PartBase2 getContext() {
        return this.getElement();
    }

    @Override
    protected ContentTypeBase getSourceStream() {
        return this.getPageContext();
    }

    @Override
    protected PartBase getParentPart() {
        return this.getSerializerContext();
    }
}
