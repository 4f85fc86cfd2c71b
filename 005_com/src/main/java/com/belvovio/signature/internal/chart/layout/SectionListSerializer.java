/*
 * Moves named slide sections between a presentation and an XML extension element identified by a
 * fixed identifier string. readSectionList parses the extension's inner XML into a SectionList and
 * registers one section per entry on the presentation. writeSectionList rebuilds that XML from the
 * presentation's sections on every call, and hands over to clearSectionList when there are none.
 * Readers, writers and iterators are released in finally blocks, so an exception while parsing or
 * serializing does not leave them open.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.model.impl.helpers.TypeHelper;
import com.belvovio.signature.internal.io.file.TextReader;
import com.belvovio.signature.internal.io.file.TextWriter;
import com.belvovio.signature.internal.encoding.ManagedStringBuilder;
import com.belvovio.signature.internal.chart.layout.model.ms.System.ClassIdentifier;
import com.belvovio.signature.internal.chart.layout.model.ms.System.IDisposable;
import com.belvovio.signature.internal.chart.layout.model.ms.System.Xml.XmlTextReader;
import com.belvovio.signature.internal.chart.layout.model.ms.System.Xml.XmlTextWriter;

import java.util.Iterator;

/**
 * Serializes the section list to and from its extension.
 */
class SectionListSerializer {
    public static void readSectionList(Presentation presentation, com.belvovio.signature.internal.chart.layout.model.impl.markup.ExtensibleElement container,
                                       ResourceCache c) {
        // A container without an extension list, or without the section extension, leaves the
        // presentation unchanged.
        if (container.getExtensionList() == null)
            return;

        com.belvovio.signature.internal.odf.text.Extension extSectionList =
                com.belvovio.signature.internal.odf.text.ExtensionUtils.findExtension(
                        container.getExtensionList(), "{521415D9-36F7-43E2-AB2F-B90AF26B5E84}");

        if (extSectionList == null)
            return;

        com.belvovio.signature.internal.odf.text.SectionList sectionList = null;
        TextReader sr = new TextReader(extSectionList.getContent().getXmlElement().
                getInnerXml());
        try {
            XmlTextReader xmlRdr = new XmlTextReader(sr);
            try {
                // Skips leading non-element nodes; node type 1 is taken as the first element,
                // which is where the SectionList constructor starts reading.
                while (xmlRdr.isEof() == false
                        && xmlRdr.getNodeType() != 1) {
                    xmlRdr.read();
                }

                if (!xmlRdr.isEof()) {
                    sectionList = new com.belvovio.signature.internal.odf.text.SectionList(xmlRdr);
                }
            } finally {
                // The XML reader is disposed before the underlying TextReader, in nested finally
                // blocks, so both are released even when the SectionList constructor throws.
                xmlRdr.dispose();
            }
        } finally {
            sr.dispose();
        }

        // the extension holds no element to read
        if (sectionList == null)
            return;

        // Sections are added in document order, one addSection call per entry.
        for (int i = 0; i < sectionList.getSections().length; i++) {
            PresentationSlide slide = null;
            com.belvovio.signature.internal.odf.text.SectionElement2 se = sectionList.getSections()[i];

            // Only the first slide id of a section is used to find its slide; a section with no
            // ids, or whose id matches no layout slide's shape tree value, is still added with a
            // null slide.
            if (se.getSldIdList().getEntries().length > 0) {
                long id = se.getSldIdList().getEntries()[0].getId();

                Iterator iterator = presentation.getLayoutSlides().getEnumerator();
                try {
                    while (iterator.hasNext()) {
                        PresentationSlide slide1 = (PresentationSlide) iterator.next();
                        if (slide1.getShapeTree().getValue() == id) {
                            slide = slide1;
                            break;
                        }
                    }
                } finally {
                    // Iterators are disposed only when they implement IDisposable; breaking out of
                    // the search still reaches this block.
                    if (TypeHelper.isOfType(iterator, IDisposable.class)) {
                        ((IDisposable) iterator).dispose();
                    }
                }
            }

            ((StyleMapper) presentation.getNotesSlides()).addSection(se.getName(), slide);
        }
    }

