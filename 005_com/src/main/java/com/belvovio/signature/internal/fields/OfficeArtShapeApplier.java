/*
 * Copies the property records of one OfficeArt shape onto a ShapeBase. applyRecords first stores
 * the property table and the shape in fields. It then sends each record to a handler chosen by the
 * 64-id block its id falls in. Each handler writes values into shape attributes keyed by property
 * id, turning ints into colors, reading strings, vertex arrays and blobs, and resolving image
 * references through the reader's blip store. Ids a handler does not know are reported through the
 * reader's warn method rather than thrown. Packed flag records are split into separate boolean
 * attributes by setFlagAttr. After all records are applied, applyRecords adds the signature-line
 * flag, normalizes the attributes and gives shape type 100 a default segment list.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ImageHeaders;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;
import com.belvovio.signature.internal.pdf.UriUtils;

/**
 * Not thread-aware: shape and records are overwritten on every applyRecords call, so one instance
 * handles one shape at a time.
 */
final class OfficeArtShapeApplier {
	/**
	 * Reader that receives every warning and supplies the blip store used by findBlip.
	 */
	private OfficeArtReader context;
	/**
	 * Target of the current applyRecords call; every handler writes here instead of taking the
	 * shape as a parameter.
	 */
	private ShapeBase shape;
	/**
	 * Whole table of the current call, kept so a handler can look up a sibling record by id, as
	 * case 261 does with 262.
	 */
	private OfficeArtPropertyTable records;

	OfficeArtShapeApplier(OfficeArtReader context) {
		this.context = context;
	}

	/**
	 * Both fields are assigned before the loop so that handlers can reach the shape and any other
	 * record of the same table, whatever their order in the table. Failures inside handlers, such
	 * as a record of an unexpected class, propagate to the caller.
	 */
	final void applyRecords(OfficeArtPropertyTable records, ShapeBase shape) throws Exception {
		this.shape = shape;
		this.records = records;
		for (int index = 0; index < records.getCount(); index++) {
			// The cast assumes every table entry is an OfficeArtProperty; any other entry throws
			// ClassCastException.
			OfficeArtProperty rec = (OfficeArtProperty) records.getByIndex(index);
			// properties are grouped by id in blocks of 64
			switch (rec.getId() & (~0x3f)) {
			case 0:
				applyTransformRecord(rec);
				break;
			case 0x40:
				applyProtectionRecord(rec);
				break;
			case 0x80:
				applyTextRecord(rec);
				break;
			case 0xc0:
				applyGeoTextRecord(rec);
				break;
			case 0x100:
				applyPictureRecord(rec);
				break;
			case 0x140:
				applyGeometryRecord(rec);
				break;
			case 0x180:
				applyFillStyleRecord(rec);
				break;
			case 0x1c0:
				applyFillRecord(rec);
				break;
			case 0x200:
				applyShadowRecord(rec);
				break;
			case 0x240:
				applyPerspectiveRecord(rec);
				break;
			case 0x280:
				applyThreeDObjectRecord(rec);
				break;
			case 0x2c0:
				applyThreeDStyleRecord(rec);
				break;
			case 0x300:
				applyShapeRecord(rec);
				break;
			case 0x340:
				applyCalloutRecord(rec);
				break;
			case 0x380:
				applyGroupShapeRecord(rec);
				break;
			case 0x400:
				applyGroupRecord(rec);
				break;
			case 0x500:
				applyDiagramRecord(rec);
				break;
			// These five blocks reach applyFillRecord, but its own block check returns at once for
			// them, so their records are dropped without a warning.
			case 0x540:
			case 0x580:
			case 0x5c0:
			case 0x600:
			case 0x640:
				applyFillRecord(rec);
				break;
			// Known-but-unsupported blocks warn with a different message from the unknown blocks
			// below; neither changes the shape.
			case 0x680:
				context.warn(StringHelper.format("Unsupported OfficeArt property 0x{0:x4}, ignored.", rec.getId()));
				break;
			case 0x6c0:
				applyEffectRecord(rec);
				break;
			case 0x700:
				applyBinaryRecord(rec);
				break;
			case 0x740:
			case 0x800:
			case 0x840:
			case 0x880:
			case 0x2000:
				context.warn(StringHelper.format("Unknown OfficeArt property found 0x{0:x4}, ignored.", rec.getId()));
				break;
			case 0x780:
				applySignatureLineRecord(rec);
				break;
			case 0x7c0:
				applySizeRecord(rec);
				break;
			// Records in block 0x1000 are skipped silently, with no warning.
			case 0x1000:
				break;
			// Any block not listed here, for example 0x480 or 0x4c0, is reported as unknown.
			default:
				warnUnknownProperty(rec.getId());
				break;
			}
		}
		// A signature-line shape always ends up with attribute 1980 true, unless a record (here,
		// the 1983 flag group) already set it. A value set explicitly, even false, is kept.
		if (this.shape.isSignatureLine() && !this.shape.getShapeAttributes().contains(1980)) {
			this.shape.setShapeAttr(1980, true);
		}
		// Normalization runs only after every record and the signature-line default, so it sees
		// the final attribute set.
		ShapeUtils.normalizeAttributes(this.shape.getShapeAttributes());

		// This runs last so that it can test whether a 343 record was already applied by the loop.
		if (this.shape.getShapeType() == 100) {
			setDefaultPolygon(this.shape);
		}

	}

