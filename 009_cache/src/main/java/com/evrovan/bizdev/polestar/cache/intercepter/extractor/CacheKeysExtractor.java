/*
 * Contract for pulling several cache keys from call arguments, separating cached from uncached
 * ones, and turning the uncached key objects back into an argument for the real call.
 */
package com.evrovan.bizdev.polestar.cache.intercepter.extractor;

import java.util.List;
import java.util.Map;

public interface CacheKeysExtractor extends CacheKeyExtractor {
	/**
	 * 获取缓存键对象列表，如User的getId();
	 */
	List<Object> getKeyObject(Object[] args);

	/**
	 * 获取缓存键对象的键(如：getId())获取方法，返回该Getter方法的参数
	 */
	Object castArgument(List<Object> uncachedKeyObjects);

	/**
	 * 获取键对象（如：除了缓存键之外的参数）Map，不是牵涉到某些规则不得已需要重载该方法，一般是不需要重载该方法的。
	 */
	Map<Object, Object> getKeyObjectMap(Object[] args);

	/**
	 * keyObjects对象列表，减去keyObjectMap.keySet();
	 */
	List<Object> getKeyObjects(List<Object> keyObjects,
			Map<Object, Object> keyObjectMap);
}
