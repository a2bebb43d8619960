/*
 * Process-wide key-value store backed by a synchronized map, with typed accessors that fall back
 * to the caller's default whenever the stored value is missing or of another type.
 */
package net.elravan.util;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class PropertyStore {
   private static final Map<String, Object> store = Collections.synchronizedMap(new HashMap());

   public static boolean contains(String key) {
      return store.containsKey(key);
   }

   public static Object get(String key) {
      return store.get(key);
   }

   public static void put(String key, Object val) {
      store.put(key, val);
   }

   public static int getInt(String key, int def) {
      Object object = store.get(key);
      if (!(object instanceof Integer)) {
         return def;
      } else {
         return (Integer)object;
      }
   }

   public static int putInt(String key, int val) {
      // The old value is read as an int with 0 as the default, so a key holding a Long reports 0.
      int old = getInt(key, 0);
      store.put(key, val);
      return old;
   }

   public static long getLong(String key, long def) {
      Object object = store.get(key);
      if (!(object instanceof Long)) {
         return def;
      } else {
         return (Long)object;
      }
   }

   public static void putLong(String key, long val) {
      store.put(key, val);
   }

   public static long putLongAndGetOld(String key, long val, long def) {
      long old = getLong(key, def);
      store.put(key, val);
      return old;
   }

   public static long addLong(String key, long val, long def) {
      // With the key absent, def 10 and val 5, the value 15 is stored as a Long and returned.
      long sum = getLong(key, def);
      sum += val;
      putLong(key, sum);
      return sum;
   }
}
