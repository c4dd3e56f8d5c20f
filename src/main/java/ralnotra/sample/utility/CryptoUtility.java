/*
 * Static helpers that build MD5 access tokens from pipe-joined values and do DES-CBC encryption
 * with one fixed IV and Base64 text output. Encrypt and Decrypt get their key from getKey and use
 * the same IV, so Decrypt reverses Encrypt given the same key. Failures are printed and turned
 * into null or empty strings instead of being thrown.
 */
package ralnotra.sample.utility;

import java.security.Key;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class CryptoUtility {

	public static String GetAccessToken(String UCID, String UCPassword,String Timestamp,String Amount){
		// Joins the values with '|' before hashing; for example, UCID a, password b, timestamp c
		// and amount 1 hash the string a|b|c|1.
		return GetMD5Hash(String.format("%s|%s|%s|%s",UCID, UCPassword, Timestamp,Amount));
	}	

	public static String GetAccessToken(String UCID, String UCPassword,String Timestamp){
		return GetMD5Hash(String.format("%s|%s|%s",UCID, UCPassword, Timestamp));
	}	

	/*
	 * It hashes given information using the MD5 algorithm and returns lowercase hex
	 */
	public static String GetMD5Hash(String plain) {
		String md5Hash="";
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			md.update(plain.getBytes());

			byte byteData[] = md.digest(); 
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < byteData.length; i++) {
				// Adding 0x100 forces three hex digits so that substring(1) keeps a leading zero:
				// byte 0x0a becomes 266, then "10a", then "0a". The 16-byte digest gives 32
				// characters.
				sb.append(Integer.toString((byteData[i] & 0xff) + 0x100, 16).substring(1));
			}
			md5Hash=sb.toString();

		} catch (Exception e) {
			e.printStackTrace();
			md5Hash=null;
		} 
		return md5Hash;
	}

	private static byte[] IV={'U','P','A','Y','e','C','o','m'};

	private static Key getKey(String keyValue) {
		try {
			// DESKeySpec uses the first 8 key bytes and rejects shorter keys. That failure makes
			// getKey return null, cipher init then throws, and Encrypt or Decrypt returns an empty
			// string.
			DESKeySpec desKeySpec = new DESKeySpec(keyValue.getBytes());
			SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
			return keyFactory.generateSecret(desKeySpec);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static String Encrypt(String EncryptionKey, String Input) {

		try {
			Cipher ecipher=Cipher.getInstance("DES/CBC/PKCS5Padding"); 
			ecipher.init(Cipher.ENCRYPT_MODE, getKey(EncryptionKey),new IvParameterSpec(IV));
			byte[] utf8 = Input.getBytes("UTF8");
			byte[] enc = ecipher.doFinal(utf8);
			return Base64.getEncoder().encodeToString(enc);

		} catch (Exception e) {
			e.printStackTrace();
			return "";


		}
	}


	public static String Decrypt(String EncryptionKey, String Input) {

		try {
			Cipher dcipher=Cipher.getInstance("DES/CBC/PKCS5Padding"); 
			dcipher.init(Cipher.DECRYPT_MODE, getKey(EncryptionKey),new IvParameterSpec(IV));
			// The MIME decoder accepts line breaks in the input; Encrypt's basic encoder never
			// emits any.
			byte[] dec = Base64.getMimeDecoder().decode(Input);
			byte[] utf8 = dcipher.doFinal(dec);
			return new String(utf8, "UTF8");

		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}

	}


	public static void main(String[] args){

		String UCID="testid";
		String UCPassword="1234";
		String Timestamp="20140818110000";

		String plain=String.format("%s|%s|%s",UCID, UCPassword, Timestamp);
		String hash=GetMD5Hash(plain);
		System.out.println("hash=["+hash+"]");

		// Pads or cuts the password to exactly 8 characters for the DES key, so "1234" becomes
		// "1234" followed by four spaces.
		String keyValue=String.format("%-8s", UCPassword).substring(0, 8);
		System.out.println("keyValue=["+keyValue+"]");

		String encStr=Encrypt(keyValue,plain);
		System.out.println("encStr=["+encStr+"]");

		String decStr=Decrypt(keyValue, encStr);
		System.out.println("decStr=["+decStr+"]");
		
	}
}
