/*
 * Builds a request with the base fields plus amount, card number and expiry date. It differs from
 * the purchase request only in its TransactionType value and is sent through the inherited Post.
 */
package ralnotra.sample.aim.transactions;

import org.apache.http.message.BasicNameValuePair;

public class PreAuthTransaction extends HttpTransaction{

	public PreAuthTransaction(String URL, String AccessToken,String UCID,String Timestamp,String Amount,String CardNumber,String ExpDate) {
		super(URL, AccessToken,UCID,Timestamp);
		
		//2-pre-auth
		this.Parameters.add(new BasicNameValuePair("TransactionType", "2"));
		this.Parameters.add(new BasicNameValuePair("Amount", Amount));
		this.Parameters.add(new BasicNameValuePair("CardNumber", CardNumber));
		this.Parameters.add(new BasicNameValuePair("ExpDate", ExpDate));
	}
}
