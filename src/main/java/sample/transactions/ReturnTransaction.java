/*
 * Builds a return request with fixed credentials, OrderID 530, card number, expiry and a Subtotal
 * of 0.15, the same as PurchaseTransaction. Tip, Tax and ShippingAmount are sent empty, and unlike
 * the sale classes it carries no CVV or address fields.
 */
package sample.transactions;

import org.apache.http.message.BasicNameValuePair;

public class ReturnTransaction extends HttpTransaction{

	public ReturnTransaction(String URL) {
		super(URL);
		Parameters.add(new BasicNameValuePair("ResponseType","JSON"));
		Parameters.add(new BasicNameValuePair("UCID","testid"));
		Parameters.add(new BasicNameValuePair("UCPassword","YOUR_UC_PASSWORD"));
		Parameters.add(new BasicNameValuePair("OrderID","530"));
		Parameters.add(new BasicNameValuePair("CardNumber","5499990123456781"));
		Parameters.add(new BasicNameValuePair("ExpDate","1512"));
		Parameters.add(new BasicNameValuePair("Subtotal","0.15"));
		Parameters.add(new BasicNameValuePair("Tip",""));
		Parameters.add(new BasicNameValuePair("Tax",""));
		Parameters.add(new BasicNameValuePair("ShippingAmount",""));
	}

}
