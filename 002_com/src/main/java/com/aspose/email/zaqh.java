/*
 * Activates a user name and key pair against a remote service, and later reports metered usage to
 * it. The activation call, the balance and credit queries and the usage report each build a
 * request path from a template and send it through a zaqg client. The client is built from e, f
 * and g, and the response is parsed as XML into zbgq, zbgr, zaxn and zaxk objects. Activation
 * state lives in field d and in the static singleton a, which a rejected response or repeated
 * report failures replace with a fresh, unactivated instance. Failure timing and counters are
 * shared through zaqj.a() and guarded by its locks c and e.
 */
package com.aspose.email;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

class zaqh {
	/**
	 * Callers reach the current instance through this accessor, so replacing the static field
	 * swaps the instance for every later caller.
	 */
	static zaqh a() {
		return a;
	}

	/**
	 * Starts unactivated; a successful activation stores the activating instance here, and
	 * rejection or repeated report failures store a new one.
	 */
	static zaqh a = new zaqh();

	private String b;
	private String c;

	/**
	 * Field initializers run before this body, so the values chosen here from the zaqi flags
	 * overwrite the defaults declared below.
	 */
	public zaqh() {
		if (zaqi.a) {
			this.e = zbnx.a(new byte[] {});
			this.f = zbnx.a(new byte[] {});
			this.g = zbnx.a(new byte[] {});
		} else {
			this.e = zbnx.a(new byte[] {});
			this.f = zbnx.a(new byte[] {});
			this.g = zbnx.a(new byte[] {});
		}

		if (zaqi.b)
			this.h = zbnx.a(new byte[] {});
	}

	/** 256 once the license is activated */
	private int d = 0x00001000;
	private String e = zbnx.a(new byte[] {});
	private String f = zbnx.a(new byte[] {});
	private String g = zbnx.a(new byte[] {});
	private String h = zbnx.a(new byte[] {});

	/**
	 * One day in milliseconds (1000 * 60 * 60 * 24 = 86,400,000), the failure window used by f().
	 */
	private final long i = 1000 * 60 * 60 * 24l;
	/**
	 * Number of failures that must be exceeded, together with the one-day window, before f()
	 * resets activation.
	 */
	private final int j = 10;
	/**
	 * One day in milliseconds; a server 500 within this long of the first one still counts as
	 * success.
	 */
	private final long k = 1000 * 60 * 60 * 24l;

	/**
	 * Returns false at once for null or empty input. Otherwise it queries the service and accepts
	 * the response only if a(List) finds a marker in it. Acceptance stores the credentials, sets d
	 * to 256 and publishes this instance as the singleton.
	 */
	boolean a(String userName, String licenseKey) {
		boolean result = false;
		boolean successful = false;
		try {
			if (userName == null || licenseKey == null || userName.length() == 0 || licenseKey.length() == 0) {
				return result;
			}
			List<zbgq> response = b(userName, licenseKey);
			successful = a(response);
			if (successful) {
				this.b = userName;
				this.c = licenseKey;
				this.d = 256;
				zaqh.a = this;
			}
			result = successful;
			// Reaching here means the service answered, even if it refused, so the shared 500
			// timestamp is cleared below.
			successful = true;
		} catch (zaqf ex) {
			// a server error still counts as activated until the retry window has passed
			if (ex.a() == 500) {
				boolean windowExpired = false;
				zaqj.a().e.lock();
				try {
					// The first 500 stamps the shared time; later 500s measure from it. Example: a
					// first 500 at time T still activates at T plus 20 hours, but not at T plus 25
					// hours.
					if (zaqj.a().d == -1) {
						zaqj.a().d = System.currentTimeMillis();
					}
					if (System.currentTimeMillis() - zaqj.a().d > k) {
						windowExpired = true;
					}
				} finally {
					zaqj.a().e.unlock();
				}
				if (!windowExpired) {
					this.b = userName;
					this.c = licenseKey;
					this.d = 256;
					zaqh.a = this;
					result = true;
				}
			}
		} catch (Exception ex) {
			// do nothing
		}
		// Left false on 500 and on other exceptions, so the shared 500 timestamp survives until
		// the service answers normally.
		if (successful) {
			zaqj.a().e.lock();
			try {
				zaqj.a().d = -1;
			} finally {
				zaqj.a().e.unlock();
			}
		}
		return result;
	}

