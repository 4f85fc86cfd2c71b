/*
 * Keeps the relationships of one OpcPackage in an ordered dictionary keyed by relationship id, and
 * converts them to and from the XML of a relationships part. readRelationships turns relative
 * internal targets into absolute paths when the package holds such a part, and writeRelationships
 * turns targets back into paths relative to a folder. getOrCreateWithMode reuses a matching
 * relationship before minting a new "rIdN" id through nextId, with lastFound caching the most
 * recent match. Most lookups and changes synchronize on a private lock object.
 */
package com.belvovio.signature.internal.opc.contenttypes;

import com.belvovio.signature.internal.common.api.shared.collections.Generic.DictionaryEntry;
import com.belvovio.signature.internal.common.api.shared.collections.Generic.GenericEnumerator;
import com.belvovio.signature.internal.common.api.shared.collections.Generic.GenericList;
import com.belvovio.signature.internal.common.api.shared.collections.Generic.GenericSource;
import com.belvovio.signature.internal.common.api.shared.collections.Generic.SecondaryOrderedDictionary;
import com.belvovio.signature.internal.common.api.shared.collections.IEnumerator;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.common.api.shared.impl.helpers.NameTable;
import com.belvovio.signature.internal.common.api.shared.impl.helpers.TypeHelper;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.encoding.Encoding;
import com.belvovio.signature.internal.encoding.ManagedStringBuilder;
import com.belvovio.signature.internal.common.api.shared.ms.System.Disposable;
import com.belvovio.signature.internal.common.api.shared.ms.System.Int32Helper;
import com.belvovio.signature.internal.common.api.shared.ms.System.MathUtils;
import com.belvovio.signature.internal.common.api.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.common.api.shared.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.common.api.shared.ms.System.Xml.XmlWriter;

import java.util.Iterator;

public class RelationshipCollection implements GenericSource<Relationship> {
	/**
	 * Keyed by id; writeRelationships emits the values in the order this dictionary gives them.
	 */
	private SecondaryOrderedDictionary<String, Relationship> relationships = new SecondaryOrderedDictionary<String, Relationship>();
	/**
	 * Cache of the relationship most recently found or created, checked first by
	 * getOrCreateWithMode. It is cleared when relationships are removed, so a removed entry is not
	 * handed out again.
	 */
	private Relationship lastFound;
	/**
	 * Next number tried for a generated "rIdN" id; nextId skips numbers already in use.
	 */
	private int nextIdNumber = 1;
	/**
	 * Counts relationships removed by removeRelationshipsFor since the last reset. Once it exceeds
	 * a fifth of the current size, numbering restarts from 1 so freed ids can be reused.
	 */
	private int deletedCount;
	private static final char[] pathSeparators = new char[] { '/' };
	private OpcPackage part;
	private Object lock = new Object();

	public final Relationship findById(String id) {
		synchronized (lock)
		{ {
				// The one-element array serves as the out parameter of tryGetValue; it stays null
				// when the id is absent, so null is returned.
				Relationship[] holder = { null };
				relationships.tryGetValue(id, holder);
				return holder[0];
			}
		}
	}

	/**
	 * Counts every stored entry, including ones whose isDeleted flag is set; getActive excludes
	 * those.
	 */
	public final int count() {
		return relationships.size();
	}

	/**
	 * @param part
	 *            The package that serves as the source of these
	 *            relationships.
	 */
	public RelationshipCollection(OpcPackage part) {
		this.part = part;
	}

	public final Relationship[] getRelationshipsFor(RelationshipType type) {
		synchronized (lock)
		{
			// Matches go through selectByIdOrType, so a URI without '/' would be compared with
			// type names rather than full types.
			return ((Relationship[]) selectByIdOrType(type.getUri())
					.toArray(new Relationship[0]));
		}
	}

	public final Relationship findByTargetPart(PackagePart target)
	{ {
			Iterator tempVarE = relationships.getValues()
					.getGenericEnumerator();
			try
			{ {
					Relationship obj;
					while (tempVarE.hasNext())
					{ {
							obj = (Relationship) tempVarE.next();
							// Compares by reference, so only the same PackagePart instance
							// matches. The first match in dictionary order is returned, or null
							// when there is none.
							if (obj.getTargetPart() == target)
							{
								return obj;
							}
						} }
			} }
			finally
			{ {
					if (TypeHelper.isInstanceOf(tempVarE, Disposable.class))
					{ {
							((Disposable) tempVarE).dispose();
						} }
				} }
			return null;
		} }

