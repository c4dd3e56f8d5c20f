package ralnotra.sample.aim.transactions;

import org.apache.http.message.BasicNameValuePair;

public class ReturnTransaction extends HttpTransaction{
	
	public ReturnTransaction(String URL, String AccessToken,String UCID,String Timestamp,String Amount,String OrderID) {
		super(URL, AccessToken,UCID,Timestamp);

		this.Parameters.add(new BasicNameValuePair("ResponseType", "JSON"));
		this.Parameters.add(new BasicNameValuePair("Amount", Amount));
		this.Parameters.add(new BasicNameValuePair("OrderID", OrderID));

		// fixed card number and expiry date sent with every return
		this.Parameters.add(new BasicNameValuePair("CardNumber", "5499990123456781"));
		this.Parameters.add(new BasicNameValuePair("ExpDate", "1512"));
	}

}