	/** response content check */
	private boolean a(List<zbgq> response) {
		// Looks only at the first parsed entry; its text is lowercased, then searched for any of
		// three markers.
		boolean result = false;
		if (response != null && response.size() > 0) {
			String str = response.get(0).b();
			if (str != null) {
				str = str.toLowerCase();
				if (str.indexOf(zbnx.a(new byte[] {})) != -1
						|| str.indexOf(zbnx.a(new byte[] {})) != -1
						|| str.indexOf(zbnx.a(new byte[] {})) != -1) {
					result = true;
				}
			}
		}
		return result;
	}

	/**
	 * Turns on secure processing and sets four more features by name, then turns off XInclude and
	 * entity expansion before any response is parsed.
	 */
	private DocumentBuilderFactory g() throws ParserConfigurationException {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setFeature("http://javax.xml.XMLConstants/feature/secure-processing", true);
		factory.setFeature(zbnx.a(new byte[] {}), true);
		factory.setFeature(zbnx.a(new byte[] {}), false);
		factory.setFeature(zbnx.a(new byte[] {}), false);
		factory.setFeature(zbnx.a(new byte[] {}), false);
		factory.setXIncludeAware(false);
		factory.setExpandEntityReferences(false);
		return factory;
	}

	/**
	 * The host is chosen by the first of four user-name prefixes that matches, else h. Host, user
	 * name and key are each passed through zaqg.b before substitution, and leftovers matching the
	 * final pattern are stripped.
	 */
	private List<zbgq> b(String userName, String licenseKey) throws Exception {
		zaqg client = zaqg.a(new zaqk(this.e, this.f), this.g, false);
		String pathTemplate = zbnx.a(new byte[] {})
				.replace(zbnx.a(new byte[] {}), zbnx.a(new byte[] {}))
				.replaceAll(zbnx.a(new byte[] {}), "");
		String method = zbnx.a(new byte[] {});
		HashMap<String, String> headers = new HashMap<String, String>();
		HashMap<String, String> queryParams = new HashMap<String, String>();

		String selectedHost = this.h;
		String nameToCheck = userName.toLowerCase();
		if (nameToCheck.startsWith(zbnx.a(new byte[] {}))) {
			selectedHost = zbnx.a(new byte[] {});
		} else if (nameToCheck.startsWith(zbnx.a(new byte[] {}))) {
			selectedHost = zbnx.a(new byte[] {});
		} else if (nameToCheck.startsWith(zbnx.a(new byte[] {}))) {
			selectedHost = zbnx.a(new byte[] {});
		} else if (nameToCheck.startsWith(zbnx.a(new byte[] {}))) {
			selectedHost = zbnx.a(new byte[] {});
		}
		pathTemplate = pathTemplate.replace(zbnx.a(new byte[] {}), zaqg.b(selectedHost));

		pathTemplate = pathTemplate.replace(zbnx.a(new byte[] {}), zaqg.b(userName));
		pathTemplate = pathTemplate.replace(zbnx.a(new byte[] {}), zaqg.b(licenseKey));
		pathTemplate = pathTemplate.replaceAll(zbnx.a(new byte[] {}), "");
		// An empty or null body yields null rather than an empty list, which a(List), d() and e()
		// treat as no response.
		String content = client.a(pathTemplate, method, headers, null, queryParams);
		if (content == null || content.length() == 0) {
			return null;
		}
		List<zbgq> responseList = new ArrayList<zbgq>();
		try {
			StringReader reader = new StringReader(content);
			InputSource is = new InputSource(reader);
			DocumentBuilderFactory factory = g();
			DocumentBuilder db = factory.newDocumentBuilder();
			Document document = db.parse(is);
			Element root = document.getDocumentElement();
			if (root != null) {
				NodeList nodes = root.getChildNodes();
				// Every child node of the root becomes one entry, so the first entry is whatever
				// node comes first.
				for (int i = 0; i < nodes.getLength(); ++i) {
					responseList.add(a(nodes.item(i)));
				}
			}
		} catch (Exception ex) {
			// Parse and number-format errors are rethrown as zaqf code 1006, carrying the raw
			// response text.
			throw new zaqf(1006, new String[] { content }, zbnx.a(new byte[] {}) + ex.getMessage(), ex);
		}
		return responseList;
	}

