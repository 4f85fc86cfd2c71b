/*
 * Base for signing settings: a target page defaulting to 1, an appearance, an extension list and a
 * PagesSetup, plus an optional signature target, config, border settings and a validated flag.
 * Subclasses implement validate and release, and setSignatureTarget calls release right after
 * storing the new target. The remaining methods are helpers for subclasses: converting millimetres
 * to points, choosing between a current and an expected value, picking one of two values, and
 * turning missing page positions into an empty collection.
 */
package com.belvovio.signature.options;

import com.belvovio.signature.config.SignatureConfig;
import com.belvovio.signature.domain.BorderSettings;
import com.belvovio.signature.domain.extensions.SignatureExtension;
import com.belvovio.signature.exception.ErrorRaiser;
import com.belvovio.signature.internal.c.a.ms.convert.ObjectHelper;
import com.belvovio.signature.internal.c.a.ms.convert.Strings;
import com.belvovio.signature.internal.core.platform.ms.system.collections.generic.ArrayList2;
import com.belvovio.signature.internal.core.platform.ms.system.collections.generic.CollectionWrapper;
import com.belvovio.signature.internal.core.platform.ms.system.drawing.SignatureTarget;
import com.belvovio.signature.internal.core.platform.ms.lang.TypeConverter;
import com.belvovio.signature.options.appearances.SignatureAppearance;
import com.belvovio.signature.utils.common.Public;

import java.util.List;

/**
 * Base class for all sign options implementations.
 */
public abstract class SignOptions {
    private int documentPageNumber;
    private SignatureAppearance appearance;
    private ArrayList2<SignatureExtension> extensions;
    private PagesSetup pagesSetup;

    /**
     * Gets a page number in the given document.
     *
     * @return The page number in the given document.
     */
    @Public
    public int getDocumentPageNumber() {
        return this.documentPageNumber;
    }

    /**
     * Sets a page number in the given document.
     *
     * @param value The page number in the given document.
     */
    @Public
    public void setDocumentPageNumber(final int value) {
        this.documentPageNumber = value;
    }

    /**
     * Gets the appearance of signature.
     *
     * @return The appearance of signature.
     */
    @Public
    public SignatureAppearance getAppearance() {
        return this.appearance;
    }

    /**
     * Sets the appearance of signature.
     *
     * @param value The appearance of signature.
     */
    @Public
    public void setAppearance(final SignatureAppearance value) {
        this.appearance = value;
    }

    /**
     * Gets a collection of extensions.
     */
    @Public
    public List<SignatureExtension> getExtensions() {
        return ArrayList2.toJavaList(this.getExtensionList());
    }

    public ArrayList2<SignatureExtension> getExtensionList(){
        return extensions;
    }

    private void setExtensions(ArrayList2<SignatureExtension> value) {
        this.extensions = value;
    }

    /**
     * Gets a value defining which pages to process.
     */
    @Public
    public PagesSetup getPagesSetup() {
        return this.pagesSetup;
    }

    /**
     * Sets a value defining which pages to process.
     *
     * @param value PageSetup.
     */
    @Public
    public void setPagesSetup(final PagesSetup value) {
        this.pagesSetup = value;
    }

    private SignatureTarget signatureTarget = null;

    public SignatureTarget getSignatureTarget(){

        return this.signatureTarget;
    }
    public void setSignatureTarget(SignatureTarget target){
        this.signatureTarget = target;
        // release runs after the assignment, so a subclass's release already sees the new target.
        release();
    }
    private SignatureConfig signatureConfig;
    public SignatureConfig getSignatureConfig(){
        return this.signatureConfig;
    }
    public void setSignatureConfig(SignatureConfig value){
        this.signatureConfig = value;
    }

    public abstract void release();

    public void throwError(String resourceString, String... args) {

        // The arguments are passed to ErrorRaiser together with the resource key.
        ErrorRaiser.raise(resourceString, args);
    }
    public abstract void validate();

    /**
     * The base version reports no positions; subclasses override it to supply positions for a
     * page.
     */
    public ArrayList2<Integer> getPagePositions(int pageNumber)
    {
        return null;
    }

    public CollectionWrapper<Integer> getPagePositionsOrEmpty(int pageNumber)
    {
        CollectionWrapper<Integer> nullableInts = new CollectionWrapper<Integer>();
        ArrayList2<Integer> pagePositions = getPagePositions(pageNumber);
        // Example: a null or empty position list leaves the empty wrapper created above, while a
        // list [10, 20] is wrapped as is.
        if (pagePositions != null && pagePositions.size() > 0)
        {
            nullableInts = new CollectionWrapper<Integer>(pagePositions);
        }
        return nullableInts;
    }


    private BorderSettings extraOptions = null;

    public BorderSettings getExtraOptions(){

        return this.extraOptions;
    }

    public void setExtraOptions(BorderSettings value){

        this.extraOptions = value;
    }

    public BorderSettings getOrCreateExtraOptions(){

        // Created on the first request and then reused, so later calls return the same object.
        if (this.extraOptions == null){

            this.extraOptions = new BorderSettings();
        }
        return this.extraOptions;
    }

    @Public
    public SignOptions() {
        this.setDocumentPageNumber(1);
        this.setAppearance(null);
        this.setPagesSetup(new PagesSetup());
        // Every new options object starts unvalidated, with an empty extension list and no
        // appearance.
        this.setValidated(false);
        this.setExtensions(new ArrayList2<SignatureExtension>());
    }


    public double getPointsPerMillimeter(){
        // 72 points per inch divided by 25.4 millimetres per inch is about 2.8346; the literal
        // holds that ratio rounded to single precision.
        return 2.8346457481384277d;
    }

    <T> boolean isReferenceOrNull(T value){
        // True when the value is null or when TypeConverter reports its type as not a value type;
        // false only for a non-null value of a value type.
        boolean result = value != null && !TypeConverter.getType(value.getClass()).isValueType();
        if (!result){

            result = value == null;
        }
        return result;
    }
    public <T> T chooseChangedValue(T currentValue, T expectedValue, T defaultValue){

        T result = currentValue;
        // The current value is kept when the expected value is null or of a reference type. For a
        // value-type expected value with current 5 and default 0, expected 0 keeps 5 while
        // expected 7 returns 7.
        if (!isReferenceOrNull(expectedValue)){

            if (!ObjectHelper.equals(TypeConverter.boxing(expectedValue), TypeConverter.boxing(defaultValue))){
                result = expectedValue;
            }
        }
        return result;
    }
    public <T> T selectValue(boolean condition, T valueForFalse, T valueForTrue){

        // The false-branch value comes first: selectValue(true, a, b) returns b.
        return condition ? valueForTrue : valueForFalse;
    }

    private boolean validated;

    public boolean isValidated(){

        return this.validated;
    }

    public void setValidated(boolean value){

        this.validated = value;
    }

    @Override
    @Public
    public String toString() {
        // Uses the same format as SearchOptions: page 3 gives Page-3.
        return Strings.format("Page-{0}", TypeConverter.boxing(this.getDocumentPageNumber()));
    }

}