	/**
	 * Only id 4 is taken from block 0; its raw int goes straight into the attribute of the same
	 * id.
	 */
	private void applyTransformRecord(OfficeArtProperty rec) throws Exception {
		int value = rec.getSimpleValue();
		switch (rec.getId()) {
		case 4:
			shape.setShapeAttr(rec.getId(), value);
			break;

		default:
			warnUnknownProperty(rec.getId());
			break;
		}
	}

	private void applyProtectionRecord(OfficeArtProperty rec) throws Exception {
		int value = rec.getSimpleValue();
		switch (rec.getId()) {
		// Id 127 packs the protection flags 119 to 127. Each setFlagAttr call tests its own mask
		// in the same value, so one record can set some flags and leave others unchanged.
		case 127:
			setFlagAttr(shape, 119, value);
			setFlagAttr(shape, 120, value);
			setFlagAttr(shape, 121, value);
			setFlagAttr(shape, 122, value);
			setFlagAttr(shape, 123, value);
			setFlagAttr(shape, 124, value);
			setFlagAttr(shape, 125, value);
			setFlagAttr(shape, 126, value);
			setFlagAttr(shape, 127, value);
			break;

		default:
			warnUnknownProperty(rec.getId());
			break;
		}
	}

	/**
	 * Text properties 128 to 141 are all stored as raw ints under their own ids; the separate
	 * cases store the same way.
	 */
	private void applyTextRecord(OfficeArtProperty rec) throws Exception {
		int value = rec.getSimpleValue();
		switch (rec.getId()) {
		case 128:
			shape.setShapeAttr(rec.getId(), value);
			break;

		case 129:
		case 130:
		case 131:
		case 132:
			shape.setShapeAttr(rec.getId(), value);
			break;

		case 133:
			shape.setShapeAttr(rec.getId(), value);
			break;

		case 134:
			shape.setShapeAttr(rec.getId(), value);
			break;

		case 135:
			shape.setShapeAttr(rec.getId(), value);
			break;

		case 136:
			shape.setShapeAttr(rec.getId(), value);
			break;

		case 137:
			shape.setShapeAttr(rec.getId(), value);
			break;

		case 138:
			shape.setShapeAttr(rec.getId(), value);
			break;

		case 139:
		case 140:
		case 141:
			shape.setShapeAttr(rec.getId(), value);
			break;

		// Flag group: the single value of record 191 carries bits for attributes 187 to 191.
		case 191:
			setFlagAttr(shape, 187, value);
			setFlagAttr(shape, 188, value);
			setFlagAttr(shape, 189, value);
			setFlagAttr(shape, 190, value);
			setFlagAttr(shape, 191, value);
			break;

		default:
			warnUnknownProperty(rec.getId());
			break;
		}
	}

	private void applyGeoTextRecord(OfficeArtProperty rec) throws Exception {
		int value = rec.getSimpleValue();
		switch (rec.getId()) {
		case 192:
		case 193:
		// These three ids hold strings, so the record must be a StringRecord; its value is stored
		// as-is.
		case 197: {
			StringRecord sr = (StringRecord) rec;
			shape.setShapeAttr(rec.getId(), sr.getValue());
			break;
		}

		case 194:
			shape.setShapeAttr(rec.getId(), value);
			break;

		case 195:
		case 196:
			shape.setShapeAttr(rec.getId(), value);
			break;

		// Record 255 packs sixteen flag bits, for attributes 240 to 255.
		case 255:
			setFlagAttr(shape, 240, value);
			setFlagAttr(shape, 241, value);
			setFlagAttr(shape, 242, value);
			setFlagAttr(shape, 243, value);
			setFlagAttr(shape, 244, value);
			setFlagAttr(shape, 245, value);
			setFlagAttr(shape, 246, value);
			setFlagAttr(shape, 247, value);
			setFlagAttr(shape, 248, value);
			setFlagAttr(shape, 249, value);
			setFlagAttr(shape, 250, value);
			setFlagAttr(shape, 251, value);
			setFlagAttr(shape, 252, value);
			setFlagAttr(shape, 253, value);
			setFlagAttr(shape, 254, value);
			setFlagAttr(shape, 255, value);
			break;

		default:
			warnUnknownProperty(rec.getId());
			break;
		}
	}

