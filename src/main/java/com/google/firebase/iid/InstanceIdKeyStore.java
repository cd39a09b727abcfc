/*
 * Keeps an RSA key pair and its creation time in two stores: a properties file in the no-backup
 * files directory (or the regular files directory) and the "com.google.android.gms.appid" shared
 * preferences. getOrCreateKeyPair reads the file first and falls back to preferences, copying
 * whatever it finds into the other store. Only when neither store holds a pair does
 * generateKeyPair make one. Reads take a shared file lock and writes take an exclusive one, so
 * processes racing to create a key end up with the pair written first. Unreadable or undecodable
 * data surfaces as CorruptDataException.
 */
package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.channels.Channels;
import java.nio.channels.FileChannel;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Properties;

import shared.internal.support.base.compat.util.ThrowableUtils;

final class InstanceIdKeyStore {
    /**
     * Returns null when either key string is missing, so a half-written entry counts as absent
     * rather than corrupt. A missing or non-numeric creation time becomes 0 here, where the file
     * path would reject it.
     */
    private static KeyPairRecord readKeyPairFromPreferences(SharedPreferences preferences, String longSdkVersion) throws CorruptDataException {
        String encodedPublicKey = IdentityStore.buildSubtypeKey(longSdkVersion, "|P|");
        String encodedPrivateKey = IdentityStore.buildSubtypeKey(longSdkVersion, "|K|");
        String encodedPublicKey2 = preferences.getString(encodedPublicKey, null);
        String encodedPrivateKey2 = preferences.getString(encodedPrivateKey, null);
        if (encodedPublicKey2 == null || encodedPrivateKey2 == null) {
            return null;
        }
        KeyPair keyPair = decodeKeyPair(encodedPublicKey2, encodedPrivateKey2);
        return new KeyPairRecord(keyPair, (long) readCreationTime(preferences, longSdkVersion));
    }

    /**
     * Holds a shared lock over the whole file (start 0, length Long.MAX_VALUE, shared true), so
     * reading waits while writeKeyPair holds its exclusive lock. The channel is closed before the
     * stream. If reading fails, any error from closing is attached as suppressed and the original
     * exception is rethrown.
     */
    private final KeyPairRecord readKeyPairFromFile(File file) throws CorruptDataException, IOException {
        FileInputStream inputStream = new FileInputStream(file);
        KeyPairRecord record;
        try {
            FileChannel channel = inputStream.getChannel();
            try {
                channel.lock(0L, Long.MAX_VALUE, true);
                record = loadKeyPairFromChannel(channel);
            } catch (Throwable e) {
                if (channel != null) {
                    closeChannel(e, channel);
                }
                throw e;
            }
            if (channel != null) {
                closeChannel(null, channel);
            }
        } catch (Throwable e) {
            closeStream(e, inputStream);
            throw e;
        }
        closeStream(null, inputStream);
        return record;
    }

    /**
     * Reads from the channel's current position. A missing "pub" or "pri", or a missing or
     * non-numeric "cre", raises CorruptDataException; Long.parseLong(null) throws
     * NumberFormatException, so an absent "cre" is caught as well.
     */
    private static KeyPairRecord loadKeyPairFromChannel(FileChannel channel) throws CorruptDataException, IOException {
        InputStream is = Channels.newInputStream(channel);
        Properties props = new Properties();
        props.load(is);
        String encodedPublicKey = props.getProperty("pub");
        String encodedPrivateKey = props.getProperty("pri");
        if (encodedPublicKey == null || encodedPrivateKey == null) {
            throw new CorruptDataException("Invalid properties file");
        }
        KeyPair keyPair = decodeKeyPair(encodedPublicKey, encodedPrivateKey);
        String creationTimeStr = props.getProperty("cre");
        long creationTime;
        try {
            creationTime = Long.parseLong(creationTimeStr);
        } catch (NumberFormatException e) {
            throw new CorruptDataException(e);
        }
        return new KeyPairRecord(keyPair, creationTime);
    }

