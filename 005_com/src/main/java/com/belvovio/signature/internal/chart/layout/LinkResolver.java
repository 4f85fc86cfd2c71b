/*
 * Converts shape hyperlinks between Hyperlink objects and binary records, in both directions.
 * parseHyperlink switches on a PathRecord's flag byte; for flag 4 it finds an OptionsContainer in
 * the style sheet by the path's handle count and rebuilds slide jumps, URLs, file links and
 * presentation links from it. createHyperlinkRecord goes the other way: it takes the next id from
 * a counter atom in the style sheet, appends an OptionsContainer stamped with that id, and returns
 * an ObjectTableRecord whose PathRecord carries the id and flags. findTitleItem finds, or when
 * writing adds, a TitleContainer keyed by the same id to hold the tooltip. The two static tables
 * map internal navigation actions to levels 0 to 6.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.collections.Generic.Dictionary;
import com.belvovio.signature.internal.binary.records.CStringRecord;
import com.belvovio.signature.internal.binary.records.ContainerRecord;
import com.belvovio.signature.internal.binary.records.IntegerAtom;
import com.belvovio.signature.internal.chart.layout.impl.records.LongAtom;
import com.belvovio.signature.internal.binary.records.ObjectTableRecord;
import com.belvovio.signature.internal.binary.records.OptionsContainer;
import com.belvovio.signature.internal.binary.records.PathRecord;
import com.belvovio.signature.internal.binary.records.RecordListContainer;
import com.belvovio.signature.internal.binary.records.ShapeFinder;
import com.belvovio.signature.internal.binary.records.ShapeGroupContainer2;
import com.belvovio.signature.internal.binary.records.SlideDocument;
import com.belvovio.signature.internal.binary.records.TimestampRecord;
import com.belvovio.signature.internal.binary.records.TitleContainer;
import com.belvovio.signature.internal.chart.layout.ms.System.StringUtils;

/**
 * Class responsible for resolving links to hyperlinks.
 *
 */
class LinkResolver {
    /**
     * Mappings between action types and their ids.
     */
    private static final Dictionary<Integer, HyperlinkAction> actionById;

    static {
        // Keys match the levels createHyperlinkRecord writes for internal actions, so reading
        // level 1 yields the next-slide action and level 6 the end-show action.
        actionById = new Dictionary<Integer, HyperlinkAction>();
        actionById.addItem(0, Hyperlink.getNoAction());
        actionById.addItem(1, Hyperlink.getNextSlideAction());
        actionById.addItem(2, Hyperlink.getPreviousSlideAction());
        actionById.addItem(3, Hyperlink.getFirstSlideAction());
        actionById.addItem(4, Hyperlink.getLastSlideAction());
        actionById.addItem(5, Hyperlink.getLastSlideViewedAction());
        actionById.addItem(6, Hyperlink.getEndShowAction());
    }

    private static final Dictionary<HyperlinkAction, Integer> idByAction;

    static {
        // Reverse of actionById, pairing the same seven actions with the same ids.
        idByAction = new Dictionary<HyperlinkAction, Integer>();
        idByAction.addItem(Hyperlink.getNoAction(), 0);
        idByAction.addItem(Hyperlink.getNextSlideAction(), 1);
        idByAction.addItem(Hyperlink.getPreviousSlideAction(), 2);
        idByAction.addItem(Hyperlink.getFirstSlideAction(), 3);
        idByAction.addItem(Hyperlink.getLastSlideAction(), 4);
        idByAction.addItem(Hyperlink.getLastSlideViewedAction(), 5);
        idByAction.addItem(Hyperlink.getEndShowAction(), 6);
    }

