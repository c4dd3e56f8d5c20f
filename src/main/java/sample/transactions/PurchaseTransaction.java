/*
 * Builds a sale-endpoint request whose fields are all fixed in the constructor: credentials,
 * Subtotal 0.15 and Tip 0.1, card data with CVV, billing and shipping addresses, and
 * TransactionType 1. Its keys appear in the same order as in PreAuthTransaction and
 * ForceTransaction, and only some of the values differ.
 */
package sample.transactions;

import org.apache.http.message.BasicNameValuePair;

public class PurchaseTransaction extends HttpTransaction{

	public PurchaseTransaction(String URL) {
		super(URL);
		
		// Pairs go into the inherited Parameters collection after super(URL). Fields with no
		// value, such as Tax and IsSwipe, are added as empty strings.
		Parameters.add(new BasicNameValuePair("ResponseType","JSON"));
		Parameters.add(new BasicNameValuePair("UCID","testid"));
		Parameters.add(new BasicNameValuePair("UCPassword","YOUR_UC_PASSWORD"));
		// This 0.15 subtotal equals the Subtotal that ReturnTransaction sends.
		Parameters.add(new BasicNameValuePair("Subtotal","0.15"));
		Parameters.add(new BasicNameValuePair("Tip","0.1"));
		Parameters.add(new BasicNameValuePair("Tax",""));
		Parameters.add(new BasicNameValuePair("ShippingAmount",""));
		// Empty, as in PreAuthTransaction; only ForceTransaction fills it.
		Parameters.add(new BasicNameValuePair("ApprovalCode",""));
		Parameters.add(new BasicNameValuePair("TransactionType","1"));
		Parameters.add(new BasicNameValuePair("CardNumber","5499990123456781"));
		Parameters.add(new BasicNameValuePair("ExpDate","1512"));
		Parameters.add(new BasicNameValuePair("IsSwipe",""));
		Parameters.add(new BasicNameValuePair("MSRData",""));
		Parameters.add(new BasicNameValuePair("CVV","123"));
		Parameters.add(new BasicNameValuePair("BillingAddress1", "100 Example Ave"));
		Parameters.add(new BasicNameValuePair("BillingAddress2", ""));
		Parameters.add(new BasicNameValuePair("BillingCity", "Sampletown"));
		Parameters.add(new BasicNameValuePair("BillingState", "NJ"));
		Parameters.add(new BasicNameValuePair("BillingProvince", ""));
		Parameters.add(new BasicNameValuePair("BillingCountry", "US"));
		Parameters.add(new BasicNameValuePair("BillingZipCode", "01234"));
		Parameters.add(new BasicNameValuePair("ShipToThisPerson","Alex Sample"));
		Parameters.add(new BasicNameValuePair("ShippingAddress1", "200 Sample Road"));
		Parameters.add(new BasicNameValuePair("ShippingAddress2", "Unit 1"));
		Parameters.add(new BasicNameValuePair("ShippingCity", "Exampleville"));
		Parameters.add(new BasicNameValuePair("ShippingState", "NJ"));
		Parameters.add(new BasicNameValuePair("ShippingProvince", ""));
		Parameters.add(new BasicNameValuePair("ShippingCountry", "US"));
		Parameters.add(new BasicNameValuePair("ShippingZipCode", "01235"));
	}
}
