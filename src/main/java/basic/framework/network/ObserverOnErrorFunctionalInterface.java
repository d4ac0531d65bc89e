/*
 * Single-method callback that receives an ErrorModel for a failed request.
 */
package basic.framework.network;

import basic.framework.models.ErrorModel;

@FunctionalInterface
public interface ObserverOnErrorFunctionalInterface {
  void onError(ErrorModel errorModel);
}
