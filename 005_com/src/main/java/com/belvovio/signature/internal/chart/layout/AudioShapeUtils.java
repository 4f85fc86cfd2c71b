/*
 * Moves audio shapes between the slide XML model and the shape collection in both directions. On
 * reading, three factory methods build a shape from an audio CD time range, a sound element's
 * embed relationship, or a picture's media extension and relationships, loading bytes through the
 * ResourceCache. On writing, writeAudioShape picks a kind index, emits the matching audioFile,
 * audioCd or wavAudioFile child, registers relationships in the export context, and then adds or
 * reuses an audio timing node in the slide's main sequence. The extension id that
 * findMediaExtension searches for is the same one the writer fills in.
 */
package com.belvovio.signature.internal.chart.layout;

class AudioShapeUtils
{
	/**
	 * Four fixed levels, ascending from 0 to 80.
	 */
	public static final float[] VOLUME_LEVELS = {0.0F, 20.0F, 50.0F, 80.0F};

	/**
	 * Creates an empty object shape and copies the start and end track and time from the CD range
	 * onto it.
	 */
	static AudioMediaOptions createAudioCdShape(ShapeLocks4 shapes, 
                                                com.belvovio.signature.internal.odf.text.AudioCDTimeRange audioClip)
	{
		final AudioMediaOptions audioShape = ((ShapeCollection5)shapes.getFillFormat2()).addOleObject();
		// Masking makes the track byte unsigned, so a stored byte of -1 becomes track 255 rather
		// than -1.
		audioShape.setAudioCdStartTrack(0xFF & audioClip.getStart().getTrack());
		// The long time is narrowed to int here; the writer widens it back with an unsigned mask,
		// so 3000000000 becomes -1294967296 here and 3000000000 again on export.
		audioShape.setAudioCdStartTrackTime((int)audioClip.getStart().getTime());
		audioShape.setAudioCdEndTrack(0xFF & audioClip.getEnd().getTrack());
		audioShape.setAudioCdEndTrackTime((int)audioClip.getEnd().getTime());

		return audioShape;
	}

	/**
	 * Returns null when the embed id is null or empty; otherwise the shape gets either no data or
	 * the stream behind the relationship's target URI.
	 */
	static AudioMediaOptions createAudioFileShape(ShapeLocks4 shapes, 
                                                  com.belvovio.signature.internal.odf.text.SoundElement2 soundFile,
                                                  ResourceCache context)
	{
		AudioShape audioShape = null;
		final String relationId = soundFile.getEmbedId();

		if (relationId != null && relationId.length() > 0)
		{
			final com.belvovio.signature.internal.opc.contenttypes.Relationship relationship = context.getRelationships().getRelationship(relationId);

			// A target of the literal text "NULL" marks a relationship with no data, the same
			// marker writeAudioShape writes when a shape has neither data nor a link.
			if (com.belvovio.signature.internal.c.a.s.ms.System.StringUtils.equalsNullSafe("NULL", relationship.getTarget()))
			{
				audioShape = ((ShapeCollection5)shapes.getFillFormat2()).addOleObjectFrom((BinaryContent)null);
			}
			else
			{
				audioShape = ((ShapeCollection5)shapes.getFillFormat2()).addOleObjectFrom(context.getStream(relationship.getTargetUri()));
			}
		}

		return audioShape;
	}

