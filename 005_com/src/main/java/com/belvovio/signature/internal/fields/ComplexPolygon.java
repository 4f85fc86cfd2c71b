/*
 * Models a content-control node in a document tree. Its type-specific properties object
 * (contentType) decides which typed accessors may be used, and its level limits which children it
 * accepts. The public constructor checks the type and level pair, creates the matching properties,
 * looks up a default building block for placeholder text, applies the placeholder and then takes
 * an id from the document's text cache. cloneNode gives each copy its own properties, content
 * lists and XPath binding, plus an id unique in the copy's owner. The placeholder name and
 * building block are kept in step through the owner's composite index.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.pdf.DateValue;
import com.belvovio.signature.internal.pdf.StringHelper2;

public class ComplexPolygon extends CompositeNode<Node3> implements ListLinkable, IMarkupNode {
    private String placeholderName;
    private int level;
    private SdtProperties contentType;
    private CustomXmlMapping xPathBinding;
    private int tabOrder;
    private boolean tabOrderSet;
    /**
     * -1 means no id has been assigned yet; ensureId and cloneNode test for it.
     */
    private int id = -1;
    private String title = "";
    private boolean showingPlaceholderText;
    private boolean marked;
    private int tabIndex;
    private String tag = "";
    private boolean temporary;
    /**
     * Items behind getContentRanges and the deprecated first/last item accessors.
     */
    private RunProperties2 contentNodes;
    private RunProperties2 siblingNodes;
    private BuildingBlock buildingBlock;
    private boolean lockContentControl;
    private boolean lockContents;
    private CharacterFormat contentRanges;
    private Brush2 color;
    /**
     * The text, number and color fields below are only stored and returned here; nothing in this
     * class reads them.
     */
    private String firstText;
    private String secondText;
    private String thirdText;
    private int firstNumber;
    private int secondNumber;

    public ComplexPolygon(DrawingDocument doc, int type, int level) throws Exception {
        this(doc, level);

        boolean ok;
        // Accepted types are 4 to 7 and 9 to 13. For example, type 8 or type 14 throws before any
        // level check.
        switch (type) {
            case 4:
            case 5:
            case 6:
            case 7:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
                ok = true;
                break;
            default:
                ok = false;
                break;
        }
        if (!ok) {
            throw new IllegalArgumentException("Creation of such SdtType is not allowed.");
        }

        boolean validLevel;
        // Levels 1, 2 and 4 allow every accepted type, while level 3 allows only type 11. So type
        // 12 at level 3 throws, and a level outside 1 to 4 throws whatever the type.
        switch (level) {
            case 1:
            case 2:
            case 4:
                validLevel = true;
                break;
            case 3:
                validLevel = type == 11;
                break;
            default:
                throw new IllegalArgumentException("Parameter name: level");
        }
        if (!validLevel) {
            throw new IllegalArgumentException("Can not create such SdtType at this level.");
        }

        SdtProperties props;
        switch (type) {
            case 4:
                props = new TypeFourNode();
                break;
            case 5:
                props = new ComboBoxSdtProperties();
                break;
            case 6:
                props = new DateSdtProperties();
                break;
            case 7:
                props = new ScalarSegment();
                break;
            case 9:
                props = new TypeNineNode();
                break;
            case 10:
                props = new TypeTenNode();
                break;
            case 11:
                props = new TextContent(true);
                break;
            case 12:
                props = new TextContent(false);
                break;
            case 13:
                props = new StrokeState();
                break;
            default:
                throw new IllegalArgumentException("Parameter name: type");
        }

        // Must come before the lookup below, because getSdtType reads the type from contentType.
        contentType = props;

        // Without a default building block, the placeholder name stays null and
        // showingPlaceholderText stays false.
        BuildingBlock bb = getOwnerContainer().getCompositeIndex().findDefaultBuildingBlock(getSdtType());
        if (bb != null) {
            buildingBlock = bb;
            placeholderName = bb.getName();
            // A level-3 control keeps the building block but does not start in placeholder mode.
            if (level != 3) {
                showingPlaceholderText = true;
            }
        }

        // Runs after the building block and flag are settled, and before the id is taken.
        ShapeUtils.applyPlaceholder(this, false);

        // The id is drawn last, once every check has passed, so a rejected type or level takes no
        // id.
        id = doc.getTextCache().nextId();
    }

    /**
     * Sets a level but no type check. TypeZeroNode gives getSdtType a value until a caller or the
     * public constructor replaces contentType.
     */
    ComplexPolygon(DrawingDocument doc, int level) {
        super(doc);

        this.level = level;
        this.contentType = new TypeZeroNode();
        this.contentNodes = new RunProperties2();
        this.siblingNodes = new RunProperties2();
        this.xPathBinding = new CustomXmlMapping(this);
    }

    @Override
    final Node3 cloneNode(boolean deep, CloneOptions flags) {
        ComplexPolygon copy = (ComplexPolygon) super.cloneNode(deep, flags);

        // Each clone gets its own properties and content lists, so edits to the copy do not reach
        // the source.
        copy.contentType = contentType.copy();

        copy.contentNodes = (RunProperties2) contentNodes.deepCopy();
        copy.siblingNodes = (RunProperties2) siblingNodes.deepCopy();

        // The building block reference is shared, not copied.
        if (buildingBlock != null) {
            copy.buildingBlock = buildingBlock;
        }

        // Only an assigned id is passed through the copy owner's getUniqueId, so the copy may end
        // up with a different number.
        if (id != -1) {
            copy.id = copy.getOwnerContainer().getTextCache().getUniqueId(id);
        }

        // The XPath binding is rebuilt to point at the copy rather than this node.
        copy.xPathBinding = xPathBinding.withControl(copy);

        // Cleared so getContentRanges rebuilds it from the copy's own contentNodes.
        copy.contentRanges = null;

        return copy;
    }

    @Override
    public boolean accept(NodeVisitor3 visitor) throws Exception {
        return acceptCore(visitor);
    }

    @Override
    final int visitEnter(NodeVisitor3 visitor) throws Exception {
        return visitor.visitComplexPolygonStart(this);
    }

    @Override
    final int visitLeave(NodeVisitor3 visitor) throws Exception {
        return visitor.visitComplexPolygonEnd(this);
    }

    /**
     * A markup child is accepted only at the same level, so a level-2 control takes a level-2
     * markup node but not a level-1 one. Other children are checked by the rule for this level,
     * and a level outside 1 to 4 accepts none.
     */
    @Override
    final boolean canContain(Node3 newChild) {
        boolean result = true;

        if (newChild instanceof IMarkupNode) {
            if (this.getLevel_IMarkupNode() != ((IMarkupNode) newChild).getLevel_IMarkupNode()) {
                return false;
            }

            return result;
        }

        switch (this.getLevel_IMarkupNode()) {
            case 1:
                return ShapeUtils.isAllowedAtLevel1(newChild);
            case 2:
                return ShapeUtils.isAllowedAtLevel2(newChild);
            case 3:
                return ShapeUtils.isAllowedAtLevel3(newChild);
            case 4:
                return ShapeUtils.isAllowedAtLevel4(newChild);
        }

        return false;
    }

    /**
     * Assigns a fresh id only if none is held, so repeated calls keep the first one.
     */
    final void ensureId() {
        if (id == -1) {
            id = getOwnerContainer().getTextCache().nextId();
        }
    }

    /**
     * The stored id is whatever getUniqueId returns for the value, which need not equal the
     * argument.
     */
    final void setId(int value) {
        id = getOwnerContainer().getTextCache().getUniqueId(value);
    }

    /**
     * A new lookup happens only when forced or when no block is cached, and only if a placeholder
     * name is set. Registration with the index runs on every call.
     */
    final void refreshBuildingBlock(boolean forceRefresh) {
        if (forceRefresh || buildingBlock == null) {
            if (StringHelper2.hasValue(getPlaceholderName())) {
                buildingBlock = getOwnerContainer().getCompositeIndex().findBuildingBlock(this, true);
            }
        }

        getOwnerContainer().getCompositeIndex().registerPlaceholder(this);
    }

    /**
     * A value for which StringHelper2.hasValue is false is ignored, keeping the previous name.
     */
    final void setPlaceholderNameInternal(String value) {
        if (StringHelper2.hasValue(value)) {
            placeholderName = value;
        }
    }

    private void checkContentType() {
        if (contentType == null) {
            throw new IllegalStateException("Please report exception.");
        }
    }

    @Override
    public int getNodeType() {
        // Fixed node-type code for this class.
        return 28;
    }

    public BuildingBlock getBuildingBlock() {
        return buildingBlock;
    }

    public String getPlaceholderName() {
        return placeholderName;
    }

    /**
     * The name is stored before the lookup. When the block is found, the children are replaced by
     * placeholder content, unless the bound-content case below returns early. If no block is
     * found, the call throws.
     */
    public void setPlaceholderName(String value) throws Exception {
        Adapters.validateArgument((Object) value, "value");

        setPlaceholderNameInternal(value);

        BuildingBlock bb = getOwnerContainer().getCompositeIndex().findBuildingBlock(this, false);
        if (bb != null) {
            buildingBlock = bb;

            // Bound content that is not showing the placeholder is left untouched.
            if (!isShowingPlaceholderText() && !getXPathBinding().isEmpty()
                    && StringHelper2.hasValue(getXPathBinding().getXPath())) {
                return;
            }
            removeAllChildren();
            ShapeUtils.applyPlaceholder(this, false);
        } else {
            throw new IllegalStateException("BuildingBlock with such Name does not exist in the document glossary.");
        }
    }

    public int getLevel() {
        return level;
    }

    public int getSdtType() {
        return contentType.getType();
    }

    public int getId() {
        return id;
    }

    public boolean getLockContentControl() {
        return lockContentControl;
    }

    public void setLockContentControl(boolean value) {
        lockContentControl = value;
    }

    public boolean getLockContents() {
        return lockContents;
    }

    public void setLockContents(boolean value) {
        lockContents = value;
    }

    public boolean isShowingPlaceholderText() {
        return showingPlaceholderText;
    }

    /**
     * Setter that shares its name with the getter above.
     */
    public void isShowingPlaceholderText(boolean value) {
        showingPlaceholderText = value;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String value) {
        Adapters.validateArgument((Object) value, "value");

        tag = value;
    }

    /**
     * Built on first request over contentNodes and the owner container, then reused.
     */
    public CharacterFormat getContentRanges() {
        if (contentRanges == null) {
            contentRanges = new CharacterFormat(contentNodes, getOwnerContainer());
        }

        return contentRanges;
    }

    public boolean isTemporary() {
        return temporary;
    }

    public void isTemporary(boolean value) {
        temporary = value;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String value) {
        Adapters.validateArgument((Object) value, "value");

        title = value;
    }

    /**
     * Types 5 and 4 are the only ones allowed here; their properties are read as PropertiesNode.
     */
    public ListItemCollection getListItems() {
        checkContentType();

        if (getSdtType() != 5 && getSdtType() != 4) {
            throw new IllegalStateException("ListItems is only accessible for ComboBox or DropDownList SDT types.");
        }

        return ((PropertiesNode) contentType).getProperties();
    }

    /**
     * Only type 13 allows this. The flag is stored first so that refreshCheckbox sees the new
     * value.
     */
    public void setChecked(boolean value) {
        checkContentType();

        if (getSdtType() != 13) {
            throw new IllegalStateException("Checked is only accessible for Checkbox SDT type.");
        }

        ((StrokeState) contentType).setChecked(value);

        ShapeUtils.refreshCheckbox(this);
    }

    /**
     * The date accessors below all require type 6 and read or write DateSdtProperties.
     */
    public int getDateDisplayLocale() {
        checkContentType();

        if (getSdtType() != 6) {
            throw new IllegalStateException("DateDisplayLocale is only accessible for Date SDT type.");
        }

        return ((DateSdtProperties) contentType).getLocale();
    }

    public String getDateDisplayFormat() {
        checkContentType();

        if (getSdtType() != 6) {
            throw new IllegalStateException("DateDisplayFormat is only accessible for Date SDT type.");
        }

        return ((DateSdtProperties) contentType).getDateFormat();
    }

    public void setDateDisplayFormat(String value) {
        Adapters.validateArgument((Object) value, "value");

        checkContentType();

        if (getSdtType() != 6) {
            throw new IllegalStateException("DateDisplayFormat is only accessible for Date SDT type.");
        }

        ((DateSdtProperties) contentType).setDateFormat(value);
    }

    final DateValue getFullDate() {
        checkContentType();

        if (getSdtType() != 6) {
            throw new IllegalStateException("FullDate is only accessible for Date SDT type.");
        }

        return ((DateSdtProperties) contentType).getDateValue();
    }

    final void setFullDate(DateValue value) {
        checkContentType();

        if (getSdtType() != 6) {
            throw new IllegalStateException("FullDate is only accessible for Date SDT type.");
        }

        ((DateSdtProperties) contentType).setDateValue(value);
    }

    /**
     * Type 11 is built with TextContent(true) and type 12 with TextContent(false) in the public
     * constructor.
     */
    public boolean getMultiline() {
        checkContentType();

        if (getSdtType() != 11 && getSdtType() != 12) {
            throw new IllegalStateException("Multiline is only accessible for Richtext and Plaintext SDT types.");
        }

        return ((TextContent) contentType).isMultiline();
    }

    final Brush2 getColorValue() {
        return color;
    }

    final void setColorValue(Brush2 value) {
        color = value;
    }

    final String getFirstText() {
        return firstText;
    }

    final void setFirstText(String value) {
        firstText = value;
    }

    final String getSecondText() {
        return secondText;
    }

    final void setSecondText(String value) {
        secondText = value;
    }

    final String getThirdText() {
        return thirdText;
    }

    final void setThirdText(String value) {
        thirdText = value;
    }

    final int getFirstNumber() {
        return firstNumber;
    }

    final void setFirstNumber(int value) {
        firstNumber = value;
    }

    /**
     * The public constructor never creates type 14.
     */
    final boolean isDocumentPartContent() {
        return getSdtType() == 14;
    }

    final boolean isMarked() {
        return marked;
    }

    // Only ever raises the flag; the argument is not used.
    final void mark(boolean value) {
        marked = true;
    }

    final int getSecondNumber() {
        return secondNumber;
    }

    final void setSecondNumber(int value) {
        secondNumber = value;
    }

    final int getTabOrder() {
        return tabOrder;
    }

    /**
     * Setting any value, including 0, marks the tab order as explicitly set.
     */
    final void setTabOrder(int value) {
        tabOrder = value;
        tabOrderSet = true;
    }

    final boolean isTabOrderSet() {
        return tabOrderSet;
    }

    final int getTabIndex() {
        return tabIndex;
    }

    final void setTabIndex(int value) {
        tabIndex = value;
    }

    final RunProperties2 getContentNodes() { return contentNodes; }
    final void setContentNodes(RunProperties2 value) { contentNodes = value; }

    final RunProperties2 getSiblingNodes() { return siblingNodes; }

    public CustomXmlMapping getXPathBinding() {
        return xPathBinding;
    }

    final SdtProperties getContentType() { return contentType; }
    final void setContentType(SdtProperties value) { contentType = value; }

    /**
     * Returns DateSdtProperties.isChanged for type 6 and false for every other type.
     */
    final boolean isDateContentWithFlag() {
        if (getSdtType() == 6) {
            return ((DateSdtProperties) contentType).isChanged();
        }

        return false;
    }

    @Override
    @Deprecated
    public int getLevel_IMarkupNode() {
        return getLevel();
    }

    @Override
    @Deprecated
    public TypedAttribute getFirstItem() {
        return contentNodes.getFirstItem();
    }

    /**
     * Writes key 14 of contentNodes while getFirstItem reads getFirstItem. setLastItem likewise
     * writes key 12.
     */
    @Override
    @Deprecated
    public void setFirstItem(TypedAttribute value) {
        contentNodes.setItem(14, value);
    }

    @Override
    @Deprecated
    public TypedAttribute getLastItem() {
        return contentNodes.getLastItem();
    }

    @Override
    @Deprecated
    public void setLastItem(TypedAttribute value) {
        contentNodes.setItem(12, value);
    }
}
