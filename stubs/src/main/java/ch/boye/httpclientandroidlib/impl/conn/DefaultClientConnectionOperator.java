// Stand-in for httpclientandroidlib's DefaultClientConnectionOperator (no registry serves that
// library): Apache HttpClient 4.5's operator does the work.
package ch.boye.httpclientandroidlib.impl.conn;

import ch.boye.httpclientandroidlib.conn.ClientConnectionOperator;
import ch.boye.httpclientandroidlib.conn.scheme.SchemeRegistry;

public class DefaultClientConnectionOperator extends org.apache.http.impl.conn.DefaultClientConnectionOperator
        implements ClientConnectionOperator {
    public DefaultClientConnectionOperator(SchemeRegistry schemes) {
        super(schemes.registry);
    }
}
