/*
 * Converts between per-key cached values and a method's return value, in both directions.
 */
package com.evrovan.bizdev.polestar.cache.intercepter.extractor;

import java.util.List;
import java.util.Map;

public interface CacheResultTransformer {
	
	Object getCacheResult(List<Object> keyObjects,
			Map<Object, Object> keyObjectMap, Map<Object, Object> resultMap);
	
	Map<Object, Object> castResult(List<Object> uncachedKeyObjects, Object result);

}
