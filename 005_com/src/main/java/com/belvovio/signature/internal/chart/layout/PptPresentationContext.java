/*
 * Holds the shared state used while a binary presentation document is read into a
 * PresentationImpl. It keeps lookup tables for slides by persist id, shapes by id, hyperlinks,
 * child items and slide index groups, and it creates audio content on demand. A PackageReadContext
 * is built for the same presentation at construction. Ids are handed out one after another from
 * nextId. Warnings reach the caller only through the load options' warning callback.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.common.office.slides.collections.Generic.Dictionary;
import com.belvovio.signature.internal.common.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.common.office.slides.collections.Generic.OrderedDictionary;
import com.belvovio.signature.internal.common.office.slides.impl.records.AudioRecord;
import com.belvovio.signature.internal.binary.records.PowerPointDocument;
import com.belvovio.signature.internal.common.office.slides.impl.records.SlideContainer;
import com.belvovio.signature.internal.encoding.Encoding;
import com.belvovio.signature.internal.common.office.slides.impl.util.WarningInfo;
import com.belvovio.signature.internal.common.office.slides.ms.System.ClassIdentifier;

final class PptPresentationContext extends ShapeResources
{


    /**
     * Next value that allocateId returns. It starts at 0 unless setNextId is called first.
     */
    private long nextId;

    PptPresentationContext(PowerPointDocument document, PresentationImpl presentation)
    {
        super(document, presentation);
        // getPresentation() is already usable here, so the read context targets the same
        // presentation that the base class exposes.
        readContext = new PackageReadContext(getPresentation());
    }


    private PackageReadContext readContext;

    final PackageReadContext getReadContext()
    {
        return readContext;
    }


    private PresentationProperties properties;

    final PresentationProperties getProperties()
    {
        return properties;
    }

    final void setProperties(PresentationProperties value)
    {
        properties = value;
    }

    public final ClassIdentifier[] getClassIds()
    {
        return classIds;
    }

    public final void setClassIds(ClassIdentifier[] value)
    {
        classIds = value;
    }

    public final GenericList<Hyperlink> getHyperlinks()
    {
        return hyperlinks;
    }

    public final Dictionary<Long, PptShape> getShapesById()
    {
        return shapesById;
    }

    final BinaryContent getOrCreateContent(AudioRecord key)
    {
        // Each AudioRecord gets one AudioData. The first call adds the record's data atom bytes to
        // the presentation's audio collection, stores the name atom value in its extras and caches
        // the result. Later calls with an equal key return the cached entry without adding audio
        // again.
        if (!audioData.containsKey(key))
        {

            AudioData result = (AudioData)getPresentation().getAudios().addFromBytes(key.getDataAtom().getValue());
            result.getExtras().setValue(key.getNameAtom().getValue());
            audioData.addItem(key, result);
            return (result);
        }
        else
        {
            return audioData.get_Item(key);
        }
    }

    final void setCurrentSlide(PptSlide value)
    {
        // A null value is ignored, so the previous current slide stays in place.
        if (value != null)
        {
            currentSlide = value;
        }
    }

    public final void registerSlide(PptSlide slide)
    {
        // Slides without a persist atom are never registered, so getSlidesById and getSlideContent
        // cannot find them.
        if (slide.getPersistAtom() == null)
        {
            return;
        }
        slidesById.addItem(Long.valueOf(slide.getPersistAtom().getId()), slide);
    }

    public final Dictionary<Long, PptSlide> getSlidesById()
    {
        return slidesById;
    }

    final void addSlideIndex(long persistAtomId, int slideIndex, PptSlide slide)
    {
        // Slides are grouped by persist atom id, and each group maps a slide index to its slide; a
        // group is created on first use. Example: addSlideIndex(7, 0, a) followed by
        // addSlideIndex(7, 2, b) gives one holder under 7 with entries 0→a and 2→b.
        IndexHolder dim;
        if (slideIndexes.containsKey(persistAtomId))
        {
            dim = slideIndexes.get_Item(persistAtomId);
        }
        else
        {
            dim = new IndexHolder();
            slideIndexes.addItem(Long.valueOf(persistAtomId), dim);
        }
        dim.getEntries().addItem(Integer.valueOf(slideIndex), slide);
    }

    final OrderedDictionary<Long, IndexHolder> getSlideIndexes()
    {
        return slideIndexes;
    }

    public final Dictionary<Integer, ChildItem> getChildItems()
    {
        return childItems;
    }

    public final BaseSlide getSlideContent(long slideId)
    {
        // tryGetValue writes its result through the one-element array. For an unknown id the slot
        // stays null and the method returns null.
        PptSlide[] found = { null };
        slidesById.tryGetValue(slideId, found);
        PptSlide slide = found[0];
        return slide != null ? slide.getContent() : null;
    }

    final void warn(String s, int i)
    {
        // Without load options, or without a callback in them, the warning is dropped.
        if (getPresentation().getLoadOptions() != null && getPresentation().getLoadOptions().getWarningCallback() != null)
        {
            new WarningInfo(s, i).sendTo(getPresentation().getLoadOptions().getWarningCallback());
        }
    }

    final boolean isSupported()
    {
        return false;
    }

    final boolean isStrict()
    {
        return false;
    }

    final void onName(String s)
    {
    }

    final PptSlide getCurrentSlide()
    {
        return currentSlide;
    }

    final long getNextId()
    {
        return nextId;
    }

    final void setNextId(long value)
    {
        nextId = value;
    }

    final long allocateId()
    {
        // Returns the current value and then advances it. Example: with nextId at 5 this returns
        // 5, and the next call returns 6.
        long result = getNextId();
        setNextId(result + 1L);
        return result;
    }

    private ClassIdentifier[] classIds;
    private Encoding encoding = Encoding.getDefault();
    private GenericList<Hyperlink> hyperlinks = new GenericList<Hyperlink>();
    private Dictionary<Long, PptShape> shapesById = new Dictionary<Long, PptShape>();
    private final Dictionary<AudioRecord, AudioData> audioData = new Dictionary<AudioRecord, AudioData>();
    private Dictionary<Slide, SlideContainer> slideRecords = new Dictionary<Slide, SlideContainer>();
    private Dictionary<Long, PptSlide> slidesById = new Dictionary<Long, PptSlide>();
    private Dictionary<Integer, ChildItem> childItems = new Dictionary<Integer, ChildItem>();
    private PptSlide currentSlide;
    private GenericList<Long> idList = new GenericList<Long>();

    /**
     * Per persist id, an insertion-ordered map from slide index to slide, filled by addSlideIndex.
     */
    static class IndexHolder
    {
        private OrderedDictionary<Integer, PptSlide> entries = new OrderedDictionary<Integer, PptSlide>();

        public final OrderedDictionary<Integer, PptSlide> getEntries()
        {
            return entries;
        }

    }

    private OrderedDictionary<Long, IndexHolder> slideIndexes = new OrderedDictionary<Long, IndexHolder>();



    int pendingDepth = 0;
    int savedDepth = 0;
}
