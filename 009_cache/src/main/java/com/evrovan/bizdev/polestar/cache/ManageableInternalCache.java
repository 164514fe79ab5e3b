/*
 * Combines string-keyed storage with management queries into the single type that CacheImpl
 * delegates to.
 */
package com.evrovan.bizdev.polestar.cache;

public interface ManageableInternalCache extends InternalCache, ManageableCache {


}
