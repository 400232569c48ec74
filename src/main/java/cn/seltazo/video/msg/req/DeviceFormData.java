/*
 * Gathers the device's identifiers and hardware facts into one bean for registration. Each field
 * is a plain value with a getter and setter. Nothing here fills or checks the fields, so a field
 * the caller never sets stays null, or 0 for androidApiVersion.
 */
package cn.seltazo.video.msg.req;

/**
 * Body of user/register: what identifies the device.
 */
public class DeviceFormData {

    /**
     * These fields are separate identifiers held side by side. Each one is independent, and a
     * device may supply only some of them, leaving the rest null.
     */
    String imei;
    String oaid;
    String randomId;
    String mac;
    String androidId;
    String pseudoId;
    String widevineID;
    String androidDeviceId;
    /**
     * manufacturer, model, board and brand are free-form strings. No format or length is enforced
     * here.
     */
    String manufacturer;
    String model;
    /**
     * screenSize is a String, so its format, such as width and height in one value, is whatever
     * the caller writes.
     */
    String screenSize;
    String board;
    String brand;
    /**
     * The Android API level as an int, the kind of number Build.VERSION.SDK_INT gives, for example
     * 33. It stays 0 if never set.
     */
    int androidApiVersion;

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getOaid() {
        return oaid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public String getRandomId() {
        return randomId;
    }

    public void setRandomId(String randomId) {
        this.randomId = randomId;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getAndroidId() {
        return androidId;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public String getPseudoId() {
        return pseudoId;
    }

    public void setPseudoId(String pseudoId) {
        this.pseudoId = pseudoId;
    }

    public String getWidevineID() {
        return widevineID;
    }

    public void setWidevineID(String widevineID) {
        this.widevineID = widevineID;
    }

    public String getAndroidDeviceId() {
        return androidDeviceId;
    }

    public void setAndroidDeviceId(String androidDeviceId) {
        this.androidDeviceId = androidDeviceId;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getScreenSize() {
        return screenSize;
    }

    public void setScreenSize(String screenSize) {
        this.screenSize = screenSize;
    }

    public String getBoard() {
        return board;
    }

    public void setBoard(String board) {
        this.board = board;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    /**
     * Returns the value exactly as stored. Nothing checks its range, so 0 or a negative number
     * passes through unchanged.
     */
    public int getAndroidApiVersion() {
        return androidApiVersion;
    }

    public void setAndroidApiVersion(int androidApiVersion) {
        this.androidApiVersion = androidApiVersion;
    }
}
