package com.cymetix.sdk.utils;

import android.util.Base64;

public final class Base64Rc4Decoder {
	
	/**
	 * If Base64 decoding fails, the input comes back unchanged. Any later failure, such as an empty
	 * cipherKey, returns the decoded text undeciphered.
	 */
	public static String decrypt(final String encoded, final String cipherKey){
		String decoded;
		try{
			decoded = new String(Base64.decode(encoded.getBytes(), Base64.NO_WRAP));
		}catch(Exception e){
			return encoded;
		}
		try {
			final int[] s = new int[256];
			final byte[] keyBytes = new byte[256];
			for (int i = 0; i < 256; ++i) {
				s[i] = i;
			}
			for (int i = 0; i < 256; ++i) {
				// The cipher key is repeated to fill 256 bytes; for "ab" that is a, b, a, b and so
				// on.
				keyBytes[i] = (byte)cipherKey.charAt(i % cipherKey.length());
			}
			int j = 0;
			for (int i = 0; i < 255; ++i) {
				j = (j + s[i] + keyBytes[i]) % 256;
				final int swap = s[i];
				s[i] = s[j];
				s[j] = swap;
			}
			final char[] input = decoded.toCharArray();
			final char[] output = new char[input.length];
			int i = 0;
			j = 0;
			// 下标按 short 递增
			for (int index = 0; index < input.length; index = (short) (index + 1)) {
				i = (i + 1) % 256;
				j = (j + s[i]) % 256;
				final int swap = s[i];
				s[i] = s[j];
				s[j] = swap;
				output[index] = (char)(s[(s[i] + s[j]) % 256] ^ input[index]);
			}

			return new String(output);
		}
		catch (Exception ex) {
			return decoded;
		}
	}
	
}
