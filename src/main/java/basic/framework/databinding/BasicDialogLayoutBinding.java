package basic.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import basic.framework.R;
import basic.framework.ui.AlertDialogFragment;

/**
 * Typed access to basic_dialog_layout; the button's click goes to handler.onButtonClicked.
 */
public abstract class BasicDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button basicDialogButton;

  @NonNull
  public final TextView basicDialogMessage;

  @NonNull
  public final TextView basicDialogTitle;

  @Bindable
  protected AlertDialogFragment mHandler;

  protected BasicDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button basicDialogButton, TextView basicDialogMessage, TextView basicDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.basicDialogButton = basicDialogButton;
    this.basicDialogMessage = basicDialogMessage;
    this.basicDialogTitle = basicDialogTitle;
  }

  public abstract void setHandler(@Nullable AlertDialogFragment handler);

  @Nullable
  public AlertDialogFragment getHandler() {
    return mHandler;
  }

  @NonNull
  public static BasicDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static BasicDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BasicDialogLayoutBinding>inflateInternal(inflater, R.layout.basic_dialog_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BasicDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static BasicDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BasicDialogLayoutBinding>inflateInternal(inflater, R.layout.basic_dialog_layout, null, false, component);
  }

  public static BasicDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static BasicDialogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (BasicDialogLayoutBinding)bind(component, view, R.layout.basic_dialog_layout);
  }
}