	/** 1 when the license is activated, otherwise 0 */
	static int b() {
		// With d at 256 the inner test gives 0, and 0 != 0 is false, so the outer test yields 1.
		return ((a != null && a.d == 256) ? 0 : 1) != 0 ? 0 : 1;
	}

	static boolean c() {
		return a != null && a.d == 256;
	}

	/**
	 * Needs stored credentials, which only activation sets. It re-queries the service, lists the
	 * items for the first entry's id and returns d() of the first item whose e() equals a marker.
	 * It returns 0 when no item matches.
	 */
	double d() throws Exception {
		if (this.b == null || this.c == null) {
			throw new Exception(zbnx.a(new byte[] {}));
		}
		try {
			List<zbgq> response = b(this.b, this.c);
			if (response == null || response.size() <= 0) {
				throw new Exception(zbnx.a(new byte[] {}));
			}

			double balance = 0;
			List<zbgr> items = a(response.get(0).a());
			if (items != null && items.size() > 0) {
				for (zbgr item : items) {
					if (item.e().equals(zbnx.a(new byte[] {}))) {
						balance = item.d();
						break;
					}
				}
			}
			return balance;
		} catch (Exception ex) {
			throw ex;
		}
	}

	/**
	 * Same flow as d(), but it matches a different marker for e(); it also returns 0 when nothing
	 * matches.
	 */
	double e() throws Exception {
		if (this.b == null || this.c == null) {
			throw new Exception(zbnx.a(new byte[] {}));
		}
		try {
			List<zbgq> response = b(this.b, this.c);
			if (response == null || response.size() <= 0) {
				throw new Exception(zbnx.a(new byte[] {}));
			}

			double credit = 0;
			List<zbgr> items = a(response.get(0).a());
			if (items != null && items.size() > 0) {
				for (zbgr item : items) {
					if (item.e().equals(zbnx.a(new byte[] {}))) {
						credit = item.d();
						break;
					}
				}
			}
			return credit;
		} catch (Exception ex) {
			throw ex;
		}
	}

	/**
	 * A null id leaves its placeholder in the path, and the replaceAll below then strips it.
	 */
	private List<zbgr> a(Long itemId) throws Exception {
		zaqg client = zaqg.a(new zaqk(this.e, this.f), this.g, false);
		String pathTemplate = zbnx.a(new byte[] {})
				.replace(zbnx.a(new byte[] {}), zbnx.a(new byte[] {}))
				.replaceAll(zbnx.a(new byte[] {}), "");
		String method = zbnx.a(new byte[] {});
		HashMap<String, String> headers = new HashMap<String, String>();
		HashMap<String, String> queryParams = new HashMap<String, String>();

		if (itemId != null) {
			pathTemplate = pathTemplate.replace(zbnx.a(new byte[] {}), zaqg.a(itemId));
		}
		pathTemplate = pathTemplate.replaceAll(zbnx.a(new byte[] {}), "");
		String content = client.a(pathTemplate, method, headers, null, queryParams);
		if (content == null || content.length() == 0) {
			return null;
		}
		List<zbgr> responseList = null;
		try {
			StringReader reader = new StringReader(content);
			InputSource is = new InputSource(reader);
			DocumentBuilderFactory factory = g();
			DocumentBuilder db = factory.newDocumentBuilder();
			Document document = db.parse(is);
			Element root = document.getDocumentElement();
			if (root != null) {
				// Each root child becomes one zbgr through d(Node).
				responseList = d(root);
			} else {
				responseList = new ArrayList<zbgr>();
			}
		} catch (Exception ex) {
			throw new zaqf(1006, new String[] { content }, zbnx.a(new byte[] {}) + ex.getMessage(), ex);
		}
		return responseList;
	}

