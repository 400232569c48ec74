/*
 * Registers the device with the server and keeps the returned identity in memory and as JSON in
 * MMKV under "user". init first restores any stored user and installs common request headers, then
 * posts device details to the register endpoint. On success it saves the identity and reinstalls
 * the headers, so later OkGo requests carry it. Startup success is cached in an AsyncSubject as in
 * the task service.
 */
package cn.seltazo.video.msg.serv;

import android.content.Context;

import cn.seltazo.video.msg.req.DeviceFormData;
import cn.seltazo.video.msg.resp.model.UserRO;
import cn.seltazo.video.msg.serv.model.UserData;
import cn.seltazo.video.msg.values.APIValues;
import cn.seltazo.video.utils.DeviceUtils;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.tencent.mmkv.MMKV;

import http.HttpUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.AsyncSubject;

public class UserServ extends ServM<UserServ> {
    static UserServ instance = new UserServ();
    UserData user = null;
    /**
     * Sent as the appId header on every header installation, whether or not a user is known.
     */
    String appId = "YOUR_APP_ID";
    private AsyncSubject<Boolean> initSubject = AsyncSubject.create();

    DeviceFormData deviceFormData = null;

    public static UserServ getInstance() {
        return instance;
    }

    public Observable initObservable() {
        return initSubject;
    }

    public UserServ retry() {
        initSubject = AsyncSubject.create();
        return this;
    }

    /**
     * Replaces both the stored JSON and the in-memory user but does not refresh the headers; init
     * does that right after calling it.
     */
    public void save(String nickname, String deviceId, String accessToken, String uid) {
        MMKV mmkv = getMMKV();
        UserData data = new UserData();
        data.setUid(uid);
        data.setNickname(nickname);
        data.setAccessToken(accessToken);
        data.setDeviceId(deviceId);
        mmkv.putString("user", JSON.toJSONString(data));
        this.user = data;
    }

    public Observable<Boolean> init(Context activity) {

        Boolean value = initSubject.getValue();
        if (value != null && value) {
            return Observable.<Boolean>just(true);
        }
        // The callbacks signal this attempt's own subject, so a later init or retry cannot leave
        // it unanswered.
        final AsyncSubject<Boolean> attempt = AsyncSubject.create();
        initSubject = attempt;
        MMKV mmkv = getMMKV();
        try {
            // On a parse exception user keeps its previous value and registration still proceeds.
            user = JSON.parseObject(mmkv.getString("user", null), UserData.class);
        } catch (Exception e) {
        }
        // Runs before the register request so a previously stored user's token and ids go with it;
        // with no user, only appId is sent.
        initHeaders();
        DeviceFormData data = getDeviceFormData(activity);
        deviceFormData = data;
        HttpUtils.post(APIValues.URL_USER_REGISTER, UserRO.class, data).compose(getScheduler()).subscribe(new Consumer<UserRO>() {
            @Override
            public void accept(UserRO userRO) throws Exception {
                logger.debug("userRO", userRO);
                UserServ.this.save(userRO.getNickname(), userRO.getDeviceId(), userRO.getAccessToken(), userRO.getUid());
                initHeaders();
                attempt.onNext(true);
                attempt.onComplete();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                attempt.onError(throwable);
                attempt.onComplete();
            }
        });
        return attempt;
    }

    /**
     * Reads the current user field, so it must run after user is set; addCommonHeaders applies the
     * result to later OkGo requests.
     */
    private void initHeaders() {
        HttpHeaders headers = new HttpHeaders();
        if (user != null) {
            headers.put("accessToken", user.getAccessToken());
            headers.put("deviceId", user.getDeviceId());
            headers.put("uid", user.getUid());
        }
        headers.put("appId", appId);
        OkGo.getInstance().addCommonHeaders(headers);
    }

    public DeviceFormData getDeviceFormData(Context activity) {
        return DeviceUtils.buildDeviceFormData(activity);
    }

    @Override
    public Observable observable() {
        return null;
    }

    public String getAppId() {
        return appId;
    }

    /**
     * Null until a user has been restored from storage or saved after registration.
     */
    public String getUid() {
        if (user != null) {
            return user.getUid();
        }
        return null;
    }
}
