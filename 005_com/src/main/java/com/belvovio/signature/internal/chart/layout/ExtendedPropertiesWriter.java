package com.belvovio.signature.internal.chart.layout;

import java.util.Iterator;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import com.belvovio.signature.internal.c.a.s.ms.System.Int32Helper;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.TimeSpan;
import com.belvovio.signature.internal.c.a.s.i.regex.RegexUtils;
import com.belvovio.signature.internal.c.a.s.i.types.TypeHelper;
import com.belvovio.signature.internal.odf.text.ExtendedProperties;
import com.belvovio.signature.internal.odf.text.NamedChoice;
import com.belvovio.signature.internal.odf.text.VariantElement;
import com.belvovio.signature.internal.odf.text.VectorElement;
import com.belvovio.signature.internal.opc.contenttypes.OpenXmlPartBase;
import com.belvovio.signature.internal.opc.contenttypes.PackagePart;
import com.belvovio.signature.internal.opc.contenttypes.PackageRelatedPart;
import com.belvovio.signature.internal.opc.contenttypes.RelatedPartBase;

class ExtendedPropertiesWriter extends OpenXmlPartBase {
    public ExtendedPropertiesWriter(PackagePart part, RelatedPartBase relatedPart) {
        super(part, relatedPart);
    }
    public ExtendedPropertiesWriter(PackagePart part, PackageRelatedPart packageRelatedPart) {
        super(part, packageRelatedPart);
    }

    final void readProperties(IDocumentProperties properties) {
        beginReading();
        while (getXmlReader().readNext()) {
            if (getXmlReader().getNodeType() == 1 &&
                    ("http://schemas.openxmlformats.org/officeDocument/2006/extended-properties".equals(getXmlReader().getNamespaceUri()) && "Properties".equals(getXmlReader().getLocalName()))) {
                ExtendedProperties extProps = new ExtendedProperties(getXmlReader());
                DocumentProperties docProps = (DocumentProperties) properties;
                docProps.setNameOfApplication(extProps.getApplication());
                docProps.setCompany(extProps.getCompany());
                docProps.setManager(extProps.getManager());
                docProps.setPresentationFormat(extProps.getPresentationFormat());
                docProps.setSharedDoc(extProps.getSharedDoc() == 1);
                docProps.setApplicationTemplate(extProps.getTemplate());
                docProps.copyPropertyBagTo(TimeSpan.fromMinutes(extProps.getTotalTime() & 0xFFFFFFFFL).copy());
                docProps.setHyperlinkBase(extProps.getHyperlinkBase());
                docProps.setAppVersion(extProps.getAppVersion());
                docProps.setHyperlinksChanged(extProps.getScaleCrop() == 1);
                docProps.setLinksUpToDate(extProps.getLinksUpToDate() == 1);
            }
        }
        endReading();
    }

