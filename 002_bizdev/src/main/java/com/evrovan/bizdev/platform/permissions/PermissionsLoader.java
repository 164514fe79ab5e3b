/*
 * Builds static lookup tables from an XML permissions file on the class path. The tables are a
 * role-to-function-URL map, a list of standard permissions, and per-URL operation types,
 * inactive-user options and status options. Spring calls afterPropertiesSet, which parses the file
 * and gathers each role's func_url, include, exclude, standard_permission and like settings. It
 * then orders roles so liked roles are resolved before the roles that like them, rejecting like
 * cycles through circleDetect, and mergePermission folds inheritance, includes and excludes into
 * the role map. The static getters read these tables afterwards, and the three per-URL ones fall
 * back to path-pattern keys when no exact key exists.
 */
package com.evrovan.bizdev.platform.permissions;

import com.evrovan.bizdev.utils.ResourceHelper;
import com.evrovan.bizdev.utils.pathmatch.PathPatternMatcher;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.Node;
import org.dom4j.io.SAXReader;
import org.springframework.beans.factory.InitializingBean;

/**
 * The unchecked suppression covers casting dom4j's raw node and element lists to typed lists.
 */
@SuppressWarnings("unchecked")
public abstract class PermissionsLoader implements InitializingBean {

	/**
	 * Named after the concrete subclass, because getClass is used rather than a class literal.
	 */
	private Logger log = Logger.getLogger(this.getClass());

	/**
	 * Maps each role name to the function URLs it may use. It stays null until the first
	 * successful load, and the null check in afterPropertiesSet stops any later loader bean from
	 * rebuilding it, so all subclasses share the first load's result.
	 */
	private static Map<String, List<String>> permissionMap;

	/**
	 * Keyed by function URL or standard permission text. The value is null when the element had no
	 * optype attribute, so an exact lookup in getPermissionOperationType then falls through to
	 * pattern matching.
	 */
	private static Map<String, List<String>> permissionOperationType = new HashMap<String, List<String>>();
	private static Map<String, String> permission4InactiveUser = new HashMap<String, String>();
	private static Map<String, List<String>> permission4Status = new HashMap<String, List<String>>();
	
	/**
	 * Maps a role to URLs added after its liked permissions. mergePermission removes a role's
	 * entry once it has been applied while following likes, so no include is applied twice.
	 */
	private static Map<String, List<String>> include = new LinkedHashMap<String, List<String>>();
	/**
	 * Maps a role to URLs removed from its list after includes. Entries are also removed once
	 * applied while following likes.
	 */
	private static Map<String, List<String>> exclude = new LinkedHashMap<String, List<String>>();
	/**
	 * Maps a role to the roles it copies permissions from. The like attribute is split on commas
	 * without trimming, so "B, C" names the roles B and " C".
	 */
	private static Map<String, List<String>> like = new LinkedHashMap<String, List<String>>();

	/* class path of the permissions config xml file */
	public abstract String getConfigClzPath();

