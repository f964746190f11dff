package com.cymetix.sdk.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public final class AssetCopier {
	public static void copyAssetToFile(final Context context, final String assetFileName, final String targetFileName) {
		File file;
		try {
			file = new File(context.getFilesDir(), targetFileName);
		} catch (final Exception e1) {
			e1.printStackTrace();
			return;
		}
		try {
			// An existing target is never overwritten, so a changed asset reaches the file only
			// after the old file is deleted.
			if (!file.exists()) {
				// Mode 0 is the private mode. read returns -1 at the end of the stream, which ends
				// the loop. Both streams are closed on every path.
				try (final InputStream open = context.getAssets().open(assetFileName);
						final FileOutputStream openFileOutput = context.openFileOutput(targetFileName, 0)) {
					final byte[] array = new byte[1024];
					while (true) {
						final int read = open.read(array);
						if (read <= 0) {
							break;
						}
						openFileOutput.write(array, 0, read);
					}
					openFileOutput.flush();
				}
			}
		}
		catch (Exception e2){
			// A partial copy is removed, so that the next call copies the asset again.
			e2.printStackTrace();
			file.delete();
		}
	}
}