    final void writeProperties(IDocumentProperties properties, Presentation presentation) {
        startWriting();
        ExtendedProperties extProps = new ExtendedProperties();
        DocumentProperties docProps = (DocumentProperties) properties;
        extProps.setApplication(StringUtils.trim("Aspose.Slides for Java"));
        String[] versionParts = StringUtils.split("18.2", '.');
        extProps.setAppVersion(StringUtils.format("{0:00}.{1:00}{2:00}", 18, 2, versionParts.length > 2 ? Int32Helper.parseInt(versionParts[2]) : 0));
        extProps.setCompany(docProps.getCompany());
        extProps.setManager(properties.getManager());
        extProps.setPresentationFormat(docProps.getPresentationFormat());
        extProps.setSharedDoc(docProps.getSharedDoc() ? (byte)1 : (byte)0);
        extProps.setTemplate(docProps.getApplicationTemplate());
        extProps.setTotalTime(TypeHelper.castToInt32(docProps.getPropertyBag().getTotalMinutes(), 14));
        extProps.setHyperlinkBase(docProps.getHyperlinkBase());
        extProps.setScaleCrop(docProps.isHyperlinksChanged() ? (byte)1 : (byte)0);
        extProps.setLinksUpToDate(docProps.isLinksUpToDate() ? (byte)1 : (byte)0);
        extProps.setHyperlinksChanged((byte)0);
        if (presentation != null) {
            int size = presentation.getLayoutSlides().size();
            extProps.setSlides(size);
            extProps.setMmClips(presentation.getColorSchemes().size() + presentation.getFontSettings().size());
            if (presentation.getSlideSize().getType() != 6) {
                extProps.setPresentationFormat(presentationFormatName(presentation.getSlideSize().getType()));
            }
            int hiddenSlides = 0;
            int notesCount = 0;
            int paragraphCount = 0;
            int mmClipCount = 0;
            boolean countShapesFlag = presentation.getColorSchemes().size() != 0 || presentation.getFontSettings().size() != 0;
            GenericList slideTitles = new GenericList();
            for (int slideIndex = 0; slideIndex < size; slideIndex++) {
                Slide slide = presentation.getLayoutSlides().getSlide(slideIndex);
                if (slide.getHidden()) {
                    hiddenSlides++;
                }
                if (slide.getNotesSlideManager().getNotesSlide() != null) {
                    notesCount++;
                }
                if (countShapesFlag) {
                    mmClipCount += countShapes(slide.getShapes());
                }
                String[] titleOut = new String[] { null };
                paragraphCount += countSlideText(slide.getShapes(), titleOut);
                String title = titleOut[0];
                // Control characters are not allowed in the XML output.
                slideTitles.addItem(StringUtils.isNullOrEmpty(title) ? StringUtils.concatAll("Slide ", Int32Helper.intToString(slideIndex + 1)) : RegexUtils.replace(title, "[\\u0000-\\u0008\\u000B\\u000C\\u000E-\\u001F]", ""));
            }
            extProps.setNotes(notesCount);
            extProps.setHiddenSlides(hiddenSlides);
            extProps.setParagraphs(paragraphCount);
            extProps.setMmClips(mmClipCount);
            VectorElement headingPairsVector = extProps.getHeadingPairsAdder().addHeadingPairs().addVector();
            headingPairsVector.setBaseType(1);
            headingPairsVector.setSize(4);
            ((VariantElement)headingPairsVector.getDelegate().createByName("variant").asElement()).getDelegate().createByName("lpstr").setValue("Theme");
            ((VariantElement)headingPairsVector.getDelegate().createByName("variant").asElement()).getDelegate().createByName("i4").setValue(1);
            ((VariantElement)headingPairsVector.getDelegate().createByName("variant").asElement()).getDelegate().createByName("lpstr").setValue("Slide Titles");
            ((VariantElement)headingPairsVector.getDelegate().createByName("variant").asElement()).getDelegate().createByName("i4").setValue(slideTitles.size());
            VectorElement titlesVector = extProps.getTitlesOfPartsAdder().addTitlesOfParts().addVector();
            titlesVector.setBaseType(12);
            titlesVector.setSize(slideTitles.size() + 1 & 0xFFFFFFFFL);
            titlesVector.addItem(new NamedChoice("lpstr", presentation.getRevisionInfo().getName()));
            Iterator titleIterator = slideTitles.getListIterator();
            try {
                while (titleIterator.hasNext()) {
                    String title = (String) titleIterator.next();
                    titlesVector.addItem(new NamedChoice("lpstr", title));
                }
            } finally {
                if (TypeHelper.isInstance(titleIterator, Disposable.class)) ((Disposable)titleIterator).dispose();
            }
        }
        extProps.writeXml(null, getXmlWriter(), "Properties");
        finishWriting();
    }