    /**
     * Tries the file, then preferences. A pair found in the file is mirrored into preferences. A
     * pair found in preferences is written to the file with readExisting false, which overwrites
     * it, so a corrupt file with valid preferences is repaired. Null means neither store held a
     * pair and neither was corrupt.
     */
    private final KeyPairRecord getStoredKeyPair(Context context, String str) throws CorruptDataException {
        CorruptDataException cause = null;
        KeyPairRecord keyPairRecord;
        try {
            keyPairRecord = readKeyPairFromFileWithRetry(context, str);
            if (keyPairRecord != null) {
                writeKeyPairToPreferences(context, str, keyPairRecord);
                return keyPairRecord;
            }
        } catch (CorruptDataException e) {
            cause = e;
        }
        try {
            keyPairRecord = readKeyPairFromPreferences(context.getSharedPreferences("com.google.android.gms.appid", 0), str);
            if (keyPairRecord != null) {
                writeKeyPair(context, str, keyPairRecord, false);
                return keyPairRecord;
            }
        } catch (CorruptDataException e1) {
            cause = e1;
        }
        // An error from preferences replaces one from the file, so only the last failure is
        // thrown.
        if (cause != null) {
            throw cause;
        }
        return null;
    }

    /**
     * Returns null if the file is absent. The first failure is logged at debug level and the read
     * is retried once. A second IOException is wrapped in CorruptDataException, and a second
     * CorruptDataException propagates unchanged.
     */
    private final KeyPairRecord readKeyPairFromFileWithRetry(Context context, String str) throws CorruptDataException {
        File keysFile = getKeyFile(context, str);
        if (!keysFile.exists()) {
            return null;
        }
        try {
            return readKeyPairFromFile(keysFile);
        } catch (CorruptDataException | IOException e2) {
            Exception e = e2;
            if (Log.isLoggable("FirebaseInstanceId", 3)) {
                String valueOf = String.valueOf(e);
                Log.d("FirebaseInstanceId", new StringBuilder(String.valueOf(valueOf).length() + 40).append("Failed to read key from file, retrying: ").append(valueOf).toString());
            }
            try {
                return readKeyPairFromFile(keysFile);
            } catch (IOException e3) {
                String valueOf2 = String.valueOf(e3);
                Log.w("FirebaseInstanceId", new StringBuilder(String.valueOf(valueOf2).length() + 45).append("IID file exists, but failed to read from it: ").append(valueOf2).toString());
                throw new CorruptDataException(e3);
            }
        }
    }

    /**
     * A null or empty subtype uses "com.google.InstanceId.properties". Otherwise the UTF-8 bytes
     * go through Base64 flags 11 (URL-safe, no padding, no wrap); for subtype "a" (byte 0x61) that
     * gives "YQ" and the name "com.google.InstanceId_YQ.properties". Every name starts with
     * "com.google.InstanceId", which deleteInstanceIdFiles depends on.
     */
    private static File getKeyFile(Context context, String str) {
        String valueOf;
        String valueOf2;
        String str2 = "com.google.InstanceId.properties";
        if (!TextUtils.isEmpty(str)) {
            try {
                String encodeToString = Base64.encodeToString(str.getBytes("UTF-8"), 11);
                valueOf = String.valueOf(encodeToString);
                valueOf = valueOf.length() != 0 ? "com.google.InstanceId_".concat(valueOf) : new String("com.google.InstanceId_");
                valueOf2 = String.valueOf(".properties");
                str2 = new StringBuilder((valueOf.length() + 0) + valueOf2.length()).append(valueOf).append(valueOf2).toString();
            } catch (UnsupportedEncodingException e) {
                // UTF-8 is a charset every Java runtime must support, so this branch marks a case
                // that cannot happen.
                throw new AssertionError(e);
            }
        }
        return new File(getNoBackupFilesDir(context), str2);
    }

    /**
     * A CorruptDataException from the stored pair propagates; only a null result leads to a new
     * key.
     */
    final KeyPairRecord getOrCreateKeyPair(Context context, String str) throws CorruptDataException {
        KeyPairRecord keyPairRecord = getStoredKeyPair(context, str);
        if (keyPairRecord != null) {
            return keyPairRecord;
        }
        return generateKeyPair(context, str);
    }