	/**
	 * Returns null both for an empty body and for a document with no root element.
	 */
	private zaxn b(Long offset) throws Exception {
		zaqg client = zaqg.a(new zaqk(this.e, this.f), this.g, false);
		String pathTemplate = zbnx.a(new byte[] {})
				.replace(zbnx.a(new byte[] {}), zbnx.a(new byte[] {}))
				.replaceAll(zbnx.a(new byte[] {}), "");
		String method = zbnx.a(new byte[] {});
		HashMap<String, String> headers = new HashMap<String, String>();
		HashMap<String, String> queryParams = new HashMap<String, String>();

		if (offset != null) {
			pathTemplate = pathTemplate.replace(zbnx.a(new byte[] {}), zaqg.a(offset));
		}
		pathTemplate = pathTemplate.replaceAll(zbnx.a(new byte[] {}), "");
		String content = client.a(pathTemplate, method, headers, null, queryParams);
		if (content == null || content.length() == 0) {
			return null;
		}
		zaxn pack = null;
		try {
			StringReader reader = new StringReader(content);
			InputSource is = new InputSource(reader);
			DocumentBuilderFactory factory = g();
			DocumentBuilder db = factory.newDocumentBuilder();
			Document document = db.parse(is);
			Element root = document.getDocumentElement();
			if (root != null) {
				pack = b(root);
			}
		} catch (Exception ex) {
			throw new zaqf(1006, new String[] { content }, zbnx.a(new byte[] {}) + ex.getMessage(), ex);
		}
		return pack;
	}

