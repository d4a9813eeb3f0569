package app.adinfo;

/**
 * 参数返回回调
 */
public interface StringCallback {

  /**
   * 回调函数所携带的参数.
   * @param str 回调的结果
   */
  void onResult(String str);
}
