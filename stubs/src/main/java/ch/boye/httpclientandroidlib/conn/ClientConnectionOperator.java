// Stand-in for httpclientandroidlib's ClientConnectionOperator (no registry serves that library):
// it is Apache HttpClient 4.5's interface under the name the app imports.
package ch.boye.httpclientandroidlib.conn;

public interface ClientConnectionOperator extends org.apache.http.conn.ClientConnectionOperator {
}
