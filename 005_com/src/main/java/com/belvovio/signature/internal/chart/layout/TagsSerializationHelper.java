package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.opc.contenttypes.PackagePart;
import com.belvovio.signature.internal.chart.layout.internal.packaging.PartNaming;
import com.belvovio.signature.internal.opc.contenttypes.Relationship;
import com.belvovio.signature.internal.opc.contenttypes.RelationshipCollection;
import com.belvovio.signature.internal.opc.contenttypes.TagsPart;
import com.belvovio.signature.internal.chart.layout.internal.runtime.TypeHelper;
import com.belvovio.signature.internal.odf.text.CustomerData;
import com.belvovio.signature.internal.odf.text.CustomerDataList;
import com.belvovio.signature.internal.chart.layout.ms.System.Disposable;

import java.util.Iterator;

/**
 * Helpers to serialize and deserialize PPTX customer data lists and
 * associated part relationships for shapes and presentation parts.
 *
 * The helper bridges customer-data lists, tags parts and package
 * relationship ids so that shapes can reference external tags and other
 * package parts.
 */
class TagsSerializationHelper {

    /**
     * Reads the tags and associated part references and applies them to the
     * provided {@link ConnectorFormats} instance.
     *
     * @param formats Target connector formats to populate.
     * @param source The customer data list read from the XML.
     * @param resourceCache Shared resource cache holding package relationships.
     */
    public static void applyShapeTags(ConnectorFormats formats, CustomerDataList source, ResourceCache resourceCache) {
        // A null list leaves the formats untouched.
        if (source == null) {
            return;
        }

        RelationshipCollection relations = resourceCache.getRelationships();

        CustomerData[] spTargets = source.getCustomerDatas();

        if (spTargets != null && spTargets.length > 0) {
            for (CustomerData target : spTargets) {
                Relationship relInfo = relations.findById(target.getRelId());
                PackagePart targetPart = relInfo.getTargetPart();

                // Only target parts already in the page source cache are attached to the connector
                // end. Any other target is skipped silently.
                if (resourceCache.getPageSourceCache().containsKey(targetPart)) {
                    ((SchemaDocument)resourceCache.getPageSourceCache().get_Item(targetPart)).addChild((SchemaDocumentList) formats.getConnectorEnd());
                }
            }
        }

        // Read tags list (if any) and define as shape custom properties

        if (source.getTags() == null ||
                relations.findById(source.getTags().getRelId()) == null) {
            // Tags are read only when the list names a tags relationship and that id resolves in
            // the relationship collection.
            return;
        }

        // 1. Get tags part
        Relationship relInfo = relations.findById(source.getTags().getRelId());
        PackagePart tagListPart = relInfo.getTargetPart();

        // A relationship whose target part is null yields no tags.
        if (tagListPart == null) {
            return;
        }

        new TagListSection(tagListPart, resourceCache).readTagList(formats.getConnectorStart());
    }

    /**
     * Writes tags and their related parts into the provided customer data
     * list structure during serialization.
     *
     * @param formats Source connector formats containing tags and related parts.
     * @param target Customer data list adder to populate with relations.
     * @param context Presentation export context used for part creation and content types.
     */
    public static void applyTagsAndNames(ConnectorFormats formats, CustomerDataList.CustomerDataListAdder target,
                                         PresentationExportContext context) {
        // When there are neither related parts nor tags, no customer data list is created at all.
        if (formats.getConnectorEnd().size() == 0 && formats.getConnectorStart().size() == 0) {
            return;
        }

        CustomerDataList customerDataList = target.createCustomerDataList();

        if (formats.getConnectorEnd().size() > 0) {
            boolean isPresentation = TypeHelper.isTypeOf(((IChartElement) formats).getParent(),
                    Presentation.class);

            Iterator iterator = formats.getConnectorEnd().iterateItems();
            try {
                while (iterator.hasNext()) {
                    SchemaDocument se = (SchemaDocument) iterator.next();
                    // Related parts missing from the font parts map are skipped silently.
                    if (context.getFontParts().containsKey(se)) {
                        Relationship relat = (Relationship)context.getFontParts().get_Item(se);

                        String referenceId;
                        // Under a presentation the existing relationship id is reused. Otherwise a
                        // relationship from the current part to the target part is ensured, and
                        // its id is used.
                        if (isPresentation) {
                            referenceId = relat.getId();
                        } else {
                            referenceId = context.getPartRelationships().ensureRelationship(relat.getTargetPart()).getId();
                        }

                        customerDataList.getCustDataAdder().invoke().setRelId(referenceId);
                    }
                }
            } finally {
                // The iterator is disposed even when the loop throws.
                if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }
        }

        if (formats.getConnectorStart().size() > 0) {
            // The {0} in the pattern is filled with the number returned by nextTagFileNumber. The
            // delegate id includes the context's identity hash, so the numbering is kept per
            // context.
            PackagePart tags = context.getSerializer().createPart("/ppt/tags/tag{0}.xml",
                    new PartNaming.FormatInfo() {
                        @Override
                        public String getDelegateId() {
                            return System.identityHashCode(context) +
                                    "Aspose.Slides.PptxSerialization.PptxSerializationContext.GetNextTagFileNumber()";
                        }

                        @Override
                        public int getVersion() {
                            return context.nextTagFileNumber();
                        }
                    }, new TagsPart());

            TagListSection tLs = new TagListSection(tags, context);
            tLs.writeTagList(formats.getConnectorStart());

            // The new tags part is linked from the current part, and that relationship id is
            // recorded in the customer data list.
            customerDataList.getTagsAdder().invoke().setRelId(context.getPartRelationships().ensureRelationship(tags).getId());
        }
    }
}
