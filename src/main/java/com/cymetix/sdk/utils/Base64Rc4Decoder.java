package com.cymetix.sdk.utils;

import android.util.Base64;

public final class Base64Rc4Decoder {
	
	/**
	 * key carries the Base64 text and value carries the cipher key. If Base64 decoding fails, the
	 * input comes back unchanged. Any later failure, such as an empty value, returns the decoded
	 * text undeciphered.
	 */
	public static String decrypt(final String key, final String value){
		String string;
		try{
			string = new String(Base64.decode(key.getBytes(), Base64.NO_WRAP));
		}catch(Exception e){
			return key;
		}
		try {
			final int[] s = new int[256];
			final byte[] key1 = new byte[256];
			for (int m1 = 0; m1 < 256; ++m1) {
				s[m1] = m1;
			}
			for (int m = 0; m < 256; ++m) {
				// The cipher key is repeated to fill 256 bytes; for "ab" that is a, b, a, b and so
				// on.
				key1[m] = (byte)value.charAt(m % value.length());
			}
			int m2 = 0;
			for (int n = 0; n < 255; ++n) {
				m2 = (m2 + s[n] + key1[n]) % 256;
				final int n2 = s[n];
				s[n] = s[m2];
				s[m2] = n2;
			}
			final char[] charArray = string.toCharArray();
			final char[] array = new char[charArray.length];
			int n3 = 0;
			int n4 = 0;
			// 下标按 short 递增
			for (int n5 = 0; n5 < charArray.length; n5 = (short) (n5 + 1)) {
				n3 = (n3 + 1) % 256;
				n4 = (n4 + s[n3]) % 256;
				final int n6 = s[n3];
				s[n3] = s[n4];
				s[n4] = n6;
				array[n5] = (char)((char)s[(s[n3] + s[n4]) % 256] ^ charArray[n5]);
			}

			return new String(array);
		}
		catch (Exception ex) {
			return string;
		}
	}
	
}