	/**
	 * Picture block. Most ids store the raw int or a color, 260 and 261 resolve an image and a
	 * link, and a few ids are skipped because another case reads them.
	 */
	private void applyPictureRecord(OfficeArtProperty rec) throws Exception {
		int value = rec.getSimpleValue();
		switch (rec.getId()) {
		case 256:
		case 257:
		case 258:
		case 259:
			shape.setShapeAttr(rec.getId(), value);
			break;

		// If the blip cannot be resolved, findBlip has already warned and the image is replaced by
		// the empty byte array from ImageHeaders. Unlike the fill cases, the image data is always
		// overwritten here.
		case 260: {
			ImageRecord rc = findBlip(value);
			// The cast means this case requires the concrete Shape type; another ShapeBase subtype
			// throws ClassCastException.
			byte[] bytes = rc != null ? rc.getImageBytes() : ImageHeaders.emptyBytes();
			((Shape) shape).getImageData().setImageBytes(bytes);
			break;
		}

		// Reads its flags from record 262 in the same table. Because records is assigned before
		// the loop, this works whether 262 comes before or after 261. If 262 is absent the flags
		// count as 0.
		case 261: {
			StringRecord sr = (StringRecord) rec;
			String link = sr.getValue();
			IntPropertyRecord flagsRecord = (IntPropertyRecord) records.get(262);
			int flags = flagsRecord != null ? flagsRecord.getSimpleValue() : 0;
			int attrId;
			// With flag bit 8 set, the link is accepted as a file link only if it is an absolute
			// URI, a UNC path or a rooted path. A link that passes none of the three checks is
			// kept, with a warning, under attribute 897.
			if ((flags & 8) != 0) {
				if (UriUtils.isAbsoluteUri(link) || UriUtils.isUncPath(link) || UriUtils.isRootedPath(link)) {
					attrId = 4104;
				} else {
					logWarning("Invalid link to file, moved to image description.");
					attrId = 897;
				}
			} else {
				// Without bit 8 the link is stored under attribute 4103 without any path check.
				attrId = 4103;
			}
			shape.setShapeAttr(attrId, link);
			break;
		}

		// Skipped silently; 262 is only read by case 261 and is not stored on its own.
		case 262:
		case 267:
		case 284:
		case 286:
		case 287:
			break;

		case 263:
			// The int is treated as ARGB and converted to a color object before storing.
			shape.setShapeAttr(rec.getId(), ColorUtil.fromArgb(value));
			break;

		case 264:
		case 265:
		case 266:
			shape.setShapeAttr(rec.getId(), value);
			break;

		case 268:
		case 269:
		case 270:
			shape.setShapeAttr(rec.getId(), ColorUtil.fromArgb(value));
			break;

		case 282:
		case 283:
		case 285:
			shape.setShapeAttr(rec.getId(), value);
			break;

		case 319:
			setFlagAttr(shape, 316, value);
			setFlagAttr(shape, 317, value);
			setFlagAttr(shape, 318, value);
			setFlagAttr(shape, 319, value);
			setFlagAttr(shape, 313, value);
			break;

		default:
			warnUnknownProperty(rec.getId());
			break;
		}
	}

	/**
	 * Geometry block. 320 to 323 set the coordinate box directly on the shape, the vertex-array
	 * ids are decoded through VertexArrayRecord, and the rest are stored as raw ints.
	 */
	private void applyGeometryRecord(OfficeArtProperty rec) throws Exception {
		int value = rec.getSimpleValue();
		switch (rec.getId()) {
		// Groups keep their coordinate box from elsewhere, so 320 to 323 are ignored for them.
		case 320:
			if (!shape.isGroup())
				shape.setCoordOriginX(value);
			break;

		case 321:
			if (!shape.isGroup())
				shape.setCoordOriginY(value);
			break;

		// The record holds a right edge, turned into a width by subtracting the origin already on
		// the shape. Example: origin 100 and value 600 give width 500. If 322 comes before 320 in
		// the table, the origin in force at that moment is used.
		case 322:
			if (!shape.isGroup())
				shape.setCoordWidth(value - shape.getCoordOriginX());
			break;

		case 323:
			if (!shape.isGroup())
				shape.setCoordHeight(value - shape.getCoordOriginY());
			break;

		case 324:
			shape.setShapeAttr(rec.getId(), value);
			break;

		// The decoded points are stored only when toPoints returns non-null, so an undecodable
		// array leaves any earlier value in place.
		case 325: {
			VertexArrayRecord vv = (VertexArrayRecord) rec;
			Point2[] pp = vv.toPoints();
			if (pp != null)
				shape.setShapeAttr(rec.getId(), pp);
			break;
		}

		case 326: {
			VertexArrayRecord sr = (VertexArrayRecord) rec;
			PathCommand[] cc = sr.toCodes();
			if (cc != null)
				shape.setShapeAttr(rec.getId(), cc);
			break;
		}

		case 327:
		case 328:
		case 329:
		case 330:
		case 331:
		case 332:
		case 333:
		case 334:
		case 335:
		case 336:
			shape.setShapeAttr(rec.getId(), value);
			break;

		case 337: {
			VertexArrayRecord rr = (VertexArrayRecord) rec;
			Point2[] rct = rr.toPoints();
			if (rct != null)
				shape.setShapeAttr(rec.getId(), rct);
			break;
		}

		case 338: {
			VertexArrayRecord pr = (VertexArrayRecord) rec;
			int[] vect = pr.toIntArray();
			if (vect != null)
				shape.setShapeAttr(rec.getId(), vect);
			break;
		}

		case 339:
		case 340:
			shape.setShapeAttr(rec.getId(), value);
			break;

		case 341: {
			VertexArrayRecord fr = (VertexArrayRecord) rec;
			CellFormat[] shps = fr.toShapes();
			if (shps != null)
				shape.setShapeAttr(rec.getId(), shps);
			break;
		}

		case 342: {
			VertexArrayRecord ar = (VertexArrayRecord) rec;
			FormulaEquation[] eqs = ar.toBytePairs();
			if (eqs != null)
				shape.setShapeAttr(rec.getId(), eqs);
			break;
		}

		// The segment list under 343 is what setDefaultPolygon checks for on shapes of type 100.
		case 343: {
			VertexArrayRecord seg = (VertexArrayRecord) rec;
			Bounds2[] bounds = seg.toSlices();
			shape.setShapeAttr(rec.getId(), bounds);
			break;
		}

		case 344:
			shape.setShapeAttr(rec.getId(), value);
			break;

		// Unsupported geometry id: it is warned about and the shape is untouched.
		case 377:
			context.warn(StringHelper.format("Unsupported OfficeArt property 0x{0:x4}, ignored.", rec.getId()));
			break;

		case 383:
			setFlagAttr(shape, 378, value);
			setFlagAttr(shape, 379, value);
			setFlagAttr(shape, 380, value);
			setFlagAttr(shape, 381, value);
			setFlagAttr(shape, 382, value);
			setFlagAttr(shape, 383, value);
			break;

		default:
			warnUnknownProperty(rec.getId());
			break;
		}
	}

