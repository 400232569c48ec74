package cn.seltazo.video.umeng;

import com.umeng.message.UmengMessageHandler;

/**
 * Push message handler given to PushAgent; messages get the SDK's default handling.
 */
public class ZeroMessageHandler extends UmengMessageHandler {
}
