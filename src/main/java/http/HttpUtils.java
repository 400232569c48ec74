package http;

import cn.seltazo.video.msg.resp.MessageException;
import cn.seltazo.video.msg.values.APIValues;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Calls the app server. Every answer is {"code":0,"msg":"...","data":...}: code 0 gives data as
 * the asked type, any other code fails with MessageException(msg, code), and a network failure
 * fails with its IOException. The request runs on the io scheduler and carries OkGo's common
 * headers.
 */
public class HttpUtils {

    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");

    /**
     * The server base: the seltazo.api system property when set, else APIValues.BASE_URL.
     */
    private static String baseUrl() {
        return System.getProperty("seltazo.api", APIValues.BASE_URL);
    }

    public static <T> Observable<T> get(String path, Class<T> type) {
        return call(path, type, null);
    }

    /**
     * Sends the body as JSON.
     */
    public static <T> Observable<T> post(String path, Class<T> type, Object body) {
        return call(path, type, RequestBody.create(JSON_TYPE, JSON.toJSONString(body)));
    }

    private static <T> Observable<T> call(final String path, final Class<T> type, final RequestBody body) {
        return Observable.fromCallable(new Callable<T>() {
            @Override
            public T call() throws Exception {
                Request.Builder builder = new Request.Builder().url(baseUrl() + path);
                if (body != null) {
                    builder.post(body);
                }
                try (Response response = OkGo.getInstance().getOkHttpClient().newCall(builder.build()).execute()) {
                    return parse(response.body().string(), type);
                }
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * A missing or null data gives the type made from an empty object (or array), since a stream
     * cannot carry null.
     */
    static <T> T parse(String text, Class<T> type) {
        JSONObject answer = JSON.parseObject(text);
        int code = answer.getIntValue("code");
        if (code != 0) {
            throw new MessageException(answer.getString("msg"), code);
        }
        Object data = answer.get("data");
        String json = data != null ? JSON.toJSONString(data) : type.isArray() ? "[]" : "{}";
        return JSON.parseObject(json, type);
    }
}