	@Override
	public void afterPropertiesSet() throws Exception {
		SAXReader reader = new SAXReader();
		Document document = null;
		try {
			document = reader.read(ResourceHelper
					.getResourcesByClsPath(this.getConfigClzPath()));
		} catch (DocumentException e1) {
			log.error("read permissions conf xml file error.");
			log.error(e1.getMessage(), e1);
			// Returning here leaves permissionMap and standard_permission null, so another loader
			// bean can still fill them.
			return;
		}
		// Each child of a standard_permission element under a permissions element gives one global
		// permission. Each is kept once in first-seen order, and its attributes are recorded only
		// the first time it is seen.
		if (null == standard_permission) {
			standard_permission = new ArrayList<String>();
			List<Node> list =document.selectNodes("//permissions/standard_permission");
			for (Node n : list) {
				Element ele = (Element)n;
				List<Element> els = ele.elements();
				for (Element e : els) {
					String sp = e.getText();
					if (StringUtils.isBlank(sp)) {
						continue;
					}
					log.info("load standard_permission:"+sp);
					if (!standard_permission.contains(sp)) {
						standard_permission.add(sp);
						permissionOperationType.put(sp, parseOptype(e.attributeValue("optype")));
						permission4InactiveUser.put(sp, parse4InactiveUser(e.attributeValue("inactiveoptional")));
						permission4Status.put(sp, parse4Status(e.attributeValue("statusoptional")));
					}
				}
			}
		}
		if (null == permissionMap) {
			permissionMap = new HashMap<String, List<String>>();
			// Only direct children of the root are read as roles; a child without a role attribute
			// is skipped below.
			List<Element> elements = document.getRootElement().elements();
			if (null == elements || elements.isEmpty()) {
				log.error("permissions conf xml file is empty.");
				return;
			}
			Map<String,Element> deDuplicateMap = new HashMap<String, Element>();
			
			for (Element e : elements) {
				String key = e.attributeValue("role");
				if (StringUtils.isBlank(key)) {
					continue;
				}
				// A role named twice stops the load with an exception thrown out of
				// afterPropertiesSet instead of merging the two elements.
				if (null != deDuplicateMap.get(key)) {
					throw new RuntimeException("dupulicate role:"+key);
				}
				String likerole = e.attributeValue("like");
				if (!StringUtils.isBlank(likerole)) {
					like.put(key, Arrays.asList(likerole.split(",")));
				}
				deDuplicateMap.put(key, e);
				List<Element> els = e.elements();
				if (null == els || els.isEmpty()) {
					continue;
				}
				for (Element ee : els) {
					if (StringUtils.isBlank(ee.getName())) {
						continue;
					}
					// A func_url is added to the role's list once. Its attributes overwrite any
					// recorded for the same URL under an earlier role, so the last element in
					// document order wins.
					if ("func_url".equals(ee.getName())) {
						String func = ee.getText();
						if (StringUtils.isBlank(key) || StringUtils.isBlank(func)) {
							continue;
						}
						log.info("load permission config role=" + key + " func=" + func);
						List<String> funcs = permissionMap.get(key);
						if (null == funcs) {
							funcs = new ArrayList<String>();
							funcs.add(func);
						} else { // avoid role repeat duplicate permission.
							if (!funcs.contains(func)) {
								funcs.add(func);
							}
						}
						permissionMap.put(key, funcs);
						permissionOperationType.put(func, parseOptype(ee.attributeValue("optype")));
						permission4InactiveUser.put(func, parse4InactiveUser(ee.attributeValue("inactiveoptional")));
						permission4Status.put(func, parse4Status(ee.attributeValue("statusoptional")));
					} else if ("include".equals(ee.getName())) {
						if (StringUtils.isBlank(key)) {
							continue;
						}
						String func = ee.getText();
						if (StringUtils.isBlank(func)) {
							continue;
						}
						log.info("load include=" + func + " for role=" + key);
						List<String> funcs = include.get(key);
						if (null == funcs) {
							funcs = new ArrayList<String>();
							funcs.add(func);
						} else { // avoid role repeat duplicate permission.
							if (!funcs.contains(func)) {
								funcs.add(func);
							}
						}
						include.put(key, funcs);
						permissionOperationType.put(func, parseOptype(ee.attributeValue("optype")));
						permission4InactiveUser.put(func, parse4InactiveUser(ee.attributeValue("inactiveoptional")));
						permission4Status.put(func, parse4Status(ee.attributeValue("statusoptional")));
					} else if ("exclude".equals(ee.getName())) {
						if (StringUtils.isBlank(key)) {
							continue;
						}
						String func = ee.getText();
						if (StringUtils.isBlank(func)) {
							continue;
						}
						log.info("load exclude=" + func + " for role=" + key);
						List<String> funcs = exclude.get(key);
						if (null == funcs) {
							funcs = new ArrayList<String>();
							funcs.add(func);
						} else {
							if (!funcs.contains(func)) {
								funcs.add(func);
							}
						}
						exclude.put(key, funcs);
					} else if ("standard_permission".equals(ee.getName())) {
						if (StringUtils.isBlank(key)) {
							continue;
						}
						log.info("load standard_permission for role=" + key);
						List<String> funcs = permissionMap.get(key);
						if (null == funcs) {
							funcs = new ArrayList<String>();
							if (null != standard_permission) {
								for (String s : standard_permission) {
									if (!funcs.contains(s)) {
										funcs.add(s);
									}
								}
							}
						} else {
							if (null != standard_permission) {
								for (String s : standard_permission) {
									if (!funcs.contains(s)) {
										funcs.add(s);
									}
								}
							}
						}
						permissionMap.put(key, funcs);
					}
				}
			}
			// Each OrderedRole holds one like chain, and the chains are sorted longest first and
			// reversed so the set starts with the most deeply liked roles. Example: A like B and B
			// like C give chains [A,B,C] and [B,C]; reversed they are [C,B,A] and [C,B], and the
			// set is C, B, A.
			List<OrderedRole> roleProcessOrder = likeCircleDetect(like);
			Set<String> set = new LinkedHashSet<String>();
			if (null != roleProcessOrder && !roleProcessOrder.isEmpty()) {
				for (OrderedRole or : roleProcessOrder) {
					List<String> list = or.getRoles();
					Collections.<String>reverse(list);
					for (String s : list) {
						set.add(s);
					}
				}
			}
			Map<String, List<String>> likeordered = new LinkedHashMap<String, List<String>>();
			Map<String, List<String>> includeordered = new LinkedHashMap<String, List<String>>();
			Map<String, List<String>> excludeordered = new LinkedHashMap<String, List<String>>();
			//将like、include、exclude按照like的顺序重排
			if (null != set && !set.isEmpty()) {
				// Roles in the set move to the front in set order, and putAll then appends roles
				// outside any chain in their original order. In the example, like becomes B then
				// A, so B has C's permissions before A copies B's.
				for (String s : set) {
					if (null != like.get(s)) {
						likeordered.put(s, like.get(s));
						like.remove(s);
					}
					if (null != include.get(s)) {
						includeordered.put(s, include.get(s));
						include.remove(s);
					}
					if (null != exclude.get(s)) {
						excludeordered.put(s, exclude.get(s));
						exclude.remove(s);
					}
				}
				likeordered.putAll(like);
				includeordered.putAll(include);
				excludeordered.putAll(exclude);
				like = likeordered;
				include = includeordered;
				exclude = excludeordered;
			}
			// Runs only on the first load and after the reorder, because merging copies a liked
			// role's list as it stands at that moment.
			mergePermission();
		}
	}

