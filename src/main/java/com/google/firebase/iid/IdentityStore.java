/*
 * Persists instance-ID state: key pairs are cached in memory per subtype, while token entries and
 * a topic queue live in one private SharedPreferences file. Token keys combine subtype, authorized
 * entity and scope, so one subtype can hold many tokens. Construction compares that file with a
 * marker in the no-backup directory and wipes all state when the preferences exist without the
 * marker. Every public method is synchronized on the instance, so the cache map and preference
 * edits never interleave between threads.
 */
package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import androidx.collection.ArrayMap;

final class IdentityStore {
    private final InstanceIdKeyStore identityFactory;
    private final Context context;
    private final Map<String, KeyPairRecord> identities = new ArrayMap<>();
    private final SharedPreferences prefs;

    public IdentityStore(Context context) {
        this(context, new InstanceIdKeyStore());
    }

    private IdentityStore(Context context, InstanceIdKeyStore identityFactory) {
        this.context = context;
        // Mode 0 is Context.MODE_PRIVATE, so only this app can read the stored tokens.
        this.prefs = context.getSharedPreferences("com.google.android.gms.appid", 0);
        this.identityFactory = identityFactory;
        // Android leaves files in this directory out of automatic backups, so a restore brings
        // back the preferences but not the marker.
        File noBackupFilesDir = androidx.core.content.ContextCompat.getNoBackupFilesDir(this.context);
        File file = new File(noBackupFilesDir, "com.google.android.gms.appid-no-backup");
        // A missing marker file next to existing preferences means the data was restored from a backup.
        if (!file.exists()) {
            try {
                // createNewFile is true only when it made the file now. A fresh install has empty
                // preferences and is not cleared, while a restore has entries and is wiped.
                if (file.createNewFile() && !isStoreEmpty()) {
                    Log.i("FirebaseInstanceId", "App restored, clearing state");
                    clearAll();
                    // After the wipe, OooOoO0 is called on the instance from
                    // FirebaseInstanceId.OooO0O0(), the same call getIdentity makes when it finds
                    // corrupt data.
                    FirebaseInstanceId.OooO0O0().OooOoO0();
                }
            } catch (IOException e) {
                // An IOException is only logged, at level 3 (DEBUG). The marker stays missing, so
                // the next construction checks again.
                if (Log.isLoggable("FirebaseInstanceId", 3)) {
                    String valueOf = String.valueOf(e.getMessage());
                    Log.d("FirebaseInstanceId", valueOf.length() != 0 ? "Error creating file in no backup dir: ".concat(valueOf) : new String("Error creating file in no backup dir: "));
                }
            }
        }
    }

    private synchronized boolean isStoreEmpty() {
        return this.prefs.getAll().isEmpty();
    }

    /**
     * Example: subtype "a", entity "b" and scope "c" give "a|T|b|c". The capacity adds 4 for the
     * separators, and String.valueOf keeps it consistent with the "null" text that append writes
     * for null values.
     */
    private static String buildTokenKey(String subtype, String authorizedEntity, String scope) {
        return new StringBuilder(String.valueOf(subtype).length() + 4 + String.valueOf(authorizedEntity).length() + String.valueOf(scope).length()).append(subtype).append("|T|").append(authorizedEntity).append("|").append(scope).toString();
    }

    /**
     * Example: subtype "a" and entity "b" give "a|S|b", which removeTokens never matches because
     * it only looks for "|T|".
     */
    static String buildSubtypeKey(String subtype, String authorizedEntity) {
        return new StringBuilder(String.valueOf(subtype).length() + 3 + String.valueOf(authorizedEntity).length()).append(subtype).append("|S|").append(authorizedEntity).toString();
    }

    /**
     * The result is cached per subtype. If loading fails with CorruptDataException, a new identity is generated
     * and cached instead.
     */
    public final synchronized KeyPairRecord getIdentity(String subtype) {
        KeyPairRecord orCreateKeyPair;
        orCreateKeyPair = this.identities.get(subtype);
        if (orCreateKeyPair == null) {
            try {
                if (false){ throw (CorruptDataException) null; }
                orCreateKeyPair = this.identityFactory.getOrCreateKeyPair(this.context, subtype);
            } catch (CorruptDataException e) {
                Log.w("FirebaseInstanceId", "Stored data is corrupt, generating new identity");
                FirebaseInstanceId.OooO0O0().OooOoO0();
                orCreateKeyPair = this.identityFactory.generateKeyPair(this.context, subtype);
            }
            // Both the loaded and the regenerated pair are cached, so later calls with the same
            // subtype return that object until clearAll.
            this.identities.put(subtype, orCreateKeyPair);
        }
        return orCreateKeyPair;
    }

    public final synchronized void saveToken(String subtype, String authorizedEntity, String scope, String token, String appVersion) {
        // The encoded value includes the current time. If encoding returns null, nothing is
        // written.
        String encoded = o0Oo0oo.OooO0O0(token, appVersion, System.currentTimeMillis());
        if (encoded != null) {
            SharedPreferences.Editor edit = this.prefs.edit();
            edit.putString(buildTokenKey(subtype, authorizedEntity, scope), encoded);
            // commit writes synchronously, so a getToken call made right after sees the new value.
            edit.commit();
        }
    }

    public final synchronized String getTopicQueue() {
        // Returns "" rather than null when no queue has been stored.
        return this.prefs.getString("topic_operaion_queue", "");
    }

    public final synchronized o0Oo0oo getToken(String subtype, String authorizedEntity, String scope) {
        return o0Oo0oo.OooO0OO(this.prefs.getString(buildTokenKey(subtype, authorizedEntity, scope), null));
    }

    public final synchronized void clearAll() {
        // Clearing the cache first keeps getIdentity from handing back a pair whose files are
        // deleted on the next line.
        this.identities.clear();
        InstanceIdKeyStore.deleteInstanceIdFiles(this.context);
        this.prefs.edit().clear().commit();
    }

    public final synchronized void setTopicQueue(String str) {
        // apply writes asynchronously, unlike the commit calls used for tokens.
        this.prefs.edit().putString("topic_operaion_queue", str).apply();
    }

    public final synchronized void removeTokens(String str) {
        // Example: subtype "a" gives prefix "a|T|". It removes "a|T|b|c" but not "ab|T|x" or
        // "a|S|b".
        String concat = String.valueOf(str).concat("|T|");
        SharedPreferences.Editor edit = this.prefs.edit();
        // Removals are only queued on the editor and take effect at commit, so iterating the key
        // set here is unaffected.
        for (String str2 : this.prefs.getAll().keySet()) {
            if (str2.startsWith(concat)) {
                edit.remove(str2);
            }
        }
        edit.commit();
    }
}
