/*
 * Reads and writes the presentation's view properties part. readViewProperties parses each viewPr
 * element into a new ViewPropertiesState appended to the presentation's animation store and maps
 * outline-view slides to their collapse flags. writeViewProperties takes the last stored state and
 * rebuilds the outline slide list from that map against the export store's slide parts before
 * writing viewPr. Writing relies on a state having been stored first, usually by reading.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.DictionaryEntry;
import com.belvovio.signature.internal.odf.text.OutlineViewSlide;
import com.belvovio.signature.internal.odf.text.OutlineViewSlideList;
import com.belvovio.signature.internal.odf.text.ViewProperties;
import com.belvovio.signature.internal.opc.contenttypes.PackagePart;

class ViewPropertiesSerializer extends ResourceCacheItemBase {

    void readViewProperties(Presentation presentation) {
        // startReading must come before the reader loop, and markComplete ends it.
        startReading();
        while ( getXmlReader().read() ) {
            // Reacts only to viewPr elements in the presentationml namespace and ignores every
            // other node.
            if ( (getXmlReader().getNodeType() == 1)
                    && "http://schemas.openxmlformats.org/presentationml/2006/main".equals(getXmlReader().getNamespaceUri())
                    && getXmlReader().getLocalName().equals("viewPr") ) {
                ViewProperties viewProperties = new ViewProperties(getXmlReader());
                ((Presentation2)presentation).getAnimationStore().add(new ViewPropertiesState());
                ViewPropertiesState viewPropertyData =  ((Presentation2)presentation).getAnimationStore().getLastItem();
                // The slide map is created only when the outline view lists at least one slide, so
                // it stays null otherwise.
                if ( viewProperties.getOutlineViewPr() != null
                        && viewProperties.getOutlineViewPr().getSlideList() != null
                        && viewProperties.getOutlineViewPr().getSlideList().getSlides().length > 0 ) {
                    viewPropertyData.setSlideMap(new Dictionary2<>());
                    for ( OutlineViewSlide viewSlide : viewProperties.getOutlineViewPr().getSlideList().getSlides() ) {
                        // Each relationship id is resolved to its target part name and then to the
                        // cached slide, which becomes the key for that slide's collapse flag.
                        viewPropertyData.getSlideMap().addItem(
                                getCacheManager().getTextCache()
                                        .get_Item(getCacheManager().getPackage()
                                        .getRelationship(viewSlide.getRelationshipId()).getTargetPart().getPartName()),
                                viewSlide.getCollapse()
                        );
                    }
                }
                viewPropertyData.setViewProps(viewProperties);

            }
        }
        markComplete();
    }

    void writeViewProperties(Presentation presentation) {
        startWriting();
        // Uses the most recently stored state, so a state with view properties must exist before
        // writing.
        ViewPropertiesState animationData =  ((Presentation2)presentation).getAnimationStore().getLastItem();
        ViewProperties viewProperties = animationData.getViewProps();
        if ( viewProperties.getOutlineViewPr() != null ) {
            // Clears the slide list that was read, since its relationship ids belong to the source
            // package.
            viewProperties.getOutlineViewPr().slideListRef.set(null);
            Dictionary2<ISlide, Boolean> slideMap = animationData.getSlideMap();
            if ( slideMap != null ) {
                // Walks the export store's slides in its order and keeps only those in the saved
                // map, giving each a new part relationship.
                for ( DictionaryEntry<ISlide, PackagePart> slide : getStore().getSlideMap() ) {
                    if ( slideMap.containsKey(slide.getKey()) ) {
                        // The list is created only when the first matching slide is found, so no
                        // slides means no list is written.
                        if ( viewProperties.getOutlineViewPr().getSlideList() == null ) {
                            viewProperties.getOutlineViewPr().slideListRef.set(new OutlineViewSlideList());
                        }
                        OutlineViewSlide sld =
                                viewProperties.getOutlineViewPr().getSlideList().getSldAdder().addSlide();
                        sld.setRelationshipId(
                                getStore().getRelationships().addPartRelationship(slide.getValue()).getId()
                        );
                        sld.setCollapse(slideMap.get_Item(slide.getKey()));
                    }
                }
            }
        }
        viewProperties.writeXml(null, getXmlWriter(), "viewPr");
        finishWriting();
    }

    /**
     * Constructor used when reading from a package through the resource cache.
     */
    public ViewPropertiesSerializer(PackagePart part, ResourceCache cacheManager) {
        super(part, cacheManager);
    }

    /**
     * Constructor used when writing through an export context.
     */
    public ViewPropertiesSerializer(PackagePart part, PresentationExportContext store) {
        super(part, store);
    }
}
