/*
 * Moves shape hyperlinks in both directions between serialized hyperlink elements and each shape's
 * HyperlinkData. On reading, applyHyperlinks fills the click and mouse-over state and either
 * resolves the target at once or queues the hyperlink in the ResourceCache, keyed by part name or
 * by zero-based slide index. On writing, writeHyperlinks rebuilds the elements and registers
 * relationships in the serialization context for external URLs, target slides and plain addresses.
 * buildSlideTarget and getSlideAt are a matching pair: slide number 3 becomes "slide2", and
 * "slide2" maps back to the slide at index 2.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.collections.Generic.GenericList;
import com.belvovio.signature.internal.dotnet.System.Convert;
import com.belvovio.signature.internal.dotnet.System.Int32Helper;
import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.dotnet.System.UriScheme;
import com.belvovio.signature.internal.odf.text.HyperlinkElement2;
import com.belvovio.signature.internal.opc.contenttypes.Relationship;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;

/**
 * Utility methods for reading and writing the click and mouse-over hyperlinks of shapes.
 */
class GeometryMapper {

    /**
     * Resolve queued click and mouse-over hyperlinks for a shape.
     *
     * @param shape hyperlinks target.
     * @param click click-hyperlink descriptor or {@code null}.
     * @param mouseOver mouse-over hyperlink descriptor or {@code null}.
     * @param pages registry used to pend target lookups.
     */
    public static void applyHyperlinks(ShapeHyperlinks shape, HyperlinkElement2 click,
                                       HyperlinkElement2 mouseOver, ResourceCache pages) {
        // Each branch runs only when an element was read, so a missing element leaves that
        // hyperlink untouched. The stored hyperlink is cleared before the one returned by the
        // getter is filled.
        if (click != null) {
            shape.getHyperlinks().setClickHyperlink(null);
            GeometryMapper.applyHyperlink(shape.getClickHyperlink(), click, pages);
        }

        if (mouseOver != null) {
            shape.getHyperlinks().setMouseOverHyperlink(null);
            GeometryMapper.applyHyperlink(shape.getMouseOverHyperlink(), mouseOver, pages);
        }
    }

    /**
     * A relationship id takes precedence over the action string. Target-mode 1 relationships keep
     * the raw target as a slide id, and targets that are parts in the package are queued. Any
     * other target is resolved now only when the load state is 1. The attribute copying at the end
     * runs in every case.
     */
    private static void applyHyperlink(HyperlinkAction hyperlink, HyperlinkElement2 linkElement, ResourceCache pages) {
        HyperlinkData data = ((GeometryBuilderBase) hyperlink).getState();

        String id = linkElement.getRelationshipId();

        if (!StringUtils.isNullOrEmpty(id)) {
            Relationship rel = pages.getSourcePart().getRelationship(id);
            if (rel.getTargetMode() == 1) {
                data.setSlideId(rel.getTarget());
            } else {
                if (pages.getSourcePart().getPackage().getPart(rel.getTarget()) != null) {
                    // The first hyperlink to a part creates its list, and later hyperlinks to the
                    // same target join it, so one list can hold several hyperlinks.
                    if (!pages.getNamedPageCache().containsKey(rel.getTarget())) {
                        pages.getNamedPageCache().addItem(rel.getTarget(), new GenericList());
                    }
                    ((GenericList) pages.getNamedPageCache().get_Item(rel.getTarget())).addItem(hyperlink);
                } else {
                    // Example: with load state 1, the target "slide4" resolves at once through
                    // getSlideAt to the slide at index 4; in any other state the string is kept as
                    // the slide id.
                    if (pages.getLoadState() == 1) {
                        ((GeometryBuilderBase) hyperlink).getState().setTargetSlide(
                                GeometryMapper.getSlideAt(rel.getTarget(), pages.getContext().getSlides()));
                    } else
                        data.setSlideId(rel.getTarget());
                }
            }
        } else {
            String prefix = "ppaction://hlinksldjump?num=";

            if (!StringUtils.isNullOrEmpty(linkElement.getAction()) &&
                    StringUtils.startsWith(linkElement.getAction(), prefix)) {
                // Single-element array that serves as the out parameter of tryParseInt.
                int[] parsed = {0};
                boolean isParsed = Int32Helper.tryParseInt(
                        StringUtils.substringFrom(linkElement.getAction(), prefix.length()), parsed);
                int slideNumber = parsed[0];

                if (isParsed) {
                    if (!pages.getIndexedPageCache().containsKey(slideNumber - 1)) {
                        pages.getIndexedPageCache().addItem(Integer.valueOf(slideNumber - 1), new GenericList());
                    }
                    ((GenericList) pages.getIndexedPageCache().get_Item(slideNumber - 1)).addItem(hyperlink);
                }
            }
        }

        // These attributes are copied even when no target was found, so the tooltip and the raw
        // action are kept either way.
        data.setTargetFrame(linkElement.getTargetFrame());
        data.setTooltip(linkElement.getTooltip());
        data.setHistory(linkElement.getHistory());
        data.setHighlightClick(linkElement.getHighlightClick());
        data.setEndSnd(linkElement.getEndSnd());
        data.setExtLst(linkElement.getExtLst());
        data.setInvalidUrl(linkElement.getInvalidUrl());
        data.setAction(linkElement.getAction());
    }