    /**
     * Stamps a new pair with the current time and writes it to the file with readExisting true. If
     * the file already held a readable pair, that pair is returned, the new one is discarded and
     * preferences are left as they are.
     */
    final KeyPairRecord generateKeyPair(Context context, String str) {
        KeyPairRecord keyPairRecord = new KeyPairRecord(KeyPairFactory.generateKeyPair(), System.currentTimeMillis());
        KeyPairRecord writeKeyPair = writeKeyPair(context, str, keyPairRecord, true);
        // Null means the file write failed; the new pair is then returned and kept only in
        // preferences.
        if (writeKeyPair == null || writeKeyPair.equals(keyPairRecord)) {
            if (Log.isLoggable("FirebaseInstanceId", 3)) {
                Log.d("FirebaseInstanceId", "Generated new key");
            }
            writeKeyPairToPreferences(context, str, keyPairRecord);
            return keyPairRecord;
        }
        if (Log.isLoggable("FirebaseInstanceId", 3)) {
            Log.d("FirebaseInstanceId", "Loaded key after generating new one, using loaded one");
        }
        return writeKeyPair;
    }

    /**
     * Skips the write when preferences already hold an equal record. Corrupt stored data is
     * ignored and overwritten. The "cre" entry is the one readCreationTime reads back, and commit
     * writes synchronously.
     */
    private final void writeKeyPairToPreferences(Context context, String str, KeyPairRecord keyPairRecord) {
        SharedPreferences prefs = context.getSharedPreferences("com.google.android.gms.appid", 0);
        try {
            if (keyPairRecord.equals(readKeyPairFromPreferences(prefs, str))) {
                return;
            }
        } catch (CorruptDataException e) {
        }
        if (Log.isLoggable("FirebaseInstanceId", 3)) {
            Log.d("FirebaseInstanceId", "Writing key to shared preferences");
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(IdentityStore.buildSubtypeKey(str, "|P|"), keyPairRecord.getEncodedPublicKey());
        editor.putString(IdentityStore.buildSubtypeKey(str, "|K|"), keyPairRecord.getEncodedPrivateKey());
        editor.putString(IdentityStore.buildSubtypeKey(str, "cre"), String.valueOf(keyPairRecord.creationTime));
        editor.commit();
    }

    /**
     * Removes the default file and every per-subtype key file named by getKeyFile; failed
     * deletions are not reported.
     */
    static void deleteInstanceIdFiles(Context context) {
        for (File f : getNoBackupFilesDir(context).listFiles()) {
            if (f.getName().startsWith("com.google.InstanceId")) {
                f.delete();
            }
        }
    }

    /**
     * Returns the pair the file holds once the lock is released, or null after any IOException.
     * With readExisting true and a non-empty file, a pair that loads is returned and the file is
     * left untouched. A load failure is only logged, and the new pair is then written over the old
     * content.
     */
    private final KeyPairRecord writeKeyPair(Context context, String str, KeyPairRecord keyPairRecord, boolean readExisting) {
        if (Log.isLoggable("FirebaseInstanceId", 3)) {
            Log.d("FirebaseInstanceId", "Writing key to properties file");
        }
        Properties properties = new Properties();
        properties.setProperty("pub", keyPairRecord.getEncodedPublicKey());
        properties.setProperty("pri", keyPairRecord.getEncodedPrivateKey());
        properties.setProperty("cre", String.valueOf(keyPairRecord.creationTime));
        File keysFile = getKeyFile(context, str);
        try {
            keysFile.createNewFile();
            RandomAccessFile file = new RandomAccessFile(keysFile, "rw");
            KeyPairRecord result;
            try {
                FileChannel channel = file.getChannel();
                KeyPairRecord loaded = null;
                try {
                    // Exclusive lock: it waits until readers holding shared locks in
                    // readKeyPairFromFile release them, and blocks new readers until this write
                    // ends.
                    channel.lock();
                    // A key pair already in the file is returned instead of being overwritten.
                    if (readExisting && channel.size() > 0) {
                        try {
                            channel.position(0);
                            loaded = loadKeyPairFromChannel(channel);
                        } catch (IOException | CorruptDataException loadError) {
                            if (Log.isLoggable("FirebaseInstanceId", 3)) {
                                String valueOf = String.valueOf(loadError);
                                Log.d("FirebaseInstanceId", new StringBuilder(String.valueOf(valueOf).length() + 64).append("Tried reading key pair before writing new one, but failed with: ").append(valueOf).toString());
                            }
                        }
                    }
                    if (loaded == null) {
                        // Truncating first matters because shorter new content would otherwise
                        // leave tail bytes of the old file, which Properties would parse as extra
                        // lines.
                        channel.truncate(0);
                        channel.position(0);
                        properties.store(Channels.newOutputStream(channel), null);
                    }
                } catch (Throwable e) {
                    if (channel != null) {
                        closeChannel(e, channel);
                    }
                    throw e;
                }
                if (channel != null) {
                    closeChannel(null, channel);
                }
                result = loaded != null ? loaded : keyPairRecord;
            } catch (Throwable e) {
                closeFile(e, file);
                throw e;
            }
            closeFile(null, file);
            return result;
        } catch (IOException e6) {
            String valueOf2 = String.valueOf(e6);
            Log.w("FirebaseInstanceId", new StringBuilder(String.valueOf(valueOf2).length() + 21).append("Failed to write key: ").append(valueOf2).toString());
            return null;
        }
    }

    /**
     * A missing or non-numeric value yields 0 instead of an error.
     */
    private static long readCreationTime(SharedPreferences preferences, String longSdkVersion) {
        String creationTimeString = preferences.getString(IdentityStore.buildSubtypeKey(longSdkVersion, "cre"), null);
        if (creationTimeString != null) {
            try {
                return Long.parseLong(creationTimeString);
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return 0;
    }

    /**
     * Used for both reading and writing, so both use the same fallback directory when the
     * no-backup directory is null or not a directory.
     */
    private static File getNoBackupFilesDir(Context context) {
        File dir = ContextCompat.getNoBackupFilesDir(context);
        if (dir != null && dir.isDirectory()) {
            return dir;
        }
        Log.w("FirebaseInstanceId", "noBackupFilesDir doesn't exist, using regular files directory instead");
        return context.getFilesDir();
    }

    /**
     * Decodes with Base64 flag 8 (URL-safe). Malformed Base64 throws IllegalArgumentException,
     * which is wrapped. The public key is parsed as X.509 and the private key as PKCS#8 RSA; an
     * invalid spec or a missing RSA provider is logged and wrapped in CorruptDataException.
     */
    private static KeyPair decodeKeyPair(String encodedPublicKey, String encodedPrivateKey) throws CorruptDataException {
        byte[] pubBytes;
        byte[] privateBytes;
        try {
            pubBytes = Base64.decode(encodedPublicKey, 8);
            privateBytes = Base64.decode(encodedPrivateKey, 8);
        } catch (IllegalArgumentException e3) {
            throw new CorruptDataException(e3);
        }
        try {
            KeyFactory factory = KeyFactory.getInstance("RSA");
            return new KeyPair(factory.generatePublic(new X509EncodedKeySpec(pubBytes)), factory.generatePrivate(new PKCS8EncodedKeySpec(privateBytes)));
        } catch (InvalidKeySpecException | NoSuchAlgorithmException e) {
            GeneralSecurityException e2 = e;
            String valueOf = String.valueOf(e2);
            Log.w("FirebaseInstanceId", new StringBuilder(String.valueOf(valueOf).length() + 19).append("Invalid key stored ").append(valueOf).toString());
            throw new CorruptDataException(e2);
        }
    }

    /**
     * With a pending exception, a close failure is added to it as suppressed so the original
     * exception stays the one that propagates; with none, close errors are thrown directly.
     */
    private static void closeStream(Throwable e, FileInputStream stream) throws IOException {
        if (e != null) {
            try {
                stream.close();
            } catch (Throwable closeError) {
                ThrowableUtils.addSuppressed(e, closeError);
            }
        } else {
            stream.close();
        }
    }

    /**
     * Applies the same suppression rule as closeStream, to a file channel.
     */
    private static void closeChannel(Throwable e, FileChannel channel)
            throws IOException {
        if (e != null) {
            try {
                channel.close();
            } catch (Throwable closeError) {
                ThrowableUtils.addSuppressed(e, closeError);
            }
        } else {
            channel.close();
        }
    }

    /**
     * Applies the same suppression rule as closeStream, to the RandomAccessFile.
     */
    private static void closeFile(Throwable e, RandomAccessFile file) throws IOException {
        if (e != null) {
            try {
                file.close();
            } catch (Throwable closeError) {
                ThrowableUtils.addSuppressed(e, closeError);
            }
        } else {
            file.close();
        }
    }
}
