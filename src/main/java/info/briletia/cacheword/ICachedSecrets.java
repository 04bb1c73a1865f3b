/*
 * The secrets the service holds while the store is open; destroy ends their use.
 */
package info.briletia.cacheword;

/** The secrets that CacheWordService keeps while the store is open. */
public interface ICachedSecrets {
    byte[] getEncryptionKey();

    /** Wipes the secrets from memory. */
    void destroy();
}
