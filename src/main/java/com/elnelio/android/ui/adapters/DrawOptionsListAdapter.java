/*
 * Lists drawing tools in a RecyclerView, with titles and icons read from two parallel arrays at
 * the same index. Shared-screen users get nine options. Other users get five (pen, highlight,
 * erase, color, save), and each item is given a fixed width. The row whose title matches
 * enabledOption's name, ignoring case, is shown selected, and the color row's icon is tinted with
 * mSelectedColor. disableOther, setSelectedColor and setItemWidth each change that state and
 * rebind every row. A click marks its row selected and reports the title to
 * IDrawOptionClickListener.
 */
package com.elnelio.android.ui.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.elnelio.android.R;
import com.elnelio.android.ui.listeners.IDrawOptionClickListener;
import com.elnelio.android.ui.utils.DrawOptions;
import com.elnelio.android.ui.utils.LogUtil;

public class DrawOptionsListAdapter extends RecyclerView.Adapter<DrawOptionsListAdapter.OptionsHolder> {
    private final static String TAG = DrawOptionsListAdapter.class.getName();
    private final IDrawOptionClickListener mListener;
    private final Context mContext;
    /**
     * The order must match optionIconList index by index, because onBindViewHolder pairs them by
     * position.
     */
    private String[] optionTitleList = {DrawOptions.SPOTLIGHT.getDrawOptionTitle(),
            DrawOptions.PEN.getDrawOptionTitle(),
            DrawOptions.HIGHLIGHT.getDrawOptionTitle(),
            DrawOptions.UNDO.getDrawOptionTitle(),
            DrawOptions.REDO.getDrawOptionTitle(),
            DrawOptions.CLEAR.getDrawOptionTitle(),
            DrawOptions.COLOR.getDrawOptionTitle(),
            DrawOptions.ERASE.getDrawOptionTitle(),
            DrawOptions.SAVE.getDrawOptionTitle()};
    /**
     * ic_color_blue sits at COLOR's index; bindData replaces it with a tinted copy.
     */
    private int[] optionIconList = {R.drawable.selector_draw_options_spotlight,
            R.drawable.selector_draw_options_pen,
            R.drawable.selector_draw_options_highlight,
            R.drawable.selector_draw_options_undo,
            R.drawable.selector_draw_options_redo,
            R.drawable.selector_draw_options_clear,
            R.drawable.ic_color_blue,
            R.drawable.selector_draw_options_erase,
            R.drawable.selector_draw_options_save};
    private int mWidth;
    private final boolean isSharedScreenUser;
    /**
     * PEN is the selected option until disableOther changes it.
     */
    private DrawOptions enabledOption = DrawOptions.PEN;
    /**
     * Default tint for the color option's icon until setSelectedColor is called.
     */
    private int mSelectedColor = Color.parseColor("#00D504");

    public DrawOptionsListAdapter(Context context, int itemWidth, IDrawOptionClickListener listener, boolean isSharedScreenUser) {
        this.mContext = context;
        LogUtil.debugLog(TAG, "itemWidth:" + itemWidth);
        this.mWidth = itemWidth;
        LogUtil.debugLog(TAG, "mWidth:" + mWidth);
        this.mListener = listener;
        this.isSharedScreenUser = isSharedScreenUser;

        if(!isSharedScreenUser) {
            // Both arrays are replaced together so they keep the same length and order.
            // getItemCount reads only the title array.
            optionIconList = new int[]{R.drawable.selector_draw_options_pen,
                    R.drawable.selector_draw_options_highlight,
                    R.drawable.selector_draw_options_erase,
                    R.drawable.ic_color_blue,
                    R.drawable.selector_draw_options_save};

            optionTitleList = new String[]{DrawOptions.PEN.getDrawOptionTitle(),
                    DrawOptions.HIGHLIGHT.getDrawOptionTitle(),
                    DrawOptions.ERASE.getDrawOptionTitle(),
                    DrawOptions.COLOR.getDrawOptionTitle(),
                    DrawOptions.SAVE.getDrawOptionTitle()};
        }

    }


    @NonNull
    @Override
    public OptionsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OptionsHolder(LayoutInflater.from(mContext).inflate(R.layout.item_draw_options, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final OptionsHolder holder, int position) {
        holder.bindData(mListener, optionTitleList[position], optionIconList[position]);
        // Only non-shared users get the fixed width; shared-screen rows keep the width from their
        // layout.
        if(!isSharedScreenUser) {
            holder.setItemWidth(mWidth);
        }
    }

    /**
     * Records which option is shown selected. The rebind clears every other row, because bindData
     * sets each row's selected state from this comparison.
     */
    public void disableOther(DrawOptions enableOption) {
        this.enabledOption = enableOption;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return optionTitleList.length;
    }

    public void setItemWidth(int itemWidth) {
        this.mWidth = itemWidth;
        notifyDataSetChanged();
    }

    /**
     * SRC_ATOP paints newColor only where the drawable already has pixels, so the icon keeps its
     * shape.
     */
    Drawable changeDrawableColor(Context context, int icon, int newColor) {
        Drawable mDrawable = ContextCompat.getDrawable(context, icon);
        mDrawable.setColorFilter(new PorterDuffColorFilter(newColor, PorterDuff.Mode.SRC_ATOP));
        return mDrawable;
    }

    public void setSelectedColor(int mSelectedColor) {
        this.mSelectedColor = mSelectedColor;
        notifyDataSetChanged();
    }

    class OptionsHolder extends RecyclerView.ViewHolder {

        private final ImageView optionIcon;
        private final TextView optionTitle;
        private final RelativeLayout containerLayout;

        public OptionsHolder(View itemView) {
            super(itemView);
            containerLayout = itemView.findViewById(R.id.r_draw_option_container);
            optionIcon = itemView.findViewById(R.id.r_draw_option_icon);
            optionTitle = itemView.findViewById(R.id.r_draw_option_title);
        }

        /**
         * Overwrites the width in the container's existing layout params and sets them back so the
         * new width takes effect.
         */
        void setItemWidth(int itemWidth) {
            ViewGroup.LayoutParams recyclerViewLayout = containerLayout.getLayoutParams();
            LogUtil.debugLog(TAG, "originalWidth:" + recyclerViewLayout.width);
            recyclerViewLayout.width = itemWidth;
            LogUtil.debugLog(TAG, "changedWidth:" + recyclerViewLayout.width);
            containerLayout.setLayoutParams(recyclerViewLayout);
        }

        void bindData(final IDrawOptionClickListener listener, final String title, final int icon) {
            optionTitle.setText(title);
            optionIcon.setImageResource(icon);
            // A row is selected only when its title text equals the enum constant's name, ignoring
            // case.
            containerLayout.setSelected(enabledOption.name().equalsIgnoreCase(title));
            if(DrawOptions.COLOR.name().equalsIgnoreCase(title)) {
                /*Dynamically changing the color of the Color option according to latest selection*/
                optionIcon.setImageDrawable(changeDrawableColor(mContext,R.drawable.ic_color_blue, mSelectedColor));
            }
            // Since the row is set selected just before, the listener always gets true. Other rows
            // stay selected until the next rebind.
            containerLayout.setOnClickListener(view -> {
                containerLayout.setSelected(true);
                listener.onDrawOptionClick(title, containerLayout.isSelected());
            });

        }
    }
}