	/**
	 * Fill-style block. Colors go through ColorUtil.fromArgb, an image reference resolves to
	 * bytes, and 406, 417 and 442 are only warned about.
	 */
	private void applyFillStyleRecord(OfficeArtProperty rec) throws Exception {
		int value = rec.getSimpleValue();
		switch (rec.getId()) {
		case 384:
			shape.setShapeAttr(rec.getId(), value);
			break;

		case 385:
		case 387:
			shape.setShapeAttr(rec.getId(), ColorUtil.fromArgb(value));
			break;

		case 386:
		case 388:
		case 389:
			shape.setShapeAttr(rec.getId(), value);
			break;

		// Image bytes and record size go to the separate ids 4111 and 4122. If no blip is found,
		// findBlip has warned and neither attribute is set.
		case 390: {
			ImageRecord rc = findBlip(value);
			if (rc != null) {
				shape.setShapeAttr(4111, rc.getImageBytes());
				shape.setShapeAttr(4122, rc.getRecordSize());
			}
			break;
		}

		case 391: {
			StringRecord sr = (StringRecord) rec;
			shape.setShapeAttr(391, sr.getValue());
			break;
		}

		case 392:
			shape.setShapeAttr(rec.getId(), value);
			break;

		case 393:
		case 394:
		case 395:
		case 396:
		case 397:
		case 398:
		case 399:
		case 400:
		case 401:
		case 402:
		case 403:
		case 404:
			shape.setShapeAttr(rec.getId(), value);
			break;

		case 405:
			shape.setShapeAttr(rec.getId(), value);
			break;

		case 406:
			context.warn(StringHelper.format("Unsupported OfficeArt property 0x{0:x4}, ignored.", rec.getId()));
			break;

		// A shade color list, stored only when decoding returns non-null.
		case 407: {
			VertexArrayRecord cr = (VertexArrayRecord) rec;
			ShadeColor[] colors = cr.toShadeColors();
			if (colors != null)
				shape.setShapeAttr(rec.getId(), colors);
			break;
		}

		case 408:
		case 409:
		case 410:
		case 411:
			shape.setShapeAttr(rec.getId(), value);
			break;

		case 412:
			shape.setShapeAttr(rec.getId(), value);
			break;

		case 414:
		case 415:
		case 416:
		case 418:
		case 419:
		case 420:
		case 421:
		case 422:
		case 423:
			shape.setShapeAttr(rec.getId(), value);
			break;

		case 417:
			context.warn(StringHelper.format("Unsupported OfficeArt property 0x{0:x4}, ignored.", rec.getId()));
			break;

		case 442:
			context.warn(StringHelper.format("Unsupported OfficeArt property 0x{0:x4}, ignored.", rec.getId()));
			break;

		// This group sets flags 441 and 442 from the value of 447, even though a standalone 442
		// record above is only warned about.
		case 447:
			setFlagAttr(shape, 443, value);
			setFlagAttr(shape, 444, value);
			setFlagAttr(shape, 445, value);
			setFlagAttr(shape, 446, value);
			setFlagAttr(shape, 447, value);
			setFlagAttr(shape, 441, value);
			setFlagAttr(shape, 442, value);
			break;

		default:
			warnUnknownProperty(rec.getId());
			break;
		}
	}

