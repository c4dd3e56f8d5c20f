/*
 * Runs six gateway calls in a fixed order (purchase, pre-authorization, force, pre-authorization
 * completion, void and return) and prints each response. Before each call it takes a fresh
 * timestamp and derives an access token from the shared user ID and password, that timestamp and,
 * for calls that carry money, the amount. The same timestamp and amount then go to the transaction
 * constructor along with the token. Purchase and force also get CVV and billing fields through
 * AddParameter before Post.
 */
package ralnotra.sample.aim;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import ralnotra.sample.aim.transactions.ForceTransaction;
import ralnotra.sample.aim.transactions.HttpTransaction;
import ralnotra.sample.aim.transactions.PreAuthCompletionTransaction;
import ralnotra.sample.aim.transactions.PreAuthTransaction;
import ralnotra.sample.aim.transactions.PurchaseTransaction;
import ralnotra.sample.aim.transactions.ReturnTransaction;
import ralnotra.sample.aim.transactions.VoidTransaction;
import ralnotra.sample.utility.CryptoUtility;

public class Program {

	/**
	 * Gateway root, read once at class load from the gateway.url system property with a fallback.
	 * Every request URL below is this root plus an endpoint path, so -Dgateway.url alone redirects
	 * the whole run.
	 */
	public static final String BASE_URL = System.getProperty("gateway.url", "https://gateway.example");
	public static final String UCID = "UCharge assigned User ID";
	public static final String UCPassword = "UCharge assigned User Password";
	
	/**
	 * Formats the current moment with the given SimpleDateFormat pattern in the JVM's default time
	 * zone and locale. A new formatter is built per call, so no formatter instance is shared
	 * between calls.
	 */
	public static String getTimestamp(String format) {
		
		Calendar cal = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		return sdf.format(cal.getTime());
	}
	
	public static void main(String[] args) {
		
		String response = null;
		
		String Amount = "0.31";
		String CardNumber = "5499990123456781";
		String ExpDate = "1512";
		
		// Purchase
		String Timestamp = getTimestamp("MMddyyyy HHmmss");
		// The token is derived from the same Timestamp and Amount that the constructor below
		// receives. Reassign both before this call, not between it and the constructor, or the
		// token and the sent values diverge.
		String AccessToken = CryptoUtility.GetAccessToken(UCID, UCPassword, Timestamp, Amount);

		HttpTransaction Purchase = new PurchaseTransaction(BASE_URL + "/Sale/PostSale", AccessToken, UCID, Timestamp, Amount, CardNumber, ExpDate);
		Purchase.AddParameter("CVV", "123");
		Purchase.AddParameter("BillingAddress1", "100 Example Ave");
		Purchase.AddParameter("BillingAddress2", "");
		Purchase.AddParameter("BillingCity", "Sampletown");
		Purchase.AddParameter("BillingState", "NJ");
		Purchase.AddParameter("BillingProvince", "");
		Purchase.AddParameter("BillingCountry", "US");
		Purchase.AddParameter("BillingZipCode", "01234");
		
		response = Purchase.Post();
		System.out.println("Purchase Reponse"); System.out.println(response);
		
		// PreAuth
		Amount = "0.32";
		Timestamp = getTimestamp("MMddyyyy HHmmss");
		AccessToken = CryptoUtility.GetAccessToken(UCID, UCPassword, Timestamp, Amount);
		
		HttpTransaction PreAuth = new PreAuthTransaction(BASE_URL + "/Sale/PostSale", AccessToken, UCID, Timestamp, Amount, CardNumber, ExpDate);
		// Unlike purchase and force, no CVV or billing fields are added before posting.
		response = PreAuth.Post();
		System.out.println("PreAuth Reponse"); System.out.println(response);
		
		// Force
		String approvalCode = "999999";
		Amount = "0.36";
		Timestamp = getTimestamp("MMddyyyy HHmmss");
		AccessToken = CryptoUtility.GetAccessToken(UCID, UCPassword, Timestamp, Amount);
		
		HttpTransaction Force = new ForceTransaction(BASE_URL + "/Sale/PostSale", AccessToken, UCID, Timestamp, Amount, CardNumber, ExpDate, approvalCode);
		Force.AddParameter("CVV", "123");
		Force.AddParameter("BillingAddress1", "100 Example Ave");
		Force.AddParameter("BillingAddress2", "");
		Force.AddParameter("BillingCity", "Sampletown");
		Force.AddParameter("BillingState", "NJ");
		Force.AddParameter("BillingProvince", "");
		Force.AddParameter("BillingCountry", "US");
		Force.AddParameter("BillingZipCode", "01234");
		response = Force.Post();
		System.out.println("Force Reponse"); System.out.println(response);
		
		// PreAuthCompletion
		String orderID = "123";
		Timestamp = getTimestamp("MMddyyyy HHmmss");
		// Completion and void carry no amount, so their tokens come from the three-argument
		// GetAccessToken with only ID, password and timestamp.
		AccessToken = CryptoUtility.GetAccessToken(UCID, UCPassword, Timestamp);
		
		HttpTransaction PreAuthCompletion = new PreAuthCompletionTransaction(BASE_URL + "/PreAuth/PostCompletion", AccessToken, UCID, Timestamp, orderID);
		response = PreAuthCompletion.Post();
		System.out.println("PreAuthCompletion Reponse"); System.out.println(response);
		
		// Void
		orderID = "124";
		Timestamp = getTimestamp("MMddyyyy HHmmss");
		AccessToken = CryptoUtility.GetAccessToken(UCID, UCPassword, Timestamp);
		
		HttpTransaction Void = new VoidTransaction(BASE_URL + "/Void/PostVoid", AccessToken, UCID, Timestamp, orderID);
		response = Void.Post();
		System.out.println("Void Reponse"); System.out.println(response);
		
		// Return
		Amount = "0.31";
		orderID = "125";
		Timestamp = getTimestamp("MMddyyyy HHmmss");
		AccessToken = CryptoUtility.GetAccessToken(UCID, UCPassword, Timestamp, Amount);
		
		// The amount is 0.31 again, equal to the purchase amount, and order ID, card number and
		// expiry are sent with it.
		HttpTransaction Return = new ReturnTransaction(BASE_URL + "/Return/PostReturn", AccessToken, UCID, Timestamp, Amount, orderID, CardNumber, ExpDate);
		response = Return.Post();
		System.out.println("Return Reponse"); System.out.println(response);
	}
}
