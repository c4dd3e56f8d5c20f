/*
 * Builds a request that names an earlier order by OrderID, with no amount or card data, on top of
 * the base fields.
 */
package ralnotra.sample.aim.transactions;

import org.apache.http.message.BasicNameValuePair;

public class VoidTransaction extends HttpTransaction{
	
	public VoidTransaction(String URL, String AccessToken,String UCID,String Timestamp,String OrderID) {
		super(URL, AccessToken,UCID,Timestamp);
		
		this.Parameters.add(new BasicNameValuePair("ResponseType", "JSON"));
		this.Parameters.add(new BasicNameValuePair("OrderID", OrderID));
	}

}
