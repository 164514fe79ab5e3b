/*
 * Collects cache names and keyspaces declared by Cacheable annotations as Spring prepares each
 * bean, checks that they are valid, and exposes the names with operations on caches looked up in
 * the CacheRegistry. Before each bean is initialized, and while enabled, its class, superclasses
 * and interfaces are scanned, each class once. Names go into cacheNames and annotated keyspaces
 * into staticKeyspacesMap. For a cache missing from the registry, clearing does nothing, counts
 * are 0 and getKeyspaces returns null, while deleteCacheByKeyspace throws. The registry must be
 * set before any of these operations run.
 */
package com.evrovan.bizdev.polestar.cache.management;

import com.evrovan.bizdev.polestar.cache.Cache;
import com.evrovan.bizdev.polestar.cache.CacheRegistry;
import com.evrovan.bizdev.polestar.cache.annotation.Cacheable;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.config.BeanPostProcessor;

/**
 * Cache manage implement
 */
public class CacheManagement implements CacheManagementMBean, BeanPostProcessor {

    /**
     * Names of 1 to 64 characters pass the check; 64 itself is accepted.
     */
    private static final int MAX_CACHE_NAME_LENGTH  = 64;
    private static final int MAX_KEYSPACE_LENGTH  = 64;
    private static Logger    logger                 = LoggerFactory.getLogger(CacheManagement.class);

    /**
     * When false, beans pass through unscanned and no names or keyspaces are collected.
     */
    private boolean          enabled                = true;
    private CacheRegistry    cacheRegistry          = null;

    private List<String>     cacheNames             = new ArrayList<String>();
    /**
     * Keyspaces declared in annotations, per cache name; deleteCacheByKeyspace refuses to remove
     * these. Lists are created on demand by getStaticKeyspacesByCacheName.
     */
    private Map<String, List<String>> staticKeyspacesMap = new HashMap<String, List<String>>();
    /**
     * Built on the first getAllStaticKeyspaces call and returned unchanged afterwards, even if
     * later beans add names or keyspaces.
     */
    private String[]         staticKeyspaces        = null;

    private Set<Class<?>>    processedClasses       = new HashSet<Class<?>>();                   // 由于class之间的继承自交织关系，为防止多次处理一个class，记录下处理过的class

    /**
     * Whether to enable Cache Management feature (default is "true")
     */
    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public CacheRegistry getCacheRegistry() {
        return cacheRegistry;
    }

    public void setCacheRegistry(CacheRegistry cacheRegistry) {
        this.cacheRegistry = cacheRegistry;
    }

    @Override
    public String[] getCacheNames() {
        // toArray gives a new array on each call, so changes to it do not reach cacheNames.
        return cacheNames.toArray(new String[0]);
    }

    @Override
    public void clearCacheByName(String cacheName) {
        Cache cache = cacheRegistry.getCache(cacheName);
        if (null != cache) {
            // Passes null as the keyspace; clearCacheByKeyspace makes the same call with the
            // caller's keyspace.
            cache.clearAll(null);
        }
    }

    @Override
    public void clearCacheByKeyspace(String cacheName, String keyspace) {
        Cache cache = cacheRegistry.getCache(cacheName);
        if (null != cache) {
            cache.clearAll(keyspace);
        }
    }

    @Override
    public Object postProcessBeforeInitialization(Object bean, String beanName)
                                                                               throws BeansException {

        if (enabled) {
            Class<?> cls = bean.getClass();
            findCacheNameByClass(cls);
        }

        // The bean is returned unchanged; this processor only records metadata.
        return bean;
    }

