// Stand-in for httpclientandroidlib's SchemeRegistry (no registry serves that library): a view on
// Apache HttpClient 4.5's SchemeRegistry, which is final and holds the schemes.
package ch.boye.httpclientandroidlib.conn.scheme;

import org.apache.http.conn.scheme.Scheme;

public final class SchemeRegistry {
    public final org.apache.http.conn.scheme.SchemeRegistry registry;

    public SchemeRegistry() {
        this(new org.apache.http.conn.scheme.SchemeRegistry());
    }

    public SchemeRegistry(org.apache.http.conn.scheme.SchemeRegistry registry) {
        this.registry = registry;
    }

    /**
     * Only register exists here; the library's class also looks up and unregisters schemes.
     */
    public Scheme register(Scheme scheme) {
        return registry.register(scheme);
    }
}
