/*
 * Produces MD5 signatures. getMessageDigest hashes bytes into a 32-character lowercase hex string.
 * signatures joins val (skipped when null), signId, key and signKey in that order, hashes the text
 * and returns the hex string's bytes. Changing the order or any part changes every signature.
 */
package cn.seltazo.video.utils;

import java.security.MessageDigest;

public class MMessageUtils {

    private static final int signId = 603979778;
    private static final String signKey = "SIGN_SALT_PLACEHOLDER";

    // 计算 MD5 并转换为 16 进制字符串

    public static String getMessageDigest(byte[] buffer) {
        char hexDigits[] =
                {'0', '1', '2', '3', '4', '5',
                        '6', '7', '8', '9', 'a', 'b',
                        'c', 'd', 'e', 'f'};
        try {
            MessageDigest mdTemp = MessageDigest.getInstance("MD5");
            mdTemp.update(buffer);
            byte[] md = mdTemp.digest();
            int j = md.length;
            char str[] = new char[j * 2];
            int k = 0;
            for (byte byte0 : md) {
                // byte0 is sign-extended to an int, but masking after the shift keeps a single
                // nibble, so byte 0xAB yields 'a' and then 'b'.
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];
                str[k++] = hexDigits[byte0 & 0xf];
            }
            return new String(str);
        } catch (Exception e) {
            return null;
        }
    }

    // 拼接参数后整串做 MD5，返回十六进制串的字节
    public static byte[] signatures(String val, String key) {
        StringBuffer buf = new StringBuffer();
        if (val != null) {
            buf.append(val);
        }
        buf.append(signId).append(key).append(signKey);
        return getMessageDigest(buf.toString().getBytes()).getBytes();
    }
}
