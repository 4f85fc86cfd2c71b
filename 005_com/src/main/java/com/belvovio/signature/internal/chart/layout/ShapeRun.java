package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.animation.exceptions.CoreException;
import com.belvovio.signature.internal.chart.layout.ms.System.Disposable;
import com.belvovio.signature.internal.chart.layout.ms.System.StringUtils;
import com.belvovio.signature.internal.chart.layout.ms.System.UriScheme;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.License2;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.ObjectHandler;
import com.belvovio.signature.internal.encoding.ManagedStringBuilder;
import com.belvovio.signature.internal.chart.layout.util.types.TypeHelper;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Iterator;

//*Represents a paragraph: a collection of text portions and the paragraph formatting.*
public final class ShapeRun implements IChartElement, ChangeNotifier, TextParagraph {
    private final SingleObserverSubject changeNotifier = new SingleObserverSubject();
    private final ParagraphItemCollection portions;
    private BookmarkField paragraphItem;
    private boolean dirty;
    private KeyedCollection<BookmarkField, RunPropertiesComparer, StyledPortion> linkEvents;
    private ParagraphCollection2 parentCollection;
    private DocumentHolder section;
    private Fill sectionInfo;
    private TextPortion lastPortion;
    private ParagraphFormat6 content = new ParagraphFormat6(this);

    /**
     * Gets the portions.
     * 
     * @return The portions.
     */
    @Override
    public final IPortionCollection getPortions() {
        return this.portions;
    }
    
    /**
     * Gets the paragraph format.
     * 
     * @return The paragraph format.
     */
    @Override
    public final IParagraphFormat getContent() {
        return this.content;
    }
    
    final ParagraphFormat6 getState() {
        return this.content;
        
    }
    
    /**
     * Creates a snapshot of the paragraph format.
     * 
     * @return The snapshot.
     */
    @Override
    public final IParagraphFormatSnapshot createCopy() {
        ParagraphFormat format = content.getTabs();
        ParagraphFormatSnapshot snapshot = new ParagraphFormatSnapshot();
        snapshot.copyFrom(format);
        return snapshot;
    }
    
    /**
     * Gets the text.
     * 
     * @return The text.
     */
    @Override
    public final String getText() {
        TimedPair timedPair = null;
        if (getSection() != null && getSection().getPresentation() != null) {
            timedPair = (TimedPair) ((Presentation2) getSection().getPresentation()).getTag();
        }

        String joinedNames = null;
        int initialState = 0;
        String[] joinedRef = new String[1];
        joinedRef[0] = joinedNames;
        int[] stateRef = new int[1];
        stateRef[0] = initialState;
        String[][] namesRef = new String[1][];
        namesRef[0] = null;
        byte[][] blobRef = new byte[1][];
        blobRef[0] = null;
        stateRef[0] = Presentation2.readSecretBlob(timedPair, blobRef);
        byte[] blob = blobRef[0];
        namesRef[0] = License2.getProductNames();
        if (stateRef[0] == StateFlags.KIND_ONE) {
            if (blob != null && blob.length > 0) {
                namesRef[0] = StringUtils.splitLimited(Presentation2.decodeString(blob), new String[] { "\r\n", "\n", "\r", "\n\r" }, 0);
            }
        }

        boolean evaluation = License2.isNotLicensed() && stateRef[0] != StateFlags.KIND_TWO && MeteredBillingChecker.getBillingMode() != 1;
        joinedRef[0] = StringUtils.join(" ", namesRef[0]);
        if (!evaluation || stateRef[0] == StateFlags.KIND_ONE) {
            return getPlainText();
        } else {
            return License2.truncateForEvaluation(getPlainText());
        }
    }
    
    /**
     * Sets the text.
     * 
     * @param value
     *            The value.
     */
    @Override
    public final void setText(String value) {
        assignText(value);
    }
    