	/**
	 * The block check lets the five extra blocks that applyRecords routes here pass through
	 * without effect. Only ids 448 to 511 reach the switch.
	 */
	private void applyFillRecord(OfficeArtProperty rec) throws Exception {
		int id = rec.getId() & (~0x3F);
		if (id != 0x1c0)
			return;
		int value = rec.getSimpleValue();
		switch (rec.getId()) {
		case 448:
		case 450:
			shape.setShapeAttr(rec.getId(), ColorUtil.fromArgb(value));
			break;

		case 449:
		case 451:
			shape.setShapeAttr(rec.getId(), value);
			break;

		case 452:
			shape.setShapeAttr(rec.getId(), value);
			break;

		// The same pattern as case 390, but the bytes and size go to ids 4110 and 4121.
		case 453: {
			ImageRecord rc = findBlip(value);
			if (rc != null) {
				shape.setShapeAttr(4110, rc.getImageBytes());
				shape.setShapeAttr(4121, rc.getRecordSize());
			}
			break;
		}

		case 454: {
			StringRecord sr = (StringRecord) rec;
			shape.setShapeAttr(rec.getId(), sr.getValue());
			break;
		}

		case 455:
		case 456:
		case 457:
			shape.setShapeAttr(rec.getId(), value);
			break;

		case 458:
			shape.setShapeAttr(rec.getId(), value);
			break;

		case 459:
			shape.setShapeAttr(rec.getId(), value);
			break;

		case 460:
			shape.setShapeAttr(rec.getId(), value);
			break;

		case 461:
			shape.setShapeAttr(rec.getId(), value);
			break;

		case 462:
			shape.setShapeAttr(rec.getId(), value);
			break;

		case 463:
			context.warn(StringHelper.format("Unsupported OfficeArt property 0x{0:x4}, ignored.", rec.getId()));
			break;

		case 464:
			shape.setShapeAttr(rec.getId(), value);
			break;

		case 465:
			shape.setShapeAttr(rec.getId(), value);
			break;

		case 466:
			shape.setShapeAttr(rec.getId(), value);
			break;

		case 467:
			shape.setShapeAttr(rec.getId(), value);
			break;

		case 468:
			shape.setShapeAttr(rec.getId(), value);
			break;

		case 469:
			shape.setShapeAttr(rec.getId(), value);
			break;

		case 470:
			shape.setShapeAttr(rec.getId(), value);
			break;

		case 471:
			shape.setShapeAttr(rec.getId(), value);
			break;

		case 473:
		case 474:
		case 475:
		case 476:
		case 477:
		case 478:
		case 479:
		case 481:
		case 482:
			shape.setShapeAttr(rec.getId(), value);
			break;

		case 480:
			context.warn(StringHelper.format("Unknown OfficeArt property found 0x{0:x4}, ignored.", rec.getId()));
			break;

		// 504 and 505 as standalone records are warned about, yet the 511 flag group below still
		// sets boolean attributes 504 and 505.
		case 504:
		case 505:
			context.warn(StringHelper.format("Unknown OfficeArt property found 0x{0:x4}, ignored.", rec.getId()));
			break;

		// Record 511 carries nine flags, including 503 and 504, which lie outside the 505 to 511
		// run.
		case 511:
			setFlagAttr(shape, 505, value);
			setFlagAttr(shape, 506, value);
			setFlagAttr(shape, 507, value);
			setFlagAttr(shape, 508, value);
			setFlagAttr(shape, 509, value);
			setFlagAttr(shape, 510, value);
			setFlagAttr(shape, 511, value);
			setFlagAttr(shape, 503, value);
			setFlagAttr(shape, 504, value);
			break;

		default:
			warnUnknownProperty(rec.getId());
			break;
		}
	}

	/**
	 * Shadow block. Ids 513 and 514 are colors and most others are raw ints; 533, 537 and 540 only
	 * produce warnings.
	 */
	private void applyShadowRecord(OfficeArtProperty rec) throws Exception {
		int val = rec.getSimpleValue();
		switch (rec.getId()) {
		case 512:
			shape.setShapeAttr(rec.getId(), val);
			break;

		case 513:
		case 514:
			shape.setShapeAttr(rec.getId(), ColorUtil.fromArgb(val));
			break;

		case 515:
		case 516:
		case 517:
		case 518:
		case 519:
		case 520:
		case 521:
		case 522:
		case 523:
		case 524:
		case 525:
		case 526:
		case 527:
		case 528:
		case 529:
			shape.setShapeAttr(rec.getId(), val);
			break;

		case 530:
		case 531:
		case 532:
		case 534:
		case 535:
		case 536:
		case 538:
		case 539:
			shape.setShapeAttr(rec.getId(), val);
			break;

		case 533:
		case 537:
			context.warn(StringHelper.format("Unknown OfficeArt property found 0x{0:x4}, ignored.", rec.getId()));
			break;

		case 540:
			context.warn(StringHelper.format("Unsupported OfficeArt property 0x{0:x4}, ignored.", rec.getId()));
			break;

		// Only two flags, 574 and 575, are packed in this group.
		case 575:
			setFlagAttr(shape, 574, val);
			setFlagAttr(shape, 575, val);
			break;

		default:
			warnUnknownProperty(rec.getId());
			break;
		}
	}

	/**
	 * Perspective block. Ids 576 to 587 are raw ints, and 639 is a single packed flag that is read
	 * through its own mask.
	 */
	private void applyPerspectiveRecord(OfficeArtProperty rec) throws Exception {
		int val = rec.getSimpleValue();
		switch (rec.getId()) {
		case 576:
			shape.setShapeAttr(rec.getId(), val);
			break;

		case 577:
		case 578:
		case 579:
		case 580:
		case 581:
		case 582:
		case 583:
		case 584:
		case 585:
		case 586:
		case 587:
			shape.setShapeAttr(rec.getId(), val);
			break;

		case 639:
			setFlagAttr(shape, 639, val);
			break;

		default:
			warnUnknownProperty(rec.getId());
			break;
		}
	}

