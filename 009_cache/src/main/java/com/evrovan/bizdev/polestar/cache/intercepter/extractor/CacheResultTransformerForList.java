/*
 * Maps between a List return value and a key-to-value map by position, pairing the i-th uncached
 * key with the i-th list element.
 */
package com.evrovan.bizdev.polestar.cache.intercepter.extractor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CacheResultTransformerForList  implements CacheResultTransformer {
	@Override
	public Object getCacheResult(List<Object> keys, Map<Object, Object> keyObjectMap,
			Map<Object, Object> resultMap) {
		List<Object> result = new ArrayList<>(keys.size());
		for (Object key : keys) {
			result.add(resultMap.get(key));
		}
		return result;
	}

	@Override
	public Map<Object, Object> castResult(List<Object> uncachedKeys,
			Object result) {
		List<Object> tmp = (List<Object>) result;
		// The real call must return one element per uncached key, in the same order, or values
		// would be paired with the wrong keys. A size mismatch is rejected, and both lists go into
		// the message.
		if (tmp.size() != uncachedKeys.size()) {
			throw new IllegalArgumentException("Result:" + tmp.size() + ":" + tmp.toString() +";\t"
					+ "UncachedKeys:" + uncachedKeys.size() +":" + uncachedKeys.toString());
		}

		Map<Object, Object> map = new HashMap<Object, Object>();
		for (Iterator<Object> keyIter = uncachedKeys.iterator(), valueIter = tmp.iterator(); keyIter.hasNext();) {
			Object key = keyIter.next();
			Object value = valueIter.next();
			map.put(key, value);
		}

		return map;
	}
}
