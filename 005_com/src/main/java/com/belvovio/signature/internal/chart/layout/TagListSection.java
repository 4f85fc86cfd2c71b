/*
 * Moves name/value tags between a part holding a tagLst element and a TagCollection. readTagList
 * adds every tag of every tagLst element it meets to the collection. writeTagList builds one
 * tagLst element with a tag per collection name and writes it. Both passes are bracketed by the
 * base class's begin and end calls.
 */
package com.belvovio.signature.internal.chart.layout;

class TagListSection extends ResourceCacheItemBase {

    void readTagList(TagCollection tags) {
        beginRead();
        while (getReader().read()) {
            if ((getReader().getNodeType() == 1) && getReader().getLocalName().equals("tagLst")) {
                for (com.belvovio.signature.internal.odf.text.TagElement node : new com.belvovio.signature.internal.odf.text.TagListElement(getReader()).getTags()) {
                    // Names are added as read, with no case change or filtering of the value.
                    tags.add(node.getName(), node.getValue());
                }
            }
        }
        endRead();
    }

    void writeTagList(TagCollection tags) {
        beginWrite();
        com.belvovio.signature.internal.odf.text.TagListElement tagLst = new com.belvovio.signature.internal.odf.text.TagListElement();
        // Each value is fetched again by name, so the written pairs match whatever the collection
        // returns for that name.
        for (String tagName : tags.getNamesOfTags()) {
            com.belvovio.signature.internal.odf.text.TagElement node = tagLst.getTagList().addNew();
            node.setName(tagName);
            node.setValue(tags.get_Item(tagName));
        }
        tagLst.write(null, getWriter(), "tagLst");
        endWrite();
    }

    public TagListSection(com.belvovio.signature.internal.opc.contenttypes.PackagePart part, ResourceCache owner) {
        super(part, owner);
    }

    public TagListSection(com.belvovio.signature.internal.opc.contenttypes.PackagePart part, PresentationExportContext initContext) {
        super(part, initContext);
    }
}