	/** Reports the usage collected since the last call; unsent usage goes back to the tracker. */
	void f() {
		if (this.b == null || this.c == null) {
			return;
		}
		// The deltas are taken from the shared tracker up front. Any path that reaches the
		// return-to-pool step below hands them back, so they are not lost when sending fails.
		double weightDelta = zaqj.a().b();
		long countDelta = zaqj.a().c();
		if (weightDelta == 0 && countDelta == 0) {
			return;
		}
		boolean returnToPool = true;
		boolean failure = false;
		boolean successful = false;
		try {
			List<zbgq> response = b(this.b, this.c);
			// A rejected response deactivates by installing a fresh singleton. Returning here
			// skips the later return-to-pool and failure bookkeeping.
			if (!a(response)) {
				zaqh.a = new zaqh();
				return;
			}
			if (response != null && response.size() > 0 && response.get(0).c() != null
					&& response.get(0).c().size() > 0
					&& response.get(0).c().get(0).a() != null) {
				// Starts from the product in the first entry, then swaps in the pack item with the
				// same b() id, when the pack lists one.
				zaxk product = response.get(0).c().get(0).a();
				zaxn pack = b(product.c());
				if (pack != null) {
					for (zaxk item : pack.a()) {
						if (item.b().longValue() == response.get(0).c().get(0).a()
								.b().longValue()) {
							product = item;
							break;
						}
					}
				}
				List<zaxo> updatableFeatures = new ArrayList<zaxo>();
				// Only features whose delta is positive are kept. Example: weight 2.5 and count 0
				// keeps just the weight-marked feature.
				for (zaxo feature : product.a()) {
					if (weightDelta > 0
							&& feature.a().equals(zbnx.a(new byte[] {}))) {
						updatableFeatures.add(feature);
					} else if (countDelta > 0 && feature.a()
							.equals(zbnx.a(new byte[] {}))) {
						updatableFeatures.add(feature);
					}
				}
				if (updatableFeatures != null && updatableFeatures.size() > 0
						&& (weightDelta > 0 || countDelta > 0)) {
					List<zbgr> usage = new ArrayList<zbgr>();
					for (zaxo feature : updatableFeatures) {
						if (feature.a().equals(zbnx.a(new byte[] {}))) {
							zbgr entry = new zbgr();
							entry.b(feature.b());
							entry.a(Double.valueOf(weightDelta));
							entry.a(response.get(0).a());
							entry.a(Boolean.valueOf(true));
							usage.add(entry);
						} else if (feature.a()
								.equals(zbnx.a(new byte[] {}))) {
							zbgr entry = new zbgr();
							entry.b(feature.b());
							entry.a(Double.valueOf(countDelta));
							entry.a(response.get(0).a());
							entry.a(Boolean.valueOf(true));
							usage.add(entry);
						}
					}
					try {
						// Only a send that does not throw keeps the deltas out of the pool; a
						// thrown send marks a failure and leaves returnToPool true.
						a(response.get(0).a(), usage);
						returnToPool = false;
					} catch (Exception e) {
						failure = true;
					}
				}
			}
			// Also reached when there were no matching features; the deltas then go back to the
			// pool, and the failure counters reset.
			successful = true;
		} catch (zaqf ex) {
			// A 500 inside the one-day window is neither a failure nor a success: counters stay
			// put and the deltas return to the pool.
			if (ex.a() == 500) {
				boolean windowExpired = false;
				zaqj.a().e.lock();
				try {
					if (zaqj.a().d == -1) {
						zaqj.a().d = System.currentTimeMillis();
					}
					if (System.currentTimeMillis() - zaqj.a().d > k) {
						windowExpired = true;
					}
				} finally {
					zaqj.a().e.unlock();
				}
				if (windowExpired) {
					failure = true;
				}
			} else {
				failure = true;
			}
		} catch (Exception ex) {
			failure = true;
		}
		if (returnToPool) {
			zaqj.a().a(weightDelta, false);
			zaqj.a().a(countDelta, false);
		}
		// Failure timing uses shared a (first failure time) and b (count). Example: reset happens
		// only when more than a day has passed and b reaches 11.
		if (failure) {
			zaqj.a().c.lock();
			try {
				if (zaqj.a().a == -1) {
					zaqj.a().a = System.currentTimeMillis();
				}
				zaqj.a().b += 1;
				if (System.currentTimeMillis() - zaqj.a().a > i
						&& zaqj.a().b > j) {
					zaqh.a = new zaqh();
				}
			} finally {
				zaqj.a().c.unlock();
			}
		} else {
			zaqj.a().c.lock();
			try {
				zaqj.a().a = -1;
				zaqj.a().b = 0;
			} finally {
				zaqj.a().c.unlock();
			}
		}
		if (successful) {
			zaqj.a().e.lock();
			try {
				zaqj.a().d = -1;
			} finally {
				zaqj.a().e.unlock();
			}
		}
	}

	/**
	 * Exceptions from the body builder or from the client propagate to f(), which treats them as a
	 * failed send.
	 */
	private void a(Long id, List<zbgr> usage) throws Exception {
		zaqg client = zaqg.a(new zaqk(this.e, this.f), this.g, false);
		String pathTemplate = zbnx.a(new byte[] {})
				.replace(zbnx.a(new byte[] {}), zbnx.a(new byte[] {}))
				.replaceAll(zbnx.a(new byte[] {}), "");
		String method = zbnx.a(new byte[] {});
		HashMap<String, String> headers = new HashMap<String, String>();
		HashMap<String, String> queryParams = new HashMap<String, String>();

		pathTemplate = pathTemplate.replace(zbnx.a(new byte[] {}), zaqg.a(id));
		pathTemplate = pathTemplate.replaceAll(zbnx.a(new byte[] {}), "");
		String body = b(usage);
		client.a(pathTemplate, method, headers, body, queryParams);
	}