	/**
	 * 3D object block. Only 647 is converted to a color, and 652 is warned about as unknown.
	 */
	private void applyThreeDObjectRecord(OfficeArtProperty rec) throws Exception {
		int val = rec.getSimpleValue();
		switch (rec.getId()) {
		case 640:
		case 641:
		case 642:
		case 643:
		case 644:
		case 645:
			shape.setShapeAttr(rec.getId(), val);
			break;

		case 646:
			shape.setShapeAttr(rec.getId(), val);
			break;

		case 647:
			shape.setShapeAttr(rec.getId(), ColorUtil.fromArgb(val));
			break;

		case 648:
			shape.setShapeAttr(rec.getId(), val);
			break;

		case 649:
		case 650:
		case 651:
		case 653:
			shape.setShapeAttr(rec.getId(), val);
			break;

		case 652:
			context.warn(StringHelper.format("Unknown OfficeArt property found 0x{0:x4}, ignored.", rec.getId()));
			break;

		// The four flags 700 to 703 come from the one value of record 703.
		case 703:
			setFlagAttr(shape, 700, val);
			setFlagAttr(shape, 701, val);
			setFlagAttr(shape, 702, val);
			setFlagAttr(shape, 703, val);
			break;

		default:
			warnUnknownProperty(rec.getId());
			break;
		}
	}

	/**
	 * 3D style block. Every listed id from 704 to 730 is stored as a raw int; 713 is handled the
	 * same way in its own case.
	 */
	private void applyThreeDStyleRecord(OfficeArtProperty rec) throws Exception {
		int val = rec.getSimpleValue();
		switch (rec.getId()) {
		case 704:
		case 705:
		case 706:
		case 707:
		case 708:
		case 709:
		case 710:
		case 711:
		case 712:
		case 714:
		case 715:
		case 716:
		case 717:
		case 718:
		case 719:
		case 720:
		case 721:
		case 722:
		case 723:
		case 724:
		case 725:
		case 726:
		case 727:
		case 728:
		case 729:
		case 730:
			shape.setShapeAttr(rec.getId(), val);
			break;

		case 713:
			shape.setShapeAttr(rec.getId(), val);
			break;

		case 767:
			setFlagAttr(shape, 763, val);
			setFlagAttr(shape, 764, val);
			setFlagAttr(shape, 765, val);
			setFlagAttr(shape, 766, val);
			setFlagAttr(shape, 767, val);
			break;

		default:
			warnUnknownProperty(rec.getId());
			break;
		}
	}

	private void applyShapeRecord(OfficeArtProperty rec) throws Exception {
		int val = rec.getSimpleValue();
		switch (rec.getId()) {
		// Id 769 is skipped silently without a warning.
		case 769:
			break;

		case 771:
			shape.setShapeAttr(rec.getId(), val);
			break;

		case 772:
		case 773:
		case 774:
			shape.setShapeAttr(rec.getId(), val);
			break;

		case 777:
			shape.setShapeAttr(rec.getId(), val);
			break;

		case 778:
			shape.setShapeAttr(rec.getId(), val);
			break;

		case 779:
			shape.setShapeAttr(rec.getId(), val);
			break;

		// A blob-valued id: the record must be a BlobRecord, and its data is stored as returned.
		case 780: {
			BlobRecord br = (BlobRecord) rec;
			shape.setShapeAttr(rec.getId(), br.getData());
			break;
		}

		// The mask group skips 829; only 826, 827, 828 and 830 are set from this value.
		case 831:
			setFlagAttr(shape, 826, val);
			setFlagAttr(shape, 827, val);
			setFlagAttr(shape, 828, val);
			setFlagAttr(shape, 830, val);
			break;

		default:
			warnUnknownProperty(rec.getId());
			break;
		}
	}

	/**
	 * Callout block. All listed ids store raw ints, and 895 packs the seven flags 889 to 895.
	 */
	private void applyCalloutRecord(OfficeArtProperty rec) throws Exception {
		int val = rec.getSimpleValue();
		switch (rec.getId()) {
		case 832:
			shape.setShapeAttr(rec.getId(), val);
			break;

		case 833:
		case 836:
		case 837:
			shape.setShapeAttr(rec.getId(), val);
			break;

		case 834:
			shape.setShapeAttr(rec.getId(), val);
			break;

		case 835:
			shape.setShapeAttr(rec.getId(), val);
			break;

		case 895:
			setFlagAttr(shape, 889, val);
			setFlagAttr(shape, 890, val);
			setFlagAttr(shape, 891, val);
			setFlagAttr(shape, 892, val);
			setFlagAttr(shape, 893, val);
			setFlagAttr(shape, 894, val);
			setFlagAttr(shape, 895, val);
			break;

		default:
			warnUnknownProperty(rec.getId());
			break;
		}
	}

