/*
 * encrypt and decrypt each build a new Cipher through cipher(), so an instance keeps no state
 * between calls. The key and IV strings pass through fit before use. SHA256 and generateRandomIV
 * are static helpers that return text of a requested length.
 */
package com.cyberix.mconnect.encryption;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-256-CBC (PKCS5 padding) with a caller-given key and IV. The UTF-8 bytes of the key fill a
 * 32-byte key and those of the IV a 16-byte IV (cut or zero-padded); cipher text is Base64.
 */
public class CryptLib {

    private static final String CHARSET = "UTF-8";

    public CryptLib() {
    }

    public String encrypt(String plainText, String key, String iv) throws NoSuchAlgorithmException,
            NoSuchPaddingException, IllegalBlockSizeException, BadPaddingException,
            InvalidAlgorithmParameterException, InvalidKeyException, UnsupportedEncodingException {
        // The plain text is encoded as UTF-8 before encryption, and decrypt decodes with the same
        // charset.
        byte[] out = cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(plainText.getBytes(CHARSET));
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    public String decrypt(String cipherText, String key, String iv) throws NoSuchAlgorithmException,
            NoSuchPaddingException, IllegalBlockSizeException, BadPaddingException,
            InvalidAlgorithmParameterException, InvalidKeyException, UnsupportedEncodingException {
        // DEFAULT decoding also accepts encrypt's unwrapped output. A wrong key or IV normally
        // fails at doFinal with BadPaddingException.
        byte[] out = cipher(Cipher.DECRYPT_MODE, key, iv).doFinal(Base64.decode(cipherText, Base64.DEFAULT));
        return new String(out, CHARSET);
    }

    private Cipher cipher(int mode, String key, String iv) throws NoSuchAlgorithmException,
            NoSuchPaddingException, InvalidAlgorithmParameterException, InvalidKeyException,
            UnsupportedEncodingException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // Because both key and IV go through fit, a string of any length is accepted. For example,
        // a 20-byte key is followed by 12 zero bytes, and a 40-byte key loses its last 8 bytes.
        cipher.init(mode, new SecretKeySpec(fit(key, 32), "AES"), new IvParameterSpec(fit(iv, 16)));
        return cipher;
    }

    private static byte[] fit(String text, int length) throws UnsupportedEncodingException {
        byte[] src = text.getBytes(CHARSET);
        byte[] dst = new byte[length];
        // Copies at most length bytes and leaves the rest of dst zero. A multi-byte UTF-8
        // character can be split at the cut.
        System.arraycopy(src, 0, dst, 0, Math.min(src.length, length));
        return dst;
    }

    /**
     * Lower-case hex of the SHA-256 of the UTF-8 text, cut to length characters (64 at most).
     */
    public static String SHA256(String text, int length) throws NoSuchAlgorithmException,
            UnsupportedEncodingException {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(CHARSET));
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            // Each byte becomes two hex digits, so the full string is 64 characters long. For
            // example, length 32 keeps the hex of the first 16 bytes.
            hex.append(String.format("%02x", b));
        }
        // A length above 64 returns all 64 characters.
        return hex.length() > length ? hex.substring(0, length) : hex.toString();
    }

    public static String generateRandomIV(int length) {
        byte[] random = new byte[length];
        new SecureRandom().nextBytes(random);
        // The Base64 text of n random bytes is at least n characters long, so the substring always
        // fits. For example, 16 bytes encode to 24 characters, which are cut to 16, and length 0
        // gives an empty string.
        return Base64.encodeToString(random, Base64.NO_WRAP).substring(0, length);
    }
}
