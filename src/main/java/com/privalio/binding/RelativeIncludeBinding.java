/*
 * Base data binding for a RelativeLayout container with an included layout, exposed as the nested
 * ActionCardBinding2 binding toolbarInclude; the constructor only stores the two references.
 */
package com.privalio.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class RelativeIncludeBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final ActionCardBinding2 toolbarInclude;
    @androidx.annotation.NonNull
    public final RelativeLayout container;

    protected RelativeIncludeBinding(Object _bindingComponent, View _root, int _localFieldCount, ActionCardBinding2 toolbarInclude, RelativeLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarInclude = toolbarInclude;
        this.container = container;
    }
}
