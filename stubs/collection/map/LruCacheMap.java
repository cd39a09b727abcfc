// Stand-in for the emoji table's map class of a renamed outside package that no registry serves:
// a map that keeps its entries in insertion order.
package collection.map;

import java.util.LinkedHashMap;

public class LruCacheMap<K, V> extends LinkedHashMap<K, V> {
}