	/**
	 * Pairs a like chain collected by circleDetect with its length. compareTo puts larger sizes
	 * first, and since Collections.sort is stable, chains of equal size keep the like map's order.
	 */
	class OrderedRole implements Comparable<OrderedRole> {
		private Integer size;
		private List<String> roles;

		public Integer getSize() {
			return size;
		}

		public void setSize(Integer size) {
			this.size = size;
		}

		public List<String> getRoles() {
			return roles;
		}

		public void setRoles(List<String> roles) {
			this.roles = roles;
		}

		@Override
		public int compareTo(OrderedRole o) {
			if (this.size > o.getSize()) {
				return -1;
			} else if (this.size < o.getSize()) {
				return 1;
			} else {
				return 0;
			}
		}

		public OrderedRole(Integer size, List<String> roles) {
			super();
			this.size = size;
			this.roles = roles;
		}
	}

	/**
	 * Runs circleDetect once for each role that has a like attribute. circleDetect accumulates
	 * into the shared order field, so this copies order into a new OrderedRole and clears it
	 * before the next key. A cycle throws out of the first call that reaches it.
	 */
	private List<OrderedRole> likeCircleDetect(Map<String, List<String>> likeMap) {
		List<OrderedRole> result = new ArrayList<OrderedRole>();
		Set<String> keyset = likeMap.keySet();
		for (String key : keyset) {
			circleDetect(likeMap, key);
			List<String> roles = new ArrayList<String>();
			roles.addAll(order);
			result.add(new OrderedRole(order.size(), roles));
			order.clear();
		}
		Collections.<OrderedRole>sort(result);
		return result;
	}