    /**
     * Gets the linked field, registering a styled copy of it in the link collection.
     */
    public final BookmarkField getLinkedParagraph() {
        if (paragraphItem != null) {
            // Replace the linked field with a styled copy bound to a new portion.
            getLinkEvents().add(paragraphItem, new ObjectHandler() {
                @Override
                public void accept(Object paragraph) {
                    replaceWithStyled((BookmarkField) paragraph);
                }

                void replaceWithStyled(BookmarkField paragraph) {

                    paragraphItem = new StyledPortion();
                    ((StyledPortion) paragraphItem).copyFrom(paragraph);
                    lastPortion = new TextPortion();
                    lastPortion.setRun((ParagraphItemCollection) getPortions());
                    ((StyledPortion) paragraphItem).attachTo(lastPortion);
                }
            });
        }

        return paragraphItem;
    }
    
    /**
     * Sets the linked field.
     * 
     * @param value
     *            The value.
     */
    public final void setParagraph(BookmarkField value) {
        paragraphItem = value;
    }
    
    final BookmarkField attachParagraph() {
        if (this.paragraphItem == null) {
            return null;
        }

        StyledPortion styled = (StyledPortion) paragraphItem;
        TextPortion portion = new TextPortion();
        portion.paragraphFormat = styled;
        lastPortion = portion;
        lastPortion.setRun((ParagraphItemCollection) getPortions());
        if (this.getPortions().getCount() > 0) {
            lastPortion.setParentPortion(((TextPortion) getPortions().getItem(getPortions().getCount() - 1)).getParentPortion());
        }
        ((StyledPortion) paragraphItem).attachTo(lastPortion);
        return this.paragraphItem;
    }

    /**
     * Initializes a new instance of the ShapeRun class.
     */
    public ShapeRun() {
        this.portions = new ParagraphItemCollection(this);
    }
    
    /**
     * Initializes a new instance of the ShapeRun class as a copy of another paragraph.
     * 
     * @param value
     *            The value.
     */
    public ShapeRun(ShapeRun value) {
        this.portions = new ParagraphItemCollection(this);
        this.copyFrom(value);
    }
    
    final void copyFrom(ShapeRun value) {
        content.copyFrom((IParagraphFormat) (ParagraphFormat6) value.getContent());
        dirty = value.dirty;
        paragraphItem = value.paragraphItem;
        for (int i = 0; i < value.getPortions().getCount(); i++) {
            this.portions.add(new TextPortion((TextPortion) value.getPortions().getItem(i)));
        }

    }

    /*
     * Copies the paragraph format from the given paragraph and notifies listeners.
     */
    final void syncFrom(ShapeRun value) {
        content.copyFrom((IParagraphFormat) value.content);
        changeNotifier.notifyObserver(this);
    }

    /*
     * Gets the plain text for all portions.
     */
    final String getPlainText() {
        String result = "";
        for (int i = 0; i < portions.getCount(); i++) {
            result = StringUtils.concat(result, ((TextPortion) portions.getItem(i)).getFieldText());
        }

        return result;
    }
    
    /*
     * Assigns the specified string to the current text.
     * 
     * @param value The value.
     */
    final void assignText(String value) {
        if (StringUtils.indexOfAny(value, ParagraphCollection2.lineBreakChars) != -1) {
            throw new DocumentRuntimeException("Can't assign string which contains paragraph break character");
        }

        StyledPortion styled = null;
        if (getPortions().getCount() > 0) {
            styled = (StyledPortion) getPortions().getItem(0).getParagraphFormat();
        }

        getPortions().clear();
        if (styled == null) {
            getPortions().add(new TextPortion(value));
        } else {
            TextPortion portion = new TextPortion(styled);
            portion.setText(value);
            getPortions().add(portion);
        }

    }
    
    //*Returns the IsNew flag.*
    final boolean isNew() {
        return dirty;
    }
    
    //*Sets the IsNew flag and notifies listeners.*
    final void setNew(boolean value) {
        dirty = value;
        notifyChange();
    }

    /**
     * Notifies listeners that the paragraph has changed.
     */
    final void notifyChange() {
        changeNotifier.notifyObserver(this);
    }

    final void notifyParagraph(BookmarkField field) {
        changeNotifier.notifyObserver(this);
    }

    final int indexInParent() {
        ParagraphCollection2 collection = getParentCollection();
        if (collection != null) {
            return collection.indexOf(this);
        } else {
            return -1;
        }
    }

    @Override
    public final void addListener(ChangeListener listener) {
        changeNotifier.addListener(listener);
    }

