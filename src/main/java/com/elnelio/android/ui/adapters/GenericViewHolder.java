/*
 * Abstract base for view holders; it adds nothing to RecyclerView.ViewHolder.
 */
package com.elnelio.android.ui.adapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class GenericViewHolder extends RecyclerView.ViewHolder {
    public GenericViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