	/**
	 * Group-shape block. Strings, a hyperlink, points, colors, and position values that go to
	 * dedicated setters instead of attributes.
	 */
	private void applyGroupShapeRecord(OfficeArtProperty rec) throws Exception {
		int val = rec.getSimpleValue();
		switch (rec.getId()) {
		case 896:
		case 897:
		case 909:
		case 910:
		case 919:
		case 922: {
			StringRecord sr = (StringRecord) rec;
			shape.setShapeAttr(rec.getId(), sr.getValue());
			break;
		}

		// The address and sub-address are joined by UriUtils.combine into the href. The target is
		// set only when StringHelper2.hasValue accepts it, so an empty target leaves any earlier
		// one in place.
		case 898: {
			HyperlinkRecord link = (HyperlinkRecord) rec;
			shape.setHRef(UriUtils.combine(link.getAddress(), link.getSubAddress()));
			if (StringHelper2.hasValue(link.getTarget())) {
				shape.setTarget(link.getTarget());
			}
			break;
		}

		case 899: {
			VertexArrayRecord vv = (VertexArrayRecord) rec;
			Point2[] pp = vv.toPoints();
			if (pp != null)
				shape.setShapeAttr(rec.getId(), pp);
			break;
		}

		case 900:
		case 901:
		case 902:
		case 903:
			shape.setShapeAttr(rec.getId(), val);
			break;

		// Skipped silently, with no warning and no attribute.
		case 904:
		case 918:
			break;

		// Ids 911 to 914 set alignment and relative position through shape setters, so they never
		// appear in the attribute map under these ids.
		case 911:
			shape.setHorizontalAlignment(val);
			break;

		case 912:
			shape.setRelativeHorizontalPosition(val);
			break;

		case 913:
			shape.setVerticalAlignment(val);
			break;

		case 914:
			shape.setRelativeVerticalPosition(val);
			break;

		case 915:
			shape.setShapeAttr(rec.getId(), val);
			break;

		case 916:
			shape.setShapeAttr(rec.getId(), val);
			break;

		case 917:
			shape.setShapeAttr(rec.getId(), val);
			break;

		case 920:
			shape.setShapeAttr(rec.getId(), val);
			break;

		case 923:
		case 924:
		case 925:
		case 926:
			shape.setShapeAttr(rec.getId(), ColorUtil.fromArgb(val));
			break;

		case 927:
		case 928:
			context.warn(StringHelper.format("Unsupported OfficeArt property 0x{0:x4}, ignored.", rec.getId()));
			break;

		case 933:
			context.warn(StringHelper.format("Unsupported OfficeArt property 0x{0:x4}, ignored.", rec.getId()));
			break;

		case 937:
			context.warn(StringHelper.format("Unsupported OfficeArt property 0x{0:x4}, ignored.", rec.getId()));
			break;

		case 938:
			context.warn(StringHelper.format("Unsupported OfficeArt property 0x{0:x4}, ignored.", rec.getId()));
			break;

		// Uses the same unknown-property message as warnUnknownProperty, but with the id written
		// as a literal.
		case 939:
			logWarning("Unknown OfficeArt property found 0x{0:x4}, ignored.", 939);
			break;

		// Fifteen flags come from one value; 949 is not among them.
		case 959:
			setFlagAttr(shape, 953, val);
			setFlagAttr(shape, 954, val);
			setFlagAttr(shape, 955, val);
			setFlagAttr(shape, 956, val);
			setFlagAttr(shape, 957, val);
			setFlagAttr(shape, 958, val);
			setFlagAttr(shape, 959, val);
			setFlagAttr(shape, 944, val);
			setFlagAttr(shape, 945, val);
			setFlagAttr(shape, 946, val);
			setFlagAttr(shape, 947, val);
			setFlagAttr(shape, 948, val);
			setFlagAttr(shape, 950, val);
			setFlagAttr(shape, 951, val);
			setFlagAttr(shape, 952, val);
			break;

		default:
			warnUnknownProperty(rec.getId());
			break;
		}
	}

	/**
	 * Only id 1087 is known in block 0x400; it is stored as a raw int.
	 */
	private void applyGroupRecord(OfficeArtProperty rec) throws Exception {
		int val = rec.getSimpleValue();
		switch (rec.getId()) {
		case 1087:
			shape.setShapeAttr(rec.getId(), val);
			break;

		default:
			warnUnknownProperty(rec.getId());
			break;
		}
	}

	/**
	 * Diagram block. Raw ints, a rule list and an int vector, plus a flag group that can also
	 * change the wrap type.
	 */
	private void applyDiagramRecord(OfficeArtProperty rec) throws Exception {
		int val = rec.getSimpleValue();
		switch (rec.getId()) {
		case 1280:
			shape.setShapeAttr(rec.getId(), val);
			break;

		case 1281:
			shape.setShapeAttr(rec.getId(), val);
			break;

		case 1284: {
			VertexArrayRecord rr = (VertexArrayRecord) rec;
			ShapeRule[] rules = rr.toRules();
			if (rules != null)
				shape.setShapeAttr(rec.getId(), rules);
			break;
		}

		case 1285:
		case 1286:
		case 1287:
			shape.setShapeAttr(rec.getId(), val);
			break;

		case 1288: {
			VertexArrayRecord pr = (VertexArrayRecord) rec;
			int[] vect = pr.toIntArray();
			if (vect != null)
				shape.setShapeAttr(rec.getId(), vect);
			break;
		}

		case 1289:
			shape.setShapeAttr(rec.getId(), val);
			break;

		case 1343:
			setFlagAttr(shape, 1340, val);
			setFlagAttr(shape, 1341, val);
			setFlagAttr(shape, 1342, val);
			// This tests raw bit 0 of the value, not a mask-gated flag. Any odd value, for example
			// 1, sets wrap type 0 even when no flag attribute above was written.
			if ((val & 1) != 0) {
				shape.setWrapType(0);
			}
			break;

		default:
			warnUnknownProperty(rec.getId());
			break;
		}
	}

	/**
	 * Effect block. 1728 is warned about, and 1791 is stored as a raw int rather than split into
	 * flags.
	 */
	private void applyEffectRecord(OfficeArtProperty rec) {
		int val = rec.getSimpleValue();
		switch (rec.getId()) {
		case 1728:
			context.warn(StringHelper.format("Unsupported OfficeArt property 0x{0:x4}, ignored.", rec.getId()));
			break;

		case 1791:
			shape.setShapeAttr(rec.getId(), val);
			break;

		default:
			warnUnknownProperty(rec.getId());
			break;
		}
	}

