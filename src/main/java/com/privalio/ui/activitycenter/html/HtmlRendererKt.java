/*
 * Turns a content model into one HTML page string for a web view that runs a Siema carousel over
 * the element with class slider. renderHtml chooses the layout. If any page has both a null title
 * and a null body, buildImageSliderHtml makes image-only slides and puts the header title and text
 * below them; otherwise buildContentHtml puts the header above text slides. Both add one dot per
 * page and the same page template. Every model string goes through escapeHtml, and when a helper
 * returns null the caller uses "" instead.
 */
package com.privalio.ui.activitycenter.html;

import com.privalio.ctkit.sdk.data.CTContentBody;
import com.privalio.ctkit.sdk.data.CTContentModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class HtmlRendererKt {
    /**
     * Splits on "\n" with no limit, escapes each line and wraps it in a p element, so "a\n\nb"
     * gives <div class="body-text"><p>a</p> <p></p> <p>b</p></div>. Returns null for null or empty
     * input, and callers turn that into "".
     */
    private static final String wrapParagraphs(String body) {
        if (body == null || body.length() == 0) {
            return null;
        }

        List arrayList = new ArrayList();

        // The loop body is empty because the update clause reads each line and adds its paragraph.
        for (Iterator iterator = StringsKt.split(body, new String[]{"\n"}, false, 0).iterator(); iterator.hasNext(); arrayList.add("<p>" + escapeHtml((String) iterator.next()) + "</p>")) {

        }

        // A limit of -1 means no truncation, so the "..." marker is never used and the paragraphs
        // are joined with single spaces.
        String paragraphs = CollectionsKt.joinToString(arrayList, " ", "", "", -1, "...", null);
        return "<div class=\"body-text\">" + paragraphs + "</div>";
    }

    /**
     * Builds the header, then one slide per page that has content, then the slider wrapper.
     * getBody() is read again for each header part, and a null body leaves all three parts as "".
     */
    public static final String buildContentHtml(CTContentModel contentModel) {
        CTContentBody headerBody = contentModel.getBody();
        String headerTitle;
        String title;
        // The chain stops at the first null, and titleBlock returns null for an empty title, so a
        // missing or "" title becomes "".
        if (headerBody == null || (headerTitle = headerBody.getTitle()) == null || (title = titleBlock(headerTitle)) == null) {
            title = "";
        }

        headerBody = contentModel.getBody();
        String headerText;
        String text;
        if (headerBody == null || (headerText = headerBody.getBody()) == null || (text = wrapParagraphs(headerText)) == null) {
            text = "";
        }

        headerBody = contentModel.getBody();
        String headerImage;
        String image;
        if (headerBody == null || (headerImage = headerBody.getImage()) == null || (image = imageBlock(headerImage)) == null) {
            image = "";
        }

        // The header puts the image before a content-text div that holds the title and then the
        // text.
        String textBlock = "<div class=\"content-text\">" + title + text + "</div>";
        String contentHtml = image + textBlock;
        // A header with only a title is shown on every slide instead of above the slider.
        boolean hasTextOnly = !Intrinsics.areEqual(title, "") && Intrinsics.areEqual(text, "") && Intrinsics.areEqual(image, "");
        List slides = new ArrayList();
        Collection pages = contentModel.getPages();
        // With null or empty pages there are no slides, but the empty slider div is still written
        // at the end.
        if (pages != null && !pages.isEmpty()) {
            for (CTContentBody pageBody : contentModel.getPages()) {
                String slideTitle;
                // In title-only mode the header title replaces every page title, and page titles
                // are ignored.
                if (hasTextOnly) {
                    slideTitle = title;
                } else {
                    String pageTitle = pageBody.getTitle();
                    if (pageTitle != null) {
                        slideTitle = titleBlock(pageTitle);
                        if (slideTitle == null) {
                            slideTitle = "";
                        }
                    } else {
                        slideTitle = "";
                    }
                }

                String pageText = pageBody.getBody();
                String slideText;
                if (pageText == null || (slideText = wrapParagraphs(pageText)) == null) {
                    slideText = "";
                }

                String pageImage = pageBody.getImage();
                String slideImage;
                if (pageImage == null || (slideImage = imageBlock(pageImage)) == null) {
                    slideImage = "";
                }

                // Pages without title, text and image get no slide.
                String value = pageBody.getTitle();
                // Whitespace-only fields count as absent here, though titleBlock would render a
                // whitespace title. A page whose title is "  " and whose body and image are null
                // gets no slide.
                if (value == null || StringsKt.isBlank(value)) {
                    value = pageBody.getBody();
                    if (value == null || StringsKt.isBlank(value)) {
                        value = pageBody.getImage();
                        if (value == null || StringsKt.isBlank(value)) {
                            continue;
                        }
                    }
                }

                slides.add("<div class=\"slide\">" + slideImage + slideTitle + slideText + "</div>");
            }
        }

        String body;

        // The header is dropped in title-only mode when there are slides, because its title
        // already appears in every slide.
        if (hasTextOnly && !slides.isEmpty()) {
            body = "";
        } else {
            body = contentHtml;
        }

        String joinedSlides = CollectionsKt.joinToString(slides, " ", "", "", -1, "...", null);
        // The slider div is always appended, even when there are no slides.
        return body + "<div class=\"slider\" style=\"margin-top: -20px;\">" + joinedSlides + "</div>";
    }

    /**
     * Builds the full page for image layouts: image-only slides, a dot row, then the header title
     * and text. The header image is not rendered in this layout.
     */
    public static final String buildImageSliderHtml(CTContentModel contentModel) {
        List slides = new ArrayList();
        Collection pages = contentModel.getPages();
        String slider;
        if (pages != null && !pages.isEmpty()) {
            for (CTContentBody pageBody : contentModel.getPages()) {
                String pageImage = pageBody.getImage();
                String slideImage;
                // imageBlock never returns null, so a null image URL is the only case that falls
                // back to "".
                if (pageImage == null || (slideImage = imageBlock(pageImage)) == null) {
                    slideImage = "";
                }

                // Pages without title, text and image get no slide.
                String value = pageBody.getTitle();
                if (value == null || StringsKt.isBlank(value)) {
                    value = pageBody.getBody();
                    if (value == null || StringsKt.isBlank(value)) {
                        value = pageBody.getImage();
                        if (value == null || StringsKt.isBlank(value)) {
                            continue;
                        }
                    }
                }

                // Only the image goes into the slide, so a page that has a title but no image
                // passes the check above and still adds an empty slide.
                slides.add("<div class=\"slide\">" + slideImage + "</div>");
            }

            String joinedSlides = CollectionsKt.joinToString(slides, " ", "", "", -1, "...", null);
            // The extra image-slider class keeps the slider class that the script's '.slider'
            // selector looks for.
            slider = "<div class=\"slider image-slider\" style=\"margin-top: -20px;\">" + joinedSlides + "</div>";
        } else {
            slider = "";
        }

        String dots;
        // getPages() is read here without a null check and must be non-null. There is one dot per
        // entry, counted whether or not that page produced a slide.
        if (!contentModel.getPages().isEmpty()) {
            dots = "<div class=\"dot-container\"><div class=\"dots\">";
            for (CTContentBody pageBody : contentModel.getPages()) {
                dots = dots + "<div class=\"dot\"></div>";
            }

            dots = dots + "</div></div>";
        } else {
            dots = "";
        }

        String title = "";
        CTContentBody headerBody = contentModel.getBody();
        String value;
        if (headerBody != null) {
            value = headerBody.getTitle();
            if (value != null) {
                value = titleBlock(value);
                if (value != null) {
                    title = value;
                }
            }
        }

        String text = "";
        headerBody = contentModel.getBody();
        if (headerBody != null) {
            value = headerBody.getBody();
            if (value != null) {
                value = wrapParagraphs(value);
                if (value != null) {
                    text = value;
                }
            }
        }

        String textBlock = "<div class=\"content-text\">" + title + text + "</div>";
        // The template loads the Roboto font from Google Fonts and flavors.css, styles.css and
        // siema.min.js by relative path. Its script, scheduled with setTimeout and 5 ms, creates a
        // Siema carousel on '.slider' with perPage 1 and the class prefix slider.
        return "<html>\n  <head>\n    <link\n      href=\"https://fonts.googleapis.com/css?family=Roboto:300,400,700&display=swap\"\n      rel=\"stylesheet\"\n    />\n    <link rel=\"stylesheet\" href=\"flavors.css\" />\n    <link rel=\"stylesheet\" href=\"styles.css\" />\n    <meta\n      name=\"viewport\"\n      content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no\"\n    />\n  </head>\n  <body>" + slider + dots + textBlock + "<script src=\"siema.min.js\" type=\"text/javascript\"></script>\n<script>\n      ;setTimeout((function () {\n        'use strict'\n        var carousel, selector, clsPrefix, stopTime, duration, perPage\n\n        selector = '.slider'\n        clsPrefix = 'slider'\n\n        carousel = new Siema({\n          selector: selector,\n          perPage: 1,\n          onChange: function () {\n            this.updatePagination(clsPrefix + '__pagination-btn')\n            this.setAutoHeight()\n          },\n        })\n\n        carousel.setBaseClasses(\n          clsPrefix + '__list',\n          clsPrefix + '__item',\n          clsPrefix + '__item-inner',\n        )\n        carousel.setPagination(\n          clsPrefix + '__pagination',\n          clsPrefix + '__pagination-btn',\n        )\n        carousel.setAutoHeight()\n      }),5)()\n    </script>  </body>\n</html>";
    }

    private static final String imageBlock(String imageUrl) {
        // Returns "" rather than null for an empty URL. The escaped URL goes inside a
        // double-quoted src attribute, where escaping the " keeps the attribute closed.
        return imageUrl == null || imageUrl.length() == 0 ? "" : "<div class=\"image-container\"><img src=\"" + escapeHtml(imageUrl) + "\"  alt=\"Image\"/></div>";
    }

    private static final String titleBlock(String title) {
        // Returns null for an empty title. A space comes before the closing tag, so "Hi" becomes
        // <h1>Hi </h1>.
        return title != null && title.length() != 0 ? "<h1>" + escapeHtml(title) + " </h1>" : null;
    }

    /**
     * Escapes the five characters that matter in text and quoted attributes. "a<b" becomes
     * "a&lt;b", and a null argument throws on text.length().
     */
    private static String escapeHtml(String text) {
        // The builder starts at the input length and grows when an escape adds characters.
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    public static final String renderHtml(CTContentModel contentModel) {
        // A page with neither title nor text switches to the image slider layout.
        boolean hasImageSlider = false;
        // getPages() must be non-null here. Only null fields count for this choice, so a page with
        // title "" and body "" keeps the content layout, and the loop stops at the first page that
        // matches.
        if (!contentModel.getPages().isEmpty()) {
            ArrayList<CTContentBody> pages = contentModel.getPages();
            for (CTContentBody pageBody : pages) {
                if (pageBody.getBody() == null && pageBody.getTitle() == null) {
                    hasImageSlider = true;
                    break;
                }
            }
        }

        if (hasImageSlider) {
            return buildImageSliderHtml(contentModel);
        }

        String base = buildContentHtml(contentModel);
        String dots;
        // This builds the same dot row as buildImageSliderHtml, one dot per page.
        if (contentModel.getPages().isEmpty()) {
            dots = "";
        } else {
            dots = "<div class=\"dot-container\"><div class=\"dots\">";
            for (CTContentBody pageBody : contentModel.getPages()) {
                dots = dots + "<div class=\"dot\"></div>";
            }

            dots = dots + "</div></div>";
        }

        // This uses the same template as the image layout, with the header and slider content in
        // place of the image slider and text block.
        return "<html>\n  <head>\n    <link\n      href=\"https://fonts.googleapis.com/css?family=Roboto:300,400,700&display=swap\"\n      rel=\"stylesheet\"\n    />\n    <link rel=\"stylesheet\" href=\"flavors.css\" />\n    <link rel=\"stylesheet\" href=\"styles.css\" />\n    <meta\n      name=\"viewport\"\n      content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no\"\n    />\n  </head>\n  <body>" + base + dots + "<script src=\"siema.min.js\" type=\"text/javascript\"></script>\n<script>\n      ;setTimeout((function () {\n        'use strict'\n        var carousel, selector, clsPrefix, stopTime, duration, perPage\n\n        selector = '.slider'\n        clsPrefix = 'slider'\n\n        carousel = new Siema({\n          selector: selector,\n          perPage: 1,\n          onChange: function () {\n            this.updatePagination(clsPrefix + '__pagination-btn')\n            this.setAutoHeight()\n          },\n        })\n\n        carousel.setBaseClasses(\n          clsPrefix + '__list',\n          clsPrefix + '__item',\n          clsPrefix + '__item-inner',\n        )\n        carousel.setPagination(\n          clsPrefix + '__pagination',\n          clsPrefix + '__pagination-btn',\n        )\n        carousel.setAutoHeight()\n      }),5)()\n    </script>  </body>\n</html>";
    }
}
