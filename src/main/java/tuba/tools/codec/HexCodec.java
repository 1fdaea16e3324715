package tuba.tools.codec;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.TypedValue;

/**
 * Conversions between bytes and hex text, and small helpers for the screens.
 */
public class HexCodec {

	private static final char[] DIGITS = "0123456789ABCDEF".toCharArray();

	/**
	 * Reads hex digits as bytes; an odd count reads as if a 0 led it ("1A0" gives 0x01 0xA0).
	 */
	public static byte[] toBytes(String hex) {
		String digits = hex.replaceAll("\\s", "");
		if (digits.length() % 2 != 0)
			digits = "0" + digits;
		byte[] bytes = new byte[digits.length() / 2];
		for (int i = 0; i < bytes.length; i++)
			bytes[i] = (byte) Integer.parseInt(digits.substring(2 * i, 2 * i + 2), 16);
		return bytes;
	}

	public static String toHex(byte[] bytes) {
		char[] chars = new char[bytes.length * 2];
		for (int i = 0; i < bytes.length; i++) {
			chars[2 * i] = DIGITS[(bytes[i] >> 4) & 0xF];
			chars[2 * i + 1] = DIGITS[bytes[i] & 0xF];
		}
		return new String(chars);
	}

	public static float dpToPx(float dp, Context context) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
				context.getResources().getDisplayMetrics());
	}

	/**
	 * Opens the app of that package when it is installed, else its store page.
	 */
	public static void openPackage(Context context, String pack) {
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(pack);
		if (intent == null)
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pack));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			context.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("https://play.google.com/store/apps/details?id=" + pack))
					.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		}
	}
}
