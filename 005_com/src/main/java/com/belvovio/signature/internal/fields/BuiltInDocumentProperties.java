/*
 * Keeps a document's built-in properties in an attribute collection and creates them lazily on
 * lookup. Two static tables drive it: nameMap turns display names such as "Number of Pages" into
 * stored names such as "Pages", and typeMap gives each stored name a type code that is used when
 * the property does not yet exist. The typed getters and setters all pass a stored name to
 * getAttribute and call straight into the result, so they depend on that lookup creating the
 * property. trimStringProperties walks the properties already present and cleans those with codes
 * 4, 5 and 6.
 */
package com.belvovio.signature.internal.fields;

import java.util.Date;
import java.util.Iterator;

public class BuiltInDocumentProperties extends AttributeCollection {
    StringTable propertySource;
    /**
     * Display-name table, read only by getAttribute when it resolves which name to look up in the
     * base collection.
     */
    private static com.belvovio.signature.internal.pdf.Options nameMap = new com.belvovio.signature.internal.pdf.Options(false);
    /**
     * Maps stored property names to type codes. trimStringProperties treats code 4 as a String
     * value, 5 as a String[] and 6 as an Object[]. The accessors below read code 1 entries through
     * DateValue and code 3 entries as ints.
     */
    private static com.belvovio.signature.internal.pdf.PropertyTypeMap typeMap = new com.belvovio.signature.internal.pdf.PropertyTypeMap(false);

    static {
        nameMap.add("Last Author", "LastSavedBy");
        nameMap.add("Revision Number", "RevisionNumber");
        nameMap.add("Total Editing Time", "TotalEditingTime");
        nameMap.add("Last Print Date", "LastPrinted");
        nameMap.add("Creation Date", "CreateTime");
        nameMap.add("Last Save Time", "LastSavedTime");
        nameMap.add("Number of Pages", "Pages");
        nameMap.add("Number of Words", "Words");
        nameMap.add("Number of Characters", "Characters");
        nameMap.add("Application Name", "NameOfApplication");
        nameMap.add("Number of Bytes", "Bytes");
        nameMap.add("Number of Lines", "Lines");
        nameMap.add("Number of Paragraphs", "Paragraphs");
        typeMap.add("Title", 4);
        typeMap.add("Subject", 4);
        typeMap.add("Author", 4);
        typeMap.add("Keywords", 4);
        typeMap.add("Comments", 4);
        typeMap.add("Template", 4);
        typeMap.add("LastSavedBy", 4);
        typeMap.add("RevisionNumber", 3);
        typeMap.add("TotalEditingTime", 3);
        typeMap.add("LastPrinted", 1);
        typeMap.add("CreateTime", 1);
        typeMap.add("LastSavedTime", 1);
        typeMap.add("Pages", 3);
        typeMap.add("Words", 3);
        typeMap.add("Characters", 3);
        typeMap.add("Security", 3);
        typeMap.add("NameOfApplication", 4);
        typeMap.add("Category", 4);
        typeMap.add("Bytes", 3);
        typeMap.add("Lines", 3);
        typeMap.add("Paragraphs", 3);
        typeMap.add("HeadingPairs", 6);
        typeMap.add("TitlesOfParts", 5);
        typeMap.add("Manager", 4);
        typeMap.add("Company", 4);
        typeMap.add("LinksUpToDate", 0);
        typeMap.add("CharactersWithSpaces", 3);
        typeMap.add("HyperlinkBase", 4);
        typeMap.add("Version", 3);
        typeMap.add("ContentStatus", 4);
        typeMap.add("ContentType", 4);
        typeMap.add("Thumbnail", 7);
    }

    /**
     * Package-private, so instances are made inside this package, including by createEmpty.
     */
    BuiltInDocumentProperties() {
    }

    @Override
    public DocumentProperty getAttribute(String name) {
        // A null name is rejected through checkNotNull before either table is read.
        com.belvovio.signature.internal.pdf.Adapters.checkNotNull(name, "name");
        // Display names are mapped to their stored property names.
        Object actualName;
        if ((actualName = nameMap.get(name)) == null) {
            actualName = name;
        }
        DocumentProperty attr;
        // The base lookup uses the resolved name. If nothing is found, a property is created only
        // when typeMap holds the name exactly as passed. For example, getAttribute("Pages") on a
        // collection without it reads code 3 and adds "Pages" through addAttribute. When the code
        // read is an unknown type, null is returned.
        if ((attr = super.getAttribute((String) actualName)) == null) {
            int type;
            if (!com.belvovio.signature.internal.pdf.PropertyTypeMap.isUnknownType(type = typeMap.get(name))) {
                attr = this.addAttribute(name, DocumentProperty.ofType(type));
            }
        }
        return attr;
    }

