// Stand-in for the card payment gateway, which can't be had here: not the real server.
// It answers the sample clients' form-encoded POSTs with JSON computed from each request.
// Start from the project root: java stubs/GatewayStub.java PORT  (0 picks a free port; the chosen one is printed)
// Accounts (UCID=UCPassword) come from stubs/accounts.properties, or the file named by -Daccounts=PATH.

import java.io.FileReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicInteger;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class GatewayStub {

	private static final Properties Accounts = new Properties();
	private static final AtomicInteger NextOrderID = new AtomicInteger(1000);

	public static void main(String[] args) throws Exception {
		try (FileReader reader = new FileReader(System.getProperty("accounts", "stubs/accounts.properties"))) {
			Accounts.load(reader);
		}
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
		server.createContext("/", GatewayStub::handle);
		server.start();
		System.out.println("listening on " + server.getAddress().getPort());
	}

	private static void handle(HttpExchange exchange) throws java.io.IOException {
		Map<String, String> form = new HashMap<String, String>();
		for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
			String[] nameValue = pair.split("=", 2);
			if (nameValue.length == 2)
				form.put(URLDecoder.decode(nameValue[0], "UTF-8"), URLDecoder.decode(nameValue[1], "UTF-8"));
		}
		String answer;
		switch (exchange.getRequestURI().getPath()) {
		case "/Sale/PostSale": answer = answer(form, true, true); break;
		case "/PreAuth/PostCompletion":
		case "/Void/PostVoid": answer = answer(form, false, false); break;
		case "/Return/PostReturn": answer = answer(form, false, true); break;
		default: answer = null;
		}
		byte[] body = answer == null ? "Not Found".getBytes() : answer.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private static String answer(Map<String, String> form, boolean sale, boolean needsAmount) {
		String password = Accounts.getProperty(form.getOrDefault("UCID", ""));
		if (password == null)
			return declined("unknown UCID");
		if (form.containsKey("AccessToken")) {
			String signed = form.get("UCID") + "|" + password + "|" + form.get("Timestamp") + (form.containsKey("Amount") ? "|" + form.get("Amount") : "");
			if (!md5Hex(signed).equals(form.get("AccessToken")))
				return declined("wrong AccessToken");
		} else if (!password.equals(form.get("UCPassword")))
			return declined("wrong UCPassword");

		String type = form.getOrDefault("TransactionType", "");
		if (sale && !type.matches("[123]"))
			return declined("bad TransactionType");
		if (type.equals("3") && form.getOrDefault("ApprovalCode", "").isEmpty())
			return declined("missing ApprovalCode");
		if (!sale && form.getOrDefault("OrderID", "").isEmpty())
			return declined("missing OrderID");

		BigDecimal amount = BigDecimal.ZERO;
		try {
			if (form.containsKey("Amount"))
				amount = new BigDecimal(form.get("Amount"));
			else
				for (String part : new String[] { "Subtotal", "Tip", "Tax", "ShippingAmount" })
					if (!form.getOrDefault(part, "").isEmpty())
						amount = amount.add(new BigDecimal(form.get(part)));
			amount = amount.setScale(2);
		} catch (NumberFormatException | ArithmeticException e) {
			return declined("bad amount");
		}
		if (needsAmount && amount.signum() <= 0)
			return declined("missing amount");

		String card = form.getOrDefault("CardNumber", "");
		if (needsAmount && !luhn(card))
			return declined("bad CardNumber");
		if (needsAmount && !form.getOrDefault("ExpDate", "").matches("\\d{4}"))
			return declined("bad ExpDate");

		int number = NextOrderID.getAndIncrement();
		String orderID = sale ? String.valueOf(number) : form.get("OrderID");
		String approvalCode = type.equals("3") ? form.get("ApprovalCode") : String.format("%06d", (number * 7919) % 1000000);
		return String.format("{\"ResultCode\":\"0\",\"Message\":\"Approved\",\"OrderID\":\"%s\",\"Amount\":\"%s\",\"ApprovalCode\":\"%s\",\"Last4\":\"%s\"}",
				orderID, amount.toPlainString(), approvalCode, card.length() < 4 ? "" : card.substring(card.length() - 4));
	}

	private static String declined(String reason) {
		return "{\"ResultCode\":\"1\",\"Message\":\"Declined: " + reason + "\"}";
	}

	private static boolean luhn(String card) {
		if (!card.matches("\\d{12,19}"))
			return false;
		int sum = 0;
		for (int i = 0; i < card.length(); i++) {
			int digit = card.charAt(card.length() - 1 - i) - '0';
			if (i % 2 == 1)
				digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
			sum += digit;
		}
		return sum % 10 == 0;
	}

	private static String md5Hex(String plain) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(plain.getBytes(StandardCharsets.UTF_8)))
				hex.append(String.format("%02x", b));
			return hex.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
