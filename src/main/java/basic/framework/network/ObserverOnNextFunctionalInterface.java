/*
 * Single-method callback that receives a response value of type T.
 */
package basic.framework.network;

@FunctionalInterface
public interface ObserverOnNextFunctionalInterface <T>{
  void onNext(T response);
}