    // region Direct Properties access

    public String getAuthor() {
        // Like every accessor here, this uses a stored name that typeMap lists, so the first call
        // adds the property instead of dereferencing null. A getter can therefore change the
        // collection.
        return this.getAttribute("Author").toString();
    }

    public void setAuthor(String value) {
        this.getAttribute("Author").setString(value);
    }

    public int getBytes() {
        return this.getAttribute("Bytes").toInt();
    }

    public void setBytes(int value) {
        this.getAttribute("Bytes").setInt(value);
    }

    public int getCharacters() {
        return this.getAttribute("Characters").toInt();
    }

    public void setCharacters(int value) {
        this.getAttribute("Characters").setInt(value);
    }

    public int getCharactersWithSpaces() {
        return this.getAttribute("CharactersWithSpaces").toInt();
    }

    public void setCharactersWithSpaces(int value) {
        this.getAttribute("CharactersWithSpaces").setInt(value);
    }

    public String getComments() {
        return this.getAttribute("Comments").toString();
    }

    public void setComments(String value) {
        this.getAttribute("Comments").setString(value);
    }

    public String getCategory() {
        return this.getAttribute("Category").toString();
    }

    public void setCategory(String value) {
        this.getAttribute("Category").setString(value);
    }

    public String getCompany() {
        return this.getAttribute("Company").toString();
    }

    public void setCompany(String value) {
        this.getAttribute("Company").setString(value);
    }

    /**
     * Returns the raw DateValue. getCreatedTime converts it with DateValue.toDate, and the only
     * setter, setCreateTimeValue, is package-private.
     */
    final com.belvovio.signature.internal.pdf.DateValue getCreateTimeValue() {
        return this.getAttribute("CreateTime").getDate();
    }

    public Date getCreatedTime() {
        return com.belvovio.signature.internal.pdf.DateValue.toDate(getCreateTimeValue());
    }

    final void setCreateTimeValue(com.belvovio.signature.internal.pdf.DateValue value) {
        this.getAttribute("CreateTime").setDate(value);
    }

    public String getHyperlinkBase() {
        return this.getAttribute("HyperlinkBase").toString();
    }

    public void setHyperlinkBase(String value) {
        this.getAttribute("HyperlinkBase").setString(value);
    }

    public String getKeywords() {
        return this.getAttribute("Keywords").toString();
    }

    public void setKeywords(String value) {
        this.getAttribute("Keywords").setString(value);
    }

    /**
     * LastPrinted has no Date-returning getter here, so package code works with the DateValue
     * directly.
     */
    final com.belvovio.signature.internal.pdf.DateValue getLastPrintedValue() {
        return this.getAttribute("LastPrinted").getDate();
    }

    final void setLastPrintedValue(com.belvovio.signature.internal.pdf.DateValue value) {
        this.getAttribute("LastPrinted").setDate(value);
    }

    public String getLastSavedBy() {
        return this.getAttribute("LastSavedBy").toString();
    }

    public void setLastSavedBy(String value) {
        this.getAttribute("LastSavedBy").setString(value);
    }

    final com.belvovio.signature.internal.pdf.DateValue getLastSavedTimeValue() {
        return this.getAttribute("LastSavedTime").getDate();
    }

    public Date getLastSavedTime() {
        return com.belvovio.signature.internal.pdf.DateValue.toDate(getLastSavedTimeValue());
    }

    final void setLastSavedTimeValue(com.belvovio.signature.internal.pdf.DateValue value) {
        this.getAttribute("LastSavedTime").setDate(value);
    }

    public int getLines() {
        return this.getAttribute("Lines").toInt();
    }

    public void setLines(int value) {
        this.getAttribute("Lines").setInt(value);
    }

    public String getManager() {
        return this.getAttribute("Manager").toString();
    }

    public void setManager(String value) {
        this.getAttribute("Manager").setString(value);
    }

    public String getNameOfApplication() {
        return this.getAttribute("NameOfApplication").toString();
    }

    public void setNameOfApplication(String value) {
        this.getAttribute("NameOfApplication").setString(value);
    }

    public int getPages() {
        return this.getAttribute("Pages").toInt();
    }

    public void setPages(int value) {
        this.getAttribute("Pages").setInt(value);
    }

    public int getParagraphs() {
        return this.getAttribute("Paragraphs").toInt();
    }

    public void setParagraphs(int value) {
        this.getAttribute("Paragraphs").setInt(value);
    }

    public int getRevisionNumber() {
        return this.getAttribute("RevisionNumber").toInt();
    }

    public void setRevisionNumber(int value) {
        this.getAttribute("RevisionNumber").setInt(value);
    }

