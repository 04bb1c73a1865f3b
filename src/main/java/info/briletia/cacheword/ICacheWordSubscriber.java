package info.briletia.cacheword;

/** Told by CacheWordHandler what state the passphrase store is in whenever that state is known or changes. */
public interface ICacheWordSubscriber {
    /** No passphrase has been set yet. */
    void onCacheWordUninitialized();

    /** A passphrase exists and the store is locked. */
    void onCacheWordLocked();

    /** The store is open: its secrets are cached in the service. */
    void onCacheWordOpened();
}
