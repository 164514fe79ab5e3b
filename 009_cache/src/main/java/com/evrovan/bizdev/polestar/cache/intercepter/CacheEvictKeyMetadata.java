/*
 * Pairs a CacheEvictKey annotation with the index of the method parameter it was found on.
 */
package com.evrovan.bizdev.polestar.cache.intercepter;

import com.evrovan.bizdev.polestar.cache.annotation.CacheEvictKey;

class CacheEvictKeyMetadata {
	public CacheEvictKeyMetadata(CacheEvictKey cacheEvictKey, int index) {
		this.cacheEvictKey = cacheEvictKey;
		this.index = index;
	}

	public int getIndex() {
		return index;
	}

	public CacheEvictKey getCacheEvictKey() {
		return cacheEvictKey;
	}

	private int index;
	private CacheEvictKey cacheEvictKey;
}
