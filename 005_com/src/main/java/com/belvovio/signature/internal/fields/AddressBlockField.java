/*
 * Evaluates an address-block merge field: when the document's field data provider supplies merge
 * data, the merged text is rendered through MergeFormatProcessor; otherwise a «AddressBlock»
 * placeholder is shown. A static table maps merge keys to display labels and is exposed through
 * getFileInfo, while formatEntry wraps each non-empty value in its label's before and after text.
 * The switch table classifies the five known switches by their index.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.Options;
import com.belvovio.signature.internal.pdf.StringHelper;

public class AddressBlockField extends Field2 implements MergeSource, SwitchProvider
{
    /**
     * Built once at class load and shared by every instance, since getFileInfo returns this same
     * object, so a change to it affects all address-block fields.
     */
    private static Options labelMap;
    
    static {
        (AddressBlockField.labelMap = new Options(false)).add("TITLE0", "Courtesy Title");
        AddressBlockField.labelMap.add("NICK0", "Nickname");
        AddressBlockField.labelMap.add("FIRST0", "First Name");
        AddressBlockField.labelMap.add("MIDDLE0", "Middle Name");
        AddressBlockField.labelMap.add("LAST0", "Last Name");
        AddressBlockField.labelMap.add("SUFFIX0", "Suffix");
        AddressBlockField.labelMap.add("TITLE1", "Spouse Courtesy Title");
        AddressBlockField.labelMap.add("NICK1", "Spouse Nickname");
        AddressBlockField.labelMap.add("FIRST1", "Spouse First Name");
        AddressBlockField.labelMap.add("MIDDLE1", "Spouse Middle Name");
        AddressBlockField.labelMap.add("LAST1", "Spouse Last Name");
        AddressBlockField.labelMap.add("SUFFIX1", "Spouse Suffix");
        AddressBlockField.labelMap.add("COMPANY", "Company");
        AddressBlockField.labelMap.add("STREET1", "Address 1");
        AddressBlockField.labelMap.add("STREET2", "Address 2");
        AddressBlockField.labelMap.add("CITY", "City");
        AddressBlockField.labelMap.add("STATE", "State");
        AddressBlockField.labelMap.add("POSTAL", "Postal Code");
        AddressBlockField.labelMap.add("COUNTRY", "Country or Region");
    }
    
    private static final ElementNameTable knownAttributeNames;
    
    @Override
    final FieldAction findResultObject() throws Exception {
        final FieldEvaluator2 formRender;
        // A null merge result means no merge data exists for this field, so the placeholder is
        // returned and prepareResult is never reached.
        if ((formRender = (FieldEvaluator2)this.getDocument().getFieldDataProvider().getMergeData(this)) == null) {
            return ContentUtils.createPlaceholderResult(this, "«AddressBlock»");
        }
        ContentUtils.prepareResult(this);
        final MergeFormatProcessor rend = new MergeFormatProcessor(this, formRender);
        return new ValueFieldAction(this, rend.renderMerged());
    }
    
    public String getNameAndAddressFormat() {
        return this.getState().getSwitchValue("\\f", false);
    }
    
    @Deprecated
    @Override
    public int getSwitchType(final String switchName) {
        // The code comes from the switch's position in the table: index 0 ("\d") gives 1, indices
        // 1 to 4 ("\c", "\e", "\f", "\l") give 2, and any other result gives 0.
        final int switchIndex = AddressBlockField.knownAttributeNames.indexOf(switchName);
        switch (switchIndex) {
            case 0: {
                return 1;
            }
            case 1:
            case 2:
            case 3:
            case 4: {
                return 2;
            }
            default: {
                return 0;
            }
        }
    }
    
    @Deprecated
    @Override
    public Document2 getContext() {
        return getDocument12().getMainDocument();
    }
    
    @Deprecated
    @Override
    public String formatEntry(final ValueSource context, final LabelInfo label) throws Exception {
        final String entryValue = context.getValue(label.getName());
        // A value that fails the isNotEmpty check yields an empty string, dropping its before and
        // after text as well; with value Paris, before ", " and an empty after, the result is ",
        // Paris".
        if (com.belvovio.signature.internal.pdf.StringHelper2.isNotEmpty(entryValue)) {
            return StringHelper.format("{0}{1}{2}", label.getTextBefore(), entryValue, label.getTextAfter());
        }
        return "";
    }
    
    @Deprecated
    @Override
    public String getMergeFormat() {
        return this.getNameAndAddressFormat();
    }
    
    @Deprecated
    @Override
    public Options getFileInfo() {
        return AddressBlockField.labelMap;
    }
    
    static {
        // The order of this array matters, because getSwitchType maps each position to its code.
        knownAttributeNames = new ElementNameTable(new String[] { "\\d", "\\c", "\\e", "\\f", "\\l" });
    }
}