    /**
     * Emit click and mouse-over hyperlinks into serialized nodes.
     *
     * @param shape hyperlinks source.
     * @param clickHyperlink factory for click hyperlink nodes.
     * @param mouseOverHyperlink factory for mouse-over hyperlink nodes.
     * @param context serialization context.
     */
    public static void writeHyperlinks(ShapeHyperlinks shape, HyperlinkElement2.HyperlinkCreator clickHyperlink,
                                       HyperlinkElement2.HyperlinkCreator mouseOverHyperlink, SerializationContext2 context) {
        // A null shape writes nothing, and writeHyperlink skips a null click or mouse-over
        // hyperlink on its own.
        if (shape == null) {
            return;
        }
        GeometryMapper.writeHyperlink(shape.getClickHyperlink(), clickHyperlink, context);
        GeometryMapper.writeHyperlink(shape.getMouseOverHyperlink(), mouseOverHyperlink, context);
    }

    private static void writeHyperlink(HyperlinkAction hyperlinkAction, HyperlinkElement2.HyperlinkCreator creator,
                                       SerializationContext2 context) {
        if (hyperlinkAction == null) {
            return;
        }
        // The element is created before any check, so an address of "*" still produces an element,
        // but it carries only the no-action action.
        HyperlinkElement2 hlinkClick = creator.create();
        HyperlinkData hyperlink = ((GeometryBuilderBase) hyperlinkAction).getState();

        if ("*".equals(hyperlink.getAddress())) {
            hlinkClick.setAction("ppaction://noaction");
            return;
        }

        if (hyperlinkAction.getTargetFrame() != null) {
            hlinkClick.setTargetFrame(hyperlinkAction.getTargetFrame());
        }

        if (hyperlinkAction.getTooltip() != null) {
            hlinkClick.setTooltip(hyperlinkAction.getTooltip());
        }

        hlinkClick.setHistory(hyperlinkAction.getHistory());
        hlinkClick.setHighlightClick(hyperlinkAction.getHighlightClick());
        hlinkClick.setEndSnd(hyperlinkAction.getStopSoundOnClick());

        // Targets are tried in order: external URL, then target slide, then plain address, and
        // only the first one present adds a relationship. External URLs are normalized and added
        // with mode byte 1; the others use 0.
        if (!StringUtils.isNullOrEmpty(hyperlinkAction.getExternalUrl())) {
            hlinkClick.setRelationshipId(context.getRelationships().addRelationship(
                    "http://schemas.openxmlformats.org/officeDocument/2006/relationships/hyperlink",
                    GeometryMapper.normalizeAddress(hyperlinkAction.getExternalUrl()), (byte) 1).getId());
        } else if (hyperlinkAction.getTargetSlide() != null) {
            // A slide from another presentation, or any slide in save mode 2, becomes a no-action,
            // and the remaining attributes are skipped.
            if (hyperlinkAction.getTargetSlide().getPresentation() != context.getPresentation()
                    || context.getSaveMode() == 2) {
                hlinkClick.setAction("ppaction://noaction");
                return;
            }
            // Save mode 1 derives the target name from the slide number. Other modes look up the
            // target already recorded for that slide in the context's slide-target map.
            if (context.getSaveMode() == 1) {
                hlinkClick.setRelationshipId(context.getRelationships().addRelationship(
                        "http://schemas.openxmlformats.org/officeDocument/2006/relationships/slide",
                        GeometryMapper.buildSlideTarget(hyperlinkAction), (byte) 0).getId());
            } else {
                hlinkClick.setRelationshipId(context.getRelationships().addRelationship(
                        "http://schemas.openxmlformats.org/officeDocument/2006/relationships/slide",
                        (String) context.getSlideTargets().get_Item(hyperlinkAction.getTargetSlide()), (byte) 0).getId());
            }
        } else if (!StringUtils.isNullOrEmpty(hyperlink.getAddress())) {
            hlinkClick.setRelationshipId(context.getRelationships().addRelationship(
                    "http://schemas.openxmlformats.org/officeDocument/2006/relationships/hyperlink",
                    hyperlink.getAddress(), (byte) 0).getId());
        }
        hlinkClick.getExtLstSetter().set(hyperlink.getExtLst());
        if (hyperlink.getInvalidUrl() != null) {
            hlinkClick.setInvalidUrl(hyperlink.getInvalidUrl());
        }

        // In save mode 2, custom-show actions are replaced by a no-action; otherwise any stored
        // action is written unchanged.
        if (context.getSaveMode() == 2 && hyperlink.getAction() != null
                && StringUtils.startsWith(hyperlink.getAction(), "ppaction://customshow")) {
            hlinkClick.setAction("ppaction://noaction");
        } else if (hyperlink.getAction() != null) {
            hlinkClick.setAction(hyperlink.getAction());
        }
    }

