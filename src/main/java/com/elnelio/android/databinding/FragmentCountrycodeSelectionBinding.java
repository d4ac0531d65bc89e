/*
 * Declares the typed view fields of the country-code selection layout and the static entry points
 * that inflate that layout or bind an existing view to it. The overloads without a component
 * forward DataBindingUtil's default component, and every path uses
 * R.layout.fragment_countrycode_selection. The protected constructor stores seven views in final
 * fields. The layout's root is not one of them, and there is no included binding.
 */
package com.elnelio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elnelio.android.R;

import gr.escsoft.michaelprimez.searchablespinner.SearchableSpinner;

public abstract class FragmentCountrycodeSelectionBinding extends ViewDataBinding {
  @NonNull
  public final SearchableSpinner SearchableSpinner1;

  @NonNull
  public final TextView addParticipantTitle;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RelativeLayout layoutHeadertitle;

  @NonNull
  public final RecyclerView rvCountryList;

  /**
   * The arguments must come in the order of the fields below; the concrete binding supplies them
   * cast from its slot array.
   */
  protected FragmentCountrycodeSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SearchableSpinner SearchableSpinner1, TextView addParticipantTitle,
      Button btnDone, EditText etSearch, ImageView imgClose, RelativeLayout layoutHeadertitle,
      RecyclerView rvCountryList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.SearchableSpinner1 = SearchableSpinner1;
    this.addParticipantTitle = addParticipantTitle;
    this.btnDone = btnDone;
    this.etSearch = etSearch;
    this.imgClose = imgClose;
    this.layoutHeadertitle = layoutHeadertitle;
    this.rvCountryList = rvCountryList;
  }

  @NonNull
  public static FragmentCountrycodeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the parent and attachToRoot behave as in LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCountrycodeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_countrycode_selection; if attachToRoot is true, the view is added to root.
    return ViewDataBinding.<FragmentCountrycodeSelectionBinding>inflateInternal(inflater, R.layout.fragment_countrycode_selection, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCountrycodeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCountrycodeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the inflated view detached from any parent.
    return ViewDataBinding.<FragmentCountrycodeSelectionBinding>inflateInternal(inflater, R.layout.fragment_countrycode_selection, null, false, component);
  }

  public static FragmentCountrycodeSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCountrycodeSelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view is expected to be the root of a fragment_countrycode_selection layout for this cast to
    // hold.
    return (FragmentCountrycodeSelectionBinding)bind(component, view, R.layout.fragment_countrycode_selection);
  }
}
