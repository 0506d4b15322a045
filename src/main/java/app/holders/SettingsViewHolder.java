/*
 * Holds the text and icon views of one settings row, found once in the constructor. bind sets the
 * text and its appearance, and bindWithDefaults applies its default before calling bind. hideIcon
 * and disableClick turn off the chevron and the row's response to taps.
 */
package app.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import dalvezo.alex.bibleforchildren.R;

/**
 * One row of the About screen's settings list: a text and a chevron icon.
 */
public final class SettingsViewHolder extends RecyclerView.ViewHolder {

    private final TextView text;
    private final ImageView icon;

    public SettingsViewHolder(View itemView) {
        super(itemView);
        this.text = itemView.findViewById(R.id.settings_text);
        this.icon = itemView.findViewById(R.id.settings_icon);
    }

    /**
     * Shows the text; a secondary row (the version label) gets the smaller grey text.
     */
    public void bind(String value, boolean secondary) {
        text.setText(value);
        // The style is set on every bind, so a recycled holder that last showed a secondary row
        // gets the normal style back.
        TextViewCompat.setTextAppearance(text,
                secondary ? R.style.AppTheme_SettingsText_Secondary : R.style.AppTheme_SettingsText);
    }

    /**
     * bind with Kotlin-style defaults: bit 2 of mask marks the second argument as omitted, which
     * then is false.
     */
    public static void bindWithDefaults(SettingsViewHolder holder, String value, boolean secondary,
            int mask, Object marker) {
        // For example, mask 2 with secondary true binds as false, while mask 0 keeps the value
        // passed in.
        if ((mask & 2) != 0) {
            secondary = false;
        }
        holder.bind(value, secondary);
    }

    public void hideIcon() {
        icon.setVisibility(View.GONE);
    }

    /**
     * The row no longer reacts to taps and shows no touch feedback.
     */
    public void disableClick() {
        itemView.setOnClickListener(null);
        itemView.setClickable(false);
        // Clearing the background also removes any pressed-state drawable from the row.
        itemView.setBackground(null);
    }
}
