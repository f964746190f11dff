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
		} catch (final Exception e) {
			e.printStackTrace();
			return;
		}
		try {
			// An existing target is never overwritten, so a changed asset reaches the file only
			// after the old file is deleted.
			if (!file.exists()) {
				// read returns -1 at the end of the stream, which ends the loop. Both streams are
				// closed on every path.
				try (final InputStream input = context.getAssets().open(assetFileName);
						final FileOutputStream output = context.openFileOutput(targetFileName, Context.MODE_PRIVATE)) {
					final byte[] buffer = new byte[1024];
					while (true) {
						final int read = input.read(buffer);
						if (read <= 0) {
							break;
						}
						output.write(buffer, 0, read);
					}
					output.flush();
				}
			}
		}
		catch (Exception e){
			// A partial copy is removed, so that the next call copies the asset again.
			e.printStackTrace();
			file.delete();
		}
	}
}