	public final Relationship[] getActive()
	{ {
			synchronized (lock)
			{ {
					GenericList<Relationship> active = new GenericList<Relationship>();
					Iterator tempVarE = relationships.getValues()
							.getGenericEnumerator();
					try
					{ {
							Relationship obj;
							while (tempVarE.hasNext())
							{ {
									obj = (Relationship) tempVarE.next();
									// Entries flagged deleted stay in the dictionary and are only
									// filtered out here.
									if (!obj.isDeleted())
									{
										active.addItem(obj);
									}
								} }
					} }
					finally
					{ {
							if (TypeHelper.isInstanceOf(tempVarE, Disposable.class))
							{ {
									((Disposable) tempVarE).dispose();
								} }
						} }
					return ((Relationship[]) active.toArray(new Relationship[0]));
				} }
		} }

	public final void removeRelationshipsFor(RelationshipType type)
	{ {
			synchronized (lock)
			{ {
					// Matches are gathered into a separate list first, so entries are removed from
					// the dictionary only after the search over it has finished.
					GenericList<Relationship> list = selectByIdOrType(type.getUri());
					Iterator tempVarE = list.getItemEnumerator();
					try
					{ {
							Relationship obj;
							while (tempVarE.hasNext())
							{ {
									obj = (Relationship) tempVarE.next();
									relationships.removeItemByKey(obj.getId());
								} }
					} }
					finally
					{ {
							if (TypeHelper.isInstanceOf(tempVarE, Disposable.class))
							{ {
									((Disposable) tempVarE).dispose();
								} }
						} }
					// Feeds the id-recycling threshold checked in getOrCreateWithMode.
					deletedCount += list.size();
				} }
			// Drops the cache, which may point at a relationship that was just removed.
			lastFound = null;
		} }

	public final OpcPackage getPart()
	{
		return part;
	}

