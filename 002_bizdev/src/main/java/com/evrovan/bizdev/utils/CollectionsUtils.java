/*
 * Static helpers for arrays and lists: copying an array into a mutable list, intersecting two
 * arrays, padding a list, splitting a list into fixed-size chunks, reading one property from each
 * bean through its reflected getter, and de-duplicating an array in first-seen order. Several of
 * them return null rather than an empty result on null or empty input.
 */
package com.evrovan.bizdev.utils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CollectionsUtils {
	/**
	 * object[] to List
	 */
	public static <T> List<T> array2List(T[] oa) {
		// Returns null, not an empty list; otherwise the result is a fresh ArrayList that callers
		// can grow, unlike the fixed-size Arrays.asList view.
		if (oa == null || oa.length == 0) {
			return null;
		}

		List<T> cl = Arrays.asList(oa);
		List<T> rsl = new ArrayList<T>();
		for (int i = 0; i < cl.size(); i++) {
			rsl.add(cl.get(i));
		}

		return rsl;
	}

	/**
	 * 交集
	 */
	public static <T> T[] getIntersection(T[] a, T[] b, T[] c) {
		if (a == null || b == null || c == null) {
			return null;
		}

		List<T> sla = new ArrayList<T>(Arrays.asList(a));
		List<T> slb = Arrays.asList(b);

		// Keeps the elements of a that equal some element of b, in a's order and with a's
		// duplicates; c supplies the runtime array type.
		sla.retainAll(slb);

		return sla.toArray(c);
	}

	/**
	 * fill list with a certain data!
	 */
	public static <T> void fillList(List<T> list, T data, Integer number) {
		if (list == null) {
			return;
		}

		if (number == null || number <= 0) {
			throw new RuntimeException("number is invalid! " + number);
		}

		for (int i = 0; i < number; i++) {
			list.add(data);
		}
	}

	/**
	 * 生成“分段列表”
	 *
	 * @param list 源
	 * @param size 段的长度
	 */
	public static <T> List<List<T>> devideList(List<T> list, Integer size) {
		if (list == null || size == null) {
			throw new RuntimeException("list or size is null.");
		}

		// The whole list comes back as a single chunk, and that chunk is the same list object, not
		// a copy.
		if (size >= list.size()) {
			return new ArrayList<List<T>>() {
				{
					add(list);
				}
			};
		}

		Integer lsize = list.size();
		// Example: 7 items with size 3 gives count 2 copied chunks, [0..2] and [3..5], and then 7
		// % 3 = 1 adds item 6 as a remainder chunk.
		int count = lsize / size;
		List<List<T>> rslt = new ArrayList<List<T>>();
		for (int i = 0; i < count; i++) {
			List<T> rs = new ArrayList<T>();
			for (int j = i * size; j < (i + 1) * size && j <= list.size(); j++) {
				rs.add(list.get(j));
			}

			rslt.add(rs);
		}

		if (lsize % size != 0) {
			// The remainder chunk is a subList view backed by the source list, unlike the copied
			// full chunks.
			rslt.add(list.subList(lsize - lsize % size, lsize));
		}

		return rslt;
	}

	/**
	 * 根据字段名，获取getter的方法名称
	 */
	public static String getGetterName(String fieldName) {
		String first = fieldName.substring(0, 1);
		return "get" + first.toUpperCase() + fieldName.substring(1);
	}

	/**
	 * 从某个对象的集合中，取出某个字段，形成list
	 */
	public static <T> List<T> makeListWithPojoPropertyOfList(List data, String property, T c) {
		if (data == null || data.isEmpty()) {
			return null;
		}

		List<T> result = new ArrayList<T>();
		try {
			for (Object o : data) {
				// The getter is found by name for each element, e.g. property "name" gives
				// getName; any reflection failure prints the stack trace and the method returns
				// null, not a partial list.
				Method mag = o.getClass().getMethod(getGetterName(property));

				result.add((T) mag.invoke(o));
			}

			return result;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * array去重之后转换成array
	 */
	public static <T> T[] arrayDeduplicate(T[] array, T[] type) {
		if (array == null || array.length == 0) {
			return array;
		}

		// LinkedHashMap keys keep first-seen order under equals/hashCode, so {b, a, b} becomes {b,
		// a}.
		Map<T, T> map = new LinkedHashMap<T, T>();
		for (T t : array) {
			map.put(t, t);
		}

		Set<T> set = map.keySet();
		return set.toArray(type);
	}
}