    public static void writeSectionList(Presentation2 pres) {
        // With no sections the extension is cleared instead of an empty list being written.
        if (pres.getNotesSlides().size() == 0) {
            clearSectionList(pres);
            return;
        }

        if (pres.getAnimationStore().getExtensionList() == null)
            pres.getAnimationStore().setExtensionList(new com.belvovio.signature.internal.odf.text.ExtensionList());

        // getOrCreateExtension makes sure the extension exists, and the following lookup fetches
        // it, so extSectionList is expected to be non-null below.
        com.belvovio.signature.internal.odf.text.ExtensionUtils.getOrCreateExtension(pres.getAnimationStore().getExtensionList(),
                "{521415D9-36F7-43E2-AB2F-B90AF26B5E84}");

        com.belvovio.signature.internal.odf.text.Extension extSectionList =
                com.belvovio.signature.internal.odf.text.ExtensionUtils.findExtension(
                        pres.getAnimationStore().getExtensionList(), "{521415D9-36F7-43E2-AB2F-B90AF26B5E84}");

        // A fresh list is built on every write, so the old XML content is replaced rather than
        // merged.
        com.belvovio.signature.internal.odf.text.SectionList sectionList = new com.belvovio.signature.internal.odf.text.SectionList();

        Iterator iterator = pres.getNotesSlides().getEnumerator();
        try {
            while (iterator.hasNext()) {
                HierarchyNode hn = (HierarchyNode) iterator.next();

                com.belvovio.signature.internal.odf.text.SectionElement2 sectionElement = sectionList.getAddFactory().create();
                // Each section gets a newly generated identifier on every write; readSectionList
                // keeps no identifier to carry over.
                sectionElement.copyIdTo(ClassIdentifier.newIdentifier().
                        toFormattedString());

                sectionElement.setName(hn.getName());

                Iterator slides = hn.getChildren().getEnumerator();
                try {
                    while (slides.hasNext()) {
                        PresentationSlide slide = (PresentationSlide) slides.next();
                        // Every child of the section node is written as a slide id, using the
                        // slide's identity value.
                        sectionElement.getSldIdList().getEntryFactory().create().setId(slide.getIdentity().getValue());
                    }
                } finally {
                    if (TypeHelper.isOfType(slides, IDisposable.class)) {
                        ((IDisposable) slides).dispose();
                    }
                }
            }
        } finally {
            if (TypeHelper.isOfType(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        ManagedStringBuilder sb = new ManagedStringBuilder();
        TextWriter sw = new TextWriter(sb);
        try {
            XmlTextWriter xmlWrt = new XmlTextWriter(
                    sw);
            try {
                sectionList.serialize("p14", xmlWrt, "sectionLst");
            } finally {
                xmlWrt.dispose();
            }
            // Flushes before disposing so that any text still held by the writer reaches sb before
            // sb.toString() is read.
            sw.flush();
        } finally {
            sw.dispose();
        }

        // Replaces the extension's previous inner XML with the serialized sectionLst element under
        // the p14 prefix.
        extSectionList.getContent().getXmlElement().setInnerXml(sb.toString());
    }

    public static void clearSectionList(Presentation2 pres) {
        if (pres.getAnimationStore().getExtensionList() == null)
            return;

        com.belvovio.signature.internal.odf.text.Extension extSectionList =
                com.belvovio.signature.internal.odf.text.ExtensionUtils.findExtension(
                        pres.getAnimationStore().getExtensionList(), "{521415D9-36F7-43E2-AB2F-B90AF26B5E84}");

        if (extSectionList == null)
            return;

        // Leaves the extension in place but blanks its URI; without an extension list or a
        // matching extension nothing changes.
        extSectionList.setUri("");
    }

}
