// Stand-in for httpclientandroidlib's HttpParams (no registry serves that library): it is
// Apache HttpCore 4.4's interface under the name the app imports.
package ch.boye.httpclientandroidlib.params;

public interface HttpParams extends org.apache.http.params.HttpParams {
}
