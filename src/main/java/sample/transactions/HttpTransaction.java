/*
 * Exposes the aim HTTP transaction in this package, passing the URL unchanged.
 */
package sample.transactions;

public class HttpTransaction extends ralnotra.sample.aim.transactions.HttpTransaction {

	public HttpTransaction(String URL) {
		super(URL);
	}
}
