/*
 * Each test builds a fresh Spring context from cache-context.xml, calls the proxied ItemService,
 * and tells cache hits from misses by reading counters on the unwrapped ItemServiceImpl target. A
 * call that reaches the target goes through load, which counts items and records the forwarded
 * argument. The tests expect the proxy to forward only the keys it could not serve from the cache.
 */
package com.evrovan.bizdev.polestar.cache;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.evrovan.bizdev.polestar.cache.annotation.CacheEvict;
import com.evrovan.bizdev.polestar.cache.annotation.CacheEvictKey;
import com.evrovan.bizdev.polestar.cache.annotation.CacheFlush;
import com.evrovan.bizdev.polestar.cache.annotation.CacheKey;
import com.evrovan.bizdev.polestar.cache.annotation.CacheKeyList;
import com.evrovan.bizdev.polestar.cache.annotation.CacheKeyValuePair;
import com.evrovan.bizdev.polestar.cache.annotation.CacheValue;
import com.evrovan.bizdev.polestar.cache.annotation.Cacheable;
import com.evrovan.bizdev.polestar.cache.impl.InternalRedisCache;
import com.evrovan.bizdev.polestar.cache.intercepter.CacheIntercepter;
import com.evrovan.bizdev.polestar.cache.management.CacheManagementMBean;
import com.evrovan.bizdev.polestar.time.CurrentTimeProvider;

import java.lang.management.ManagementFactory;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.management.JMX;
import javax.management.ObjectName;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.springframework.aop.framework.Advised;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/** Annotation-driven caching in a Spring context, and the CacheManagement MBean. */
public class CachingTest {

	/**
	 * Item has no equals or hashCode, so maps of Items match by identity; the tests reuse the same
	 * instances for lookups.
	 */
	public static class Item {
		private final Long id;

		public Item(Long id) {
			this.id = id;
		}
	}

	public interface ItemService {
		@Cacheable(keyspace = "item")
		String find(@CacheKey Long id);

		@Cacheable(keyspace = "daily", includeCurrentDate = true)
		String daily(@CacheKey Long id);

		@Cacheable(keyspace = "itemList")
		List<String> findList(@CacheKeyList List<Long> ids);

		@Cacheable(keyspace = "itemListCached", useCachedObject = true)
		List<String> findListCached(@CacheKeyList List<Long> ids);

		@Cacheable(keyspace = "itemArray")
		String[] findArray(@CacheKeyList Long[] ids);

		@Cacheable(keyspace = "itemMap")
		Map<Item, String> findMap(@CacheKeyList(keyProperty = "id") List<Item> items);

		@CacheEvict(keyspaces = "item")
		void update(@CacheEvictKey Long id);

		@CacheFlush(keyspaces = "item")
		void save(@CacheKey Long id, @CacheValue String value);

		@CacheFlush(keyspaces = "itemMap")
		void saveAll(@CacheKeyValuePair(keyProperty = "id") Map<Item, String> items);
	}

	public static class ItemServiceImpl implements ItemService {
		/**
		 * Counts items loaded, not method calls: findList of three ids adds three.
		 */
		int calls;
		/**
		 * Holds the collection the target last received, which shows which keys the cache missed.
		 */
		Object lastArgument;

		private String load(Object argument, Long id) {
			calls++;
			lastArgument = argument;
			return "item" + id;
		}

		public String find(Long id) {
			return load(id, id);
		}

		public String daily(Long id) {
			return load(id, id);
		}

		public List<String> findList(List<Long> ids) {
			List<String> result = new ArrayList<String>();
			for (Long id : ids) {
				// Passes the whole list, so lastArgument equals the list the proxy forwarded.
				result.add(load(ids, id));
			}
			return result;
		}

		public List<String> findListCached(List<Long> ids) {
			// This internal call does not go through the proxy, so it is neither cached nor
			// intercepted a second time.
			return findList(ids);
		}

		public String[] findArray(Long[] ids) {
			// Because this goes through findList, lastArgument becomes Arrays.asList(ids), which
			// is why the test compares it with a List and not an array.
			return findList(Arrays.asList(ids)).toArray(new String[0]);
		}

		public Map<Item, String> findMap(List<Item> items) {
			Map<Item, String> result = new HashMap<Item, String>();
			for (Item item : items) {
				result.put(item, load(items, item.id));
			}
			return result;
		}

		public void update(Long id) {
		}

		public void save(Long id, String value) {
		}

		public void saveAll(Map<Item, String> items) {
		}
	}

	private ClassPathXmlApplicationContext context;
	private ItemService service;
	private ItemServiceImpl impl;

	@Before
	public void setUp() throws Exception {
		context = new ClassPathXmlApplicationContext("cache-context.xml");
		service = (ItemService) context.getBean("itemService");
		// Unwraps the Spring AOP proxy to reach the target instance, so its counters can be read
		// directly.
		impl = (ItemServiceImpl) ((Advised) service).getTargetSource().getTarget();
	}

	@After
	public void tearDown() {
		context.close();
	}