	/**
	 * Each child is routed by node name. A nested list child yields one zbgs per grandchild,
	 * filled with an id and a product parsed by c(Node).
	 */
	private zbgq a(Node node) {
		zbgq item = new zbgq();
		NodeList childs = node.getChildNodes();
		for (int i = 0; i < childs.getLength(); ++i) {
			Node child = childs.item(i);
			if (child.getNodeName().equals(zbnx.a(new byte[] {}))) {
				NodeList childs2 = child.getChildNodes();
				for (int i2 = 0; i2 < childs2.getLength(); ++i2) {
					Node child2 = childs2.item(i2);
					zbgs rd = new zbgs();
					item.c().add(rd);
					NodeList childs3 = child2.getChildNodes();
					for (int i3 = 0; i3 < childs3.getLength(); ++i3) {
						Node child3 = childs3.item(i3);
						if (child3.getNodeName().equals("")) {
							String value = child3.getTextContent();
							// Long.parseLong throws on non-numeric text, which the caller wraps as
							// zaqf 1006.
							rd.a(Long.valueOf(Long.parseLong(value)));
						} else if (child3.getNodeName().equals(zbnx.a(new byte[] {}))) {
							rd.a(c(child3));
						}
					}
				}
			} else if (child.getNodeName().equals("")) {
				String value = child.getTextContent();
				item.a(Long.valueOf(Long.parseLong(value)));
			} else if (child.getNodeName().equals(zbnx.a(new byte[] {}))) {
				item.a(child.getTextContent());
			}
		}
		return item;
	}

	/**
	 * Reads an id and a text field, and turns each node under the list child into a zaxk through
	 * c(Node).
	 */
	private zaxn b(Node node) {
		zaxn pack = new zaxn();
		NodeList childs = node.getChildNodes();
		for (int i = 0; i < childs.getLength(); ++i) {
			Node child = childs.item(i);
			if (child.getNodeName().equals("")) {
				String value = child.getTextContent();
				pack.a(Long.valueOf(Long.parseLong(value)));
			} else if (child.getNodeName().equals(zbnx.a(new byte[] {}))) {
				pack.a(child.getTextContent());
			} else if (child.getNodeName()
					.equals(zbnx.a(new byte[] {}))) {
				NodeList childs2 = child.getChildNodes();
				for (int i2 = 0; i2 < childs2.getLength(); ++i2) {
					Node child2 = childs2.item(i2);
					pack.a().add(c(child2));
				}
			}
		}
		return pack;
	}

	/**
	 * Reads an id, a text field and a second long. It then builds one zaxo per node in the feature
	 * list, each with its own id and text.
	 */
	private zaxk c(Node node) {
		zaxk product = new zaxk();
		NodeList childs = node.getChildNodes();
		for (int i = 0; i < childs.getLength(); ++i) {
			Node child = childs.item(i);
			if (child.getNodeName().equals("")) {
				String value = child.getTextContent();
				product.a(Long.valueOf(Long.parseLong(value)));
			} else if (child.getNodeName().equals(zbnx.a(new byte[] {}))) {
				product.a(child.getTextContent());
			} else if (child.getNodeName()
					.equals(zbnx.a(new byte[] {}))) {
				product.a(Long.parseLong(child.getTextContent()));
			} else if (child.getNodeName()
					.equals(zbnx.a(new byte[] {}))) {
				NodeList childs2 = child.getChildNodes();
				for (int i2 = 0; i2 < childs2.getLength(); ++i2) {
					Node child2 = childs2.item(i2);
					zaxo feature = new zaxo();
					product.a().add(feature);
					NodeList childs3 = child2.getChildNodes();
					for (int i3 = 0; i3 < childs3.getLength(); ++i3) {
						Node child3 = childs3.item(i3);
						if (child3.getNodeName().equals("")) {
							String value = child3.getTextContent();
							feature.a(Long.valueOf(Long.parseLong(value)));
						} else if (child3.getNodeName().equals(zbnx.a(new byte[] {}))) {
							feature.a(child3.getTextContent());
						}
					}
				}
			}
		}
		return product;
	}

