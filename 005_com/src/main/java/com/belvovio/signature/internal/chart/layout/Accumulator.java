/*
 * Represents one run of text together with its character format and an optional field, kept inside
 * a paragraph item collection. The format object is shared through a registry collection. That
 * collection comes lazily from the provider registry of the enclosing document holder. When the
 * registry extracts a registered format, the handler swaps in a fresh copy. The slide context and
 * slide info are found by walking up the ancestors from parentRun and are cached until setRun
 * clears them. getText yields the raw text, or text generated from the field, and passes it
 * through License2.restrictText only when the licence state is limited.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.types.TypeHelper;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.License2;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.ObjectHandler;
import com.belvovio.signature.internal.c.a.s.ms.System.Int32Helper;
import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

public final class Accumulator implements IChartElement, TextFrame {
    /**
     * Starts as an empty string, so a new instance reports no text from hasText and never hands a
     * null raw text to callers.
     */
    private String text = "";
    private ShapeTextFormat field;
    private DocumentHolder slideContext;
    private Accumulator parent;
    private ParagraphItemCollection parentRun;
    private Fill slideInfo;

    /**
     * Replaced by ensureParagraphFormat and updateParagraphFormat whenever it is reference-equal
     * to the registry's no-value marker, and by the extract handler when the registry hands back a
     * value.
     */
    StyledPortion paragraphFormat;

    /**
     * Resolved on first use from whatever slide context getSlideContextInternal finds at that
     * moment; setRun does not reset it.
     */
    private KeyedCollection<BookmarkField, RunPropertiesComparer, StyledPortion> registry;

    public Accumulator() {
        paragraphFormat = new StyledPortion(this);
    }

    public Accumulator(String text) {
        paragraphFormat = new StyledPortion(this);
        setRawText(text);
    }

    /**
     * The registry entry added first carries an extract handler that does nothing. The format is
     * then created fresh and filled by copying values, the text is copied, and a field is copied
     * only when the source has one.
     */
    public Accumulator(Accumulator copySource) {
        this.getRegistry().add(this.paragraphFormat, new ObjectHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.Portion.ExtractFromRegistryEmptyDelegate(Aspose.Slides.IPortionFormat)";
            }

            public void onExtract(BookmarkField format) {
                Accumulator.this.onExtract(format);
            }

            @Override
            public void accept(Object source) {
                onExtract((BookmarkField) source);
            }
        });
        paragraphFormat = new StyledPortion(this);
        paragraphFormat.copyFrom(copySource.paragraphFormat);
        setRawText(copySource.getRawText());
        if (copySource.hasField())
            field = new ShapeTextFormat(this, copySource.field);
    }

    private void onExtract(BookmarkField source) {
    }

    @Override
    public final BookmarkField getParagraphFormat() {
        return ensureParagraphFormat();
    }

    /**
     * If the current format is the registry's no-value marker it is replaced by a new one.
     * Otherwise it is registered with a handler that, on extraction, replaces the field with a new
     * StyledPortion loaded from the extracted value.
     */
    final StyledPortion ensureParagraphFormat() {
        // Captured because inside the anonymous handler "this" refers to the handler, while the
        // new StyledPortion must be owned by this accumulator.
        final Accumulator self = this;
        if (ObjectHelper.referenceEquals(this.paragraphFormat, this.getRegistry().getNoValue())) {
            this.paragraphFormat = new StyledPortion(this);
        } else {
            this.getRegistry().add(this.paragraphFormat, new ObjectHandler() {
                public void onExtract(BookmarkField source) {
                    Accumulator.this.paragraphFormat = new StyledPortion(self);
                    Accumulator.this.paragraphFormat.loadFrom(source);
                }

                @Override
                public void accept(Object o) {
                    onExtract((BookmarkField) o);
                }
            });
        }
        return this.paragraphFormat;
    }

    /**
     * Works like ensureParagraphFormat but never registers anything. A format already held by the
     * registry is re-attached to this accumulator, and any other format is returned untouched.
     */
    final StyledPortion updateParagraphFormat() {
        if (ObjectHelper.referenceEquals(this.paragraphFormat, this.getRegistry().getNoValue())) {
            this.paragraphFormat = new StyledPortion(this);
        } else if (this.getRegistry().contains(this.paragraphFormat)) {
            this.paragraphFormat.attachTo(this);
        }
        return this.paragraphFormat;
    }

    /**
     * Returns a separate CharacterProperties filled through assign from the format's numbering
     * holder rather than handing out the holder itself.
     */
    public final CharacterFormat getRange() {
        EffectiveRunProperties currentProperties = ensureParagraphFormat().getNumberingHolder();
        CharacterProperties result = new CharacterProperties();
        result.assign(currentProperties);
        return result;
    }

    @Override
    public final String getText() {
        PresentationTag hostingTag = null;
        if ((getSlideContextInternal() != null) && (getSlideContextInternal().getPresentation() != null))
            hostingTag = (PresentationTag) ((Presentation2) getSlideContextInternal().getPresentation()).getTag();
        String joinedNames = null;
        int stateFlags = 0;
        String[] out_joinedNames = {joinedNames};
        int[] out_stateFlags = {stateFlags};
        String[][] out_productNames = {null};
        byte[][] out_secretBlob = {null};

        // The state flags come from the blob read from the presentation's tag. The tag stays null
        // when there is no slide context or presentation.
        out_stateFlags[0] = Presentation2.readSecretBlob(hostingTag, out_secretBlob);
        byte[] secretBlob = out_secretBlob[0];

        out_productNames[0] = License2.getProductNames();
        // The product names are replaced by the lines of the decoded blob only for state KIND_ONE
        // with a non-empty blob. Any of the CR/LF combinations counts as a separator.
        if ((out_stateFlags[0] == StateFlags.KIND_ONE) && (secretBlob != null) && (secretBlob.length > 0)) {
            out_productNames[0] = StringUtils.splitLimited
                    (Presentation2.decodeString(secretBlob), new String[]{"\r\n", "\n", "\r", "\n\r"}, 0);
        }

        // Limited means all three conditions hold: the library is not licensed, the state is not
        // KIND_TWO, and the metered billing mode is not 1.
        boolean limited = License2.isNotLicensed() && (out_stateFlags[0] != StateFlags.KIND_TWO)
                && (MeteredBillingChecker.getBillingMode() != 1);
        out_joinedNames[0] = StringUtils.join(" ", out_productNames[0]);
        // The text is returned unchanged unless the state is limited and not KIND_ONE.
        boolean plainText = !limited || (out_stateFlags[0] == StateFlags.KIND_ONE);

        joinedNames = out_joinedNames[0];
        stateFlags = out_stateFlags[0];

        if (plainText) {
            return getFieldText();
        }
        return License2.restrictText(getFieldText());
    }

    @Override
    public final void setText(String value) {
        this.setTextInternal(value);
    }

    final boolean hasField() {
        return this.field != null;
    }

    @Override
    public final TextFontEffect getField() {
        return this.field;
    }

    /**
     * Casts the value to HeaderFooterType, so any other StringHolder implementation raises
     * ClassCastException.
     */
    @Override
    public final void setField(StringHolder value) {
        this.field = new ShapeTextFormat(this, (HeaderFooterType) value);
    }

    @Override
    public final void addField(String value) {
        this.field = new ShapeTextFormat(this, new HeaderFooterType(value));
    }

    @Override
    public final void removeField() {
        this.field = null;
    }

    /**
     * Copies the format and the field but not the text. A source without a field leaves this
     * accumulator's field as it was.
     */
    final void copyFrom(Accumulator source) {
        ensureParagraphFormat().copyFrom(source.ensureParagraphFormat());
        if (source.hasField()) {
            this.field = new ShapeTextFormat(this, source.field);
        }
    }

    /**
     * Builds an empty run whose format values are copied from the given StyledPortion; the
     * registry entry again uses the do-nothing extract handler.
     */
    Accumulator(StyledPortion copySource) {
        this.getRegistry().add(this.paragraphFormat, new ObjectHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.Portion.ExtractFromRegistryEmptyDelegate(Aspose.Slides.IPortionFormat)";
            }

            public void onExtract(BookmarkField format) {
                Accumulator.this.onExtract(format);
            }

            @Override
            public void accept(Object source) {
                onExtract((BookmarkField) source);
            }
        });
        paragraphFormat = new StyledPortion(this);
        this.setRawText(StringUtils.Empty);
        paragraphFormat.copyFrom(copySource);
    }

    /**
     * With a field, and a slide that is a PresentationSlide or SlideContext3, the text is
     * regenerated by getSlideText using that slide's number, which also overwrites the stored raw
     * text. Any other case returns the raw text unchanged.
     */
    final String getFieldText() {
        if (this.hasField()) {
            if (TypeHelper.<PresentationSlide>isInstance(getSlideInfoInternal().getSlide(), PresentationSlide.class)) {
                return this.getSlideText((Presentation2) this.getSlideContextInternal().getPresentation(), true,
                        ((PresentationSlide) getSlideInfoInternal().getSlide()).getSlideNumber());
            } else if (TypeHelper.<SlideContext3>isInstance(getSlideInfoInternal().getSlide(), SlideContext3.class)) {
                return this.getSlideText((Presentation2) this.getSlideContextInternal().getPresentation(), true,
                        ((SlideContext3) getSlideInfoInternal().getSlide()).getSlideContext().getSlideNumber());
            }
        }
        return this.getRawText();
    }

    /**
     * Rejects any value that contains a paragraph line-break character. A change is reported only
     * when the stored text actually differs from before, compared null-safely, so setting "abc"
     * twice notifies only once.
     */
    final void setTextInternal(String value) {
        if (StringUtils.indexOfAny(value, ParagraphCollection2.lineBreakChars) != -1) {
            throw new DocumentRuntimeException("Can't assign string which contains paragraph break character");
        }

        String prev = this.getRawText();

        setRawText(value);

        if (!StringUtils.equalsNullSafe(this.getRawText(), prev)) {
            this.refreshField();
        }
    }

    /**
     * True whenever a field is present, even with empty text. Without a field, null or "" gives
     * false.
     */
    final boolean hasText() {
        return (this.field != null) || ((this.getRawText() != null) && !StringUtils.equalsNullSafe(this.getRawText(),
                StringUtils.Empty));
    }

    final Accumulator getParentPortion() {
        return this.parent;
    }

    final void setParentPortion(Accumulator value) {
        this.parent = value;
    }

    /**
     * A "slidenum" field stores the number as a string (slide 3 gives "3"), or "" when not
     * visible. Date-time field types store the formatted date in the format's language, or "" when
     * not visible. Other fields, or a null presentation, leave the raw text as it is.
     */
    final String getSlideText(Presentation2 presentation, boolean slideNumberVisible, int slideNumber) {
        if (this.hasField()) {
            TextFontEffect field = this.getField();
            if (presentation != null) {
                if ("slidenum".equals(field.getTextEffectFont().getInternalString())) {
                    this.setRawText(slideNumberVisible ? Int32Helper.intToString(slideNumber) : StringUtils.Empty);
                } else if (HeaderFooterType.getDatetimeItems().containsItem((HeaderFooterType) field.getTextEffectFont())) {
                    if (slideNumberVisible) {
                        this.setRawText(TextMetrics.formatDateTime(field.getTextEffectFont().getInternalString(),
                                this.getParagraphFormat() != null ? this.getParagraphFormat().getLanguageId() : null));
                    } else {
                        this.setRawText(StringUtils.Empty);
                    }
                }
            }
        }
        return this.getRawText();
    }

    /**
     * Notifies the parent body so it can react to the change; does nothing while the run is
     * detached.
     */
    final void refreshField() {
        if (this.parentRun != null) {
            this.parentRun.getParentBody().notifyChange();
        }
    }

    @Override
    public final ISlide getSlide() {
        return (this.getSlideInfoInternal() != null) ? this.getSlideInfoInternal().getSlide() : null;
    }

    @Override
    public final Presentation getPresentation() {
        return (this.getSlideInfoInternal() != null) ? this.getSlideInfoInternal().getPresentation() : null;
    }

    @Override
    public final IChartElement getOwner() {
        return this.parentRun;
    }

    /**
     * Clears both cached ancestors so they are searched again under the new parent.
     */
    final void setRun(ParagraphItemCollection value) {
        this.parentRun = value;
        this.slideContext = null;
        this.slideInfo = null;
    }

    /**
     * Searches once and caches the result. A failed search leaves the field null, so the search is
     * repeated on every later call. The one-slot array carries the current value in and the found
     * ancestor out.
     */
    final DocumentHolder getSlideContextInternal() {
        if (this.slideContext == null) {
            DocumentHolder[] arg = new DocumentHolder[1];
            arg[0] = this.slideContext;
            OdpAncestorFinder.findAncestorOfType(DocumentHolder.class, this.parentRun, arg);
            this.slideContext = arg[0];
        }
        return this.slideContext;
    }

    /**
     * Uses the same lazy, cached ancestor search as getSlideContextInternal, but looks for a Fill.
     */
    final Fill getSlideInfoInternal() {
        if (this.slideInfo == null) {
            Fill[] arg = new Fill[1];
            arg[0] = this.slideInfo;
            OdpAncestorFinder.findAncestorOfType(Fill.class, this.parentRun, arg);
            this.slideInfo = arg[0];
        }
        return this.slideInfo;
    }

    final ShapeRun getPortionProperties() {
        return (this.parentRun != null) ? this.parentRun.getParentBody() : null;
    }

    /**
     * Clears the cached numbering only when the format is not in the registry;
     * ensureParagraphFormat may register it along the way.
     */
    final void updateStyle() {
        if (!this.getRegistry().contains(this.paragraphFormat)) {
            ensureParagraphFormat().clearCachedNumbering();
        }
    }

    private String getRawText() {
        return this.text;
    }

    private void setRawText(String value) {
        this.text = value;
    }

    private KeyedCollection<BookmarkField, RunPropertiesComparer, StyledPortion> getRegistry() {
        if (this.registry == null) {
            this.registry = ProviderRegistry.fromContext(this.getSlideContextInternal()).getFirstCollection();
        }
        return this.registry;
    }
}
