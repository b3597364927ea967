package unnamed;

/**
 * Hands on to the framework's LruCache: each entry counts as 1 unless sizeOf says otherwise, and
 * the least recently used entry goes once maxSize is passed.
 */
public class LruCache<K, V> extends android.util.LruCache<K, V> {

    public LruCache(int maxSize) {
        super(maxSize);
    }
}