	/**
	 * Shared accumulator for circleDetect. A role can appear in it more than once; the
	 * LinkedHashSet in afterPropertiesSet drops the repeats.
	 */
	private List<String> order = new ArrayList<String>();

	// the roles whose likes are being followed, each liking the next
	private List<String> path = new ArrayList<String>();
	
	// collects the like chain of key into order, failing when a role comes back to itself
	private List<String> circleDetect(Map<String, List<String>> likeMap,String key) {
		// Example: with A like B and B like A, the call for A puts A on the path, follows B,
		// pushes B and recurses into A. A is already on the path, so the load fails naming A. A
		// role that likes itself fails at the inner check with its own name.
		if (path.contains(key)) {
			throw new RuntimeException("circle like detected. role:"+key);
		}
		order.add(key);
		path.add(key);
		List<String> value = likeMap.get(key);
		if (null != value) {
			for (String s : value) {
				if (path.contains(s)) {
					throw new RuntimeException("circle like detected. role:"+s);
				}
				order.add(s);
				// Only a liked role that itself likes others is pushed onto path and recursed
				// into, so chains of any depth are collected. A role with no likes ends its
				// branch.
				if (null != likeMap.get(s)) {
					path.add(s);
					List<String> sa = likeMap.get(s);
					for (String ssa : sa) {
						circleDetect(likeMap, ssa);
					}
					path.remove(path.size() - 1);
				}
			}
		}
		// Popping the key leaves path empty after a top-level call, which the next key in
		// likeCircleDetect relies on.
		path.remove(path.size() - 1);
		return order;
	}

	/**
	 * LIKE > INCLUDE > current role > EXCLUDE
	 */
	private void mergePermission() {
		// If no role holds func_url or standard_permission entries, nothing is merged and like,
		// include and exclude are never applied.
		if (null == permissionMap || permissionMap.isEmpty()) {
			return;
		}
		if (null != like && !like.isEmpty()) {
			Set<String> set = like.keySet();
			for (String s : set) {
				List<String> rl = like.get(s);
				if (null == rl || rl.isEmpty()) {
					continue;
				}
				// Each liked role rs first gets its own include and exclude applied, and those
				// entries are then removed, so rs is settled before its list is copied into s.
				// Example: B has func x and include y, and A like B, so B becomes [x, y] and A
				// gains x and y.
				for (String rs : rl) {
					if (null != include && !include.isEmpty()) {
						List<String> iv = include.get(rs);
						if (null != iv && !iv.isEmpty()) {
							List<String> sp = permissionMap.get(rs);
							if (null == sp) {
								sp = new ArrayList<String>();
							}
							for (String ss : iv) {
								if (!sp.contains(ss)) {
									sp.add(ss);
								}
							}
							permissionMap.put(rs, sp);
							include.remove(rs);
						}
					}
					if (null != exclude && !exclude.isEmpty()) {
						List<String> ev = exclude.get(rs);
						if (null != ev && !ev.isEmpty()) {
							List<String> sp = permissionMap.get(rs);
							if (null != sp) {
								for (String sss : ev) {
									sp.remove(sss);
								}
								permissionMap.put(rs, sp);
							}
							exclude.remove(rs);
						}
					}
					List<String> pl = permissionMap.get(rs);
					if (null == pl || pl.isEmpty()) {
						continue;
					}
					List<String> rpl = permissionMap.get(s);
					for (String p : pl) {
						if (null == rpl) {
							rpl = new ArrayList<String>();
							rpl.add(p);
						} else {
							if (!rpl.contains(p)) {
								rpl.add(p);
							}
						}
						permissionMap.put(s, rpl);
					}
				}
			}

		}
		// Includes still here belong to roles no other role likes, including the liking roles, so
		// they land after the inherited permissions.
		if (null != include && !include.isEmpty()) {
			Set<String> setik = include.keySet();
			for (String ik : setik) {
				List<String> iv = include.get(ik);
				List<String> sp = permissionMap.get(ik);
				if (null == sp) {
					sp = new ArrayList<String>();
				}
				for (String s : iv) {
					if (!sp.contains(s)) {
						sp.add(s);
					}
				}
				permissionMap.put(ik, sp);
			}
		}
		// Excludes run last, so they also strip permissions a role inherited through like or
		// gained through include. Example: A like B, B holds x and A exclude x, so A ends without
		// x. A role with no list is skipped.
		if (null != exclude && !exclude.isEmpty()) {
			Set<String> setek = exclude.keySet();
			for (String ek : setek) {
				List<String> ev = exclude.get(ek);
				List<String> sp = permissionMap.get(ek);
				if (null != sp) {
					for (String s : ev) {
						sp.remove(s);
					}
					permissionMap.put(ek, sp);
				}
			}
		}
	}

