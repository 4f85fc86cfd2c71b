/*
 * Converts animation build entries, one at a time, into binary records appended to a given
 * DrawingContainer4, and maps their build and diagram values to stored codes. A paragraph build
 * becomes a DocumentContainerRecord2 holding a TimeNodeRecord and a DocumentFlagsRecord. A diagram
 * build becomes a ShapeGroupContainer holding a TimeNodeRecord and a LongPropertyRecord. A chart
 * build only adds a warning to the BuildContext. The paragraph and diagram writers return quietly
 * for a null entry or a shape id the TargetResolver cannot map. Each writer throws
 * InvalidOperationException2 only after those checks, when the container is null.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.odf.text.BuildParagraph;
import com.belvovio.signature.internal.odf.text.CommonTimeGroup;
import com.belvovio.signature.internal.odf.text.ShapeBuildNode;
import com.belvovio.signature.internal.binary.records.DocumentContainerRecord2;
import com.belvovio.signature.internal.binary.records.DocumentFlagsRecord;
import com.belvovio.signature.internal.binary.records.DrawingContainer4;
import com.belvovio.signature.internal.binary.records.LongPropertyRecord;
import com.belvovio.signature.internal.binary.records.ShapeGroupContainer;
import com.belvovio.signature.internal.components.office.slides.impl.records.TimeNodeRecord;

class AnimationBuildEntryWriter {
	/**
	 * Writes a build paragraph (BuildParagraph) into the drawing container
	 * .
	 *
	 * @param buildPara The build paragraph.
	 * @param container The drawing container.
	 * @param bldEntryIdentifier The identifier of build entry; incremented after use.
	 * @param context The build context.
	 */
	public static void writeBuildParagraph(BuildParagraph buildPara, DrawingContainer4 container,
			long[] bldEntryIdentifier, BuildContext context) {
		// A null paragraph returns before the container is checked, so a null paragraph with a
		// null container does not throw.
		if (buildPara == null) {
			return;
		}

		// An unresolvable shape id drops the whole entry without a warning. A null id skips this
		// test, and the entry is written with no shape id set.
		if (buildPara.getSpid() != null &&
				!TargetResolver.canResolve(buildPara.getSpid(), context)) {
			return;
		}

		if (container == null) {
			throw new InvalidOperationException2();
		}

		// The container record is attached first and its children are added in a fixed order: the
		// time node, then the flags record.
		DocumentContainerRecord2 containerRecord = new DocumentContainerRecord2();
		container.getChildren().addItem(containerRecord);
		TimeNodeRecord timeNodeRecord = new TimeNodeRecord();
		containerRecord.getChildren().addItem(timeNodeRecord);
		// The counter is read and bumped only after every early return, so skipped paragraphs use
		// no identifier. For example, if the caller starts at 0 and the second of three paragraphs
		// cannot be resolved, the written ones get 0 and 1.
		timeNodeRecord.setBuildId(bldEntryIdentifier[0]);
		bldEntryIdentifier[0]++;
		// Build type 1 marks a paragraph entry; the diagram writer uses 3.
		timeNodeRecord.setBuildType(1);
		if (buildPara.getSpid() != null) {
			timeNodeRecord.setShapeId(TargetResolver.resolve(buildPara.getSpid(), context));
		}
		timeNodeRecord.setPresetClass((byte) 1);
		timeNodeRecord.setUiExpand((byte) (buildPara.getUiExpand() ? 0x01 : 0x00));
		DocumentFlagsRecord flagsRecord = new DocumentFlagsRecord();
		containerRecord.getChildren().addItem(flagsRecord);
		flagsRecord.getHeader().setVersion((byte) 1);
		// A build value of 0 is stored as 0 directly. Any other value goes through toBuildPType,
		// which also gives 0 outside 1 to 4.
		if (buildPara.getBuild() != 0) {
			flagsRecord.setCreatedTime(AnimationBuildEntryWriter.toBuildPType(buildPara.getBuild()));
		} else {
			flagsRecord.setCreatedTime(0);
		}

		flagsRecord.setModifiedTime(buildPara.getBldLvl());
		// This flag is inverted: animBg true is stored as 0 and false as 1. rev on the next line
		// is stored directly, and autoUpdateAnimBg after it is inverted again.
		flagsRecord.setFlagsOne((byte) (buildPara.getAnimBg() ? 0x00 : 0x01));
		flagsRecord.setFlagsTwo((byte) (buildPara.getRev() ? 0x01 : 0x00));
		flagsRecord.setFlagsThree((byte) (buildPara.getAutoUpdateAnimBg() ? 0x00 : 0x01));
		flagsRecord.setFlagsFour((byte) 0);
	}

	/**
	 * Writes a build diagram (bldDgm) into the drawing container.
	 *
	 * @param buildDgm The build diagram.
	 * @param container The drawing container.
	 * @param context The build context.
	 */
	public static void writeBuildDiagram(CommonTimeGroup buildDgm, DrawingContainer4 container,
			BuildContext context) {
		// The checks run in the same order as for paragraphs: a null entry or an unresolvable
		// shape id returns before the container is checked.
		if (buildDgm == null) {
			return;
		}

		if (buildDgm.getSpid() != null &&
				!TargetResolver.canResolve(buildDgm.getSpid(), context)) {
			return;
		}

		if (container == null) {
			throw new InvalidOperationException2();
		}

		// Diagram builds use a ShapeGroupContainer and take no build identifier.
		ShapeGroupContainer shapeGroupContainer = new ShapeGroupContainer();
		container.getChildren().addItem(shapeGroupContainer);
		TimeNodeRecord timeNode = new TimeNodeRecord();
		shapeGroupContainer.getChildren().addItem(timeNode);
		timeNode.setBuildType(3);
		timeNode.setPresetClass((byte) 1);
		if (buildDgm.getSpid() != null) {
			timeNode.setShapeId(TargetResolver.resolve(buildDgm.getSpid(), context));
		}

		LongPropertyRecord record = new LongPropertyRecord();
		shapeGroupContainer.getChildren().addItem(record);
		// For example, a build value of 5 is stored as level 4; values outside 1 to 17 are stored
		// as 0.
		record.setValue(AnimationBuildEntryWriter.toDiagramLevel(buildDgm.getBuild()));
	}

	/**
	 * Chart builds write no records. After the null and container checks, the only effect is a
	 * level 1 warning, and no shape id check is made.
	 */
	public static void writeBuildChart(ShapeBuildNode buildChart, DrawingContainer4 container, BuildContext context) {
		if (buildChart == null) {
			return;
		}

		if (container == null) {
			throw new InvalidOperationException2();
		}

		context.addWarning("Writing of the animation chart para failed.", 1);
	}

	/**
	 * Shifts 1 to 4 down to 0 to 3, so 4 gives 3. Every other value gives 0, so an unknown value
	 * and 1 store the same code.
	 */
	private static long toBuildPType(int value) {
		switch (value) {
			case 1:
				return 0;
			case 2:
				return 1;
			case 3:
				return 2;
			case 4:
				return 3;
			default:
				return 0;
		}
	}

	/**
	 * Shifts 1 to 17 down to 0 to 16, so 9 gives 8. Any other value gives 0, the same as for 1.
	 */
	private static long toDiagramLevel(int value) {
		switch (value) {
			case 1:
				return 0;
			case 2:
				return 1;
			case 3:
				return 2;
			case 4:
				return 3;
			case 5:
				return 4;
			case 6:
				return 5;
			case 7:
				return 6;
			case 8:
				return 7;
			case 9:
				return 8;
			case 10:
				return 9;
			case 11:
				return 10;
			case 12:
				return 11;
			case 13:
				return 12;
			case 14:
				return 13;
			case 15:
				return 14;
			case 16:
				return 15;
			case 17:
				return 16;
			default:
				return 0;
		}
	}
}
