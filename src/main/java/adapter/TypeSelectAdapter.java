/*
 * Draws a list of labels in which one is styled as selected. The selection lives in
 * selectedPosition, which only setSelectedPosition changes and which onBindViewHolder reads to
 * style each row. A tap does not change the selection itself; it only reports its position to
 * onSelect.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import solmenia.app.talrerix.R;

/**
 * The camera's mode list (Identify, Diagnose). A tap hands the item's position to onSelect; the
 * selected item is drawn bold and in full colour.
 */
public final class TypeSelectAdapter extends RecyclerView.Adapter<TypeSelectAdapter.TypeViewHolder> {
    public final ArrayList<String> types;
    public final Function1 onSelect;
    /**
     * Starts at 0, so the first label is drawn as selected before any call.
     */
    public int selectedPosition;

    public TypeSelectAdapter(ArrayList<String> types, Function1 onSelect) {
        this.types = types;
        this.onSelect = onSelect;
    }

    public final void setSelectedPosition(int position) {
        if (position != selectedPosition) {
            selectedPosition = position;
            // Rebinds every row, because both the old and the new selected row need restyling; an
            // unchanged position returns early and redraws nothing.
            notifyDataSetChanged();
        }
    }

    @Override
    public TypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TypeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_type_select, parent, false));
    }

    @Override
    public void onBindViewHolder(TypeViewHolder holder, int position) {
        boolean selected = position == selectedPosition;
        holder.textType.setText(types.get(position));
        // Selected label fully opaque and bold; the others at 60% opacity and normal weight.
        holder.textType.setAlpha(selected ? 1f : 0.6f);
        holder.textType.setTypeface(null, selected ? android.graphics.Typeface.BOLD : android.graphics.Typeface.NORMAL);
        // The position is read when tapped and passed as it is, RecyclerView.NO_POSITION (-1)
        // included.
        holder.itemView.setOnClickListener(view -> onSelect.invoke(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return types.size();
    }

    public static final class TypeViewHolder extends RecyclerView.ViewHolder {
        public final TextView textType;

        public TypeViewHolder(View itemView) {
            super(itemView);
            this.textType = itemView.findViewById(R.id.text_type);
        }
    }
}
