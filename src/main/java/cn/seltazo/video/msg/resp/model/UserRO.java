/*
 * Holds a user as the server returns it: the uid, the nickname, a device id and the access token,
 * all as strings.
 */
package cn.seltazo.video.msg.resp.model;

public class UserRO {

    String uid;
    String nickname;
    String deviceId;
    /**
     * A plain String with no expiry field, so nothing here tells when the token stops working.
     */
    String accessToken;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
