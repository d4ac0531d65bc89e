/*
 * Shows the virtual background choices in two row kinds: remote images loaded through Glide, and
 * built-in items made of a drawable and a label. getItemViewType maps each model's view type to
 * one of two holder classes, and onBindViewHolder passes the model to that holder's bindImages.
 * Both holders share the adapter's selectedPosition: a click stores the new position, redraws the
 * old and new rows so only one shows the selected border, and then informs the optional
 * OnItemClickListener.
 */
package com.elnelio.android.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.elnelio.android.R;
import com.elnelio.android.ui.listeners.OnItemClickListener;
import com.elnelio.android.ui.model.DefaultVirtualBgModel;
import com.elnelio.android.ui.model.NewVirtualBgModel;
import com.elnelio.android.ui.model.VirtualBgItemBaseModel;
import com.elnelio.android.ui.utils.LogUtil;
import com.elnelio.android.utils.GlideApp;

import java.util.List;

public class VirtualBgImagesListAdapter extends RecyclerView.Adapter<VirtualBgImagesListAdapter
        .BaseImageHolder> {
    /**
     * -1 means no item is selected, so no row matches it when bindImages compares positions.
     */
    private int selectedPosition = -1;
    private List<VirtualBgItemBaseModel> mImagesList;
    private static final String TAG = VirtualBgImagesListAdapter.class.getCanonicalName();
    private Context context;
    OnItemClickListener<VirtualBgItemBaseModel> onItemClickListener;

    public VirtualBgImagesListAdapter(List<VirtualBgItemBaseModel> mImagesList,
                                      Context context) {
        LogUtil.debugLog(TAG, "constructor VirtualBgImagesListAdapter() with list: " + mImagesList);
        this.mImagesList = mImagesList;
        this.context = context;
    }


    public void setOnItemClickListener(OnItemClickListener<VirtualBgItemBaseModel> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Any view type other than VIEW_TYPE_VIRTUAL_IMAGE, unknown values included, is treated as
        // a default item.
        if (mImagesList.get(position).getViewType() != VirtualImageViewType.VIEW_TYPE_VIRTUAL_IMAGE) {
            return VirtualImageViewType.VIEW_TYPE_DEFAULT_VIRTUAL_IMAGE;
        } else {
            return VirtualImageViewType.VIEW_TYPE_VIRTUAL_IMAGE;
        }
    }

    @NonNull
    @Override
    public BaseImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Replaces the constructor's context with the parent's; VirtualImageHolder passes this
        // context to Glide.
        context = parent.getContext();

        View view;
        switch (viewType) {
            case VirtualImageViewType.VIEW_TYPE_VIRTUAL_IMAGE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.virtual_bg_img_item,
                        parent, false);
                return new VirtualImageHolder(view);
            case VirtualImageViewType.VIEW_TYPE_DEFAULT_VIRTUAL_IMAGE:
                context = parent.getContext();
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.default_virtual_bg_img_item,
                        parent, false);
                return new DefaultImageHolder(view);

        }
        // Reached only for a viewType other than 1 or 2, which getItemViewType never returns.
        return null;
    }


    @Override
    public void onBindViewHolder(@NonNull BaseImageHolder holder, int position) {

        // Each holder casts the model to its own concrete class, so a model's view type must agree
        // with its class or the cast throws ClassCastException.
        holder.bindImages(position, mImagesList.get(position));
    }


    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Only stores the value; the caller must notify the adapter for the borders to redraw.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }


    @Override
    public int getItemCount() {
        return mImagesList.size();
    }

    /**
     * These are the values getItemViewType returns and onCreateViewHolder switches on.
     */
    public interface VirtualImageViewType {
        int VIEW_TYPE_DEFAULT_VIRTUAL_IMAGE = 1;
        int VIEW_TYPE_VIRTUAL_IMAGE = 2;
    }

    /**
     * Inner (non-static) class, so subclasses read selectedPosition and call notifyItemChanged on
     * the enclosing adapter.
     */
    public abstract class BaseImageHolder extends RecyclerView.ViewHolder {
        public BaseImageHolder(@NonNull View itemView) {
            super(itemView);
        }

        abstract void bindImages(int position, VirtualBgItemBaseModel model);
    }

    public class VirtualImageHolder extends VirtualBgImagesListAdapter.BaseImageHolder {
        ImageView vgImgView;
        View view;

        public VirtualImageHolder(@NonNull View itemView) {
            super(itemView);

            view = itemView.findViewById(R.id.vb_item_parent_layout);
            vgImgView = itemView.findViewById(R.id.vb_img_);
        }

        @Override
        void bindImages(int position, VirtualBgItemBaseModel model) {
            LogUtil.debugLog(TAG, "bindImages() on position:" + position + " and " +
                    "selectedPosition:" + selectedPosition);

            NewVirtualBgModel newVirtualBgModel = (NewVirtualBgModel) model;

            // Loads the model's URL into the view, caching on disk but skipping the memory cache,
            // center-cropping with 16-pixel rounded corners, and showing the avatar drawable if
            // the load fails.
            GlideApp
                    .with(context)
                    .load(newVirtualBgModel.getImageUrl())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(true)
                    .centerCrop()
                    .apply(new RequestOptions().transform(new RoundedCorners(16)))
                    .error(R.drawable.ic_img_avatar)
                    .into(vgImgView);

            // The lambda captures the position passed at this bind, and that is the position it
            // stores and reports.
            view.setOnClickListener(v -> {
                //Set selection when onClick, to change border color of selected image
                int previousPosition = selectedPosition;
                selectedPosition = position;
                // Both rows rebind, so the old one loses the border and the new one gains it; e.g.
                // with 2 selected, tapping 5 sets previousPosition 2 and selectedPosition 5, then
                // rebinds rows 2 and 5.
                notifyItemChanged(previousPosition);
                notifyItemChanged(selectedPosition);

                if (onItemClickListener != null) {
                    onItemClickListener.onItemClicked(newVirtualBgModel, v, position);
                }
            });

            //Keep selected background color border
            view.setSelected(selectedPosition == position);

            // The background is set in both branches because holders are reused, and a reused row
            // would otherwise keep the border of the row it last showed.
            if (selectedPosition == position) {
                //If image is selected then set background border
                view.setBackgroundResource(R.drawable.shape_item_vb_adapter_default_selected);
            } else {
                view.setBackgroundResource(R.drawable.shape_item_vb_adapter_default_unselected);
            }
        }
    }

    public class DefaultImageHolder extends VirtualBgImagesListAdapter.BaseImageHolder {

        ImageView imageView;
        TextView textView;
        View view;

        public DefaultImageHolder(@NonNull View itemView) {
            super(itemView);
            view = itemView.findViewById(R.id.vb_item_parent_layout);
            imageView = itemView.findViewById(R.id.vb_img_);
            textView = itemView.findViewById(R.id.txt_id);
        }


        @Override
        void bindImages(int position, VirtualBgItemBaseModel model) {
            LogUtil.debugLog(TAG, "bindImages() on position:" + position + " and " +
                    "selectedPosition:" + selectedPosition);

            DefaultVirtualBgModel defaultVirtualBgModel = (DefaultVirtualBgModel) model;

            textView.setText(defaultVirtualBgModel.getText());

            // getDrawableID gives a local resource id, so this row needs no network load.
            imageView.setImageResource(defaultVirtualBgModel.getDrawableID());

            //Keep selected background color border
            view.setSelected(selectedPosition == position);

            if (selectedPosition == position) {
                //If image is selected then set background border
                view.setBackgroundResource(R.drawable.shape_item_vb_adapter_default_selected);
            } else {
                view.setBackgroundResource(R.drawable.shape_item_vb_adapter_default_unselected);
            }

            // Same selection logic as VirtualImageHolder, attached here after the border has been
            // set.
            view.setOnClickListener(v -> {
                //Set selection when onClick, to change border color of selected image
                int previousPosition = selectedPosition;
                selectedPosition = position;
                notifyItemChanged(previousPosition);
                notifyItemChanged(selectedPosition);
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClicked(defaultVirtualBgModel, v, position);
                }
            });
        }
    }
}
