/*
 * Five no-argument callbacks for close, delete, police-id submit, previous and upload.
 */
package com.privalio.theft.listener;

public interface TheftCaseFormListener {

    void onClose();

    void onDelete();

    void onPoliceIdSubmit();

    void onPrevious();

    void onUpload();
}
