/*
 * Lists any objects, shown as '#' plus their string form, in rows inflated from tag_pick_item.
 * Taps are reported by position only, so the listener must index the same list to find the tag.
 * The raw list is kept as passed and its size is read live.
 */
package l5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvolin.increasetiktokfollower.R;

import java.util.ArrayList;

/**
 * A row per tag; a tap hands the listener the tag's position.
 */
public class TagPickerAdapter extends RecyclerView.Adapter<TagPickerAdapter.PickHolder> {

    public interface TagPickListener {
        void onTagPicked(int position);
    }

    private final ArrayList tags;
    private final TagPickListener listener;

    public TagPickerAdapter(ArrayList tags, TagPickListener listener) {
        this.tags = tags;
        this.listener = listener;
    }

    @Override
    public PickHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PickHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.tag_pick_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final PickHolder holder, int position) {
        // Example: an element "fun" shows as #fun.
        holder.tvTag.setText("#" + tags.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at tap time rather than bind time, so a row that has moved reports its
                // current place; while a row is being removed this can be
                // RecyclerView.NO_POSITION, which is -1.
                listener.onTagPicked(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    static final class PickHolder extends RecyclerView.ViewHolder {
        final TextView tvTag;

        PickHolder(View itemView) {
            super(itemView);
            tvTag = itemView.findViewById(R.id.tvTag);
        }
    }
}
