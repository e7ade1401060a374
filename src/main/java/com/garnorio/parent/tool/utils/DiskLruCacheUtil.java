package com.garnorio.parent.tool.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * A small string cache on disk: one file per key in a folder of the app's cache dir.
 */
public class DiskLruCacheUtil {

    private final File dir;

    /**
     * @param dirName the folder under the app's cache dir, e.g. "course_cache"
     */
    public DiskLruCacheUtil(Context context, String dirName) {
        dir = new File(context.getCacheDir(), dirName);
    }

    /**
     * Stores value under key, replacing what was there; a failed write leaves no entry.
     */
    public void put(String key, String value) {
        File file = fileOf(key);
        // Creates the folder on first write; if that fails, nothing is stored.
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        // FileOutputStream truncates the file, so a shorter value leaves no tail of the old one.
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(value.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // A partly written file is removed rather than read back later.
            file.delete();
        }
    }

    /**
     * The value stored under key, or null when there is none.
     */
    public String getStringCache(String key) {
        File file = fileOf(key);
        if (!file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            // Sized from the file's length when opened. The loop stops at end of file, so a file
            // that shrank yields only what is there.
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            // Only the bytes actually read are decoded.
            return new String(bytes, 0, read, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Keys are hashed (MD5, hex) so that any key is a safe file name.
     */
    private File fileOf(String key) {
        try {
            // The 16 digest bytes give a 32-character hex name; two keys share a file only if
            // their MD5 digests collide.
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // A negative byte such as -1 prints as "ff", since %x on a byte adds 256.
                sb.append(String.format("%02x", b));
            }
            return new File(dir, sb.toString());
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }
}
