/*
 * Binds each string of the given list to a row inflated from tag_item and forwards that row's Copy
 * and Share taps, with the row's text, to one listener. The copying and sharing themselves are
 * left to whoever implements TagActionListener. The list is held as passed and its size is read
 * live, so a caller that changes the list must notify the adapter.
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
 * A row per tag set, with Copy and Share.
 */
public class TagAdapter extends RecyclerView.Adapter<TagAdapter.TagHolder> {

    public interface TagActionListener {
        void onCopy(String tags);

        void onShare(String tags);
    }

    private final ArrayList<String> tagSets;
    private final TagActionListener listener;

    public TagAdapter(ArrayList<String> tagSets, TagActionListener listener) {
        this.tagSets = tagSets;
        this.listener = listener;
    }

    @Override
    public TagHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TagHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.tag_item, parent, false));
    }

    @Override
    public void onBindViewHolder(TagHolder holder, int position) {
        // Captured for this bind, so a tap reports the text the row showed when it was bound.
        final String tags = tagSets.get(position);
        holder.tvTags.setText(tags);
        // Listeners are set again on every bind because rows are recycled; a listener left from an
        // earlier bind would report another row's text.
        holder.copyBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCopy(tags);
            }
        });
        holder.shareBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onShare(tags);
            }
        });
    }

    @Override
    public int getItemCount() {
        return tagSets.size();
    }

    static final class TagHolder extends RecyclerView.ViewHolder {
        final TextView tvTags;
        final View copyBt;
        final View shareBt;

        TagHolder(View itemView) {
            super(itemView);
            tvTags = itemView.findViewById(R.id.tvTags);
            copyBt = itemView.findViewById(R.id.copyBt);
            shareBt = itemView.findViewById(R.id.shareBt);
        }
    }
}
