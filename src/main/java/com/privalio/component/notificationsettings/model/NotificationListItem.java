/*
 * Models one entry of a sectioned notification-settings list, which is a header, a row wrapping a
 * NotificationOption, or a footer. The Companion factories build each kind by filling only the
 * matching field and setting the two flags. Readers tell the kinds apart by isRow, then isFooter,
 * and treat the rest as a header.
 */
package com.privalio.component.notificationsettings.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationListItem {

    /**
     * Holds the createRow, createHeader and createFooter factories; each returns a new item and
     * rejects a null argument.
     */
    public static final Companion Companion = new Companion(null);
    private String header;
    private NotificationOption model;
    private String footer;
    /**
     * Kind flags: a row has isRow true, a footer has isFooter true, and a header has both false,
     * which is also the state of a plain new instance with a null header.
     */
    private boolean isRow;
    private boolean isFooter;


    public final String getFooter() {
        return footer;
    }


    public final NotificationOption getModel() {
        return model;
    }


    public final String getHeader() {
        return header;
    }


    public final boolean isFooter() {
        return isFooter;
    }


    public final boolean isRow() {
        return isRow;
    }

    public final void setFooter(String str) {
        this.footer = str;
    }

    public final void setIsFooter(boolean content) {
        this.isFooter = content;
    }

    public final void setModel(NotificationOption notificationOption) {
        this.model = notificationOption;
    }

    public final void setIsRow(boolean content) {
        this.isRow = content;
    }

    public final void setHeader(String str) {
        this.header = str;
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Leaves header and footer null, so for a row only getModel carries data.
         */
        public final NotificationListItem createRow(NotificationOption row) {
            Intrinsics.checkNotNullParameter(row, "row");
            NotificationListItem item = new NotificationListItem();
            item.setModel(row);
            item.setIsRow(true);
            item.setIsFooter(false);
            return item;
        }


        public final NotificationListItem createHeader(String header) {
            Intrinsics.checkNotNullParameter(header, "header");
            NotificationListItem item = new NotificationListItem();
            item.setHeader(header);
            item.setIsRow(false);
            item.setIsFooter(false);
            return item;
        }

        public final NotificationListItem createFooter(String footer) {
            Intrinsics.checkNotNullParameter(footer, "footer");
            NotificationListItem item = new NotificationListItem();
            item.setFooter(footer);
            item.setIsRow(false);
            item.setIsFooter(true);
            return item;
        }
    }
}
