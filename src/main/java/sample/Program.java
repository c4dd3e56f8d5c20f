/*
 * Posts the same six transaction kinds in a fixed order, each built from nothing but its endpoint
 * URL, and prints each response. All request fields, including the credentials, are set inside the
 * transaction constructors.
 */
package sample;

import sample.transactions.ForceTransaction;
import sample.transactions.HttpTransaction;
import sample.transactions.PreAuthCompletionTransaction;
import sample.transactions.PreAuthTransaction;
import sample.transactions.PurchaseTransaction;
import sample.transactions.ReturnTransaction;
import sample.transactions.VoidTransaction;

public class Program {

	/**
	 * Root URL from the gateway.url system property, with a fallback address; each transaction
	 * appends its endpoint path.
	 */
	public static final String BASE_URL = System.getProperty("gateway.url", "http://192.168.12.34:10005");
	
	public static void main(String[] args) {
		
		String response = null;
		
		HttpTransaction Purchase = new PurchaseTransaction(BASE_URL + "/Sale/PostSale");
		response = Purchase.Post();
		System.out.println("Purchase Reponse"); System.out.println(response);
		
		// Purchase, pre-authorization and force all post to the same sale endpoint; only the
		// TransactionType and related fields set in their constructors tell them apart.
		HttpTransaction PreAuth = new PreAuthTransaction(BASE_URL + "/Sale/PostSale");
		response = PreAuth.Post();
		System.out.println("PreAuth Reponse"); System.out.println(response);
		
		HttpTransaction Force = new ForceTransaction(BASE_URL + "/Sale/PostSale");
		response = Force.Post();
		System.out.println("Force Reponse"); System.out.println(response);
		
		HttpTransaction PreAuthCompletion = new PreAuthCompletionTransaction(BASE_URL + "/PreAuth/PostCompletion");
		response = PreAuthCompletion.Post();
		System.out.println("PreAuthCompletion Reponse"); System.out.println(response);
		
		HttpTransaction Void = new VoidTransaction(BASE_URL + "/Void/PostVoid");
		response = Void.Post();
		System.out.println("Void Reponse"); System.out.println(response);
		
		HttpTransaction Return = new ReturnTransaction(BASE_URL + "/Return/PostReturn");
		response = Return.Post();
		System.out.println("Return Reponse"); System.out.println(response);
	}
}