    /**
     * Build the relationship target name for the slide the hyperlink points to.
     *
     * @param hyperlink hyperlink.
     * @return "slide" followed by the slide number minus one.
     */
    public static String buildSlideTarget(HyperlinkAction hyperlink) {
        return StringUtils.concatAll("slide", Int32Helper.intToString(hyperlink.getTargetSlide().getSlideNumber() - 1));
    }

    /**
     * Resolve a page descriptor back to a slide from the presentation.
     *
     * @param descriptor page descriptor.
     * @param slides slide collection.
     * @return slide or {@code null}.
     */
    public static PresentationSlide getSlideAt(String descriptor, SlideCollection slides) {
        // Reverses buildSlideTarget: "slide2" yields the digits "2" and the slide at index 2. It
        // returns null for a descriptor without the "slide" prefix, for digits that fail to parse,
        // or for an index not below the slide count.
        if (!StringUtils.startsWith(descriptor, "slide")) {
            return null;
        }

        String number = StringUtils.substring(descriptor, "slide".length(), descriptor.length() - "slide".length());
        int[] parsed = {0};
        boolean isParsed = Int32Helper.tryParseInt(number, parsed);
        int slideNumber = parsed[0];

        if (isParsed && (slides.size() > slideNumber)) {
            return (PresentationSlide) slides.getSlideByIndex(slideNumber);
        }

        return null;
    }

    /**
     * Removes every "slide" from the name and converts the rest with
     * Convert.toInt32FromStringDefault; unlike getSlideAt, it does no range check before indexing.
     */
    public static Slide2 getSlideByName(String name, ResourceCache context) {
        int slideNumber = Convert.toInt32FromStringDefault(StringUtils.replaceString(name, "slide", ""));
        return context.getContext().getSlides().getSlideByIndex(slideNumber);
    }

    /**
     * Addresses that fail to parse, or that already carry a scheme other than file, are returned
     * unchanged.
     */
    private static String normalizeAddress(String address) {
        UriScheme uri = null;
        UriScheme absoluteUri = null;

        UriScheme[] outUri = {uri};
        boolean tempVar = UriScheme.tryCreate(address, 1, outUri);
        uri = outUri[0];
        if (tempVar) {
            // An address parsed without a scheme is rebuilt with the default scheme, keeping its
            // scheme-specific part and fragment. If rebuilding throws, the parsed form is used as
            // it is.
            if (StringUtils.isNullOrEmpty(uri.getScheme())) {
                try {
                    absoluteUri =
                            UriScheme.fromJavaUri(new java.net.URI(UriScheme.DEFAULT_SCHEME,
                                    UriScheme.toJavaUri(uri).getSchemeSpecificPart(),
                                    UriScheme.toJavaUri(uri).getFragment()));
                } catch (java.net.URISyntaxException ex) {
                    ArrayHelper.handleException(ex);
                    absoluteUri = uri;
                }

                return absoluteUri.getUriString();
            }

            if (StringUtils.equalsNullSafe("file", uri.getScheme()) && !StringUtils.startsWith(address, "file")) {
                return StringUtils.concatAll("file:///", StringUtils.replaceString(address, " ", "%20"));
            }
        }

        return address;
    }
}