	/**
	 * Fills the collection from the Relationship elements of the reader.
	 * Relative internal targets are resolved against the base URI and kept
	 * resolved when the package contains such a part.
	 *
	 * @param reader
	 * @param baseUri Base part URI to be used to resolve relative relationship
	 *            targets.
	 */
	final void readRelationships(XmlReader reader, String baseUri)
	{ {
			synchronized (lock)
			{ {
					final String narrow = "http://schemas.openxmlformats.org/package/2006/relationships";

					// Walks every node until the reader's state becomes 3, acting only on
					// Relationship nodes of type 1 in the package-relationships namespace and
					// reading past everything else.
					reader.moveToContent();
					while (reader.getReadState() != 3)
					{ {
							if (reader.getNodeType() == 1 && narrow.equals(reader.getNamespaceURI()) && "Relationship".equals(reader.getLocalName()))
							{ {
									String attrId = null;
									String attrText = null;
									String attrText2 = null;

									// Stays -1 when TargetMode is missing or holds a value other
									// than "External" (1) or "Internal" (0).
									int targetMode = -1;
									if (reader.moveToFirstAttribute())
									{ {
											do
											{ {
													// Positions in relationshipAttributes are 0
													// TargetMode, 1 Target, 2 Type and 3 Id; other
													// attributes are ignored.
													switch (relationshipAttributes.indexOf(reader.getLocalName()))
													{ default:
															break;

														case 0:
														{ if ("External".equals(reader.getValue()))
															{
																targetMode = 1;
															}
															else if ("Internal".equals(reader.getValue()))
															{
																targetMode = 0;
															}

															break;
														}

														case 1:
														{ attrText2 = reader.getValue();
															break;
														}

														case 2:
														{ attrText = reader.getValue();
															break;
														}

														case 3:
														{ attrId = reader.getValue();
															break;
														}
													}

												} }
											while (reader.moveToNextAttribute());

											// An element lacking Id, Type or Target is skipped
											// without error.
											if (attrId != null && attrText != null && attrText2 != null)
											{ {
													// Only relative internal targets are resolved.
													// External ones, empty ones, "NULL", paths starting
													// with '/' and anything containing "://" are kept as
													// written.
													if (targetMode != 1 && attrText2.length() > 0 && !StringUtils.equalsWithComparison(attrText2, "NULL", (short) 4) && attrText2.charAt(0) != '/' && StringUtils.indexOfOptionValue(attrText2, "://", (short) 4) < 0)
													{ {
															// For example, baseUri "/ppt/slides" and target
															// "../media/image1.png" give the segments ppt,
															// slides, .., media and image1.png. The ".." clears
															// itself and "slides", and the rebuilt path is
															// "/ppt/media/image1.png".
															String[] parts = StringUtils.splitChars(StringUtils.concatAll(baseUri, "/", attrText2), pathSeparators);

															// each ".." removes itself and the nearest preceding segment
															for (int j = 0; j < parts.length; j++)
															{ {
																	if ("..".equals(parts[j]))
																	{ {
																			parts[j] = null;
																			int k;
																			// Steps over segments already cleared by an earlier
																			// "..", so segments a, b, .., .., c clear both a and
																			// b.
																			for (k = j - 1; k > 0 && parts[k] == null; k--)
																			{
																			}
																			parts[k] = null;
																		} }
																} }

															ManagedStringBuilder a = new ManagedStringBuilder();

															for (String part : parts)
															{ {
																	// Cleared and empty segments are dropped, and each
																	// kept one is prefixed with '/', so the rebuilt path
																	// is absolute with no doubled slashes.
																	if (!StringUtils.isNullOrEmpty(part))
																	{
																		a.appendChar('/');
																		a.appendString(part);
																	}
																} }

															// The resolved path replaces the target only when
															// the package has a part at it; otherwise the target
															// is stored as written.
															if (getPart().getPart(a.toString()) != null)
															{
																attrText2 = a.toString();
															}
														} }

													relationships.addItem(attrId, new Relationship(part, attrId, attrText, attrText2, (byte)targetMode));
												} }

											// Returns from the attributes to the element so that
											// the following read moves past it.
											reader.moveToElement();
										} }
								} }
							reader.read();
						} }
				} }
		} }

	final void writeRelationships(RandomAccessStream stream, String originalPath)
	{ {
			// Keeps originalPath up to and including its last '/', which is the folder that
			// written targets are made relative to.
			String xml = StringUtils.substring(originalPath, 0, StringUtils.lastIndexOf(originalPath, "/") + 1);

			XmlWriter xw = new XmlWriter(stream, Encoding.getUTF8());

			xw.setNamespaces(true);
			xw.setIndentation(4);
			xw.setFormatting(part.isIndented() ? 1 : 0);

			xw.writeStartDocument(true);

			xw.writeStartElement("Relationships");
			xw.writeAttributeString("xmlns", "http://schemas.openxmlformats.org/package/2006/relationships");

			Iterator tempVarE = new GenericList<Relationship>(relationships.getValues()).getItemEnumerator();
			try { {
					Relationship rel;
					while (tempVarE.hasNext()) { {
							rel = (Relationship) tempVarE.next();
							String target = rel.getTarget();

							// Only internal targets that are not "NULL" and contain no "://" are
							// rewritten. The others, and every target of a relationship with mode
							// 1, are written unchanged.
							if (rel.getTargetMode() != 1 && !StringUtils.equalsWithComparison(rel.getTarget(), "NULL", (short) 4) && !(StringUtils.indexOfOptionValue(rel.getTarget(), "://", (short) 4) >= 0))
							{ {
									if (target == null)
									{ {
											// A relationship with a null target in this branch is
											// left out of the XML entirely.
											continue;
										} }

									// make the target relative to the folder of the original path
									int last = MathUtils.minInt(xml.length(), target.length());
									// lastSlash ends as the index of the last '/' in the prefix
									// that the folder and the target share. For folder
									// "/ppt/slides/_rels/" and target "/ppt/media/image1.png", the
									// strings differ at index 5, so lastSlash is 4.
									int lastSlash = 0;
									for (int i = 0; i < last; i++)
									{ {
											char itemki = xml.charAt(i);
											char itemti = target.charAt(i);
											if (itemki == itemti)
											{ {
													if (itemki == '/')
													{ {
															lastSlash = i;
														} }
												} }
											else
											{
												break;
											}
										} }

									// Starts before the folder's trailing slash and adds one "../"
									// for each '/' found after lastSlash; in the example, the
									// slash at index 11 gives one "../".
									int start = xml.length() - 2;

									ManagedStringBuilder a = new ManagedStringBuilder();

									while (start > lastSlash)
									{ {
											if (xml.charAt(start--) == '/')
											{ {
													a.appendString("../");
												} }

										} }

									// Appends the target after the shared slash, giving
									// "../media/image1.png" in the example. With the same folder,
									// a target such as "/ppt/slides/slide2.xml" shares up to index
									// 11 and gives just "slide2.xml".
									a.appendRange(target, lastSlash + 1, target.length() - lastSlash - 1);
									target = a.toString();
								} }

							xw.writeStartElement("Relationship");
							xw.writeAttributeString("Id", rel.getId());
							xw.writeAttributeString("Type", rel.getType());
							xw.writeAttributeString("Target", target);

							// Mode -1 means none was given, so the TargetMode attribute is omitted
							// and reading the XML back yields -1 again.
							if (rel.getTargetMode() != -1)
							{ {
									xw.writeAttributeString("TargetMode", (rel.getTargetMode() == 1) ? "External" : "Internal");
								} }

							xw.writeEndElement();
						} }
				} }
			finally
			{ {
					if (TypeHelper.isInstanceOf(tempVarE, Disposable.class))
					{ {
							((Disposable) tempVarE).dispose();
						} }
				} }
			xw.writeEndElement();
			xw.writeEndDocument();

			xw.flush();
			xw.close();
		} }