	/**
	 * Every root child becomes an entry even if none of its children match; unmatched fields are
	 * left as zbgr sets them by default.
	 */
	private List<zbgr> d(Node root) {
		List<zbgr> items = new ArrayList<zbgr>();
		NodeList childs = root.getChildNodes();
		for (int i = 0; i < childs.getLength(); ++i) {
			Node child = childs.item(i);
			zbgr entry = new zbgr();
			items.add(entry);
			NodeList childs2 = child.getChildNodes();
			for (int i2 = 0; i2 < childs2.getLength(); ++i2) {
				Node child2 = childs2.item(i2);
				if (child2.getNodeName().equals(zbnx.a(new byte[] {}))) {
					entry.a(Long.valueOf(Long.parseLong(child2.getTextContent())));
				} else if (child2.getNodeName()
						.equals(zbnx.a(new byte[] {}))) {
					entry.b(Long.valueOf(Long.parseLong(child2.getTextContent())));
				} else if (child2.getNodeName().equals(zbnx.a(new byte[] {}))) {
					entry.a(Double.valueOf(Double.parseDouble(child2.getTextContent())));
				} else if (child2.getNodeName()
						.equals(zbnx.a(new byte[] {}))) {
					entry.c(child2.getTextContent());
				} else if (child2.getNodeName().equals(zbnx.a(new byte[] {}))) {
					entry.b(child2.getTextContent());
				} else if (child2.getNodeName().equals(zbnx.a(new byte[] {}))) {
					entry.a(child2.getTextContent());
				} else if (child2.getNodeName()
						.equals(zbnx.a(new byte[] {}))) {
					// Boolean.parseBoolean yields true only for the text true, ignoring case;
					// anything else gives false.
					entry.a(Boolean.valueOf(Boolean.parseBoolean(child2.getTextContent())));
				}
			}
		}
		return items;
	}

	/**
	 * Serializes the usage entries as the request body. Null f(), e() and c() values omit their
	 * element entirely, while a null d() writes a fixed placeholder instead.
	 */
	private String b(List<zbgr> items) {
		StringBuilder builder = new StringBuilder();
		builder.append(zbnx.a(new byte[] {}));
		builder.append(zbnx.a(new byte[] {}));
		for (zbgr item : items) {
			builder.append(zbnx.a(new byte[] {}));
			if (item.f() != null) {
				builder.append(zbnx.a(new byte[] {}) + item.f() + zbnx.a(new byte[] {}));
			}
			builder.append(zbnx.a(new byte[] {}) + String.valueOf(item.g())
					+ zbnx.a(new byte[] {}));
			if (item.e() != null) {
				builder.append(zbnx.a(new byte[] {}) + item.e() + zbnx.a(new byte[] {}));
			}
			builder.append(zbnx.a(new byte[] {})
					+ String.valueOf(item.b()) + zbnx.a(new byte[] {}));
			builder.append(zbnx.a(new byte[] {})
					+ (item.d() == null ? zbnx.a(new byte[] {})
							: String.format(Locale.US, "", item.d()))
					+ zbnx.a(new byte[] {}));
			builder.append(zbnx.a(new byte[] {}) + String.valueOf(item.a())
					+ zbnx.a(new byte[] {}));
			if (item.c() != null) {
				builder.append(zbnx.a(new byte[] {}) + item.c() + zbnx.a(new byte[] {}));
			}
			builder.append(zbnx.a(new byte[] {}));
			builder.append(zbnx.a(new byte[] {}));
		}
		// Closes the envelope opened by the two appends before the loop, so an empty list still
		// yields a complete body.
		builder.append(zbnx.a(new byte[] {}));
		return builder.toString();
	}
}