    public int getSecurity() {
        return this.getAttribute("Security").toInt();
    }

    public void setSecurity(int value) {
        this.getAttribute("Security").setInt(value);
    }

    public String getSubject() {
        return this.getAttribute("Subject").toString();
    }

    public void setSubject(String value) {
        this.getAttribute("Subject").setString(value);
    }

    public String getTemplate() {
        return this.getAttribute("Template").toString();
    }

    public void setTemplate(String value) {
        this.getAttribute("Template").setString(value);
    }

    /**
     * Thumbnail has only a getter, and its value is read as bytes through toByteArray.
     */
    public byte[] getThumbnail() {
        return this.getAttribute("Thumbnail").toByteArray();
    }

    public String getTitle() {
        return this.getAttribute("Title").toString();
    }

    public void setTitle(String value) {
        this.getAttribute("Title").setString(value);
    }

    public int getTotalEditingTime() {
        return this.getAttribute("TotalEditingTime").toInt();
    }

    public void setTotalEditingTime(int value) {
        this.getAttribute("TotalEditingTime").setInt(value);
    }

    /**
     * ContentType has a setter and no getter in this class.
     */
    public void setContentType(String value) {
        this.getAttribute("ContentType").setString(value);
    }

    public String getContentStatus() {
        return this.getAttribute("ContentStatus").toString();
    }

    public void setContentStatus(String value) {
        this.getAttribute("ContentStatus").setString(value);
    }

    /**
     * Anything outside 1 to Integer.MAX_VALUE - 1 is stored as zero. For example, -5 and
     * Integer.MAX_VALUE both store 0, while 120 stores 120.
     */
    final void setTotalEditingTimeSafe(int value) {
        setTotalEditingTime(value > 0 && value < Integer.MAX_VALUE ? value : 0);
    }

    public int getVersion() {
        return this.getAttribute("Version").toInt();
    }

    public void setVersion(int value) {
        this.getAttribute("Version").setInt(value);
    }

    public int getWords() {
        return this.getAttribute("Words").toInt();
    }

    public void setWords(int value) {
        this.getAttribute("Words").setInt(value);
    }

    public Object[] getHeadingPairs() {
        // The cast needs the stored array to be an Object[] or an array of a reference subtype;
        // any other array type throws ClassCastException.
        return (Object[]) this.getAttribute("HeadingPairs").getArray();
    }

    public void setHeadingPairs(Object[] value) {
        this.getAttribute("HeadingPairs").setArray(value);
    }

    public String[] getTitlesOfParts() {
        // The stored array must really be a String[]. An Object[] holding only strings still fails
        // this cast.
        return (String[]) this.getAttribute("TitlesOfParts").getArray();
    }

    public void setTitlesOfParts(String[] value) {
        this.getAttribute("TitlesOfParts").setArray(value);
    }

    final void trimStringProperties() {
        // Only properties already in the collection are visited, so nothing is created here. Type
        // codes other than 4, 5 and 6 fall through the switch untouched.
        Iterator propertyIter = this.iterator();
        while (propertyIter.hasNext()) {
            DocumentProperty property;
            switch ((property = (DocumentProperty) propertyIter.next()).getType()) {
                case 4: {
                    // Code 4 values are replaced by their StringHelper.trim result through
                    // setString.
                    property.setString(com.belvovio.signature.internal.pdf.StringHelper.trim(property.toString()));
                    break;
                }
                case 5: {
                    // Elements are replaced inside the array that getArray returns, with no
                    // setArray call. An element made only of spaces becomes "", and any other
                    // element keeps its padding.
                    String[] array = (String[]) property.getArray();
                    for (int i = 0; i < array.length; i++) {
                        array[i] = emptyIfBlank(array[i]);
                    }
                    break;
                }
                case 6: {
                    // In mixed arrays only String elements are checked; other objects stay as they
                    // are.
                    Object[] array = (Object[]) property.getArray();
                    for (int i = 0; i < array.length; i++) {
                        if (array[i] instanceof String) {
                            array[i] = emptyIfBlank((String) array[i]);
                        }
                    }
                    break;
                }
            }
        }
    }

    /**
     * Only the space character counts as blank, so a tab is returned unchanged and "   " gives "".
     * An empty string also gives "" because the loop never runs, and a null argument throws
     * NullPointerException at str.length().
     */
    private static String emptyIfBlank(String str) {
        for (int j = 0; j < str.length(); j++) {
            if (str.charAt(j) != ' ') {
                return str;
            }
        }
        return "";
    }

    @Override
    final AttributeCollection createEmpty() {
        return new BuiltInDocumentProperties();
    }
}
