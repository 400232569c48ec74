/*
 * Gathers device identifiers and hardware facts into one DeviceFormData. The IDs come from the
 * DeviceIdentifier library, the MAC from MacUtils and the telephony ID from getDeviceId;
 * manufacturer, model, board, brand and API level come from Build. Any ID the platform withholds
 * is stored as whatever those calls return.
 */
package cn.seltazo.video.utils;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import cn.seltazo.video.msg.req.DeviceFormData;

import com.github.gzuliyujiang.oaid.DeviceIdentifier;

public class DeviceUtils {

    public static DeviceFormData buildDeviceFormData(Context context) {
        String imei = DeviceIdentifier.getIMEI(context);//需要权限
        String androidId = DeviceIdentifier.getAndroidID(context);
        String pseudoID = DeviceIdentifier.getPseudoID();
        String widevineID = DeviceIdentifier.getWidevineID();
        String guid = DeviceIdentifier.getGUID(context);
        DeviceIdentifier.getClientId();
        String oaid = DeviceIdentifier.getOAID(context);
        DeviceFormData deviceFormData = new DeviceFormData();
        deviceFormData.setImei(imei);
        deviceFormData.setOaid(oaid);
        deviceFormData.setRandomId(guid);
        deviceFormData.setMac(MacUtils.getMac(context));
        deviceFormData.setAndroidId(androidId);
        deviceFormData.setPseudoId(pseudoID);
        deviceFormData.setWidevineID(widevineID);
        deviceFormData.setAndroidDeviceId(getDeviceId(context));
        deviceFormData.setManufacturer(Build.MANUFACTURER);
        deviceFormData.setModel(Build.MODEL);
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Screen size is in pixels, written as width x height, for example "1080x2340". It is read
        // from the current resources, so it follows the present orientation.
        deviceFormData.setScreenSize(displayMetrics.widthPixels + "x" + displayMetrics.heightPixels);
        deviceFormData.setBoard(Build.BOARD);
        deviceFormData.setBrand(Build.BRAND);
        deviceFormData.setAndroidApiVersion(Build.VERSION.SDK_INT);
        return deviceFormData;
    }

    public static String getDeviceId(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (null != tm) {
                // getDeviceId needs READ_PHONE_STATE. Any exception, such as a SecurityException,
                // is swallowed and "" is returned, while a null from this call passes through
                // unchanged.
                return tm.getDeviceId();
            }
        } catch (Exception e) {
        }
        return "";
    }
}