    /**
     * Parses hyperlink based on provided data.
     *
     * @param path    The path record.
     * @param context The slide atom processor.
     * @return Shape hyperlink.
     */
    static Hyperlink parseHyperlink(PathRecord path, SlideAtomProcessor context) {
        PresentationContext2 pptContext = context.getSlideDoc().getPresentationContext();
        SlideDocument document = pptContext.getDocument();
        // Kept as the result when no case matches or the records a case needs are missing.
        Hyperlink hlink = Hyperlink.getNoAction();

        TitleContainer container = null;
        // The tooltip container is looked up only when the document info has an info record, and
        // is never created while reading.
        if (document.getOrCreateDocumentInfo().getInfoRecord() != null) {
            container = findTitleItem(document, path, "", false);
        }
        switch (path.getFlagsByte()) {
            case 3: {
                // Internal
                if (path.getLevel() >= 0 && path.getLevel() < actionById.size()) {
                    hlink = (Hyperlink) actionById.get_Item(path.getLevel());
                }

                break;
            }
            case 1:
                // Macro
            {
                // The macro name comes from the record held by the path's parent, which must be an
                // ObjectTableRecord; if that record is null, the default is kept.
                CStringRecord str = ((ObjectTableRecord) path.getParent()).getObjectRecord();
                if (str != null) {
                    String address = StringUtils.concatAll("ppaction://macro?name=", str.getText());
                    hlink = new Hyperlink(false, "", address);
                }

                break;
            }
            case 2: {
                CStringRecord str = ((ObjectTableRecord) path.getParent()).getObjectRecord();
                if (str != null) {
                    // Program links keep the record text as the external part and use a fixed
                    // program address.
                    hlink = new Hyperlink(true, str.getText(), "ppaction://program");
                }

                break;
            }
            case 6:
                hlink = Hyperlink.getMediaAction();

                break;
            case 4:
                ShapeFinder shapeFinder = document.getStyleSheet();
                if (shapeFinder != null) {
                    // The handle count is the id that createHyperlinkRecord writes into the path,
                    // used here to find the matching options container.
                    OptionsContainer textRecord = shapeFinder.findOptionById(path.getHandleCount());
                    if (textRecord != null) {
                        // Style byte 7 marks a slide jump. The third item is tried first, then the
                        // second item as a plain URL hyperlink, then the first item.
                        if (path.getStyleByte() == 7) {
                            // Slide
                            String address = "ppaction://hlinksldjump";
                            final CStringRecord textRef = textRecord.getThirdItem();
                            if (textRef != null) {
                                hlink = new Hyperlink(false, textRef.getText(), address);
                                // Only the jump forms are registered in the presentation context's
                                // hyperlink list; the plain URL fallback is not.
                                pptContext.getHyperlinks().addItem(hlink);
                            } else if (textRecord.getSecondItem() != null) {
                                hlink = new Hyperlink(textRecord.getSecondItem().getText());
                            } else {
                                if (textRecord.getFirstItem() != null) {
                                    hlink = new Hyperlink(false, textRecord.getFirstItem().getText(), address);
                                    pptContext.getHyperlinks().addItem(hlink);
                                }
                            }
                        } else {
                            String url = "";
                            final CStringRecord second = textRecord.getSecondItem();
                            final CStringRecord first = textRecord.getFirstItem();
                            // The URL is the second item, with '#' and the third item appended
                            // when present, or else the first item; for example, second item
                            // doc.htm and third item part2 give doc.htm#part2.
                            if (second != null) {
                                url = second.getText();
                                final CStringRecord third = textRecord.getThirdItem();
                                if (third != null) {
                                    url = StringUtils.concatAll(url, "#", third.getText());
                                }
                            } else if (first != null) {
                                url = first.getText();
                            }

                            if (!StringUtils.isNullOrEmpty(url)) {
                                // Style 10 gives a file link and style 9 a presentation link,
                                // matching the style bytes written for action types 10 and 11; any
                                // other style gives a plain URL hyperlink, and an empty URL keeps
                                // the default.
                                if (path.getStyleByte() == 10) {
                                    hlink = new Hyperlink(true, url, "ppaction://hlinkfile");
                                } else if (path.getStyleByte() == 9) {
                                    hlink = new Hyperlink(true, url, "ppaction://hlinkpres");
                                } else {
                                    hlink = new Hyperlink(url);
                                }
                            }

                        }
                    }
                }

                break;
        }

        // The container was found before the switch; its first item's text is stored as the state
        // target of whichever hyperlink was chosen.
        if (container != null) {
            // Set tool tip
            CStringRecord tooltip = container.getFirstItem();
            if (tooltip != null) {
                hlink.getState().setTarget(tooltip.getText());
            }
        }
        return hlink;
    }