	/**
	 * Precedence is embedded media in the picture's extension first; only if that gives no shape
	 * is a relationship id tried, and a link attribute in the extension replaces the sound file's
	 * own id. The result is null when nothing matches, for example when the relationship is
	 * internal and its target is not "NULL".
	 */
	static AudioMediaOptions createMediaShape(ShapeLocks4 shapes, 
                                              com.belvovio.signature.internal.odf.text.ShapeElementFactory picture, 
                                              com.belvovio.signature.internal.odf.text.AudioFile soundFile,
                                              ResourceCache context)
	{
		AudioShape audioShape = null;
		String relationId = soundFile.getRelId();
		final ShapeCollection5 shapeFactory = (ShapeCollection5)shapes.getFillFormat2();
		final com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlElement mediaElement = AudioShapeUtils.findMediaExtension(picture.getShapeProperties().getNonVisualDrawingProps().getExtensionList());
		
		if (mediaElement != null)
		{
			if (mediaElement.hasAttribute("embed", "http://schemas.openxmlformats.org/officeDocument/2006/relationships"))
			{
				final String embed = mediaElement.getAttribute("embed", "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
				if (embed != null && embed.length() > 0)
				{
					audioShape = shapeFactory.addOleObjectFrom(context.getStream(context.getRelationships().getRelationship(embed).getTargetUri()));
					// Index 0 marks the shape as a plain audio file.
					audioShape.getAudioOwner().setIndex(0);
				}
			}

			// Read even after an embed succeeded, but the id only matters below when no embedded
			// shape was made.
			if (mediaElement.hasAttribute("link", "http://schemas.openxmlformats.org/officeDocument/2006/relationships"))
			{
				relationId = mediaElement.getAttribute("link", "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
			}
		}

		if (audioShape == null && relationId != null && relationId.length() > 0)
		{
			final com.belvovio.signature.internal.opc.contenttypes.Relationship relationship = context.getRelationships().getRelationship(relationId);
			if (com.belvovio.signature.internal.c.a.s.ms.System.StringUtils.equalsNullSafe("NULL", relationship.getTarget()))
			{
				audioShape = shapeFactory.addOleObjectFrom((BinaryContent)null);
			}
			else
			{
				// external (linked) target
				if (relationship.getTargetMode() == 1)
				{
					String fileName;
					try
					{
						// An external target is turned into a file path; if parsing it throws, the
						// raw target text is used as the link instead.
						fileName = new com.belvovio.signature.internal.c.a.s.ms.System.UriScheme(relationship.getTarget()).getFilePath();
					}
					catch (RuntimeException ignored)
					{
						fileName = relationship.getTarget();
						com.belvovio.signature.internal.c.a.s.i.util.ArrayHelper.ignore(ignored);
					}

					audioShape = shapeFactory.addOleLink(fileName);
				}
			}
		}

		return audioShape;
	}

	/**
	 * Returns null when the list is null or empty, when no extension with the fixed id exists, or
	 * when that extension has no media child.
	 */
	static com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlElement findMediaExtension(com.belvovio.signature.internal.odf.text.ExtensionListBase extensionList)
	{
		com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlElement mediaElement = null;
		if (extensionList != null && extensionList.getExtensions().length != 0)
		{
			final com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlDocument extensionDoc = com.belvovio.signature.internal.odf.text.ExtensionUtils.findExtensionElement(extensionList, "{DAA4B4D4-6D71-4841-9C94-3DE7FCFB9230}");
			final com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlElement extension = extensionDoc == null ? null : extensionDoc.getDocumentElement();
			if (extension != null)
			{
				mediaElement = (com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlElement)XmlElementHelper.findChildElement(extension, "media", "http://schemas.microsoft.com/office/powerpoint/2010/main");
			}
		}

		return mediaElement;
	}

	/**
	 * The shape's owner keeps its extension list in the fill reference, and the index chosen here
	 * decides which child element and which relationships are written. For slide-owned shapes the
	 * main timing sequence is also updated.
	 */
	static void writeAudioShape(AudioShape audioShape, 
                                com.belvovio.signature.internal.odf.text.PictureElement picture,
                                PresentationExportContext context)
	{
		final IndexedFlag audioOwner = audioShape.getAudioOwner();
		
		// Later lookups and getOrCreateExtension both work on this list, so it must exist first.
		if (audioOwner.getFillRef() == null)
		{
			audioOwner.setFillRef(new com.belvovio.signature.internal.odf.text.ExtensionList());
		}

		// Captured before anything below changes the list; it is used only to decide the WAV case.
		final com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlDocument extavm = com.belvovio.signature.internal.odf.text.ExtensionUtils.findExtensionElement(audioOwner.getFillRef(), "{DAA4B4D4-6D71-4841-9C94-3DE7FCFB9230}");
		final com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlElement ext;
		if (extavm == null)
			ext = null;
		else
			ext = extavm.getDocumentElement();

		ShapeStyleApplier3.applyShapeStyle(audioShape, picture, context);
		
		// index: 0 = audio file, 1 = WAV audio file, 2 = audio CD
		if (audioOwner.getIndex() != 2)
		{
			// A shape that is not a CD becomes WAV only if it has data with content type audio/wav
			// and no media extension was present. WAV data with an existing extension stays index
			// 0, so its embed and link attributes are still written.
			if (audioShape.getAudioData() != null && (audioShape.getAudioData() == null || "audio/wav".equals(audioShape.getAudioData().getContentType()) && ext == null))
			{
				audioOwner.setIndex(1);
			}
			else
			{
				audioOwner.setIndex(0);
			}
		}

		// The picture's own extension list is cleared; media extension data is written into the
		// owner's fill reference list instead.
		picture.getShapeProperties().getNonVisualDrawingProps().setExtLst(null);
		switch (audioOwner.getIndex())
		{
		case 0:
			{
				final com.belvovio.signature.internal.odf.text.AudioFile audioFile = (com.belvovio.signature.internal.odf.text.AudioFile)picture.getShapeProperties().getNonVisualDrawingProps().getChildTimeList().createChild("audioFile").asElement();
				com.belvovio.signature.internal.opc.contenttypes.Relationship audioRel;
				if (audioShape.getAudioData() != null)
				{
					final com.belvovio.signature.internal.opc.contenttypes.PackagePart audioPart = context.getOrCreateMedia(audioShape.getAudioData());
					// A part whose content type gives no relationship type gets a new relationship
					// of the generic media type; otherwise an existing relationship to the part is
					// reused or added.
					if (audioPart.getContentType().getRelationshipType().getUri() == null)
					{
						audioRel = context.getRelationships().addRelationship("http://schemas.microsoft.com/office/2007/relationships/media", audioPart.getPartName());
					}
					else
					{
						audioRel = context.getRelationships().getOrAddRelationship(audioPart);
					}
				}
				else
				{
					// With no data, an empty link writes the "NULL" marker that the readers turn
					// back into a data-less shape, and a non-empty link writes an escaped external
					// target with mode 1, which the readers check for.
					if (audioShape.getLinkPathLong() == null || audioShape.getLinkPathLong().length() == 0)
					{
						audioRel = context.getRelationships().addRelationship(com.belvovio.signature.internal.c.a.s.i.opc.RelationshipTypes.AUDIO.getUri(), "NULL");
					}
					else
					{
						audioRel = context.getRelationships().addRelationship(com.belvovio.signature.internal.c.a.s.i.opc.RelationshipTypes.AUDIO.getUri(), com.belvovio.signature.internal.c.a.s.i.util.ArrayHelper.escapeUriString(audioShape.getLinkPathLong()), (byte)1);
					}

				}

				audioFile.setRelId(audioRel.getId());
				// With data, a second media relationship in mode 0 points at the same part, and
				// its id goes into the extension's media element as embed, so reading back finds
				// the embedded stream first.
				if (audioShape.getAudioData() != null)
				{
					final com.belvovio.signature.internal.odf.text.XmlBackedNamespaces mediaExt = com.belvovio.signature.internal.odf.text.ExtensionUtils.getOrCreateExtension(audioOwner.getFillRef(), "{DAA4B4D4-6D71-4841-9C94-3DE7FCFB9230}");
					final com.belvovio.signature.internal.opc.contenttypes.Relationship mediaRel = context.getRelationships().addRelationship("http://schemas.microsoft.com/office/2007/relationships/media", context.getOrCreateMedia(audioShape.getAudioData()).getPartName(), (byte)0);
					final com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlDocumentFragment xmlFragment = new com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlDocument().createDocumentFragment();
					// The raw extension XML is parsed into a fragment, its first child gets a
					// media element if missing, and the edited XML is serialized back because the
					// extension stores text.
					xmlFragment.setInnerXml(mediaExt.getRawXml());
					final com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlElement mediaElement = (com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlElement)XmlElementHelper.getOrAddElement(xmlFragment.getChildNodes().item(0), "media", "http://schemas.microsoft.com/office/powerpoint/2010/main");
					mediaElement.setAttribute("embed", "http://schemas.openxmlformats.org/officeDocument/2006/relationships", mediaRel.getId());
					mediaExt.setRawXml(xmlFragment.getOuterXml());
				}
				else
				{
					// Without data, a stale embed attribute is removed so a reader does not load
					// media that is no longer there.
					final com.belvovio.signature.internal.odf.text.Extension mediaExt = com.belvovio.signature.internal.odf.text.ExtensionUtils.findExtension(audioOwner.getFillRef(), "{DAA4B4D4-6D71-4841-9C94-3DE7FCFB9230}");
					if (mediaExt != null)
					{
						final com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlElement mediaElement = (com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlElement)XmlElementHelper.findChildElement(mediaExt.getXmlDocument().getDocumentElement(), "media", "http://schemas.microsoft.com/office/powerpoint/2010/main");
						if (mediaElement != null)
						{
							mediaElement.removeAttribute("embed", "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
						}
					}
				}

				// Looked up again because the data branch may just have created it; the link
				// attribute is then kept in step with the shape's link path.
				final com.belvovio.signature.internal.odf.text.Extension mediaExt = com.belvovio.signature.internal.odf.text.ExtensionUtils.findExtension(audioOwner.getFillRef(), "{DAA4B4D4-6D71-4841-9C94-3DE7FCFB9230}");
				if (mediaExt != null)
				{
					final com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlElement mediaElement = (com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlElement)XmlElementHelper.findChildElement(mediaExt.getXmlDocument().getDocumentElement(), "media", "http://schemas.microsoft.com/office/powerpoint/2010/main");
					if (mediaElement != null)
					{
						if (audioShape.getLinkPathLong() != null && audioShape.getLinkPathLong().length() > 0)
						{
							final com.belvovio.signature.internal.opc.contenttypes.Relationship linkRel = context.getRelationships().addRelationship("http://schemas.microsoft.com/office/2007/relationships/media", com.belvovio.signature.internal.c.a.s.i.util.ArrayHelper.escapeUriString(audioShape.getLinkPathLong()), (byte)1);
							mediaElement.setAttribute("link", "http://schemas.openxmlformats.org/officeDocument/2006/relationships", linkRel.getId());
						}
						else
						{
							mediaElement.removeAttribute("link", "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
						}
					}
				}
			}
			break;
		case 2:
			{
				// Track values are narrowed back to bytes and times widened with an unsigned mask,
				// reversing the conversion done by createAudioCdShape.
				final com.belvovio.signature.internal.odf.text.AudioCDTimeRange selectedTrack = (com.belvovio.signature.internal.odf.text.AudioCDTimeRange)picture.getShapeProperties().getNonVisualDrawingProps().getChildTimeList().createChild("audioCd").asElement();
				selectedTrack.getStart().setTrack((byte)audioShape.getAudioCdStartTrack());
				selectedTrack.getStart().setTime(0xFFFFFFFFL & audioShape.getAudioCdStartTrackTime());
				selectedTrack.getEnd().setTrack((byte)audioShape.getAudioCdEndTrack());
				selectedTrack.getEnd().setTime(0xFFFFFFFFL & audioShape.getAudioCdEndTrackTime());
			}
			break;
		default:
			{
				((com.belvovio.signature.internal.odf.text.SoundElement2)picture.getShapeProperties().getNonVisualDrawingProps().getChildTimeList().createChild("wavAudioFile").asElement()).setEmbedId(context.getRelationships().getOrAddRelationship(context.getOrCreateMedia(audioShape.getAudioData())).getId());
			}
			break;
		}

		// Timing is written only when the owner is a slide; the owner is then cast to
		// PresentationSlide.
		if (com.belvovio.signature.internal.c.a.s.i.types.TypeHelper.isInstance(audioShape.getFillFormat(), Slide2.class))
		{
			final PresentationSlide slide = (PresentationSlide)audioShape.getFillFormat();
			final long rootId = TimeLineLoader.getRootShapeId(slide);
			// Timing and a main sequence are created on demand, so a slide without animations gets
			// both here.
			if (slide.getShapeTree().getTiming() == null)
			{
				slide.getShapeTree().setTiming(new com.belvovio.signature.internal.odf.text.Timing());
			}

			com.belvovio.signature.internal.odf.text.ParallelTimeList sequence = slide.getShapeTree().getTiming().getMainSequence();
			if (sequence == null)
			{
				sequence = slide.getShapeTree().getTiming().getRootNodes().createParallelList();
			}

			com.belvovio.signature.internal.odf.text.AudioNarrationNode audioNode = null;
			// Reuses the first audio node that already refers to this shape, so writing twice does
			// not add a second node.
			for (final com.belvovio.signature.internal.odf.text.NamedChoice e : TimingNodeCollector.collectAudioNodes(sequence, audioShape))
			{
				if (com.belvovio.signature.internal.c.a.s.i.types.TypeHelper.isInstance(e.asElement(), com.belvovio.signature.internal.odf.text.AudioNarrationNode.class))
				{
					audioNode = (com.belvovio.signature.internal.odf.text.AudioNarrationNode)e.asElement();
					break;
				}
			}

			if (audioNode == null)
			{
				audioNode = (com.belvovio.signature.internal.odf.text.AudioNarrationNode)sequence.getDelegate().createChild("audio").asElement();
			}

			// Play mode 2 sets the media node's duration to 999 before the node is filled in
			// below.
			if (audioShape.getPlayMode() == 2)
			{
				audioNode.getMediaNode().setDuration(999L);
			}

			// The id passed is one above the root shape id narrowed to int; a root of 4 gives 5.
			MediaTimingBuilder.applyAudioNode(audioNode, audioShape, (int)(rootId + 1L), audioShape.getStartTime());
		}
	}
}
