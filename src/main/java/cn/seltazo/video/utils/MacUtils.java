/*
 * Scans every network interface and writes a hardware address as colon-separated lowercase hex.
 * The context argument is not read.
 */
package cn.seltazo.video.utils;

import android.content.Context;

import java.net.NetworkInterface;
import java.util.Collections;

public class MacUtils {

    /**
     * Returned when no interface gives a hardware address.
     */
    public static final String DEFAULT_MAC = "02:00:00:00:00:00";

    /**
     * The hardware address of the first network interface that has one, preferring wlan0, as
     * "aa:bb:cc:dd:ee:ff".
     */
    public static String getMac(Context context) {
        String mac = null;
        try {
            // Any exception ends the scan early, and whatever address was found before it is kept.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] address = ni.getHardwareAddress();
                if (address == null || address.length == 0) {
                    continue;
                }
                StringBuilder builder = new StringBuilder();
                for (byte b : address) {
                    if (builder.length() > 0) {
                        builder.append(':');
                    }
                    // On a byte, %02x gives two hex digits of its unsigned value, so byte -1 gives
                    // "ff".
                    builder.append(String.format("%02x", b));
                }
                // The first address found is kept until wlan0 turns up and overwrites it; no later
                // interface replaces wlan0's address.
                if (mac == null || "wlan0".equals(ni.getName())) {
                    mac = builder.toString();
                }
            }
        } catch (Exception e) {
        }
        return mac != null ? mac : DEFAULT_MAC;
    }
}
