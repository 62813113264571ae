/*
 * Encrypts and decrypts strings with AES in ECB mode with PKCS5 padding, exchanging ciphertext as
 * uppercase hex. encode hex-encodes the caller's key and uses the UTF-8 bytes of that hex text as
 * the AES key. It then encrypts the UTF-8 content and hex-encodes the result, and decode reverses
 * each step. Each public call builds a fresh Cipher, so those paths share no state. The lazily
 * created keyGen and cipher fields are used only by genKey and the byte-array encrypt, which call
 * init first.
 */
package com.vallaria.common.utils

import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.util.Collections
import java.util.Locale
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.KeyGenerator
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.SecretKeySpec

/**
 * @describe: AES/ECB/PKCS5Padding
 */
object Aes {
    private val TAG: Any = "AES"

    /**
     * Set by init; genKey and the byte-array encrypt check it so that init runs before keyGen or
     * cipher is used.
     */
    var isInited: Boolean = false
    private var keyGen: KeyGenerator? = null
    private var cipher: Cipher? = null
    const val algorithmStr: String = "AES/ECB/PKCS5Padding"
    const val keyBytes: String = "AES_KEY_PLACEHOLDER"
    const val keyBytesData: String = "AES_DATA_KEY"

    /**
     * 加密
     */
    private fun encrypt(s: String, s1: String?): ByteArray? {
        // Any failure is printed and yields null, including a key whose UTF-8 length is not 16, 24
        // or 32 bytes (InvalidKeyException). Output is padded to the next multiple of 16: 5 bytes
        // of content give 16 bytes, and 16 bytes give 32.
        try {
            val key = getKey(s1)
            val sks = SecretKeySpec(key, "AES")
            // A new Cipher per call keeps this path independent of the shared cipher field.
            val cipher: Cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
            val byteContent: ByteArray = s.toByteArray(Charset.forName("utf-8"))
            cipher.init(Cipher.ENCRYPT_MODE, sks)
            return cipher.doFinal(byteContent)
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: NoSuchPaddingException) {
            e.printStackTrace()
        } catch (e: InvalidKeyException) {
            e.printStackTrace()
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        } catch (e: IllegalBlockSizeException) {
            e.printStackTrace()
        } catch (e: BadPaddingException) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * Mirrors the string encrypt with the same key derivation and a fresh Cipher. It returns null
     * on any caught failure, such as ciphertext whose length is not a multiple of 16 or whose
     * padding does not check out under this key.
     */
    private fun decrypt(bs: ByteArray?, s: String?): ByteArray? {
        try {
            val key = getKey(s)
            val sks = SecretKeySpec(key, "AES")
            val cipher: Cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
            cipher.init(Cipher.DECRYPT_MODE, sks)
            return cipher.doFinal(bs)
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: NoSuchPaddingException) {
            e.printStackTrace()
        } catch (e: InvalidKeyException) {
            e.printStackTrace()
        } catch (e: IllegalBlockSizeException) {
            e.printStackTrace()
        } catch (e: BadPaddingException) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * Creates the shared 128-bit KeyGenerator and the Cipher, then sets isInited. A failed
     * getInstance is only printed, so the !! on keyGen below would then throw a
     * NullPointerException.
     */
    private fun init() {
        try {
            keyGen = KeyGenerator.getInstance("AES")
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        keyGen!!.init(128)
        try {
            cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: NoSuchPaddingException) {
            e.printStackTrace()
        }
        isInited = true
    }

    /**
     * Returns the raw 16 bytes of a fresh random 128-bit key from the shared generator.
     */
    private fun genKey(): ByteArray {
        if (!isInited) {
            init()
        }
        return keyGen!!.generateKey().encoded
    }

    /**
     * Encrypts raw bytes under the raw key bs1 using the shared cipher field, which is created on
     * first use. It returns null if doFinal fails.
     */
    private fun encrypt(bs: ByteArray, bs1: ByteArray): ByteArray? {
        if (!isInited) {
            init()
        }
        val sks = SecretKeySpec(bs1, "AES")
        try {
            cipher!!.init(Cipher.ENCRYPT_MODE, sks)
        } catch (e: InvalidKeyException) {
            e.printStackTrace()
        }

        try {
            return cipher!!.doFinal(bs)
        } catch (e: IllegalBlockSizeException) {
            e.printStackTrace()
        } catch (e: BadPaddingException) {
            e.printStackTrace()
        }

        return null
    }

    // 无密钥时使用 24 字节的全零数组
    private fun getKey(s: String?): ByteArray {
        // A non-null key is used as its UTF-8 bytes, so its byte length selects the AES variant.
        return s?.toByteArray(Charsets.UTF_8) ?: ByteArray(24)
    }

    /**
     * 参数列表按键排序后拼接成 key=value&key=value 形式的字符串
     */
    fun createLinkString(params: Map<String, *>): String {
        val keys = ArrayList<String>()
        for (key in params.keys) {
            keys.add(key)
        }
        // Keys are sorted in natural String order, so {b=2, a=1} gives a=1&b=2. A null value is
        // written as key=null, and an empty map gives an empty string.
        Collections.sort(keys)
        val signStr = StringBuilder()
        for (key in keys) {
            if (params[key].toString() != null) {
                signStr.append(key)
                signStr.append("=")
                signStr.append(params[key])
                signStr.append("&")
            }
        }
        // Drops the & appended after the last pair.
        if (signStr.isNotEmpty()) {
            signStr.deleteCharAt(signStr.length - 1)
        }
        return signStr.toString()
    }

    /**
     * 给加密bytes;返回可读
     */
    fun parseByte2HexStr(bs: ByteArray?): String {
        val sb = StringBuffer()
        for (b in bs!!) {
            // Masking with 0xFF maps a negative byte into 0..255, so -1 becomes ff. Single-digit
            // results are left-padded, so 10 becomes 0a, and then uppercased to 0A.
            var hex = Integer.toHexString(b.toInt() and 0xFF)
            if (hex.length == 1) {
                hex = "0$hex"
            }
            val nhex = hex.uppercase(Locale.ROOT)
            sb.append(nhex)
        }
        return sb.toString()
    }

    /**
     * 给加密bytes;返回可读;反转
     */
    fun parseHexStr2Byte(hexStr: String): ByteArray? {
        // Empty input gives null. With an odd length the last character is ignored, and a non-hex
        // character throws NumberFormatException.
        if (hexStr.length < 1) {
            return null
        }
        val result = ByteArray(hexStr.length / 2)
        val len = hexStr.length / 2
        for (i in 0 until len) {
            val high: Int = hexStr.substring(i * 2, i * 2 + 1).toInt(16)
            val low: Int = hexStr.substring(i * 2 + 1, i * 2 + 2).toInt(16)
            // Two nibbles rebuild one byte: F and F give 15*16+15=255, which toByte wraps to -1.
            // This reverses parseByte2HexStr.
            result[i] = (high * 16 + low).toByte()
        }
        return result
    }

    /**
     * 加密字符串
     */
    @JvmStatic
    fun encode(content: String, aesKey: String): String {
        // The AES key is the hex text of aesKey, so its length is twice aesKey's UTF-8 byte
        // length. 8 bytes give a 16-byte AES-128 key and 16 bytes give a 32-byte AES-256 key.
        // Other lengths make encrypt return null, and parseByte2HexStr then throws on that null.
        val key = parseByte2HexStr(aesKey.toByteArray(Charsets.UTF_8))
        return parseByte2HexStr(encrypt(content, key))
    }

    @JvmStatic
    fun decode(content: String, aesKey: String): String {
        // Must derive the key exactly as encode does, or the ciphertext will not decrypt.
        val key: String = parseByte2HexStr(aesKey.toByteArray(Charsets.UTF_8))
        // Any failure is printed and turned into an empty string. This includes a null from
        // decrypt reaching !! and a malformed hex string.
        return try {
            String(decrypt(parseHexStr2Byte(content), key)!!, Charsets.UTF_8)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }
}
