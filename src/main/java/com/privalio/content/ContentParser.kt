/*
 * Turns line-based markup text into a CTContentModel holding a main body, a list of swipe pages
 * and an optional button. parseContent walks the lines once and keeps a current page. That page
 * starts as the main body, switches to a new page at each swipe item marker and returns to the
 * main body at the end marker. Headings, image lines and plain text go to whichever page is
 * current, with extractImageUrl supplying the URL for image lines.
 */
package com.privalio.content

import androidx.core.util.PatternsCompat
import com.privalio.ctkit.sdk.data.CTContentBody
import com.privalio.ctkit.sdk.data.CTContentButtonModel
import com.privalio.ctkit.sdk.data.CTContentModel
import java.util.regex.Matcher

class ContentParser {
    /**
     * Extracts an image URL from a plain text string
     */
    private fun extractImageUrl(plainText: String?): String? {
        // Null input returns null before any matching. Otherwise every URL the pattern finds is
        // checked, and the last one starting with "http" is kept, so a line with two links yields
        // the second.
        val matcher: Matcher = PatternsCompat.WEB_URL.matcher(plainText ?: return null)
        var urlString: String? = null
        while (matcher.find()) {
            val urlStr: String = matcher.group()
            if (urlStr.startsWith("http"))
                urlString = urlStr.trim()
        }
        return urlString
    }

    /**
     * Parses the given content into a [CTContentModel] with a main body,
     * swipe pages and an optional action button.
     */
    fun parseContent(content: String): CTContentModel {
        val lines = content.split('\n')

        val body = CTContentModel()
        body.pages = ArrayList()
        body.body = CTContentBody()
        var page: CTContentBody? = body.body
        var locateAction = false
        lines.forEach { lineOne ->
            val line = lineOne.trim()
            if (line.startsWith("===SWIPE_ITEMS_START===")) return@forEach
            // Blank lines are dropped, so text lines join with a single newline: "Hi" followed by
            // "there" gives "Hi\nthere".
            if (line == "") return@forEach

            if (locateAction) {
                // The scan starts at the first line exactly equal to the marker, untrimmed, and
                // runs through all later lines. The last line shaped like [text](url) becomes the
                // button. This scan runs only while no button is set, so across several action
                // blocks the first one wins.
                val index = lines.indexOf("===ACTION===")
                val linesToCheck = lines.filterIndexed { index1, s -> index1 >= index }

                linesToCheck.forEach { lineTwo ->
                    if (lineTwo.startsWith("[") && lineTwo.endsWith(")")) {
                        val buttonText = lineTwo.substring(
                            lineTwo.indexOf("[") + 1,
                            lineTwo.indexOf("]")
                        ).trim()
                        val buttonUrl = lineTwo.substring(
                            lineTwo.indexOf("(") + 1,
                            lineTwo.indexOf(")")
                        ).trim()
                        body.button = CTContentButtonModel(buttonText, buttonUrl)
                    }
                }
                locateAction = false
            } else if (line.startsWith("# "))
                page?.let {
                    if (it.title == null)
                        // Only the first heading of each page is kept; "# Hello" becomes "Hello".
                        it.title = line.substring(1).trim()
                }
            else if (line.startsWith("===ACTION==="))
                body.button ?: let { locateAction = true }
            else if (line.startsWith("===SWIPE_ITEMS_END===")) {
                page = body.body
            } else if (line.startsWith("===SWIPE_ITEM===")) {
                page = CTContentBody()
                body.pages.add(page!!)
            } else if (line.startsWith("![alt text](")) {
                val image = extractImageUrl(line)
                if (!image.isNullOrEmpty()) {
                    page?.let {
                        it.image = image
                    }
                }
            } else
                page?.body = "${page?.body ?: ""}\n$line".trim()
        }

        // The main body is removed when it received no text, image or title, leaving only the
        // pages and the button.
        if (body.body?.body == null && body.body?.image == null && body.body?.title == null) {
            body.body = null
        }
        return body
    }
}
