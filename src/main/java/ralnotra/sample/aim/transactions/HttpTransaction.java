/*
 * Collects name/value pairs in an ordered list and sends them as one URL-encoded POST body to a
 * single URL, returning the response text. The four-argument constructor adds the fields every
 * subclass shares, subclass constructors append their own, and AddParameter can add more. Only
 * pairs present when Post runs are sent. Each Post call builds a new client and closes it
 * afterward.
 */
package ralnotra.sample.aim.transactions;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.message.BasicNameValuePair;

public class HttpTransaction {

	private String URL;

	/**
	 * Kept in insertion order, which is the order of the fields in the posted body.
	 */
	protected List<NameValuePair> Parameters;
	
	public HttpTransaction(String URL) {
		this.URL=URL;
		Parameters = new ArrayList<NameValuePair>();
	}
	
	public HttpTransaction(String URL, String AccessToken,String UCID,String Timestamp) {
		this(URL);
		
		Parameters.add(new BasicNameValuePair("ResponseType", "JSON"));

		Parameters.add(new BasicNameValuePair("AccessToken", AccessToken));
		Parameters.add(new BasicNameValuePair("UCID", UCID));
		Parameters.add(new BasicNameValuePair("Timestamp", Timestamp));
	}
	
	public void AddParameter(String name,String value){
		Parameters.add(new BasicNameValuePair(name, value));
	}
	
	public String Post() {
		StringBuffer result=new StringBuffer();
		try (CloseableHttpClient client = HttpClientBuilder.create().build()) {
			HttpPost post = new HttpPost(URL);

			// add header
			post.setHeader("ContentType", "application/x-www-form-urlencoded");

			post.setEntity(new UrlEncodedFormEntity(Parameters));

			HttpResponse response = client.execute(post);
			// Only a 200 reply is read, and its lines are joined with the line breaks dropped.
			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK){
				BufferedReader rd = new BufferedReader(
						new InputStreamReader(response.getEntity().getContent()));
	
				String line = "";
				while ((line = rd.readLine()) != null) {
					result.append(line);
				}
			}
			else{
				// Thrown only to reach the catch below, which prints it. On a non-200 reply Post
				// therefore returns an empty string instead of failing.
				throw new Exception(response.getStatusLine().getReasonPhrase());
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
    	 	return result.toString();
	}
	public String getURL() {
		return URL;
	}

	public void setURL(String uRL) {
		URL = uRL;
	}
}
