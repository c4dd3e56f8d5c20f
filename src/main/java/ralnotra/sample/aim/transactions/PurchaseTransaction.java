/*
 * Builds a request with the base fields followed by TransactionType, amount, card number and
 * expiry date, in that order in the posted form body. The caller sends it with the inherited Post.
 */
package ralnotra.sample.aim.transactions;

import org.apache.http.message.BasicNameValuePair;

public class PurchaseTransaction extends HttpTransaction{

	public PurchaseTransaction(String URL, String AccessToken, String UCID,
			String Timestamp, String Amount, String CardNumber, String ExpDate) {
		super(URL, AccessToken, UCID, Timestamp);

		//1-purchase
		this.Parameters.add(new BasicNameValuePair("TransactionType", "1"));
		this.Parameters.add(new BasicNameValuePair("Amount", Amount));
		this.Parameters.add(new BasicNameValuePair("CardNumber", CardNumber));
		this.Parameters.add(new BasicNameValuePair("ExpDate", ExpDate));
	}
}
