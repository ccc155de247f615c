/*
 * Shows payment gateways as cards whose stroke color marks the selected one. getView reuses a
 * holder cached in the row's tag, and bind draws the image, name and selection flag from the
 * model. A click on a card updates the selected flag on every item in the adapter, reports the
 * clicked position to the optional listener, then redraws all rows so the stroke colors follow the
 * new flags.
 */
package com.renrira.ssms.fees.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.google.android.material.card.MaterialCardView;
import com.renrira.ssms.R;
import com.renrira.ssms.fees.model.PaymentGatewayInfo;
import com.renrira.ssms.util.Colors;

import java.util.ArrayList;
import java.util.List;

public class GatewayItemAdapter extends ArrayAdapter<PaymentGatewayInfo> {

    /**
     * Optional; while null, clicks still change the selection but nobody is told.
     */
    private OnItemClickListener itemClickListener;

    public GatewayItemAdapter(Context context) {
        this(context, new ArrayList<>());
    }

    public GatewayItemAdapter(Context context, List<PaymentGatewayInfo> items) {
        super(context, 0, items);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Marks as selected only items equal to the clicked one and clears the rest, so with distinct
     * items a single card ends up highlighted; it changes model flags only, and the caller
     * redraws.
     */
    private void setItemSelected(PaymentGatewayInfo selectedItem) {
        for (int i = 0; i < getCount(); i++) {
            PaymentGatewayInfo item = getItem(i);
            item.setSelected(item.equals(selectedItem));
        }
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        GatewayViewHolder holder;
        PaymentGatewayInfo item = getItem(position);
        // A new row is inflated and its holder stored in the tag; a reused row gets its holder
        // back, so findViewById runs once per row view.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.gateway_view, parent, false);
            holder = new GatewayViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GatewayViewHolder) convertView.getTag();
        }
        if (item != null) holder.bind(item);
        return convertView;
    }

    private class GatewayViewHolder {

        View itemView;
        ImageView gatewayImage;
        TextView gatewayName;
        private final int selectedColor, unSelectedColor;

        GatewayViewHolder(View itemView) {
            this.itemView = itemView;
            gatewayImage = itemView.findViewById(R.id.gateway_image);
            gatewayName = itemView.findViewById(R.id.gateway_name);
            // Both stroke colors are resolved once per holder and reused on each bind.
            selectedColor = Colors.getColor(itemView, R.color.list_green);
            unSelectedColor = Colors.getColor(itemView, R.color.stroke_color);
        }

        void setSelected(boolean selected) {
            // The stroke is recolored only when the layout root is a MaterialCardView; otherwise
            // selection has no visible effect.
            if (itemView instanceof MaterialCardView) {
                MaterialCardView cardView = (MaterialCardView) itemView;
                cardView.setStrokeColor(selected ? selectedColor : unSelectedColor);
            }
        }


        void bind(PaymentGatewayInfo model) {
            int imageDrawable = model.getImageDrawable();
            // A zero drawable id leaves the image view untouched, so a reused row keeps the image
            // it showed before.
            if (imageDrawable != 0) {
                gatewayImage.setImageDrawable(AppCompatResources.getDrawable(itemView.getContext(), imageDrawable));
            }
            setSelected(model.isSelected());
            gatewayName.setText(model.getName());
            // The listener is replaced on every bind so it always refers to the model this row now
            // shows.
            itemView.setOnClickListener(view -> {
                setItemSelected(model);
                // getPosition finds the index by equality, so the reported position is that of the
                // first item equal to the model.
                if (itemClickListener != null) itemClickListener.onItemClicked(view, getPosition(model));
                notifyDataSetChanged();
            });
        }

    }

    public interface OnItemClickListener {
        void onItemClicked(View view, int position);
    }
}