    private int countSlideText(ShapeCollection shapes, String[] titleOut) {
        int count = 0;
        titleOut[0] = null;
        Iterator shapeIterator = shapes.getIterator();
        try {
            while (shapeIterator.hasNext()) {
                Shape shape = (Shape) shapeIterator.next();
                AutofitShape autofit = TypeHelper.asType(shape, AutofitShape.class);
                if (autofit != null) {
                    if (autofit.getTextFrame() != null) {
                        if (titleOut[0] == null && autofit.getPlaceholder() != null && (autofit.getPlaceholder().getType() == 0 || autofit.getPlaceholder().getType() == 2)) {
                            titleOut[0] = autofit.getTextFrameData().getText();
                        }
                        count += countItems(autofit.getTextFrame());
                    }
                    continue;
                }
                ShapeGroup shapeGroup = TypeHelper.asType(shape, ShapeGroup.class);
                if (shapeGroup != null) {
                    String[] innerTitle = new String[] { null };
                    count += countSlideText(shapeGroup.getShapes(), innerTitle);
                    String childTitle = innerTitle[0];
                    if (childTitle != null) {
                        titleOut[0] = childTitle;
                    }
                    continue;
                }
                Chart chart = TypeHelper.asType(shape, Chart.class);
                if (chart != null && chart.getUserShapes() != null) {
                    String[] innerTitle = new String[] { null };
                    count += countSlideText(chart.getUserShapes().getShapes(), innerTitle);
                    String childTitle = innerTitle[0];
                    continue;
                }
                SignatureShape signatureShape = TypeHelper.asType(shape, SignatureShape.class);
                if (signatureShape != null) {
                    Iterator nodeIterator = signatureShape.getChartGroup().getIterator();
                    try {
                        while (nodeIterator.hasNext()) {
                            TreeNode node = (TreeNode) nodeIterator.next();
                            count += countItems(node.getPrimaryStyle().getTextFrame());
                        }
                    } finally {
                        if (TypeHelper.isInstance(nodeIterator, Disposable.class)) ((Disposable)nodeIterator).dispose();
                    }
                }
            }
        } finally {
            if (TypeHelper.isInstance(shapeIterator, Disposable.class)) ((Disposable)shapeIterator).dispose();
        }
        return count;
    }

    private static String presentationFormatName(int type) {
        switch (type) {
            case 0:
                return "On-screen Show (4:3)";
            case 1:
                return "Letter Paper (8.5x11 in)";
            case 2:
                return "A4 Paper (210x297 mm)";
            case 3:
                return "35mm Slides";
            case 4:
                return "Overhead";
            case 5:
                return "Banner";
            case 7:
                return "Ledger Paper (11x17 in)";
            case 8:
                return "A3 Paper (297x420 mm)";
            case 9:
                return "B4 (ISO) Paper (250x353 mm)";
            case 10:
                return "B5 (ISO) Paper (176x250 mm)";
            case 11:
                return "B4 (JIS) Paper (257x364 mm)";
            case 12:
                return "B5 (JIS) Paper (182x257 mm)";
            case 13:
                return "HagakiCard (4x6 in)";
            case 14:
                return "On-screen Show (16:9)";
            case 15:
                return "On-screen Show (16:10)";
        }
        return "Custom";
    }

    private static int countShapes(ShapeCollection shapes) {
        int count = 0;
        Iterator shapeIterator = shapes.getIterator();
        try {
            while (shapeIterator.hasNext()) {
                Shape shape = (Shape) shapeIterator.next();
                if (TypeHelper.isOfType(shape, ShapeGroup.class)) {
                    count += countShapes(((ShapeGroup)shape).getShapes());
                } else if (TypeHelper.isOfType(shape, AudioShape.class) || TypeHelper.isOfType(shape, VideoFrame.class)) {
                    count++;
                }
            }
        } finally {
            if (TypeHelper.isInstance(shapeIterator, Disposable.class)) ((Disposable)shapeIterator).dispose();
        }
        return count;
    }

    private static int countItems(TextFrame frame) {
        int count = 0;
        Iterator paragraphIterator = frame.getParagraphs().getIterator();
        try {
            while (paragraphIterator.hasNext()) {
                TextParagraph paragraph = (TextParagraph) paragraphIterator.next();
                if (paragraph.getPortions().getCount() == 1) {
                    if (((TextPortion)paragraph.getPortions().getPortion(0)).hasText()) {
                        count++;
                    }
                    continue;
                }
                if (paragraph.getPortions().getCount() != 0) {
                    count++;
                }
            }
        } finally {
            if (TypeHelper.isInstance(paragraphIterator, Disposable.class)) ((Disposable)paragraphIterator).dispose();
        }
        return count;
    }
}
