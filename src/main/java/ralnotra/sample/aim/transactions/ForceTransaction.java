/*
 * Builds a form-encoded request that adds an amount, card number, expiry date and a
 * caller-supplied approval code after the shared base fields. Nothing is sent until the inherited
 * Post is called.
 */
package ralnotra.sample.aim.transactions;

import org.apache.http.message.BasicNameValuePair;

public class ForceTransaction extends HttpTransaction{

	public ForceTransaction(String URL, String AccessToken,String UCID,String Timestamp,String Amount,String CardNumber,String ExpDate, String ApprovalCode) {
		super(URL, AccessToken,UCID,Timestamp);
		
		this.Parameters.add(new BasicNameValuePair("TransactionType", "3"));
		this.Parameters.add(new BasicNameValuePair("Amount", Amount));
		this.Parameters.add(new BasicNameValuePair("ApprovalCode", ApprovalCode));
		this.Parameters.add(new BasicNameValuePair("CardNumber", CardNumber));
		this.Parameters.add(new BasicNameValuePair("ExpDate", ExpDate));
	}
}
