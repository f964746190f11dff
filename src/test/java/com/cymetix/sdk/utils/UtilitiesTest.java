/*
 * Tests three helpers under Robolectric: copying an asset into the files directory, decoding
 * Base64 text with a key, and static calls made by reflection through a class loader. Each test
 * checks the normal result and then the behaviour on missing or bad input.
 */
package com.cymetix.sdk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.Base64;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilitiesTest {

	@Test
	public void assetIsCopiedOnceAndNeverOverwritten() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		File copy = new File(context.getFilesDir(), "copy.txt");
		AssetCopier.copyAssetToFile(context, "sample.txt", "copy.txt");
		assertEquals("asset for AssetCopier\n", new String(Files.readAllBytes(copy.toPath())));
		// The copy is overwritten by hand so that the second copyAssetToFile call can show that an
		// existing file is left alone.
		Files.write(copy.toPath(), "kept".getBytes());
		AssetCopier.copyAssetToFile(context, "sample.txt", "copy.txt");
		assertEquals("kept", new String(Files.readAllBytes(copy.toPath())));
		// A missing asset creates no file, and the call throws nothing out to the test.
		AssetCopier.copyAssetToFile(context, "absent.txt", "absent.txt");
		assertFalse(new File(context.getFilesDir(), "absent.txt").exists());
	}

	@Test
	public void decryptFallsBackOnBadInput() {
		String encoded = Base64.encodeToString("plain text".getBytes(), Base64.NO_WRAP);
		// Text that is not Base64 comes back as given instead of throwing. With the key "key", the
		// ten bytes of "plain text" still give ten characters, but changed ones.
		assertEquals("not base64!", Base64Rc4Decoder.decrypt("not base64!", "key"));
		assertEquals("plain text", Base64Rc4Decoder.decrypt(encoded, ""));
		String deciphered = Base64Rc4Decoder.decrypt(encoded, "key");
		assertEquals(10, deciphered.length());
		assertNotEquals("plain text", deciphered);
	}

	@Test
	public void invokeStaticCallsTheMethodAndRethrowsWhatItThrows() {
		ClassLoader loader = getClass().getClassLoader();
		assertEquals(42, ReflectiveInvoker.invokeStatic(loader, "java.lang.Integer", "parseInt", new Class[] { String.class }, new Object[] { "42" }));
		// A failure inside the called method reaches the caller as InvocationTargetException with
		// the original exception as its cause. An unknown class name reaches it as
		// ClassNotFoundException.
		Throwable failure = assertThrows(InvocationTargetException.class, () -> ReflectiveInvoker.invokeStatic(loader, "java.lang.Integer", "parseInt", new Class[] { String.class }, new Object[] { "x" }));
		assertTrue(failure.getCause() instanceof NumberFormatException);
		assertThrows(ClassNotFoundException.class, () -> ReflectiveInvoker.invokeStatic(loader, "com.cymetix.Absent", "run", new Class[0], new Object[0]));
	}
}
