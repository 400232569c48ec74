/*
 * Holds the relative endpoint paths of the client API and the two base server addresses they go
 * with.
 */
package cn.seltazo.video.msg.values;

public class APIValues {

    public static final String URL_TAKE_NEXT = "api/client/v1/take/next";
    public static final String URL_GET_CELL = "api/client/v1/take/getCell";
    public static final String URL_GET_TAKES = "api/client/v1/take/getSets";
    public static final String URL_GET_TASK = "api/client/v1/page/getTask";
    public static final String URL_GET_SHARE = "api/client/v1/utils/getShare";
    public static final String URL_GET_WITHDRAWAL = "api/client/v1/page/getWithdrawal";
    public static final String URL_USER_REGISTER = "api/client/v1/user/register";

    public static final String NET_BASE_SERV = "https://api.example/";
    public static final String DEV_BASE_SERV = "http://192.168.3.2:1999/";

    /**
     * Picks which of the two bases is used; the bases end with a slash and the paths lack a
     * leading one, so base plus path has a single separator.
     */
    public static final String BASE_URL = NET_BASE_SERV;

    public static final String RECEIVER_WX_LOGIN_URI = ".wx.login";

}