    @Override
    public final void removeListener(ChangeListener listener) {
        changeNotifier.removeListener(listener);
    }

    static class Counter {
        static final Counter shared = new Counter();
        public int count = 0;

        final void touch(ParagraphFormat6 state) {
            this.count++;
        }
    }

    /**
     * Normalizes hyperlinked portions whose text is a URI that differs from the link target.
     */
    final void normalizeHyperlinks() {
        UriScheme uri = null;
        int lastIndex = -1;
        for (int i = 0; i < getPortions().getCount(); i = lastIndex + 1) {
            int[] firstIndexRef = new int[1];
            int[] lastIndexRef = new int[1];
            UriScheme[] uriRef = new UriScheme[1];
            uriRef[0] = uri;
            scanHyperlinkRange(i, firstIndexRef, lastIndexRef, uriRef);
            i = firstIndexRef[0];
            lastIndex = lastIndexRef[0];
            uri = uriRef[0];

            if (uri != null && i >= 0 && lastIndex >= 0) {
                HyperlinkAction hyperlink = findHyperlink(i, lastIndex);
                if (hyperlink != null && !StringUtils.isNullOrEmpty(hyperlink.getExternalUrl())) {
                    applyHyperlink(i, lastIndex, uri, hyperlink);
                }
            }

            if (lastIndex == -1) {
                break;
            }

        }
    }

    /*
     * Replaces the portions from startPortionIndex to lastPortionIndex with a single portion whose text is derived
     * from the hyperlink, unless the parsed uri already matches the hyperlink's external URL.
     * 
     * @param startPortionIndex The first portion of the range.
     * @param lastPortionIndex The last portion of the range.
     * @param uri The uri parsed from the portion text.
     * @param hyperlink The hyperlink of the range.
     */
    private void applyHyperlink(int startPortionIndex, int lastPortionIndex, UriScheme uri, HyperlinkAction hyperlink) {
        if (uri == null) {
            throw new ArgumentNullException2("uri");
        }

        if (hyperlink == null) {
            throw new ArgumentNullException2("hyperlink");
        }

        if (startPortionIndex < 0) {
            throw new ArgumentException2("startPortionIndex");
        }

        if (lastPortionIndex < startPortionIndex) {
            throw new ArgumentException2("lastPortionIndex");
        }

        UriScheme externalRefUri;
        try {
            externalRefUri = UriScheme.from(new URI(hyperlink.getExternalUrl()));
        } catch (CoreException n) {
            return;
        } catch (URISyntaxException e) {
            ArrayHelper.ignoreException(e);
            return;
        }

        if (UriScheme.sameOrigin(uri, externalRefUri)) {
            return;
        }

        StyledPortion styled = TypeHelper.<StyledPortion>castTo(
                getPortions().getItem(startPortionIndex).getParagraphFormat(), StyledPortion.class);
        String newText = StringUtils.Empty;
        // An absolute uri without a path takes the external URL as is.
        if (uri.isAbsolute() && (StringUtils.isNullOrEmpty(uri.getPath())
                || StringUtils.equalsNullSafe("/", uri.getPath()))) {
            newText = hyperlink.getExternalUrl();
        } else if (!uri.isAbsolute()) {
            // A relative uri takes the host and path of the external URL.
            newText = StringUtils.concatAll(externalRefUri.getHost(),
                    "/".equals(externalRefUri.getPath()) ? "" : externalRefUri.getPath());
        }

        // Replace the range with a single portion only when there is text.
        if (!StringUtils.isNullOrEmpty(newText)) {
            for (int i2 = startPortionIndex; i2 <= lastPortionIndex; i2++) {
                getPortions().removeAt(startPortionIndex);
            }
            TextPortion portion = new TextPortion(styled);
            portion.setText(newText);
            getPortions().insert(startPortionIndex, portion);
        }
    }

    /**
     * Gets the first hyperlink in the range.
     * 
     * @param startPortionIndex
     *            Index of the start portion.
     * @param lastPortionIndex
     *            Index of the last portion.
     */
    private HyperlinkAction findHyperlink(int startPortionIndex, int lastPortionIndex) {
        for (int i = startPortionIndex; i <= lastPortionIndex; i++) {
            if (getPortions().getItem(i).getParagraphFormat().getClickHyperlink() != null) {
                return getPortions().getItem(i).getParagraphFormat().getClickHyperlink();
            }
        }

        return null;
    }

