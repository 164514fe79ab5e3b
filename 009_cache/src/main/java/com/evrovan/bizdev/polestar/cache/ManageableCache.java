/*
 * Management queries over keyspaces: listing keyspaces and their keys, counting keys, and removing
 * a keyspace.
 */
package com.evrovan.bizdev.polestar.cache;

import java.util.List;

public interface ManageableCache {

    List<String> getKeyspaces();

    List<String> getKeys(String keyspace);

    int getCacheKeyNumbers(String keyspace);

    void deleteKeyspace(String keyspace);
}
