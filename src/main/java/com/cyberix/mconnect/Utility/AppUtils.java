package com.cyberix.mconnect.Utility;

import android.content.Context;

import com.cyberix.mconnect.encryption.Base64Coder;
import com.cyberix.mconnect.encryption.CryptLib;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;

/**
 * Crypto helpers of the common gateway. Each returns null when the operation fails.
 */
public class AppUtils {

    /**
     * A fresh random AES-256 key: 32 hex characters, used as the key bytes.
     */
    public static String genrateAESKEY() {
        byte[] random = new byte[16];
        new SecureRandom().nextBytes(random);
        StringBuilder key = new StringBuilder();
        for (byte b : random) {
            key.append(String.format("%02x", b));
        }
        return key.toString();
    }

    /**
     * RSA/ECB/PKCS1 with a Base64 X.509 public key; the cipher text is Base64.
     */
    public static String getRSAEncryptString(String data, String publicKey) {
        try {
            PublicKey key = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64Coder.decode(publicKey)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return new String(Base64Coder.encode(cipher.doFinal(data.getBytes("UTF-8"))));
        } catch (Exception e) {
            CustomLogger.error("getRSAEncryptString " + e.getMessage());
            return null;
        }
    }

    /**
     * AES-256-CBC through CryptLib; the key string is both key and IV (its first 16 bytes).
     */
    public static String getAESEncryptString(String data, String key) {
        try {
            return new CryptLib().encrypt(data, key, key);
        } catch (Exception e) {
            CustomLogger.error("getAESEncryptString " + e.getMessage());
            return null;
        }
    }

    public static String getAESDecryptString(String data, String key) {
        try {
            return new CryptLib().decrypt(data, key, key);
        } catch (Exception e) {
            CustomLogger.error("getAESDecryptString " + e.getMessage());
            return null;
        }
    }

    /**
     * Gateway headers as "name:value" entries: device id, platform and app version.
     */
    public static List<String> getHeadrList(Context context) {
        List<String> headers = new ArrayList<>();
        headers.add("deviceId:" + Utils.getDeviceId(context));
        headers.add("platform:ANDROID");
        headers.add("appVersion:" + Device.getInstance().getVersionName());
        return headers;
    }
}