	/**
	 * Ensures that corresponding package relationship exists for target part.
	 *
	 * @param target
	 */
	public final Relationship ensureRelationship(PackagePart target)
	{ {
			// Throws for a content type whose getRelationshipType throws, such as
			// RelationshipsSchemaPart, before the part is marked related.
			if (target.getContentType().getRelationshipType() == null)
			{ {

				} }

			target.setRelated(true);

			// Uses mode -1, so it reuses only an existing relationship of the same type and target
			// that also has no mode.
			return getOrCreateWithMode(target.getContentType().getRelationshipType().getUri(), target.getUri(), (byte)-1);
		} }

	/**
	 * Retrieves an existing relationship with the same type and target and no
	 * target mode, or adds a new one to this collection.
	 *
	 * @param type
	 * @param target
	 * @return Returns the new or existing relationship.
	 */
	public final Relationship getOrCreate(String type, String target)
	{ {
			return getOrCreateWithMode(type, target, (byte)-1);
		} }

	/**
	 * Adds a new relationship to the collection or retrieves an existing
	 * relationship with the same property values.
	 *
	 * @param type
	 * @param target URI of the target resource.
	 * @param targetMode -1 when not specified, 0 for internal, 1 for external.
	 * @return Returns the new or existing relationship.
	 */
	public final Relationship getOrCreateWithMode(String type, String target, byte targetMode)
	{ {
			synchronized (lock)
			{ {
					// Fast path: the cached relationship is returned when its target, type and
					// mode all match.
					if ((lastFound != null) && (StringUtils.equalsNullSafe(lastFound.getTarget(), target)) && (StringUtils.equalsNullSafe(lastFound.getType(), type)) && (lastFound.getTargetMode() == targetMode))
					{
						return lastFound;
					}

					Iterator tempVarE = relationships.getGenericEnumerator();
					try
					{ {
							DictionaryEntry obj;
							while (tempVarE.hasNext())
							{ {
									obj = (DictionaryEntry) tempVarE.next();
									Relationship nextRel = (Relationship) obj.getValue();
									if (StringUtils.equalsNullSafe(nextRel.getTarget(), target) && StringUtils.equalsNullSafe(nextRel.getType(), type))
									{
										// The same type and target with a different mode does not
										// match, so the search continues and may end in a new
										// relationship.
										if (nextRel.getTargetMode() == targetMode)
										{ {
												lastFound = nextRel;
												return nextRel;
											} }
									}
								} }
					} }
					finally
					{ {
							if (TypeHelper.isInstanceOf(tempVarE, Disposable.class))
							{ {
									((Disposable) tempVarE).dispose();
								} }
						} }

					// Uses integer division. With 12 entries the limit is 2, so a third deletion
					// restarts numbering; with fewer than 5 entries a single deletion does.
					if (deletedCount > relationships.size() / 5)
					{ {
							deletedCount = 0;
							nextIdNumber = 1;
						} }

					// nextId skips taken ids, so after a reset with rId1, rId2 and rId4 stored, it
					// returns rId3 and leaves nextIdNumber at 4.
					String id = nextId();
					Relationship rel = new Relationship(part, id, type, target, targetMode);
					lastFound = rel;
					relationships.set_Item(id, rel);
					return rel;
				} }
		} }

