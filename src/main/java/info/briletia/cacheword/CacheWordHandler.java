/*
 * Binds a subscriber to CacheWordService and turns a passphrase into the cached secret.
 * connectToService starts and binds the service. Once it is connected, the Connection registers
 * mStateListener and tells the subscriber whether the store is uninitialized, locked or open, and
 * tells it again each time the service changes state. setPassphrase needs that connection: it
 * either creates and stores a sealed random key or unseals the stored one, then hands the key to
 * the service. Most other methods forward to the service and throw IllegalStateException while it
 * is not connected.
 */
package info.briletia.cacheword;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.util.Base64;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Connects a subscriber to CacheWordService and opens the passphrase store. The store holds a
 * random 256-bit key, encrypted with AES-GCM under a key derived from the passphrase with PBKDF2.
 */
public class CacheWordHandler {
    private static final String PREFS = "info.briletia.cacheword";
    private static final String PREF_SECRET = "encrypted_secret";
    private static final int SALT_LENGTH = 16;
    private static final int IV_LENGTH = 12;
    private static final int KEY_BITS = 256;
    /**
     * Number of PBKDF2 rounds; each setPassphrase call derives the key once.
     */
    private static final int ITERATIONS = 10000;

    private final Context mContext;
    private final ICacheWordSubscriber mSubscriber;
    private final Connection mConnection = new Connection();
    /**
     * Held in a field so that removeListener gets the same object addListener got, since each
     * evaluation of a method reference may make a new one.
     */
    private final Runnable mStateListener = this::notifySubscriber;
    private CacheWordService mService;
    /**
     * True only after bindService succeeded, so a repeated connect is skipped and unbindService is
     * called only for a live binding.
     */
    private boolean mBound;

    public CacheWordHandler(Context context, ICacheWordSubscriber subscriber) {
        mContext = context;
        mSubscriber = subscriber;
    }

    public void connectToService() {
        if (mBound) {
            return;
        }
        Intent intent = new Intent(mContext, CacheWordService.class);
        // The service is started as well as bound, so it and its secrets keep running after the
        // last unbind.
        mContext.startService(intent);
        mBound = mContext.bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
    }

    public void disconnect() {
        if (mService != null) {
            mService.removeListener(mStateListener);
            mService = null;
        }
        if (mBound) {
            mContext.unbindService(mConnection);
            mBound = false;
        }
    }

    public boolean isLocked() {
        return getCachedSecrets() == null;
    }

    public ICachedSecrets getCachedSecrets() {
        return mService == null ? null : mService.getSecrets();
    }

    public void setCachedSecrets(ICachedSecrets secrets) {
        service().setSecrets(secrets);
    }

    public void setTimeoutMinutes(int minutes) throws IllegalStateException {
        service().setTimeoutMinutes(minutes);
    }

    public int getTimeoutMinutes() throws IllegalStateException {
        return service().getTimeoutMinutes();
    }

    public byte[] getEncryptionKey() {
        ICachedSecrets secrets = getCachedSecrets();
        return secrets == null ? null : secrets.getEncryptionKey();
    }

    public void manuallyLock() {
        service().lock();
    }

    /**
     * Opens the store with the passphrase, or sets it when the store has none yet. A wrong
     * passphrase fails AES-GCM's check and throws.
     */
    public void setPassphrase(char[] passphrase) throws GeneralSecurityException {
        // Checks the connection before preferences are touched, so a new record is never written
        // when its key could not be cached.
        service();
        SharedPreferences prefs = mContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String stored = prefs.getString(PREF_SECRET, null);
        SecureRandom random = new SecureRandom();
        byte[] secret;
        if (stored == null) {
            secret = new byte[KEY_BITS / 8];
            random.nextBytes(secret);
            byte[] salt = new byte[SALT_LENGTH];
            byte[] iv = new byte[IV_LENGTH];
            random.nextBytes(salt);
            random.nextBytes(iv);
            // For a 32-byte key GCM adds a 16-byte tag, so sealed is 48 bytes and the record is 16
            // + 12 + 48 = 76 bytes.
            byte[] sealed = cipher(Cipher.ENCRYPT_MODE, passphrase, salt, iv).doFinal(secret);
            byte[] record = ByteBuffer.allocate(SALT_LENGTH + IV_LENGTH + sealed.length)
                    .put(salt).put(iv).put(sealed).array();
            // commit writes synchronously, so the record is stored before the store is reported
            // open.
            prefs.edit().putString(PREF_SECRET, Base64.encodeToString(record, Base64.NO_WRAP)).commit();
        } else {
            byte[] record = Base64.decode(stored, Base64.NO_WRAP);
            byte[] salt = Arrays.copyOfRange(record, 0, SALT_LENGTH);
            byte[] iv = Arrays.copyOfRange(record, SALT_LENGTH, SALT_LENGTH + IV_LENGTH);
            // Decrypts from byte 28 to the end; a wrong passphrase fails the tag check with
            // AEADBadTagException.
            secret = cipher(Cipher.DECRYPT_MODE, passphrase, salt, iv)
                    .doFinal(record, SALT_LENGTH + IV_LENGTH, record.length - SALT_LENGTH - IV_LENGTH);
        }
        // Caching the secret starts the service's timeout and runs its listeners, which tell the
        // subscriber the store is open.
        setCachedSecrets(new Secrets(secret));
    }

    private static Cipher cipher(int mode, char[] passphrase, byte[] salt, byte[] iv)
            throws GeneralSecurityException {
        SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
        // The same passphrase and salt always give the same 256-bit key, which is why the salt is
        // kept in the record.
        byte[] derived = factory.generateSecret(new PBEKeySpec(passphrase, salt, ITERATIONS, KEY_BITS)).getEncoded();
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(mode, new SecretKeySpec(derived, "AES"), new IvParameterSpec(iv));
        return cipher;
    }

    private CacheWordService service() throws IllegalStateException {
        if (mService == null) {
            throw new IllegalStateException("CacheWord service not connected");
        }
        return mService;
    }

    private void notifySubscriber() {
        if (mService == null) {
            return;
        }
        // An open store comes first; otherwise a stored record tells a locked store from one that
        // was never set.
        if (!isLocked()) {
            mSubscriber.onCacheWordOpened();
        } else if (mContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE).contains(PREF_SECRET)) {
            mSubscriber.onCacheWordLocked();
        } else {
            mSubscriber.onCacheWordUninitialized();
        }
    }

    private class Connection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // Only the in-process LocalBinder can hand over the service object; any other binder
            // leaves the handler disconnected.
            if (!(binder instanceof CacheWordService.LocalBinder)) {
                return;
            }
            mService = ((CacheWordService.LocalBinder) binder).getService();
            mService.addListener(mStateListener);
            notifySubscriber();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // The listener is not removed here; while mService is null the getters report the
            // store as locked.
            mService = null;
        }
    }

    /**
     * Keeps the key array itself, so destroy zeroes the same bytes that any caller got from
     * getEncryptionKey.
     */
    static class Secrets implements ICachedSecrets {
        private final byte[] mKey;

        Secrets(byte[] key) {
            mKey = key;
        }

        @Override
        public byte[] getEncryptionKey() {
            return mKey;
        }

        @Override
        public void destroy() {
            Arrays.fill(mKey, (byte) 0);
        }
    }
}
