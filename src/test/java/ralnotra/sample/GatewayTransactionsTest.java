/*
 * Drives every transaction class of both packages through Post against one gateway process, and
 * checks the JSON text each call returns. That process is launched before the tests and killed
 * after them. The base URL is built once from the port the process reports, and each test appends
 * the path for its transaction kind. The aim tests sign each request with a fresh timestamp and
 * the amount they send. The sample tests rely on the classes' own fixed values.
 */
package ralnotra.sample;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import ralnotra.sample.aim.Program;
import ralnotra.sample.aim.transactions.*;
import ralnotra.sample.utility.CryptoUtility;

// Both clients' six transactions against the gateway stand-in of stubs/, started here on a free port.
public class GatewayTransactionsTest {

	private static Process Stub;
	private static String Url;
	private static final String UCID = Program.UCID;
	private static final String CardNumber = "5499990123456781";

	@BeforeClass
	public static void startStub() throws Exception {
		// Runs the stub in source-file mode with the current JDK's launcher. Its relative path,
		// like the stub's default accounts file, needs the project root as working directory. Port
		// 0 lets the system pick a free port.
		Stub = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/GatewayStub.java", "0").redirectErrorStream(true).start();
		// Blocks until the stub prints its first line. Stderr is merged into this stream, so a
		// startup error would be read here instead of the port.
		String line = new BufferedReader(new InputStreamReader(Stub.getInputStream())).readLine();
		Url = "http://127.0.0.1:" + line.replace("listening on ", "");
	}

	@AfterClass
	public static void stopStub() {
		// The stub's server keeps running after its main returns, so the process must be ended
		// here.
		Stub.destroy();
	}

	private static String timestamp() {
		return Program.getTimestamp("MMddyyyy HHmmss");
	}

	/**
	 * The stub recomputes the MD5 of UCID|password|Timestamp|Amount from the form. So the same
	 * timestamp and amount must go into the transaction, and Program.UCPassword must match the
	 * password for UCID in the accounts file.
	 */
	private static String token(String Timestamp, String Amount) {
		return CryptoUtility.GetAccessToken(UCID, Program.UCPassword, Timestamp, Amount);
	}

	private static void assertApproved(String response, String expected) {
		// ResultCode 0 is the stub's approval. The whole response is the failure message, so a
		// decline shows its reason.
		assertTrue(response, response.contains("\"ResultCode\":\"0\"") && response.contains(expected));
	}

	@Test
	public void aimPurchase() {
		String ts = timestamp();
		assertApproved(new PurchaseTransaction(Url + "/Sale/PostSale", token(ts, "0.31"), UCID, ts, "0.31", CardNumber, "1512").Post(), "\"Amount\":\"0.31\"");
	}

	@Test
	public void aimPreAuth() {
		String ts = timestamp();
		// 6781 is the last four digits of CardNumber, which passes the stub's Luhn check.
		assertApproved(new PreAuthTransaction(Url + "/Sale/PostSale", token(ts, "0.32"), UCID, ts, "0.32", CardNumber, "1512").Post(), "\"Last4\":\"6781\"");
	}

	@Test
	public void aimForce() {
		String ts = timestamp();
		// The stub echoes the sent ApprovalCode only for TransactionType 3 and otherwise derives
		// one from its order counter, so this checks that a force goes out as type 3.
		assertApproved(new ForceTransaction(Url + "/Sale/PostSale", token(ts, "0.36"), UCID, ts, "0.36", CardNumber, "1512", "999999").Post(), "\"ApprovalCode\":\"999999\"");
	}

	@Test
	public void aimPreAuthCompletion() {
		String ts = timestamp();
		// Signed without an amount, because the stub adds Amount to the signed text only when the
		// form carries one.
		String token = CryptoUtility.GetAccessToken(UCID, Program.UCPassword, ts);
		// For non-sale paths the stub returns the sent OrderID instead of numbering a new order.
		assertApproved(new PreAuthCompletionTransaction(Url + "/PreAuth/PostCompletion", token, UCID, ts, "123").Post(), "\"OrderID\":\"123\"");
	}

	@Test
	public void aimVoid() {
		String ts = timestamp();
		String token = CryptoUtility.GetAccessToken(UCID, Program.UCPassword, ts);
		assertApproved(new VoidTransaction(Url + "/Void/PostVoid", token, UCID, ts, "124").Post(), "\"OrderID\":\"124\"");
	}

	@Test
	public void aimReturnRefundsCallersCard() {
		String ts = timestamp();
		// Last4 1111 comes from the card sent with the return, not from the card used for the
		// sales.
		assertApproved(new ReturnTransaction(Url + "/Return/PostReturn", token(ts, "0.31"), UCID, ts, "0.31", "125", "4111111111111111", "2612").Post(), "\"Last4\":\"1111\"");
	}

	@Test
	public void samplePurchaseSumsSubtotalAndTip() {
		// With no Amount field the stub sums Subtotal, Tip, Tax and ShippingAmount, so 0.25 is
		// that sum of the class's fixed values.
		assertApproved(new sample.transactions.PurchaseTransaction(Url + "/Sale/PostSale").Post(), "\"Amount\":\"0.25\"");
	}

	@Test
	public void samplePreAuth() {
		assertApproved(new sample.transactions.PreAuthTransaction(Url + "/Sale/PostSale").Post(), "\"Amount\":\"0.22\"");
	}

	@Test
	public void sampleForce() {
		assertApproved(new sample.transactions.ForceTransaction(Url + "/Sale/PostSale").Post(), "\"ApprovalCode\":\"999999\"");
	}

	@Test
	public void samplePreAuthCompletion() {
		// 549 here and 532 below are the OrderIDs the sample classes send, echoed back by the
		// stub.
		assertApproved(new sample.transactions.PreAuthCompletionTransaction(Url + "/PreAuth/PostCompletion").Post(), "\"OrderID\":\"549\"");
	}

	@Test
	public void sampleVoid() {
		assertApproved(new sample.transactions.VoidTransaction(Url + "/Void/PostVoid").Post(), "\"OrderID\":\"532\"");
	}

	@Test
	public void sampleReturn() {
		assertApproved(new sample.transactions.ReturnTransaction(Url + "/Return/PostReturn").Post(), "\"Amount\":\"0.15\"");
	}

	@Test
	public void wrongTokenOrPasswordIsDeclined() {
		String ts = timestamp();
		// A token built from the wrong password fails the stub's MD5 comparison.
		String token = CryptoUtility.GetAccessToken(UCID, "wrong", ts);
		assertTrue(new VoidTransaction(Url + "/Void/PostVoid", token, UCID, ts, "124").Post().contains("Declined: wrong AccessToken"));

		// Sends no AccessToken, so the stub compares UCPassword directly. testid must be listed in
		// the accounts file, or the reply would be unknown UCID instead.
		HttpTransaction wrongPassword = new sample.transactions.HttpTransaction(Url + "/Void/PostVoid");
		wrongPassword.AddParameter("UCID", "testid");
		wrongPassword.AddParameter("UCPassword", "wrong");
		wrongPassword.AddParameter("OrderID", "532");
		assertTrue(wrongPassword.Post().contains("Declined: wrong UCPassword"));
	}

	@Test
	public void nonOkAnswerGivesEmptyString() {
		// The stub answers 404 for an unknown path, and Post returns an empty string for that
		// answer.
		assertEquals("", new sample.transactions.VoidTransaction(Url + "/Void/Missing").Post());
	}
}