	@Test
	public void singleKeyIsServedFromCacheAndChangedByEvictAndFlush() {
		assertEquals("item1", service.find(1L));
		// The second identical call is a cache hit, so calls stays at 1.
		assertEquals("item1", service.find(1L));
		assertEquals(1, impl.calls);

		// Eviction drops key 1, so the next find reaches the target: calls becomes 2.
		service.update(1L);
		assertEquals("item1", service.find(1L));
		assertEquals(2, impl.calls);

		// The flushed value is stored under key 1, so find returns it without a target call.
		service.save(1L, "saved");
		assertEquals("saved", service.find(1L));
		assertEquals(2, impl.calls);
	}

	@Test
	public void includeCurrentDateKeepsOneKeyPerDay() {
		// A one-element array lets the anonymous provider read a time that the test changes later.
		final Date[] now = {new Date(1500000000000L)};
		context.getBean(CacheIntercepter.class).setCurrentTimeProvider(new CurrentTimeProvider() {
			public Date getCurrentTime() {
				return now[0];
			}
		});
		service.daily(1L);
		// One minute later is expected to fall on the same day, so the cached entry is hit.
		now[0] = new Date(now[0].getTime() + 60 * 1000L);
		service.daily(1L);
		assertEquals(1, impl.calls);
		// Adding 24 hours moves the time to a different day and key, so the target runs again.
		now[0] = new Date(now[0].getTime() + 24 * 3600 * 1000L);
		service.daily(1L);
		assertEquals(2, impl.calls);
	}

	@Test
	public void keyListsAreServedFromCacheOnPartialHit() {
		service.findList(Arrays.asList(1L, 2L));
		// Ids 1 and 2 are cached by the previous call, so only [3] is forwarded, yet the result
		// keeps the order 1, 2, 3.
		assertEquals(Arrays.asList("item1", "item2", "item3"), service.findList(Arrays.asList(1L, 2L, 3L)));
		assertEquals(Arrays.asList(3L), impl.lastArgument);

		service.findArray(new Long[] {1L, 2L});
		assertArrayEquals(new String[] {"item1", "item2", "item3"}, service.findArray(new Long[] {1L, 2L, 3L}));
		assertEquals(Arrays.asList(3L), impl.lastArgument);

		Item one = new Item(1L), two = new Item(2L), three = new Item(3L);
		service.findMap(Arrays.asList(one, two));
		Map<Item, String> map = service.findMap(Arrays.asList(one, two, three));
		assertEquals(Arrays.asList(three), impl.lastArgument);
		assertEquals(3, map.size());
		assertEquals("item2", map.get(two));
		assertEquals("item3", map.get(three));

		Item four = new Item(4L);
		// Stores "flushed" under item four's id; the calls snapshot then shows that findMap needed
		// no load.
		service.saveAll(Collections.singletonMap(four, "flushed"));
		int calls = impl.calls;
		assertEquals("flushed", service.findMap(Arrays.asList(four)).get(four));
		assertEquals(calls, impl.calls);
	}

	@Test
	public void keyListIsLoadedWhenTheCacheCannotBeRead() throws Exception {
		// Points at loopback port 1, where the test assumes nothing answers, so every cache read
		// fails.
		InternalRedisCache unreachable = new InternalRedisCache();
		unreachable.setHosts("127.0.0.1:1");
		unreachable.setWeights("1");
		unreachable.afterPropertiesSet();
		ManageableInternalCacheWrapper wrapper = new ManageableInternalCacheWrapper();
		wrapper.setCache(unreachable);
		context.getBean("defaultCache", CacheImpl.class).setCache(wrapper);
		// Even with the cache unreadable, the values are still loaded from the target and
		// returned.
		assertEquals(Arrays.asList("item1", "item2"), service.findListCached(Arrays.asList(1L, 2L)));
	}

	@Test
	public void managementMBeanListsCountsAndClearsKeyspaces() throws Exception {
		service.find(1L);
		service.find(2L);
		// Needs the context to have registered the management bean under this name on the platform
		// MBean server.
		CacheManagementMBean mbean = JMX.newMBeanProxy(ManagementFactory.getPlatformMBeanServer(),
				new ObjectName("bizdev:name=cacheManagement"), CacheManagementMBean.class);
		assertEquals(Arrays.asList("defaultCache"), Arrays.asList(mbean.getCacheNames()));
		assertEquals(Arrays.asList("item"), Arrays.asList(mbean.getKeyspaces("defaultCache")));
		assertTrue(Arrays.asList(mbean.getAllStaticKeyspaces()).contains("{defaultCache}itemMap"));
		assertEquals(2, mbean.getCacheKeyNumbers("defaultCache", "item"));
		// Finding ids 1 and 2 stored two keys, all in "item", so the whole-cache count is also 2.
		assertEquals(2, mbean.getCacheKeyNumbers("defaultCache"));

		mbean.clearCacheByKeyspace("defaultCache", "item");
		assertEquals(0, mbean.getCacheKeyNumbers("defaultCache", "item"));
		service.find(1L);
		// Clearing dropped key 1, so this find loads it again: two earlier calls plus this one
		// make 3.
		assertEquals(3, impl.calls);

		try {
			// A keyspace declared by an annotation is expected to be refused with
			// IllegalArgumentException.
			mbean.deleteCacheByKeyspace("defaultCache", "item");
			fail("a static keyspace must not be deleted");
		} catch (IllegalArgumentException expected) {
		}
	}
}