    /**
     * Creates hyperlink object.
     *
     * @param hlink       Shape hyperlink object.
     * @param targetFrame Target frame.
     * @param context     Slide render context.
     * @return Object table record.
     */
    static ObjectTableRecord createHyperlinkRecord(HyperlinkAction hlink, String targetFrame,
                                                   SlideRenderContext context) {
        // A null action writes nothing and returns null, and the callers then skip adding a
        // record.
        if (hlink == null) {
            return null;
        }

        SlideDocument document = context.getSlideContext().getSlide().getDocument();
        ShapeFinder container = document.getOrCreateStyleSheet();

        // The text box atom serves as the document-wide id counter: its current value becomes this
        // link's id and is then incremented, so an atom holding 5 gives id 5 and leaves 6 for the
        // next link.
        IntegerAtom atom = container.getTextBox();

        long hlinkId = atom.getValue();
        atom.setValue(hlinkId + 1);

        final long hlinkOffset = hlinkId;

        // The options container is appended to the style sheet and stamped with the path's id even
        // for links that end with flag 0, so parseHyperlink can find it by handle count.
        final OptionsContainer lsth = new OptionsContainer();
        container.getChildren().addItem(lsth);

        final TimestampRecord timestamp = new TimestampRecord();
        lsth.getChildren().addItem(timestamp);
        timestamp.setValue(hlinkOffset);

        ObjectTableRecord shapeHlink = new ObjectTableRecord(null);
        final PathRecord path = new PathRecord();
        path.setHandleCount(hlinkOffset);
        shapeHlink.getChildren().addItem(path);

        // Links whose state action value is "*", or that equal the no-action link, get flag 0 and
        // no further records.
        if (!"*".equals(((Hyperlink) hlink).getState().getActionValue()) && !Hyperlink.areEqual((Hyperlink) hlink, Hyperlink.getNoAction())) {
            if (hlink.getExternalUrl() != null) {
                // Action type 14 is written as a program string on the object record; every other
                // external link becomes URL records in the options container.
                if (hlink.getActionType() == 14) {
                    // Program
                    path.setFlagsByte((byte) 2);

                    // Add program string
                    shapeHlink.getChildren().addItem(new CStringRecord(hlink.getExternalUrl(), (short) 2));
                } else {
                    String url = hlink.getExternalUrl();
                    // Add url
                    if (!StringUtils.isNullOrEmpty(targetFrame)) {
                        lsth.getChildren().addItem(new CStringRecord(targetFrame, (short) 0));
                    } else {
                        lsth.getChildren().addItem(new CStringRecord(url, (short) 0));
                    }

                    // Add bookmark
                    if (StringUtils.contains(url, "#")) {
                        lsth.getChildren().addItem(new CStringRecord(StringUtils.substring(url, 0,
                                StringUtils.lastIndexOfChar(url, '#')), (short) 1));
                        lsth.getChildren().addItem(new CStringRecord(StringUtils.removeRange(url, 0,
                                StringUtils.lastIndexOfChar(url, '#') + 1), (short) 3));
                    } else {
                        lsth.getChildren().addItem(new CStringRecord(url, (short) 1));
                    }

                    path.setFlagsByte((byte) 4);
                    // Action types 10 and 11 map to style bytes 10 and 9; every other external
                    // link uses style 8.
                    if (hlink.getActionType() == 10) {
                        // File link
                        path.setStyleByte((byte) 10);
                    } else if (hlink.getActionType() == 11) {
                        // Presentation link
                        path.setStyleByte(((byte) 9));
                    } else {
                        // External
                        path.setStyleByte((byte) 8);
                    }

                    // Adds a tooltip container keyed by this link's id if none exists yet.
                    findTitleItem(document, path, hlink.getTooltip(), true);
                }
            } else if (((Hyperlink) hlink).getState().getTargetDocument() != null) {
                // Link to slide or external presentation
                if (((Hyperlink) hlink).getState().getTargetDocument().getPresentation() != context.getCurrentPresentation()) {
                    // Links to other presentations are not written
                    path.setFlagsByte((byte) 0);
                } else {
                    context.getStyleMap().addItem(lsth, ((Hyperlink) hlink).getState()
                            .getTargetDocument());
                    path.setFlagsByte((byte) 4);
                    path.setStyleByte((byte) 7);
                    findTitleItem(document, path, hlink.getTooltip(), true);
                }
            } else if (hlink.getActionType() == 4 || hlink.getActionType() == 3 || hlink.getActionType() == 2 || hlink.getActionType() == 5 || hlink.getActionType() == 7 || hlink.getActionType() == 6) {
                // Internal
                path.setFlagsByte((byte) 3);
                // Style 1 remains for end show and last viewed; the other cases overwrite it.
                path.setStyleByte((byte) 1);

                switch (hlink.getActionType()) {
                    case 2: {   // action_FirstSlide
                        // Each action writes a keyword as record type 0 and the same keyword
                        // prefixed with -1,-1, as record type 3.
                        lsth.getChildren().addItem(new CStringRecord("FIRST", (short) 0));
                        lsth.getChildren().addItem(new CStringRecord("-1,-1,FIRST", (short) 3));
                        path.setStyleByte((byte) 2);
                        path.setLevel(3);
                        break;
                    }
                    case 3: {   // action_PrevSlide
                        lsth.getChildren().addItem(new CStringRecord("PREV", (short) 0));
                        lsth.getChildren().addItem(new CStringRecord("-1,-1,PREV", (short) 3));
                        // Set style and level
                        path.setStyleByte((byte) 1);
                        path.setLevel(2);
                        break;
                    }
                    case 4: {   // action_NextSlide
                        lsth.getChildren().addItem(new CStringRecord("NEXT", (short) 0));
                        lsth.getChildren().addItem(new CStringRecord("-1,-1,NEXT", (short) 3));
                        // Set style and level
                        path.setStyleByte((byte) 0);
                        path.setLevel(1);
                        break;
                    }
                    case 5: {   // action_LastSlide
                        lsth.getChildren().addItem(new CStringRecord("LAST", (short) 0));
                        lsth.getChildren().addItem(new CStringRecord("-1,-1,LAST", (short) 3));
                        // Set style and level
                        path.setStyleByte((byte) 3);
                        path.setLevel(4);
                        break;
                    }
                    case 6: {   // action_EndShow
                        lsth.getChildren().addItem(new CStringRecord("ENDSHOW", (short) 0));
                        lsth.getChildren().addItem(new CStringRecord("-1,-1,ENDSHOW", (short) 3));
                        // Level is set, only
                        path.setLevel(6);
                        break;
                    }
                    case 7: {   // action_LastSlideViewed
                        lsth.getChildren().addItem(new CStringRecord("VIEWED", (short) 0));
                        lsth.getChildren().addItem(new CStringRecord("-1,-1,VIEWED", (short) 3));
                        // Level is set, only
                        path.setLevel(5);
                        break;
                    }
                }

                findTitleItem(document, path, hlink.getTooltip(), true);
            } else if (hlink.getActionType() == 12) {
                // Writes only flag 6, which parseHyperlink reads back as the media action.
                path.setFlagsByte((byte) 6);
            } else if (hlink.getActionType() == 8 && ((Hyperlink) hlink).getActionValue() != null) {
                // The action value is written as record type 3 with a slide-jump path: flag 4,
                // style 7, level 0.
                lsth.getChildren().addItem(new CStringRecord(((Hyperlink) hlink).getActionValue(),
                        (short) 3));

                path.setFlagsByte((byte) 4);
                path.setLevel(0);
                path.setStyleByte((byte) 7);

                findTitleItem(document, path, hlink.getTooltip(), true);
            } else if (hlink.getActionType() == 13) {
                // Macro
                path.setFlagsByte((byte) 1);

                // Add macro string
                String macro = StringUtils.replaceString(((Hyperlink) hlink).getRawAddress(),
                        "ppaction://macro?name=", "");

                shapeHlink.getChildren().addItem(new CStringRecord(macro, (short) 2));
            }
        } else {
            path.setFlagsByte((byte) 0);
        }

        return shapeHlink;
    }

