package cn.seltazo.video.msg.resp;

/**
 * A refusal: the server's message and non-zero code, or a local failure with a negative code.
 */
public class MessageException extends RuntimeException {

    private final int code;

    public MessageException(String msg, int code) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
