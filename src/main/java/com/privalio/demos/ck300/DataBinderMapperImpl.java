/*
 * Answers every data binding lookup with nothing: null for a binding built from one view or
 * several, and null for any BR id name.
 */
package com.privalio.demos.ck300;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding mapper of the ck300 demo module. The module binds no layouts of its own, so it knows no
 * layout, no binding and no BR id; the app's mapper asks it like every other module's.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // 0 is never a valid Android resource id, so any tag maps to no layout.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
