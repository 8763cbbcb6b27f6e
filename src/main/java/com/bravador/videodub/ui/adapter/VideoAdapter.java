/*
 * Lists media files as thumbnail rows showing duration and an optional checkbox, for picking or
 * batch-selecting files. The list is set with setItems or grown at the top with addItem. Each
 * FileItem carries its own checked flag: the checkbox container toggles it, setAllChecked sets it
 * on every item, and getCheckedItems and getCheckedCount read it back. Row taps and checkbox
 * changes are reported to OnItemActionListener by adapter position, leaving the caller to decide
 * what they do.
 */
package com.bravador.videodub.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bravador.videodub.bean.FileItem;
import com.bravador.videodub.bean.emnu.FileType;
import com.shouji.vidiopeiyingshi.R;

import java.util.ArrayList;
import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter {
    private List<FileItem> files;
    private Context context;
    private FileType fileType = FileType.VIDEO;
    private OnItemActionListener listener;
    private boolean showCheckbox = false;
    /**
     * Records only the last value passed to setAllChecked. Per-item toggles leave it unchanged.
     */
    private boolean allChecked = false;

    public interface OnItemActionListener {
        void onItemClick(int position);

        void onCheckChanged(int position);
    }

    public VideoAdapter(Context context) {
        this.context = context;
    }


    /**
     * Creates the list on first use and inserts at index 0, shifting every existing position up by
     * one. notifyItemInserted(0) animates only the new row.
     */
    public void addItem(FileItem fileItem) {
        if (null == this.files) {
            this.files = new ArrayList<>();
        }
        this.files.add(0, fileItem);
        notifyItemInserted(0);
    }

    /**
     * Expects a valid index, since List.remove throws IndexOutOfBoundsException otherwise. Calls
     * made before any list exists are ignored.
     */
    public void removeItem(int position) {
        if (null == this.files) {
            return;
        }
        files.remove(position);
        notifyItemRemoved(position);
    }

    public List<FileItem> getCheckedItems() {
        List<FileItem> checkedItems = new ArrayList<>();
        // The loop is bounded by getItemCount, which is 0 while the list is null, so the result is
        // empty before setItems or addItem.
        for (int i = 0; i < getItemCount(); i++) {
            FileItem item = files.get(i);
            if (item.isChecked()) {
                checkedItems.add(item);
            }
        }
        return checkedItems;
    }

    public int getCheckedCount() {
        int checkedNumber = 0;
        // Counts flags the same way as getCheckedItems. For example, three items with the first
        // and third checked give 2.
        for (int i = 0; i < getItemCount(); i++) {
            FileItem fileItem = files.get(i);
            if (fileItem.isChecked()) {
                checkedNumber++;
            }
        }
        return checkedNumber;
    }

    public List<FileItem> getItems() {
        return this.files;
    }

    public boolean isAllChecked() {
        return allChecked;
    }

    @Override
    public int getItemCount() {
        return null == this.files ? 0 : this.files.size();
    }

    /**
     * Writes the flag into every item and redraws all rows so each checkbox matches.
     */
    public void setAllChecked(boolean allChecked) {
        this.allChecked = allChecked;
        for (int i = 0; i < getItemCount(); i++) {
            FileItem fileItem = files.get(i);
            fileItem.setChecked(allChecked);
        }
        notifyDataSetChanged();
    }

    /**
     * Does not redraw itself, so the change takes effect on the next bind, for example after
     * setItems or setAllChecked.
     */
    public VideoAdapter setShowCheckbox(boolean showCheckbox) {
        this.showCheckbox = showCheckbox;
        return this;
    }

    public VideoAdapter setItems(List<FileItem> files) {
        this.files = files;
        notifyDataSetChanged();
        return this;
    }

    public VideoAdapter setOnItemActionListener(OnItemActionListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DetailViewHolder detailHolder = (DetailViewHolder) holder;
        // The click listeners below capture this FileItem and the holder, and they are replaced on
        // every bind.
        FileItem fileItem = files.get(holder.getBindingAdapterPosition());

        // The thumbnail is loaded from a file URI built by prefixing the item's path.
        com.yingyongduoduo.ad.utils.ImageUtils.loadImage(context, "file:///" + fileItem.getPath(), detailHolder.thumbnail);

        detailHolder.durationText.setText(fileItem.getDurationTime());

        // INVISIBLE, unlike GONE, keeps the container's space, so rows keep one layout whether or
        // not checkboxes show.
        detailHolder.checkboxContainer.setVisibility(this.showCheckbox ? View.VISIBLE : View.INVISIBLE);

        detailHolder.checkBox.setChecked(fileItem.isChecked());

        detailHolder.checkboxContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the checkbox view and the item's flag separately, then passes the current
                // position so the listener can update counts, for example via getCheckedCount.
                detailHolder.checkBox.setChecked(!detailHolder.checkBox.isChecked());
                fileItem.setChecked(!fileItem.isChecked());
                if (null != listener) {
                    listener.onCheckChanged(holder.getBindingAdapterPosition());
                }
            }
        });

        detailHolder.itemView.setOnClickListener(v -> dispatchItemClick(holder, v));
    }

    private void dispatchItemClick(RecyclerView.ViewHolder holder, View view) {
        if (null != listener) {
            listener.onItemClick(holder.getBindingAdapterPosition());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pick_picture_detail, parent, false);
        return new DetailViewHolder(view);
    }


    private static class DetailViewHolder extends RecyclerView.ViewHolder {
        private TextView durationText;
        private ImageView thumbnail;
        private LinearLayout checkboxContainer;
        private CheckBox checkBox;

        public DetailViewHolder(@NonNull View itemView) {
            super(itemView);
            durationText = itemView.findViewById(R.id.tvDuration);
            checkboxContainer = itemView.findViewById(R.id.checkbox_ll);
            checkBox = itemView.findViewById(R.id.cb);
            thumbnail = itemView.findViewById(R.id.child_image);
        }
    }
}
