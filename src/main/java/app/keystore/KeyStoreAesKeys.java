package app.keystore;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;


import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.CertificateException;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

import org.jetbrains.annotations.NotNull;

/**
 * Creates AES keys backed by the Android key store.
 */
public final class KeyStoreAesKeys {

    /**
     * Opened and loaded once in the constructor; each createAesKey call generates into this same
     * store.
     */
    public final KeyStore keyStore;
    public final boolean strongBoxAvailable;

    public static KeyStoreAesKeys instance;

    /**
     * @param context current application context.
     * @throws IOException              if the key store cannot be loaded.
     * @throws KeyStoreException        if the key store type is not available.
     * @throws NoSuchAlgorithmException if the key store integrity check algorithm is not available.
     * @throws CertificateException     if certificates in the key store cannot be loaded.
     */
    public KeyStoreAesKeys(@NotNull final Context context)
            throws IOException,
            KeyStoreException,
            NoSuchAlgorithmException,
            CertificateException {
        // The StrongBox feature only exists from API 28, so older releases report false without
        // asking the package manager.
        strongBoxAvailable =
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.P &&
                        context.getPackageManager().hasSystemFeature(
                                PackageManager.FEATURE_STRONGBOX_KEYSTORE);
        // Get a specific instance of the Android keystore
        final KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        // Load the keystore contents.
        keyStore.load(null);
        // The AndroidKeyStore instance must be loaded, here with a null parameter, before any
        // entry can be read or written.
        this.keyStore = keyStore;
    }

    /**
     * Creates AES store-backed key.
     *
     * @param keyAlias alias name for key.
     * @throws InvalidAlgorithmParameterException if the key specification is rejected.
     * @throws NoSuchAlgorithmException           if AES is not available.
     * @throws NoSuchProviderException            if unknown provider.
     */
    @NotNull
    public final SecretKey createAesKey(@NotNull final String keyAlias)
            throws InvalidAlgorithmParameterException,
            NoSuchAlgorithmException,
            NoSuchProviderException {
        // Setup keystore with an alias and KeyProperties.
        final KeyGenParameterSpec.Builder builder  =
                new KeyGenParameterSpec.Builder(
                        keyAlias,
                        // Key may be used to encrypt and decrypt.
                        KeyProperties.PURPOSE_DECRYPT | KeyProperties.PURPOSE_ENCRYPT)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                        .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                        // Set 256-bit key size.
                        .setKeySize(256);
        // Pass StrongBox availability on to the key specification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            builder.setIsStrongBoxBacked(strongBoxAvailable);
        }
        final KeyGenParameterSpec keySpec = builder.build();
        // Initialize generator with specification.
        final KeyGenerator keyGenerator =
                KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES,
                        "AndroidKeyStore");
        // Generating under an alias that already exists replaces that entry's key.
        keyGenerator.init(keySpec);
        // Generate key.
        return keyGenerator.generateKey();
    }
}