    /**
     * 查找class中的cacheName，包括interface上的和父类中的。 class的处理顺序：process method ->
     * process super class -> process interfaces
     */
    protected void findCacheNameByClass(Class<?> cls) {
        // Superclasses and interfaces are shared by many beans, so each class is scanned at most
        // once for the life of this object.
        if (processedClasses.contains(cls)) {
            return;

        }
        processedClasses.add(cls);

        // fetch cache name on method, including super method and interface
        // method.
        Method[] methods = cls.getMethods();
        // getMethods returns only public methods, including ones inherited from superclasses, so
        // annotations on non-public methods are not picked up.
        for (int i = 0; i < methods.length; i++) {
            Method method = methods[i];
            Cacheable cacheable = method.getAnnotation(Cacheable.class);
            if (null != cacheable) {
                String cacheName = cacheable.cacheName();
                String keyspace = cacheable.keyspace();
                
                // Both checks throw on a bad value before anything for this method is recorded, so
                // the error escapes from bean post-processing.
                isCacheNameValid(cacheName);
                isKeyspaceValid(keyspace);
                
                if (null != cacheName) {
                    if (cacheNames.contains(cacheName)) {
                        logger.info("Reuse cache name \"" + cacheName + "\" for class \""
                                    + cls.getName() + "\"; method \"" + method.toString() + "\".");
                    } else {
                        logger.info("Add cache name \"" + cacheName + "\" for class \""
                                    + cls.getName() + "\"; method \"" + method.toString() + "\".");
                        cacheNames.add(cacheName);
                    }
                }
                
                if (null != keyspace) {
                    // Keyspaces are grouped by cache name, so the same keyspace under two names is
                    // recorded under each.
                    List<String> keyspaces = getStaticKeyspacesByCacheName(cacheName);
                    if (keyspaces.contains(keyspace)) {
                        logger.info("Reuse cache keyspace \"" + keyspace + "\" for class \""
                                + cls.getName() + "\"; method \"" + method.toString() + "\".");
                    } else {
                        logger.info("Add cache keyspace \"" + keyspace + "\" for class \""
                                + cls.getName() + "\"; method \"" + method.toString() + "\".");
                        keyspaces.add(keyspace);
                    }
                }
                
            }
        }

        // fetch cache name on super class(processedClasses are skipped)
        Class<?> superClass = cls.getSuperclass();
        // Recursion stops at Object; an interface has a null superclass and is handled only
        // through the interface loop.
        if (superClass != null && superClass != Object.class) {
            findCacheNameByClass(superClass);

        }

        // fetch cache name on interfaces(processedClasses are skipped)
        Class<?>[] interfaces = cls.getInterfaces();
        // Superinterfaces are reached because each interface is scanned the same way, with its own
        // getInterfaces.
        for (int i = 0; i < interfaces.length; i++) {
            findCacheNameByClass(interfaces[i]);
        }
    }
    
    /**
     * 检查缓存目录合法性，可以是字母、数字、斜杠、点号、连字符
     */
    protected void isKeyspaceValid(String keyspace) {
        // Accepts 1 to 64 characters that are letters, digits, '/', '.' or '-'. For example,
        // "user/v1.2-a" passes and "user_1" fails on '_'. isLetterOrDigit also admits non-ASCII
        // letters.
        if (keyspace == null || keyspace.length() == 0 || keyspace.length() > MAX_KEYSPACE_LENGTH) {
            throw new IllegalArgumentException("Keyspace \"" + keyspace + "\" must not be null and its length must less than " + MAX_KEYSPACE_LENGTH);
        } else {
            for (int i = 0; i < keyspace.length(); i++) {
                if (!Character.isLetterOrDigit(keyspace.charAt(i)) && keyspace.charAt(i) != '/' && keyspace.charAt(i) != '.' && keyspace.charAt(i) != '-') {
                    throw new IllegalArgumentException("The character '" + keyspace.charAt(i) +"' in position of "+ i + " in cache name \"" + keyspace + "\" is not a letter, digit, '/', '.' or '-'.");
                }
            }
        }
    }

	/**
	 * 检查CacheName的合法性
	 */
    protected void isCacheNameValid(String cacheName) {
        // Only letters and digits are allowed; "userCache2" passes and "user-cache" fails on '-'.
        if (cacheName == null || cacheName.length() == 0 || cacheName.length() > MAX_CACHE_NAME_LENGTH) {
            throw new IllegalArgumentException("Cache name \"" + cacheName + "\" must not be null and its length must less than " + MAX_CACHE_NAME_LENGTH);
        } else {
            for (int i = 0; i < cacheName.length(); i++) {
                if (!Character.isLetterOrDigit(cacheName.charAt(i))) {
                    throw new IllegalArgumentException("The character '" + cacheName.charAt(i) +"' in position of "+ i + " in cache name \"" + cacheName + "\" is not a letter or digit.");
                }
            }
        }
    }

