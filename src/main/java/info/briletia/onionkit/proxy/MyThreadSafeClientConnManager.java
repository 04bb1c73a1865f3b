/*
 * Thread-safe pooled connection manager whose connections are opened by
 * MyDefaultClientConnectionOperator instead of the library's default operator.
 */
package info.briletia.onionkit.proxy;

import ch.boye.httpclientandroidlib.conn.ClientConnectionOperator;
import ch.boye.httpclientandroidlib.conn.scheme.SchemeRegistry;
import ch.boye.httpclientandroidlib.impl.conn.tsccm.ThreadSafeClientConnManager;
import ch.boye.httpclientandroidlib.params.HttpParams;

@SuppressWarnings("deprecation")
public class MyThreadSafeClientConnManager extends ThreadSafeClientConnManager
{

	public MyThreadSafeClientConnManager(HttpParams params,
			SchemeRegistry schreg) {
		
		super(params, schreg);
	}
	
	/**
	 * The parent constructor calls this factory to build its connection operator, so the
	 * swapped-in operator serves every connection the pool opens.
	 */
	@Override
	public ClientConnectionOperator createConnectionOperator(
			SchemeRegistry schreg) {

		return new MyDefaultClientConnectionOperator(schreg);
	}

}
