/*
 * Converts video picture frames to and from their presentation XML. createMediaShape runs when
 * reading: it resolves the shape's media extension or video link to either a frame built from
 * cached embedded media or an externally linked frame. applyVideoProperties runs when writing: it
 * adds the video relationship, then calls writeMediaXml when video bytes exist or updateMediaLink
 * when only a link remains, to refresh the media extension kept in the frame's ShapeState5, and
 * then builds or updates the slide's timing node for the video. These methods share the extension
 * XML and the relationships added to the export context.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.io.file.FileHelper;
import com.belvovio.signature.internal.c.a.s.i.ooxml.ExtensionCollection;
import com.belvovio.signature.internal.odf.text.ExtensionList;
import com.belvovio.signature.internal.odf.text.ExtensionUtils;
import com.belvovio.signature.internal.odf.text.NamedChoice;
import com.belvovio.signature.internal.odf.text.ParallelTimeList;
import com.belvovio.signature.internal.odf.text.PictureElement;
import com.belvovio.signature.internal.odf.text.ShapeElementFactory;
import com.belvovio.signature.internal.odf.text.ShapeTargetElement;
import com.belvovio.signature.internal.odf.text.TimeCondition;
import com.belvovio.signature.internal.odf.text.TimeConditionList;
import com.belvovio.signature.internal.odf.text.TimeTargetElement;
import com.belvovio.signature.internal.odf.text.Timing;
import com.belvovio.signature.internal.odf.text.VideoFile;
import com.belvovio.signature.internal.odf.text.VideoMediaNode;
import com.belvovio.signature.internal.odf.text.XmlBackedNamespaces;
import com.belvovio.signature.internal.opc.contenttypes.PackagePart;
import com.belvovio.signature.internal.opc.contenttypes.Relationship;
import com.belvovio.signature.internal.opc.contenttypes.VideoPart;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;
import com.belvovio.signature.internal.c.a.s.i.types.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.UriScheme;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlDocument;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlDocumentBuilder;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlElement;

class MediaShapeHelper {
    // media node volume, indexed by the frame's volume value
    private static float[] volumeLevels = new float[] {0.0F, 0.2F, 0.5F, 0.8F};

    /**
     * Prefers embedded media from the shape's media extension and falls back to an external link,
     * returning the new frame or null when neither applies.
     */
    static VideoOptions createMediaShape(ShapeLocks4 shapes, ShapeElementFactory factory, VideoFile videoFile, ResourceCache cache) {
        VideoOptions result = null;
        // Starts from the videoFile link, and the extension's link attribute may replace it below.
        String relId = videoFile.getLink();

        XmlElement mediaExt = AudioShapeUtils.findMediaExtension(factory.getShapeProperties().getProperties().getExtensionList());
        if ( mediaExt != null ) {
            // An embed id that is missing or empty is skipped, so the external-link fallback can
            // still run.
            if ( mediaExt.hasAttribute("embed", "http://schemas.openxmlformats.org/officeDocument/2006/relationships") ) {
                String mediaRelId = mediaExt.getAttribute("embed", "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
                if ( !StringUtils.isNullOrEmpty(mediaRelId) ) {
                    Relationship mediaRel = cache.getPackage().getRelationship(mediaRelId);
                    PackagePart mediaPart = mediaRel.getTargetPart();
                    // The frame gets the cached rendered item of the relationship's target part,
                    // so embedded bytes are loaded once through the cache.
                    result = ((ShapeCollection)shapes.getShapes()).addPictureFrameFrom(cache.getRenderedItem(mediaPart));
                }
            }
            // The link id replaces relId even after an embedded frame was made, but then result is
            // set and the fallback below is skipped.
            if ( mediaExt.hasAttribute("link", "http://schemas.openxmlformats.org/officeDocument/2006/relationships") ) {
                relId = mediaExt.getAttribute("link", "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
            }
        }

        // Only reached when no embedded frame was made; a relationship whose target mode is not 1
        // leaves result null.
        if ( result == null && !StringUtils.isNullOrEmpty(relId) ) {
            Relationship mediaRel = cache.getPackage().getRelationship(relId);
            // external target: web addresses keep the full URI, other paths the local path
            if ( mediaRel.getTargetMode() == 1 ) {
                String linkTarget;
                // For example, a file URI gives its local path, and an http or https URI keeps its
                // absolute form.
                try {
                    UriScheme targetUri = new UriScheme(mediaRel.getTarget());
                    linkTarget =
                            !("http".equals(targetUri.getScheme()) || "https".equals(targetUri.getScheme()))
                                    ? targetUri.getLocalPath()
                                    : targetUri.getAbsoluteUri();
                }
                catch (RuntimeException ex) {
                    // A target that cannot be parsed as a URI is stored as the raw string, so
                    // loading still produces a linked frame.
                    linkTarget = mediaRel.getTarget();
                    ArrayHelper.ignoreException(ex);
                }
                result = ((ShapeCollection)shapes.getShapes()).addPictureFrame();
                result.setLinkPathLong(linkTarget);
            }
        }
        // Null here means the caller gets no frame for this video element.
        return result;
    }

    /**
     * Writes a video frame: relationships and media extension first, then, only for frames on a
     * slide, the timing node that plays the video.
     */
    static void applyVideoProperties(VideoFrame shape, PictureElement pictureElement, PresentationExportContext context) {
        ShapeState5 animationData = shape.getFrameData();
        ShapeStyleApplier3.applyShapeStyle(shape, pictureElement, context);
        // A non-empty link path marks the video as linked from a file rather than embedded.
        boolean linkedPoveAsFile = !StringUtils.isNullOrEmpty(shape.getLinkPathLong());
        if ( linkedPoveAsFile || shape.getVideo() != null ) {
            // If there is no video data but the linked file exists on disk, its bytes are imported
            // and the flag is cleared, so the frame is saved as embedded instead of linked.
            if ( shape.getVideo() == null && FileHelper.exists(shape.getLinkPathLong()) ) {
                shape.setVideo(((VideoDataCollection)context.getOwner().getVideos()).addVideoData(FileHelper.readAllBytes(shape.getLinkPathLong()), null, null));
                linkedPoveAsFile = false;
            }
            VideoFile videoFile = (VideoFile)pictureElement.getShapeProperties().getProperties().getElementTree().createChild("videoFile").asElement();
            // A linked video gets an external relationship (mode 1) to the escaped path, and an
            // embedded one gets an internal relationship (-1) to the media part's name.
            videoFile.setLink(
                    context.getRelationships()
                            .addRelationship(
                                    VideoPart.relationshipType.getValue(),
                                    linkedPoveAsFile
                                            ? ArrayHelper.escapeUriString(shape.getLinkPathLong())
                                            : context.getOrCreateMediaItem(shape.getVideo()).getPartName(),
                                    (linkedPoveAsFile ? (byte)1 : (byte)-1)
                            )
                            .getId()
            );
            // With video data the whole media element is rebuilt; without it only the link
            // attribute of an existing element is updated.
            if ( shape.getVideo() != null ) {
                writeMediaXml(shape, animationData, pictureElement, linkedPoveAsFile, context);
            }
            else {
                updateMediaLink(shape, animationData, linkedPoveAsFile, context);
            }
        }
        // Only frames whose parent is a Slide2 get timing; other parents stop here.
        PresentationSlide slide = TypeHelper.isInstance(shape.getParent(), Slide2.class)
                ? (PresentationSlide)shape.getParent() : null;
        if ( slide != null ) {
            long rootId = TimeLineLoader.getRootShapeId(slide);
            // Creates timing on demand so the main sequence lookup below has something to read.
            if ( slide.getShapeTree().getTiming() == null ) {
                slide.getShapeTree().setTiming(new Timing());
            }
            ParallelTimeList mainSeq = slide.getShapeTree().getTiming().getMainSequence();
            // Falls back to the root sequence's default sequence when no main sequence exists.
            if ( mainSeq == null ) {
                mainSeq = slide.getShapeTree().getTiming().getRootSequence().getDefaultSequence();
            }
            VideoMediaNode videoNode = null;
            // Reuses a video node that already targets this shape, so saving again does not add a
            // second node.
            for ( NamedChoice nc : TimeNodeCollector.collectTargets(mainSeq, shape) ) {
                if ( TypeHelper.isInstance(nc.asElement(), VideoMediaNode.class) ) {
                    videoNode = (VideoMediaNode)nc.asElement();
                    break;
                }
            }
            if ( videoNode == null ) {
                videoNode = (VideoMediaNode)mainSeq.getDelegate().createChild("video").asElement();
            }
            // Mode 2 sets a repeat count of 999 and, below, a single start condition.
            if ( animationData.getMode() == 2 ) {
                videoNode.getMediaNode().setRepeatCount(999L);
            }
            // The node id is one more than the slide's root shape id from TimeLineLoader.
            videoNode.getMediaNode().getCommonNode().setId((int)(rootId + 1L));
            videoNode.getMediaNode().getCommonNode().setSpeed(1.0F);
            videoNode.getMediaNode().getCommonNode().setAccelerate(0.0F);
            videoNode.getMediaNode().getCommonNode().setDecelerate(0.0F);
            // Restart mode 0 when the video rewinds, 2 otherwise.
            videoNode.getMediaNode().getCommonNode().setRestartMode(shape.getRewindVideo() ? (byte)0 : (byte)2);
            videoNode.setFullScreen(shape.getFullScreenMode());
            // Volume 0 mutes as well as setting level 0.0.
            if ( shape.getVolume() == 0 ) {
                videoNode.getMediaNode().setMute(true);
            }
            // getVolume must be 0 to 3 because it indexes volumeLevels; for example, volume 2
            // gives 0.5.
            videoNode.getMediaNode().setVolume(volumeLevels[shape.getVolume()]);
            videoNode.getMediaNode().getCommonNode().setNodeType((byte)0);
            // Adds a shape target with the frame's XML id only when the node has no target yet.
            if ( videoNode.getMediaNode().getTargetContainer().getTarget() == null ) {
                ShapeTargetElement tgt =
                        (ShapeTargetElement)videoNode.getMediaNode().getTargetContainer().getTargetProvider()
                                .createChild("spTgt").asElement();
                tgt.setShapeId(XmlConvert.toXmlString(shape.getXmlShapeId()));
            }
            videoNode.getMediaNode().setVisible(!(shape.getHideAtShowing()));
            // The duration is infinite when play loop is on, otherwise 1.
            videoNode.getMediaNode().getCommonNode().setDuration(
                    TimeLineLoader.formatTimeValue(shape.getPlayLoopMode() ? Float.POSITIVE_INFINITY : (1))
            );
            // Adds an end condition with infinite delay only when none exists.
            if ( videoNode.getMediaNode().getCommonNode().getEndCondition() == null ) {
                videoNode.getMediaNode().getCommonNode().getEndConditions().getConditionList()
                        .getAddCondHandler().addCondition()
                        .setDelay(TimeLineLoader.formatTimeValue(Float.POSITIVE_INFINITY));
            }
            // Start conditions are written only when the node has none, so any conditions it
            // already has are kept.
            if ( videoNode.getMediaNode().getCommonNode().getStartCondition() == null ) {
                TimeConditionList condList = videoNode.getMediaNode().getCommonNode().getStartConditions()
                        .getConditionList();
                // In mode 2 there is one slide-target condition with event 9; otherwise there are
                // two, with events 8 and 9, both with zero delay.
                if ( animationData.getMode() == 2 ) {
                    TimeCondition cond = condList.getAddCondHandler().addCondition();
                    cond.setDelay(TimeLineLoader.formatTimeValue(0));
                    ((TimeTargetElement)cond.getTriggerHandler().createChild("tgtEl").asElement())
                            .getAddTargetHandler().createChild("sldTgt");
                    cond.setEvent((byte)9);
                }
                else {
                    TimeCondition cond1 = condList.getAddCondHandler().addCondition();
                    cond1.setDelay(TimeLineLoader.formatTimeValue(0));
                    ((TimeTargetElement)cond1.getTriggerHandler().createChild("tgtEl").asElement())
                            .getAddTargetHandler().createChild("sldTgt");
                    cond1.setEvent((byte)8);
                    TimeCondition cond2 = condList.getAddCondHandler().addCondition();
                    cond2.setDelay(TimeLineLoader.formatTimeValue(0));
                    ((TimeTargetElement)cond2.getTriggerHandler().createChild("tgtEl").asElement())
                            .getAddTargetHandler().createChild("sldTgt");
                    cond2.setEvent((byte)9);
                }
            }
        }
    }

    /**
     * Rebuilds the media element of the animation extension for a frame that has video data and
     * copies the result into the picture element's extension list.
     */
    private static void writeMediaXml(VideoFrame shape, ShapeState5 animationData, PictureElement pictureElement,
                                      boolean linkedPoveAsFile, PresentationExportContext context) {
        // Creates the extension list on demand so getOrCreateExtension always has a list to
        // search.
        if ( animationData.getExtensionList() == null ) {
            animationData.setExtensionList(new ExtensionCollection());
        }
        XmlBackedNamespaces xmlExt = ExtensionUtils.getOrCreateExtension(
                animationData.getExtensionList(), "{DAA4B4D4-6D71-4841-9C94-3DE7FCFB9230}"
        );
        // The extension's raw XML is parsed into a new document, edited, and serialized back, so
        // its other content is kept.
        XmlDocument document = new XmlDocumentBuilder().build();
        document.setInnerXml(xmlExt.getRawXml());
        // Finds the media element under the document's first child node, or adds it, in the 2010
        // presentation namespace.
        XmlElement media = (XmlElement)XmlElementHelper.getOrAddElement(
                document.getChildNodes().item(0),
                "media",
                "http://schemas.microsoft.com/office/powerpoint/2010/main"
        );
        // embed always points to a new internal media relationship to the same part name that the
        // video relationship uses.
        media.setAttribute(
                "embed",
                "http://schemas.openxmlformats.org/officeDocument/2006/relationships",
                context.getRelationships()
                        .addRelationship(
                                "http://schemas.microsoft.com/office/2007/relationships/media",
                                context.getOrCreateMediaItem(shape.getVideo()).getPartName(),
                                (byte)-1
                        )
                        .getId()
        );
        // link is written only for a linked file and removed otherwise, so a stale link never
        // remains.
        if ( linkedPoveAsFile ) {
            media.setAttribute(
                    "link",
                    "http://schemas.openxmlformats.org/officeDocument/2006/relationships",
                    context.getRelationships()
                            .addRelationship(
                                    "http://schemas.microsoft.com/office/2007/relationships/media",
                                    ArrayHelper.escapeUriString(shape.getLinkPathLong()),
                                    (byte)1
                            )
                            .getId()
            );
        }
        else {
            media.removeAttribute(
                    "link", "http://schemas.openxmlformats.org/officeDocument/2006/relationships"
            );
        }
        // The edited XML is stored back in the frame's animation extension.
        xmlExt.setRawXml(document.getOuterXml());
        // Uses the shape properties' extension list, or the document base's list when the shape
        // properties has none.
        ExtensionList extList =
                pictureElement.getShapeProperties().getProperties().getExtensionList() != null
                        ? pictureElement.getShapeProperties().getProperties().getExtensionList()
                        : pictureElement.getShapeProperties().getProperties().getDocumentBase().getExtensionList();
        // Overwrites the first extension in that list, or creates one when the list is empty.
        XmlBackedNamespaces media1 = extList.getExtensions().length > 0
                ? extList.getExtensions()[0] : extList.getExtensionCreator().createExtension();
        media1.setRawXml(document.getOuterXml());
    }

    /**
     * Used when the frame has no video data: only the link attribute of an existing media element
     * is changed.
     */
    private static void updateMediaLink(VideoFrame shape, ShapeState5 animationData, boolean linkedPoveAsFile,
                                        PresentationExportContext context) {
        if ( animationData.getExtensionList() == null ) {
            animationData.setExtensionList(new ExtensionCollection());
        }
        XmlBackedNamespaces xmlExt = ExtensionUtils.getOrCreateExtension(
                animationData.getExtensionList(), "{DAA4B4D4-6D71-4841-9C94-3DE7FCFB9230}"
        );
        // When the extension has no media element, nothing is written and the existing XML stays
        // as it is.
        if ( xmlExt != null ) {
            XmlElement media = (XmlElement)XmlElementHelper.findChildElement(
                    xmlExt.getXmlDocument().getRootElement(),
                    "media",
                    "http://schemas.microsoft.com/office/powerpoint/2010/main"
            );
            if ( media != null ) {
                // A linked file gets a new external media relationship, and otherwise any link
                // attribute is removed.
                if ( linkedPoveAsFile ) {
                    media.setAttribute(
                            "link",
                            "http://schemas.openxmlformats.org/officeDocument/2006/relationships",
                            context.getRelationships()
                                    .addRelationship(
                                            "http://schemas.microsoft.com/office/2007/relationships/media",
                                            ArrayHelper.escapeUriString(shape.getLinkPathLong()),
                                            (byte)1
                                    )
                                    .getId()
                    );
                }
                else {
                    media.removeAttribute(
                            "link", "http://schemas.openxmlformats.org/officeDocument/2006/relationships"
                    );
                }
            }
        }
    }
}
