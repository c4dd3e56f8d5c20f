/*
 * Builds a request that names an earlier order by OrderID alone, with no amount or card data,
 * after the base fields. It is sent through the inherited Post.
 */
package ralnotra.sample.aim.transactions;

import org.apache.http.message.BasicNameValuePair;

public class PreAuthCompletionTransaction  extends HttpTransaction{

	public PreAuthCompletionTransaction(String URL, String AccessToken,String UCID,String Timestamp,String OrderID) {
		super(URL, AccessToken,UCID,Timestamp);

		this.Parameters.add(new BasicNameValuePair("ResponseType", "JSON"));
		this.Parameters.add(new BasicNameValuePair("OrderID", OrderID));
	}
}