    /*
     * Scans the hyperlinked portions starting at startPortionIndex and parses their concatenated text as a uri.
     * 
     * @param startPortionIndex The portion to start the search.
     * @param firstIndex Receives the first portion of the range, or -1.
     * @param stopIndex Receives the last portion of the range, or -1.
     * @param uri Receives the parsed uri, or null.
     */
    private void scanHyperlinkRange(int startPortionIndex, int[] firstIndex, int[] stopIndex, UriScheme[] uri) {
        uri[0] = null;
        stopIndex[0] = -1;
        firstIndex[0] = -1;
        if (startPortionIndex < 0 || startPortionIndex >= getPortions().getCount()) {
            return;
        }

        ManagedStringBuilder runText = new ManagedStringBuilder();
        int i = startPortionIndex;
        for (; i < getPortions().getCount(); i++) {
            // A portion without a hyperlink ends the scan.
            if (getPortions().getItem(i).getParagraphFormat().getClickHyperlink() == null) {
                if (firstIndex[0] == -1) {
                    firstIndex[0] = i;
                    stopIndex[0] = i;
                }

                break;
            }

            // Text without vertical tabs and surrounding whitespace.
            String currentText = StringUtils.trim(StringUtils.replaceString(getPortions().getItem(i).getText(), "\u000b", ""));
            if (uri[0] != null && !"".equals(currentText)) {
                stopIndex[0] = i;
            }

            if (!"".equals(currentText)) {
                runText.appendString(getPortions().getItem(i).getText());
                if (i == startPortionIndex) {
                    if (StringUtils.startsWith(getPortions().getItem(i).getText(), "www.")) {
                        if (!UriScheme.tryParseAt(runText.toString(), 0, uri)) {
                            return;
                        }
                    } else if (!UriScheme.tryParseAt(runText.toString(), 1, uri) && !StringUtils.startsWith(getPortions().getItem(i).getText(), "http")) {
                        return;
                    }
                } else if (!UriScheme.tryParseAt(runText.toString(), 0, uri)) {
                    return;
                }

                if (i == getPortions().getCount()) {
                    return;
                }

                if (firstIndex[0] == -1) {
                    firstIndex[0] = i;
                }

                stopIndex[0] = i;
            }

        }

    }

    @Override
    public final IChartElement getParent() {
        return parentCollection;

    }

    final ParagraphCollection2 getParentCollection() {

        return parentCollection;
    }

    final void setParentCollection(ParagraphCollection2 collection) {
        parentCollection = collection;
        section = null;
        sectionInfo = null;
        notifyChange();
    }

    final DocumentHolder getSection() {

        if (section == null) {

            DocumentHolder[] found = new DocumentHolder[] { section };
            OdpAncestorFinder.findAncestorOfType(DocumentHolder.class, parentCollection, found);
            section = found[0];
        }

        return section;
    }

    final Fill getSectionInfo() {

        if (sectionInfo == null) {

            Fill[] found = new Fill[] { sectionInfo };
            OdpAncestorFinder.findAncestorOfType(Fill.class, parentCollection, found);
            sectionInfo = found[0];
        }

        return sectionInfo;
    }

    final void releaseResources() {
        content.clearTabCache();
        Iterator iterator = getPortions().enumerate();
        try {
            while (iterator.hasNext()) {
                TextPortion p = (TextPortion) iterator.next();
                p.updateStyle();
            }
        } finally {

            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }

        }
    }

    @Override
    public final ISlide getFillFormat() {
        return getSectionInfo() != null ? getSectionInfo().getFillFormat() : null;
    }

    @Override
    public final Presentation getPresentation() {
        return getSection() != null ? getSection().getPresentation() : null;
    }

    private KeyedCollection<BookmarkField, RunPropertiesComparer, StyledPortion> getLinkEvents() {
        if (linkEvents == null) {
            linkEvents = ProviderRegistry.fromContext(getSection()).getFirstCollection();
        }

        return linkEvents;
    }
}
