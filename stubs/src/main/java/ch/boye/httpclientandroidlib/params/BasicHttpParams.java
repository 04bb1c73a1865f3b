// Stand-in for httpclientandroidlib's BasicHttpParams (no registry serves that library): it is
// Apache HttpCore 4.4's class under the name the app uses.
package ch.boye.httpclientandroidlib.params;

public class BasicHttpParams extends org.apache.http.params.BasicHttpParams implements HttpParams {
}
