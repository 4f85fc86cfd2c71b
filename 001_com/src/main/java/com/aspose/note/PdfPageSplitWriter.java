package com.aspose.note;

import com.aspose.note.internal.box.Margins;
import com.aspose.note.internal.common.FloatMath;
import com.aspose.note.internal.drawing.SizeF;
import com.aspose.note.internal.layout.Element;
import com.aspose.note.internal.layout.ElementContainer;
import com.aspose.note.internal.layout.GroupElement;
import com.aspose.note.internal.layout.PositionedElement;
import com.aspose.note.internal.layout.ShapeElement;
import com.aspose.note.internal.types.TypeHelper;
import com.aspose.note.system.collections.Generic.IGenericEnumerable;
import com.aspose.note.system.collections.Generic.List;
import com.aspose.note.system.exceptions.NotSupportedException;

/**
 * Splits given elements by pages.
 */
class PdfPageSplitWriter implements PageApplier {
    private final PdfSaveOptions options;

    /**
     * Initializes a new instance of the PdfPageSplitWriter class.
     *
     * @param options The options for saving as PDF.
     */
    public PdfPageSplitWriter(PdfSaveOptions options) {
        this.options = options;
    }

    /*
     * Wraps the child elements of the source container that can be split by pages.
     */
    private IGenericEnumerable<LayoutElement> collectParts(ElementContainer source) {
        List<LayoutElement> elements = new List<>();

        for (int i = 0; i < source.getChildCount(); ++i) {
            Element el = source.getChild(i);
            //Extract an appropriate elements
            PositionedElement imgContainer = TypeHelper.castAs(el, PositionedElement.class);
            if (imgContainer != null)
                elements.addItem(new PositionedElementAdapter(imgContainer));
            ShapeElement shapeContainer = TypeHelper.castAs(el, ShapeElement.class);
            if (shapeContainer != null)
                elements.addItem(new ShapeElementAdapter(shapeContainer));
            GroupElement group = TypeHelper.castAs(el, GroupElement.class);
            if (group != null)
                elements.addItem(new TransformedGroup(group));
        }
        return elements;
    }

    /**
     * Applies to add some elements to the target element layout models.
     *
     * @param page     target container
     * @param parent   page descriptor
     * @param elements elements that can be added
     */
    @Override
    public void apply(ChildElementList page, Page parent, ElementContainer elements) {
        PdfSaveOptions settings = options;
        SizeF defaultSize = settings.getPageSettings().getPageSize();
        // modifies the given elements to determine the required size
        elements.layout(new SizeF(parent.getInnerSize().getWidth(), 0));
        float zoom = FloatMath.min(1,
                (defaultSize.getWidth() - options.getPageSettings().getMargins().left
                        - options.getPageSettings().getMargins().right) / elements.getSize().getWidth());

        Margins pageMargins = (options.getPageSettings().getMargins().equals(TypeHelper.box(Margins.empty()))) ?
                new Margins(parent.getMargin().getLeft(),
                        parent.getMargin().getRight(),
                        parent.getMargin().getTop(),
                        parent.getMargin().getBottom()) :
                options.getPageSettings().getMargins();

        // the splitter is chosen by the page splitting algorithm of the options
        Iterable<LayoutElement> simpleParts = collectParts(elements);
        PageSplitter layout = createSplitter(options.getPageSplittingAlgorithm(), defaultSize, pageMargins,
                settings.getPageSettings().getSpacing());
        for (LayoutElement part : simpleParts) {
            part.setX(zoom);
            layout.addContent(part);
        }

        for (PaddedContainer pageModel : layout.getPages()) {
            PaddedContainer pageElem = pageModel;
            page.addElement(pageElem);
        }
    }

    /**
     * Returns splitter algorithm for specified PageSplittingAlgorithm and PageSetup.
     *
     * @return A new instance of PageSplitter.
     */
    private static PageSplitter createSplitter(PageSplittingAlgorithm algorithmAttributes, SizeF size,
                                               Margins margins, float spacing) {
        KeepPartAndCloneSolidObjectToNextPageAlgorithm algorithm1 =
                (KeepPartAndCloneSolidObjectToNextPageAlgorithm) TypeHelper.castAs(algorithmAttributes,
                        KeepPartAndCloneSolidObjectToNextPageAlgorithm.class);
        if (algorithm1 != null)
            return new ScaledLayout(size, margins, spacing, algorithm1.getHeightLimitOfClonedPart());

        AlwaysSplitObjectsAlgorithm algorithm2 =
                (AlwaysSplitObjectsAlgorithm) TypeHelper.castAs(algorithmAttributes,
                        AlwaysSplitObjectsAlgorithm.class);
        if (algorithm2 != null)
            return new ColumnLayout(size, margins, spacing);

        KeepSolidObjectsAlgorithm algorithm3 =
                (KeepSolidObjectsAlgorithm) TypeHelper.castAs(algorithmAttributes, KeepSolidObjectsAlgorithm.class);
        if (algorithm3 != null)
            return new FixedLayout(size, margins, spacing, algorithm3.getHeightLimitOfClonedPart());

        throw new NotSupportedException(ResourceStrings.decode(new byte[] {}));
    }
}