	/**
	 * Unlike the other handlers, this one reads the simple value only in the case that needs it.
	 */
	private void applyBinaryRecord(OfficeArtProperty rec) {
		switch (rec.getId()) {
		// The record must be a BinaryRecord; its data is stored as returned.
		case 1792: {
			BinaryRecord br = (BinaryRecord) rec;
			shape.setShapeAttr(rec.getId(), br.getData());
			break;
		}

		case 1855: {
			int val = rec.getSimpleValue();
			// This is the same use-bit rule that setFlagAttr applies, written inline: 0x80000 is 8
			// shifted left by 16. Example: 0x80008 stores true, 0x80000 stores false, and 0x8
			// alone stores nothing.
			if ((val & 0x80000) != 0) {
				shape.setShapeAttr(1855, (val & 8) != 0);
			}
			break;
		}

		default:
			warnUnknownProperty(rec.getId());
			break;
		}
	}

	/**
	 * Signature-line block. Ids 1921 to 1928 are strings; 1983 packs four flags, including the
	 * 1980 flag that applyRecords checks afterwards.
	 */
	private void applySignatureLineRecord(OfficeArtProperty rec) {
		switch (rec.getId()) {
		case 1921:
		case 1922:
		case 1923:
		case 1924:
		case 1925:
		case 1926:
		case 1927:
		case 1928:
			// The cast requires each of these ids to arrive as a StringRecord.
			shape.setShapeAttr(rec.getId(), ((StringRecord) rec).getValue());
			break;

		// The 1980 flag is set here only when its use bit is present. Otherwise applyRecords may
		// still default it to true for signature-line shapes.
		case 1983:
			setFlagAttr(shape, 1981, rec.getSimpleValue());
			setFlagAttr(shape, 1980, rec.getSimpleValue());
			setFlagAttr(shape, 1982, rec.getSimpleValue());
			setFlagAttr(shape, 1983, rec.getSimpleValue());
			break;

		default:
			warnUnknownProperty(rec.getId());
			break;
		}
	}

	/**
	 * Size block. Ids 1984 to 1989 are stored as raw ints; any other id in 0x7c0 is reported as
	 * unknown.
	 */
	private void applySizeRecord(OfficeArtProperty rec) {
		int val = rec.getSimpleValue();
		switch (rec.getId()) {
		case 1984:
		case 1985:
		case 1986:
		case 1987:
		case 1988:
		case 1989:
			shape.setShapeAttr(rec.getId(), val);
			break;

		default:
			warnUnknownProperty(rec.getId());
			break;
		}
	}

	/**
	 * Returns the blip for a reference, or null after warning when the reader has no blip store or
	 * no entry matches. Callers choose how to handle null: case 260 substitutes empty bytes, and
	 * cases 390 and 453 store nothing.
	 */
	private ImageRecord findBlip(int blipId) {
		if (this.context.blipStore == null) {
			this.context.warn("Invalid OfficeArt blip reference, ignored.");
			return null;
		}
		BlipStoreEntry pBlip = this.context.blipStore.findEntry(blipId);
		if (pBlip != null)
			return pBlip.getBlip();
		this.context.warn("Invalid OfficeArt blip reference, ignored.");
		return null;
	}

	/**
	 * The low 16 bits of value hold the flag states and the high 16 bits say which flags are
	 * present. A flag is written only when its use bit, the mask shifted left 16, is set. For
	 * example, with a mask of 1, value 0x10001 stores true, 0x10000 stores false, and 0x1 leaves
	 * the attribute unchanged.
	 */
	private static void setFlagAttr(ShapeBase shape, int id, int value) {
		int mask = ShapeUtils.getMask(id);
		boolean hasMask = (value & (mask << 16)) != 0;
		if (hasMask)
			shape.setShapeAttr(id, (value & mask) != 0);
	}

	/**
	 * Sends the standard unknown-property warning with the id formatted as four hex digits.
	 */
	private void warnUnknownProperty(int id) {
		logWarning("Unknown OfficeArt property found 0x{0:x4}, ignored.", id);
		StringHelper.format("Unknown shape property id:{0}.", id);
	}

	/**
	 * Formats through StringHelper.format, in the same placeholder style as the direct
	 * context.warn calls above.
	 */
	private void logWarning(String format, Object... args) {
		this.context.warn(StringHelper.format(format, args));
	}

	/**
	 * Only shapes of type 100 reach this method, and only after all records are applied. An
	 * existing 343 segment list, whether from a record or set earlier, is left as it is.
	 */
	private static void setDefaultPolygon(ShapeBase shape) {
		if (!shape.getShapeAttributes().contains(343)) {
			Bounds2[] segments = new Bounds2[1];
			Bounds2 defaults = Bounds2.DEFAULT;
			Bounds2 segment = new Bounds2();
			// Each side of the single default segment is taken through copy() instead of sharing
			// Bounds2.DEFAULT's side objects with the shape.
			segment.left = defaults.left.copy();
			segment.top = defaults.top.copy();
			segment.right = defaults.right.copy();
			segment.bottom = defaults.bottom.copy();
			segments[0] = segment;
			shape.setShapeAttr(343, segments);
		}
	}
}
