/*
 * Parses the field code's first argument into an optional prefix and a merge field name, and
 * classifies the field as a text value, an image or a region start or end tag. At render time it
 * asks the MailMergeRegion that holds the field for its value. Outside a region, while merging is
 * allowed, it shows the name in guillemets; inside a region it formats text values with the \b and
 * \f texts or builds an image action. Fields made by createFor skip parsing and take their name
 * from a candidate.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.fields.util.CharsetConstant;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.BidiFlags;
import com.belvovio.signature.internal.pdf.ByteSource;
import com.belvovio.signature.internal.pdf.DateTimeValue;
import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.ImageDecoder;
import com.belvovio.signature.internal.pdf.ImageLoader;
import com.belvovio.signature.internal.pdf.PageSource;
import com.belvovio.signature.internal.pdf.RegexMatch;
import com.belvovio.signature.internal.pdf.RegexReplacer;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Iterator;

public class MergeField3 extends Field2 implements SwitchResolver {
    /**
     * Set from parseFieldCode: the part before the first separator when it matched a region tag or
     * the image pattern, otherwise empty.
     */
    private String prefix;
    private String mergeFieldName;
    /**
     * True for fields built by createFor; rebuildState then keeps the candidate's name instead of
     * reparsing the code.
     */
    private boolean isClone;
    // 0 and 2: text value, 1: image, 3: region start tag, 4: region end tag
    private int displayMode;
    /**
     * Parsed from an image prefix such as image(10pt;20%); null when absent, in which case
     * getImageWidth and getImageHeight return a default.
     */
    private ImageDimension imageWidth;
    private ImageDimension imageHeight;
    /**
     * Group 3 is the whole width;height part, groups 4 and 5 the width number and unit, groups 6
     * and 7 the height number and unit; for image(10pt;20%) they are 10, pt, 20 and %, while a
     * bare image leaves them empty.
     */
    private static RegexReplacer imagePattern = new RegexReplacer(
            "\\Aimage(\\s*\\(\\s*(((.+?)\\s*(pt|%|)\\s*;\\s*(.+?)\\s*(pt|%|))|.*?)\\s*\\)\\s*)??\\z", 66);
    /**
     * indexOfAny takes whichever separator comes first, so in a_b:c the prefix is a.
     */
    private static char[] separators = new char[]{':', '_'};
    /**
     * Index order drives getSwitchType: \m and \v first, then \b and \f.
     */
    private static final ElementNameTable switchTable = new ElementNameTable("\\m", "\\v", "\\b", "\\f");

    MergeField3() {
        this(false);
    }

    private MergeField3(boolean clone) {
        this.isClone = clone;
    }

    /**
     * The clone flag is set before initialize, so rebuildState does not overwrite the name
     * assigned from the candidate.
     */
    static MergeField3 createFor(MergeFieldCandidate candidate) throws Exception {
        MergeField3 field = new MergeField3(true);
        field.initialize(candidate.getStateNode(), candidate.getResultNode(), candidate.getSeparatorNode());
        field.mergeFieldName = candidate.getMergeFieldName();
        // This number type gets display mode 2, which skips the \b and \f wrapping of the value;
        // endUpdate checks the same type.
        if (field.getNumberType() == 6302) {
            field.displayMode = 2;
        }

        return field;
    }

    /**
     * Returns the candidate only when the field casts to MergeFieldCandidate and reports it can
     * work as a merge field; otherwise null.
     */
    static MergeFieldCandidate findMergeField(Field2 field) throws Exception {
        MergeFieldCandidate candidate = Adapters.castOrNull(field, MergeFieldCandidate.class);
        return candidate != null && candidate.canWorkAsMergeField() ? candidate : null;
    }

    @Override
    final void initialize(BinaryDataNode state, FieldResultNode result, SeparatorNode separator) {
        // Parsing runs only after the base class has taken the new state, result and separator
        // nodes.
        super.initialize(state, result, separator);
        this.rebuildState();
    }

    @Override
    final void rebuildState() {
        super.rebuildState();
        if (!this.isClone) {
            FieldDescriptor fieldDescriptor;
            // parseFieldCode returns null when the code has no first argument; the parsed fields
            // then keep their previous values.
            if (null != (fieldDescriptor = parseFieldCode(this.getState(), this.getDocument12().getMainDocument().getMailMerge()))) {
                this.prefix = fieldDescriptor.getPrefix();
                this.mergeFieldName = fieldDescriptor.getFieldName();
                this.displayMode = fieldDescriptor.getIndex();
                this.imageWidth = fieldDescriptor.getStartNode();
                this.imageHeight = fieldDescriptor.getEndNode();
            }

        }
    }

    // Splits "prefix:name" field names and recognises region tags and image fields.
    private static FieldDescriptor parseFieldCode(FieldCode code, MailMergeOptions mailMerge) {
        String fieldName;
        if ((fieldName = code.getNameAt(0)) == null) {
            return null;
        } else {
            // Defaults give prefix "", the whole name, mode 0 and no image sizes, which is the
            // result when no separator is present.
            FieldDescriptor fieldDescriptor;
            (fieldDescriptor = new FieldDescriptor()).setPrefix("");
            fieldDescriptor.setFieldName(fieldName);
            fieldDescriptor.setIndex(0);
            fieldDescriptor.setStartNode(null);
            fieldDescriptor.setEndNode(null);
            int pos = StringHelper.indexOfAny(fieldName, separators);
            if (pos == -1) {
                return fieldDescriptor;
            } else {
                String prefix;
                RegexMatch match;
                ImageDimension width;
                ImageDimension height;
                // Region tags are compared against the document's mail merge options, start tag
                // first.
                if (StringHelper2.areEqual(prefix = fieldName.substring(0, pos), mailMerge.getRegionStartTag())) {
                    fieldDescriptor.setIndex(3);
                } else if (StringHelper2.areEqual(prefix, mailMerge.getRegionEndTag())) {
                    fieldDescriptor.setIndex(4);
                } else if ((match = imagePattern.match(prefix)).isSuccess()) {
                    // Sizes are kept only when the width;height part is present and both halves
                    // parse; image or image() still yields mode 1 with no sizes.
                    if (StringHelper2.isNotNullOrEmpty(match.getGroups().get(3).getValue())
                            && null != (width = ImageDimension.parse(match.getGroups().get(4).getValue(), match.getGroups().get(5).getValue()))
                            && null != (height = ImageDimension.parse(match.getGroups().get(6).getValue(), match.getGroups().get(7).getValue()))) {
                        fieldDescriptor.setStartNode(width);
                        fieldDescriptor.setEndNode(height);
                    }

                    fieldDescriptor.setIndex(1);
                } else {
                    // Unknown prefix: the name is kept whole
                    return fieldDescriptor;
                }

                // For image:Photo this leaves prefix image and name Photo.
                fieldDescriptor.setPrefix(prefix);
                fieldDescriptor.setFieldName(fieldName.substring(pos + 1));
                return fieldDescriptor;
            }
        }
    }

    @Override
    public int getType() {
        return 59;
    }

    @Override
    final FieldAction findResultObject() throws Exception {
        // The placeholder keeps the full first argument with its prefix, e.g. \b "Dear " and name
        // First give Dear «First».
        MailMergeRegion region;
        if ((region = this.findFieldSource()) == null && this.getDocument12().getMainDocument().getMailMerge().isMergeAllowed()) {
            String resultName = StringHelper.format("{0}«{1}»{2}", new Object[]{this.getTextBefore(), this.getState().getNameAt(0), this.getTextAfter()});
            return new ValueFieldAction(this, resultName, false);
        } else {
            // Also reached with no region when merging is not allowed; modes 0 to 2 then render
            // empty.
            switch (this.displayMode) {
                case 0:
                case 1:
                case 2:
                    MailMergeOptions options = this.getDocument12().getMainDocument().getMailMerge();
                    if (region == null) {
                        return this.renderEmpty(options);
                    } else if (region.isTableRegionNode()) {
                        return null;
                    } else if (this.displayMode == 1) {
                        return this.buildImage(region, options);
                    } else {
                        // processMergeField fills the holder with a TextMergeFieldValue and
                        // reports whether the field was filled.
                        CharsetConstant holder = new CharsetConstant<>(null);
                        boolean filled = region.processMergeField(this, holder);
                        TextMergeFieldValue state = (TextMergeFieldValue) holder.get();
                        Object fieldValue = state.getFieldValue();
                        // Processing may remove this field from the document; a removed field gets
                        // no result.
                        if (this.isRemoved()) {
                            return null;
                        }

                        boolean hasValue = false;
                        String fieldValueStr;
                        // A text set on the value is used as it stands, without \b or \f, and
                        // hasValue stays false.
                        if (state.getText() != null) {
                            fieldValueStr = state.getText();
                        } else {
                            if (!filled) {
                                return this.renderEmpty(options);
                            }

                            // Values other than null and database null are converted by type:
                            // integral and floating types to NumberValue, dates to DateValue, byte
                            // arrays to a string.
                            if (fieldValue != null && !Adapters.isDbNull(fieldValue)) {
                                hasValue = true;
                                ValueNode displayValue;
                                if (fieldValue instanceof Byte) {
                                    displayValue = new NumberValue(((Byte) fieldValue).byteValue());
                                } else if (fieldValue instanceof Short) {
                                    displayValue = new NumberValue(((Short) fieldValue).shortValue());
                                } else if (fieldValue instanceof Integer) {
                                    displayValue = new NumberValue(((Integer) fieldValue).intValue());
                                } else if (fieldValue instanceof Long) {
                                    displayValue = new NumberValue(((Long) fieldValue).longValue());
                                } else if (fieldValue instanceof Float) {
                                    displayValue = new NumberValue(((Float) fieldValue).floatValue());
                                } else if (fieldValue instanceof Double) {
                                    displayValue = new NumberValue((Double) fieldValue);
                                } else if (fieldValue instanceof DateTimeValue) {
                                    displayValue = new DateValue((DateTimeValue) fieldValue);
                                } else if (fieldValue instanceof Date) {
                                    displayValue = new DateValue(DateTimeValue.fromDate((Date) fieldValue));
                                } else if (fieldValue instanceof BigDecimal) {
                                    displayValue = new NumberValue(((BigDecimal) fieldValue).doubleValue());
                                } else if (fieldValue instanceof byte[]) {
                                    // new String(byte[]) decodes with the platform default
                                    // charset.
                                    displayValue = new StringValue(new String((byte[]) fieldValue));
                                } else {
                                    String s = fieldValue.toString();
                                    // With the trim option the text goes through StringHelper.trim
                                    // with space and tab as the characters.
                                    if (this.getDocument12().getMainDocument().getMailMerge().getTrimWhitespaces()) {
                                        s = StringHelper.trim(s, new char[]{' ', '\t'});
                                    }
                                    displayValue = new StringValue(s);
                                }

                                // Wrapping applies only to a non-empty value outside mode 2: value
                                // Bob with \b "Dear " and \f "," gives Dear Bob,.
                                if (StringHelper2.isNotNullOrEmpty(fieldValueStr = displayValue.getValueString())
                                        && this.displayMode != 2) {
                                    fieldValueStr = StringHelper.format("{0}{1}{2}", new Object[]{this.getTextBefore(), fieldValueStr, this.getTextAfter()});
                                }
                            } else {
                                // Null and database null show as an empty string with hasValue
                                // false.
                                fieldValueStr = "";
                            }
                        }

                        // finishField runs with the options before the value is returned.
                        ShapeUtils.finishField(this, options);
                        return new ValueFieldAction(this, fieldValueStr, hasValue);
                    }
                case 3:
                case 4:
                    // Region start and end tags produce no result of their own.
                    return null;
                default:
                    // No other display mode is expected.
                    throw new IllegalStateException();
            }
        }
    }

    @Override
    final void endUpdate() throws Exception {
        // The barcode text is inserted before the base update for the same number type that
        // createFor maps to mode 2.
        if (this.getNumberType() == 6302) {
            BarcodeFields.insertBarcodeText(this);
        }
        super.endUpdate();
    }

    private MailMergeRegion findFieldSource() {
        // The mail merge state finds the region by this field; null means the field is outside any
        // region.
        return (MailMergeRegion) this.getDocument().getMailMergeState().findRegion(this);
    }

    private FieldAction buildImage(MailMergeRegion region, MailMergeOptions options) throws Exception {
        // tryFillImageField puts an ImageShape in the holder and reports whether the field was
        // filled.
        CharsetConstant holder = new CharsetConstant<>(null);
        boolean filled = region.tryFillImageField(this, holder);
        ImageShape imageShape = (ImageShape) holder.get();
        Object fieldValue = imageShape.getFieldValue();
        if (this.isRemoved())
            return null;

        // Sources are tried in order: file name, internal source, image object decoded into a new
        // ByteSource, then the raw field value.
        PageSource imageSource = null;
        if (StringHelper2.isNotNullOrEmpty(imageShape.getImageFileName())) {
            imageSource = ImageLoader.fromFile(imageShape.getImageFileName());
        } else if (imageShape.getImageSourceInternal() != null) {
            imageSource = imageShape.getImageSourceInternal();
        } else if (imageShape.getImage() != null) {
            imageSource = new ByteSource();
            ImageDecoder.decode(imageShape.getImage(), imageSource);
        } else {
            if (!filled) {
                return renderEmpty(options);
            }

            // For a null or database-null value the source stays null and a DrawImageAction is
            // still built.
            if (fieldValue != null && !Adapters.isDbNull(fieldValue)) {
                try {
                    if (fieldValue instanceof byte[]) {
                        imageSource = new ByteSource((byte[]) fieldValue);
                    } else {
                        // This exception is caught below like any other and rethrown inside the
                        // cannot-load message.
                        if (!(fieldValue instanceof String)) {
                            throw new IllegalStateException(StringHelper.format("The data field {0} is expected to be byte[] or string, but it was {1}.", new Object[]{imageShape.getDocumentFieldName(), fieldValue.getClass()}));
                        }

                        String fieldValueStr;
                        // An empty string renders the field empty instead of loading a file.
                        if (!StringHelper2.isNotNullOrEmpty(fieldValueStr = (String) fieldValue)) {
                            return renderEmpty(options);
                        }

                        // Any other string is loaded as an image file path.
                        imageSource = ImageLoader.fromFile(fieldValueStr);
                    }
                } catch (Exception e) {
                    throw new IllegalStateException(StringHelper.format("Cannot load image from field \'{0}\'. The field contains data in unsupported format. {1}", new Object[]{imageShape.getDocumentFieldName(), e.getMessage()}));
                }
            }
        }

        ShapeUtils.finishField(this, options);
        return new DrawImageAction(this, imageSource, imageShape.getLeftEdge(), imageShape.getRightEdge());
    }

    private FieldAction renderEmpty(MailMergeOptions options) {
        // The field is cleared only when formatting is kept; the result is always null.
        if (options.isKeepFormatting()) {
            ShapeUtils.clearField(this, options);
        }

        return null;
    }

    @Override
    final BidiFlags getBidiFlags() {
        // Outside a region, or when any argument is a formatting switch, the base flags are
        // returned unchanged.
        BidiFlags bidiFlags = super.getBidiFlags();
        MailMergeRegion region;
        if ((region = this.findFieldSource()) == null) {
            return bidiFlags;
        } else {
            Iterator iterator = this.getState().getArguments().iterator();

            while (iterator.hasNext()) {
                FieldResultEntry value = (FieldResultEntry) iterator.next();
                if (NodeTypes.isFormattingSwitch(value.getName())) {
                    return bidiFlags;
                }
            }

            // Otherwise the base flags are combined with the region in a FallbackResolver.
            return new FallbackResolver(region, bidiFlags);
        }
    }

    @Override
    @Deprecated
    public int getSwitchType(String switchName) {
        // \m and \v map to 1, \b and \f, whose texts getTextBefore and getTextAfter read, map to
        // 2, other names to 0.
        switch (switchTable.indexOf(switchName)) {
            case 0:
            case 1:
                return 1;
            case 2:
            case 3:
                return 2;
            default:
                return 0;
        }
    }

    final ImageDimension getImageWidth() {
        return sizeOrDefault(this.imageWidth);
    }

    final ImageDimension getImageHeight() {
        return sizeOrDefault(this.imageHeight);
    }

    /**
     * A missing size becomes a new default ImageDimension; a stored one is handed out through
     * copy().
     */
    private static ImageDimension sizeOrDefault(ImageDimension rawValue) {
        return rawValue == null ? new ImageDimension() : rawValue.copy();
    }

    final boolean isRegionStart() {
        return displayMode == 3;
    }

    final boolean isRegionEnd() {
        return displayMode == 4;
    }

    /**
     * The name after a recognised prefix, the whole name for an unknown prefix, or the candidate's
     * name for fields made by createFor.
     */
    public String getFieldNameNoPrefix() {
        return this.mergeFieldName;
    }

    public String getTextBefore() {
        return this.getState().getSwitchText("\\b");
    }

    public String getTextAfter() {
        return this.getState().getSwitchText("\\f");
    }
}