    /**
     * Adds hyperlink object into a provided container.
     *
     * @param hlink       Shape hyperlink object.
     * @param targetFrame Target frame.
     * @param container   Container to store hyperlink object.
     * @param context     Slide render context.
     */
    static void addHyperlinkRecord(HyperlinkAction hlink, String targetFrame, RecordListContainer container,
                                   SlideRenderContext context) {
        // Returns before createHyperlinkRecord runs, so no id is taken from the counter when there
        // is no container.
        if (container == null) {
            return;
        }
        final ObjectTableRecord shapeHlink = createHyperlinkRecord(hlink, targetFrame, context);
        if (shapeHlink != null) {
            container.addRecord(shapeHlink);
        }
    }

    /**
     * Hangs the record on the shape's client data, with version 0 for mouse-click links and 1
     * otherwise; a shape with no shape record gets nothing and uses up no id.
     */
    static void attachHyperlink(HyperlinkAction hlink, boolean mouseClick, PptShapeNode shapeNode) {
        ShapeGroupContainer2 container = shapeNode.getShapeRecord();
        if (container == null) {
            return;
        }

        final ObjectTableRecord shapeHlink = createHyperlinkRecord(hlink,
                null, shapeNode.getRootModel().getRenderContext());
        if (shapeHlink != null) {
            shapeHlink.setVersion((short) (mouseClick ? 0 : 1));

            container.getClientData().getChildren().addItem(shapeHlink);
        }
    }

    private static TitleContainer findTitleItem(SlideDocument document, PathRecord path, String tooltip, boolean create) {
        // Only the low 32 bits of the id are tested, so ids 0 and 0x100000000 both return null.
        if ((path.getHandleCount() & 0xFFFFFFFFL) == 0) {
            return null;
        }
        ContainerRecord container = document.getOrCreateDocumentInfo().getInfoRecord().getContainer();
        if (container != null) {
            // Returns the first container whose timestamp equals the id; a new one is appended
            // only when none matches and create is true.
            for (TitleContainer record : container.getTitleContainers()) {
                if (record.getTimestamp().getValue() == path.getHandleCount()) {
                    return record;
                }
            }
            if (create) {
                TitleContainer record = new TitleContainer();
                container.getChildren().addItem(record);
                TimestampRecord timestamp = new TimestampRecord();
                record.getChildren().addItem(timestamp);
                timestamp.setValue(path.getHandleCount());
                // A null tooltip is stored as an empty title.
                String titleText = tooltip;
                if (null == titleText)
                    titleText = "";
                record.setTitle(new CStringRecord(titleText, (short) 0));
                LongAtom atom = new LongAtom();
                record.getChildren().addItem(atom);
                atom.setValue(1L);
                return record;
            }
        }
        return null;
    }
}