	/**
	 * For each given role, appends its liked roles and then, recursively, the roles those like.
	 * Reaching a role whose liked roles like nobody ends the scan of the remaining given roles.
	 */
	private List<String> getLikeRelated(Map<String, List<String>> rlikeMap,
			List<String> role) {
		List<String> rslt = new ArrayList<String>();
		for (String rs : role) {
			if (null == rlikeMap.get(rs)) {
				continue;
			}
			List<String> l = rlikeMap.get(rs);
			rslt.addAll(l);
			if (null == l) {
				continue;
			}
			List<String> ll = getLikeRelated(rlikeMap, l);
			if (null == ll || ll.isEmpty()) {
				break;
			}
			rslt.addAll(ll);
		}
		return rslt;
	}
	
	/**
	 * Blank input gives null. Commas split the value without trimming, so "read, write" yields
	 * "read" and " write". A trailing comma adds no empty entry, because String.split drops
	 * trailing empty strings. The returned list is fixed-size.
	 */
	private List<String> parseOptype(String optype) {
		if (StringUtils.isBlank(optype)) {
			return null;
		}
		String[] sa = null;
		if (optype.contains(",")) {
			sa = optype.split(",");
		} else {
			sa = new String[1];
			sa[0] = optype;
		}
		return Arrays.asList(sa);
	}
	
	/**
	 * Whitespace-only values become null, and other values are trimmed.
	 */
	private String parse4InactiveUser(String inactiveoptional) {
		if (StringUtils.isBlank(inactiveoptional)) {
			return null;
		}
		return inactiveoptional.trim();
	}

	/**
	 * Splits the same way as parseOptype: on commas, without trimming, and null when blank.
	 */
	private List<String> parse4Status(String statusoptional) {
		if (StringUtils.isBlank(statusoptional)) {
			return null;
		}
		String[] sa = null;
		if (statusoptional.contains(",")) {
			sa = statusoptional.split(",");
		} else {
			sa = new String[1];
			sa[0] = statusoptional;
		}
		return Arrays.asList(sa);
	}

	/**
	 * Returns the field itself, so callers see and can change the live lists. It is null before a
	 * successful load.
	 */
	public static Map<String, List<String>> getPermissionMap() {
		return permissionMap;
	}

	private static List<String> standard_permission;

	public static List<String> getStandardPermission() {
		return standard_permission;
	}
	
	/**
	 * mappotfound stores results keyed by the pattern that matched, while lookups into it use the
	 * requested URL. mappot holds only the permissionOperationType keys that PathPatternMatcher
	 * treats as patterns.
	 */
	private static Map<String, List<String>> mappotfound = new HashMap<String, List<String>>();
	private static Map<String, List<String>> mappot;

