/*
 * Labels for cache outcomes, each carrying a bracketed display string returned by getName.
 */
package com.evrovan.bizdev.polestar.cache.intercepter;

enum CacheStatus {
    CACHE_KEY_MISSED("[Cache Key Missed]"),
    CACHE_OBJECT("[Cache Object]"),
    CACHE_OBJECT_FOUND("[Cache Object Found]"),
    CACHE_KEY_REMOVED("[Cache Key Removed]"),
    CACHE_KEYSPACE_CLEARED("[Cache Keyspace Cleared]");

    private String name;

    CacheStatus(String name) {
        this.name = name;
    }

    String getName() {
        return name;
    }
}
