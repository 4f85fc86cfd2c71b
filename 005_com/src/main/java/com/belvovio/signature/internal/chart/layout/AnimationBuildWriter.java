/*
 * Moves animation build lists in both directions between the slide text model and binary records.
 * writeBuildList walks a timing's build items and picks an AnimationBuildEntryWriter method by
 * each item's element name. It gathers the results under one new DrawingContainer4 added to the
 * output and owns the running paragraph build identifier. writeChartBuildList goes the other way:
 * it reads the shape containers in a slide's drawing and creates bldP or bldDgm elements from them
 * in the slide data's build list. The private from-helpers undo the shifts made by the entry
 * writer's to-helpers.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.BuildList;
import com.belvovio.signature.internal.odf.text.BuildParagraph;
import com.belvovio.signature.internal.odf.text.CommonTimeGroup;
import com.belvovio.signature.internal.odf.text.NamedChoice;
import com.belvovio.signature.internal.odf.text.ShapeBuildNode;
import com.belvovio.signature.internal.odf.text.SlideData;
import com.belvovio.signature.internal.odf.text.Timing;
import com.belvovio.signature.internal.binary.records.DocumentContainerRecord2;
import com.belvovio.signature.internal.binary.records.DocumentSlideContainer;
import com.belvovio.signature.internal.binary.records.DrawingContainer4;
import com.belvovio.signature.internal.binary.records.EnvironmentContainer2;
import com.belvovio.signature.internal.binary.records.OptionsContainerRecord;
import com.belvovio.signature.internal.binary.records.ShapeGroupContainer;
import com.belvovio.signature.internal.components.office.slides.impl.utils.NameTable;
import com.belvovio.signature.internal.components.office.slides.impl.utils.TypeHelper;
import com.belvovio.signature.internal.components.office.slides.ms.System.Xml.XmlConvert;

class AnimationBuildWriter {
	/**
	 * The position of each name is the case number used in writeBuildList, so the order must stay
	 * bldP, bldDgm, bldOleChart.
	 */
	private final static NameTable buildNames = new NameTable("bldP", "bldDgm", "bldOleChart");

	/**
	 * Fills the build list of the slide data from the shape containers of the slide.
	 *
	 * @param data The slide data.
	 * @param slide The slide.
	 */
	public static void writeChartBuildList(SlideData data, Slide slide) {
		// A slide with no properties, or whose drawing has no shapes, leaves the build list
		// unchanged.
		if (slide.getSlideProperties() == null) {
			return;
		}

		// The properties must be a DocumentSlideContainer here; any other type makes the cast
		// throw ClassCastException.
		DocumentSlideContainer properties = (DocumentSlideContainer) slide.getSlideProperties();
		if (properties.getDocumentEntry() == null || properties.getDocumentEntry().getDrawing() == null ||
				properties.getDocumentEntry().getDrawing().getShapes() == null ||
				properties.getDocumentEntry().getDrawing().getShapes().length == 0) {
			return;
		}

		// The build list is reached through the timing and timing data without null checks, so the
		// slide data must already carry both.
		BuildList buildList = data.getTiming().getTimingData().getBuildList();
		for (EnvironmentContainer2 container : properties.getDocumentEntry().getDrawing().getShapes()) {
			// Both castAs results are null-checked, so each container is tried as both kinds
			// independently, and a container of neither kind adds nothing.
			DocumentContainerRecord2 shapePara = TypeHelper.castAs(container, DocumentContainerRecord2.class);
			if (shapePara != null) {
				// Elements come from the build list's own factory by name and are filled from the
				// container's time node record (getRecord11017).
				BuildParagraph buildPara = (BuildParagraph) buildList.getElementFactory().createElement("bldP")
						.asElement();
				// A stored build type of 0 to 3 becomes 1 to 4; for example, 2 gives 3, and any
				// other value gives 0.
				buildPara.setBuild(AnimationBuildWriter.fromBuildPType(shapePara.getRecord11017().getBuildType()));
				buildPara.setSpid(XmlConvert.toInt32(shapePara.getEnvironment().getShapeRef()));
				// Masking with 0b11111111 keeps the low eight bits as an unsigned value, and the
				// flag is true only when that value equals exactly 1. rev below is read the same
				// way.
				buildPara.setAnimBg((int) (shapePara.getRecord11017().getAnimBackground() & 0b11111111) == 1 ? true : false);
				buildPara.setBldLvl(shapePara.getRecord11017().getBuildLevel());
				buildPara.setRev((int) (shapePara.getRecord11017().getReverse() & 0b11111111) == 1 ? true : false);
			}

			ShapeGroupContainer shapeGroup = TypeHelper.castAs(container, ShapeGroupContainer.class);
			if (shapeGroup != null) {
				CommonTimeGroup shapeGroupElement = (CommonTimeGroup) buildList.getElementFactory()
						.createElement("bldDgm").asElement();
				shapeGroupElement.setSpid(XmlConvert.toInt32(shapeGroup.getEnvironment().getShapeRef()));
				// Stored levels 0 to 16 become 1 to 17; for example, 4 gives 5, and others give 0.
				shapeGroupElement.setBuild(AnimationBuildWriter.fromDiagramLevel(shapeGroup.getShapeGroup().getDiagramBuild()));
			}
		}
	}

	/**
	 * Writes the build list.
	 *
	 * @param timing The timing.
	 * @param output The output of drawing container.
	 * @param context The build context.
	 */
	public static void writeBuildList(Timing timing, OptionsContainerRecord output, BuildContext context) {
		// Nothing is written, not even an empty drawing container, when the timing is null or has
		// no build items.
		if (timing == null) {
			return;
		}

		if (timing.getBuilds() == null || timing.getBuilds().getItems().length == 0) {
			return;
		}

		// One drawing container holds the records of every item in this list and is added to the
		// output before any entry is written.
		DrawingContainer4 drawingContainer = new DrawingContainer4();
		output.getChildren().addItem(drawingContainer);
		// Paragraph build identifiers restart at 0 for each list. They advance only for paragraph
		// entries the entry writer actually writes.
		long bldEntryIdentifier = 0;
		for (NamedChoice build : timing.getBuilds().getItems()) {
			// A name missing from buildNames falls to the default case, which adds a warning and
			// moves on to the next item.
			switch (AnimationBuildWriter.buildNames.indexOf(build.getName())) {
				case 0: // bldP
					BuildParagraph buildPara = (BuildParagraph) build.asElement();
					// The counter goes in a one-element array so the entry writer can increment
					// it, and the new value is copied back right after the call. Without the
					// copy-back, every paragraph would get the same identifier.
					long[] identifierRef = {bldEntryIdentifier};
					AnimationBuildEntryWriter.writeBuildParagraph(buildPara, drawingContainer,
							identifierRef, context);
					bldEntryIdentifier = identifierRef[0];
					break;
				case 1: // bldDgm
					CommonTimeGroup buildDiagram = (CommonTimeGroup) build.asElement();
					AnimationBuildEntryWriter.writeBuildDiagram(buildDiagram, drawingContainer, context);
					break;
				case 2: // bldOleChart
					ShapeBuildNode shapeBuild = (ShapeBuildNode) build.asElement();
					AnimationBuildEntryWriter.writeBuildChart(shapeBuild, drawingContainer, context);
					break;
				default:
					context.addWarning("Writing of the animation build list failed.", 1);
					break;
			}
		}
	}

	/**
	 * Reverses toBuildPType for stored 0 to 3. The long is narrowed to int before matching, so
	 * only its low 32 bits count.
	 */
	private static int fromBuildPType(long value) {
		switch ((int) value) {
			case 0:
				return 1;
			case 1:
				return 2;
			case 2:
				return 3;
			case 3:
				return 4;
			default:
				return 0;
		}
	}

	/**
	 * Reverses toDiagramLevel for stored 0 to 16, narrowing to int as fromBuildPType does.
	 */
	private static int fromDiagramLevel(long value) {
		switch ((int) value) {
			case 0:
				return 1;
			case 1:
				return 2;
			case 2:
				return 3;
			case 3:
				return 4;
			case 4:
				return 5;
			case 5:
				return 6;
			case 6:
				return 7;
			case 7:
				return 8;
			case 8:
				return 9;
			case 9:
				return 10;
			case 10:
				return 11;
			case 11:
				return 12;
			case 12:
				return 13;
			case 13:
				return 14;
			case 14:
				return 15;
			case 15:
				return 16;
			case 16:
				return 17;
			default:
				return 0;
		}
	}
}
