/*
 * Holds typed references to the views of the fragment_poll_list layout, and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Each
 * public final field is set once by the constructor and stays fixed for the life of the binding.
 * The overloads without a component fetch DataBindingUtil's default component and pass it to the
 * deprecated overloads, which take it as Object and call into ViewDataBinding. The class is
 * abstract, so a concrete subclass must locate the views and handle the dirty flags.
 */
package com.elnelio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elnelio.android.R;

public abstract class FragmentPollListBinding extends ViewDataBinding {
  /**
   * This field holds a nested binding for the included blank-poll layout, not a plain view, so it
   * carries its own dirty state and pending rebinds.
   */
  @NonNull
  public final LayoutBlankPollListBinding ParentlayoutBlankPoll;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout layoutBody;

  @NonNull
  public final TextView layoutCreateNewPoll;

  @NonNull
  public final LinearLayout layoutPolldata;

  @NonNull
  public final RelativeLayout layoutheader;

  @NonNull
  public final ProgressBar pollListLoader;

  @NonNull
  public final RecyclerView recyclerViewPollList;

  @NonNull
  public final TextView txtHeaderTitle;

  @NonNull
  public final TextView txtPollUserMessage;

  /**
   * The subclass passes in views it has already found, in this parameter order. _localFieldCount
   * tells ViewDataBinding how many observable slots to reserve for change tracking.
   */
  protected FragmentPollListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutBlankPollListBinding ParentlayoutBlankPoll, ImageView imgBack,
      LinearLayout layoutBody, TextView layoutCreateNewPoll, LinearLayout layoutPolldata,
      RelativeLayout layoutheader, ProgressBar pollListLoader, RecyclerView recyclerViewPollList,
      TextView txtHeaderTitle, TextView txtPollUserMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ParentlayoutBlankPoll = ParentlayoutBlankPoll;
    // Registering the included binding as a child lets this binding's lifecycle owner and rebind
    // pass reach it.
    setContainedBinding(this.ParentlayoutBlankPoll);
    this.imgBack = imgBack;
    this.layoutBody = layoutBody;
    this.layoutCreateNewPoll = layoutCreateNewPoll;
    this.layoutPolldata = layoutPolldata;
    this.layoutheader = layoutheader;
    this.pollListLoader = pollListLoader;
    this.recyclerViewPollList = recyclerViewPollList;
    this.txtHeaderTitle = txtHeaderTitle;
    this.txtPollUserMessage = txtPollUserMessage;
  }

  @NonNull
  public static FragmentPollListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The process-wide default component is looked up here, so callers without a custom component
    // get the same result as passing it explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_poll_list, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentPollListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is
    // returned detached, as with LayoutInflater.
    return ViewDataBinding.<FragmentPollListBinding>inflateInternal(inflater, R.layout.fragment_poll_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPollListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_poll_list, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentPollListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false inflates the layout standalone, so the root view gets no parent
    // layout parameters.
    return ViewDataBinding.<FragmentPollListBinding>inflateInternal(inflater, R.layout.fragment_poll_list, null, false, component);
  }

  public static FragmentPollListBinding bind(@NonNull View view) {
    // Delegates with the default component, so a plain bind on a view behaves the same as the
    // component overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentPollListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here makes the library build this layout's binding, so the cast matches
    // what comes back.
    return (FragmentPollListBinding)bind(component, view, R.layout.fragment_poll_list);
  }
}
