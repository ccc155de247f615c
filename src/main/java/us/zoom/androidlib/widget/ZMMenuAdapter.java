/*
 * Keeps menu items in one list and builds each row as a single TextView. The row shows the label,
 * with the item's icon on the left and, when showSelected is on and the item is selected, the
 * drawable from getSelectedDrawable on the right. Subclasses change the two protected hooks; the
 * defaults give no drawable and an empty spoken suffix. addAll and clear both notify observers so
 * the list view rebuilds its rows.
 */
package us.zoom.androidlib.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter of menu items: one row per item, its label with its icon when it has one.
 */
public class ZMMenuAdapter<T extends IZMMenuItem> extends BaseAdapter {
    protected final Context context;
    private final boolean showSelected;
    private final List<T> items = new ArrayList<>();

    public ZMMenuAdapter(Context context, boolean showSelected) {
        this.context = context;
        this.showSelected = showSelected;
    }

    public void addAll(List<T> list) {
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        // Out-of-range positions give null instead of throwing: position 3 of a three-item list
        // returns null.
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        return !items.get(position).isDisable();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused only when it is a TextView; otherwise a new one is created.
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        T item = items.get(position);
        // 16 dp in pixels: at density 2.0 the padding is 32 px on every side and between text and
        // drawables.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        row.setTextSize(16);
        row.setText(item.getLabel());
        row.setEnabled(!item.isDisable());
        // A color of 0 is read as "no color set", so the row keeps the TextView's current color.
        if (item.getTextColor() != 0) {
            row.setTextColor(item.getTextColor());
        }
        row.setCompoundDrawablePadding(pad);
        row.setCompoundDrawablesWithIntrinsicBounds(item.getIcon(), null,
                showSelected && item.isSelected() ? getSelectedDrawable() : null, null);
        // The spoken suffix depends only on isSelected, not on showSelected; with the base hook it
        // is empty, so the label is read alone.
        row.setContentDescription(item.isSelected() ? item.getLabel() + getSelectedDescription() : item.getLabel());
        return row;
    }

    protected android.graphics.drawable.Drawable getSelectedDrawable() {
        return null;
    }

    protected String getSelectedDescription() {
        return "";
    }
}
