/*
 * Checks that access tokens are MD5 hex digests of the pipe-joined fields and that DES encryption
 * round-trips under its key.
 */
package ralnotra.sample.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class CryptoUtilityTest {

	@Test
	public void accessTokenIsMD5HexOfJoinedFields() {
		assertEquals("2cb5405484408c489969414299ade27c", CryptoUtility.GetAccessToken("testid", "1234", "20140818110000"));
		// The four-argument form appends the amount as a fourth pipe-separated field.
		assertEquals(CryptoUtility.GetMD5Hash("testid|1234|20140818110000|0.31"), CryptoUtility.GetAccessToken("testid", "1234", "20140818110000", "0.31"));
	}

	@Test
	public void desRoundTripAndWrongKey() {
		String plain = "testid|1234|20140818110000";
		// The key is padded with spaces to eight characters, the DES key length.
		String enc = CryptoUtility.Encrypt("1234    ", plain);
		assertEquals("YLukjQBh3bU2y3L+gIOmOQEoHXmsG3X+1K2jey4O1VQ=", enc);
		assertEquals(plain, CryptoUtility.Decrypt("1234    ", enc));
		assertNotEquals(plain, CryptoUtility.Decrypt("abcdefgh", enc));
	}
}
