/*
 * Builds a void request whose only fields, all fixed, are the response format, the credentials and
 * OrderID 532; no amount or card data is included.
 */
package sample.transactions;

import org.apache.http.message.BasicNameValuePair;

public class VoidTransaction extends HttpTransaction{

	public VoidTransaction(String URL) {
		super(URL);
		
		Parameters.add(new BasicNameValuePair("ResponseType","JSON"));
		Parameters.add(new BasicNameValuePair("UCID","testid"));
		Parameters.add(new BasicNameValuePair("UCPassword","YOUR_UC_PASSWORD"));
		Parameters.add(new BasicNameValuePair("OrderID","532"));
	}

}
