/*
 * Builds a completion request whose only fields, all fixed, are the response format, the
 * credentials and OrderID 549; no amount or card data is sent.
 */
package sample.transactions;

import org.apache.http.message.BasicNameValuePair;

public class PreAuthCompletionTransaction extends HttpTransaction {

	public PreAuthCompletionTransaction(String URL) {
		super(URL);
		
		Parameters.add(new BasicNameValuePair("ResponseType","JSON"));
		Parameters.add(new BasicNameValuePair("UCID","testid"));
		Parameters.add(new BasicNameValuePair("UCPassword","YOUR_UC_PASSWORD"));
		Parameters.add(new BasicNameValuePair("OrderID","549"));
		
	}
}