	/**
	 * Tries the exact key, then the found map, then each pattern key in mappot, and returns the
	 * value of the first pattern that matches. mappot is built from whatever the table holds at
	 * the first call that needs it and is rebuilt only while empty. When several patterns match,
	 * HashMap iteration order decides which one wins.
	 */
	public static synchronized List<String> getPermissionOperationType(String funcUrl) {
		if (StringUtils.isBlank(funcUrl)) {
			return null;
		}
		List<String> rs = permissionOperationType.get(funcUrl);
		if (null != rs) {
			return rs;
		}
		rs = mappotfound.get(funcUrl);
		if (null != rs) {
			return rs;
		}
		if (null == mappot || mappot.isEmpty()) {
			mappot = new HashMap<String, List<String>>();
			Set<Entry<String, List<String>>> set = permissionOperationType.entrySet();
			for (Entry<String, List<String>> en : set) {
				if (!PathPatternMatcher.isPattern(en.getKey())) {
					continue;
				}
				mappot.put(en.getKey(), en.getValue());
			}
		}
		// With no pattern keys, a URL without a non-null exact entry gets null.
		if (null == mappot || mappot.isEmpty()) {
			return rs;
		}
		Set<String> set = mappot.keySet();
		boolean f = false;
		String k;
		Iterator<String> iterator = set.iterator();
		while (iterator.hasNext()) {
			k = iterator.next();
			f = PathPatternMatcher.match(k, funcUrl);
			if (!f) {
				continue;
			}
			rs = mappot.get(k);
			mappotfound.put(k, rs);
			break;
		}
		return rs;
	}
	
	private static Map<String, List<String>> mapp4sfound = new HashMap<String, List<String>>();
	private static Map<String, List<String>> mapp4s;
	/**
	 * Uses the same lookup order as getPermissionOperationType, over the statusoptional table with
	 * its own pattern and found maps.
	 */
	public static synchronized List<String> getPermission4Status(String funcUrl) {
		if (StringUtils.isBlank(funcUrl)) {
			return null;
		}
		List<String> rs = permission4Status.get(funcUrl);
		if (null != rs) {
			return rs;
		}
		rs = mapp4sfound.get(funcUrl);
		if (null != rs) {
			return rs;
		}
		if (null == mapp4s || mapp4s.isEmpty()) {
			mapp4s = new HashMap<String, List<String>>();
			Set<Entry<String, List<String>>> set = permission4Status.entrySet();
			for (Entry<String, List<String>> en : set) {
				if (!PathPatternMatcher.isPattern(en.getKey())) {
					continue;
				}
				mapp4s.put(en.getKey(), en.getValue());
			}
		}
		if (null == mapp4s || mapp4s.isEmpty()) {
			return rs;
		}
		Set<String> set = mapp4s.keySet();
		boolean f = false;
		String k;
		Iterator<String> iterator = set.iterator();
		while (iterator.hasNext()) {
			k = iterator.next();
			f = PathPatternMatcher.match(k, funcUrl);
			if (!f) {
				continue;
			}
			rs = mapp4s.get(k);
			mapp4sfound.put(k, rs);
			break;
		}
		return rs;
	}
	
	private static Map<String, String> mapp4iufound = new HashMap<String, String>();
	private static Map<String, String> mapp4iu;
	/**
	 * Uses the same lookup order as getPermissionOperationType, over the trimmed inactiveoptional
	 * values with their own pattern and found maps.
	 */
	public static synchronized String getPermission4InactiveUser(String funcUrl) {
		if (StringUtils.isBlank(funcUrl)) {
			return null;
		}
		String rs = permission4InactiveUser.get(funcUrl);
		if (null != rs) {
			return rs;
		}
		rs = mapp4iufound.get(funcUrl);
		if (null != rs) {
			return rs;
		}
		if (null == mapp4iu || mapp4iu.isEmpty()) {
			mapp4iu = new HashMap<String, String>();
			Set<Entry<String, String>> set = permission4InactiveUser.entrySet();
			for (Entry<String, String> en : set) {
				if (!PathPatternMatcher.isPattern(en.getKey())) {
					continue;
				}
				mapp4iu.put(en.getKey(), en.getValue());
			}
		}
		if (null == mapp4iu || mapp4iu.isEmpty()) {
			return rs;
		}
		Set<String> set = mapp4iu.keySet();
		boolean f = false;
		String k;
		Iterator<String> iterator = set.iterator();
		while (iterator.hasNext()) {
			k = iterator.next();
			f = PathPatternMatcher.match(k, funcUrl);
			if (!f) {
				continue;
			}
			rs = mapp4iu.get(k);
			mapp4iufound.put(k, rs);
			break;
		}
		return rs;
	}
}
