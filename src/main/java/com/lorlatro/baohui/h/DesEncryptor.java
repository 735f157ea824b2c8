/*
 * Encrypts strings with Triple DES in CBC mode with PKCS5 padding and returns the result as Base64
 * text. The constructor derives the key from a string through KeyDigest and prepares the IV, and
 * encrypt builds a new cipher on each call.
 */
package com.lorlatro.baohui.h;

import java.security.spec.KeySpec;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

import org.apache.commons.codec.binary.Base64;

public class DesEncryptor {
    private KeySpec keySpec;
    private SecretKey secretKey;
    private IvParameterSpec iv;

    /**
     * When key setup throws, the exception is printed and the fields stay null, so each later
     * encrypt call fails and returns null.
     */
    public DesEncryptor(String key) {
        try {
            // The 3DES key is the first 24 characters of the digest; the IV is all zeros.
            keySpec = new DESedeKeySpec(KeyDigest.digest(key).substring(0, 24).getBytes("utf-8"));
            secretKey = SecretKeyFactory.getInstance("DESede").generateSecret(keySpec);
            iv = new IvParameterSpec(new byte[8]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String encrypt(String decrypted) {
        try {
            // Creating and initialising a new Cipher on every call means each call starts from the
            // same IV.
            Cipher encryptCipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
            encryptCipher.init(Cipher.ENCRYPT_MODE, secretKey, iv);
            // A null input returns null only after the cipher has been initialised, so a broken
            // key still fails through the catch first.
            if (decrypted == null) {
                return null;
            }
            byte[] utf8 = encryptCipher.doFinal(decrypted.getBytes("UTF8"));
            // Base64 turns the binary ciphertext into ASCII, which the next line decodes as a
            // string; for example, 8 bytes of ciphertext become 12 characters.
            utf8 = Base64.encodeBase64(utf8);
            return new String(utf8, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after a caught exception.
        return null;
    }
}
