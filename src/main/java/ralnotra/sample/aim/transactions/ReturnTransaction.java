/*
 * Builds a request that pairs an earlier OrderID with an amount, card number and expiry date.
 * Unlike the purchase, pre-auth and force requests, it adds no TransactionType field of its own.
 */
package ralnotra.sample.aim.transactions;

import org.apache.http.message.BasicNameValuePair;

public class ReturnTransaction extends HttpTransaction{
	
	public ReturnTransaction(String URL, String AccessToken,String UCID,String Timestamp,String Amount,String OrderID,String CardNumber,String ExpDate) {
		super(URL, AccessToken,UCID,Timestamp);

		this.Parameters.add(new BasicNameValuePair("ResponseType", "JSON"));
		this.Parameters.add(new BasicNameValuePair("Amount", Amount));
		this.Parameters.add(new BasicNameValuePair("OrderID", OrderID));
		this.Parameters.add(new BasicNameValuePair("CardNumber", CardNumber));
		this.Parameters.add(new BasicNameValuePair("ExpDate", ExpDate));
	}

}
