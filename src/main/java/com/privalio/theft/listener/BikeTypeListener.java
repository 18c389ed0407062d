/*
 * Single callback that receives the FormType reported as selected.
 */
package com.privalio.theft.listener;

import com.privalio.theft.model.FormType;

public interface BikeTypeListener {

    void onItemSelected(FormType formType);
}
