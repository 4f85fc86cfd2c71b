/*
 * Holds one slide transition element: its speed, click and timed-advance attributes, an optional
 * p14:dur duration, at most one transition effect child, an optional sound action and an optional
 * extension list. readXml fills these fields from a reader and sends each child element to a
 * branch chosen by its index in TRANSITION_NAMES. writeXml emits them back in a fixed order and
 * leaves out any attribute that still equals its default. The same name table and index numbers
 * drive readAttributes and addTransition, so all four switches must stay in step with it. Outside
 * code builds content through delegates that wrap the private add and set methods.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.slides.ex.InvalidOperationException;
import com.belvovio.signature.internal.core.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringExtensions;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter;

public class SlideTransitionData extends ElementBase
{
	/**
	 * Abstract delegate whose only method returns a SlideTransitionData instance.
	 */
	public abstract static class TransitionFactory extends Delegate
	{
		public abstract SlideTransitionData createTransition();
	}
	
	public static abstract class TransitionBase extends Delegate
	{
	
	}

	/**
	 * Speed code as produced by TransitionSpeed.fromName; writeXml compares it against
	 * DEFAULT_SPEED to decide whether to write spd.
	 */
	private int speed;
	private boolean advanceOnClick;
	/**
	 * Held as a long so the full unsigned 32-bit range fits; all 32 bits set (0xFFFFFFFF) marks
	 * the value as unset and suppresses the advTm attribute on write.
	 */
	private long advanceTime;
	/**
	 * Raw text of the p14:dur attribute, kept unparsed; null means the attribute is absent, and
	 * nothing is written for it.
	 */
	private String duration;
	/**
	 * Pairs the effect's element name with its parsed body; that name selects both the cast and
	 * the namespace prefix in writeXml.
	 */
	private ElementWrapper transition;
	private SoundActionElement sound;
	private ExtensionList2 extList;
	/**
	 * Delegate built in initDelegates that forwards to addTransition.
	 */
	private ElementWrapper.CreatorDelegate transitionFactory;
	private SoundActionElement.SoundActionElementFactory sndAcFactory;
	private SoundActionElement.SoundActionElementBase sndAcSetter;
	private CameraStateBase.Creator extLstFactory;
	private CameraStateBase.Setter extLstSetter;
	/**
	 * Speed treated as the default: writeXml omits spd whenever speed equals this, so spd="fast"
	 * read from a file is not written back.
	 */
	public static final int DEFAULT_SPEED = TransitionSpeed.fromName("fast");
	/**
	 * Positions in this table are the case numbers used by every switch in this class: 0 to 40 are
	 * effect elements, 41 and 42 the sndAc and extLst children, and 43 to 46 the attributes.
	 * Inserting or reordering a name shifts every later case, so the four switches must be updated
	 * together.
	 */
	private static final NameTable TRANSITION_NAMES = new NameTable(
            "blinds", "checker",
            "circle", "dissolve",
            "comb", "cover", "cut",
            "diamond", "fade",
            "newsflash", "plus",
            "pull", "push",
            "random", "randomBar",
            "split", "strips",
            "wedge", "wheel",
            "wipe", "zoom",
            "vortex", "switch",
            "flip", "ripple",
            "honeycomb", "prism",
            "doors", "window",
            "ferris", "gallery",
            "conveyor", "pan",
            "glitter", "warp",
            "flythrough", "flash",
            "shred", "reveal",
            "wheelReverse", "prstTrans",
            "sndAc", "extLst",
            "spd", "advClick", "advTm",
            "p14:dur");

    @Override
    protected void readXml(XmlReader reader)
    {
        // Captured before attributes are read so the loop can stop at the end tag carrying the
        // same name.
        String startName = reader.getName();
        // Attributes come first; readAttributes returns the reader to the element, so
        // isEmptyElement then tests the element itself.
        readAttributes(reader);

        // A self-closing element has no children and no end tag, so entering the loop would read
        // past it into the parent's content.
        if (reader.isEmptyElement())
        {
            return;
        }

        // node type 15 is an end element, 1 is an element
        int skipped = 0;
        // After reader.skip() the reader already sits on the next node, so the skipped flag makes
        // the loop test isEof instead of calling read(), which would step over that node. The loop
        // ends at EOF or at an end element named like the start element.
        while ((skipped != 0 && !reader.isEof() || reader.read()) && 
               (reader.getNodeType() != 15 || !StringExtensions.equalsNullSafe(reader.getName(), startName)))
        {
            skipped = 0;
            // Only element nodes are dispatched; text, whitespace and other node types are passed
            // over by the next read().
            if (reader.getNodeType() == 1)
            {
                // Each case hands the reader, positioned on the child's start tag, to the matching
                // child type's constructor. A repeated effect element replaces the earlier one
                // because transition is simply reassigned, and the same holds for sndAc and
                // extLst.
                switch (TRANSITION_NAMES.indexOf(reader.getName()))
                {
                    case 0:
                        transition = new ElementWrapper("blinds", new TextDirection(reader));
                        break;
                    case 1:
                        transition = new ElementWrapper("checker", new TextDirection(reader));
                        break;
                    case 2:
                        transition = new ElementWrapper("circle", new BlankElement(reader));
                        break;
                    case 3:
                        transition = new ElementWrapper("dissolve", new BlankElement(reader));
                        break;
                    case 4:
                        transition = new ElementWrapper("comb", new TextDirection(reader));
                        break;
					case 5:
						transition = new ElementWrapper("cover", new DirectionElement4(reader));
						break;
					case 6:
						transition = new ElementWrapper("cut", new ThroughBlock(reader));
						break;
					case 7:
						transition = new ElementWrapper("diamond", new BlankElement(reader));
						break;
					case 8:
						transition = new ElementWrapper("fade", new ThroughBlock(reader));
						break;
					case 9:
						transition = new ElementWrapper("newsflash", new BlankElement(reader));
						break;
					case 10:
						transition = new ElementWrapper("plus", new BlankElement(reader));
						break;
					case 11:
						transition = new ElementWrapper("pull", new DirectionElement4(reader));
						break;
					case 12:
						transition = new ElementWrapper("push", new RightToLeftElement(reader));
						break;
					case 13:
						transition = new ElementWrapper("random", new BlankElement(reader));
						break;
					case 14:
						transition = new ElementWrapper("randomBar", new TextDirection(reader));
						break;
					case 15:
						transition = new ElementWrapper("split", new SplitTransition(reader));
						break;
					case 16:
						transition = new ElementWrapper("strips", new DirectionElement3(reader));
						break;
					case 17:
						transition = new ElementWrapper("wedge", new BlankElement(reader));
						break;
					case 18:
						transition = new ElementWrapper("wheel", new WheelTransition(reader));
						break;
					case 19:
						transition = new ElementWrapper("wipe", new RightToLeftElement(reader));
						break;
					case 20:
						transition = new ElementWrapper("zoom", new DirectionElement2(reader));
						break;
					case 21:
						transition = new ElementWrapper("vortex", new RightToLeftElement(reader));
						break;
					case 22:
						transition = new ElementWrapper("switch", new DirectionSetting(reader));
						break;
					case 23:
						transition = new ElementWrapper("flip", new DirectionSetting(reader));
						break;
					case 24:
						transition = new ElementWrapper("ripple", new AlignmentElement(reader));
						break;
					case 25:
						transition = new ElementWrapper("honeycomb", new BlankElement(reader));
						break;
					case 26:
						transition = new ElementWrapper("prism", new DirectionElement(reader));
						break;
					case 27:
						transition = new ElementWrapper("doors", new TextDirection(reader));
						break;
					case 28:
						transition = new ElementWrapper("window", new TextDirection(reader));
						break;
					case 29:
						transition = new ElementWrapper("ferris", new DirectionSetting(reader));
						break;
					case 30:
						transition = new ElementWrapper("gallery", new DirectionSetting(reader));
						break;
					case 31:
						transition = new ElementWrapper("conveyor", new DirectionSetting(reader));
						break;
					case 32:
						transition = new ElementWrapper("pan", new RightToLeftElement(reader));
						break;
					case 33:
						transition = new ElementWrapper("glitter", new PatternSetting(reader));
						break;
					case 34:
						transition = new ElementWrapper("warp", new DirectionElement2(reader));
						break;
					case 35:
						transition = new ElementWrapper("flythrough", new MotionSetting(reader));
						break;
					case 36:
						transition = new ElementWrapper("flash", new BlankElement(reader));
						break;
					case 37:
						transition = new ElementWrapper("shred", new PatternDirection(reader));
						break;
					case 38:
						transition = new ElementWrapper("reveal", new BlockDirectionElement(reader));
						break;
					case 39:
						transition = new ElementWrapper("wheelReverse", new WheelTransition(reader));
						break;
					case 40:
						transition = new ElementWrapper("prstTrans", new PresetGeometry(reader));
						break;
					case 41:
						sound = new SoundActionElement(reader);
						break;
					case 42:
						extList = new ExtensionList2(reader);
						break;
					// Unrecognised elements are skipped together with their subtree. So is any
					// name whose index has no case here, such as the attribute names at 43 to 46.
					default:
						reader.skip();
						skipped = 1;
						break;
				}
			}
		}
	}
	
	private void readAttributes(XmlReader reader)
	{
		// Walks every attribute on the current element; afterwards the reader rests on an
		// attribute, which is why moveToElement follows the loop.
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations carrying the xmlns prefix are not transition data and are
			// ignored.
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			
			boolean handled = true;
			// The first lookup uses the local name, which matches spd, advClick and advTm. For
			// p14:dur the local name dur is not in the table, so only the second lookup can reach
			// case 46.
			switch (TRANSITION_NAMES.indexOf(reader.getLocalName()))
			{
				case 43: speed = (TransitionSpeed.fromName(reader.getValue())); break;
				case 44: advanceOnClick = XmlConvert.toBoolean(reader.getValue()); break;
				// The mask keeps only the low 32 bits, so the stored value lies between 0 and
				// 4294967295; a stored 4294967295 equals the unset marker and is dropped on write.
				case 45: advanceTime = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL; break;
				case 46: duration = reader.getValue(); break;
				default: handled = false; break;
			}
			
			// fall back to the prefixed name, e.g. "p14:dur"
			if (!handled)
			{
				// Second lookup, by the attribute's prefixed name; an attribute that matches
				// neither lookup is ignored.
				switch (TRANSITION_NAMES.indexOf(getQualifiedName(reader)))
				{
					case 43: speed = (TransitionSpeed.fromName(reader.getValue())); break;
					case 44: advanceOnClick = XmlConvert.toBoolean(reader.getValue()); break;
					case 45: advanceTime = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL; break;
					case 46: duration = reader.getValue(); break;
				}
			}
		}
		
		// Moves the reader from the last attribute back to the owning element, so readXml's
		// isEmptyElement and read() act on the element.
		reader.moveToElement();
	}
	
	public SlideTransitionData(XmlReader reader)
	{
        // Populates this object from the reader through readFrom.
        readFrom(reader);
    }

    public SlideTransitionData()
    {
        // Starts an object meant to be built in code through resetState rather than parsed.
        resetState();
    }
	
    @Override
    protected void initDefaults()
	{
		// These three defaults are exactly the values writeXml compares against, so a defaulted
		// object writes no spd, advClick or advTm attribute; the other fields are not touched
		// here.
		speed = DEFAULT_SPEED;
		advanceOnClick = true;
		advanceTime = 0xFFFFFFFFL;
	}
		
	@Override
	protected void initDelegates()
	{
		// Each delegate wraps a private method of this instance so callers can add or set children
		// through the public getters; getDelegateId returns a fixed identifier string.
		transitionFactory = new ElementWrapper.CreatorDelegate()
		{
			@Override public String getDelegateId() {return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideTransitionElementData.AddTransitionInternal(System.String)";}
			// Forwards to addTransition, which throws if an effect already exists or if the name
			// is not an effect name.
			@Override public ElementWrapper createPosition(String name) { return addTransition(name); }
		};

		sndAcFactory = new SoundActionElement.SoundActionElementFactory()
		{
			@Override public String getDelegateId() {return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideTransitionElementData.AddSndAcInternal()";}
			@Override public SoundActionElement create() { return addSndAc(); }
		};

		sndAcSetter = new SoundActionElement.SoundActionElementBase()
		{
			@Override public String getDelegateId() {return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideTransitionElementData.SetSndAcInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TransitionSoundActionElementData)";}
		};

		extLstFactory = new CameraStateBase.Creator()
		{
			@Override public String getDelegateId() {return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideTransitionElementData.AddExtLstInternal()";}
			@Override public CameraStateBase create() { return addExtLst(); }
		};

		extLstSetter = new CameraStateBase.Setter()
		{
			@Override public String getDelegateId() {return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideTransitionElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";}
			// Replaces extList directly, with no duplicate check, unlike addExtLst.
			@Override public void apply(CameraStateBase extLst) { setExtLst(extLst); }
		};
	}

	@Override
	protected void initChildren() { }
	
	@Override
	public void writeXml(String uri, XmlWriter writer, String name)
	{
		// All attributes must be written after the start tag and before any child element, which
		// is why the child writes come last.
		writer.writeStartElement(uri, name, null);
		
		// Each attribute is written only when it differs from its default; for example, speed
		// equal to DEFAULT_SPEED writes nothing.
		if ((speed != DEFAULT_SPEED))
		{
			writer.writeAttributeString("spd", TransitionSpeed.toName(speed));
		}
		
		// Written only when advanceOnClick is not the default true.
		if ((advanceOnClick != true))
		{
			writer.writeAttributeString("advClick", advanceOnClick? "1" : "0");
		}
		
		// Masking first means only the low 32 bits count: a value of 0x1FFFFFFFF set through
		// setAdvanceTime compares as 0xFFFFFFFF and is omitted.
		if (((advanceTime & 0xFFFFFFFFL) != 0xFFFFFFFFL))
		{
			writer.writeAttributeString("advTm", XmlConvert.toString(advanceTime));
		}
		
		if (duration != null)
		{
			// Written under the literal prefixed name as a single string.
			writer.writeAttributeString("p14:dur", duration);
		}
		
		if (transition != null)
		{
			// The cast for each index must match the type stored for that name by readXml or
			// addTransition, or a ClassCastException follows. Indexes 0 to 20 are written with
			// prefix p, 21 to 39 with p14 and 40 with p15; a wrapper whose name has no case writes
			// nothing.
			switch (TRANSITION_NAMES.indexOf(transition.getName()))
			{
				case 0: ((TextDirection) transition.getValue()).writeXml("p", writer, transition.getName()); break;
				case 1: ((TextDirection) transition.getValue()).writeXml("p", writer, transition.getName()); break;
				case 2: ((BlankElement) transition.getValue()).writeXml("p", writer, transition.getName()); break;
				case 3: ((BlankElement) transition.getValue()).writeXml("p", writer, transition.getName()); break;
				case 4: ((TextDirection) transition.getValue()).writeXml("p", writer, transition.getName()); break;
					case 5: ((DirectionElement4) transition.getValue()).writeXml("p", writer, transition.getName()); break;
					case 6: ((ThroughBlock) transition.getValue()).writeXml("p", writer, transition.getName()); break;
					case 7: ((BlankElement) transition.getValue()).writeXml("p", writer, transition.getName()); break;
					case 8: ((ThroughBlock) transition.getValue()).writeXml("p", writer, transition.getName()); break;
					case 9: ((BlankElement) transition.getValue()).writeXml("p", writer, transition.getName()); break;
					case 10: ((BlankElement) transition.getValue()).writeXml("p", writer, transition.getName()); break;
					case 11: ((DirectionElement4) transition.getValue()).writeXml("p", writer, transition.getName()); break;
					case 12: ((RightToLeftElement) transition.getValue()).writeXml("p", writer, transition.getName()); break;
					case 13: ((BlankElement) transition.getValue()).writeXml("p", writer, transition.getName()); break;
					case 14: ((TextDirection) transition.getValue()).writeXml("p", writer, transition.getName()); break;
					case 15: ((SplitTransition) transition.getValue()).writeXml("p", writer, transition.getName()); break;
					case 16: ((DirectionElement3) transition.getValue()).writeXml("p", writer, transition.getName()); break;
					case 17: ((BlankElement) transition.getValue()).writeXml("p", writer, transition.getName()); break;
					case 18: ((WheelTransition) transition.getValue()).writeXml("p", writer, transition.getName()); break;
					case 19: ((RightToLeftElement) transition.getValue()).writeXml("p", writer, transition.getName()); break;
					case 20: ((DirectionElement2) transition.getValue()).writeXml("p", writer, transition.getName()); break;
					case 21: ((RightToLeftElement) transition.getValue()).writeXml("p14", writer, transition.getName()); break;
					case 22: ((DirectionSetting) transition.getValue()).writeXml("p14", writer, transition.getName()); break;
					case 23: ((DirectionSetting) transition.getValue()).writeXml("p14", writer, transition.getName()); break;
					case 24: ((AlignmentElement) transition.getValue()).writeXml("p14", writer, transition.getName()); break;
					case 25: ((BlankElement) transition.getValue()).writeXml("p14", writer, transition.getName()); break;
					case 26: ((DirectionElement) transition.getValue()).writeXml("p14", writer, transition.getName()); break;
					case 27: ((TextDirection) transition.getValue()).writeXml("p14", writer, transition.getName()); break;
					case 28: ((TextDirection) transition.getValue()).writeXml("p14", writer, transition.getName()); break;
					case 29: ((DirectionSetting) transition.getValue()).writeXml("p14", writer, transition.getName()); break;
					case 30: ((DirectionSetting) transition.getValue()).writeXml("p14", writer, transition.getName()); break;
					case 31: ((DirectionSetting) transition.getValue()).writeXml("p14", writer, transition.getName()); break;
					case 32: ((RightToLeftElement) transition.getValue()).writeXml("p14", writer, transition.getName()); break;
					case 33: ((PatternSetting) transition.getValue()).writeXml("p14", writer, transition.getName()); break;
					case 34: ((DirectionElement2) transition.getValue()).writeXml("p14", writer, transition.getName()); break;
					case 35: ((MotionSetting) transition.getValue()).writeXml("p14", writer, transition.getName()); break;
					case 36: ((BlankElement) transition.getValue()).writeXml("p14", writer, transition.getName()); break;
					case 37: ((PatternDirection) transition.getValue()).writeXml("p14", writer, transition.getName()); break;
					case 38: ((BlockDirectionElement) transition.getValue()).writeXml("p14", writer, transition.getName()); break;
					case 39: ((WheelTransition) transition.getValue()).writeXml("p14", writer, transition.getName()); break;
					case 40: ((PresetGeometry) transition.getValue()).writeXml("p15", writer, transition.getName()); break;
				}
			}
		
		// The sound action and then the extension list follow the effect, so child order is always
		// effect, sndAc, extLst, whatever the order they were read in.
		if (sound != null)
		{
			sound.writeXml("p", writer, "sndAc");
		}
		
		if (extList != null)
		{
			extList.writeXml("p", writer, "extLst");
		}
		
		writer.writeEndElement();
	}

	/**
	 * Exposes the delegate that calls addSndAc.
	 */
	public final SoundActionElement.SoundActionElementFactory getSndAcFactory() { return sndAcFactory; }
	
	private SoundActionElement addSndAc()
	{
		// Building in code allows only one sound action, and a second add throws; readXml, by
		// contrast, replaces an existing one.
		if (sound != null)
		{
			throw new InvalidOperationException("Only one <sndAc> element can be added.");
		}
		
		sound = new SoundActionElement();
		return sound;
	}
	
	/**
	 * Exposes the delegate that calls setExtLst.
	 */
	public final CameraStateBase.Setter getExtLstSetter() { return extLstSetter; }
	
	private CameraStateBase addExtLst()
	{
		// A second add throws; setExtLst is the way to replace an existing list.
		if (extList != null)
		{
			throw new InvalidOperationException("Only one <extLst> element can be added.");
		}
		
		extList = new ExtensionList2();
		return extList;
	}
	
	/**
	 * Casts to ExtensionList2, so any other CameraStateBase subtype throws ClassCastException;
	 * passing null clears the list.
	 */
	private void setExtLst(CameraStateBase extLst)
	{
		extList = (ExtensionList2)extLst;
	}
	
	/**
	 * Exposes the delegate that calls addTransition.
	 */
	public final ElementWrapper.CreatorDelegate getTransitionFactory() { return transitionFactory; }
	
	/**
	 * Builds an empty effect body of the type matching name and stores it. For example,
	 * addTransition("fade") stores a ThroughBlock under "fade", and any later call then throws
	 * because transition is set.
	 */
	private ElementWrapper addTransition(String name)
	{
		if (transition != null)
		{
			throw new InvalidOperationException("Transition already is initialized.");
		}
		
		switch (TRANSITION_NAMES.indexOf(name))
		{
			case 0: transition = new ElementWrapper("blinds", new TextDirection()); break;
			case 1: transition = new ElementWrapper("checker", new TextDirection()); break;
			case 2: transition = new ElementWrapper("circle", new BlankElement()); break;
			case 3: transition = new ElementWrapper("dissolve", new BlankElement()); break;
			case 4: transition = new ElementWrapper("comb", new TextDirection()); break;
				case 5: transition = new ElementWrapper("cover", new DirectionElement4()); break;
				case 6: transition = new ElementWrapper("cut", new ThroughBlock()); break;
				case 7: transition = new ElementWrapper("diamond", new BlankElement()); break;
				case 8: transition = new ElementWrapper("fade", new ThroughBlock()); break;
				case 9: transition = new ElementWrapper("newsflash", new BlankElement()); break;
				case 10: transition = new ElementWrapper("plus", new BlankElement()); break;
				case 11: transition = new ElementWrapper("pull", new DirectionElement4()); break;
				case 12: transition = new ElementWrapper("push", new RightToLeftElement()); break;
				case 13: transition = new ElementWrapper("random", new BlankElement()); break;
				case 14: transition = new ElementWrapper("randomBar", new TextDirection()); break;
				case 15: transition = new ElementWrapper("split", new SplitTransition()); break;
				case 16: transition = new ElementWrapper("strips", new DirectionElement3()); break;
				case 17: transition = new ElementWrapper("wedge", new BlankElement()); break;
				case 18: transition = new ElementWrapper("wheel", new WheelTransition()); break;
				case 19: transition = new ElementWrapper("wipe", new RightToLeftElement()); break;
				case 20: transition = new ElementWrapper("zoom", new DirectionElement2()); break;
				case 21: transition = new ElementWrapper("vortex", new RightToLeftElement()); break;
				case 22: transition = new ElementWrapper("switch", new DirectionSetting()); break;
				case 23: transition = new ElementWrapper("flip", new DirectionSetting()); break;
				case 24: transition = new ElementWrapper("ripple", new AlignmentElement()); break;
				case 25: transition = new ElementWrapper("honeycomb", new BlankElement()); break;
				case 26: transition = new ElementWrapper("prism", new DirectionElement()); break;
				case 27: transition = new ElementWrapper("doors", new TextDirection()); break;
				case 28: transition = new ElementWrapper("window", new TextDirection()); break;
				case 29: transition = new ElementWrapper("ferris", new DirectionSetting()); break;
				case 30: transition = new ElementWrapper("gallery", new DirectionSetting()); break;
				case 31: transition = new ElementWrapper("conveyor", new DirectionSetting()); break;
				case 32: transition = new ElementWrapper("pan", new RightToLeftElement()); break;
				case 33: transition = new ElementWrapper("glitter", new PatternSetting()); break;
				case 34: transition = new ElementWrapper("warp", new DirectionElement2()); break;
				case 35: transition = new ElementWrapper("flythrough", new MotionSetting()); break;
				case 36: transition = new ElementWrapper("flash", new BlankElement()); break;
				case 37: transition = new ElementWrapper("shred", new PatternDirection()); break;
				case 38: transition = new ElementWrapper("reveal", new BlockDirectionElement()); break;
				case 39: transition = new ElementWrapper("wheelReverse", new WheelTransition()); break;
				case 40: transition = new ElementWrapper("prstTrans", new PresetGeometry()); break;
				// Any name outside indexes 0 to 40 throws, including table entries that are not
				// effects, such as sndAc at index 41.
				default: throw new InvalidOperationException(StringExtensions.concatAll("Wrong element: ", name)); 
			}
		
		return transition;
	}

	/**
	 * Plain accessors with no validation; setSpeed and setAdvanceTime store any value as given,
	 * and only writeXml decides what to omit.
	 */
	public final int getSpeed() { return speed; }
	public final void setSpeed(int value) { speed = value; }
	public final boolean getAdvanceOnClick() { return advanceOnClick; }
	public final void setAdvanceOnClick(boolean value) { advanceOnClick = value; }
	public final long getAdvanceTime() { return advanceTime; }
	public final void setAdvanceTime(long value) { advanceTime = value; }
	public final String getDuration() { return duration; }
	public final void setDuration(String value) { duration = value; }
	/**
	 * Returns the stored wrapper or null; the body from getValue must be cast according to the
	 * wrapper's name, as writeXml does.
	 */
	public final ElementWrapper getTransition() { return transition; }
	public final SoundActionElement getSound() { return sound; }
	public final CameraStateBase getExtList() { return extList; }
}
