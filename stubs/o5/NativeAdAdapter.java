// Stand-in for the ad-helper library's NativeAdAdapter (package o5): no ad ever loads, so it shows exactly the wrapped adapter's rows.
package o5;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class NativeAdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    @SuppressWarnings("unchecked")
    public NativeAdAdapter(NativeAdBuilder builder) {
        this.adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) builder.adapter;
    }

    @Override
    public int getItemCount() {
        return adapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return adapter.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        adapter.onBindViewHolder(holder, position);
    }

    /** Settings for the ad rows; they are kept but unused, since no ad ever loads. */
    public static class NativeAdBuilder {
        public String adUnitId;
        public RecyclerView.Adapter<?> adapter;
        public int repeatEvery;
        public int layout;
        public boolean repeat;
    }
}
