/*
 * Holds one settings entry built from an id string, deriving its resource key names by prefixing
 * the id, so "faq" gives title key "settings_item_title_faq" and icon key "ic_settings_faq" while
 * the name stays "faq". The selected flag starts false and is set by the list builder to mark an
 * entry as unavailable.
 */
package com.privalio.settings.items;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsItem {
    private final String item;
    private boolean selected;
    private String iconKey;
    private String name;
    private String titleKey;

    public SettingsItem(String item) {
        Intrinsics.checkNotNullParameter(item, "item");
        this.item = item;
        try {
            titleKey = "settings_item_title_" + item;
            iconKey = "ic_settings_" + item;
            name = item;
        } catch (Exception ex) {
            timber.log.Timber.e(ex);
        }
    }

    public final boolean isSelected() {
        return selected;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public final String getIconKey() {
        return iconKey;
    }

    public final void setIconKey(String iconKey) {
        this.iconKey = iconKey;
    }

    public final String getName() {
        return name;
    }

    public final String getTitleKey() {
        return titleKey;
    }
}
