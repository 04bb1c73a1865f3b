// Stand-in for httpclientandroidlib's ThreadSafeClientConnManager (no registry serves that
// library): Apache HttpClient 4.5's manager does the work; the operator it asks for is made by
// createConnectionOperator(SchemeRegistry) of this package's types.
package ch.boye.httpclientandroidlib.impl.conn.tsccm;

import ch.boye.httpclientandroidlib.conn.ClientConnectionOperator;
import ch.boye.httpclientandroidlib.conn.scheme.SchemeRegistry;
import ch.boye.httpclientandroidlib.impl.conn.DefaultClientConnectionOperator;
import ch.boye.httpclientandroidlib.params.HttpParams;

@SuppressWarnings("deprecation")
public class ThreadSafeClientConnManager extends org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager {
    public ThreadSafeClientConnManager(HttpParams params, SchemeRegistry schemes) {
        super(params, schemes.registry);
    }

    @Override
    protected org.apache.http.conn.ClientConnectionOperator createConnectionOperator(
            org.apache.http.conn.scheme.SchemeRegistry schemes) {
        return createConnectionOperator(new SchemeRegistry(schemes));
    }

    protected ClientConnectionOperator createConnectionOperator(SchemeRegistry schemes) {
        return new DefaultClientConnectionOperator(schemes);
    }
}
