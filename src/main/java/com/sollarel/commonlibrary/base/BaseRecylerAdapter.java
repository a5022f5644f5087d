/*
 * Base RecyclerView adapter for rows of one layout: subclasses fill each row in convert, and
 * clicks and long clicks go to optional listeners with the row's position at click time.
 * ViewHolder looks views up by id on every call, and setText skips an id the row lacks, so a row
 * layout may leave out views that convert sets.
 */
package com.sollarel.commonlibrary.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * One-layout adapter over a list the caller keeps: positions index straight into that list.
 */
public abstract class BaseRecylerAdapter<T> extends RecyclerView.Adapter<BaseRecylerAdapter.ViewHolder> {
    protected Context mContext;
    /**
     * Kept by reference: changes the caller makes to this list appear once the adapter is
     * notified.
     */
    protected List<T> mDatas;
    protected int layoutId;
    private OnItemClickLitener onItemClickLitener;
    private OnItemLongClickLitener onItemLongClickLitener;

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickLitener {
        void onItemLongClick(View view, int position);
    }

    public BaseRecylerAdapter(Context context, List<T> datas, int layoutId) {
        this.mContext = context;
        this.mDatas = datas;
        this.layoutId = layoutId;
    }

    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        this.onItemClickLitener = onItemClickLitener;
    }

    public void setOnLongItemClickLitener(OnItemLongClickLitener onItemLongClickLitener) {
        this.onItemLongClickLitener = onItemLongClickLitener;
    }

    /**
     * Fills one row from its item.
     */
    protected abstract void convert(ViewHolder holder, T item);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        convert(holder, mDatas.get(position));
        // Listeners are attached on every bind but read the field only when tapped, so a listener
        // registered after binding still gets clicks.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickLitener != null) {
                // getAdapterPosition is read at click time, so it follows inserts and removals
                // above the row; it is -1 (NO_POSITION) while the row is being removed.
                onItemClickLitener.onItemClick(v, holder.getAdapterPosition());
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (onItemLongClickLitener != null) {
                onItemLongClickLitener.onItemLongClick(v, holder.getAdapterPosition());
            }
            // Returns true even without a listener, so a long press is always consumed and never
            // also fires a click.
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * The type V is inferred from the caller's variable; a view of another type fails there
         * with ClassCastException.
         */
        public <V extends View> V getView(int id) {
            return itemView.findViewById(id);
        }

        /**
         * Sets the text of the row's view with this id, when the row's layout has one.
         */
        public void setText(int id, CharSequence text) {
            TextView view = getView(id);
            if (view != null) {
                view.setText(text);
            }
        }
    }
}
