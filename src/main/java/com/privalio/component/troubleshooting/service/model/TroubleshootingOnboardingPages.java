/*
 * Builds one troubleshooting onboarding page from a JSON object by reading its title, description,
 * image and tag strings. A parse error is logged through Timber and swallowed, so construction
 * never throws. Fields are filled in order, so a missing key leaves that field and every later one
 * null. For example, an object without "image" keeps its title and description, but image and tag
 * stay null. The setters can replace any field afterwards.
 */
package com.privalio.component.troubleshooting.service.model;

import timber.log.Timber;

import org.json.JSONObject;

public final class TroubleshootingOnboardingPages {

    private String title;
    private String description;
    private String image;
    private String tag;

    public TroubleshootingOnboardingPages(JSONObject troubleshootOnBoardingJson) {
        try {
            this.title = troubleshootOnBoardingJson.getString("title");
            this.description = troubleshootOnBoardingJson.getString("description");
            this.image = troubleshootOnBoardingJson.getString("image");
            this.tag = troubleshootOnBoardingJson.getString("tag");
        } catch (Exception e) {
            try {
                Timber.e(e);
            } catch (Exception reportError) {
                Timber.e(reportError);
            }
        }
    }

    public final String getDescription() {
        return description;
    }

    public final String getImage() {
        return image;
    }

    public final String getTag() {
        return tag;
    }

    public final String getTitle() {
        return title;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setImage(String image) {
        this.image = image;
    }

    public final void setTag(String tag) {
        this.tag = tag;
    }

    public final void setTitle(String title) {
        this.title = title;
    }
}