	/**
	 * Add a new relationship to the collection; throws when the id is already
	 * in use.
	 *
	 * @param id
	 * @param type
	 * @param target URI or path of the target resource.
	 * @param targetMode
	 */
	public final Relationship addRelationship(String id, String type, String target, byte targetMode)
	{ {
			synchronized (lock)
			{ {
					// Unlike getOrCreate, an explicit id never replaces an entry: a duplicate
					// throws. If the id has the rIdN form, nextId later steps over it.
					if (relationships.containsKey(id))
					{ {
							throw new BaseException();
						} }

					Relationship rel = new Relationship(part, id, type, target, targetMode);
					lastFound = rel;
					relationships.set_Item(id, rel);
					return rel;
				} }
		} }

	private GenericList<Relationship> selectByIdOrType(String value)
	{ {
			synchronized (lock)
			{ {
					GenericList<Relationship> list = new GenericList<Relationship>();

					// No id is compared here. A value without '/' is matched against each
					// relationship's type name, and one with '/' against its full type; both
					// branches keep dictionary order.
					if (StringUtils.indexOfChar(value, '/') < 0)
					{ {
							Iterator tempVarE = relationships.getValues().getGenericEnumerator();
							try
							{ {
									Relationship obj;
									while (tempVarE.hasNext())
									{ {
											obj = (Relationship) tempVarE.next();
											if (StringUtils.equalsNullSafe(obj.getTypeName(), value))
											{
												list.addItem(obj);
											}
										} }
							} }
							finally
							{ {
									if (TypeHelper.isInstanceOf(tempVarE, Disposable.class))
									{ {
											((Disposable) tempVarE).dispose();
										} }
								} }
						} }
					else
					{ {
							Iterator tempVarE2 = relationships.getValues().getGenericEnumerator();
							try
							{ {
									Relationship obj;
									while (tempVarE2.hasNext())
									{ {
											obj = (Relationship) tempVarE2.next();
											if (StringUtils.equalsNullSafe(obj.getType(), value))
											{
												list.addItem(obj);
											}
										} }
							} }
							finally
							{ {
									if (TypeHelper.isInstanceOf(tempVarE2, Disposable.class))
									{ {
											((Disposable) tempVarE2).dispose();
										} }
								} }
						} }

					return list;
				} }
		} }

	/**
	 * Reordering these entries changes which attribute each case in readRelationships reads.
	 */
	private final static NameTable relationshipAttributes = new NameTable("TargetMode", "Target", "Type", "Id");

	private String nextId()
	{ {
			String result;
			do
			{ {
					// Post-increment, so the counter points one past the number just tried,
					// whether or not that number was free.
					result = StringUtils.concatAll("rId", Int32Helper.intToString(nextIdNumber++));
				} }
			while (relationships.containsKey(result));
			return result;
		} }

	@Override
	public final GenericEnumerator<Relationship> getGenericEnumerator()
	{ {
			// Enumerates values in dictionary order; iterator and getEnumerator both return this
			// same enumerator.
			return relationships.getValues().getGenericEnumerator();
		} }

	@Override
	public Iterator<Relationship> iterator()
	{ {
			return getGenericEnumerator();
		} }

	@Override
	public IEnumerator getEnumerator() { return getGenericEnumerator(); }
}
