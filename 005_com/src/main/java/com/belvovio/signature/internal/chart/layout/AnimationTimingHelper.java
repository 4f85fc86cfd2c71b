/*
 * Moves slide animation timing between two forms. applyMainSequence passes the slide's
 * presentation container to EffectWriter, which fills the timing sequence of the slide data.
 * applyBuildSequence goes the other way and writes a timing tree into a presentation container. It
 * skips a null timing or node list without doing anything. Otherwise it needs exactly one root
 * node, an ExclusiveTimeNode with node type 8, and throws InvalidOperationException2 for any other
 * shape.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.binary.records.DocumentSlideContainer;
import com.belvovio.signature.internal.binary.records.PresentationContainer;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.odf.text.ExclusiveTimeNode;
import com.belvovio.signature.internal.odf.text.SlideData;
import com.belvovio.signature.internal.odf.text.Timing;

class AnimationTimingHelper {

    //animation
    public static void applyMainSequence(SlideData slideInfo, Slide slide) {
        // The cast throws ClassCastException if the properties are some other record type; a null
        // value passes through to the check below.
        DocumentSlideContainer slideProperties = (DocumentSlideContainer) slide.getSlideProperties();
        // Nothing is applied when the properties, the document entry or the presentation container
        // is missing.
        if (slideProperties != null) {
            if (slideProperties.getDocumentEntry() != null) {
                if (slideProperties.getDocumentEntry().getPresentationContainer() != null) {
                    // The single container is wrapped in a one-element array to suit the array
                    // parameter of EffectWriter.
                    EffectWriter.applyAnimations(slideInfo.getTimingFactory().getContent().getTiming().getSequenceFactory(), new PresentationContainer[] { slideProperties.getDocumentEntry().getPresentationContainer() }, slide);
                }
            }
        }
    }

    public static void applyBuildSequence(Timing timing, PresentationContainer presentationContainer, BuildContext buildInfo) {
        if (timing == null || timing.getTimeNodeList() == null) {
            return;
        }

        if ((timing.getTimeNodeList().getTimeNodes() == null) || (timing.getTimeNodeList().getTimeNodes().length != 1)) {
            throw new InvalidOperationException2();
        }
        ExclusiveTimeNode exclusiveTimeNode = TypeHelper.safeCast(timing.getTimeNodeList().getTimeNodes()[0].getElement(), ExclusiveTimeNode.class);
        // A null result means the root element is not an ExclusiveTimeNode, and it is rejected the
        // same way as a wrong root count.
        if (exclusiveTimeNode == null) {
            throw new InvalidOperationException2();
        }

        if (exclusiveTimeNode.getCommonTimeNode().getNodeType() != 8) {
            throw new InvalidOperationException2();
        }

        // The root node is written at level 0, then its attributes, and only then are its child
        // nodes built into the same container.
        TimeConverter.writeTimeNode(exclusiveTimeNode.getCommonTimeNode(), presentationContainer, 0);
        TimeConverter.writeTimeNodeAttributes(exclusiveTimeNode.getCommonTimeNode(), presentationContainer);
        EffectWriter.buildAnimations(exclusiveTimeNode.getCommonTimeNode().getChildTimeNodes(), presentationContainer, buildInfo);
    }
}
