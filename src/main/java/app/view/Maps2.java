/*
 * Helpers that build mutable HashMaps, either filled from up to five key-value pairs in one call
 * or through a single-use builder.
 */
package app.view;

import java.util.HashMap;
import java.util.Map;

public class Maps2 {
    public static Maps2.MapBuilder newBuilder() {
        return new Maps2.MapBuilder();
    }

    public static HashMap newHashMap() {
        return new HashMap();
    }

    public static Map newMap() {
        return newHashMap();
    }

    public static Map mapOfOne(Object key, Object value) {
        Map map = newMap();
        map.put(key, value);
        return map;
    }

    /**
     * Pairs are put in argument order, so a repeated key keeps its last value: mapOfTwo(k, 1, k,
     * 2) gives {k=2}.
     */
    public static Map mapOfTwo(Object key1, Object value1, Object key2, Object value2) {
        Map map = newMap();
        map.put(key1, value1);
        map.put(key2, value2);
        return map;
    }

    public static Map mapOfThree(Object key1, Object value1, Object key2, Object value2, Object key3, Object value3) {
        Map map = newMap();
        map.put(key1, value1);
        map.put(key2, value2);
        map.put(key3, value3);
        return map;
    }

    public static Map mapOfFour(Object key1, Object value1, Object key2, Object value2, Object key3, Object value3, Object key4, Object value4) {
        Map map = newMap();
        map.put(key1, value1);
        map.put(key2, value2);
        map.put(key3, value3);
        map.put(key4, value4);
        return map;
    }

    public static Map mapOfFive(Object key1, Object value1, Object key2, Object value2, Object key3, Object value3, Object key4, Object value4, Object key5, Object value5) {
        Map map = newMap();
        map.put(key1, value1);
        map.put(key2, value2);
        map.put(key3, value3);
        map.put(key4, value4);
        map.put(key5, value5);
        return map;
    }

    /**
     * Single-use: build hands back the builder's own map, and after that both put and build throw
     * IllegalStateException, so the builder cannot change the map once it is returned.
     */
    public static final class MapBuilder {
        private Map map = Maps2.newHashMap();
        private boolean open = true;

        private MapBuilder() {
        }

        public Map build() {
            if (!this.open) {
                throw new IllegalStateException("Underlying map has already been built");
            } else {
                // Cleared before returning, so a second build fails rather than returning the same
                // map again.
                this.open = false;
                return this.map;
            }
        }

        public Maps2.MapBuilder put(Object key, Object value) {
            if (!this.open) {
                throw new IllegalStateException("Underlying map has already been built");
            } else {
                this.map.put(key, value);
                return this;
            }
        }
    }
}
