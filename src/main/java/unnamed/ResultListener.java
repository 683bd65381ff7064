/*
 * Callback interface that receives one CallbackResult per call to onResult.
 */
package unnamed;

/**
 * 结果回调接口
 */
public interface ResultListener {
    void onResult(CallbackResult result);
}
