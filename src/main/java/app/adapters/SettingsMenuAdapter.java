/*
 * Drives a fixed settings menu of five rows: feedback, rate app, privacy policy, a hidden row and
 * the app version. Each position is its own view type, so onCreateViewHolder can choose the hidden
 * layout for row 3 while onBindViewHolder switches on the same number. Clicks on rows 0 to 2
 * report a MenuAction to the listener, and the version row is not clickable. The context captured
 * while holders are created supplies the row titles when they are bound.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.holders.SettingsViewHolder;
import app.res.LayoutRes;
import app.res.ResStrings;

import ui.AppInfoKt;

public final class SettingsMenuAdapter extends RecyclerView.Adapter {

    private final MenuListener listener;
    /**
     * Set from the parent in onCreateViewHolder, which RecyclerView calls before binding; if it is
     * still null, the title lookups below pass a null title.
     */
    private Context context;

    public SettingsMenuAdapter(MenuListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return 5;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so a holder is only ever
        // rebound to the row it was created for, with the same layout and click handler.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof SettingsViewHolder)) {
            return;
        }
        SettingsViewHolder settingsViewHolder = (SettingsViewHolder) holder;
        // The mask 2 keeps the default value of the second argument.
        switch (position) {
            case 4:
                // Shows "v." followed by the version name from AppInfoKt; this row has no icon and
                // ignores taps.
                settingsViewHolder.bind("v." + AppInfoKt.getVersionName(this.context), true);
                settingsViewHolder.hideIcon();
                settingsViewHolder.disableClick();
                break;
            case 3:
                // Row 3 also gets the hidden layout in onCreateViewHolder.
                holder.itemView.setVisibility(View.GONE);
                break;
            case 2:
                Context context2 = this.context;
                SettingsViewHolder.bindWithDefaults(settingsViewHolder, context2 != null ? context2.getString(ResStrings.privacy_policy) : null, false, 2, null);
                holder.itemView.setOnClickListener(view -> onPrivacyClicked(this, view));
                break;
            case 1:
                Context context3 = this.context;
                SettingsViewHolder.bindWithDefaults(settingsViewHolder, context3 != null ? context3.getString(ResStrings.rate_app) : null, false, 2, null);
                holder.itemView.setOnClickListener(view -> onRateClicked(this, view));
                break;
            case 0:
                Context context4 = this.context;
                SettingsViewHolder.bindWithDefaults(settingsViewHolder, context4 != null ? context4.getString(ResStrings.feedback) : null, false, 2, null);
                holder.itemView.setOnClickListener(view -> onFeedbackClicked(this, view));
                break;
        }
    }

    /**
     * Each click handler ignores the view and forwards a fixed action: row 0 sends FEEDBACK, row 1
     * sends RATE and row 2 sends PRIVACY_POLICY.
     */
    private static final void onFeedbackClicked(SettingsMenuAdapter adapter, View view) {
        adapter.listener.onActionSelected(MenuAction.FEEDBACK);
    }

    private static final void onRateClicked(SettingsMenuAdapter adapter, View view) {
        adapter.listener.onActionSelected(MenuAction.RATE);
    }

    private static final void onPrivacyClicked(SettingsMenuAdapter adapter, View view) {
        adapter.listener.onActionSelected(MenuAction.PRIVACY_POLICY);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        // Row 3 gets a separate hidden layout, and all other rows share item_settings.
        if (viewType == 3) {
            view = inflater.inflate(LayoutRes.item_settings_hidden, parent, false);
        } else {
            view = inflater.inflate(LayoutRes.item_settings, parent, false);
        }
        return new SettingsViewHolder(view);
    }

    public interface MenuListener {
        void onActionSelected(MenuAction action);
    }

    public enum MenuAction {
        VERSION, FEEDBACK, RATE, PRIVACY_POLICY, DONATE
    }

}