    @Override
    public Object postProcessAfterInitialization(Object bean, String beanName)
                                                                              throws BeansException {
        // Nothing to do after initialization; all scanning happens in the before hook.
        return bean;
    }

	@Override
	public String[] getAllKeyspaces() {
		List<String> result = new ArrayList<String>();
		// Asks the registry's cache for each name's keyspaces, so runtime keyspaces appear as well
		// as annotated ones. Cache "user" with keyspace "a/b" yields "{user}a/b".
		String[] cacheNames = getCacheNames();
		for (int i = 0; i < cacheNames.length; i++) {
			String cacheName = cacheNames[i];
			String[] keyspaces = getKeyspaces(cacheName);
			for (int j =0; j < keyspaces.length; j++) {
				String keyspace = keyspaces[j];
				result.add("{" + cacheName +"}" + keyspace);
			}
		}
		return result.toArray(new String[0]);
	}

	protected List<String> getStaticKeyspacesByCacheName(String cacheName) {
		// For an unknown name, an empty list is stored and returned. The result is therefore never
		// null, and adding to it updates staticKeyspacesMap.
		List<String> keyspaces = staticKeyspacesMap.get(cacheName);
		if (null == keyspaces) {
			keyspaces = new ArrayList<String>();
			staticKeyspacesMap.put(cacheName, keyspaces);
		}
		
		return keyspaces;
	}

	@Override
	public String[] getAllStaticKeyspaces() {
		if (null == staticKeyspaces) {
			List<String> result = new ArrayList<String>();
			String[] cacheNames = getCacheNames();
			for (int i = 0; i < cacheNames.length; i++) {
				String cacheName = cacheNames[i];
				// Reads only annotated keyspaces from staticKeyspacesMap, unlike getAllKeyspaces,
				// which asks the caches.
				List<String> keyspaces = getStaticKeyspacesByCacheName(cacheName);
				for (String keyspace : keyspaces) {
					result.add("{" + cacheName +"}" + keyspace);
				}
			}
			staticKeyspaces =  result.toArray(new String[0]);
		}
		
		return staticKeyspaces;
	}

	@Override
	public String[] getKeyspaces(String cacheName) {
		// A name never seen in an annotation yields null, even when the registry holds a cache
		// with that name.
		if (cacheName == null || !cacheNames.contains(cacheName)) {
			return null;
		}
		
		Cache cache = cacheRegistry.getCache(cacheName);
		if (null != cache) {
			return cache.getKeyspaces().toArray(new String[0]);
		}
		
		return null;
	}

	@Override
	public int getCacheKeyNumbers(String cacheName) {
		Cache cache = cacheRegistry.getCache(cacheName);
		if (null != cache) {
			// Passes null as the keyspace, as clearCacheByName does.
			return cache.getCacheKeyNumbers(null);
		}
		
		// A cache unknown to the registry reports 0 keys.
		return 0;
	}

	@Override
	public int getCacheKeyNumbers(String cacheName, String keyspace) {
		Cache cache = cacheRegistry.getCache(cacheName);
		if (null != cache) {
			return cache.getCacheKeyNumbers(keyspace);
		}
		
		return 0;
	}

	@Override
	public void deleteCacheByKeyspace(String cacheName, String keyspace) {

		// Keyspaces collected from annotations cannot be deleted; only other keyspaces can. This
		// lookup never returns null, and for an unknown name it also stores an empty list.
		List<String> keyspaces = getStaticKeyspacesByCacheName(cacheName);
		if (null != keyspaces) {
			if (keyspaces.contains(keyspace)) {
				throw new IllegalArgumentException("Can not delete static keyspace according to the keysapce {" + cacheName + "}" + keyspace);
			}
			
			Cache cache = cacheRegistry.getCache(cacheName);
			if (null != cache) {
				cache.deleteKeyspace(keyspace);
				return;
			}
		}
		
		// Reached when the registry has no cache of that name.
		throw new IllegalArgumentException("Can not find keyspace according to the cache name " + cacheName);
	}

}
